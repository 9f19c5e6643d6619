/*
 * Holds the current user's permission code list in a lazily created process-wide singleton and
 * answers membership checks against it, plus a helper that checks and optionally requests external
 * storage access for an Activity. setPermissionCodes replaces the whole list, so the hasCode
 * checks reflect whatever was last set, and until it is called they all return false. Each hasCode
 * method tests one fixed code string by exact match, and hasAnyPermissionCode succeeds on the
 * first listed code present.
 */
package com.cydatra.cxm.caixm.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.base.bean.SessionManager
import pro.cn.com.common.log.LogUtil
import java.util.ArrayList

class PermissionManager {
    var enabled = false
    var confirmed = false
    private val permissionCodes: MutableList<String> = ArrayList()

    fun setPermissionCodes(list: List<String>?) {
        // The list is cleared first, so passing null leaves it empty rather than keeping earlier
        // codes.
        permissionCodes.clear()
        if (list != null) {
            permissionCodes.addAll(list)
        }
    }

    fun verifyStoragePermissions(activity: Activity?): Boolean {
        return verifyStoragePermissionsWithRequest(activity)
    }

    /**
     * Returns true only when write access is already granted; otherwise it may ask the system with
     * request code 99 and returns false at once, so the user's answer reaches the Activity's
     * permission result callback instead. A null activity fails the !! inside the try, is logged,
     * and yields false.
     */
    fun verifyStoragePermissionsWithRequest(activity: Activity?, request: Boolean = true): Boolean {
        try {
            val permission =
                ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permission == PackageManager.PERMISSION_GRANTED) {
                return true
            } else if (request) {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 99)
            }
        } catch (e: Exception) {
            LogUtil.d(TAG, "verifyStoragePermissions fail", e)
        }
        return false
    }

    fun hasPermissionCode(permissionCode: String): Boolean {
        return permissionCodes.contains(permissionCode)
    }

    /**
     * With no arguments this returns false.
     */
    fun hasAnyPermissionCode(vararg permissionCode: String): Boolean {
        permissionCode.toList().forEach {
            if (permissionCodes.contains(it)) return true
        }
        return false
    }

    fun hasCode02009002(): Boolean {
        return permissionCodes.contains("02.009.002")
    }
    fun hasAnyCode02016() = hasAnyPermissionCode(
        "02.016.002",
        "02.016.004",
        "02.016.006"
    )

    fun hasCode02003008(): Boolean {
        return permissionCodes.contains("02.003.008")
    }

    fun hasCode02013003(): Boolean {
        return permissionCodes.contains("02.013.003")
    }

    fun hasCode02003007(): Boolean {
        return permissionCodes.contains("02.003.007")
    }

    fun hasCode02003002(): Boolean {
        return permissionCodes.contains("02.003.002")
    }

    fun hasCode02009005(): Boolean {
        return permissionCodes.contains("02.009.005")
    }

    /**
     * All three must hold; the conditions are evaluated in order and stop at the first false one.
     */
    fun isLoggedInWithCode02013003(): Boolean {
        return SessionManager.getInstance().isLogin
                && StallConfig.isSaleTypeTwoToFive()
                && hasCode02013003()
    }

    fun hasCode02017004(): Boolean {
        return permissionCodes.contains("02.017.004")
    }

    fun hasCode02009004(): Boolean {
        return permissionCodes.contains("02.009.004")
    }

    fun hasCode02004004(): Boolean {
        return permissionCodes.contains("02.004.004")
    }

    fun hasCode02003030(): Boolean {
        return permissionCodes.contains("02.003.030")
    }

    fun hasCode02003012(): Boolean {
        return permissionCodes.contains("02.003.012")
    }

    fun hasCode02004007(): Boolean {
        return permissionCodes.contains("02.004.007")
    }

    fun hasCode02008001(): Boolean {
        return permissionCodes.contains("02.008.001")
    }

    fun hasCode02003011(): Boolean {
        return permissionCodes.contains("02.003.011")
    }

    fun hasCode02015001(): Boolean {
        return permissionCodes.contains("02.015.001")
    }

    fun hasCode02009040(): Boolean {
        return permissionCodes.contains("02.009.040")
    }

    fun hasCode02006001(): Boolean {
        return permissionCodes.contains("02.006.001")
    }

    companion object {
        private val TAG = PermissionManager::class.java.simpleName

        private val STORAGE_PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * Created on the first getInstance call; the second check inside the synchronized block
         * keeps two racing threads from each creating one.
         */
        private var instance: PermissionManager? = null

        @JvmStatic
        fun getInstance(): PermissionManager {
            if (instance == null) {
                synchronized(PermissionManager::class.java) {
                    if (instance == null) {
                        instance = PermissionManager()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun getInstanceOrNull(): PermissionManager = getInstance()
    }
}
