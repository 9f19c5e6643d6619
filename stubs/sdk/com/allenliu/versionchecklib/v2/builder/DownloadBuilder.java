// Stand-in for com.allenliu.versionchecklib.v2.builder.DownloadBuilder of CheckVersionLib (not on Maven Central).
// executeMission only shows the custom version dialog; no download is made.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

public class DownloadBuilder {
    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private String downloadAPKPath;
    private boolean forceRedownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        this.downloadAPKPath = path;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public void executeMission(Context context) {
        if (customVersionDialogListener != null) {
            customVersionDialogListener.getCustomVersionDialog(context, uiData).show();
        }
    }
}
