/*
 * Feeds a banner with ad images: onCreateHolder inflates item_ad_image and wraps its ivImage view
 * in an ImageHolder, and onBindView has Glide load each AdItem's posAdImageUrl, passed with
 * imageSize through SingletonHolder.buildImageUrl, into that view.
 */
package com.cydatra.cxm.caixm.supercashier.report.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.supercashier.bean.report.ImageHolder
import app.ad.model.AdItem

class ImageNetAdapter(list:List<AdItem>):BannerAdapter<AdItem, ImageHolder>(list) {
    /**
     * Read once per adapter from common_length_size_524; getDimension gives pixels as a Float and
     * toInt drops the fraction, so 100.7 becomes 100.
     */
    private val imageSize:Int=
        MyApplication.getInstance().getResources().getDimension(R.dimen.common_length_size_524).toInt()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = BannerUtils.getView(
            parent,
            R.layout.item_ad_image
        )
        val imageView = view
            .findViewById<ImageView>(R.id.ivImage)
        return ImageHolder(imageView, view)
    }

    override fun onBindView(
        holder: ImageHolder,
        data: AdItem,
        position: Int,
        size: Int
    ) {
        Glide.with(holder.itemView).load(SingletonHolder.getInstance().buildImageUrl(data.posAdImageUrl,imageSize)).into(holder.imageView)
    }
}
