/*
 * Shows a centred, fixed-size dialog listing one basket-setting row per packing variant of a
 * product, in a two-column grid. Rows are built at once from the passed editors, and each row's
 * basket choices are filled in after the basket list is fetched from the server. On a network
 * failure an error dialog lets the user retry the fetch, and on other server errors the dialog
 * closes. Leaving by the back area or the submit button strips the choice lists, posts a copy of
 * the rows as a GoodsListState event, and closes the dialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.productmgmt.setting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ServiceLocator
import app.event.GoodsListState
import app.model2.BasketBean
import app.product.pack.PackBasketItem
import app.product.pack.PackItemEditor
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogBasketSettingBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.GoodsBasketSettingAdapter
import com.cydatra.cxm.caixm.utils.DecimalUtils2
import com.cydatra.cxm.caixm.utils.DeepCopyUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GoodsConverter
import pro.cn.com.common.widget.form.DashedLineDrawable
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.recyclerview.GridItemDecoration
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.math.BigDecimal

class BasketSettingDialog(
    private val goodsName: String,
    private val goodsList: List<PackItemEditor>
) : BaseFragmentDialog<DialogBasketSettingBinding>() {

    /**
     * The adapter's list is what submit and reloadData read and change, not the data field.
     */
    private val adapter = GoodsBasketSettingAdapter()

    override fun onStart() {
        super.onStart()

        dialog?.let { dialog ->
            dialog.window?.let {
                it.attributes.gravity = Gravity.CENTER

                // Both sizes come from dimension resources, and a dim amount of zero leaves the
                // screen behind the dialog undarkened.
                it.attributes.width = resources.getDimension(R.dimen.common_length_size_1000).toInt()
                it.attributes.height = resources.getDimension(R.dimen.common_length_size_668)
                    .toInt()

                //去掉dialog默认的padding
                it.setBackgroundDrawable(ColorDrawable(0))
                //设置背景变暗程度
                it.setDimAmount(0.0f)
            }
        }

        // Taps outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Set in initViews, so reading it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: MutableList<PackBasketItem>

    /**
     * Builds one row per editor, in list order. The row name is goodsName alone when classTypeName
     * is empty, otherwise both joined by a dash, for example "Cabbage" and "Large" give
     * "Cabbage-Large". A missing basket type becomes 0 and a missing name becomes "不押筐". Each
     * choice list starts empty until reloadData fills it.
     */
    private fun createItems(): MutableList<PackBasketItem> {
        val list = arrayListOf<PackBasketItem>()
        for (goodsInventory in goodsList) {
            val type = if (TextUtils.isEmpty(goodsInventory.classTypeName)) {
                goodsName
            } else {
                "$goodsName-${goodsInventory.classTypeName}"
            }
            val item = PackBasketItem(
                id = goodsInventory.uuid,
                productName = type,
                packKind = goodsInventory.classTypePackKind,
                packWeight = DecimalUtils2.parseBigDecimal(goodsInventory.avgWeight),
                basketType = goodsInventory.basketType ?: 0,
                basketName = goodsInventory.basketName ?: "不押筐",
                basketUnitPrice = DecimalUtils2.parseBigDecimal(goodsInventory.basketPrice),
                selectList = arrayListOf()
            )

            list.add(item)
        }
        return list
    }

    private fun initViews() {
        // Back and submit both run submit, so leaving this way always publishes the current rows.
        binding.layoutBack.setOnClickListener {
            submit()
        }

        binding.tvSubmit.setOnClickListener {
            submit()
        }

        data = createItems()
        // Two columns, matching the column count of 2 given to the divider decoration.
        binding.goodsList.layoutManager = GridLayoutManager(context, 2)
        binding.goodsList.addItemDecoration(
            GridItemDecoration(
                requireContext(), 0,
                resources.getDimension(R.dimen.common_length_size_64).toInt(),
                2,
                DashedLineDrawable().run {
                    setLineType(true)
                    setDashGap(resources.getDimension(R.dimen.common_length_size_4))
                    setDashWidth(resources.getDimension(R.dimen.common_length_size_2))
                    setLineWidth(resources.getDimension(R.dimen.common_length_size_1))
                    setLineColor(Color.parseColor("#E7E7E7"))
                    this
                })
        )
        // Rows appear at once with empty choice lists, then the loading indicator covers the
        // basket fetch.
        adapter.setList(data)
        binding.goodsList.adapter = adapter

        showLoading()
        reloadData()
    }

    /**
     * Clearing every choice list before copying keeps the fetched basket catalogue out of the
     * posted event.
     */
    private fun submit() {
        hideKeyboard()
        val list = adapter.data
        list.forEach { item ->
            item.selectList.clear()
        }

        EventBusHelper.getInstance().post(GoodsListState(DeepCopyUtils.deepCopy(list)))
        // dismissAllowingStateLoss closes the dialog even if the fragment state has already been
        // saved.
        dismissAllowingStateLoss()
    }

    /**
     * Called from initViews and again from the retry listener after a network failure.
     */
    fun reloadData() {
        ServiceLocator.getBasketApi().listBasket(false)
            .enqueue(object : ListCallback<BasketBean>(true, this) {
                override fun onListResult(call: CallHolder?, result: List<BasketBean>) {
                    val data = adapter.data
                    // Each row gets the whole basket list as its choices. Clearing first stops a
                    // retry from adding duplicates: 3 rows and 4 baskets give 4 choices per row on
                    // every call.
                    data.forEach { item ->
                        item.selectList.clear()
                        result.forEach { s ->
                            val label = GoodsConverter.buildBasketLabel(
                                s.basketType,
                                s.basketName,
                                s.basketUnitPrice ?: BigDecimal.ZERO
                            )
                            item.selectList.add(
                                DropEntityItem(
                                    label, s
                                )
                            )
                        }
                    }
                    adapter.setList(data)
                }

                override fun handException(errorCode: String?, errorMessage: String?) {
                    super.handException(errorCode, errorMessage)
                    // After the base error handling, any server error closes the dialog, dropping
                    // unsubmitted rows.
                    dismissAllowingStateLoss()
                }

                override fun onNetworkFail(errorCode: String?, errorMessage: String?) {
                    // The error dialog has an empty title, and its confirm button re-runs the
                    // fetch.
                    showErrorDialog("", "网络不稳定，请重试", ConfirmClickListener(this@BasketSettingDialog))
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }
            })
    }

    // Retries loading the basket list after a network failure
    private class ConfirmClickListener(private val dialog: BasketSettingDialog) :
        OnSweetClickListener {
        override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
            dialog.showLoading()
            // Same order as initViews: the indicator is shown first, then the fetch starts.
            dialog.reloadData()
        }
    }

}
