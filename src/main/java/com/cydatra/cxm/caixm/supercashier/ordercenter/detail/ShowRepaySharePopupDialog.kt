/*
 * A full-screen dialog that shows a repayment amount, shows a discount only when there is one, and
 * offers print and WeChat share actions. The share button reports an event and then calls
 * loadShareImage. loadShareImage fetches a Base64 image for uuid, copies shareUrl to the clipboard
 * through the share manager, decodes the image and shares it. Message 70093, which carries a list
 * of OrderBean values, is handled on a background executor with the items set through
 * setSelectedItems. Those items must be set before that message arrives, or null is passed.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter.detail

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import app.api.ServiceLocator
import app.cart.PlainPayMethodAmount
import app.repay.print.handleRepayCompleted
import app.repay.print.printRepayBill
import app.ui.ClickThrottle.isFastClick
import app.startup.WechatShareHelper as WxShareManager
import app.util2.Base64Utils
import app.util2.TaskExecutor
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.base.BaseApplication
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.WindowRepayShareBinding
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderBean
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrintManager2
import com.cydatra.cxm.caixm.utils.RawValue
import java.math.BigDecimal

/**
 * 续缴逻辑处理
 */
class ShowRepaySharePopupDialog constructor(val amount:String,
                                            private val uuid:String,
                                            private val shareUrl: String?,
                                            private val type: Int,
                                            private val discountAmount: BigDecimal?) :
        FullDialogFragment<WindowRepayShareBinding>(false){

    /**
     * Written only by setSelectedItems and stays null until then; handleRepayCompleted gets
     * whatever value is held when message 70093 is processed.
     */
    private var selectedItems:List<PlainPayMethodAmount>? = null

    /**
     * Shows loading, then requests the share image for uuid asynchronously; the work happens in
     * the callback below.
     */
    private fun loadShareImage() {
        showLoading()
        val shareImageCall =
            ServiceLocator.getOrderApi().getRepaymentShareImage(uuid)
        shareImageCall.enqueue(object : BaseCallback<String>(true, this) {
            override fun onResponseResult(
                call: CallHolder,
                result: String
            ) {
                // The shareUrl!! below relies on this isEmpty check having already excluded null.
                if (!TextUtils.isEmpty(shareUrl) && !OrderPrintUtils.isTemporaryCustomerName(shareUrl)) {
                    (BaseApplication.getInstance().managers[WxShareManager::class.java] as WxShareManager)
                        .copyText(shareUrl!!)
                }
                // The response body is Base64 text; decoding it gives the raw image bytes.
                val bm =
                    Base64Utils.decode(result)
                // Decodes the whole array, from offset 0 for bm.size bytes, into a Bitmap.
                val bitmap =
                    BitmapFactory.decodeByteArray(
                        bm,
                        0,
                        bm.size
                    )
                (BaseApplication.getInstance().managers[WxShareManager::class.java] as WxShareManager)
                    .shareImage(bitmap!!)
            }

            // Loading is dismissed in this override of the callback.
            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    fun getShareUrl(): String? {
        return shareUrl
    }

    fun getType(): Int {
        return type
    }

    fun getUuid(): String {
        return uuid
    }

    fun setSelectedItems(items:List<PlainPayMethodAmount>){
        selectedItems = items
    }

    /**
     * Returning true marks the message as consumed. Until the dialog is loaded, every message is
     * swallowed, then the superclass gets the first chance to handle it.
     */
    override fun handleMessage(msg: Message): Boolean {
        //加载中或者加载结束时已monitor消息为准，销毁后的消息不管
        if (!this.isLoaded()) {
            return true
        }
        if (super.handleMessage(msg)) {
            return true
        }
        val obj = msg.obj
        when (msg.what) {
            70093 -> {
                // If the printer is unavailable (checked with argument true), the message is
                // consumed and nothing else happens.
                if (!PrintManager2.getInstance().isPrinterAvailable(true)) {
                    return true
                }
                // A payload that is not a RawValue falls through to return false, leaving the
                // message unhandled.
                if (obj is RawValue) {
                    val list = obj
                        .toList(
                            OrderBean::class.java
                        )
                    // The list is converted on the calling thread, while handleRepayCompleted runs
                    // on the executor; an empty list is skipped.
                    TaskExecutor.getInstance()
                        .execute(Runnable {
                            if (list.isNotEmpty()) {
                                handleRepayCompleted(
                                    list, selectedItems
                                )
                            }
                        })
                    return true
                }
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRootClickDismiss()
        binding.tvOrderAmount.setText(amount)
        // The discount is shown only when it is strictly greater than zero, so null or zero hides
        // both views; a value of 2.50 shows "2.50", because BigDecimal.toString keeps the scale.
        if (DecimalUtils2.isGreater(discountAmount, BigDecimal.ZERO)){
            ViewUtils.show(binding.tvDiscountAmountTitle)
            ViewUtils.show(binding.tvDiscountAmount)
            binding.tvDiscountAmount.setText(DecimalUtils.nonNullDecimal(discountAmount).toString())
        }else{
            ViewUtils.hide(binding.tvDiscountAmountTitle)
            ViewUtils.hide(binding.tvDiscountAmount)
        }
        binding.layoutClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnPrint.setOnClickListener {
            // isFastClick drops rapid repeat taps so a double tap does not print twice.
            if(isFastClick()) return@setOnClickListener
            printRepayBill()
        }

        //根据是否开启分享下单 显示分享按钮
        binding.btnWechatShare.setVisibility(if (SessionManager.getInstance().getConfig().isEnableShareImageOrder) View.VISIBLE else View.GONE)
        binding.btnWechatShare.setOnClickListener {
            // The report is fire-and-forget with an empty result handler, and loadShareImage
            // starts at once without waiting for it.
            ServiceLocator.getCommonApi().reportShareEvent("RepayImageShare").enqueue(object :BaseCallback<ComposeStabilityMarker>(){
                override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {

                }
            })
            loadShareImage()
        }
    }

    companion object
}
