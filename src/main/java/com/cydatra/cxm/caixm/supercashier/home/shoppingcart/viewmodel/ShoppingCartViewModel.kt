/*
 * Holds the cart's goods input store and loading state, and records entered goods.
 * updateGoodsPrices builds its records on the calling thread and hands only the writes to
 * TaskExecutor.
 */
package com.cydatra.cxm.caixm.supercashier.home.shoppingcart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import app.cart.db.GoodsInputDao
import app.util2.TaskExecutor
import app.sale.repository.BuyerPriceRepository

class ShoppingCartViewModel : ViewModel() {
    val goodsStore: GoodsInputDao = GoodsInputDao()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun updateGoodsPrices(buyerId: Int?, inputGoods: MutableList<SaleOrder2>) {
        if (inputGoods.isEmpty()) {
            return
        }

        val inputList =
            OrderPrintUtils.buildGoodsInputRecords(true, inputGoods)
        // Last prices are saved only when the config enables them and buyerId is positive. For
        // example, a buyerId that is null or 0 saves goods inputs alone.
        val autoPriceSettable =
            (SessionManager.getInstance().config.isAutoSetBuyerLastPrice
                    && buyerId != null && buyerId > 0)
        val inputPrices =
            if (autoPriceSettable) OrderPrintUtils.buildLastInputPrices(
                buyerId ?: 0,
                inputGoods
            ) else ArrayList()
        TaskExecutor.getInstance().execute(Runnable {
            // Goods inputs are saved before buyer prices.
            goodsStore.saveGoodsInputs(inputList!!)
            if (autoPriceSettable) {
                val priceRepo = BuyerPriceRepository()
                priceRepo.saveInputPrices(inputPrices!!)
            }
        })
    }
}
