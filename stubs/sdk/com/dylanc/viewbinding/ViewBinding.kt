// Stand-in for ViewBindingKTX (com.dylanc:viewbinding-ktx, JitPack only): View.getBinding binds
// the view through the binding class's static bind(View).
package com.dylanc.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> View.getBinding(): VB = getBinding(VB::class.java)

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB =
    clazz.getMethod("bind", View::class.java).invoke(null, this) as VB
