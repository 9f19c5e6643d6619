/*
 * Update decision built from an AppUpdateResponse. checkResult holds 1 for no update, 2 for a
 * normal update and 3 for a forced one, and the version fields are copied over when the response
 * has them.
 */
package com.cydatra.cxm.caixm.login.bean;

public class UpdateInfo {

    private int checkResult; // 2:普通更新  3:强制更新
    /**
     * 更新内容简介，可能为 null
     */
    private String content;

    private String url;

    public static UpdateInfo newInstance(AppUpdateResponse appUpdateResponse) {
        UpdateInfo UpdateInfo = new UpdateInfo();
        int result = 1;
        // Force wins over the plain update flag: is_force "1" with is_update "1" gives 3,
        // is_update "1" alone gives 2, and neither gives 1.
        if (appUpdateResponse.isForce()) {
            result = 3;
        } else if (appUpdateResponse.isNeedUpdate()) {
            result = 2;
        }
        UpdateInfo.checkResult = result;

        VersionInfo versionInfo = appUpdateResponse.getVersion();
        // Without version details the URL, content and version fields stay null or 0.
        if (versionInfo != null) {
            UpdateInfo.url = versionInfo.getUrl();
            UpdateInfo.farmersCanUrl = versionInfo.getFarmersCanUrl();
            UpdateInfo.version = versionInfo.getVersion();
            UpdateInfo.versionNo = versionInfo.getVersionNo();
            UpdateInfo.content = versionInfo.getContent();
            UpdateInfo.updateTime = versionInfo.getUpdateTime();
        }

        return UpdateInfo;
    }

    /**
     * 更新内容简介，可能为 null
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取最新版本 apk 的下载地址
     */
    public String getDownloadUrl() {
        return url;
    }

    private String version;
    private String curVersionId;
    private int versionNo;
    private String farmersCanUrl;
    private String updateTime;

    public String getVersion() {
        return version;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public boolean isForceShow() {
        // True for both 2 and 3, so for instances built by newInstance it agrees with
        // isNeedUpdate.
        return 2 == checkResult || isForceUpgrade();
    }

    /**
     * @return 是否强制更新
     */
    public boolean isForceUpgrade() {
        return 3 == checkResult;
    }

    /**
     * @return 是否需要更新
     */
    public boolean isNeedUpdate() {
        return checkResult > 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
