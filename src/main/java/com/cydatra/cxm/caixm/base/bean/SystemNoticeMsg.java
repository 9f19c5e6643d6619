/*
 * A Serializable LitePal row for a system notice, holding content, image and link strings, a type,
 * a version code, and active start and end times stored as longs.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class SystemNoticeMsg extends LitePalSupport implements Serializable {
    private long activeStartDate;//活动开始时间
    private String sid;//消息ID
    private long activeEndDate;//活动结束时间
    private String content;//消息内容
    private String imgUrl;//图片路径
    private int type;//消息类型
    private String url;
    private long versionCode;//版本号

    public long getActiveEndDate() {
        return activeEndDate;
    }

    public long getActiveStartDate() {
        return activeStartDate;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns sid, the same field as getSid, so the message ID is reachable under either name.
     */
    public String getId() {
        return sid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSid() {
        return sid;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public void setActiveEndDate(long activeEndDate) {
        this.activeEndDate = activeEndDate;
    }

    public void setActiveStartDate(long activeStartDate) {
        this.activeStartDate = activeStartDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Writes sid, so setId and setSid overwrite each other.
     */
    public void setId(String id) {
        this.sid = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }
}
