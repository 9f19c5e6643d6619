// Stand-in for ViewBindingKTX's BRVAH module (JitPack only): a holder's binding, made once by the
// given bind function and kept on the item view.
package com.dylanc.viewbinding.brvah

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB =
    itemView.getTag(Int.MAX_VALUE) as? VB ?: bind(itemView).also { itemView.setTag(Int.MAX_VALUE, it) }
