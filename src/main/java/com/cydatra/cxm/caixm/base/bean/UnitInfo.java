/*
 * Serializable bean describing a unit of measure: a numeric id, a key, a display name, a source, a
 * type and an enabled flag. It has accessors and a toString that prints all six fields.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.io.Serializable;

public class UnitInfo implements Serializable {

    /** ID */
    private int id;

    /** 单位标识 */
    private String unitKey;

    /** 单位名称 */
    private String unitName;

    /** 单位来源 */
    private int unitSource;

    /** 单位类型 */
    private int unitType;

    /** 是否启用 */
    private boolean enable;

    public int getId() {
        return id;
    }

    public String getUnitKey() {
        return unitKey;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getUnitSource() {
        return unitSource;
    }

    public int getUnitType() {
        return unitType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUnitKey(String unitKey) {
        this.unitKey = unitKey;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    @Override
    public String toString() {
        // Output has the form UnitName{unitName='kg', unitType=1, enable=true, id=3, unitKey='k',
        // unitSource=0}. A null string prints as null inside the quotes, and unitName comes first
        // even though the label is the class-like prefix UnitName.
        return "UnitName{" +
                "unitName='" + unitName + '\'' +
                ", unitType=" + unitType +
                ", enable=" + enable +
                ", id=" + id +
                ", unitKey='" + unitKey + '\'' +
                ", unitSource=" + unitSource +
                '}';
    }
}
