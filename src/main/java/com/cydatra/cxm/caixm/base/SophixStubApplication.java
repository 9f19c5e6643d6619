/*
 * Application class that, while its base context is attached, installs multidex and then
 * configures and initializes the Sophix patch manager. It supplies the app version and ID and
 * secret values read from the manifest's meta-data. Patch load results are passed to up to two
 * listeners that other code can register later. onCreate stores the instance for static lookup,
 * and the nested stub names the application class for the Sophix entry annotation.
 */
package com.cydatra.cxm.caixm.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {

	private static SophixStubApplication instance;

	private PatchLoadListener loadListener = null;

	private PatchStatusListener statusListener = null;

	@Override
	public void attachBaseContext(Context context) {
		super.attachBaseContext(context);
		// Installed before initSophix so that classes in secondary dex files can be loaded during
		// patch setup.
		MultiDex.install(this);
		initSophix();
	}

	private String getAppId() {
		// The ID is stored as integer meta-data and turned into decimal text; a missing entry
		// gives 0.
		return "" + getMetaInt("HOT_FIX_APPID");
	}

	private ApplicationInfo getAppInfo() {
		ApplicationInfo appInfo = null;
		try {
			appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo;
	}
	/**
	 * Null when the package lookup fails or the manifest has no meta-data.
	 */
	private Bundle getMetaData() {
		Bundle bundle = null;
		ApplicationInfo appInfo = getAppInfo();
		if (appInfo != null) {
			bundle = appInfo.metaData;
		}
		return bundle;
	}

	private String getAppSecret() {
		return getMetaString("HOT_FIX_APPSECRET");
	}

	private String getVersionName() {
		String versionName = "";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 读取 AndroidManifest.xml 中的 meta-data.
	 */
	public int getMetaInt(final String key) {
		int value = 0;
		if (!TextUtils.isEmpty(key)) {
			Bundle bundle = getMetaData();
			if (bundle != null) {
				// Bundle.getInt returns 0 when the key is absent or holds another type.
				value = bundle.getInt(key);
			}
		}
		return value;
	}

	private String getMetaString(final String key) {
		String value = "";
		if (!TextUtils.isEmpty(key)) {
			Bundle bundle = getMetaData();
			if (bundle != null) {
				// Unlike getMetaInt, an absent key gives null here, because this Bundle.getString
				// call passes no default.
				value = bundle.getString(key);
			}
		}

		return value;
	}

	private String getRsaSecret() {
		return getMetaString("HOT_FIX_RSASECRET");
	}

	private void initSophix() {
		SophixManager.getInstance().setContext(this).setAppVersion(getVersionName()).setSecretMetaData(getAppId(),
				getAppSecret(), getRsaSecret()).setEnableDebug(false).setEnableFullLog()
				.setPatchLoadStatusStub(new PatchLoadStatusListener() {
					@Override
					public void onLoad(int mode, int code, String info, int handlerCode) {
						// The listeners are read when the callback fires, so ones set after
						// initialization still receive later results; loadListener is called
						// before statusListener.
						if (loadListener != null) {
							loadListener.onLoad(mode, code, info, handlerCode);
						}
						if (statusListener != null) {
							statusListener.onLoad(mode, code, info, handlerCode);
						}
					}
				}).initialize();
	}

	public void setLoadListener(PatchLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	public void setStatusListener(PatchStatusListener loadListener) {
		this.statusListener = loadListener;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Null until onCreate runs, which comes after attachBaseContext and initSophix, so code that
	 * runs during patch setup cannot rely on it.
	 */
	public static SophixStubApplication getInstance() {
		return instance;
	}

	public interface PatchLoadListener {
		void onLoad(int mode, int code, String info, int handlerCode);
	}

	public interface PatchStatusListener {
		void onLoad(int mode, int code, String info, int handlerCode);
	}

	/**
	 * 注意此处不要混淆
	 */
	@Keep
	@SophixEntry(MyApplication.class)
	public static class RealApplicationStub {

	}
}
