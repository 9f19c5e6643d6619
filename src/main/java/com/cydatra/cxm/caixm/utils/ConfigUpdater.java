/*
 * Writes string values into settings objects by reflection, matching each key against a
 * LoginSettings field's Java name or its Gson SerializedName. reloadConfig pushes a key/value map
 * into the logged-in session's config one key at a time, while fillConfig copies a raw map into a
 * caller-supplied LoginSettings.
 */
package com.cydatra.cxm.caixm.utils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.Map;

import app.util2.ToastUtil;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.LoginSettings;

import pro.cn.com.common.log.LogUtil;

public class ConfigUpdater {
	
	private static final String TAG = "n";
	
	private static ConfigUpdater INSTANCE = new ConfigUpdater();

	public static ConfigUpdater getInstance() {
		return INSTANCE;
	}
	
	/**
	 * 按key更新已登录用户的配置
	 */
	public void reloadConfig(Map<String, String> targetConfig) {
		LogUtil.d(TAG, "reloadConfig begin.. \ntargetConfig: " + targetConfig);
		if (targetConfig == null || targetConfig.isEmpty()) {
			LogUtil.d(TAG, "reloadConfig fail： targetConfig is null or empty.");
			return;
		}
		if (!SessionManager.getInstance().isLogin()) {
			LogUtil.d(TAG, "reloadConfig fail： not login.");
			return;
		}
		try {
			for (String key : targetConfig.keySet()){
				// updateConfigField catches its own exceptions, so a key that fails to set does
				// not stop the remaining keys.
				updateConfigField(key, targetConfig.get(key), true, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d(TAG, "reloadConfig end..");
	}
	
	/**
	 * Acts on the first declared field whose name or SerializedName equals key: update stores
	 * value, otherwise the current value is read, and inputFromDevInput only adds a toast. A null
	 * value returns before lookup, even for a read.
	 */
	private void updateConfigField(String key, String value, boolean update, boolean inputFromDevInput) {
		if (value == null) {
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
					// Stopping at the first match means a key equal to one field's name and
					// another field's SerializedName resolves to the earlier-declared field.
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Looks each field up by Java name, then by SerializedName, and stores found values as
	 * strings, e.g. Integer 30 becomes "30"; absent fields keep their value, and a null or empty
	 * map or null settings does nothing.
	 */
	public void fillConfig(Map config, LoginSettings settings) {
		if (config != null && !config.isEmpty() && settings != null) {
			try {
				Field[] fields = LoginSettings.class.getDeclaredFields();
				for (Field field : fields){
					if (!field.isAccessible()){
						field.setAccessible(true);
					}
					SerializedName annotation = field.getAnnotation(SerializedName.class);
					Object newV = config.get(field.getName());
					if (newV == null && annotation != null) {
						newV = config.get(annotation.value());
					}
					if (newV != null){
						field.set(settings, "" + newV);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
