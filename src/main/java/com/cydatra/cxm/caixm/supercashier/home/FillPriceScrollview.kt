package com.cydatra.cxm.caixm.supercashier.home

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 补价弹窗的货品列表滚动容器，FillPriceDialog 用 scrollTo/smoothScrollTo 竖向定位选中的货品
 */
class FillPriceScrollview(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
