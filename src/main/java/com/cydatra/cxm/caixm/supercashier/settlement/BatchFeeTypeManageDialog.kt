/*
 * Full-screen dialog that lists the fee items for one fee attribute and lets the user enable or
 * disable, delete or add them. The list is loaded from the dict service in onViewCreated. It is
 * reloaded after each successful delete or create, while a toggle updates only its own row.
 * Deleting is refused locally while any goods in the activity-shared GoodsInventoryViewModel uses
 * the item's code as its categoryId. Every successful server change sets changed, and on dismiss a
 * RefreshEvent is posted through EventBusHelper only when changed is true.
 */
package com.cydatra.cxm.caixm.supercashier.settlement

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.batch.BatchFeeItem
import callback.DictCreatedCallback
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.FeeTypeManageLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.GoodsInventoryViewModel
import com.cydatra.cxm.caixm.supercashier.settlement.adapter.BatchFeeTypeManageListAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import app.event.RefreshEvent
import app.sale.model.StallSetting
import app.util2.DialogUtils
import app.util2.setLinearLayoutManager

/**
 * feeAttribute selects which fee items are listed and is passed, with feeType, to the create
 * dialog; feeType is not used otherwise here.
 */
class BatchFeeTypeManageDialog(private val feeType: Int, private val feeAttribute: String) : FullDialogFragment<FeeTypeManageLayoutBinding>() {

    // 是否有变化
    private var changed = false

    private val viewModel: GoodsInventoryViewModel by activityViewModels()

    private val adapter by lazy {
        BatchFeeTypeManageListAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // The checkbox already shows its new state; that state is sent to the server,
                    // and item.enable is updated only on success, so the failure paths'
                    // notifyItemChanged rebinds the row from the unchanged item.
                    R.id.checkEnable -> {
                        val cb = view as CheckBox
                        val selected = cb.isChecked
                        val item = data[position]
                        ServiceLocator.getDictService().enableAccountsAct(item.id, selected).enqueue(object : BaseCallback<Boolean>() {
                            override fun onResponseResult(holder: CallHolder?, result: Boolean?) {
                                changed = true
                                item.enable = selected
                                notifyItemChanged(position)
                            }

                            override fun handException(code: String?, msg: String?) {
                                super.handException(code, msg)
                                notifyItemChanged(position)
                            }

                            override fun onNetworkFail(code: String?, msg: String?) {
                                super.onNetworkFail(code, msg)
                                notifyItemChanged(position)
                            }

                            override fun onResponseNoStatus() {
                                dismissLoading()
                            }
                        })
                    }
                    // Before asking for confirmation, the item's code is matched against the
                    // categoryId of every goods in the shared view model; for example, code "12"
                    // with one goods whose categoryId is "12" gives a toast and no request.
                    R.id.layoutDelete -> {
                        val stallSetting = data[position]
                        val categoryId = stallSetting.code
                        var conflictBatchFeeItem: BatchFeeItem? = null
                        for (batchItem in this@BatchFeeTypeManageDialog.viewModel.getGoodsList()) {
                            if (batchItem.categoryId == categoryId) {
                                conflictBatchFeeItem = batchItem
                                break
                            }
                        }
                        if (conflictBatchFeeItem != null) {
                            showToast("费用项'" + data[position].value + "'正在被使用，无法删除")
                            return@setOnItemChildClickListener
                        }

                        DialogUtils.showConfirmDialog(hostActivity, "", "确认删除【" + data[position].value + "】吗", "取消", "确认", null
                        ) { // 删除
                            val id = data[position].id
                            showLoading()
                            ServiceLocator.getDictService().deleteAccountsAct(id).enqueue(object : BaseCallback<Boolean>(true, this@BatchFeeTypeManageDialog) {
                                override fun onResponseResult(holder: CallHolder?, result: Boolean?) {
                                    showToast("删除成功")
                                    changed = true
                                    // The whole list is reloaded rather than the row removed, so
                                    // adapter positions follow the server's list.
                                    loadFeeTypes()
                                }

                                override fun onResponseNoStatus() {
                                    dismissLoading()
                                }
                            })
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupRecycler() {
        with(binding.feeTypeList) {
            setLinearLayoutManager()
            addItemDecoration(SimpleItemDecoration(requireContext(), RecyclerView.VERTICAL, ContextCompat.getDrawable(context, R.drawable.gray_item_decoration_bg)))
            adapter = this@BatchFeeTypeManageDialog.adapter
        }
    }

    /**
     * Replaces the adapter's whole list with the server's edit list for feeAttribute; callers call
     * showLoading first, and the onResponseNoStatus override dismisses it.
     */
    private fun loadFeeTypes() {
        ServiceLocator.getDictService().getAccountsActEditList(feeAttribute).enqueue(object : ListCallback<StallSetting>(this) {
            override fun onListResult(holder: CallHolder?, result: List<StallSetting>) {
                adapter.setList(result)
            }

            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    /**
     * Other screens are told to refresh only when something changed; closing without changes posts
     * nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (changed) {
            EventBusHelper.getInstance().post(RefreshEvent())
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        // The create dialog gets a CreateSuccessCallback, so a successful add marks changed and
        // reloads this list.
        binding.tvAddSpendType.setOnClickListener {
            val callback = CreateSuccessCallback(this)
            val dialog = CreateBatchFeeTypeDialog(feeType, feeAttribute, callback)
            dialog.showWithView(binding.root, hostActivity)
        }

        setupRecycler()
        showLoading()
        loadFeeTypes()
    }

    /**
     * A nested, not inner, class that holds an explicit reference to the dialog; it can still set
     * the private changed field because Kotlin lets nested classes reach private members of the
     * enclosing class.
     */
    private class CreateSuccessCallback(private val dialog: BatchFeeTypeManageDialog) : DictCreatedCallback {

        override fun onCreated() {
            dialog.changed = true
            dialog.showLoading()
            dialog.loadFeeTypes()
        }
    }
}
