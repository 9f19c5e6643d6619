package app.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemoGoodsList implements Serializable {
    private int memoNo;

    /**
     * Gson fills this list from the JSON key "memoItemVOList".
     */
    @SerializedName("memoItemVOList")
    private List<SaleGoods> goodsList;

    public List<SaleGoods> getGoodsList() {
        // Stamps the memo number on the first item on every call. A missing list is replaced with
        // an empty one.
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        if (!goodsList.isEmpty()) {
            goodsList.get(0).setShowMemoNo(getMemoNo());
        }
        return goodsList;
    }

    public int getMemoNo() {
        return memoNo;
    }

    public void setGoodsList(List<SaleGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setMemoNo(int memoNo) {
        this.memoNo = memoNo;
    }
}
