/*
 * Shows the batch fees kept in the activity-scoped GoodsInventoryViewModel, with their summed
 * amount, and lets the user add, edit and delete fees, choose share suppliers and change the
 * cost-spreading mode. Adding and editing open CreateOrModifyBatchFeeDialog, whose callbacks write
 * results back into the view model list. The LiveData observer then reloads the adapter and the
 * total. Choosing share suppliers is split in two: selectShareSuppliers stores the row in
 * editingFee and opens SelectMultipleSupplierDialog with type 1, and the SupplierSelectionState
 * subscription later applies the result to that stored row.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.action.TargetHolder
import app.action.TypedHolder
import app.batch.BatchFeeItem
import app.batch.TypeSelectItem as SelectableItem
import app.datepicker.SelectableItem as PickerItem
import app.datepicker.PickerListener
import event.CapitationWayEvent
import app.event.SupplierSelectionState
import app.model2.SimpleSupplierBean
import app.util2.DialogUtils
import app.util2.setLinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.ModifySpendDialogLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.ModifyBatchFeeListAdapter
import com.cydatra.cxm.caixm.goodsinventory.retail.CreateOrModifyBatchFeeDialog
import com.cydatra.cxm.caixm.goodsinventory.retail.SelectMultipleSupplierDialog
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.GoodsInventoryViewModel
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.DeepCopyUtils
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import com.cydatra.cxm.caixm.utils.setPermissionVisibility
import java.math.BigDecimal
import kotlin.math.roundToInt
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener

/*
 * 批次费用管理弹窗。
 * 新建和编辑费用都复用 CreateOrModifyBatchFeeDialog。
 */
class BatchFeeManageDialog(private val canEdit: Boolean) :
    BaseFragmentDialog<ModifySpendDialogLayoutBinding>() {

    /**
     * Scoped to the activity, so the fee list is the same instance seen by any other component
     * that asks the same activity for this view model.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[GoodsInventoryViewModel::class.java]
    }

    /**
     * Row whose share suppliers are being chosen. It is set only by selectShareSuppliers and read
     * when the selection event arrives. It is not cleared afterwards, so a later type-1 event
     * would apply to the same row again.
     */
    private var editingFee: BatchFeeItem? = null

    private val adapter by lazy {
        ModifyBatchFeeListAdapter(canEdit).apply {
            // The position is used directly as an index into viewModel.getGoodsList(). This relies
            // on the adapter having been filled from that same list.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_delete -> confirmDeleteFee(position)
                    R.id.iv_edit -> editFee(position)
                    R.id.layoutShareSupplier -> {
                        // Changing share suppliers needs the same permission code as changing the
                        // spreading mode.
                        if (!PermissionManager.getInstance().hasPermissionCode("02.016.004")) {
                            showToast("无权限操作")
                            return@setOnItemChildClickListener
                        }
                        selectShareSuppliers(position)
                    }
                }
            }
        }
    }

    override fun createSubscriptions(): MutableList<TargetHolder> {
        // Falls back to a new list when the base class returns null.
        val subscriptions = super.createSubscriptions() ?: ArrayList()
        subscriptions.add(EventBusHelper.getInstance().subscribe(object :
            TypedHolder<SupplierSelectionState>(SupplierSelectionState::class.java) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onEvent(event: SupplierSelectionState) {
                // Only type 1 is handled, matching the type passed to
                // SelectMultipleSupplierDialog. When no row is stored in editingFee, the event is
                // ignored.
                if (1 == event.type) {
                    editingFee?.also {
                        it.isShareAll = event.isChecked
                        // The list is cleared and refilled in place when it exists, so the fee
                        // keeps the same list object. A deep copy is used so later changes in the
                        // selection dialog do not reach the fee.
                        it.shareSupplierList?.clear()
                        if (null == it.shareSupplierList) {
                            it.shareSupplierList = DeepCopyUtils.deepCopy(event.selectSupplierList)
                        } else {
                            it.shareSupplierList?.addAll(DeepCopyUtils.deepCopy(event.selectSupplierList))
                        }
                        // The stored row's share settings are written back through the view model
                        // before every row is redrawn.
                        updateFeeFromShare(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }))
        return subscriptions
    }

    private fun confirmDeleteFee(position: Int) {
        val fee = viewModel.getGoodsList()[position]
        val name = fee.value ?: ""
        // A null handId counts as 0. Deletion is blocked only when handId is 0 and the creator is
        // another employee.
        if ((fee.handId ?: 0) == 0 && fee.createUid != SessionManager.getInstance().userInfo.empId) {
            showToast("该费用由他人创建，不可删除")
            return
        }
        DialogUtils.showConfirmDialog(
            requireActivity(),
            "",
            "确定删除费用'$name'吗？",
            "取消",
            "删除",
            null,
            OnSweetClickListener {
                // The position is captured at click time, and the row is removed only after the
                // user confirms.
                viewModel.removeItem(position)
            })
    }

    private fun editFee(position: Int) {
        val editingFee = viewModel.getGoodsList()[position]
        // Checks run in order. For example, handId 5 is refused as already settled before the
        // creator is looked at. With handId 0, only the creator may edit.
        if ((editingFee.handId ?: 0) > 0) {
            showToast("该费用已交账，不可修改")
            return
        }
        if ((editingFee.handId ?: 0) == 0 && editingFee.createUid != SessionManager.getInstance().userInfo.empId) {
            showToast("该费用由他人创建，不可修改")
            return
        }
        // 按当前费用的分摊供应商恢复勾选状态，再打开编辑弹窗。
        var editShareSuppliers = DeepCopyUtils.deepCopy(getSelectedSuppliers())
        val currentBill = viewModel.getGoodsList()[position]
        val currentShareSuppliers = currentBill.shareSupplierList ?: ArrayList()
        // If the fee shares with all suppliers, every supplier is checked. Otherwise only
        // suppliers whose personId appears in the fee's list are checked. With an empty list and
        // isShareAll false, the check flags copied from the session list are left unchanged.
        if (currentBill.isShareAll) {
            editShareSuppliers.forEach { it.check = true }
        } else if (currentShareSuppliers.isNotEmpty()) {
            editShareSuppliers.forEach { supplier ->
                supplier.check = currentShareSuppliers.indexOfFirst { it.personId == supplier.personId } != -1
            }
        }
        CreateOrModifyBatchFeeDialog(
            editShareSuppliers.toMutableList(),
            { localCreateId, item ->
                val index = localCreateId?.let { id ->
                    viewModel.getGoodsList().indexOfFirst { it.localCreateId == id }
                } ?: viewModel.getGoodsList().indexOfFirst { it.id == item.id }
                if (index != -1) {
                    // Fields are copied into the existing list element, not by replacing it. Lists
                    // and images are deep-copied so the child dialog's objects are not shared with
                    // the list.
                    viewModel.getGoodsList()[index].also {
                        it.amount = item.amount
                        it.categoryId = item.categoryId
                        it.method = item.method
                        it.remark = item.remark
                        it.value = item.categoryName
                        it.sendBack = item.sendBack
                        it.isShareAll = item.isShareAll
                        it.shareSupplierList = DeepCopyUtils.deepCopy(item.shareSupplierList)
                        it.updateFlag = item.updateFlag
                        it.imgs = GsonUtils.deepCopy(item.imgs)
                    }.also {
                        viewModel.updateItem(index, it)
                    }
                }
            }).apply {
            hideSettleEntry = canEdit
            // The child dialog gets a deep copy, so the list row changes only through the callback
            // above.
            editingBill = GsonUtils.deepCopy(currentBill)
            showWithView(this@BatchFeeManageDialog.binding.root, this@BatchFeeManageDialog.requireActivity())
        }
    }

    /**
     * Copies the session's selected suppliers and drops later entries with a personId already
     * seen. For example, [A(1), B(2), A'(1)] becomes [A, B].
     */
    private fun getSelectedSuppliers(): List<SimpleSupplierBean> {
        val checkList = ArrayList(SessionManager.getInstance().wareHouseManager.selectedSupplierList)
        val selectSupplierList = ArrayList<SimpleSupplierBean>()
        checkList.forEach {
            if (null == selectSupplierList.find { f -> f.personId == it.personId }) {
                selectSupplierList.add(it)
            }
        }
        return selectSupplierList
    }

    private fun observeFees() {
        setPermissionVisibility(binding.tvCreateSpendCategory, "02.016.002")
        binding.tvCreateSpendCategory.setOnClickListener {
            // 新建费用时默认勾选全部供应商。
            val selectSupplierList = DeepCopyUtils.deepCopy(getSelectedSuppliers())
            selectSupplierList.forEach { it.check = true }
            // The new fee is built from positional arguments: 0L fourth, the current time in
            // milliseconds eighth, and a final flag that is true only when item.type is 1.
            CreateOrModifyBatchFeeDialog(selectSupplierList.toMutableList(), { _, item ->
                BatchFeeItem(
                    item.amount,
                    item.categoryId,
                    item.createUid,
                    0L,
                    item.method,
                    item.remark,
                    item.categoryName,
                    System.currentTimeMillis(),
                    item.type,
                    1 == item.type
                ).also {
                    it.isShareAll = item.isShareAll
                    it.updateFlag = item.updateFlag
                    it.shareSupplierList = DeepCopyUtils.deepCopy(item.shareSupplierList)
                    it.imgs = GsonUtils.deepCopy(item.imgs)
                }.also {
                    viewModel.addItem(it)
                }
            }).apply {
                // New fees start with sharing across all suppliers switched on.
                shareAll = true
                hideSettleEntry = canEdit
                showWithView(this@BatchFeeManageDialog.binding.root, this@BatchFeeManageDialog.requireActivity())
            }
        }
        // Each emission resets the adapter from the view model list and recomputes the total. The
        // observer is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.getGoods().observe(viewLifecycleOwner) {
            adapter.setList(viewModel.getGoodsList())
            refreshTotal()
        }
        binding.tvCapitationType.setOnClickListener {
            // 选择费用均摊方式：按金额、数量、重量或不均摊。
            if (!PermissionManager.getInstance().hasPermissionCode("02.016.004")) {
                showToast("无权限操作")
                return@setOnClickListener
            }
            // The four options carry types 1 to 4, and the one equal to the stored capitationWay
            // is shown as selected.
            val itemList = ArrayList<PickerItem>()
            itemList.add(
                SelectableItem(
                    "按采购金额均摊成本",
                    1,
                    1 == SessionManager.getInstance().wareHouseManager.capitationWay
                )
            )
            itemList.add(
                SelectableItem(
                    "按数量均摊成本",
                    2,
                    2 == SessionManager.getInstance().wareHouseManager.capitationWay
                )
            )
            itemList.add(
                SelectableItem(
                    "按重量均摊成本",
                    3,
                    3 == SessionManager.getInstance().wareHouseManager.capitationWay
                )
            )
            itemList.add(
                SelectableItem(
                    "不均摊成本",
                    4,
                    4 == SessionManager.getInstance().wareHouseManager.capitationWay
                )
            )
            CommonItemSelectDialog(
                "均摊方式",
                itemList,
                object : PickerListener {
                    override fun onItemPicked(item: PickerItem) {
                        // The cast holds because every item in the list above is built as a
                        // SelectableItem.
                        val selectableItem = item as SelectableItem
                        // The choice is saved in the session, the label is refreshed, and a
                        // CapitationWayEvent is posted so subscribers elsewhere can react to the
                        // new mode.
                        SessionManager.getInstance().wareHouseManager.capitationWay =
                            selectableItem.type
                        refreshCapitationWay()
                        EventBusHelper.getInstance()
                            .post(CapitationWayEvent(selectableItem.type))
                    }

                    override fun onCancel() {

                    }
                }
            ).showInActivity(getHostActivity())
        }
    }

    private fun setupRecyclerView() {
        binding.spendList.apply {
            setLinearLayoutManager()
            adapter = this@BatchFeeManageDialog.adapter
        }
        // The list is filled once here before the observer is registered, so rows appear without
        // waiting for a LiveData emission.
        adapter.setList(viewModel.getGoodsList())
        refreshTotal()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { alertDialogWindow ->
            alertDialogWindow.attributes.gravity = Gravity.CENTER
            // The width comes from a dimension resource, and the height is 85% of the screen
            // height. For example, a 2000 px screen gives 1700 px.
            var w = alertDialogWindow.context.resources.getDimension(R.dimen.modify_spend_category_dialog_width)
            alertDialogWindow.attributes.width = w.roundToInt()
            alertDialogWindow.attributes.height = (PrinterUtils.getScreenHeight(MyApplication.getInstance()) * 0.85).toInt()
            alertDialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.round_corners_bg_white))
            // A dim of 0 leaves the screen behind undarkened, and the next line stops outside taps
            // from closing the dialog.
            alertDialogWindow.setDimAmount(0f)
        }
        dialog?.also { it.setCanceledOnTouchOutside(false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener {
            // Allowing state loss lets the close button work even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        refreshCapitationWay()
        setupRecyclerView()
        observeFees()
    }

    private fun updateFeeFromShare(fee: BatchFeeItem) {
        // The row is found the same way as in editFee: by localCreateId when it is set, otherwise
        // by id.
        val index = if (null != fee.localCreateId) {
            viewModel.getGoodsList().indexOfFirst { it.localCreateId == fee.localCreateId }
        } else {
            viewModel.getGoodsList().indexOfFirst { it.id == fee.id}
        }
        if (index != -1) {
            // Not null here, because this method is only called from the subscription inside
            // editingFee?.also.
            val selectedFee = editingFee!!
            viewModel.getGoodsList()[index].also {
                it.isShareAll = selectedFee.isShareAll
                // The list element gets the same list object held by editingFee, not a copy.
                it.shareSupplierList = selectedFee.shareSupplierList
            }.also {
                viewModel.updateItem(index, it)
            }
        } else {
            // Shown when the stored row is no longer in the list, for example after it was
            // removed.
            showToast("请刷新后重试")
        }
    }

    private fun refreshTotal() {
        var total = BigDecimal.ZERO
        // Sums the amounts of the rows currently in the adapter with add2. For example, 12.5 and
        // 7.5 give 20, which BigDecimalUtils.format then formats.
        adapter.data.forEach {
            total = BigDecimalUtils.add2(total, it.amount)
        }
        binding.tvTotalAmount.setText(BigDecimalUtils.format(total).toString())
    }

    private fun selectShareSuppliers(position: Int) {
        // Stored before the supplier dialog opens, so the event handler knows which row to update.
        editingFee = viewModel.getGoodsList()[position]
        var editShareSuppliers = DeepCopyUtils.deepCopy(getSelectedSuppliers())
        val currentBill = viewModel.getGoodsList()[position]
        val currentShareSuppliers = currentBill.shareSupplierList?: ArrayList()
        // Unlike editFee, an empty share list is treated as sharing with all suppliers, and every
        // supplier is checked.
        if (currentBill.isShareAll || currentShareSuppliers.isEmpty()) {
            editShareSuppliers.forEach { it.check = true }
        } else {
            editShareSuppliers.forEach { supplier ->
                supplier.check = currentShareSuppliers.indexOfFirst { it.personId == supplier.personId } != -1
            }
        }
        SelectMultipleSupplierDialog(
            1,
            editShareSuppliers
        ).showInActivity(requireActivity())
    }

    // 显示当前的均摊方式，为空时显示 "--"。
    private fun refreshCapitationWay() {
        val capitationWayName = StockDisplayUtils.getStockCalcTypeName(SessionManager.getInstance().wareHouseManager.capitationWay)
        binding.tvCapitationType.setText(if (TextUtils.isEmpty(capitationWayName)) "--" else capitationWayName)
    }
}
