package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

/**
 * Pairs a router key with a refresh key that may be null.
 */
class RouterRefreshKeys(val routerKey: String, val refreshKey: String?)
