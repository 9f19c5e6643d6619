/*
 * Holds the settings for one configurable item field of a stall in a market: its key, type, unit,
 * description, selectable options, validation pattern and message, ordering, and several display
 * and edit flags. It is a plain bean whose state is only read and written through its getters and
 * setters, with no checks on any value. The constructor fills in defaults for five of the flags.
 */
package com.telvito.calculate.entity;

import java.util.ArrayList;

public class CxmStallItemKey  {
	private static final long serialVersionUID = 1L;
	private String id;
	private String key;
	private String type;
	private String unit;
	private String desc;
	private Boolean showDesc;
	/**
	 * Starts as null until setOptions is called; getOptions returns this same list instance, so a
	 * caller that adds or removes options changes this object's options too.
	 */
	private ArrayList<RadioOption> options;
	private String remark;
	private Integer order;
	/**
	 * Unlike the flags set in the constructor, this one starts as null, so unboxing getEnable()
	 * into a boolean throws NullPointerException until setEnable has been called.
	 */
	private Boolean enable;
	private Integer stallId;	//档口id
	private Integer marketId;	//市场id
	private Boolean editEnable;	//编辑权限
	/**
	 * Only stored here; nothing in this class compiles or applies the pattern.
	 */
	private String validateReg;	//校验正则表达式
	private String validateMsg;	//校验提示
	private Boolean saleShowFlag;  //在代客挑货页面，是否进行显示
	private Boolean selfSaleShowFlag;  //在销售挑货页面，是否进行显示
	private Boolean foldShowFlag;  //是否进行折叠显示
	
	/**
	 * Sets defaults so a new key shows its description, is shown on both pick pages, is not
	 * editable and is not folded; every other field, enable included, stays null.
	 */
	public CxmStallItemKey() {
		super();
		this.showDesc = true;
		this.editEnable = false;
		this.saleShowFlag = true;
		this.selfSaleShowFlag = true;
		this.foldShowFlag = false;
	}

	public String getDesc() {
		return desc;
	}

	public Boolean getEditEnable() {
		return editEnable;
	}

	public Boolean getEnable() {
		return enable;
	}

	public Boolean getFoldShowFlag() {
		return foldShowFlag;
	}


	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public Integer getMarketId() {
		return marketId;
	}
	
	public ArrayList<RadioOption> getOptions() {
		return options;
	}

	public Integer getOrder() {
		return order;
	}

	public String getRemark() {
		return remark;
	}

	public Boolean getSaleShowFlag() {
		return saleShowFlag;
	}

	public Boolean getSelfSaleShowFlag() {
		return selfSaleShowFlag;
	}

	public Boolean getShowDesc() {
		return showDesc;
	}

	public Integer getStallId() {
		return stallId;
	}

	public String getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public String getValidateMsg() {
		return validateMsg;
	}

	public String getValidateReg() {
		return validateReg;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setEditEnable(Boolean editEnable) {
		this.editEnable = editEnable;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public void setFoldShowFlag(Boolean foldShowFlag) {
		this.foldShowFlag = foldShowFlag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setMarketId(Integer marketId) {
		this.marketId = marketId;
	}

	public void setOptions(ArrayList<RadioOption> options) {
		this.options = options;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSaleShowFlag(Boolean saleShowFlag) {
		this.saleShowFlag = saleShowFlag;
	}

	public void setSelfSaleShowFlag(Boolean selfSaleShowFlag) {
		this.selfSaleShowFlag = selfSaleShowFlag;
	}

	public void setShowDesc(Boolean showDesc) {
		this.showDesc = showDesc;
	}

	public void setStallId(Integer stallId) {
		this.stallId = stallId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setValidateMsg(String validateMsg) {
		this.validateMsg = validateMsg;
	}

	public void setValidateReg(String validateReg) {
		this.validateReg = validateReg;
	}
}
