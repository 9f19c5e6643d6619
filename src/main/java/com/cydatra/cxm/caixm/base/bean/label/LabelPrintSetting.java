package com.cydatra.cxm.caixm.base.bean.label;

import java.io.Serializable;

/**
 * One 标签打印机 row of the device settings list, like printer.PrinterSetting: id is the Bluetooth
 * address, type the connection kind; the chosen one is kept in the session.
 */
public class LabelPrintSetting implements Serializable {
    private boolean isSelected;
    private String id;
    private String displayName;
    private String type = "";
    private int typeIconResId;
    private int connectStatus;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeIconResId() {
        return typeIconResId;
    }

    public void setTypeIconResId(int typeIconResId) {
        this.typeIconResId = typeIconResId;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }
}
