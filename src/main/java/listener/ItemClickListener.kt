package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** Row click of a list popup: the adapter, the row view and its position. */
fun interface ItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
