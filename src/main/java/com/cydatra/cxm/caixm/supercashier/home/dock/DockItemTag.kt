package com.cydatra.cxm.caixm.supercashier.home.dock

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 挂单列表项的货品明细文本（item_dock_order 的 tv_goods_detail）
 */
class DockItemTag(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
