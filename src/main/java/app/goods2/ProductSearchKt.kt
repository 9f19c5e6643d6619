/*
 * Extension functions on CreateProductDialog for finding an existing product by name and choosing
 * it instead of creating a new one. searchProducts fills the recommendation panel the user picks
 * from. chooseProduct then either sends a status update for a product whose productStatus is 0 or,
 * for any other product, checks it against mSelectedProductIdList. Each successful path posts a
 * ProductQuery on the event bus and dismisses the dialog.
 */
package app.goods2

import android.view.View
import app.api.ServiceLocator
import app.event.ProductQuery
import app.model2.UpdateProductBean4MultipleClass
import app.product.pack.CategoryProductItem
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.EventBusHelper

internal fun CreateProductDialog.searchProducts(queryProductName: String) {
    // The search is limited by name and the dialog's saleType, with the other filters passed as
    // null.
    ServiceLocator.getServiceS().getProductManageListWithClass(null, saleType, null, queryProductName)
        .enqueue(object : ListCallback<CategoryProductItem>(true, this) {
            override fun onListResult(call: CallHolder, result: List<CategoryProductItem>) {
                // An empty result only hides the panel, and the adapter keeps its previous list.
                if (result.isNotEmpty()) {
                    recommendAdapter.setList(result)
                    binding.recommendLl.visibility = View.VISIBLE
                } else {
                    binding.recommendLl.visibility = View.GONE
                }
            }

            // The loading indicator is also dismissed when a response carries no status.
            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
}

/**
 * A product with productStatus 0 gets a status update with value 1 before it is handed back. The
 * ProductQuery post and the dismissal happen only in the success callback, so the dialog stays
 * open until the update returns.
 */
internal fun CreateProductDialog.chooseProduct(selectedProduct: CategoryProductItem) {
    if (0 == selectedProduct.productStatus) {
        // Stock is checked by head id when the product shares unified stock
        if ((selectedProduct.headId ?: 0L) > 0L && true == selectedProduct.uniteStock) {
            ServiceLocator.getServiceS()
                .updateProductStatus(UpdateProductBean4MultipleClass(selectedProduct.headId!!, true, 1))
                .enqueue(object : BaseCallback<ComposeStabilityMarker>(false, this) {
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                        EventBusHelper.getInstance().post(
                            ProductQuery(
                                selectedProduct.headId,
                                selectedProduct.uniteStock,
                                selectedProduct.categoryId,
                                mutableListOf(selectedProduct.productId),
                            ),
                        )
                        dismissAllowingStateLoss()
                    }
                })
        } else {
            ServiceLocator.getServiceS()
                .updateProductStatus(UpdateProductBean4MultipleClass(selectedProduct.productId, false, 1))
                .enqueue(object : BaseCallback<ComposeStabilityMarker>(false, this) {
                    override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                        EventBusHelper.getInstance().post(
                            ProductQuery(
                                selectedProduct.headId,
                                selectedProduct.uniteStock,
                                selectedProduct.categoryId,
                                mutableListOf(selectedProduct.productId),
                            ),
                        )
                        dismissAllowingStateLoss()
                    }
                })
        }
        return
    }
    // Any other product is rejected when its id is already in mSelectedProductIdList, and the
    // dialog stays open.
    if (mSelectedProductIdList.contains(selectedProduct.productId)) {
        showToast("选中货品已在批次中")
        return
    }
    // No request is made on this path: the query is posted and the dialog closes at once.
    EventBusHelper.getInstance().post(ProductQuery(selectedProduct.headId, selectedProduct.uniteStock, selectedProduct.categoryId, mutableListOf(selectedProduct.productId)))
    dismissAllowingStateLoss()
}
