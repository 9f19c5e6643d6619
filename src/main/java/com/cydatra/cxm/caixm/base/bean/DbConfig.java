/*
 * A LitePal database row holding one long value, the last login time, read and written through its
 * getter and setter.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DbConfig extends LitePalSupport implements Serializable {
    private long lastLoginTime;

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
