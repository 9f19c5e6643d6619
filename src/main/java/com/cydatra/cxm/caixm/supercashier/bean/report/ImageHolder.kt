/*
 * A RecyclerView view holder that keeps a direct reference to an ImageView, passed in alongside
 * the item view it wraps.
 */
package com.cydatra.cxm.caixm.supercashier.bean.report

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageHolder(val imageView: ImageView, itemView: View) :
    RecyclerView.ViewHolder(itemView)
