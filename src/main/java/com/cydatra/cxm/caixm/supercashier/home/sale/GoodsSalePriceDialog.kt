/*
 * Shows price details for one product and buyer: the name, pack tag, supplier and batch line, the
 * buyer's last unit price, the cost price, and a list of past orders. The product, batch, buyer
 * and unit come from the LastPriceRequest passed to the constructor. onViewCreated wires the list
 * and close button, shows or hides the cost section, starts loading, and calls loadPriceInfo. That
 * method sends one getProductCost request, and its callback fills every view from the returned
 * SupplierOrderDetail. The shopping cart's order-reopening flag is sent with the request and also
 * hides the cost section.
 */
package com.cydatra.cxm.caixm.supercashier.home.sale

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogGoodsSaleInfoBinding
import com.cydatra.cxm.caixm.databinding.GoodsSalePriceBottomCountSumBinding
import com.cydatra.cxm.caixm.supercashier.adapter.home.GoodsSaleOrderAdapter
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.GoodsConverter
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import app.order.model2.LastPriceRequest
import app.order.model2.SupplierOrderDetail
import app.util2.ViewUtils

class GoodsSalePriceDialog(
    val request: LastPriceRequest,
) : FullDialogFragment<DialogGoodsSaleInfoBinding>() {
    /**
     * Created with the fragment and filled once, when the price response arrives.
     */
    private val orderAdapter = GoodsSaleOrderAdapter()
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun loadPriceInfo() {
        // The reopening flag is read at request time from the shared SessionManager cart.
        val goodsSaleInfo = ServiceLocator.getServiceG().getProductCost(
            request.batchId,
            request.buyerUid,
            request.productId,
            request.unitKey,
            SessionManager.getInstance().shoppingCart.isOrderReopening,
        )
        goodsSaleInfo.enqueue(object : BaseCallback<SupplierOrderDetail>(true, this) {
            override fun onResponseResult(call: CallHolder?, result: SupplierOrderDetail) {
                binding.tvGoodsName.text = result.productName
                // The pack weight goes through nonNullDecimal before it is turned into text for
                // the tag.
                InventoryTextUtils.bindTagStatusEnabled(
                    requireContext(),
                    binding.tagView,
                    result.packKind,
                    BigDecimalUtils.nonNullDecimal(result.packWeight).toString(),
                    false,
                )
                val tvBatchInfo = binding.tvBatchInfo
                // A supplier name is followed by its formatted car number, with a null carNo
                // passed as 0; without a supplier name the batch line is hidden entirely.
                if (!TextUtils.isEmpty(result.supplierName)) {
                    tvBatchInfo.text = result.supplierName + PrintOrderUtils.formatCarNoFromInt(
                        result.carNo ?: 0
                    )
                } else {
                    ViewUtils.hide(tvBatchInfo)
                }
                // A null last price shows "--"; otherwise the price text is joined to a unit label
                // built from the sale type, the number unit name and the current weight unit.
                binding.tvBuyerPreviousPrice.text = if (result.lastUnitPrice == null) {
                    "--"
                } else
                    BigDecimalUtils.nonNullDecimal(result.lastUnitPrice)
                        .toString() + GoodsConverter.priceUnitLabel(
                        result.goodsSaleType,
                        result.numberUnitName,
                        WeightUnitUtils.getWeightUnit(),
                    )
                // Both the cost price and its unit name are needed; for example, price 12.5 with
                // unit name U gives "12.5元/U", and a missing part gives "--".
                binding.tvGoodsCostPrice.text = if (result.costUnitPrice == null || TextUtils.isEmpty(
                        result.costUnitName
                    )
                ) {
                    "--"
                } else
                    BigDecimalUtils.nonNullDecimal(result.costUnitPrice)
                        .toString() + "元/" + result.costUnitName

                // unitMode is set before setList, so the rows bind with this response's pack kind.
                orderAdapter.unitMode = result.packKind
                val orderList = result.orderList
                if (orderList != null) {
                    orderAdapter.setList(orderList)
                    // The summary footer is added only for a non-empty list; a null list leaves
                    // the adapter as it was.
                    if (orderList.isNotEmpty()) {
                        val footerView =
                            GoodsSalePriceBottomCountSumBinding.inflate(
                                LayoutInflater.from(
                                    context
                                )
                            )
                                .root
                        orderAdapter.addFooterView(footerView)
                    }
                }
                // Reached with empty data when orderList is null or empty; the empty-state layout
                // then shows a fixed message.
                if (orderAdapter.data.isEmpty()) {
                    binding.layoutEmpty.tvEmptyMsg.text = "暂无记录"
                    ViewUtils.show(binding.layoutEmpty.root)
                }
            }

            // After the base failure handling, the dialog closes, since it has nothing to display.
            override fun onNetworkFail(code: String?, message: String?) {
                super.onNetworkFail(code, message)
                dismissAllowingStateLoss()
            }

            // Ends the loading started in onViewCreated.
            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener { clickedView: View ->
            onCloseClick(
                clickedView
            )
        }
        binding.listOrder.layoutManager = LinearLayoutManager(context)
        binding.listOrder.adapter = orderAdapter
        // The cost section needs both the permission check and a cart that is not reopening an
        // order; if either fails, it is GONE.
        var hasCostInfoPermission =
            PermissionManager.getInstanceOrNull().hasCode02013003() && !SessionManager.getInstance().shoppingCart.isOrderReopening
        binding.costGroup.visibility = if (hasCostInfoPermission) View.VISIBLE else View.GONE
        // Loading is shown before the request is queued and hidden in onResponseNoStatus.
        showLoading()
        loadPriceInfo()
        // This title is a fixed label that does not depend on the response; it is set after the
        // request is queued, which is fine because the callback runs later.
        binding.tvGoodsCostPriceTitle.text = "最新采购单价"
    }
}
