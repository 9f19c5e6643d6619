/*
 * Keeps a process-wide CommonApplication instance and reads the version and the channel name
 * lazily from the package manager. The instance comes either from onCreate, when this class is the
 * app's Application, or from init, which wraps another Application as its base context. Both paths
 * call initChannel, which sets the channel and logs the screen metrics.
 */
package pro.cn.com.common.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import pro.cn.com.common.log.LogUtil;

/**
 * App启动代理类
 */
public class CommonApplication extends Application {
    public static final String TAG = CommonApplication.class.getSimpleName();
    /**
     * Null until init or onCreate runs; getInstance returns it unchanged.
     */
    public static CommonApplication instance = null;

    public static void init(Application application) {
        // A second init call is ignored, while onCreate always overwrites instance.
        if (instance != null) {
            LogUtil.w(TAG, "CommonApplication init already.");
            return;
        }
        instance = new CommonApplication();
        // The supplied application becomes the base context, so the package manager and
        // system-service calls go through it.
        instance.attachBaseContext(application);

        instance.initChannel();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        initChannel();
    }

    /**
     * 0 means not read yet, so getVersionCode keeps re-reading while the value stays 0.
     */
    public int versionCode = 0;
    public String versionName;
    public String channel;

    public final void initChannel() {
        Log.d(TAG, "App start...");
        channel = getChannel();
        Log.d(TAG, "App channel: " + channel);

        // getChannel yields "" when the meta value is absent, so channel falls back to "dev".
        if (TextUtils.isEmpty(channel)) {
            Log.d(TAG, "Channel name is null, set default 'dev'");
            channel = "dev";
        }

        logScreenInfo();
    }

    public Object getMetaValue(String metaKey) {
        Object metaObject = null;
        try {
            BaseBundle metaData = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Returns null when the app has no meta-data bundle or when the lookup throws.
            if (null != metaData) {
                metaObject = metaData.get(metaKey);
                Log.d(TAG, "Meta result=" + metaObject);
            }
        } catch (Exception e) {
            Log.w(TAG, "getApplicationMetaValue fail.", e);
        }
        return metaObject;
    }

    public static CommonApplication getInstance() {
        if (instance == null) {
            // Logs an empty message and still returns null when nothing has initialised the
            // instance.
            Log.d(TAG, "");
        }
        return instance;
    }

    public final int readVersionCode() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
            // -1 marks a failed lookup; since it is non-zero, getVersionCode caches it.
            return -1;
        }
    }

    public final String readVersionName() {
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            return info.versionName;

        } catch (Exception e) {
            e.printStackTrace();
            // "" marks a failed lookup; since it is non-null, getVersionName caches it.
            return "";
        }
    }

    public int getVersionCode() {
        if (versionCode == 0) {
            versionCode = readVersionCode();
        }
        return versionCode;
    }


    public String getVersionName() {
        if (versionName == null) {
            versionName = readVersionName();
        }
        return versionName;
    }


    /**
     * 读取元数据ENV_NAME作为渠道名
     */
    public String getChannel() {
        if (channel == null) {
            Object envName = getMetaValue("ENV_NAME");
            // Non-string meta values are converted by concatenation, so an integer 3 becomes "3";
            // the result is cached even when it is "".
            channel = envName == null ? "" : envName + "";
        }
        return channel;
    }

    public boolean isDebug() {
        return false;
    }

    public final void logScreenInfo() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Log.d(TAG, "Screen info, width: " + dm.widthPixels + ", height: " + dm.heightPixels + ", dpi x: " + dm.xdpi + ", y: " + dm.ydpi + ", density: " +
                dm.density + ", densityDpi: " + dm.densityDpi);
    }
}
