package app.cart;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
用来展示按客户分组的批量填价的商品结构
 */

public class BuyerFillPriceGroup implements Serializable {

    private int buyerUid;
    private String buyerName;
    private List<MemoGoodsList> memoList;

    public String getBuyerName() {
        return buyerName;
    }

    public int getBuyerUid() {
        return buyerUid;
    }

    /**
     * Flattens the goods of every memo into a new list in memo order. An empty memoList gives an
     * empty list. A null memoList throws NullPointerException. The list is new, but
     * the SaleGoods items are shared with the group.
     */
    public List<SaleGoods> getFillPriceGoodsList() {
        List<SaleGoods> saleGoodsList = new ArrayList<>();
        for (MemoGoodsList memoGoodsList : getMemoList()) {
            for (SaleGoods saleGoods : memoGoodsList.getGoodsList()) {
                saleGoodsList.add(saleGoods);
            }
        }
        return saleGoodsList;
    }

    public List<MemoGoodsList> getMemoList() {
        return memoList;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerUid(int buyerUid) {
        this.buyerUid = buyerUid;
    }

    public void setMemoList(List<MemoGoodsList> memoList) {
        this.memoList = memoList;
    }
}
