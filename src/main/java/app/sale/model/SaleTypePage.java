/*
 * Page of settle records tagged with the sale type that was queried; localSaleType has a setter,
 * while pageList has none and may be null.
 */
package app.sale.model;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.util.List;

public class SaleTypePage extends HttpResult {

    private List<SettleRecord> pageList;

    /**
     * 本次查询的销售类型
     */
    private int localSaleType;

    public int getLocalSaleType() {
        return localSaleType;
    }

    public List<SettleRecord> getPageList() {
        return pageList;
    }

    public void setLocalSaleType(int localSaleType) {
        this.localSaleType = localSaleType;
    }
}
