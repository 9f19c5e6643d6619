/*
 * List adapter that shows each string item as a square thumbnail: the string goes through
 * SingletonHolder's imageFillUrl with the thumbnail size, and Glide loads the result into the
 * row's ivImage.
 */
package com.cydatra.cxm.caixm.base.view.widget

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.LayoutFileDisplayBinding

class ImageDisplayAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_file_display) {

    /**
     * Read once per adapter from a dimension resource and truncated to whole pixels, then used for
     * both width and height.
     */
    private val thumbnailSize = MyApplication.app.resources.getDimension(R.dimen.common_length_size_100).toInt()

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.itemView.getBinding<LayoutFileDisplayBinding>()
        Glide.with(binding.ivImage)
            .load(SingletonHolder.getInstance().imageFillUrl(item, thumbnailSize, thumbnailSize))
            .into(binding.ivImage)
    }
}
