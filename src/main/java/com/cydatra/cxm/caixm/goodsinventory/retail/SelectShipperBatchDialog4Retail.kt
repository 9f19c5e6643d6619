/*
 * Shows a list of suppliers in a dialog. The user can search the list, pick one supplier and
 * confirm to move on to a retail batch page, or, in narrow mode, send the tapped supplier over the
 * event bus. When the dialog opens it uses the constructor list if one was given; otherwise it
 * shows the cached copy at once and then reloads from the network. prepareSuppliers and
 * selectSupplier keep the `selected` flags, the adapter contents and the batch switch in step.
 * Confirming builds a BatchInfo, navigates with it, and stores the switch state for that supplier
 * in LitePal so the next selection of the same supplier restores it.
 */
package com.cydatra.cxm.caixm.goodsinventory.retail

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFragmentDialog
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.DialogSelectShipperBatch4retailBinding
import com.cydatra.cxm.caixm.goodsinventory.adapter.SelectShipperListAdapter
import com.cydatra.cxm.caixm.goodsinventory.bean.TakeLastBatchProductByShipper
import com.cydatra.cxm.caixm.supercashier.settlement.AddSupplierDialog
import com.cydatra.cxm.caixm.supercashier.settlement.ModifySupplierDialog
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper as EventBus
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.LitePalManager
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.batch.BatchInfo
import app.event.PersonInfo
import app.event.RefreshEvent4
import app.model2.SupplierBean
import app.util2.TaskExecutor
import app.util2.ViewUtils
import app.util2.throttleItemChildClick
import app.util2.throttleItemClick
import kotlin.math.roundToInt
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

/**
 * `narrow` replaces the select-and-confirm flow with post-and-close. A `selectedSupplierId` of 0
 * or more preselects that id and changes the title. A non-empty `suppliers` list skips both the
 * cache and the network.
 */
class SelectShipperBatchDialog4Retail(
    private val narrow: Boolean,
    private val allowRefresh: Boolean = true,
    private val showAllOption: Boolean = true,
    private var selectedSupplierId: Long = -1L,
    suppliers: List<SupplierBean>? = null
) : BaseFragmentDialog<DialogSelectShipperBatch4retailBinding>() {
    /**
     * Master list, including the `selected` flags; while a search is active the adapter may show
     * only a subset of these same objects.
     */
    private var suppliers: MutableList<SupplierBean> = mutableListOf()
    /**
     * True while the search text is non-empty; selectSupplier uses it to decide whether to
     * redisplay the filtered subset or the full list.
     */
    private var filtering: Boolean = false
    private var selectedSupplier: SupplierBean? = null
    /**
     * Read from the "categoryId" argument in onViewCreated (default -1) and passed on as a Long in
     * BatchInfo.
     */
    private var categoryId: Int = -1

    /**
     * Copies the entries into this dialog's own list, so later clear/add calls never change the
     * caller's list; the entry objects themselves are shared.
     */
    init {
        if (!suppliers.isNullOrEmpty()) {
            this.suppliers.addAll(suppliers)
        }
    }

    /**
     * The first access attaches the adapter to refreshableView2 and installs the item click
     * handler. Its second argument is true only when permission code "02.006.004" is held and the
     * dialog is not narrow.
     */
    private val supplierAdapter: SelectShipperListAdapter by lazy {
        val adapter = SelectShipperListAdapter(
            false,
            PermissionManager.getInstance().hasPermissionCode("02.006.004") && !narrow
        )
        refreshableView2.adapter = adapter
        adapter.throttleItemClick { _, _, position ->
            val item = adapter.data[position]
            // In narrow mode a tap only posts the supplier and closes; the selection and the
            // switch are never touched.
            if (narrow) {
                EventBus.getInstance().post(PersonInfo(item.id, item.name))
                dismissAllowingStateLoss()
                return@throttleItemClick
            }
            selectSupplier(item)
        }
        adapter
    }


    private fun initListeners() {
        binding.imgCancel.setOnClickListener {
            // The keyboard is hidden before dismissal so it does not stay open after the dialog's
            // view is gone.
            hideSoftKeyboard(binding.root)
            dismissAllowingStateLoss()
        }
        binding.searchView.setSearchTextChangedListener { text ->
            filterSuppliers(text)
        }
        binding.tvNextStep.setOnClickListener {
            onConfirmClicked()
        }
        binding.tvAddShipper.setOnClickListener {
            val dlg = AddSupplierDialog.Builder()
                .setEnableUpdateTitle(StallConfig.isSaleTypeThreeOrFiveFlag())
                .setSaleType(2)
                .build()
            dlg.showWithView(binding.root, hostActivity())
        }
        //点击切换批标识
        binding.tvTakeLastBatch.setOnClickListener {
            // Tapping the label flips the same switch that confirmSelection and saveLastShipper
            // read.
            binding.btSwitch.isChecked = !binding.btSwitch.isChecked
        }
        // Only the `layoutEdit` child is handled; it opens the edit dialog with the row's id as a
        // string.
        supplierAdapter.throttleItemChildClick { adapter, view, position ->
            when (view.id) {
                R.id.layoutEdit -> {
                    val thisItem: SupplierBean = adapter.data[position] as SupplierBean
                    val dlg = ModifySupplierDialog.Builder()
                        .setEnableUpdateTitle(StallConfig.isSaleTypeThreeOrFiveFlag())
                        .setSupplierId(thisItem.id.toString())
                        .build()
                    dlg.showInActivity(hostActivity())
                }
            }
        }
        // With refresh disabled, onPullDownToRefresh cannot be triggered from the list.
        if (!allowRefresh) {
            binding.listContent.mode = PullToRefreshBase.Mode.DISABLED
        }
    }

    /**
     * Guards confirmSelection, which dereferences `selectedSupplier` with `!!`.
     */
    private fun onConfirmClicked() {
        if (selectedSupplier == null) {
            showToast("请选择货主")
            return
        }
        confirmSelection()
    }

    /**
     * If the master list is empty, nothing changes. Empty text restores the full list and clears
     * `filtering`. Any other text keeps the suppliers whose name or abbreviation contains it
     * anywhere, not only at the start, ignoring case; "ab" matches "Cab".
     */
    private fun filterSuppliers(prefix: String?) {
        if (suppliers.isEmpty()) {
            return
        }

        if (prefix.isNullOrEmpty()) {
            filtering = false
            supplierAdapter.setList(suppliers)
            // Scrolls to every flagged index in turn, so with several flagged entries the last one
            // decides the final position.
            suppliers.forEachIndexed { index, supplier ->
                if (supplier.selected) {
                    this.supplierAdapter.recyclerView.scrollToPosition(index)
                }
            }
            return
        }

        filtering = true
        // Match by name or pinyin abbreviation, ignoring case
        supplierAdapter.setList(suppliers.filter { supplier ->
            supplier.name.contains(prefix, true) || supplier.supplierPinYin
                .contains(prefix, true)
        })
    }

    /**
     * Upserts one record per supplier id, stored as a string under "personId", holding the switch
     * state. It must only run once a supplier is selected, as it is from confirmSelection.
     */
    private fun saveLastShipper() {
        val shipper = selectedSupplier!!
        val lastShipperInfo =
            LitePalManager.instance.findFirstWhere(TakeLastBatchProductByShipper::class.java, "personId", shipper.id.toString())
        if (lastShipperInfo == null) {
            TakeLastBatchProductByShipper(shipper.id.toString(), binding.btSwitch.isChecked).save()
        } else {
            lastShipperInfo.isChecked = binding.btSwitch.isChecked
            lastShipperInfo.save()
        }
    }


    /**
     * Marks exactly the entries with a matching id, redraws the visible list, then restores the
     * switch from the stored record. For example, a supplier last confirmed with the switch off
     * comes back off, while a supplier never confirmed defaults to on.
     */
    private fun selectSupplier(supplier: SupplierBean) {
        selectedSupplier = supplier
        suppliers.forEach { item ->
            item.selected = item.id == supplier.id
        }
        if (filtering) {
            supplierAdapter.data.forEach { item ->
                item.selected = item.id == supplier.id
            }
            // Resetting the adapter with its own data redraws the filtered subset with the new
            // flags without bringing back the full list.
            supplierAdapter.setList(supplierAdapter.data)
        } else {
            supplierAdapter.setList(suppliers)
        }
        binding.tvShipperName.text = supplier.name
        val lastTakeLastBatchProductByShipper = LitePalManager.instance
            .findFirstWhere(TakeLastBatchProductByShipper::class.java, "personId", selectedSupplier!!.id.toString())
        if (lastTakeLastBatchProductByShipper != null) {
            binding.btSwitch.isChecked = lastTakeLastBatchProductByShipper.isChecked
        } else {
            binding.btSwitch.isChecked = true
        }
    }

    /**
     * Adds one RefreshEvent4 subscription to whatever the base class returns, or to a new list if
     * it returns null.
     */
    override fun createSubscriptions(): MutableList<TargetHolder>? {
        val subscriptions: MutableList<TargetHolder> = super.createSubscriptions() ?: ArrayList()
        subscriptions.add(
            EventBus.getInstance().subscribe(object : TypedHolder<RefreshEvent4>(RefreshEvent4::class.java) {
                override fun onEvent(event: RefreshEvent4) {
                    // In narrow mode the dialog closes on every event; it posts PersonInfo only
                    // when the event carries an id.
                    if (narrow) {
                        if (event.id != null) {
                            val shipper = SupplierBean(
                                event.id!!.toLong(),
                                event.name ?: "",
                                CacheHelper.getInstance().getAbbreviation(event.name ?: ""),
                                false,
                                2
                            )
                            EventBus.getInstance().post(PersonInfo(shipper.id, shipper.name))
                        }
                        dismissAllowingStateLoss()
                        return
                    }
                    if ("addSupplier" == event.action) {
                        // A placeholder that carries only the new id; after the reload,
                        // prepareSuppliers swaps it for the list entry with that id and selects
                        // it.
                        selectedSupplier = SupplierBean(event.id ?: 0L, event.name ?: "", "", false, event.saleType)
                    }
                    showLoading()
                    loadSuppliers()
                }

            })
        )
        return subscriptions
    }

    /**
     * On success it clears the search, rebuilds the master list with the "no supplier" entry (id
     * 0) first, applies the selection, then caches a copy. onResponseNoStatus ends loading and the
     * pull-refresh. Both callbacks return early once `binding` is null.
     */
    fun loadSuppliers() {
        ServiceLocator.getServiceW().listSupplierDropDown(true, null, 2).enqueue(object : ListCallback<SupplierBean>(true, this) {
            override fun onListResult(call: CallHolder?, result: List<SupplierBean>) {
                if (binding == null) {
                    return
                }
                binding.searchView.clearClickAndSearchAll()
                suppliers.clear()
                suppliers.add(createNoSupplierItem())
                if (result.isNotEmpty()) suppliers.addAll(result)
                prepareSuppliers()
                val activity = this@SelectShipperBatchDialog4Retail
                // Caching waits 500 ms and is skipped if the dialog is no longer loaded. The list
                // is passed through GsonUtils.copyList rather than cached directly, since
                // selectSupplier keeps changing its flags.
                TaskExecutor.getInstance().postDelayed({
                    // The copy is cached only if the dialog is still loaded 500 ms later; copying
                    // keeps later flag changes out of the cached list.
                    if (activity.isLoaded) {
                        val copy = GsonUtils.copyList(activity.suppliers)
                        CacheUtil.putCache("SUPPLIER_LIST_RETAIL", copy)
                    }
                }, 500L)
            }

            override fun onResponseNoStatus() {
                if (binding == null) return
                dismissLoading()
                binding.listContent.onRefreshComplete()
            }
        })
    }

    /**
     * Uses id 0, so the guard in confirmSelection always turns off the last-batch flag for this
     * entry.
     */
    fun createNoSupplierItem(): SupplierBean = SupplierBean(
        0,
        "无货主",
        CacheHelper.getInstance().getAbbreviation("无货主"),
        false, 2
    )

    /**
     * Returns the search field view found under the root, for the base class.
     */
    override fun getRefreshView(): View = binding.root.findViewById(R.id.et_search)

    fun confirmSelection() {
        val pageParam = BatchInfo().apply {
            supplierId = selectedSupplier!!.id
            supplierName = selectedSupplier!!.name
            categoryId = this@SelectShipperBatchDialog4Retail.categoryId.toLong()
            // On only when the switch is on and the id is positive; for the id-0 entry with the
            // switch on, this gives false.
            isTakeLastBatch = binding.btSwitch.isChecked && (supplierId ?: 0L) > 0L
            batchSaleType = 2
            goodsManageType = 2
        }

        navigateTo(
            R.id.action_mainFragment_to_incomingAddOrEditCreatorFragment4Retail,
            bundleOf("pageParam" to pageParam)
        )
        // Saved after navigating but before dismissing, while `binding` is still valid for reading
        // the switch.
        saveLastShipper()
        dismissAllowingStateLoss()
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<*>?) {
        showLoading()
        // Resets `filtering` because loadSuppliers clears the search and shows the full list.
        filtering = false
        loadSuppliers()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.attributes.gravity = Gravity.CENTER
            window.attributes.width = if (narrow) {
                window.context.resources.getDimension(R.dimen.common_length_size_382).roundToInt()
            } else {
                window.context.resources.getDimension(R.dimen.select_shipper_batch_dialog_width).roundToInt()
            }
            // The height is 75% of the screen height; for example, a height of 1920 becomes 1440.
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            window.attributes.height = (PrinterUtils.getScreenHeight(MyApplication.appContext()) * 0.75).toInt()
            window.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.round_corners_bg_white))
            window.setDimAmount(0f)
        }
        // Outside taps never close the dialog; it closes only through the cancel button,
        // confirmation or narrow-mode events.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (selectedSupplierId >= 0) {
            binding.tvTitle.text = "更改货主"
        }
        binding.tvAddShipper.visibility = if (showAllOption) View.VISIBLE else View.GONE
        arguments?.apply {
            this@SelectShipperBatchDialog4Retail.categoryId = getInt("categoryId", -1)
        }
        if (narrow) {
            ViewUtils.hide(binding.layoutLeft)
        }
        initListeners()
        if (suppliers.isNotEmpty()) {
            prepareSuppliers()
        } else {
            // When a cached list exists it is shown at once; loadSuppliers still runs afterwards
            // and replaces it.
            val cacheData = CacheUtil.getCache("SUPPLIER_LIST_RETAIL") as MutableList<SupplierBean>?
            if (cacheData?.isNotEmpty() == true) {
                // Works on a copy so that selection flag changes do not alter the cached objects.
                val copy = GsonUtils.copyList(cacheData)
                suppliers = copy
                prepareSuppliers()
            }
            loadSuppliers()
        }
    }

    /**
     * `wantedId` prefers the current selection's id over the constructor id, so a supplier just
     * added via the event wins. Missing abbreviations are filled in so that search can match them.
     * If no entry matches, the list is shown without a new selection; a `wantedId` of -1 matches
     * nothing.
     */
    fun prepareSuppliers() {
        val wantedId = selectedSupplier?.id ?: selectedSupplierId
        suppliers.forEach { supplier ->
            if (TextUtils.isEmpty(supplier.supplierPinYin)) {
                supplier.supplierPinYin = CacheHelper.getInstance().getAbbreviation(supplier.name)
            }
            if (wantedId >= 0 && supplier.id == wantedId) {
                selectedSupplier = supplier
            }
        }
        if (selectedSupplier != null && suppliers.find { it.id == selectedSupplier?.id } != null) {
            selectSupplier(selectedSupplier!!)
        } else {
            supplierAdapter.setList(suppliers)
        }
    }
}
