/*
 * Request body carrying a single printer ID as a string.
 */
package com.cydatra.cxm.caixm.login.bean

class PrinterRequest(val printerId: String)
