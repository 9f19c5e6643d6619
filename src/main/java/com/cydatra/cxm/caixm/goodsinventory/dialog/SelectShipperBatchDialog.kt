/*
 * Lets the user pick a supplier (shipper) from a list loaded from the server, fetches that
 * supplier's next batch number, and on confirm builds a BatchInfo and navigates to the
 * incoming-goods creator screen. Control runs from onViewCreated to loadSuppliers, which fills the
 * list. A row tap goes to requestBatchNumber, which calls updateSelectedSupplier to fill the
 * header, the batch hint and the switches. Confirm goes through submitBatch, which saves the
 * switch choices and closes the dialog. The suppliers list, selectedSupplier, the filtering flag
 * and saleType are shared by all these steps, and RefreshEvent4 events from the add and edit
 * dialogs change them and trigger a reload.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.api.ServiceLocator
import app.batch.BatchInfo
import app.action.TargetHolder
import app.action.TypedHolder
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogSelectShipperBatchBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.SelectShipperListAdapter
import com.cydatra.cxm.caixm.goodsinventory.bean.TakeLastBatchProductByShipper
import com.cydatra.cxm.caixm.supercashier.settlement.AddSupplierDialog
import com.cydatra.cxm.caixm.supercashier.settlement.ModifySupplierDialog
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.LitePalManager
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.StockDisplayUtils
import app.event.RefreshEvent4
import app.util2.throttleItemChildClick as setOnItemChildSingleClickListener
import app.util2.throttleItemClick as setOnItemSingleClickListener
import app.model2.SupplierBean
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import kotlin.math.roundToInt

/**
 * saleType ends up as BatchInfo.goodsManageType. It can be replaced by an incoming event or by
 * picking a different supplier, and confirm refuses any value of zero or below.
 */
class SelectShipperBatchDialog(private var saleType: Int) : BaseFragmentDialog<DialogSelectShipperBatchBinding>() {

    /**
     * Full, unfiltered result of the last load; its items get their pinyin abbreviation filled in
     * and carry the selected flags.
     */
    private var suppliers = mutableListOf<SupplierBean>()
    private var selectedSupplier: SupplierBean? = null
    /**
     * True while a non-empty search keyword has narrowed the adapter to a subset;
     * updateSelectedSupplier reads it to decide which list to redisplay.
     */
    private var filtering = false

    /**
     * Built on first access, which attaches it to the RecyclerView. The first argument is true
     * when the stall has no sale-type filter, and the second comes from a permission check. A row
     * tap starts the loading indicator, and requestBatchNumber's callback dismisses it.
     */
    private val supplierAdapter by lazy {
        val adapter = SelectShipperListAdapter(
            resolveSaleTypeFilter() == null,
            PermissionManager.getInstance().hasPermissionCode("02.006.004")
        )
        binding.listContent.refreshableView.adapter = adapter
        adapter.setOnItemSingleClickListener { _, _, index ->
            showLoading()
            val item = adapter.data[index]
            requestBatchNumber(item)
        }
        adapter
    }

    /**
     * Attached only when last-batch stock is enabled; turning the main switch on or off then shows
     * or hides the stock group.
     */
    private val stockCheckChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            setPlateVisibility(isChecked)
        }

    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    override fun getRefreshView(): View {
        return binding.root.findViewById(R.id.et_view)
    }

    private fun isLastBatchStockEnabled(): Boolean {
        return SessionManager.getInstance().config.isEnableLastBatchStock
    }

    /**
     * Pull-to-refresh drops the filtering state and reloads; onListResult also clears the search
     * view.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>) {
        showLoading()
        filtering = false
        loadSuppliers()
    }

    /**
     * Width comes from a dimension resource and height is 85% of the screen height, e.g. a 2000 px
     * screen gives 1700 px. There is no background dim, and touching outside does not cancel.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes.gravity = Gravity.CENTER
            attributes.width =
                context.resources.getDimension(R.dimen.select_shipper_batch_dialog_width).roundToInt()
            attributes.height =
                (PrinterUtils.getScreenHeight(MyApplication.getInstance()) * 0.85).toInt()
            setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.round_corners_bg_white))
            setDimAmount(0f)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        showLoading()
        loadSuppliers()
    }

    /**
     * A saleType of -1 only shows a toast and skips the reload. saleType is taken from the event
     * unless the event is a modifySupplier for a supplier other than the selected one. addSupplier
     * makes a bare SupplierBean the selection, with id 0 and an empty name when the event lacks
     * them. After the reload, onListResult finds that selection by id and requests its batch
     * number. A modifySupplier for the selected supplier renames it in place and in the header.
     * Every event that gets past the -1 check ends in a reload.
     */
    override fun createSubscriptions(): MutableList<TargetHolder>? {
        return (super.createSubscriptions() ?: mutableListOf()).apply {
            add(
                EventBusHelper.getInstance().subscribe(object : TypedHolder<RefreshEvent4>(
                    RefreshEvent4::class.java
                ) {
                    override fun onEvent(event: RefreshEvent4) {
                        if (-1 == event.saleType) {
                            showToast("请关闭弹框后重试")
                            return
                        }
                        val saleTypeNew = event.saleType
                        if ("modifySupplier" != event.action || selectedSupplier?.id == event.id) {
                            this@SelectShipperBatchDialog.saleType = saleTypeNew
                        }
                        if ("addSupplier" == event.action) {
                            selectedSupplier = SupplierBean(
                                event.id ?: 0L,
                                event.name ?: "",
                                "",
                                false,
                                event.saleType
                            )
                        } else if ("modifySupplier" == event.action && selectedSupplier != null) {
                            if (selectedSupplier?.id == event.id) {
                                val name = event.name
                                if (name != null) {
                                    selectedSupplier!!.name = name
                                    binding.tvShipperName.text = name
                                }
                            }
                        }
                        showLoading()
                        loadSuppliers()
                    }
                })
            )
        }
    }

    /**
     * Wires all controls; it must run before loadSuppliers, because it is the first thing to touch
     * the lazy adapter.
     */
    private fun bindListeners() {
        binding.imgCancel.setOnClickListener {
            hideKeyboard()
            dismissAllowingStateLoss()
        }
        binding.searchView.setSearchTextChangedListener { keyword -> filterSuppliers(keyword) }
        binding.tvNextStep.setOnClickListener { confirm() }
        // Switching the sale type in the add dialog is allowed only when the stall's sale type is
        // 5. The new supplier comes back through RefreshEvent4.
        binding.tvAddShipper.setOnClickListener {
            val saleTypeMode = StallConfig.saleModeCode
            val newBuilder = AddSupplierDialog.Builder().setEnableSwitchSaleType(
                5 == SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType
            ).setSaleType(saleTypeMode).build()
            newBuilder.showWithView(binding.root, getHostActivity())
        }
        // Toggling the switch from its label goes through the same checked-change listener as
        // touching the switch itself.
        binding.tvTakeLastBatch.setOnClickListener {
            binding.btSwitch.isChecked = !binding.btSwitch.isChecked
        }
        // When the feature is off, no listener is set, so the stock group's visibility never
        // follows the main switch.
        if (isLastBatchStockEnabled()) {
            binding.btSwitch.setOnCheckedChangeListener(stockCheckChangeListener)
        }
        binding.tvTakeLastBatchStock.setOnClickListener {
            binding.btStockSwitch.isChecked = !binding.btStockSwitch.isChecked
        }
        // The edit icon on a row opens the modify dialog for that supplier id; its result also
        // returns as a RefreshEvent4.
        supplierAdapter.setOnItemChildSingleClickListener { adapter, view, position ->
            if (view.id == R.id.layoutEdit) {
                val item = adapter.data[position] as SupplierBean
                ModifySupplierDialog.Builder()
                    .setEnableUpdateTitle(StallConfig.isSaleTypeThreeOrFiveFlag())
                    .setSupplierId(item.id.toString())
                    .build()
                    .showInActivity(getHostActivity())
            }
        }
    }

    /**
     * Does nothing until a list has been loaded. An empty keyword restores the full list and
     * scrolls to the selected row. Otherwise, the match is a case-insensitive substring test on
     * the name or the pinyin abbreviation; e.g. "zs" matches an abbreviation containing "ZS". Only
     * the adapter gets the narrowed list; suppliers stays whole.
     */
    private fun filterSuppliers(keyword: String?) {
        if (this.suppliers.isEmpty()) {
            return
        }
        if (keyword == null || keyword.length == 0) {
            filtering = false
            supplierAdapter.setList(suppliers)
            // scroll back to the selected supplier when the search is cleared
            suppliers.forEachIndexed { index, item ->
                if (item.selected) {
                    supplierAdapter.recyclerView.scrollToPosition(index)
                }
            }
            return
        }
        filtering = true
        val filteredList = ArrayList<SupplierBean>()
        for (item in suppliers) {
            if (item.name.contains(
                    keyword,
                    true
                ) || item.supplierPinYin.contains(keyword, true)
            ) {
                filteredList.add(item)
            }
        }
        supplierAdapter.setList(filteredList)
    }

    /**
     * The request passes resolveSaleTypeFilter, so filtered stalls only receive suppliers of one
     * type.
     */
    private fun loadSuppliers() {
        ServiceLocator.getSupplierService().listSupplierDropDown(
            true,
            null,
            resolveSaleTypeFilter()
        ).enqueue(object : ListCallback<SupplierBean>(true, this) {

            // Dismisses the loading indicator and ends the pull-to-refresh animation.
            override fun onResponseNoStatus() {
                dismissLoading()
                binding.listContent.onRefreshComplete()
            }

            override fun onListResult(call: CallHolder?, result: MutableList<SupplierBean>) {
                binding.searchView.clearClickAndSearchAll()
                suppliers.clear()
                // Abbreviations are computed once per load so that filtering can match on them
                // without recomputing.
                if (result.isNotEmpty()) {
                    suppliers.addAll(result)
                    for (item in suppliers) {
                        item.supplierPinYin =
                            CacheHelper.getInstance().getAbbreviation(item.name)
                    }
                    // Without a filter, suppliers are sorted by saleType in descending order, e.g.
                    // types 1,2,1 become 2,1,1.
                    if (resolveSaleTypeFilter() == null && suppliers.size > 1) {
                        suppliers.sortWith(
                            Comparator { t1, t2 ->
                                compareValues(
                                    t2.saleType,
                                    t1.saleType
                                )
                            }
                        )
                    }
                }

                // If the current selection is still in the new list, its batch number is fetched
                // again. The early return skips setList here, because updateSelectedSupplier will
                // set the list with the selection flags applied.
                val currentSupplier = selectedSupplier
                if (currentSupplier != null) {
                    val iterator = suppliers.listIterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.id == currentSupplier.id) {
                            requestBatchNumber(currentSupplier)
                            return
                        }
                    }
                }
                supplierAdapter.setList(suppliers)

            }

        })
    }

    /**
     * Asks the server for the supplier's next car (batch) number and then makes that supplier the
     * selection.
     */
    private fun requestBatchNumber(supplier: SupplierBean) {
        ServiceLocator.getBatchService().getNewCarNo(supplier.id)
            .enqueue(object : BaseCallback<Int>(true, this) {

                override fun onResponseNoStatus() {
                    dismissLoading()
                }

                // A value of zero or below becomes 1. Any typed text is cleared, and the number is
                // kept in the tag, which confirm falls back to, while the padded form is shown as
                // the hint. saleType takes the supplier's own value only when the selection
                // changes, so a value set by an event for the same supplier is kept.
                fun handleCarNo(call: CallHolder?, batchNo: Int) {
                    var batchNo = batchNo
                    if (batchNo <= 0) {
                        batchNo = 1
                    }
                    binding.etBatch.setText("")
                    binding.etBatch.tag = batchNo
                    binding.etBatch.setHint(PrintOrderUtils.padCarNo(false, batchNo.toString()))
                    if (selectedSupplier?.id != supplier.id) {
                        this@SelectShipperBatchDialog.saleType = supplier.saleType
                    }
                    updateSelectedSupplier(supplier)
                }

                override fun onResponseResult(call: CallHolder?, result: Int?) {
                    // A null result is passed on as 0, which handleCarNo turns into batch 1.
                    handleCarNo(call, result ?: 0)
                }
            })
    }

    /**
     * Selected flags are set on the full list and, while filtering, also on the adapter's data, so
     * the selection survives clearing the search.
     */
    private fun updateSelectedSupplier(supplier: SupplierBean) {
        selectedSupplier = supplier
        suppliers.forEach {
            it.selected = it.id == supplier.id
        }
        if (filtering) {
            for (item in supplierAdapter.data) {
                item.selected = item.id == supplier.id
            }
            supplierAdapter.setList(supplierAdapter.data)
        } else {
            supplierAdapter.setList(suppliers)
        }
        // The sale type name is appended only for unfiltered stalls, e.g. a name plus "(" + type
        // name + ")"; an empty type name leaves the bare supplier name.
        var saleTypeDisplayName = ""
        if (resolveSaleTypeFilter() == null) {
            val sourceTypeName = StockDisplayUtils.getSourceTypeName(supplier.saleType)
            saleTypeDisplayName =
                sourceTypeName
        }
        var shipperLabel = supplier.name + ""
        if (!TextUtils.isEmpty(saleTypeDisplayName)) {
            shipperLabel += "(" + saleTypeDisplayName + ")"
        }
        binding.tvShipperName.text = shipperLabel
        // Restores the switches from the record stored for this supplier id. With no record, the
        // main switch is turned on and the stock switch is left as it is. The stock switch is
        // restored only when the feature is enabled, and a null stored value becomes false.
        val lastBatchRecord =
            LitePalManager.instance.findFirstWhere(TakeLastBatchProductByShipper::class.java, "personId", selectedSupplier!!.id.toString() + "")
        if (lastBatchRecord != null) {
            binding.btSwitch.isChecked = lastBatchRecord.isChecked
            if (isLastBatchStockEnabled()) {
                binding.btStockSwitch.isChecked =
                    lastBatchRecord.isStockChecked ?: false
            }
        } else {
            binding.btSwitch.isChecked = true
        }
    }

    // stall sale types 1 and 3 only list type 1 suppliers, type 4 only type 2, others list all
    private fun resolveSaleTypeFilter(): Int? {
        // A null result means no filter in the list request, and it also enables type sorting, the
        // type-name suffix and the adapter's first flag.
        when (SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType) {
            1, 3 -> return 1
            4 -> return 2
            else -> return null
        }
    }

    /**
     * Confirm needs a selected supplier and a positive saleType. The car number comes from the
     * server value kept in the tag unless the user typed one, in which case the typed text wins;
     * e.g. tag 7 with an empty field gives 7. Any result below 1 is rejected with a toast.
     */
    private fun confirm() {
        hideKeyboard()
        var carNo: Int
        if (selectedSupplier == null) {
            showToast("请选择货主")
            return
        }
        if (saleType <= 0) {
            showToast("无售卖类型，请关闭窗口重试")
            return
        }
        carNo = PrintOrderUtils.parseZeroPaddedInt("${binding.etBatch.tag}")
        val text: CharSequence = binding.etBatch.text
        if (text.length > 0) {
            carNo = PrintOrderUtils.parseZeroPaddedInt(binding.etBatch.text)
        }
        if (carNo < 1) {
            showToast("批次号不正确，请重新选择货主")
        } else {
            submitBatch(carNo)
        }
    }

    /**
     * Has no effect while last-batch stock is disabled, so the group keeps its layout visibility.
     */
    private fun setPlateVisibility(visible: Boolean) {
        if (isLastBatchStockEnabled()) {
            binding.grpBatchStock.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Inserts or updates the record keyed by the supplier id string; updateSelectedSupplier reads
     * it back the next time this supplier is chosen. The main switch is always stored, and the
     * stock switch only when the feature is enabled.
     */
    private fun saveLastBatchRecord() {
        var record = LitePalManager.instance.findFirstWhere(
            TakeLastBatchProductByShipper::class.java,
            "personId",
            selectedSupplier!!.id.toString() + ""
        )
        if (record == null) {
            record = TakeLastBatchProductByShipper(selectedSupplier!!.id.toString() + "", binding.btSwitch.isChecked)
            if (isLastBatchStockEnabled()) {
                record.isStockChecked = binding.btStockSwitch.isChecked
            }
            record.save()
        } else {
            record.isChecked = binding.btSwitch.isChecked
            if (isLastBatchStockEnabled()) {
                record.isStockChecked = binding.btStockSwitch.isChecked
            }
            record.save()
        }
    }

    private fun submitBatch(carNo: Int) {
        // Taking last-batch stock depends on taking the last batch: with the main switch off, the
        // stock flag is forced to false.
        var isTakeLastBatchStock = binding.btStockSwitch.isChecked
        if (!binding.btSwitch.isChecked) {
            isTakeLastBatchStock = false
        }
        val batchInfo = BatchInfo()
        batchInfo.supplierId = selectedSupplier!!.id
        batchInfo.supplierName = selectedSupplier!!.name
        batchInfo.carNo = carNo
        batchInfo.plateNumber = binding.etPlateNumber.text
        // batchSaleType and categoryId are fixed at 1 and -1 for every batch started here.
        batchInfo.batchSaleType = 1
        batchInfo.categoryId = -1L
        batchInfo.isTakeLastBatch = binding.btSwitch.isChecked
        batchInfo.isTakeLastBatchStock = isTakeLastBatchStock
        batchInfo.goodsManageType = saleType
        // Navigation happens before the switch record is saved and the dialog is dismissed.
        navigateTo(
            R.id.action_mainFragment_to_incomingAddOrEditCreatorFragment,
            bundleOf("pageParam" to batchInfo)
        )
        saveLastBatchRecord()
        dismissAllowingStateLoss()
    }
}
