// Stand-in for ViewBindingKTX's ViewBindingUtil (JitPack only): inflates the ViewBinding named by
// the owner's generic superclass through the binding's static inflate method.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, inflater: LayoutInflater): VB =
        inflateWithGeneric(owner, inflater, null, false)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(owner: Any, parent: ViewGroup): VB =
        inflateWithGeneric(owner, LayoutInflater.from(parent.context), parent, false)

    /**
     * An exception thrown inside the binding's inflate reaches the caller wrapped in
     * InvocationTargetException in this stub, whereas ViewBindingKTX unwraps it and rethrows the
     * cause.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(
        owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = bindingClass(owner.javaClass)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attachToParent) as VB

    private fun bindingClass(type: Class<*>): Class<*> {
        var c: Class<*>? = type
        while (c != null) {
            val generic = c.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
            }
            c = c.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on $type")
    }
}
