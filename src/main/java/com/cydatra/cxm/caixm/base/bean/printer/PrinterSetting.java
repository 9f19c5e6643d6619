/*
 * Holds one printer's selection state, identity, type, address, icon and connection status as a
 * serializable bean whose getters and setters only read and write fields; the cloud printer
 * accessors store a DeviceInfo2 in the originTarget field.
 */
package com.cydatra.cxm.caixm.base.bean.printer;

import com.cydatra.cxm.caixm.login.bean.DeviceInfo2;

import java.io.Serializable;

import pro.cn.com.common.util.KeepClass;

public class PrinterSetting implements Serializable, KeepClass {
    /**
     * Selection flag read through isSelected() and written through setSelected(); false until set.
     */
    private boolean isSelected;
    private String id;
    private String displayName;
    private String printerType;
    private String ip;
    private String subType;
    /**
     * Plain int with no range check; 0 until setTypeIconResId is called.
     */
    private int typeIconResId;
    /**
     * Plain int with no range check; 0 until setConnectStatus is called.
     */
    private int connectStatus;
    /**
     * Backing field for getCloudPrinter and setCloudPrinter, whose names differ from the field's;
     * null until set.
     */
    private DeviceInfo2 originTarget;

    public DeviceInfo2 getCloudPrinter() {
        return originTarget;
    }

    public void setCloudPrinter(DeviceInfo2 originTarget) {
        this.originTarget = originTarget;
    }

    public int getTypeIconResId() {
        return typeIconResId;
    }

    public void setTypeIconResId(int typeIconResId) {
        this.typeIconResId = typeIconResId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getPrinterType() {
        return printerType;
    }

    public void setPrinterType(String printerType) {
        this.printerType = printerType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }
}
