/*
 * Serializable version details from an update reply: download URLs, version name and number,
 * release notes and update time.
 */
package com.cydatra.cxm.caixm.login.bean;

import java.io.Serializable;

@Deprecated
public class VersionInfo implements Serializable {
    /**
     * Read back through getUpdateTime rather than through a getter named after the field.
     */
    private String update_time; //更新时间
    private String content;
    private String url;
    private String version;
    private String farmersCanUrl;
    /**
     * Stays 0 unless filled in, since no setter writes it.
     */
    private int versionNo;

    public String getContent() {
        return content;
    }

    public String getFarmersCanUrl() {
        return farmersCanUrl;
    }

    public String getUpdateTime() {
        return update_time;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
