/*
 * Login reply holding the access token, person data, roles, permission codes, online account list
 * and the user's stall. The nested stall type turns several text fields into empty strings when
 * they are read, and its printed market name also depends on a flag in the SessionManager config.
 */
package com.cydatra.cxm.caixm.login.bean;

import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import app.util2.StringUtils;

import java.io.Serializable;
import java.util.List;

public class LoginUser extends HttpResult {
    private static final long serialVersionUID = -3043205071476376980L;
    private String accessToken;
    private CxmStall cxmStall;
    private boolean existAccounts = false;
    private boolean expireFlag;
    private boolean loginFlag;
    private boolean firstLogin;
    private String name;
    private List<PersonItem> onLineList;
    private String personId;
    private String phone;
    private List<String> roles;
    private List<String> permissionCodeList;

    public String getAccessToken() {
        return accessToken;
    }

    public CxmStall getCxmStall() {
        return cxmStall;
    }

    public String getName() {
        return name;
    }

    public List<PersonItem> getOnLineList() {
        return onLineList;
    }

    public List<String> getPermissionCodeList() {
        return permissionCodeList;
    }
    public String getPersonId() {
        return personId;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getRoles() {
        return roles;
    }

    public boolean isExistAccounts() {
        return existAccounts;
    }

    public boolean isExpireFlag() {
        return expireFlag;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public boolean isLoginFlag() {
        return loginFlag;
    }

    public void setExpireFlag(boolean expireFlag) {
        this.expireFlag = expireFlag;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    /**
     * Stall details such as ids, names, address, contact and sale settings; as a non-static inner
     * class, each instance is tied to an enclosing LoginUser.
     */
    public class CxmStall implements Serializable {
        private static final long serialVersionUID = -3668009636603308224L;
        private String address;
        private String id;
        private String marketId;
        private String marketTitle;
        private String name;

        private String idNumber;
        private String telephone;
        private String marketName;
        /**
         * Sale type is 1 unless the reply supplies another value.
         */
        private int saleType = 1;

        private int businessHours;
        private int type;
        private int accountNum;

        public int getAccountNum() {
            return accountNum;
        }

        public String getAddress() {
            // When StringUtils.isNullOrEmptyOrNull reports the value, an empty string is stored
            // back into the field, so later reads and toString show "" instead.
            if (StringUtils.isNullOrEmptyOrNull(address)) address = "";
            return address;
        }

        public int getBusinessHours() {
            return businessHours;
        }

        public String getId() {
            return id;
        }

        public String getIdNumber() {
            if (StringUtils.isNullOrEmptyOrNull(idNumber)) idNumber = "";
            return idNumber;
        }

        public String getMarketId() {
            return marketId;
        }

        public String getMarketTitle() {
            if (StringUtils.isNullOrEmptyOrNull(marketTitle)) marketTitle = "";
            return marketTitle;
        }

        public String getName() {
            if (StringUtils.isNullOrEmptyOrNull(name)) name = "";
            return name;
        }

        @Deprecated
        public String getNickname() {
            // Reads and normalizes the same name field as getName, so both return the same string.
            if (StringUtils.isNullOrEmptyOrNull(name)) name = "";
            return name;
        }

        public String getPrintMarketName() {
            // With market printing turned off in the session config, "" is returned and the stored
            // market name is left untouched.
            if (!SessionManager.getInstance().getConfig().isEnablePrintMarket()) {
                return "";
            }
            if (StringUtils.isNullOrEmptyOrNull(marketName)) marketName = "";
            return marketName;
        }

        public int getSaleType() {
            return saleType;
        }

        public String getTelephone() {
            // Unlike the getters above, the empty-string fallback is returned but not written back
            // to the field.
            return !TextUtils.isEmpty(telephone) ? telephone : "";
        }

        public int getType() {
            return type;
        }

        @Override
        public String toString() {
            // Prints the raw fields, so a field that its getter has not yet normalized may still
            // show as null.
            return "CxmStall{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", idNumber='" + idNumber + '\'' +
                    ", marketId='" + marketId + '\'' +
                    ", marketName='" + marketName + '\'' +
                    ", phone='" + telephone + '\'' +
                    '}';
        }
    }
}
