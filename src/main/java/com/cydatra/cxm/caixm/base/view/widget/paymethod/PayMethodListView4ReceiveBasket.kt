/*
 * Builds a horizontal pay-method strip for basket receiving. setPayMethodList clears the previous
 * rows, inflates one row per option into payMethodListContainer, loads its icon and label, and
 * stores its binding by payMethod for getBindingAt. Rows get no click handling here.
 */
package com.cydatra.cxm.caixm.base.view.widget.paymethod

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.CheckoutPaymethod4horizontalBinding
import com.cydatra.cxm.caixm.databinding.ReceiveBasketSinglePaymethodBinding
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.checkout.model.PayMethodOption as PayMethodConfig

class PayMethodListView4ReceiveBasket(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    val binding =
        CheckoutPaymethod4horizontalBinding.inflate(LayoutInflater.from(context), this, true)

    private val commonSpacing = MyApplication.appContext().resources.getDimension(R.dimen.common_length_size_32).toInt()

    /**
     * A repeated payMethod keeps only the last binding; getBindingAt returns null for an unknown
     * key.
     */
    private val bindingsByPayMethod = mutableMapOf<Int, ReceiveBasketSinglePaymethodBinding>()

    /**
     * Captured at construction so the setting can be restored when a later list grows past five
     * options.
     */
    private val defaultHorizontalScrollBarEnabled = binding.root.isHorizontalScrollBarEnabled

    fun getBindingAt(payMethod: Int): ReceiveBasketSinglePaymethodBinding? {
        return bindingsByPayMethod[payMethod]
    }

    fun setPayMethodList(pmList: List<PayMethodConfig>) {
        bindingsByPayMethod.clear()
        if (binding.payMethodListContainer.childCount > 0) {
            binding.payMethodListContainer.removeAllViews()
        }
        // Five or fewer options turn the horizontal scroll bar off; longer lists restore the
        // captured default.
        if (pmList.size <= 5) {
            binding.root.isHorizontalScrollBarEnabled = false
        } else {
            binding.root.isHorizontalScrollBarEnabled = defaultHorizontalScrollBarEnabled
        }
        pmList.forEachIndexed { index, it ->
            val singleBinding = ReceiveBasketSinglePaymethodBinding.inflate(
                LayoutInflater.from(context),
                binding.payMethodListContainer,
                true
            )

            //图标加载
            Glide.with(singleBinding.root)
                .load(SingletonHolder.getInstance().buildImageUrl(it.colorImg, commonSpacing))
                .into(singleBinding.ivIcon)

            //图标说明文字加载
            singleBinding.tvText.text = OrderPrintUtils.insertNewLine(5, it.description)
            // Label length picks the size. Over five characters gives 16sp, and exactly five gives
            // 18sp, because the second test can only pass at five. Shorter labels keep the
            // layout's size.
            if (it.description.length>5) {
                singleBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16f)
            }else if (it.description.length >= 5) {
                singleBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            bindingsByPayMethod[it.payMethod] = singleBinding

            //最后一位的margin值
            if (index == pmList.size - 1) {
                if (singleBinding.root.layoutParams is ViewGroup.MarginLayoutParams) {
                    (singleBinding.root.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                }
            }
        }
    }
}
