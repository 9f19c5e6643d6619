/*
 * Groups the lists and keys for one dynamic rule configuration: fee entries, rules, operators,
 * sale types and batch item fees, plus a result key, goods sale type and result type. Every list
 * is stored and returned by reference and is null until its setter runs.
 */
package com.telvito.calculate.entity;

import java.util.List;

public class DynamicRuleConfigVo {

	private List<DynamicFree> dynamicFreeList;
	private List<DynamicRule> dynamicRuleList;
	private List<DynamicOper> dynamicOperList;
	/**
	 * A list of sale types, separate from the single goodsSaleType string below; both are set
	 * independently.
	 */
	private List<String> saleType;
	/**
	 * Holds the same DynamicFree type as dynamicFreeList but is set through its own setter, so the
	 * two lists never share entries unless a caller passes the same list.
	 */
	private List<DynamicFree> dynamicBatchItemFeeList;
	private String resultKey;
	private String goodsSaleType;
	/**
	 * Primitive int defaulting to 0 when unset.
	 */
	private int resultType;

	public List<DynamicFree> getDynamicBatchItemFeeList() {
		return dynamicBatchItemFeeList;
	}

	public List<DynamicFree> getDynamicFreeList() {
		return dynamicFreeList;
	}

	public List<DynamicOper> getDynamicOperList() {
		return dynamicOperList;
	}

	public List<DynamicRule> getDynamicRuleList() {
		return dynamicRuleList;
	}

	public String getGoodsSaleType() {
		return goodsSaleType;
	}

	public String getResultKey() {
		return resultKey;
	}

	public int getResultType() {
		return resultType;
	}

	public List<String> getSaleType() {
		return saleType;
	}

	public void setDynamicBatchItemFeeList(List<DynamicFree> dynamicBatchItemFeeList) {
		this.dynamicBatchItemFeeList = dynamicBatchItemFeeList;
	}

	public void setDynamicFreeList(List<DynamicFree> dynamicFreeList) {
		this.dynamicFreeList = dynamicFreeList;
	}

	public void setDynamicOperList(List<DynamicOper> dynamicOperList) {
		this.dynamicOperList = dynamicOperList;
	}

	public void setDynamicRuleList(List<DynamicRule> dynamicRuleList) {
		this.dynamicRuleList = dynamicRuleList;
	}

	public void setGoodsSaleType(String goodsSaleType) {
		this.goodsSaleType = goodsSaleType;
	}

	public void setResultKey(String resultKey) {
		this.resultKey = resultKey;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public void setSaleType(List<String> saleType) {
		this.saleType = saleType;
	}

}
