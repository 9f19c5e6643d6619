/*
 * Dialog for choosing a basket for each product class of one product. buildItems turns goodsList
 * into BasketItem rows shown in a two-column grid. loadBaskets then fetches the basket options and
 * copies them into every row's selectList as dropdown entries. Either of two buttons calls
 * submitBaskets, which empties the option lists, posts a deep copy of the rows in a
 * BasketSelectEvent and dismisses. A network failure offers a retry, while a server error closes
 * the dialog.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiClient
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.network.NetworkCallback
import com.cydatra.cxm.caixm.base.network.NetworkResponse
import com.cydatra.cxm.caixm.databinding.DialogBasketSettingBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt.GoodsBasketSettingAdapter
import com.cydatra.cxm.caixm.utils.BasketOptionUtils
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.ListDeepCopyUtils
import event.BasketSelectEvent
import goodsmodel.BasketItem
import goodsmodel.ProductClassItem
import model.BasketOption
import pro.cn.com.common.widget.form.DashedLineDrawable
import pro.cn.com.common.widget.form.bean.DropEntityItem
import pro.cn.com.common.widget.recyclerview.GridItemDecoration
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import java.math.BigDecimal

/**
 * goodsName prefixes every row name, and goodsList gives one row per entry.
 */
class BasketSettingDialog(
    private val goodsName: String,
    private val goodsList: List<ProductClassItem>
) : BaseFragmentDialog<DialogBasketSettingBinding>() {

    private val adapter: GoodsBasketSettingAdapter = GoodsBasketSettingAdapter()
    /**
     * Assigned in initViews; as a lateinit, reading it before then throws.
     */
    private lateinit var data: List<BasketItem>

    /**
     * The name is goodsName alone when classTypeName is empty, otherwise for example "Pear" + "-"
     * + "Large" = "Pear-Large". A null basketType becomes 0 and a null basketName becomes "不押筐".
     * selectList starts empty until loadBaskets fills it.
     */
    private fun buildItems(): MutableList<BasketItem> {
        val list = mutableListOf<BasketItem>()
        for (good in goodsList) {
            val name = if (TextUtils.isEmpty(good.classTypeName)) {
                goodsName
            } else {
                goodsName + "-" + good.classTypeName
            }
            val basketItem = BasketItem(
                good.uuid,
                name,
                good.classTypePackKind,
                BigDecimalUtils.parseBigDecimal(good.avgWeight),
                (good.basketType ?: 0),
                good.basketName ?: "不押筐",
                BigDecimalUtils.parseBigDecimal(good.basketPrice),
                mutableListOf()
            )
            list.add(basketItem)
        }
        return list
    }

    private fun initViews() {
        // d and f both submit the current rows, and this dialog has no separate cancel action.
        binding.d.setOnClickListener {
            submitBaskets()
        }

        binding.f.setOnClickListener {
            submitBaskets()
        }
        data = buildItems()
        binding.b.layoutManager = GridLayoutManager(context, 2)
        // Two-column grid with dashed dividers sized from dimens.
        binding.b.addItemDecoration(
            GridItemDecoration(
                requireContext(), 0, resources.getDimension(R.dimen.common_length_size_64)
                    .toInt(), 2,
                DashedLineDrawable().apply {
                    setLineType(true)
                    setDashGap(resources.getDimension(R.dimen.common_length_size_4))
                    setDashWidth(resources.getDimension(R.dimen.common_length_size_2))
                    setLineWidth(resources.getDimension(R.dimen.common_length_size_1))
                    setLineColor(Color.parseColor("#E7E7E7"))
                }
            )
        )
        adapter.setList(data)
        binding.b.adapter = adapter
        // The loading indicator stays up until the request ends. The retry alert also calls
        // loadBaskets again.
        showLoading()
        loadBaskets()
    }

    private fun submitBaskets() {
        hideKeyboard()
        // Options are cleared on the live rows before copying, so the posted copies carry no
        // dropdown entries.
        adapter.data.forEach { basketItem ->
            basketItem.selectList.clear()
        }
        // Deep copy, so receivers of the event get their own objects rather than this adapter's
        // rows.
        val items = ListDeepCopyUtils.deepCopy(adapter.data)
        EventBusHelper.getInstance().post(BasketSelectEvent(items))
        dismissAllowingStateLoss()
    }

    private fun loadBaskets() {
        ApiClient.getService().getBasketList(false).enqueue(object : NetworkCallback<BasketOption>(true, this) {
            override fun onSuccess(response: NetworkResponse?, result: MutableList<BasketOption>) {
                // Every row gets the same full option list; for example, 3 options and 4 rows give
                // 4 lists of 3 entries. Clearing first keeps a retried request from adding the
                // entries twice.
                adapter.data.forEach {
                    it.selectList.clear()
                    for (item in result) {
                        it.selectList.add(
                            DropEntityItem(
                                BasketOptionUtils.formatBasketName(
                                    item.basketType,
                                    item.basketName,
                                    item.basketUnitPrice ?: BigDecimal.ZERO
                                ), item
                            )
                        )
                    }
                }
                // Hands the same list back so the grid redraws with the new options.
                adapter.setList(adapter.data)
            }

            // Server-side errors close the dialog after the base handling runs.
            override fun handException(code: String?, msg: String?) {
                super.handException(code, msg)
                dismissAllowingStateLoss()
            }

            // A network failure keeps the dialog open and shows a retry alert, which shows loading
            // again and repeats loadBaskets.
            override fun onNetworkFail(code: String?, msg: String?) {
                showAlertDialog("", "网络不稳定，请重试", object : OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                        showLoading()
                        loadBaskets()
                    }
                })
            }

            override fun onResponseNoStatus() {
                hideLoading()
            }

        })
    }

    /**
     * Centers the window at a fixed size taken from dimens, with a transparent background and no
     * dimming. Touches outside do not cancel it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window = it.window
            if (null != window) {
                window.attributes.gravity = Gravity.CENTER
                window.attributes.width =
                    resources.getDimension(R.dimen.common_length_size_1000).toInt()
                window.attributes.height =
                    resources.getDimension(R.dimen.common_length_size_668).toInt()
                window.setBackgroundDrawable(ColorDrawable(0))
                window.setDimAmount(0f)
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews needs binding, so it runs only after the view exists.
        initViews()
    }
}
