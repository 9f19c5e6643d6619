/*
 * A LitePal row that holds one held order as an opaque JSON string. The string is set only in the
 * constructor and read back unchanged, since there is no setter.
 */
package com.cydatra.cxm.caixm.supercashier.bean.ordercenter;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class HangOrderItem extends LitePalSupport implements Serializable {

    private String orderJson;

    public HangOrderItem(String orderJson) {
        this.orderJson = orderJson;
    }

    public String getOrderJson() {
        return orderJson;
    }

    @Override
    public String toString() {
        return "HangOrderItem{" +
                "orderJson='" + orderJson + '\'' +
                '}';
    }
}
