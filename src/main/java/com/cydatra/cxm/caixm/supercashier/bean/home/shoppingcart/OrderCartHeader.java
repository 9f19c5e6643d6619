/*
 * A LitePal table row for the header of a held shopping cart, with a title, create and last-update
 * times, a customer and a sale-order result. The customer and the order result are each kept two
 * ways: as an object field marked ignore, used in memory, and as a JSON string column that LitePal
 * stores. Each setter writes both forms at once. Each getter rebuilds the object from its JSON on
 * the first call after a database load and keeps it for later calls. The id is LitePal's base
 * object id.
 */
package com.cydatra.cxm.caixm.supercashier.bean.home.shoppingcart;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.cart.CustomerInfo;

import java.io.Serializable;

import app.order.model2.SaleOrderResult;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import app.util2.JsonUtil2;

public class OrderCartHeader extends LitePalSupport implements Serializable {
    private String title = "";
    private long lastUpdateTime;
    private long createTime;
    public long getCreateTime() {
        return createTime;
    }

    @Deprecated
    private boolean selected;
    /**
     * JSON form of the customer that is persisted. It is written only by setCustomer and decoded
     * by getCustomer.
     */
    private String customerJson;

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Nullable
    public CustomerInfo getCustomer() {

        // A row loaded from the database fills only customerJson. The first call parses it and
        // caches the object, and later calls return the cache. A null or empty string leaves the
        // result null.
        if (customer == null && !TextUtils.isEmpty(customerJson)) {
            customer = JsonUtil2.fromJson(customerJson, CustomerInfo.class);
        }
        return customer;
    }

    /**
     * Left out of the table so that only customerJson is stored. It is rebuilt from that string
     * when needed.
     */
    @Column(ignore = true)
    private CustomerInfo customer;

    private String orderInfoJson;
    @Column(ignore = true)
    private SaleOrderResult saleOrderResult;

    public void setSaleOrderResult(SaleOrderResult saleOrderResult) {
        this.saleOrderResult = saleOrderResult;

        // A null result stores an empty string, which getSaleOrderResult then reads as no result
        // rather than trying to parse it.
        orderInfoJson = saleOrderResult != null
                ? JsonUtil2.toJson(saleOrderResult) : "";
    }

    public SaleOrderResult getSaleOrderResult() {
        if (saleOrderResult == null && !TextUtils.isEmpty(orderInfoJson)) {
            saleOrderResult = JsonUtil2.fromJson(orderInfoJson, SaleOrderResult.class);
        }
        return saleOrderResult;
    }

    /**
     * 获取title
     *
     * @return title - title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置title
     *
     * @param title title
     * @return OrderCartHeader
     */
    public OrderCartHeader setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 获取id
     *
     * @return id - id
     */
    public long getId() {
        // Delegates to LitePal's base object id instead of a field of its own, so the value is
        // whatever LitePal has assigned to this row.
        return getBaseObjId();
    }

    public void setCustomer(CustomerInfo customer) {
        this.customer = customer;
        customerJson = customer != null
                ? JsonUtil2.toJson(customer) : "";
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // Prints the cached customer field, not getCustomer(). For a freshly loaded row it shows
        // null until the customer has been decoded or set.
        return "HangOrder{" +
                "title='" + title + '\'' +
                ", createTime='" + lastUpdateTime + '\'' +
                ", customer=" + customer +
                ", customerJson='" + customerJson + '\'' +
                '}';
    }
}
