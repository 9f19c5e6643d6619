/*
 * Connects the goods input panel to a Bluetooth scale. updateBtScaleStatus shows the scale bar
 * only when the scale is enabled and a weight field has input focus, and connects if needed. It
 * registers a data callback that shows each reading and may lock the number keys, plus a state
 * listener that reruns it when the connection changes. The read button calls onScaleButtonClick.
 * That runs confirmScaleWeight, which converts the shown weight to the field's unit, fills the
 * field and recalculates, then posts an analytics event.
 */
package app.cashier.input

import android.view.View
import app.cashier.api.BarcodeListener
import app.cashier.api.ConnectionStateListener
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.ScaleController
import com.cydatra.cxm.caixm.utils.postShopEvent
import java.math.BigDecimal

//更新蓝牙秤状态
fun CashierGoodsInputFragment.updateBtScaleStatus() {

    val enableBtScale = SessionManager.getInstance().scaleConfig.enable
    // With the scale disabled the input view counts as absent, which makes visible false.
    var currentInputView = if (enableBtScale)
        binding.goodsInputView.currentInputView else null

    //允许输入的字段
    val allowInputModels = arrayOf(
        "saleWeight",
        "tareWeight",
        "grossWeight"
    )

    //蓝牙秤开启了&&有输入框&&输入框为称重字段时
    val visible = enableBtScale &&
            currentInputView != null &&
            allowInputModels.contains(currentInputView.getModelKey())

    binding.layoutBtScaleContainer.visibility = if (visible) View.VISIBLE else View.GONE

    //监听事件
    if (visible) {
        // The data callback is attached only when connected and the fragment is not paused.
        // Otherwise it is cleared, though the error bar and state listener are still set.
        var isConnected = ScaleController.getInstance().controller.connectIfNeeded(false)
        if (!isPaused && isConnected) {

            //set scan listener
            val scaleController = ScaleController.getInstance().controller
            // Every branch that stops listening sets print count 0 and clears the callback, while
            // this branch sets 1 with a new callback.
            scaleController.setPrintCount(1)
            scaleController.setCallback(object : BarcodeListener{
                override fun onDataReceived(text: String) {
                    // Readings that arrive before isLoaded is true are ignored.
                    if (isLoaded) {
                        //fetch unit
                        val arr = text.split(" ")
                        // A reading like "1.25 kg" splits into weight "1.25" and unit "kg", which
                        // is shown as 公斤, and "sj" becomes 斤. A reading with no space leaves the
                        // shown weight unchanged.
                        if (arr.size > 1) {
                            binding.tvBtScaleWeight.setText(arr[0])
                            var unitName = arr[1]
                            if ("kg".equals(unitName, true)) {
                                unitName = "公斤"
                            } else if ("sj".equals(unitName, true)) {
                                unitName = "斤"
                            }
                            binding.tvBtScaleWeightUnit.setText(unitName)
                        }
                        //未开启蓝牙秤手动输入重量时
                        if (!SessionManager.getInstance().config.isEnableWeightInput4Scale) {
                            //开启重开订单时，允许输入数字，可能存在需要手动录入的商品
                            if (SessionManager.getInstance().shoppingCart.isOrderReopening ||
                                SessionManager.getInstance().shoppingCart.isOrderRefunding||
                                OrderPrintUtils.isTargetPackKind(SessionManager.getInstance().shoppingCart.originOrder.orderType)
                            ) {
                                //允许输入
                            } else {
                                //禁止手动输入
                                binding.numberInputPanel.setKeysEnabled(false)
                            }

                        }
                    }
                }
            })
            binding.tvBtScaleRead.setOnClickListener {
                onScaleButtonClick(it)
            }
        } else {
            //reset
            val scaleController = ScaleController.getInstance().controller
            scaleController.setPrintCount(0)
            scaleController.setCallback(null)
        }

        // The error bar depends only on the connection, so it shows even while paused.
        binding.layoutBtScaleError.visibility = if (isConnected) View.GONE else View.VISIBLE

        // The listener reruns this whole method on every state change, which registers the
        // callbacks again.
        ScaleController.getInstance().controller.setStateListener(object : ConnectionStateListener{
            override fun onStateChanged(isConnected: Boolean) {
                if (isLoaded) {
                    updateBtScaleStatus()
                }
            }

        })

    } else {
        //reset
        val scaleController = ScaleController.getInstance().controller
        scaleController.setPrintCount(0)
        scaleController.setCallback(null)
    }

    //reset input
    binding.numberInputPanel.setKeysEnabled(true)
}
//确认蓝牙秤重量
fun CashierGoodsInputFragment.confirmScaleWeight() {
    val weight = binding.tvBtScaleWeight.text.toString()
    // An empty weight means no scale reading has been shown yet.
    if (weight.isEmpty()) {
        showToast("请到设置中连接蓝牙秤")
        return
    }

    val currentInputView = binding.goodsInputView.currentInputView
    if (currentInputView == null) {
        showToast("请重新选择货品后重试")
        return
    }

    val valueBefore = DecimalUtils.toBigDecimal(weight)
    // Negative weights are rejected, and zero is allowed.
    if (DecimalUtils.isLess(valueBefore, BigDecimal.ZERO)) {
        showToast("不可小于0")
        return
    }

    //时时称的单位可能和录入框的单位不一致，因此这里手动处理单位转换
    val fromUnit = binding.tvBtScaleWeightUnit.text.toString()
    val toUnit = currentInputView.unitView.text.toString()
    // The reading is multiplied by the ratio OrderPrintUtils gives for the scale's unit label and
    // the field's unit label.
    val unitRatio = OrderPrintUtils.getUnitConversionRatio(fromUnit, toUnit)
    val convertedValue = BigDecimalUtils.multiply2(valueBefore, unitRatio)
    //fill input
    binding.goodsInputView.setFieldValue("${BigDecimalUtils.nonNullDecimal(convertedValue)}", currentInputView)

    //update panel
    resetValidation()

    //re-calculate
    scheduleCalculate()
}
fun CashierGoodsInputFragment.onScaleButtonClick(view: View?) {
    confirmScaleWeight()
    // The event is posted even when confirmScaleWeight stopped early with a toast.
    postShopEvent(AnalyticsEvent(
        "BLUETOOTH_SCALE",
        mutableMapOf()
    ))
}
