/*
 * Holds one additional-fee setting as a serializable bean: a key, an attribute, a default name, a
 * shown name and an enable flag, each read and written only through plain getters and setters with
 * no checks.
 */
package com.telvito.calculate.entity;

import java.io.Serializable;

public class AddtionalFeeBO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attribute;

    private String defaultName;

    /**
     * This is a Boolean wrapper, so the flag is null until it is set, and unboxing it to boolean
     * while it is null throws NullPointerException.
     */
    private Boolean enable;

    private String key;

    private String showName;

    public String getAttribute() {
        return attribute;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public Boolean getEnable() {
        return enable;
    }

    public String getKey() {
        return key;
    }

    public String getShowName() {
        return showName;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
