/*
 * Multi-type adapter for an upload grid. UrlItem entries of type 0 show an image loaded through
 * imageFillUrl and Glide, with an optional clean button. Entries of type 1 use the add-tile layout
 * as it is.
 */
package com.cydatra.cxm.caixm.base.view.widget

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import app.product.UrlItem
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.LayoutFileUploadBinding

/**
 * Starts with no data, and showDeleteIcon stays fixed for the adapter's lifetime and applies to
 * every image row.
 */
class ImageUploadAdapter(val showDeleteIcon: Boolean) : BaseMultiItemQuickAdapter<UrlItem, BaseViewHolder>(null) {

    private val imageSize = MyApplication.app.resources.getDimension(R.dimen.common_length_size_120).toInt()


    init {
        addItemType(0, R.layout.layout_file_upload)
        addItemType(1, R.layout.layout_file_upload_add)
        // Clicks on ivClean are routed to the adapter's item-child click listener rather than
        // handled here.
        addChildClickViewIds(R.id.ivClean)
    }

    override fun convert(holder: BaseViewHolder, item: UrlItem) {
        // Only type 0 is bound; type 1 rows and any other itemType get no binding work.
        when(item.itemType) {
            0 -> {
                val binding = holder.itemView.getBinding<LayoutFileUploadBinding>()
                binding.ivClean.visibility = if (showDeleteIcon) View.VISIBLE else View.GONE
                Glide.with(binding.ivImage)
                    .load(SingletonHolder.getInstance().imageFillUrl(item.url, imageSize, imageSize))
                    .into(binding.ivImage)
            }
        }
    }
}
