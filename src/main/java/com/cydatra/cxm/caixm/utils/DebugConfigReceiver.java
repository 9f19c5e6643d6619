/*
 * Debug tooling that overrides server URLs and session settings from files and broadcasts.
 * loadDebugUrls reads URL overrides from text files in the app's external "debug" directory, and
 * reloadDebugConfig also applies the "config" object of stall_config.json to the logged-in config
 * before refreshing HTTP timeouts. init registers a receiver for the "cxm.debug" action whose
 * intents go to handleIntent: "set" and "get" write or show one config key, and any other command
 * names a method of this class to call reflectively. init and reloadDebugConfig do nothing unless
 * the server environment is "dev" or "local".
 */
package com.cydatra.cxm.caixm.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONObject;

import app.startup.ForegroundTracker;
import app.startup.StoragePathInitializer;
import app.util2.ImageIoUtil;
import app.util2.JsonUtil2;
import app.util2.ToastUtil;

import pro.cn.com.common.log.LogUtil;

public class DebugConfigReceiver {
	
	private static final String TAG = "q";
	
	private static DebugConfigReceiver INSTANCE = new DebugConfigReceiver();

	public static DebugConfigReceiver getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Each file that reads as non-empty replaces the matching URL on SingletonHolder; an empty or
	 * null read leaves the current URL untouched.
	 */
	public void loadDebugUrls() {
		String h5Url = ImageIoUtil.readFileTextFromPath(BaseApplication.getInstance2().getExternalFilesDir("debug") + "/setH5Url.txt");
		String dataUrl = ImageIoUtil.readFileTextFromPath(BaseApplication.getInstance2().getExternalFilesDir("debug") + "/setFinanceUrl.txt");
		String serverUrl = ImageIoUtil.readFileTextFromPath(BaseApplication.getInstance2().getExternalFilesDir("debug") + "/setServerUrl.txt");
		String unifyServerUrl = ImageIoUtil.readFileTextFromPath(BaseApplication.getInstance2().getExternalFilesDir("debug") + "/setUnifyServerUrl.txt");
		String printerUrl = ImageIoUtil.readFileTextFromPath(BaseApplication.getInstance2().getExternalFilesDir("debug") + "/setPrinterUrl.txt");
		
		if (!TextUtils.isEmpty(h5Url)) {
			SingletonHolder.getInstance().setH5Url(h5Url);
		}
		if (!TextUtils.isEmpty(dataUrl)) {
			SingletonHolder.getInstance().setFinanceUrl(dataUrl);
		}
		if (!TextUtils.isEmpty(serverUrl)) {
			SingletonHolder.getInstance().setServerUrl(serverUrl);
		}
		if(!TextUtils.isEmpty(unifyServerUrl)) {
			SingletonHolder.getInstance().setUnifyServerUrl(unifyServerUrl);
		}
		if (!TextUtils.isEmpty(printerUrl)) {
			SingletonHolder.getInstance().setPrinterUrl(printerUrl);
		}
	}
	
	/**
	 * Reconfigures the HTTP client only when logged in and the connect or read timeout differs
	 * from 5 and 8 respectively; e.g. 5 and 20 triggers configureClient(5, 20), while 5 and 8
	 * leaves the client as is.
	 */
	private void applyTimeouts() {
		if (SessionManager.getInstance().isLogin()) {
			if (5 != SessionManager.getInstance().getConfig().getConnectTimeout()
					|| 8 != SessionManager.getInstance().getConfig().getReadTimeout()) {
				HttpUtil.getInstance().configureClient(
						SessionManager.getInstance().getConfig().getConnectTimeout(),
						SessionManager.getInstance().getConfig().getReadTimeout());
			}
		}
	}

	private boolean isDebugBuild() {
		return "dev".equals(BaseApplication.getInstance2().getServerEnv())
				|| "local".equals(BaseApplication.getInstance2().getServerEnv());
	}
	
	public void init() {
		if (!isDebugBuild()) {
			return;
		}
		registerDebugReceiver();
	}
	
	private void registerDebugReceiver() {
		IntentFilter intentFilter = new IntentFilter("cxm.debug");//过滤器
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Broadcasts that arrive while the app is not in the foreground are ignored.
				if (!BaseApplication.getInstance2().getManager(ForegroundTracker.class).isInForeground()) {
					return;
				}
				DebugConfigReceiver.this.handleIntent(intent);
			}
		};
		BaseApplication.getInstance2().registerReceiver(receiver, intentFilter);
	}
	
	public void reloadDebugConfig() {
		if (!isDebugBuild()) {
			return;
		}
		LogUtil.d(TAG, "reloadConfig4Debug begin.");
		// URLs are reloaded before the file check, so they take effect even when stall_config.json
		// is absent.
		loadDebugUrls();
		File localFile = new File(BaseApplication.getInstance2().getManager(StoragePathInitializer.class).getHomePath() + "/stall_config.json");
		if (!localFile.exists()) {
			LogUtil.d(TAG, "reloadConfig4Debug end, no config found -> " + localFile.getAbsolutePath());
			return;
		}
		
		LoginSettings newConfig = null;
		
		try {
			String localContent = ImageIoUtil.readFileText(localFile);
			JSONObject localJson = new JSONObject(localContent);
			// optJSONObject returns null when "config" is missing, so toString throws; the catch
			// then leaves newConfig null and no key is applied.
			JSONObject configJson = localJson.optJSONObject("config");
			// newConfig only feeds the log line below; the live session config is changed key by
			// key through updateConfigField.
			newConfig = JsonUtil2.fromJson(configJson.toString(), LoginSettings.class);
			
			if (SessionManager.getInstance().isLogin()) {
				Iterator<String> keys = configJson.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// Values are stringified before matching, e.g. JSON number 15 becomes "15" and
					// a nested object its JSON text; keys that match no field are ignored.
					updateConfigField(key, "" + configJson.opt(key), true, false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d(TAG, "reloadConfig4Debug end, result: " + JsonUtil2.toJson(newConfig));
		
		// Runs after the per-key updates so changed timeouts reach the HTTP client; it also runs
		// when parsing failed.
		applyTimeouts();
	}
	
	/**
	 * The "config" extra picks the action; "get" also needs a config_value extra, because
	 * updateConfigField returns early on a null value.
	 */
	private void handleIntent(Intent intent) {
		String cmd = intent.getStringExtra("config");
		if ("set".equals(cmd)) {
			updateConfigField(intent.getStringExtra("config_key"),
					intent.getStringExtra("config_value"), true, true);
		} else if ("get".equals(cmd)) {
			updateConfigField(intent.getStringExtra("config_key"),
					intent.getStringExtra("config_value"), false, true);
		} else if (!TextUtils.isEmpty(cmd)) {
			try {
				// The command is matched by name against this class's declared methods and invoked
				// with the intent as its one argument; a method with another signature throws,
				// which is logged, and an unknown name does nothing.
				Method[] methods = this.getClass().getDeclaredMethods();
				for (Method method : methods) {
					if (cmd.equals(method.getName())) {
						method.setAccessible(true);
						method.invoke(this, intent);
						break;
					}
				}
			} catch (Exception e) {
				LogUtil.e(TAG, "updateConfig fail.", e);
			}
		}
	}

	private void updateConfigField(String key, String value, boolean update, boolean inputFromDevInput) {
		if (null == value) {
			return;
		}
		try {
			LoginSettings config = SessionManager.getInstance().getConfig();
			Field[] fields = LoginSettings.class.getDeclaredFields();
			for (Field field : fields){
				if (!field.isAccessible()){
					field.setAccessible(true);
				}
				SerializedName annotation = field.getAnnotation(SerializedName.class);
				if (key.equals(field.getName())
						|| (annotation != null && key.equals(annotation.value()))) {
					if (update) {
						field.set(config, value);
						if (inputFromDevInput) {
							ToastUtil.showShort("Update key: " + key + "=" + value);
						}
					} else {
						String configOldValue = "" + field.get(config);
						if (inputFromDevInput) {
							ToastUtil.showShort("Query key: " + key + "=" + configOldValue);
						}
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lets code outside this class run an instance's private handleIntent directly, without the
	 * receiver's foreground check.
	 */
	public static void dispatchIntent(DebugConfigReceiver debugConfigReceiver, Intent intent) {
		debugConfigReceiver.handleIntent(intent);
	}
}
