/*
 * Keeps the logged-in user and the values taken from it: employee id, stall id and current role.
 * Setting the user copies the ids from it and recomputes the role, which is then cached until
 * refresh clears it or updateCurrentRole replaces it.
 */
package com.cydatra.cxm.caixm.login.bean;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.utils.DebugConfigReceiver;

import java.util.Arrays;

import pro.cn.com.common.log.LogUtil;

public class LoginSession {
    private static final String TAG = "t";
    private String currentRole;
    private String empId;
    private LoginUser loginUser;
    private ContractStatus stallView;
    private String stallsId;

    private String findRole(String role) {
        // No user or no role list yields null instead of an exception; role itself must be
        // non-null.
        if (getLoginUser() == null || getLoginUser().getRoles() == null) {
            return null;
        }
        for (String roleItem : getLoginUser().getRoles()) {
            if (role.equals(roleItem)) {
                return roleItem;
            }
        }
        return null;
    }

    private void refresh() {
        // The cached role is cleared first so that getCurrentRole looks it up again instead of
        // returning the old user's role.
        currentRole = null;
        getLoginUser().setRoles(loginUser.getRoles());
        currentRole = getCurrentRole();

        DebugConfigReceiver.getInstance().reloadDebugConfig();
    }

    public String getCurrentRole() {
        if (TextUtils.isEmpty(currentRole)) {
            // Array order sets priority: with roles ["stall_saler","stall_cashier"] the loop finds
            // "stall_cashier" first and stops. If neither is held the role stays null and the
            // lookup runs again on the next call.
            final String[] ROLE_ARRAY = new String[]{"stall_cashier", "stall_saler"};
            for(String role: ROLE_ARRAY) {
                currentRole = findRole(role);
                if (currentRole != null) {
                    break;
                }
            }
            if (currentRole == null) {
                LogUtil.w(TAG, "No Role Found " + Arrays.toString(ROLE_ARRAY));
            }
        }
        return currentRole;
    }

    public String getEmpId() {
        return empId;
    }

    public LoginUser getLoginUser() {
        return loginUser;
    }

    public ContractStatus getStallView() {
        return stallView;
    }

    public String getStallsId() {
        return stallsId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setLoginUser(LoginUser loginUser) {
        // The user and its stall must be non-null, since both are dereferenced here.
        this.loginUser = loginUser;
        empId = loginUser.getPersonId();
        stallsId = loginUser.getCxmStall().getId();
        refresh();
    }

    public void setStallView(ContractStatus stallView) {
        this.stallView = stallView;
    }

    public void setStallsId(String stallsId) {
        this.stallsId = stallsId;
    }

    public void updateCurrentRole(String role) {
        // A role the user does not hold leaves the current role unchanged; the role list must be
        // non-null.
        for (String roleItem : getLoginUser().getRoles()) {
            if (roleItem.equals(role)) {
                currentRole = roleItem;
                break;
            }
        }
    }

    public String getCurrentRole(String role) {
        return findRole(role);
    }


}
