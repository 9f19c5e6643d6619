package com.cydatra.cxm.caixm.base.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * One local setting of this device, stored as a LitePal row: a key (such as
 * CONFIG_KEY_ENABLE_AVG_WEIGHT) and its value as text.
 */
public class LocalConfig extends LitePalSupport implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
