package collection

import pro.cn.com.common.log.LogUtil

/** Collection helpers. */
object CollectionUtils {

    /** A new empty list the caller may add to. */
    @JvmStatic
    fun <T> emptyList(): MutableList<T> = ArrayList()

    /** Reports that some items of a list could not be read as the expected type. */
    @JvmStatic
    fun reportInvalidItems() {
        LogUtil.w("CollectionUtils", "list holds items of an unexpected type")
    }
}
