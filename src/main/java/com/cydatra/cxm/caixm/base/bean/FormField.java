/*
 * One key/value form field from a mapping, together with display, unit, validation and ordering
 * metadata; it exposes its order through Ordered.getOrder. The Expose marks only take effect on a
 * Gson instance built with excludeFieldsWithoutExposeAnnotation. Gson uses the public no-arg
 * constructor, so field initializers run for parsed instances. Equality and hashing depend only on
 * key and value, so two fields with different metadata can still be equal.
 */
package com.cydatra.cxm.caixm.base.bean;

import com.google.gson.annotations.Expose;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 中台字段映射信息
 */
public class FormField implements Serializable , Ordered {

    private String key;
    private String value;
    private int unitRule;
    private String unit;
    @Expose(serialize = false,deserialize = true)
    private String desc;
    @Expose(serialize = false, deserialize = true)
    private String type = BigDecimal.class.getName();//控制属性是BigDecimal,String等类型，
    @Expose(serialize = false, deserialize = true)
    private boolean editEnable;// 是否可编辑
    @Expose(serialize = false, deserialize = true)
    private boolean showDesc;// 是否显示描述，在支付方式中需要
    @Expose(serialize = false, deserialize = true)
    private int order;
    @Expose(serialize = false, deserialize = true)
    private String validateMsg;
    @Expose(serialize = false, deserialize = true)
    private String validateReg;
    /**
     * With serialize and deserialize both false, Gson under the Expose setting neither writes nor
     * reads these two flags. They keep their initializer value of true until a setter changes
     * them.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean localEditEnable = true;
    @Expose(serialize = false, deserialize = false)
    private boolean localVisibilyEnable = true;


    /**
     * Needed so Gson can build instances through this constructor, which lets the type default and
     * the two local flags take effect.
     */
    public FormField(){

    }

    /**
     * Sets only key and value; the other fields keep their initializers or Java defaults (null, 0,
     * false).
     */
    public FormField(String key, String value){
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
         // Two fields are equal when the key followed by the value spells the same string, and a
         // null part is written as "null". hashCode uses the same string.
         if (!(obj instanceof FormField)){
             return false;
         }
         FormField other=(FormField) obj;
         // Because the two parts are joined before comparing, key "ab" with value "c" equals key
         // "a" with value "bc", since both give "abc".
         return (getKey()+getValue()).equals(other.getKey()+other.getValue());
    }

    @Override
    public int hashCode() {
        return (getKey()+getValue()).hashCode();
    }

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitRule() {
        return unitRule;
    }

    public String getValidateMsg() {
        return validateMsg;
    }

    public String getValidateReg() {
        // Returns the pattern passed through OrderPrintUtils.normalizeBackslashes; setValidateReg
        // stores the raw string unchanged.
        return OrderPrintUtils.normalizeBackslashes(validateReg);
    }

    public String getValue() {
        return value;
    }

    public boolean isEditEnable() {
        return editEnable;
    }

    public boolean isLocalEditEnable() {
        return localEditEnable;
    }

    public boolean isLocalVisibilyEnable() {
        return localVisibilyEnable;
    }

    public boolean isShowDesc() {
        return showDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }

    /**
     * key and value feed hashCode, so change them only while the object is not held in a
     * hash-based set or map.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalEditEnable(boolean localEditEnable) {
        this.localEditEnable = localEditEnable;
    }

    public void setLocalVisibilyEnable(boolean localVisibilyEnable) {
        this.localVisibilyEnable = localVisibilyEnable;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitRule(int unitRule) {
        this.unitRule = unitRule;
    }

    public void setValidateMsg(String validateMsg) {
        this.validateMsg = validateMsg;
    }

    public void setValidateReg(String validateReg) {
        this.validateReg = validateReg;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
