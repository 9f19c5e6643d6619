/*
 * Gson fills sortBy from the JSON field "order". There is no setter, and a missing field leaves it
 * 0.
 */
package com.cydatra.cxm.caixm.base.bean;

import com.google.gson.annotations.SerializedName;

import pro.cn.com.common.util.KeepClass;

public class ExtProperties implements KeepClass {
    @SerializedName("order")
    private int sortBy;

    public int getSortBy() {
        return sortBy;
    }
}
