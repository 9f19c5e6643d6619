/*
 * Renders each printer setting into a shared row layout, driven by the item's selection flag and
 * its integer connect status. Only a selected row whose status is 0 plays a loading GIF.
 * startLoadingGif replaces any drawable already tagged on the view, records the new one in a soft
 * reference over a strongly held list, and tags the view with it. A later bind in another state
 * fully tears the drawable down. releaseGifs stops and recycles running drawables, then renews the
 * reference so tracking continues. Every view holder is created non-recyclable.
 */
package com.cydatra.cxm.caixm.supercashier.setting.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting
import com.cydatra.cxm.caixm.databinding.PrinterSettingListItemBinding
import java.lang.ref.SoftReference
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * 打印机适配器
 */
class PrinterAdapter(contentList: MutableList<PrinterSetting>) :
    BaseQuickAdapter<PrinterSetting, BaseViewHolder>(R.layout.printer_setting_list_item, contentList) {


    /**
     * The list is held strongly by gifList, so the garbage collector does not clear the soft
     * reference. releaseGifs clears it and then renews it over the same list.
     */
    private val gifList = mutableListOf<GifDrawable>()
    private var loadingGifs = SoftReference<MutableList<GifDrawable>>(gifList)

    override fun convert(targetHolder: BaseViewHolder, item: PrinterSetting) {
        val binding = targetHolder.itemView.getBinding<PrinterSettingListItemBinding>()

        binding.ivDeviceType.setImageResource(item.typeIconResId)
        binding.tvDeviceName.text = item.displayName
        binding.tvConnectTitle.text = "请连接打印机"
        binding.tvConnectTitle.visibility =
            if (item.isSelected) View.GONE else View.VISIBLE
        binding.root.setBackgroundResource(if (item.isSelected) R.drawable.bg_oval_gray_selected else R.drawable.bg_oval_gray_unselected)
        var statusIconResId: Int
        // All three visibilities start GONE, and each branch turns on only what its status needs.
        // Example: selected with status -1 shows the yellow icon and its text, with the GIF GONE.
        // Unselected with status 0 leaves all three hidden.
        var statusIconVisibility: Int = View.GONE
        var tvStatusTitleVisibility: Int = statusIconVisibility
        var gifVisibility: Int = tvStatusTitleVisibility
        var statusText: String
        when (item.connectStatus) {
            0 -> {
                statusIconResId = R.drawable.common_close_yellow
                // Status 0 sets an icon but leaves it hidden: the GIF is shown instead.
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


        // Every bind in the connecting state calls startLoadingGif again. That method retires the
        // drawable left by the previous bind, so only one stays attached.
        if (item.isSelected && item.connectStatus == 0){
            startLoadingGif(binding.glgif)
        }else{
            // The drawable tagged by startLoadingGif is stopped, dropped from the list, detached
            // from the view and recycled.
            if (binding.glgif.tag is GifDrawable){
                (binding.glgif.tag as GifDrawable).apply {
                    if (isRunning) stop()
                    loadingGifs.get()?.remove(this)
                    binding.glgif.setImageDrawable(null)
                    binding.glgif.tag = null
                    recycle()
                }
            }
        }
    }


    private fun startLoadingGif(view: GifImageView) {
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
            // The new drawable is built before the old one is recycled. If opening the asset
            // throws, the old animation and tag stay in place and the exception is only printed.
            val loadingGif = GifDrawable(context.assets, "inner_loading.gif")
            (view.tag as? GifDrawable)?.apply {
                if (isRunning) stop()
                loadingGifs.get()?.remove(this)
                recycle()
            }
            view.setImageDrawable(loadingGif)
            loadingGif.start()
            // The tag lets convert and the next startLoadingGif call find this drawable.
            view.tag = loadingGif
            loadingGifs.get()?.apply {
                add(loadingGif)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Stops and passes to f() only drawables that are running. Then the list is emptied and the
     * soft reference cleared and renewed.
     */
    fun releaseGifs() {
        loadingGifs.get()?.apply {
            for (loadingGif in this){
                if (loadingGif.isRunning){
                    loadingGif.stop()
                    loadingGif.recycle() //回收内存
                }
            }
        }
        // Clearing through the reference empties gifList itself, because the reference points at
        // that same list.
        loadingGifs.get()?.clear()
        loadingGifs.clear()
        loadingGifs = SoftReference(gifList)
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // The holder stays out of RecyclerView's recycled pool, so a row's GifImageView and tag
        // are not handed to another item through the pool.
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
