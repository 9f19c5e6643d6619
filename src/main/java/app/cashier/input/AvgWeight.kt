/*
 * Saves the average-weight switch as a local config entry and then re-applies the input fields for
 * the current sale type. The switch listener turns the new text into a Boolean and passes it
 * through setAvgWeight to saveAvgWeight. That method loads or creates the entry under one fixed
 * key, saves it, and resets the fields.
 */
package app.cashier.input

import com.cydatra.cxm.caixm.base.bean.LocalConfig
import com.cydatra.cxm.caixm.supercashier.home.sale.CashierGoodsInputFragment
import com.cydatra.cxm.caixm.utils.PrinterFactory
import pro.cn.com.common.widget.form.bean.SwitchChangedListener

fun CashierGoodsInputFragment.setAvgWeight(avgWeight: Boolean) {
    saveAvgWeight(avgWeight)
}

fun CashierGoodsInputFragment.bindAvgWeightSwitch() {
    binding.chkAvgWeight.onCheckChangeListener = (object : SwitchChangedListener {
        override fun onChange(newValue: String) {
            // parseBoolean gives true only for "true" in any letter case, so any other text saves
            // false.
            val avgWeight = java.lang.Boolean.parseBoolean(newValue)
            setAvgWeight(avgWeight)
        }
    })
}

//存储本地
fun CashierGoodsInputFragment.saveAvgWeight(avgWeight: Boolean) {
    val scannerDriver = PrinterFactory.createScannerDriver()
    var config = scannerDriver.loadConfig("CONFIG_KEY_ENABLE_AVG_WEIGHT")
    // A missing entry is created with the same key, so the save below writes one record either
    // way.
    if (config != null) {
        config.value = java.lang.Boolean.toString(avgWeight)
    } else {
        val newConfig = LocalConfig()
        newConfig.key = "CONFIG_KEY_ENABLE_AVG_WEIGHT"
        newConfig.value = java.lang.Boolean.toString(avgWeight)
        config = newConfig
    }
    scannerDriver.saveConfig(config)
    //重置
    val saleType = binding.goodsInputView.getSaleType()
    // The fields are re-applied after the save, for whatever sale type the input view holds now.
    CashierGoodsInputHelper.applySaleTypeFields(this, saleType)
}
