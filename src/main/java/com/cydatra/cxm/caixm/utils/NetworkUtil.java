/*
 * Answers connectivity questions through ConnectivityManager and checks numeric codes against a
 * fixed list. isLanConnected looks only at the active network and accepts Ethernet or Wi-Fi.
 * isAnyNetworkConnected walks every known network and reports whether any one is connected. Both
 * return false, rather than throwing, when the manager or its data is missing.
 */
package com.cydatra.cxm.caixm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import pro.cn.com.common.log.LogUtil;

/**
 * 网络判断相关逻辑
 **/
public class NetworkUtil {

    public static final String TAG = "l0";

    /**
     * 判断是否是指定的特殊 code 出现
     */
    public static boolean isSpecialCode(int code) {
        // A plain membership test against a hard-coded set. Any value not listed, including zero
        // and negatives, returns false. The codes are not in numeric order, so scan the whole
        // expression before adding one.
        return code == 4 || code == 10 || code == 11 || code == 15 || code == 16 || code == 17
                || code == 22 || code == 20 || code == 31 || code == 32 || code == 33 || code == 34
                || code == 35 || code == 36 || code == 37 || code == 101 || code == 102
                || code == 103 || code == 105 || code == 71 || code == 72 || code == 73
                || code == 74 || code == 75 || code == 76 || code == 77 || code == 80
                || code == 81 || code == 123 || code == 131 || code == 132 || code == 133
                || code == 134 || code == 135 || code == 136;
    }

    /**
     * 判断是否通过 WiFi 或以太网连接
     */
    public static boolean isLanConnected(Context context) {
        // Starts false, so a missing manager, no active network, a mobile connection or a thrown
        // exception all report not connected.
        boolean isConnected = false;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (cm != null) {
                // getActiveNetworkInfo returns null when there is no default network.
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null) {
                    int activeNetworkInfoType = networkInfo.getType();
                    if (activeNetworkInfoType == ConnectivityManager.TYPE_ETHERNET) {
                        isConnected = true;
                    }
                    else if (activeNetworkInfoType == ConnectivityManager.TYPE_WIFI) {
                        isConnected = true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "isConnectedByLan error.", e);
        }
        return isConnected;
    }

    public static boolean isAnyNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            LogUtil.w(TAG, "connectivityManager is null.");
            return false;
        }

        // API 21
        final Network[] networks = connectivityManager.getAllNetworks();
        if (null == networks) {
            LogUtil.w(TAG, "networks is null.");
            return false;
        }

        boolean isConnected = false;
        for (Network network : networks) {
            // getNetworkInfo can return null for a network that went away after it was listed, so
            // such entries are skipped.
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (null == networkInfo) {
                continue;
            }
            LogUtil.d(TAG, "network " + networkInfo.getTypeName() + ", connect status: " + networkInfo.isConnected());
            if (networkInfo.isConnected()) {
                isConnected = true;
            }
            // Stops at the first connected network; the networks checked before it have already
            // been logged.
            if (isConnected) {
                break;
            }
        }
        return isConnected;
    }

}
