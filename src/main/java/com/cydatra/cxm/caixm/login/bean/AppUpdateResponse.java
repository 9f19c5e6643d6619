/*
 * Server reply to an update check, carrying the force and update flags as strings plus the version
 * details.
 */
package com.cydatra.cxm.caixm.login.bean;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

public class AppUpdateResponse extends HttpResult {
    private String is_force; // 1：强制更新
    private VersionInfo version;
    private String is_update; // 1：更新

    public String getIs_force() {
        return is_force;
    }

    public VersionInfo getVersion() {
        return version;
    }

    public boolean isForce() {
        // Only the exact string "1" counts; null or any other value reads as false.
        return "1".equals(is_force);
    }

    public boolean isNeedUpdate() {
        return "1".equals(is_update);
    }

    public void setIs_force(String is_force) {
        this.is_force = is_force;
    }

    public void setVersion(VersionInfo version) {
        this.version = version;
    }
}
