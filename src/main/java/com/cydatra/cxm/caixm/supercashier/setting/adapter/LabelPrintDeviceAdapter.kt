/*
 * Renders each label-print device setting into a shared row layout, driven by the item's selection
 * flag and its integer connect status. Only a selected row whose status is 0 plays a loading GIF.
 * convert then calls startLoadingGif, which builds a drawable from assets, tags the view with it
 * and records it in a softly held list. A later bind of that row in another state stops the tagged
 * drawable. releaseGifs stops and recycles what the list still holds, and every view holder is
 * created non-recyclable.
 */
package com.cydatra.cxm.caixm.supercashier.setting.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.label.LabelPrintSetting
import com.cydatra.cxm.caixm.databinding.PrinterSettingListItemBinding
import java.lang.ref.SoftReference
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * 标签预览打印设备适配器
 */
class LabelPrintDeviceAdapter(contentList: MutableList<LabelPrintSetting>) :
    BaseQuickAdapter<LabelPrintSetting, BaseViewHolder>(R.layout.printer_setting_list_item, contentList) {


    /**
     * Nothing else holds this list, so the garbage collector may clear it under memory pressure.
     * Every use goes through get()?, so once it is cleared, adding, removing and releasing do
     * nothing.
     */
    private val loadingGifs = SoftReference<MutableList<GifDrawable>>(mutableListOf())

    override fun convert(targetHolder: BaseViewHolder, item: LabelPrintSetting) {
        val binding = targetHolder.itemView.getBinding<PrinterSettingListItemBinding>()

        binding.ivDeviceType.setImageResource(item.typeIconResId)
        binding.tvDeviceName.text = item.displayName
        binding.tvConnectTitle.text = "请连接打印机"
        binding.tvConnectTitle.visibility =
            if (item.isSelected) View.GONE else View.VISIBLE
        binding.root.setBackgroundResource(if (item.isSelected) R.drawable.bg_oval_gray_selected else R.drawable.bg_oval_gray_unselected)
        var statusIconResId: Int
        // All three visibilities start GONE, and each branch turns on only the views for its
        // status. Example: selected with status 1 shows the green icon and its text, with the GIF
        // GONE.
        var statusIconVisibility: Int = View.GONE
        var tvStatusTitleVisibility: Int = statusIconVisibility
        var gifVisibility: Int = tvStatusTitleVisibility
        var statusText: String
        when (item.connectStatus) {
            0 -> {
                statusIconResId = R.drawable.common_close_yellow
                // Status 0 sets an icon but leaves it hidden: the GIF takes its place.
                gifVisibility = if (item.isSelected) View.VISIBLE else View.GONE
                tvStatusTitleVisibility = if (item.isSelected) View.VISIBLE else View.GONE
                statusText = "连接中"
            }

            1 -> {
                statusIconResId = R.drawable.common_yes_green
                statusIconVisibility = if (item.isSelected) View.VISIBLE else View.GONE
                tvStatusTitleVisibility = if (item.isSelected) View.VISIBLE else View.GONE
                statusText = "已连接"

            }

            -1 -> {
                statusIconResId = R.drawable.common_close_yellow
                statusIconVisibility = if (item.isSelected) View.VISIBLE else View.GONE
                tvStatusTitleVisibility = if (item.isSelected) View.VISIBLE else View.GONE
                statusText = "未连接"
            }

            else -> {
                // A status other than 0, 1 or -1 hides every status view, and resource id 0 clears
                // the status image.
                gifVisibility = View.GONE
                statusIconResId = 0
                statusIconVisibility = View.GONE
                tvStatusTitleVisibility = View.GONE
                statusText = ""
            }
        }
        binding.ivStatus.setImageResource(statusIconResId)
        binding.tvStatusTitle.text = statusText
        binding.glgif.visibility = gifVisibility
        binding.ivStatus.visibility = statusIconVisibility
        binding.tvStatusTitle.visibility = tvStatusTitleVisibility


        // Each bind in the connecting state builds and starts a fresh drawable. In any other state
        // the tagged drawable is stopped and dropped from the list, but it stays on the view and
        // in its tag, and it is not recycled.
        if (item.isSelected && item.connectStatus == 0){
            startLoadingGif(binding.glgif)
        }else{
            if (binding.glgif.tag is GifDrawable){
                (binding.glgif.tag as GifDrawable).apply {
                    if (isRunning) stop()
                    loadingGifs.get()?.remove(this)
                }
            }
        }
    }


    fun startLoadingGif(view: GifImageView) {
        try {
            // Missing layout params are replaced with LinearLayout ones, and both dimensions are
            // forced to wrap content.
            val layoutParams = view.layoutParams ?: LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
            // Opening the asset can throw, and the catch below handles it. The layout params are
            // already changed by then, but the drawable and tag are left as they were.
            val loadingGif = GifDrawable(context.assets, "inner_loading.gif")
            view.setImageDrawable(loadingGif)
            loadingGif.start()
            // convert later finds this drawable through the tag.
            view.tag = loadingGif
            loadingGifs.get()?.apply {
                add(loadingGif)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun releaseGifs() {
        // Only drawables still running are stopped and recycled. Ones that convert already stopped
        // are just dropped with the list.
        loadingGifs.get()?.apply {
            for (loadingGif in this){
                if (loadingGif.isRunning){
                    loadingGif.stop()
                    loadingGif.recycle() //回收内存
                }
            }
        }
        loadingGifs.get()?.clear()
        // Clearing the reference itself makes get() return null from then on, so drawables started
        // afterwards are not recorded.
        loadingGifs.clear()
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // The holder stays out of RecyclerView's recycled pool, so its GifImageView and tag are
        // not handed to another item through the pool.
        viewHolder.setIsRecyclable(false) // Disable recycling for the ViewHolder
        return viewHolder
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // This sets the same flag on the other creation path, so holders from either path are
        // non-recyclable.
        viewHolder.setIsRecyclable(false) // Disable recycling for the ViewHolder
        return viewHolder
    }



}
