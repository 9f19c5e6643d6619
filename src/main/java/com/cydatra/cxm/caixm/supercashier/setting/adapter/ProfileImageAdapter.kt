/*
 * Shows a list of images. Each item's URL is passed with one fixed pixel size through the
 * SingletonHolder instance's buildImageUrl and loaded by Glide into the row's image view.
 */
package com.cydatra.cxm.caixm.supercashier.setting.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.getBinding
import app.renew.model.ImageInfo
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.ProfileItemBinding

class ProfileImageAdapter(list: MutableList<ImageInfo>) : BaseQuickAdapter<ImageInfo, BaseViewHolder>(R.layout.profile_item, list){

    /**
     * This is read once per adapter from a dimension resource and truncated to whole pixels.
     */
    private val imageSize: Int = MyApplication.getInstance().resources.getDimension(R.dimen.common_length_size_286).toInt()

    override fun convert(holder: BaseViewHolder, item: ImageInfo) {
        val binding = holder.itemView.getBinding<ProfileItemBinding>()
        // Glide ties the request to the lifecycle of the view's host and cancels any earlier load
        // into the same ImageView when a row is rebound.
        Glide.with(holder.itemView)
            .load(SingletonHolder.getInstance().buildImageUrl(item.imageUrl, imageSize))
            .into(binding.ivImage)
    }
}
