/*
 * Shows one product's details in a full-screen dialog and lets the user enable or disable the
 * product or its single level rows, delete it, or open the copy and modify editors. onViewCreated
 * sizes the form, wires the list adapter and starts loadProductDetail. That load renders the
 * header, fills the list and stores the result in productDetail. The bottom actions read
 * productDetail, so they work only after a successful load; otherwise they toast and close. Status
 * changes post a refresh event chosen by actionType and then reload. Copy and modify fetch the
 * product again and pass a deep copy to CreateProductDialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.bean.H5RequestEntity
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.databinding.DialogProductDetailsBinding
import com.cydatra.cxm.caixm.databinding.ProductDetailBottomLoadMoreBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.ProductDetailsListAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import com.cydatra.cxm.caixm.utils.setPermissionVisibility
import app.api.ServiceLocator
import app.event.BatchChangedEvent
import app.event.CategoryListRefreshEvent
import app.goods2.initGoodsStat
import app.ui.ClickThrottle
import app.model2.ProductDetailInfo
import app.model2.UpdateProductBean4MultipleClass
import app.util2.StringUtils
import app.util2.ToastUtil
import app.util2.hide
import app.util2.show
import java.text.MessageFormat
import java.util.Date

class ProductDetailsDialog(
    private val productId: Long, val actionType: Int, private val existLevelOnly: Boolean
) : FullDialogFragment<DialogProductDetailsBinding>() {

    val createTime = Date()
    var bottomLoadMoreBinding: ProductDetailBottomLoadMoreBinding? = null
    /**
     * Null until loadProductDetail gets a non-empty product list; toggleProductStatus,
     * deleteProduct and openH5Page all check it before acting.
     */
    var productDetail: ProductDetailInfo? = null
    val listAdapter = ProductDetailsListAdapter()
    var dirty: Boolean = false

    // The id only when the detail is requested with existLevel, otherwise null
    val existLevelProductId: Long?
        get() = if (existLevelOnly) productId else null

    // The id only when the detail is requested without existLevel, otherwise null
    val singleProductId: Long?
        get() = if (existLevelOnly) null else productId

    override fun shouldAdjustHeight() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The form is fixed at 86% of the screen height, for example 1720 px on a 2000 px screen.
        binding.formContainer.layoutParams = binding.formContainer.layoutParams.apply {
            height = (PrinterUtils.getScreenHeight(binding.formContainer.context)* 0.86).toInt()
        }

        binding.imgCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.goodsList.layoutManager = LinearLayoutManager(context)
        binding.goodsList.adapter = listAdapter
        // Only the tvDisable child reacts, and fast repeat clicks are dropped. When the list
        // shares stock (disableMode) the main-stock row is refused. Otherwise the row flips:
        // status 1 becomes 0, and any other value becomes 1.
        listAdapter.setOnItemChildClickListener { _, view, position: Int ->
            if (view.id == R.id.tvDisable) {
                if (ClickThrottle.isFastClick()) return@setOnItemChildClickListener
                val item = listAdapter.getItem(position)
                if (listAdapter.disableMode && item.mainStock) {
                    showToast("共用库存货品的主等级不可单独启用、停用")
                } else {
                    changeProductStatus(
                        item.productId,
                        if (item.productStatus == 1) 0 else 1
                    )
                }
            }

        }

        // The loading indicator stays up until the request's onResponseNoStatus or a failure
        // handler dismisses it.
        showLoading()

        loadProductDetail()

        bindClickListeners()
    }

    // 绑定点击事件
    private fun bindClickListeners() {
        binding.disableText.setOnClickListener {
            toggleProductStatus(0)
        }
        binding.enableText.setOnClickListener {
            toggleProductStatus(1) }
        binding.deleteText.setOnClickListener {
            deleteProduct()
        }
        // Copy and modify are shown or hidden by these permission codes; their click listeners are
        // set either way.
        binding.copyText.setPermissionVisibility("02.005.002")
        binding.copyText.setOnClickListener {
            copyProduct()
        }
        binding.modifyProduct.setPermissionVisibility("02.005.004")
        binding.modifyProduct.setOnClickListener {
            modifyProduct() }
    }


    /**
     * Fetches a fresh detail instead of using productDetail. It clears productId on the deep copy,
     * and sets every row enabled with sellFlag 0, so the editor gets a new unsold product. The
     * editor opens before this dialog closes.
     */
    fun copyProduct() {
        requestProductDetail { rlt ->
            val productDetail = GsonUtils.deepCopy(rlt)
            productDetail.productId = null
            productDetail.productVOList.forEach {
                it.productStatus = 1
                it.sellFlag = 0
            }
            CreateProductDialog(productDetail).showInActivity(requireActivity())
            dismissAllowingStateLoss()
        }
    }

    /**
     * Same as copyProduct but keeps the ids and passes 2 to CreateProductDialog.
     */
    fun modifyProduct() {
        requestProductDetail { rlt ->
            CreateProductDialog(GsonUtils.deepCopy(rlt), 2).showInActivity(requireActivity())
            dismissAllowingStateLoss()
        }

    }


    /**
     * Row-level change: exLevel is false and dismiss is false, so the detail reloads after
     * success.
     */
    private fun changeProductStatus(productId: Long, productStatus: Int) {
        requestChangeStatus(productId, false, productStatus, false)
    }

    /**
     * Product-level change using the stored id and existLevel flag; 0 disables and 1 enables. It
     * throws if a loaded detail has a null productId.
     */
    fun toggleProductStatus(productStatus: Int) {
        productDetail.let {
            if (it == null) {
                showToast("请重新打开后再试")
                dismissAllowingStateLoss()
                return
            }
            requestChangeStatus(it.productId!!, it.existLevel, productStatus,false)
        }
    }


    /**
     * On success, actionType 0 or 2 posts CategoryListRefreshEvent, 1 posts BatchChangedEvent, and
     * any other value posts nothing. The toast reads enable only for status 1. With dismiss false,
     * loading is shown again and the detail is reloaded so the buttons and list match the server.
     */
    fun requestChangeStatus(id: Long, exLevel: Boolean, productStatus: Int, dismiss: Boolean) {
        showLoading()
        ServiceLocator.getProductService().updateProductStatus(UpdateProductBean4MultipleClass(id, exLevel, productStatus)).enqueue(object : BaseCallback<ComposeStabilityMarker>(true,this@ProductDetailsDialog) {
            override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                when(actionType){
                    0,2->EventBusHelper.getInstance().post(CategoryListRefreshEvent())
                    1->EventBusHelper.getInstance().post(BatchChangedEvent())
                }
                ToastUtil.showShort(if (productStatus == 1) "启用成功" else "停用成功")
                if (dismiss) dismissAllowingStateLoss()
                else {
                    showLoading()
                    loadProductDetail()
                }
            }

            override fun handException(code: String, message: String) {
                super.handException(code, message)
            }

            override fun onNetworkFail(call: CallHolder, throwable: Throwable) {
                super.onNetworkFail(call, throwable)
            }

            // Hides loading after any response, success or not.
            override fun onResponseNoStatus() = dismissLoading()
        })
    }

    /**
     * Runs the same request as loadProductDetail but neither renders nor stores the result; it
     * shows no loading of its own and only hands the result to b.
     */
    fun requestProductDetail(b: (productDetail: ProductDetailInfo) -> Unit) {
        ServiceLocator.getProductService().getProductView(productId, existLevelOnly).enqueue(object : BaseCallback<ProductDetailInfo>(true,this@ProductDetailsDialog) {
            override fun onResponseResult(call: CallHolder, result: ProductDetailInfo) {
                b.invoke(result)
            }

            override fun onResponseNoStatus() = dismissLoading()
        })
    }

    fun deleteProduct() {
        if (productDetail == null) {
            showToast("请重新打开后再试")
            dismissAllowingStateLoss()
            return
        }
        // Deletion is refused if any row has sellFlag 2; renderProductDetail greys the delete
        // button on the same test.
        productDetail?.let {
            val sellIndex = it.productVOList.indexOfFirst { productVO -> productVO.sellFlag == 2 }
            if (sellIndex != -1) {
                showMessage2("该货品已售卖，无法删除")
            } else {
                requestDeleteProduct(it.productId!!, it.existLevel)
            }
        }


    }

    /**
     * Shows no loading; on success it refreshes the category list and closes the dialog.
     */
    fun requestDeleteProduct(id: Long, existLevel: Boolean) {
        ServiceLocator.getProductService().deleteProduct(id, existLevel).enqueue(object : BaseCallback<ComposeStabilityMarker>(true,this@ProductDetailsDialog) {
            override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
                EventBusHelper.getInstance().post(CategoryListRefreshEvent())
                ToastUtil.showShort("删除成功")
                dismissAllowingStateLoss()
            }
        })
    }

    private fun renderProductDetail(product: ProductDetailInfo) {
        // Reading productVOList[0] below relies on loadProductDetail rejecting an empty list
        // before calling this.
        binding.productName.text = StringUtils.wrapLines(product.productName, 30)
        binding.categoryInfo.text =
            Html.fromHtml(MessageFormat.format("<font color=\"#5E5E5E\">{0}</font>&nbsp;&nbsp;&nbsp;<font color=\"#181818\">{1}</font>", "货品分类", product.productVOList[0].categoryName))
        // Stock sharing is shown only for multi-level products.
        binding.stockInfo.isVisible = product.existLevel
        binding.stockInfo.text =
            Html.fromHtml(MessageFormat.format("<font color=\"#5E5E5E\">{0}</font>&nbsp;&nbsp;&nbsp;<font color=\"#181818\">{1}</font>", "库存管理", if (product.uniteStock) "共用" else "不共用"))
        binding.tagView.show()
        binding.ivStatus.isVisible = product.productStatus == 0
        // Multi-level products get a generic multi-level tag and no basket tag. Single products
        // get a tag from the first row's pack kind and weight. Their basket tag is hidden when
        // basketType is 0.
        if (product.existLevel) {
            binding.tagBasket.hide()
            InventoryTextUtils.setMultiLevelTag(binding.tagView)
        } else {
            binding.tagBasket.show()
            InventoryTextUtils.bindTagStatus(
                context,
                binding.tagView,
                product.productVOList[0].packKind,
                product.productVOList[0].packWeight.nonNullDecimal().toString()
            )
            if (product.productVOList[0].basketType == 0) {
                binding.tagBasket.visibility = View.GONE
            } else {
                binding.tagBasket.text = product.productVOList[0].basketName
                binding.tagBasket.visibility = View.VISIBLE
            }
            InventoryTextUtils.setTagSelected(false, binding.tagBasket)
        }
        // Exactly one of disable and enable is visible: a disabled product (status 0) offers
        // enable, and any other status offers disable.
        if (product.productStatus == 0) {
            binding.disableText.hide()
            binding.enableText.show()
        } else {
            binding.disableText.show()
            binding.enableText.hide()
        }
        // Any sold row (sellFlag 2) gives the delete button grey border, text and background;
        // otherwise it gets a red border and text on white.
        val i = product.productVOList.indexOfFirst { it.sellFlag == 2 }
        if (i != -1) {
            binding.deleteText.applyBorderColor(Color.parseColor("#E7E7E7"))
            binding.deleteText.setTextColor(Color.parseColor("#A6A6A6"))
            binding.deleteText.setBackgroundColor(Color.parseColor("#F5F5F5"))
        } else {
            val color = Color.parseColor("#F21717")
            binding.deleteText.applyBorderColor(color)
            binding.deleteText.setTextColor(color)
            binding.deleteText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    /**
     * Does nothing until a detail is loaded. The sale type is appended with "&", so h5Url is
     * expected to already carry a query, for example "page?a=1" becomes
     * "page?a=1&goodsSaleType=3". Extras are merged after the entity, so an extra with key
     * "H5RequestEntity" replaces it.
     */
    fun openH5Page(
        h5Title: String, h5Url: String, extras: Bundle?
    ) {
        if (productDetail == null) return
        val goodsSaleType = productDetail!!.saleType
        val bundle = h5Url + "&goodsSaleType=" + goodsSaleType
        val urlInfo = bundleOf("H5RequestEntity" to H5RequestEntity(h5Title, bundle))
        if (extras != null) urlInfo.putAll(extras)
        navigateTo(R.id.action_mainFragment_to_quickWebViewFragment, urlInfo)
        //埋点
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["name"] = h5Title
        params["resource"] = "货品"
        val baseBean: AnalyticsEvent = AnalyticsEvent("REPORT", params)
        ServiceLocator.getApiService().recordBuriedPointLog(baseBean).enqueue(object : BaseCallback<ComposeStabilityMarker>(true, this) {
            override fun onResponseResult(call: CallHolder, result: ComposeStabilityMarker) {
            }
        })

        dismissAllowingStateLoss()
    }

    /**
     * An empty product list counts as not found, and the dialog closes. A business error also
     * closes it. A network failure offers a retry dialog that shows loading and calls this method
     * again.
     */
    private fun loadProductDetail() {
        ServiceLocator.getProductService().getProductView(productId, existLevelOnly).enqueue(object : BaseCallback<ProductDetailInfo>(true,this@ProductDetailsDialog) {
            override fun onResponseResult(call: CallHolder, result: ProductDetailInfo) {
                if (result.productVOList.isEmpty()) {
                    showToast("未找到货品信息")
                    dismissAllowingStateLoss()
                    return
                }

                renderProductDetail(result)
                binding.layoutBottom.show()
                // Rows can be edited only for multi-level products, and shared stock turns on the
                // main-row protection in the click handler.
                listAdapter.editable = result.existLevel
                listAdapter.disableMode = result.uniteStock
                listAdapter.setList(result.productVOList)
                // Stored last, after rendering, so the bottom actions only see a detail that is
                // already on screen.
                productDetail = result
                initGoodsStat()
            }

            override fun handException(code: String, message: String) {
                super.handException(code, message)
                dismissAllowingStateLoss()
            }

            override fun onNetworkFail(call: CallHolder, throwable: Throwable) {
                dismissLoading()
                showErrorDialog("", "网络不稳定，请重试") {
                    showLoading()
                    loadProductDetail()
                }
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }


}
