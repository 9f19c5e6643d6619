// Stand-in for com.allenliu.versionchecklib.v2.builder.DownloadBuilder of CheckVersionLib (not on Maven Central).
// executeMission shows the custom version dialog and wires its buttons by the library's ids: cancel closes it,
// commit closes it and downloads the APK into the download path (installing it is the device's part, not done here).
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
        // Without a custom dialog nothing is shown here, whereas the library falls back to its own
        // default version dialog.
        if (customVersionDialogListener == null) {
            return;
        }
        Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View cancel = dialog.findViewById(id(context, "versionchecklib_version_dialog_cancel"));
        View commit = dialog.findViewById(id(context, "versionchecklib_version_dialog_commit"));
        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (forceUpdateListener != null) {
                    forceUpdateListener.onShouldForceUpdate();
                }
            });
        }
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                new Thread(this::download).start();
            });
        }
        dialog.show();
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** Fetches the APK named by the version's download URL into the download path. */
    private void download() {
        File apk = new File(downloadAPKPath, "update.apk");
        if (apk.exists() && !forceRedownload) {
            return;
        }
        // Downloads with no progress shown, while the library reports download progress in a
        // notification.
        try (InputStream in = new URL(uiData.getDownloadUrl()).openStream()) {
            apk.getParentFile().mkdirs();
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            android.util.Log.w("DownloadBuilder", "download failed: " + e);
        }
    }
}
