/*
 * Serializable bean giving a group rule an id, a sort order and a visibility flag.
 */
package com.telvito.calculate.entity;

import java.io.Serializable;

public class GroupRuleOrderVo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String id;
	
	/**
	 * Starts TRUE, so an entry stays visible unless the flag is set; as a Boolean it can also be
	 * set to null.
	 */
	private Boolean showFlag = Boolean.TRUE;

	private int order;

	public String getId() {
		return id;
	}

	public int getOrder() {
		return order;
	}

	public Boolean getShowFlag() {
		return showFlag;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setShowFlag(Boolean showFlag) {
		this.showFlag = showFlag;
	}
}
