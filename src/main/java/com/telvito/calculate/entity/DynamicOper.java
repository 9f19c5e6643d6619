/*
 * Bean wrapping a single string field, calue, which is null until set.
 */
package com.telvito.calculate.entity;

public class DynamicOper {

	private String calue;

	public String getCalue() {
		return calue;
	}

	public void setCalue(String calue) {
		this.calue = calue;
	}

}
