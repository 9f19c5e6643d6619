/*
 * Minimal event that carries only a name, fixed at construction.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

class StatEvent constructor(val eventName: String)
