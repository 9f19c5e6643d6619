/*
 * Shows one batch's goods sales or settlement lines as a paged pull-to-refresh list, with a header
 * whose columns follow bundle flags and a summary row for the batch totals. Arguments come either
 * from the fragment's own bundle when it is opened from the H5 page, or through onResult.
 * loadArguments checks them, builds one ToggleFlags set that the header, the adapter and the
 * summary all read, and then starts loadBatch. loadBatch asks the helper for a total and for one
 * page of 20 items. The replies come back through handleMessage, which appends pages to saleItems
 * (the list the adapter draws) and binds the summary, while pageIndex and the stored mode flags
 * are shared with the refresh listener and the order-event reloads.
 */
package com.cydatra.cxm.caixm.supercashier.settlement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseFrag;
import com.cydatra.cxm.caixm.base.bean.BundleNode;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.PageParams;
import com.cydatra.cxm.caixm.base.bean.OrderLiveDataEvent;
import com.cydatra.cxm.caixm.base.AppEventViewModels;
import com.cydatra.cxm.caixm.databinding.LayoutSettleBatchGoodsSaleInfoBinding;
import com.cydatra.cxm.caixm.databinding.LayoutSettleGoodsSaleInfoHeaderBinding;
import com.cydatra.cxm.caixm.databinding.LayoutSettleGoodsSaleInfoItemSummaryBinding;
import com.cydatra.cxm.caixm.goodsinventory.viewmodel.H5ViewModel;
import com.cydatra.cxm.caixm.supercashier.settlement.adapter.BatchGoodsSaleInfoItemAdapter;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.RawValue;
import com.cydatra.cxm.caixm.utils.RouterManager;
import com.cydatra.cxm.caixm.utils.InventoryTextUtils;
import com.cydatra.cxm.caixm.utils.PriceTextFormatter;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ItemCallback;

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;

import print.order.PrintRequest;

import app.sale.model.OrderItemSnapshot;
import app.sale.model.OrderItem;
import app.sale.model.OrderItemPage;

import app.router.Router;
import app.flags.ToggleFlags;

/**
 * 批次商品销售情况
 */
@SuppressLint("NotifyDataSetChanged")
public class SettleBatchGoodsSaleInfoFragment extends BaseFrag<LayoutSettleBatchGoodsSaleInfoBinding>
        implements ItemCallback {

    /**
     * Batch id read from BUNDLE_BATCH_INFO; loadArguments and loadBatch treat zero or below as
     * missing and send no request.
     */
    public int batchInfo;

    /**
     * Item id passed with every request; Bundle.getInt yields 0 when the key is absent, and no
     * check is made on it.
     */
    public int batchItemId;

    /**
     * One-based number of the last page requested. Pull-up advances it before the request, and
     * handleMessage steps it back when that page comes back empty or is claimed by the base
     * handler, so the next pull-up asks for the same page again.
     */
    public int pageIndex = 1;

    /**
     * Created in loadArguments and handed to the adapter, which renders this same list;
     * handleMessage and pull-down change it and then call notifyDataSetChanged.
     */
    public List<OrderItem> saleItems;

    public BatchGoodsSaleInfoItemAdapter adapter;

    /**
     * Kept from the last loadArguments so that pull-down, pull-up and event reloads pick the
     * settle requests (true) or the sale requests (false) the same way; saleDetailOnly only
     * decides whether loadBatch retitles the action bar.
     */
    public boolean captureEnabled;
    public boolean saleDetailOnly = true;

    //  标识是否是H5页面跳转过来的
    public boolean fromH5Page = false;

    @Override
    public void onInitData() {
        // 关闭硬件加速
        getBinding().ptrvGoodsSaleList.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Observers are registered here because the view lifecycle owner exists only once the view is
     * created. Only when BUNDLE_FROM_H5_PAGE is set in the arguments does the fragment hide the
     * right action and load from its own bundle; otherwise nothing is loaded here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SessionManager.getInstance().setLastH5PageKey("");
        observeViewModels();
        if (null != getArguments() && getArguments().getBoolean("BUNDLE_FROM_H5_PAGE")) {
            fromH5Page = true;
            try {
                getBinding().actionBar.getmRightAction().setRightVisible(false);
            } catch (Exception e) {

            }
            loadArguments(getArguments());
        }
    }


    /**
     * Returns true for messages it consumed, and every message is dropped before the view is
     * loaded. A 2035 reply whose formatted status is not "200" goes to the base handler and stops
     * there. For any other id the base handler gets the first chance, and if it claims a 2033 page
     * reply, the page counter is rolled back and the refresh spinner is stopped.
     */
    @Override
    public boolean handleMessage(Message msg) {

        if (!isLoaded()) {
            return true;
        }

        final int messageId = msg.what;
        if (2035 == messageId) {
            final String errMessage =
                    formatMessage(msg, false, true);
            if (!"200".equals(errMessage)) {
                super.handleMessage(msg);
                return true;
            }
        } else if (super.handleMessage(msg)) {
            if (2033 == messageId) {
                pageIndex--;
                getBinding().ptrvGoodsSaleList.onRefreshComplete();
            }
            return true;
        }

        // Page replies (2033, 2041) and summary replies (2035, 2043) are each handled the same
        // way, whichever request produced them.
        switch (messageId) {
            case 2033:
            case 2041:
                getBinding().ptrvGoodsSaleList.onRefreshComplete();
                final OrderItemPage itemPage = (OrderItemPage) msg.obj;
                // Page 1 replaces the list, so a first load or a reload drops stale rows here,
                // when the reply arrives, rather than when the request was sent; later pages
                // append.
                if (1 == pageIndex && !saleItems.isEmpty()) {
                    saleItems.clear();
                }
                // For an empty page the advance is undone. Example: pulling up from page 2
                // requests page 3; an empty reply sets pageIndex back to 2, so the next pull-up
                // asks for 3 again. An empty first page leaves 0, which the next pull-up turns
                // into 1.
                if (itemPage.getPageList() == null || itemPage.getPageList().isEmpty()) {
                    if (1 == pageIndex) {
                        showToast("暂无数据");
                    } else {
                        showToast("没有更多数据了");
                    }
                    pageIndex--;
                    // Passing isEmpty as the gone flag hides the content area while there are no
                    // rows.
                    setContentVisible(saleItems.isEmpty());
                    adapter.notifyDataSetChanged();
                    return true;
                }

                //  上面已经return
                if (itemPage.getPageList() != null) {
                    saleItems.addAll(itemPage.getPageList());
                }
                adapter.notifyDataSetChanged();
                setContentVisible(saleItems.isEmpty());
                return true;
            case 2035:
            case 2043:
                // The summary arrives raw and is converted here; a null result leaves the previous
                // summary and the adapter mode unchanged.
                final RawValue rawValue = (RawValue) msg.obj;
                final OrderItemSnapshot snapshot = rawValue.convert(OrderItemSnapshot.class);
                if (null != snapshot) {
                    // The adapter's row format follows the batch's pack id, so the rows are
                    // redrawn before the summary is bound.
                    adapter.setSaleMode(snapshot.getGoodsPackId());
                    adapter.notifyDataSetChanged();
                    bindSummary(snapshot);
                }
                return true;
        }

        return false;
    }

    /**
     * From the H5 page this simply pops back. Otherwise it opens the un-settled cashier page with
     * the action refreshBatchDetailOnly. loadArguments and onResult also call this to leave when
     * the arguments are missing.
     */
    @Override
    public void onLeftActionClick() {
        if (this.fromH5Page) {
            //  从 H5 过来的， 点击返回, 返回到 H5
            NavHostFragment.findNavController(this).navigateUp();
        } else {
            //  重新加载批次
            final Router targetRouter = Router.createSettledRouter(
                    "SUB_PAGE_CASHIER_UN_SETTLE");
            final BundleNode targetNode = new BundleNode(targetRouter);
            final Bundle targetBundle = new Bundle();
            targetBundle.putString("action", "refreshBatchDetailOnly");
            targetNode.setBundle(targetBundle);
            RouterManager.getInstance().open(targetNode);
        }
    }

    /**
     * Receives arguments when another page returns here. A missing params object or bundle sends
     * the user back; anything else goes through loadArguments, which rebuilds the flags, the list
     * and the adapter.
     */
    @Override
    public void onResult(PageParams params) {
        if (null == params || params.getBundle() == null) {
            showToast("请选择批次重试");
            onLeftActionClick();
            return;
        }
        loadArguments(params.getBundle());
    }

    /**
     * Each order event, whichever LiveData delivered it, triggers the same full reload.
     */
    public final void onOrderStatusChanged(OrderLiveDataEvent event) {
        reloadBatchData();
    }

    public final void onCheckoutCanceled(OrderLiveDataEvent event) {
        reloadBatchData();
    }

    public final void onOrderBatchModified(OrderLiveDataEvent event) {
        reloadBatchData();
    }

    public final void onOrderReturned(OrderLiveDataEvent event) {
        reloadBatchData();
    }

    /**
     * Before reloading, sets the activity-scoped H5ViewModel's history stack to the single route
     * /pos-sales-details and its back label to orderDetailModify. The reload restarts at page 1
     * with the stored flags; the list is not cleared here but by the first page reply.
     */
    private void reloadBatchData() {
        H5ViewModel h5ViewModel = new ViewModelProvider(requireActivity()).get(H5ViewModel.class);
        List<String> historyStackList = new ArrayList<>();
        historyStackList.add("/pos-sales-details");
        h5ViewModel.getHistoryStack().setValue(historyStackList);
        h5ViewModel.getBackLabel().setValue("orderDetailModify");

        showLoading();
        pageIndex = 1;
        loadBatch(captureEnabled, saleDetailOnly);

    }

    /**
     * Bound to the view lifecycle owner, so each observer stops with this view and a recreated
     * view registers new ones; all four events lead to reloadBatchData.
     */
    private void observeViewModels() {
        AppEventViewModels.getAppEventViewModel().getTertiaryEvent()
                .observe(getViewLifecycleOwner(), this::onOrderStatusChanged);

        AppEventViewModels.getAppEventViewModel().getQuaternaryEvent()
                .observe(getViewLifecycleOwner(), this::onCheckoutCanceled);

        AppEventViewModels.getAppEventViewModel().getSecondaryEvent()
                .observe(getViewLifecycleOwner(), this::onOrderBatchModified);

        AppEventViewModels.getAppEventViewModel().getPrimaryEvent()
                .observe(getViewLifecycleOwner(), this::onOrderReturned);

    }

    /**
     * Rows carry their OrderItem in the view tag, and other tags are ignored. The order number is
     * wrapped in a PrintRequest and passed under the key printRequest to the global order detail
     * dialog.
     */
    public final void onSaleItemClicked(final View targetView) {
        if (targetView.getTag() instanceof OrderItem) {
            final OrderItem saleItem = (OrderItem) targetView.getTag();
            final PrintRequest printRequest = new PrintRequest();
            printRequest.setOrderNo(saleItem.getOrderNo());
            final Bundle bundle = new Bundle();
            bundle.putSerializable("printRequest", printRequest);
            navigateTo(R.id.action_global_orderDetailDialog, bundle);
        }
    }

    /**
     * Held as a field so the same listener instance is given to each new adapter; loadArguments
     * attaches it only when the today-number flag is set.
     */
    public final View.OnClickListener itemClickListener = this::onSaleItemClicked;

    /**
     * Must run before any load: it sets the batch ids, creates saleItems and the adapter, sets up
     * the list and then starts loadBatch. A null bundle, or a batch id of zero or below, shows a
     * toast and leaves through onLeftActionClick without touching the list.
     */
    public final void loadArguments(final Bundle bundle) {

        if (null == bundle) {
            showToast("没有传递参数");
            onLeftActionClick();
            return;
        }

        //  看是否是H5 过来的
        fromH5Page = bundle.getBoolean("BUNDLE_FROM_H5_PAGE", false);

        //  批次ID
        batchInfo = bundle.getInt("BUNDLE_BATCH_INFO");
        if (batchInfo <= 0) {
            showToast("没有传递参数");
            onLeftActionClick();
            return;
        }
        batchItemId = bundle.getInt("batchItemId");


        // Each bundle flag is false when absent and switches one header and summary column through
        // ToggleFlags.
        final boolean visible = bundle.getBoolean("BUNDLE_ENABLE_SHOW_TODAY_NO", false);
        final boolean editable = bundle.getBoolean("ENABLE_SHOW_EXT_TRADE_FEE", false);
        final boolean required = bundle.getBoolean("ENABLE_SHOW_EXT_PACK_FEE", false);
        final boolean readonly = bundle.getBoolean("ENABLE_SHOW_EXT_BILL_FEE", false);
        final boolean enabled = bundle.getBoolean("ENABLE_SHOW_GOODS_EXTRACT", false);
        final boolean focused = bundle.getBoolean("BUNDLE_ENABLE_SHOW_GOODS_DISCOUNT", false);
        final boolean pressed = bundle.getBoolean("ENABLE_SHOW_ORIGIN_GOODS_AMOUNT", false);
        final boolean saleDetailOnly = bundle.getBoolean("isSaleDetailOnly", false);
        final boolean captureEnabled = bundle.getBoolean("BUNDLE_ENABLE_CAPTURE", false);

        saleItems = new ArrayList<>();
        // ToggleFlags slots serve as column switches. visible covers the today-number and operate
        // columns, editable the trade fee, required the pack fee, readOnly the bill fee, expanded
        // the goods extract fee and focused the goods discount, while pressed picks goodsAmount
        // and saleUnitPrice. enabled, loading, dirty and valid all follow !captureEnabled, so the
        // average-weight, credit, pay and sale-amount columns show only in sale mode.
        final ToggleFlags configuration = new ToggleFlags();
        configuration.setEnabled(!captureEnabled);
        configuration.setVisible(visible);
        configuration.setEditable(editable);
        configuration.setRequired(required);
        configuration.setReadOnly(readonly);
        configuration.setExpanded(enabled);
        configuration.setFocused(focused);
        configuration.setPressed(pressed);
        configuration.setLoading(!captureEnabled);
        configuration.setDirty(!captureEnabled);
        configuration.setValid(!captureEnabled);

        //  标题
        bindHeaderVisibility(configuration);


        // The adapter receives saleItems itself, so later additions appear after
        // notifyDataSetChanged.
        adapter = new BatchGoodsSaleInfoItemAdapter(configuration, getContext(), this.saleItems);

        if (visible) {
            //  显示时的详情处理
            adapter.setShowItemDetailListener(itemClickListener);
        }

        // The list pulls in both directions: down reloads from page 1 and up fetches the next
        // page, while a one-column grid lays the rows out as a plain list.
        getBinding().ptrvGoodsSaleList.setHasPullUpFriction(true);
        getBinding().ptrvGoodsSaleList.setMode(PullToRefreshBase.Mode.BOTH);
        getBinding().ptrvGoodsSaleList.setOnRefreshListener(refreshListener);
        final GridLayoutManager layoutManager = new GridLayoutManager(getHostContext(), 1);
        getBinding().ptrvGoodsSaleList.getRefreshableView().setLayoutManager(layoutManager);
        getBinding().ptrvGoodsSaleList.getRefreshableView().setAdapter(adapter);
        showLoading();

        // Stored only after setup, so that refresh and event reloads reuse these flags; the locals
        // shadow the fields of the same names.
        this.captureEnabled = captureEnabled;
        this.saleDetailOnly = saleDetailOnly;
        loadBatch(captureEnabled, saleDetailOnly);
    }

    /**
     * Sends two requests: one for the batch total and one for page pageIndex of 20 items. Capture
     * mode uses the settle requests and retitles the action bar unless saleDetailOnly is set;
     * otherwise it uses the sale requests. The results arrive later in handleMessage.
     */
    public final void loadBatch(final boolean captureEnabled, final boolean saleDetailOnly) {
        if (batchInfo <= 0) {
            return;
        }
        if (captureEnabled) {
            if (!saleDetailOnly) {
                getBinding().actionBar.getmLeftAction().setSingleTitleText("结算明细");
            }

            getHelper().requestTotalBatchItemSettle(batchInfo, batchItemId);
            getHelper().requestBatchItemSettle(this.batchInfo, batchItemId, pageIndex, 20);
        } else {
            getHelper().requestTotalBatchItemSale(this.batchInfo, batchItemId);
            getHelper().requestBatchItemSale(this.batchInfo, batchItemId, pageIndex, 20);
        }

    }

    /**
     * Pull-down clears the rows at once and reloads the totals and page 1; pull-up asks only for
     * the next page and leaves the summary as it is.
     */
    public PullToRefreshBase.OnRefreshListener2<RecyclerView> refreshListener =
            new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                    pageIndex = 1;
                    saleItems.clear();
                    //  刷新列表
                    adapter.notifyDataSetChanged();
                    loadBatch(captureEnabled, saleDetailOnly);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                    pageIndex++;
                    if (captureEnabled) {
                        getHelper().requestBatchItemSettle(batchInfo, batchItemId, pageIndex, 20);
                    } else {
                        getHelper().requestBatchItemSale(batchInfo, batchItemId, pageIndex, 20);
                    }
                }
            };

    /**
     * @param gone 内容是否隐藏
     */
    public final void setContentVisible(boolean gone) {
        // true hides the whole content layout, false shows it.
        findViewById2(R.id.layout_content).setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds the included header row and shows each column according to its flag; the trade, bill
     * and pack fee titles come from the session's custom fee names. bindSummary later limits the
     * average-weight header column to pack id 2.
     */
    public final void bindHeaderVisibility(final ToggleFlags configuration) {
        final LayoutSettleGoodsSaleInfoHeaderBinding binding =
                LayoutSettleGoodsSaleInfoHeaderBinding.bind(
                        (ViewGroup) findViewById2(R.id.layout_include_header));
        binding.tvTodayNo.setVisibility(configuration.isVisible() ? View.VISIBLE : View.GONE);
        binding.tvOperate.setVisibility(configuration.isVisible() ? View.VISIBLE : View.GONE);
        binding.tvTradeFee.setVisibility(configuration.isEditable() ? View.VISIBLE : View.GONE);
        binding.tvBillFee.setVisibility(configuration.isReadOnly() ? View.VISIBLE : View.GONE);
        binding.tvPackFee.setVisibility(configuration.isRequired() ? View.VISIBLE : View.GONE);
        binding.tvGoodsExtractFee.setVisibility(configuration.isExpanded() ? View.VISIBLE : View.GONE);
        binding.tvGoodsDiscountFee.setVisibility(configuration.isFocused() ? View.VISIBLE : View.GONE);
        binding.tvBothHeavy.setVisibility(configuration.isEnabled() ? View.VISIBLE : View.GONE);
        binding.tvOrderSaleAmount.setVisibility(configuration.isValid() ? View.VISIBLE : View.GONE);
        binding.tvCredit.setVisibility(configuration.isLoading() ? View.VISIBLE : View.GONE);
        binding.tvPay.setVisibility(configuration.isDirty() ? View.VISIBLE : View.GONE);

        binding.tvTradeFee.setText(SessionManager.getInstance().getCustomTradeFee().getShowName());
        binding.tvBillFee.setText(SessionManager.getInstance().getCustomBillFee().getShowName());
        binding.tvPackFee.setText(SessionManager.getInstance().getCustomPackFee().getShowName());
    }

    /**
     * Fills the summary row and the product heading from the batch snapshot. The total label goes
     * in the today-number cell when that column is visible, and in the buyer-name cell otherwise.
     * Each amount passes through nonNullDecimal before it is joined to a string, and the pressed
     * flag chooses goodsAmount and saleUnitPrice over goodsFullAmount and unitPrice.
     */
    @SuppressLint("SetTextI18n")
    public final void bindSummary(final OrderItemSnapshot snapshot) {
        final LayoutSettleGoodsSaleInfoItemSummaryBinding binding =
                LayoutSettleGoodsSaleInfoItemSummaryBinding
                        .bind((ViewGroup) findViewById2(R.id.layout_include_summary));
        final String goodsName = snapshot.getAttrName();
        final int packId = snapshot.getGoodsPackId();
        // The sale count text joins count and weight with their units, formatted according to
        // packId.
        final String saleCountDesc = PriceTextFormatter.formatAmountDefault(
                packId,
                snapshot.getSaleDesc(),
                snapshot.getSaleNumber(),
                snapshot.getProductNumberUnit(),
                snapshot.getSaleWeight(),
                snapshot.getProductWeightUnit()
        );
        binding.tvTodayNo.setText(adapter.getSettleConfig().isVisible() ? "合计" : "--");
        binding.tvBuyerName.setText(adapter.getSettleConfig().isVisible() ? "--" : "合计");
        binding.tvSaleCount.setText(saleCountDesc);
        binding.tvGoodsAmount.setText(DecimalUtils.nonNullDecimal(
                adapter.getSettleConfig().isPressed() ? snapshot.getGoodsAmount() : snapshot.getGoodsFullAmount()) + "");
        binding.tvGoodsDiscountFee.setText(DecimalUtils.nonNullDecimal(snapshot.getDiscountAmount()) + "");
        binding.tvTradeFee.setText(DecimalUtils.nonNullDecimal(snapshot.getTradeFee()) + "");
        binding.tvBillFee.setText(DecimalUtils.nonNullDecimal(snapshot.getBillFee()) + "");
        binding.tvPackFee.setText(DecimalUtils.nonNullDecimal(snapshot.getPackFee()) + "");
        binding.tvGoodsExtractFee.setText(DecimalUtils.nonNullDecimal(snapshot.getGoodsExtraAmount()) + "");
        binding.tvOrderSaleAmountSummary.setText(DecimalUtils.nonNullDecimal(snapshot.getSaleAmount()) + "");
        binding.tvCreditSummary.setText(DecimalUtils.nonNullDecimal(snapshot.getCreditAmount()) + "");
        binding.tvPaySummary.setText(DecimalUtils.nonNullDecimal(snapshot.getPaymentAmount()) + "");
        binding.tvUnitPrice.setText(DecimalUtils.nonNullDecimal(
                adapter.getSettleConfig().isPressed() ? snapshot.getSaleUnitPrice() : snapshot.getUnitPrice()) + "");

        binding.tvTodayNo.setVisibility(adapter.getSettleConfig().isVisible() ? View.VISIBLE : View.GONE);
        binding.tvOperate.setVisibility(adapter.getSettleConfig().isVisible() ? View.VISIBLE : View.GONE);
        binding.tvTradeFee.setVisibility(adapter.getSettleConfig().isEditable() ? View.VISIBLE : View.GONE);
        binding.tvPackFee.setVisibility(adapter.getSettleConfig().isRequired() ? View.VISIBLE : View.GONE);
        binding.tvBillFee.setVisibility(adapter.getSettleConfig().isReadOnly() ? View.VISIBLE : View.GONE);
        binding.tvOrderSaleAmountSummary.setVisibility(adapter.getSettleConfig().isValid() ? View.VISIBLE : View.GONE);
        binding.tvCreditSummary.setVisibility(adapter.getSettleConfig().isLoading() ? View.VISIBLE : View.GONE);
        binding.tvPaySummary.setVisibility(adapter.getSettleConfig().isDirty() ? View.VISIBLE : View.GONE);
        binding.tvGoodsExtractFee.setVisibility(adapter.getSettleConfig().isExpanded() ? View.VISIBLE : View.GONE);
        binding.tvGoodsDiscountFee.setVisibility(adapter.getSettleConfig().isFocused() ? View.VISIBLE : View.GONE);
        // The average-weight cell, here and in the header, needs both pack id 2 and sale mode;
        // this replaces the header visibility set by bindHeaderVisibility.
        binding.tvBothHeavy.setVisibility(2 == packId && adapter.getSettleConfig().isEnabled() ? View.VISIBLE : View.GONE);
        binding.tvBothHeavy.setText(BigDecimalUtils.formatOrDash(snapshot.getAvgWeight()));
        getBinding().includeHeader.tvBothHeavy.setVisibility(2 == packId && adapter.getSettleConfig().isEnabled() ? View.VISIBLE : View.GONE);

        //  商品属性信息
        getBinding().tvProductName.setText(goodsName);
        // The tag view shows the pack status and the pack weight, with the weight passed through
        // nonNullDecimal first.
        getBinding().tagView.setVisibility(View.VISIBLE);
        InventoryTextUtils.bindTagStatus(getContext(), getBinding().tagView, packId,
                DecimalUtils.nonNullDecimal(snapshot.getPackWeight()).toString());
    }

}
