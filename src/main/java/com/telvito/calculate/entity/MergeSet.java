/*
 * Bean for one merge setting: an id, a rule name, a list of pairs and whether it is the default
 * rule.
 */
package com.telvito.calculate.entity;

import java.util.List;

public class MergeSet {

	private String id;
	
	private String ruleName;
	
	private List<Pair> pairList;
	
	/**
	 * A Boolean that is null until set, so unboxing it in a condition before then throws
	 * NullPointerException.
	 */
	private Boolean defaultRule;
	
	public Boolean getDefaultRule() {
		return defaultRule;
	}

	public String getId() {
		return id;
	}

	public List<Pair> getPairList() {
		return pairList;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setDefaultRule(Boolean defaultRule) {
		this.defaultRule = defaultRule;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPairList(List<Pair> pairList) {
		this.pairList = pairList;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

}
