/*
 * Defines a LitePal-persisted print job record holding its print type, data payload and creation
 * time.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer

import org.litepal.crud.LitePalSupport

class PrintTaskDB(var printType: String, var data: String, var createTime: Long) : LitePalSupport()
