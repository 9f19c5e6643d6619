/*
 * Shows a full-screen dialog with the details of one CashierOrder4 record. onViewCreated builds
 * label/value rows for a basic-info list, shows a horizontal image strip when the record has
 * images, and for types 2 and 6 fills a second list with basket or goods rows. The title and
 * several row labels are built from the type name returned by
 * OrderPrintUtils.getExpenseOrIncomeType. Tapping an image sends a local broadcast with the whole
 * image list and the tapped position. Delete hands the record to the caller's callback, and close
 * dismisses the dialog.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.view.widget.ImageDisplayAdapter
import com.cydatra.cxm.caixm.databinding.SpendDetailDialogBinding
import com.cydatra.cxm.caixm.databinding.TransferGoodsEmptyFooterBinding
import com.cydatra.cxm.caixm.databinding.TransferGoodsHeaderBinding
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder4
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.PurchaseGoodsItem
import com.cydatra.cxm.caixm.supercashier.view.SpaceItemDecoration
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.isGreater
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import app.util2.DateUtils
import app.util2.setHorizontalLinearLayoutManager
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

class SpendDetailDialog(
    val expendItem: CashierOrder4, val onDeleteCallBack: (CashierOrder4) -> Unit,
) : FullDialogFragment<SpendDetailDialogBinding>() {
    /**
     * dismissAllowingStateLoss lets the close button work even after the host's state has been
     * saved.
     */
    fun onCloseClick(view: View) = dismissAllowingStateLoss()

    /**
     * The dialog does not dismiss itself here; the callback gets the same record passed to the
     * constructor and decides what happens next.
     */
    fun onDeleteClick(view: View) {
        onDeleteCallBack.invoke(expendItem)
    }

    /**
     * 列表项点击事件
     */
    fun onImageItemClick(
        remarkImageList: List<String>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int,
    ) {
        // The adapter and view arguments are ignored; only the position and the full list are sent
        // on.
        broadcastImageList(position, remarkImageList)
    }

    /**
     * 展示baskList
     */
    private fun showBasketList() {
        binding.tableTitleText.setText("收筐明细")
        // A null basket list becomes an empty one, so the adapter always gets a list.
        val basketList = expendItem.basketList ?: ArrayList()
        val adapter = BasketListAdapter(basketList.toMutableList())

        binding.subList.layoutManager = LinearLayoutManager(requireContext())
        binding.subList.setAdapter(adapter)
    }

    /**
     * 展示转账批发明细
     */
    private fun showTransferList() {
        binding.tableTitleText.setText("货品明细")
        val list = expendItem.batchItemList ?: ArrayList()
        val adapter: BaseQuickAdapter<PurchaseGoodsItem, BaseViewHolder> = TransferListAdapter(list.toMutableList())
        binding.subList.layoutManager = LinearLayoutManager(requireContext())
        val headerView = TransferGoodsHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        // The header is always added, so it shows even when there are no goods rows.
        adapter.addHeaderView(headerView.root)
        binding.subList.setAdapter(adapter)
        // adapter.data holds only the goods items, not the header, so the empty footer appears
        // exactly when there are no goods.
        if (adapter.data.isEmpty()) {
            val footerView = TransferGoodsEmptyFooterBinding.inflate(LayoutInflater.from(context), null, false)
            adapter.addFooterView(footerView.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val typeName = OrderPrintUtils.getExpenseOrIncomeType(expendItem.type)
        binding.titleText.setText("${typeName}详情")
        binding.closeIcon.setOnClickListener { onCloseClick(it) }
        binding.deleteContainer.setOnClickListener { onDeleteClick(it) }
        val infoItems = ArrayList<Pair<String, String?>>()

        // Rows appear in the order they are added, and optional rows are left out instead of being
        // shown blank.
        infoItems += Pair("${typeName}类别", expendItem.desc)
        infoItems += Pair("${typeName}金额", expendItem.amount.nonNullDecimal().toString())

        // A discount of zero adds no row; only an amount above zero is listed.
        if (expendItem.discountAmount.isGreater(BigDecimal.ZERO)) {
            infoItems += Pair("优惠", expendItem.discountAmount.nonNullDecimal().toString())
        }

        // Payment method descriptions are joined with single spaces, so two methods A and B show
        // as "A B".
        infoItems += Pair("支付方式", expendItem.payTypeList.joinToString(separator = " ") { it.payTypeDesc })

        // Date takes createTime as epoch milliseconds.
        infoItems += Pair("${typeName}时间", DateUtils.formatDate(Date(expendItem.createTime)))

        val carNoStr = expendItem.carNoStr

        // The supplier gets its own row only when there is no batch number. Otherwise it is merged
        // into the batch row below, so it never appears twice. For example, supplier X with batch
        // 7 gives the single value "X 7".
        if (!TextUtils.isEmpty(expendItem.supplierName) && TextUtils.isEmpty(carNoStr)) {
            infoItems += Pair("货主", expendItem.supplierName)
        }

        if (!TextUtils.isEmpty(expendItem.buyerName)) {
            infoItems += Pair("买家姓名", expendItem.buyerName)
        }

        if (!TextUtils.isEmpty(carNoStr)) {
            infoItems += Pair("关联批次", "${expendItem.supplierName} ${carNoStr}")
        }

        infoItems += Pair("操作人", expendItem.createName)

        val imageList = expendItem.imgs ?: ArrayList<String>()

        val filesShow = imageList.isNotEmpty()


        if (!TextUtils.isEmpty(expendItem.remark)) {
            infoItems += Pair("备注", expendItem.remark ?: "")
        }

        binding.basicInfoList.layoutManager = LinearLayoutManager(requireContext())
        binding.basicInfoList.adapter = BasicInfoAdapter(infoItems)

        // The image strip is hidden rather than left empty when the record has no images.
        binding.filesList.setVisibility(if (filesShow) View.VISIBLE else View.GONE)
        if (filesShow) {
            val filesAdapter = ImageDisplayAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    onImageItemClick(imageList, adapter, view, position)
                }
            }
            // The adapter gets its own copy of the image list.
            val attaches = ArrayList<String>()
            attaches.addAll(imageList)
            filesAdapter.setList(attaches)
            binding.filesList.setHorizontalLinearLayoutManager()
            binding.filesList.addItemDecoration(
                SpaceItemDecoration(
                    0, requireContext().resources.getDimension(R.dimen.common_length_size_8).toInt(),
                    0, 0
                )
            )
            binding.filesList.adapter = filesAdapter
        }

        // Type 2 shows baskets and type 6 shows goods; any other type leaves subList without an
        // adapter.
        if (expendItem.type == 2) {
            showBasketList()
        } else if (expendItem.type == 6) {
            showTransferList()
        }
        // The bottom layout, which holds the delete control, is hidden only for type 6.
        binding.bottomLayout.setVisibility(if (6 != expendItem.type) View.VISIBLE else View.GONE)

    }

    /**
     * 图片列表广播
     */
    private fun broadcastImageList(position: Int, list: List<String>) {
        val manager = LocalBroadcastManager.getInstance(requireContext())
        // The receiver must register for this exact action string, or the tap does nothing.
        val intent = Intent("com.cydatra.cxm.app.system.detail.imagelist")
        intent.putExtras(
            bundleOf(
                "BUNDLE_IMAGE_LIST" to list.toTypedArray(),
                "BUNDLE_IMAGE_LIST_POSTION" to position
            )
        )
        // LocalBroadcastManager delivers only to receivers registered inside this app process.
        manager.sendBroadcast(intent)
    }
}
