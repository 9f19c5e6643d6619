/*
 * Plain bean for one fee rule entry: two parameter keys, an operator symbol, a rule key and its
 * name, a fee type and a result type. The String fields are null until set, and both ints default
 * to 0.
 */
package com.telvito.calculate.entity;

public class DynamicFree {

	private String paramKey1;
	private String paramKey2;
	private String operSymbol;
	private String ruleKey;
	private String ruleKeyName;
	/**
	 * Declared as an int, so an entry that was never assigned a type reads 0, which is outside the
	 * 1 to 5 OrderFreeType codes.
	 */
	private int feeType;
	private int resultType;

	public int getFeeType() {
		return feeType;
	}

	public String getOperSymbol() {
		return operSymbol;
	}

	public String getParamKey1() {
		return paramKey1;
	}

	public String getParamKey2() {
		return paramKey2;
	}

	public int getResultType() {
		return resultType;
	}

	public String getRuleKey() {
		return ruleKey;
	}

	public String getRuleKeyName() {
		return ruleKeyName;
	}

	public void setFeeType(int feeType) {
		this.feeType = feeType;
	}

	public void setOperSymbol(String operSymbol) {
		this.operSymbol = operSymbol;
	}

	public void setParamKey1(String paramKey1) {
		this.paramKey1 = paramKey1;
	}

	public void setParamKey2(String paramKey2) {
		this.paramKey2 = paramKey2;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public void setRuleKey(String ruleKey) {
		this.ruleKey = ruleKey;
	}

	public void setRuleKeyName(String ruleKeyName) {
		this.ruleKeyName = ruleKeyName;
	}

}
