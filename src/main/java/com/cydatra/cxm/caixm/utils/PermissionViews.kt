package com.cydatra.cxm.caixm.utils

import android.view.View

/** Shows the view only when the signed-in account holds the permission code (e.g. "02.004.002"). */
fun setPermissionVisibility(view: View, permissionCode: String) {
    view.visibility = if (PermissionManager.getInstance().hasPermissionCode(permissionCode)) View.VISIBLE else View.GONE
}
