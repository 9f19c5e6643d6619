/*
 * Carries a rule group key and a list of stall item keys.
 */
package com.telvito.calculate.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量摊档配置
 */
public class BatchItemConfigVo {
	
	/**摊档 的计算规则组key**/
	private String ruleGroupKey;
	
	public String getRuleGroupKey() {
		return ruleGroupKey;
	}
	public void setRuleGroupKey(String ruleGroupKey) {
		this.ruleGroupKey = ruleGroupKey;
	}
	
	/**
	 * Starts as an empty list, not null. The getter returns this live list and the setter keeps
	 * the caller's list itself, so edits made on either side show up here.
	 */
	private List<CxmStallItemKey> itemKeyLst = new ArrayList<CxmStallItemKey>();

	public List<CxmStallItemKey> getItemKeyLst() {
		return itemKeyLst;
	}
	public void setItemKeyLst(List<CxmStallItemKey> itemKeyLst) {
		this.itemKeyLst = itemKeyLst;
	}
	
}
