/*
 * Stall ID and name with a mutable flag marking the chosen stall.
 */
package com.cydatra.cxm.caixm.login.bean

class StallRelation(val stallId: Int, var selected: Boolean, val stallName: String)
