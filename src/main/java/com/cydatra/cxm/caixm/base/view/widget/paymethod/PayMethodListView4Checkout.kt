/*
 * Builds a checkout pay-method picker. setPayMethodList inflates one row per option into
 * layoutPayMethodListContainer, loads the row's icon and label, and records the row's binding in a
 * map keyed by payMethod. It also adds a PayMethodViewHolder for the row to payMethodViewList.
 * Each row's root carries its option as its tag, so clicks and the lookup methods read the option
 * back from the view. A click marks only that row selected and passes its option and amount
 * TextView to onPayMethodClick. Every lookup returns null until setPayMethodList has run.
 */
package com.cydatra.cxm.caixm.base.view.widget.paymethod

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.cart.PayMethodViewHolder
import com.bumptech.glide.Glide
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.SingletonHolder
import com.cydatra.cxm.caixm.databinding.CheckoutPaymethodBinding
import com.cydatra.cxm.caixm.databinding.CheckoutSinglePaymethodBinding
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.checkout.model.PayMethodOption as PayMethodConfig
import app.binding.TextBinder

class PayMethodListView4Checkout(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * Icon size passed to buildImageUrl for every row; it is read once, from application
     * resources.
     */
    private val commonSpacing =
        MyApplication.appContext().resources.getDimension(R.dimen.common_length_size_32).toInt()

    /**点击事件处理回调*/
    var onPayMethodClick: TextBinder? = null

    val binding = CheckoutPaymethodBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * mutableMapOf keeps insertion order, which getFirstPayMethod and getLastPayMethod rely on. A
     * repeated payMethod replaces the earlier binding but keeps the key's first position, and the
     * earlier row stays in the container without a map entry.
     */
    private val bindingsByPayMethod = mutableMapOf<Int, CheckoutSinglePaymethodBinding>()

    /**
     * 可用的支付方式列表
     */
    var payMethodConfigList: List<PayMethodConfig> = arrayListOf()
        private set

    /**
     * One holder per inflated row, in list order; each setPayMethodList call rebuilds it.
     */
    val payMethodViewList: MutableList<PayMethodViewHolder> = arrayListOf()

    /**
     * 点击支付方式item回调
     */
    private fun onPayMethodItemClick(view: View) {
        //UI状态变更
        bindingsByPayMethod.values.forEach {
            it.root.isSelected = false
        }
        val selectedBinding = bindingsByPayMethod[(view.tag as PayMethodConfig).payMethod]
        selectedBinding?.root?.isSelected = true

        //逻辑处理
        val payConfig = view.tag as PayMethodConfig
        // With no callback set, only the selection state changes.
        if (onPayMethodClick != null) {
            val paymentBinding =
                bindingsByPayMethod[payConfig.payMethod]!!
            onPayMethodClick?.bindText(payConfig, paymentBinding.tvPayMethodAmount)
        }
    }

    /**
     * 获取对应支付方式的设置对象
     */
    fun getPayMethodConfigAt(payMethod: Int): PayMethodConfig? {
        // Returns null when no row has this payMethod.
        return bindingsByPayMethod[payMethod]?.root?.tag as PayMethodConfig?
    }

    /**
     * 获取对应支付方式的金额展示文本视图
     */
    fun getAmountView(payMethod: Int): TextView? {
        return bindingsByPayMethod[payMethod]?.tvPayMethodAmount
    }

    fun createPayMethodView(
        payConfig: PayMethodConfig,
        binding: CheckoutSinglePaymethodBinding
    ): PayMethodViewHolder {
        val view = PayMethodViewHolder()
        view.titleView = binding.tvText
        view.textView = binding.tvPayMethodAmount
        view.paymethod = payConfig.payMethod
        view.container = binding.root
        // Holds the id generated in setPayMethodList, because that id is assigned before this
        // method is called.
        view.viewResId = binding.tvPayMethodAmount.id
        return view
    }

    fun getFirstPayMethod(): PayMethodConfig? {
        val firstKey = bindingsByPayMethod.keys.firstOrNull() ?: return null
        return bindingsByPayMethod[firstKey]?.root?.tag as PayMethodConfig?
    }

    fun getLastPayMethod(): PayMethodConfig? {
        val lastKey = bindingsByPayMethod.keys.lastOrNull() ?: return null
        return bindingsByPayMethod[lastKey]?.root?.tag as PayMethodConfig?
    }

    fun setPayMethodList(pmList: List<PayMethodConfig>) {
        payMethodConfigList = pmList
        payMethodViewList.clear()
        // The map, the holder list and the container are all reset, so a second call fully
        // replaces the first list.
        bindingsByPayMethod.clear()
        if (binding.layoutPayMethodListContainer.childCount > 0) {
            binding.layoutPayMethodListContainer.removeAllViews()
        }
        pmList.forEach {
            val singleBinding = CheckoutSinglePaymethodBinding.inflate(
                LayoutInflater.from(context),
                binding.layoutPayMethodListContainer,
                true
            )

            //图标加载
            Glide.with(singleBinding.root)
                .load(SingletonHolder.getInstance().buildImageUrl(it.colorImg, commonSpacing))
                .into(singleBinding.ivIcon)

            //图标说明文字加载
            singleBinding.tvText.text = OrderPrintUtils.insertNewLine(5, it.description)
            // Labels of five or more characters get 20sp; shorter ones keep the layout's size.
            if (it.description.length >= 5) {
                singleBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }
            // Gives each amount view its own id, so rows inflated from the same layout don't share
            // one id. It must come before createPayMethodView, which copies the id into viewResId.
            singleBinding.tvPayMethodAmount.id = ViewCompat.generateViewId()
            bindingsByPayMethod[it.payMethod] = singleBinding

            payMethodViewList.add(createPayMethodView(it, singleBinding))

            // Set before any click can occur; onPayMethodItemClick and the getters cast this tag
            // back to PayMethodConfig.
            singleBinding.root.tag = it
            singleBinding.root.setOnClickListener {
                onPayMethodItemClick(it)
            }
        }
        if (pmList.size <= 5) {
            binding.root.isVerticalScrollBarEnabled = false
        }
    }

}
