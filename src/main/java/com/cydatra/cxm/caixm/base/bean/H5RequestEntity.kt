/*
 * Serializable title and URL pair, with data-class equality and copy.
 */
package com.cydatra.cxm.caixm.base.bean

import java.io.Serializable

data class H5RequestEntity(val title: String, val url: String) : Serializable {

}
