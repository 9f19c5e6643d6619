/*
 * Works out the app's home, download and H5 cache directories at init, logs them, and creates any
 * that are missing. The getters return null until init has run.
 */
package app.startup;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.util.Objects;

import app.util2.ImageIoUtil;

public class StoragePathInitializer implements AppInitializer {
    public static final String TAG = "y3.h";

    public String homePath;
    public String downloadPath;
    public String cachePath;

    public String getHomePath() {
        return homePath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getCachePath() {
        return cachePath;
    }

    public final String resolveHomePath(Application app) {
        String packageName = app.getPackageName();
        String homePath;

        try {
            File external = app.getExternalFilesDir("/");
            Objects.requireNonNull(external);
            homePath = external.getAbsolutePath();
        } catch (Exception e) {
            // Reached when external storage gives null or throws. The parent of the internal files
            // dir is the app's data dir.
            homePath = app.getFilesDir().getParentFile().getAbsolutePath();
            e.printStackTrace();
        }

        // Cuts the path just before the package name and appends the name with a slash, so
        // /storage/emulated/0/Android/data/com.x/files becomes
        // /storage/emulated/0/Android/data/com.x/. A path without the package name makes indexOf
        // return -1, and substring then throws.
        String subStr = homePath.substring(0, homePath.indexOf(packageName));

        return subStr + packageName + "/";
    }

    public final void initPaths(Application app) {
        homePath = resolveHomePath(app);
        downloadPath = homePath + "download/";
        cachePath = app.getCacheDir() + "/h5_app/";

        String cacheDir = ImageIoUtil.getCacheDirPath();

        Log.d(TAG, "appHomeSDPath: " + homePath);
        Log.d(TAG, "downloadPath: " + downloadPath);
        Log.d(TAG, "cacheDir: " + cacheDir);

        createDirectory(homePath);
        createDirectory(downloadPath);
        createDirectory(cachePath);
    }

    public final void createDirectory(String path) {
        File file = new File(path);
        // mkdirs also creates missing parents. A failure, or a file already sitting at the path,
        // is only logged.
        if (!file.isDirectory()) {
            boolean created = file.mkdirs();
            Log.d(TAG, "Create app home path  r: " + created);
        }
    }

    @Override
    public void init(Application app) {
       initPaths(app);
    }

    @Override
    public void release(Application app) {

    }
}
