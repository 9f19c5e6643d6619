package app.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MemoGoodsList implements Serializable {
    private int memoNo;

    /**
     * Gson fills this list from the JSON key "memoItemVOList".
     */
    @SerializedName("memoItemVOList")
    private List<SaleGoods> goodsList;

    public List<SaleGoods> getGoodsList() {
        // Stamps the memo number on the first item on every call. The list must be non-null before
        // this getter runs.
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
