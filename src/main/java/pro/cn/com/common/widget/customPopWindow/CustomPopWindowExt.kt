/*
 * Shows a drop-down popup listing the given beans below an anchor view. The list is wired to a
 * CustomPopListAdapter, and the built CustomPopWindow is stored as the root view's tag and shown.
 * Each item click first calls the caller's listener, then reads that tag to close the popup.
 */
package pro.cn.com.common.widget.customPopWindow

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.util2.addItemDecoration as addDefaultItemDecoration
import app.util2.setLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import listener.ItemClickListener
import pro.cn.com.common.databinding.RecycleviewPopLayoutBinding

fun showListPop(
    activity: Activity,
    locationAnchor: View,
    xOffset: Int,
    yOffset: Int,
    data: MutableList<CustomPopListBean>,
    itemClickListener: ItemClickListener,
    onDismissListener: PopupWindow.OnDismissListener,
) {
    val inflater = LayoutInflater.from(activity)
    // The binding is inflated through its static inflate(LayoutInflater), looked up by reflection
    // and called with a null receiver.
    val method = RecycleviewPopLayoutBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
    val invoke = method.invoke(null, inflater)
    val binding = invoke as RecycleviewPopLayoutBinding
    with(binding) {
        contentList.setLinearLayoutManager().addDefaultItemDecoration()
        val adapter = CustomPopListAdapter()
        adapter.setList(data)
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view, position ->
            itemClickListener.onItemClick(adapter, view, position)
            // Clearing the tag after dismissing means any later click finds no popup and only
            // reaches the listener.
            val dialog = binding.root.getTag()
            if (dialog is CustomPopWindow) {
                dialog.dissmiss()
                binding.root.setTag(null)
            }
        }
        contentList.setAdapter(adapter);
        val build = CustomPopWindow.PopupWindowBuilder(activity)
            .setView(binding.root)
            .setOnDissmissListener(onDismissListener).create()
        binding.root.setTag(build)
        build.showAsDropDown(locationAnchor, xOffset, yOffset);
    }
}
