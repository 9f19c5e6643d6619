/*
 * Shows a full-screen dialog for managing either expense or income dictionary entries, chosen by
 * the expense flag. The user can add, delete, enable or disable those entries through the
 * service's dictionary calls. onViewCreated sets the texts, wires the close and add buttons,
 * installs the adapter and starts the first load. A successful add, delete or toggle, or an
 * incoming RefreshEvent2, sets dataChanged, and every case except a toggle reloads the list from
 * the server. On dismissal a RefreshEvent2 is posted only when dataChanged is set, so listeners
 * refresh only after something actually changed.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.batch.BatchFeeItem
import callback.DictCreatedCallback
import app.event.RefreshEvent2
import app.util2.DialogUtils
import app.util2.setLinearLayoutManager
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogSpendCategoryManageLayoutBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.SpendCategoryManageListAdapter
import com.cydatra.cxm.caixm.goodsinventory.view.SimpleItemDecoration
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.GoodsInventoryViewModel
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SelectableOption
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

/**
 * 日常收支项管理
 */
class SpendCategoryManageDialog(
    private val expense: Boolean
) : FullDialogFragment<DialogSpendCategoryManageLayoutBinding>() {

    // 是否有新增、删除或修改
    private var dataChanged = false

    /**
     * Scoped to the host activity; its goods list is the source used to refuse deleting an entry
     * that is still in use.
     */
    private val viewModel by activityViewModels<GoodsInventoryViewModel>()

    /**
     * Built lazily, so the child-click listener is attached once. Each branch reads data[position]
     * at click time, so it acts on the row currently shown at that position.
     */
    private val adapter by lazy {
        SpendCategoryManageListAdapter().apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.layoutDelete -> {
                        // 删除
                        val id = (data[position] as SelectableOption).id
                        // 判断要不要删除
                        var ok: BatchFeeItem? = null
                        // Any goods item whose id equals the dictionary entry's id marks the entry
                        // as in use; one match is enough for the check below.
                        viewModel.getGoodsList().forEach {
                            if (it.id == id) {
                                ok = it
                                return@forEach
                            }
                        }

                        // In-use entries stop here with a toast, before any confirmation dialog or
                        // request is made.
                        if (ok != null) {
                            showToast("收支项'${(data[position] as SelectableOption).value}'正在被使用，无法删除")
                            return@setOnItemChildClickListener
                        }

                        DialogUtils.showConfirmDialog(hostContext(), "", "确认删除${(data[position] as SelectableOption).value}吗",
                            "取消", "删除", null, object : OnSweetClickListener {
                                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                                    // The loading indicator is shown only after the user confirms,
                                    // and it is hidden again through onResponseNoStatus.
                                    showLoading()
                                    ServiceLocator.service().deleteDictionary(id, "agentPayDict")
                                        .enqueue(object : BaseCallback<ComposeStabilityMarker>(
                                            true,
                                            this@SpendCategoryManageDialog
                                        ) {
                                            override fun onResponseNoStatus() {
                                                dismissLoading()
                                            }

                                            override fun onResponseResult(call: CallHolder?, data: ComposeStabilityMarker?) {
                                                showToast("删除成功")
                                                // The list is reloaded from the server rather than
                                                // having the row removed locally, so positions match
                                                // the server data afterwards.
                                                dataChanged = true
                                                loadSpendCategories()
                                            }
                                        })
                                }
                            })
                    }
                    R.id.checkEnable -> {
                        // The CheckBox has already toggled itself when the click reaches this
                        // listener, so isChecked holds the state the user wants, not the old one.
                        val checked = (view as CheckBox).isChecked
                        val item = data[position] as SelectableOption
                        ServiceLocator.service()
                            .setDictionaryEnabled(item.id, checked).enqueue(object : BaseCallback<ComposeStabilityMarker>() {
                                override fun onResponseNoStatus() {
                                    dismissLoading()
                                }

                                // 失败时刷新该项以还原勾选状态
                                override fun onNetworkFail(msg: String?, debugInfo: String?) {
                                    super.onNetworkFail(msg, debugInfo)
                                    notifyItemChanged(position)
                                }

                                // Request exceptions get the same row rebind as network failures,
                                // so the checkbox goes back to the stored enable value.
                                override fun handException(msg: String?, debugInfo: String?) {
                                    super.handException(msg, debugInfo)
                                    notifyItemChanged(position)
                                }

                                override fun onResponseResult(call: CallHolder?, data: ComposeStabilityMarker?) {
                                    dataChanged = true
                                    // The model is updated only after the server accepts the
                                    // change. Later rebinds then keep the new state, and no full
                                    // reload is needed.
                                    item.enable = checked
                                    notifyItemChanged(position)
                                }

                            })
                    }
                }
            }
        }
    }

    override fun createSubscriptions(): MutableList<TargetHolder> {
        // Keeps whatever subscriptions the base class creates and starts from an empty list if it
        // returns none.
        val subscriptions = super.createSubscriptions() ?: mutableListOf()

        subscriptions.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<RefreshEvent2>
        (RefreshEvent2::class.java) {
            override fun onEvent(event: RefreshEvent2) {
                // Any RefreshEvent2 received here, whoever posted it, marks the data as changed
                // and reloads the list.
                showLoading()
                dataChanged = true
                loadSpendCategories()
            }
        }))

        return subscriptions
    }

    private fun initRecyclerView() {
        binding.spendList.apply {
            setLinearLayoutManager()
            addItemDecoration(
                SimpleItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    ContextCompat.getDrawable(context, R.drawable.gray_item_decoration_bg)
                )
            )
            adapter = this@SpendCategoryManageDialog.adapter
        }
    }

    // 加载日常收支项列表
    private fun loadSpendCategories() {
        // The same expense/income code selection is used when creating entries, so newly created
        // entries fall into the category this list loads.
        val code = (if(expense) FeeRuleUtils.getOutComeCode() else FeeRuleUtils.getInComeCode()).code
        ServiceLocator.service().listDictionaries("agentPayDict", code, null)
            .enqueue(object : ListCallback<SelectableOption>(this@SpendCategoryManageDialog) {
                override fun onListResult(call: CallHolder?, result: List<SelectableOption>) {
                    // setList replaces the whole adapter content with the server result.
                    adapter.setList(result)
                }

                override fun onResponseNoStatus() {
                    dismissLoading()
                }

            })
    }

    private fun showCreateDialog() {
        // The new entry is created under the same dictionary type and category code. Its callback
        // marks the data as changed and reloads the list, so the new row appears.
        CreateDictDialog(
            "agentPayDict",
            (if(expense) FeeRuleUtils.getOutComeCode() else FeeRuleUtils.getInComeCode()).code,
            if(expense) "支出项" else "收入项",
            object : DictCreatedCallback {
                override fun onCreated() {
                    dataChanged = true
                    showLoading()
                    loadSpendCategories()
                }
            }
        ).showWithView(binding.root, hostContext())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Opening and closing without any successful change posts nothing. A single delete or
        // toggle leaves dataChanged true, so one event is sent on close.
        if (dataChanged) {
            EventBusHelper.getInstance().post(RefreshEvent2())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = if (expense) "支出项" else "收入项"
        binding.tvAddSpendType.text = if (expense) "新增支出项" else "新增收入项"
        // Closing with dismissAllowingStateLoss avoids an exception if the fragment state has
        // already been saved.
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvAddSpendType.setOnClickListener { showCreateDialog() }
        initRecyclerView()
        // The first load runs with the loading indicator shown, after the adapter has been
        // attached by initRecyclerView.
        showLoading()
        loadSpendCategories()
    }

}
