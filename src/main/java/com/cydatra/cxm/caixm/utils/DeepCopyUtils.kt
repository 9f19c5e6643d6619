package com.cydatra.cxm.caixm.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Deep copies of lists (through JSON), so a dialog's edits leave the caller's items untouched. */
object DeepCopyUtils {
    inline fun <reified T> deepCopy(list: List<T>): MutableList<T> =
        Gson().let { it.fromJson<MutableList<T>>(it.toJson(list), object : TypeToken<MutableList<T>>() {}.type) }
}
