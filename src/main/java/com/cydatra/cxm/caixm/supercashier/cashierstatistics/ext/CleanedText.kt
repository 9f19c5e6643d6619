/*
 * Wraps a single string, read back through the clean property.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext

class CleanedText(val clean: String)
