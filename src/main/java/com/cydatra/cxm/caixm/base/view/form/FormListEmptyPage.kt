/*
 * An empty-list placeholder that still supports pull-to-refresh from the top. A pull calls the
 * listener set through setOnRefreshListener and then ends the refresh animation 300 ms later,
 * whatever the listener is doing.
 */
package com.cydatra.cxm.caixm.base.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatra.cxm.caixm.databinding.LayoutListEmptyBinding
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

class FormListEmptyPage(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var refreshListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        val binding = LayoutListEmptyBinding.inflate(LayoutInflater.from(context), this, true)
        binding.emptyList.mode = PullToRefreshBase.Mode.PULL_FROM_START
        binding.emptyList.setHasPullUpFriction(true)
        binding.emptyList.refreshableView.layoutManager = LinearLayoutManager(context)
        binding.emptyList.setOnRefreshListener {
            onRefresh(binding, it)
        }
    }

    private fun onRefresh(binding: LayoutListEmptyBinding, it: PullToRefreshBase<*>) {
        refreshListener?.invoke()
        // The spinner stops after a fixed delay, not when any loading ends, and it still stops
        // after 300 ms when no listener is set.
        postDelayed({
            finishRefresh(binding)
        }, 300)
    }

    private fun finishRefresh(binding: LayoutListEmptyBinding) {
        binding.emptyList.onRefreshComplete()
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        this.refreshListener = listener
    }

}
