/*
 * Shows the cashier's sellable goods in a two-column grid with a side bar of name initials, local
 * search, pin-to-top and pin-to-bottom ordering, and notice and renewal banners. A page is loaded
 * from the goods API for the current queryGoods and becomes allGoods, the full cache; filters and
 * searches rebuild displayedGoods from it, and displayedGoods is what productAdapter shows.
 * Searches are debounced through the handler (searchMessage, 500 ms) and cancelled through the
 * volatile searchActive flag, and every loop over allGoods holds its lock because stock updates
 * and search-key preparation are handed to TaskExecutor.runOnWorker. Event-bus subscriptions and a
 * local broadcast receiver drive reloads, selection and stock refreshes, and onDestroyView()
 * removes the receiver and the daily notice message.
 */
package com.cydatra.cxm.caixm.supercashier.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.AppEventViewModels;
import com.cydatra.cxm.caixm.base.bean.BundleNode;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.network.BaseCallback;
import com.cydatra.cxm.caixm.base.network.CallHolder;
import com.cydatra.cxm.caixm.base.network.ListCallback;
import com.cydatra.cxm.caixm.base.view.BaseFilterBaseFrg;
import com.cydatra.cxm.caixm.databinding.FragmentCashierGoodsListBinding;
import com.cydatra.cxm.caixm.supercashier.adapter.CashierProductListAdapter;
import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter;
import com.cydatra.cxm.caixm.supercashier.setting.RenewPageDialog;
import com.cydatra.cxm.caixm.supercashier.view.GoodsItemDecoration;
import com.cydatra.cxm.caixm.utils.AnalyticsHelper;
import com.cydatra.cxm.caixm.utils.CacheHelper;
import com.cydatra.cxm.caixm.utils.EventBusHelper;
import com.cydatra.cxm.caixm.utils.GoodsConverter;
import com.cydatra.cxm.caixm.utils.FeeRuleUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.GsonUtils;
import com.cydatra.cxm.caixm.utils.PermissionManager;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.RouterManager;
import com.cydatra.cxm.caixm.utils.StallConfig;
import com.cydatra.cxm.caixm.utils.TextComparator;
import com.cydatra.cxm.caixm.utils.TtsPlayer;
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem;

import app.action.ClearEvent;
import app.action.GoodsSelectEvent;
import app.action.ListValue;
import app.action.PrinterStatusEvent;
import app.action.RefreshOnSaleProductListEvent;
import app.action.ResetEvent;
import app.action.TypedHolder;
import app.action.TargetHolder;
import app.action.ToggleEvent;

import app.api.ServiceLocator;

import app.cart.GoodsStockItem;
import app.cart.GoodsStockRequest;
import app.cart.GoodsStockRequestItem;
import app.cart.SaleGoodsItem;

import app.cashier.popup.MultiUnitPopup;

import app.checkout.model.TitleItem;

import app.filter.FilterItem;
import app.filter.FilterItemWithSubtext;

import app.intercept.ClickInterceptor;

import app.order.model2.BasketItem2;
import app.order.model2.CashierProductQuery;
import app.order.model2.PagedProducts;
import app.order.model2.ProductOrderUpdateRequest;
import app.order.model2.QueryGoods;

import app.renew.model.LocalContract;

import app.router.Router;

import app.state.ContractHolder;
import app.state.FlagState;

import app.util2.DialogUtils;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import app.widget.FilterHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;
import pro.cn.com.common.widget.searchWidget.NewSearchView;
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog;

import scan.result.RefreshGoodsEvent;
import scan.result.SwitchPageEvent;

public class CashierGoodsListFragment extends BaseFilterBaseFrg<FragmentCashierGoodsListBinding> implements FilterHost {
    /**
     * 标签
     */
    public static final String TAG = "CashierGoodsListFragment";
    /**
     * 当前页面商品列表数据
     */
    public List<SaleGoodsItem> displayedGoods;
    /**
     * Handler message code for a debounced search. scheduleSearch() posts it with the keyword as
     * obj, and handleMessage() consumes it.
     */
    public int searchMessage = 95;
    /**
     * Handler message code for reloading the notice. loadNotice() reposts it one day ahead, and
     * onDestroyView() removes it.
     */
    public int refreshMessage = 93;
    /**
     * Goods currently being added or highlighted. handleGoodsClick() and addGoodsToInput() set it,
     * and clearSelection() resets it to null.
     */
    public SaleGoodsItem currentItem;
    /**
     * Last goods opened in the multi-unit popup or added directly. markSelected() compares items
     * with it by ukId, and handleGoodsClick() uses it to ignore a repeated reported click.
     */
    public SaleGoodsItem expandedGoods;
    public CashierProductListAdapter productAdapter;
    /**
     * Switched to grid mode whenever the side bar is hidden, see setSideBarVisible().
     */
    public GoodsItemDecoration itemDecoration;
    /**
     * Last goods tapped in the list. onGoodsLoaded() rebinds it to the reloaded instance with the
     * same ukId, so the selection survives a refresh.
     */
    public SaleGoodsItem selectedGoods;

    /**
     * Only read in onInitData() and the PrinterStatusEvent handler, so enableSearch() must be
     * called before onInitData() for the search box to be wired.
     */
    public boolean searchEnabled = false;

    /**
     * An explicit empty search also drops the side bar filter and returns the tab to All before
     * scheduling, so the empty-keyword branch of handleMessage() shows the whole list.
     */
    public NewSearchView.OnClickSearchListener searchClickListener = new NewSearchView.OnClickSearchListener() {
        @Override
        public void searchNow(String keyword) {
            if (TextUtils.isEmpty(keyword)) {
                currentFilter = null;
                currentTabType = BaseSideBar.TabType.All;
            }
            scheduleSearch(keyword, currentFilter);
        }
    };

    /**
     * Every keystroke reschedules the search and keeps the current side bar filter. Because of the
     * 500 ms delay in scheduleSearch(), only the last keystroke in a burst runs a search.
     */
    public NewSearchView.SearchTextChangedListener searchTextListener = new NewSearchView.SearchTextChangedListener() {
        @Override
        public void onTextChanged(String keyword) {
            scheduleSearch(keyword, currentFilter);
        }
    };

    /**
     * Handles a pick in the overflow popup. The picked item is placed in slot 1, right after the
     * All tab, and the child at index 1 is then clicked.
     */
    public SideBarFilterAdapter.FilterItemClickListener filterItemClickListener = new SideBarFilterAdapter.FilterItemClickListener() {
        @Override
        public void onItemClick(int i, SideBarItem sideBarItem) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An Other item at popup index 0 is promoted to a Normal tab and filtered at
                    // once.
                    if (BaseSideBar.TabType.Other == sideBarItem.getType() && i == 0) {
                        sideBarItem.setType(BaseSideBar.TabType.Normal);
                        applyFilter(sideBarItem);
                    }
                    // grouped is set by groupGoodsByInitial(). The first pick after a rebuild
                    // therefore inserts a new slot at index 1, and later picks replace that slot
                    // instead of adding more tabs.
                    if (grouped) {
                        sideBarItems.add(1, sideBarItem);
                        grouped = false;
                    } else {
                        sideBarItems.set(1, sideBarItem);
                    }
                    sideBar.rebuildTabs(sideBarItems, true);
                    sideBar.clickChildAt(1);
                }
            });
        }
    };

    public ExpandSideBar sideBar;
    /**
     * Side bar item last selected or passed to scheduleSearch(). matchesFilter() uses it to narrow
     * search results.
     */
    public SideBarItem currentFilter;
    /**
     * Tab type that drives filterGoodsByTab() and handleSearchText(). It is reset to All on every
     * reload and whenever a search is cleared.
     */
    public BaseSideBar.TabType currentTabType = BaseSideBar.TabType.All;
    public ClickInterceptor clickInterceptor = new ClickInterceptor() {
        // 当头部刷新的时候, 禁止点击
        @Override
        public boolean allowClick() {
            // Side bar clicks are refused while the list is refreshing or has already been pulled
            // past the release-to-refresh point.
            if (refreshList.isRefreshing()) {
                return false;
            }
            return PullToRefreshBase.State.RELEASE_TO_REFRESH != refreshList.getState();
        }
    };

    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.cydatra.cxm.action.goods.status.change".equals(intent.getAction())) {
                int result = intent.getIntExtra("BUNDLE_GOODS_STATUS", -1);
                // Status codes 1, 3, 5 and 7 each rebind the adapter to displayedGoods so changed
                // item state is redrawn. Any other code is ignored, including the -1 default for a
                // missing extra.
                if (1 == result) {
                    productAdapter.setList(displayedGoods);
                } else if (3 == result) {
                    productAdapter.setList(displayedGoods);
                } else if (5 == result) {
                    productAdapter.setList(displayedGoods);
                } else if (7 == result) {
                    productAdapter.setList(displayedGoods);
                }
            }
        }
    };

    /**
     * Sale type and id of the page to load, set by RefreshOnSaleProductListEvent. While it is
     * null, loadGoodsPage() does nothing; a query id of -1 loads without any batch or category.
     */
    public QueryGoods queryGoods;
    /**
     * Initials that have their own Normal tab. matchesFilter() uses this list to tell Normal-tab
     * goods apart from goods reached through the overflow popup.
     */
    public List<String> normalChars = new ArrayList<>(8);
    /**
     * Orders goods by order type, ascending. Type 0 is treated as 3, and the 3 is written back
     * onto the item. Pinned rows (type 1, set by the top button) therefore come first, then
     * unpinned rows, then bottom rows (type 5, set by the bottom button).
     */
    public Comparator goodsComparator = new Comparator<SaleGoodsItem>() {
        @Override
        public int compare(SaleGoodsItem g1, SaleGoodsItem g2) {
            if (g1.getOrderNumberType() == 0) {
                g1.setOrderNumberType(3);
            }
            if (g2.getOrderNumberType() == 0) {
                g2.setOrderNumberType(3);
            }
            int compare = g1.getOrderNumberType() - g2.getOrderNumberType();
            // Within type 1 a higher order number comes first; within type 5 a lower one does.
            // Example: pinned A with 7 and pinned B with 3 give 4 * -1, so A sorts first.
            if (compare == 0) {
                if (1 == g1.getOrderNumberType()) {
                    compare = g1.getOrderNumber() - g2.getOrderNumber();
                    if (compare != 0) {
                        return compare * -1;
                    }
                } else if (5 == g1.getOrderNumberType()) {
                    compare = g1.getOrderNumber() - g2.getOrderNumber();
                    if (compare != 0) {
                        return compare;
                    }
                }
                // Equal order numbers, and all other types, fall back to the newest createTime
                // first and then to the goods name.
                if (g1.getCreateTime() > g2.getCreateTime()) {
                    return -1;
                } else if (g1.getCreateTime() < g2.getCreateTime()) {
                    return 1;
                } else {
                    return g1.getGoodsName().compareTo(g2.getGoodsName());
                }
            }
            return compare;
        }
    };
    /**
     * Side bar tabs built by groupGoodsByInitial(). After it runs, index 0 is the All tab and the
     * fixed Normal tabs follow it.
     */
    public List<SideBarItem> sideBarItems;
    /**
     * Goods grouped by the first character of the trimmed name. groupGoodsByInitial() rebuilds it,
     * and compareSideBarItems() reads the group sizes.
     */
    public Map<String, List<SaleGoodsItem>> groupedGoods = new HashMap<>();
    /**
     * scheduleSearch() clears this flag to cancel a search in flight. searchGoods() checks it
     * after each item, and applySearchResult() checks it again before touching the list.
     */
    public volatile boolean searchActive;
    // 原始商品数据缓存
    public final List<SaleGoodsItem> allGoods = new Vector<>();
    /**
     * True from groupGoodsByInitial() until the first overflow pick inserts its tab at index 1.
     */
    public boolean grouped = false;

    /**
     * Estimates how many side bar cells fit in the list height, minus one, with a floor of 8.
     * Example: height 900 and cell height 60 give round(15) - 1 = 14. Height 400 gives round(6.67)
     * - 1 = 6, which is raised to 8. A cell height of 0 also gives 8.
     */
    private int computeMaxDisplaySize() {
        int height = refreshList.getHeight();
        // Before layout the height is 0, so the view is measured unconstrained instead.
        if (height <= 0) {
            refreshList.measure(0, 0);
            height = refreshList.getMeasuredHeight();
        }
        int cellHeight = sideBar.getCellHeight();
        int val = 0;
        if (cellHeight != 0) {
            val = Math.round((height * 1.0f) / cellHeight) - 1;
        }
        return val < 8 ? 8 : val;
    }

    /**
     * Scrolls only when the adapter has data. An exception from the scroll is logged, not
     * rethrown.
     */
    private void scrollToTop() {
        if (productAdapter.getData().size() > 0) {
            try {
                refreshList.getRefreshableView().smoothScrollToPosition(0);
            } catch (Exception e) {
                LogUtil.e(TAG, "scroll2Header error: ", e);
            }
        }
    }

    /**
     * Wires the side bar's tab listener and the overflow popup. initPopupWindow() must run before
     * popupWindow is used further down.
     */
    private void setupSideBar() {
        if (sideBar == null) {
            sideBar = (ExpandSideBar) findViewById2(R.id.filter_customers_side_bar);
        }
        sideBar.setNeedInsideSort(false);
        initPopupWindow();
        sideBar.setClickIntercept(clickInterceptor);
        sideBar.setOnTabSelectedListener(new BaseSideBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(SideBarItem sideBarItem, List<SideBarItem> list) {
                currentTabType = sideBarItem.getType();
                currentFilter = sideBarItem;
                LogUtil.d(TAG, "Filter type " + currentTabType + ", text: " + sideBarItem.getText());
                BaseSideBar.TabType tabType = sideBarItem.getType();
                // All, Fold_Extra and Normal tabs filter the list at once. An Other tab instead
                // copies its child list into filterItems and opens the overflow popup.
                if (BaseSideBar.TabType.All == tabType) {
                    applyFilter(sideBarItem);
                } else if (BaseSideBar.TabType.Other == tabType) {
                    if (!filterItems.isEmpty()) {
                        filterItems.clear();
                    }
                    if (list != null) {
                        filterItems.addAll(list);
                    }
                    showFilterPopup(filterItems);
                } else if (BaseSideBar.TabType.Fold_Extra == tabType) {
                    setFilterItems(list);
                    applyFilter(sideBarItem);
                }
                if (BaseSideBar.TabType.Normal == tabType) {
                    applyFilter(sideBarItem);
                }
            }
        });
        // When the popup closes, the last side bar child switches back to its left arrow, the
        // counterpart of the right arrow set in showFilterPopup(). Foreground drawables need API
        // 23, so older versions change the child's text instead.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isLoaded()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    if (sideBar.getChildAt(sideBar.getChildCount() - 1) != null) {
                        sideBar.getChildAt(sideBar.getChildCount() - 1).setForeground(getResources().getDrawable(R.drawable.ic_arrow_drop_left));
                    }
                } else {
                    View lastChild = sideBar.getChildAt(sideBar.getChildCount() - 1);
                    if (lastChild instanceof TextView) {
                        TextView subTabTextView = (TextView) lastChild;
                        subTabTextView.setText("◀");
                    }
                }
            }
        });
    }

    /**
     * Pull-to-refresh is disabled while a single-initial tab is shown; the other views re-enable
     * pulling from the start.
     */
    private void setRefreshDisabled(boolean isDisabled) {
        refreshList.setMode(isDisabled ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Orders the fixed Normal tabs by text after groupGoodsByInitial() has picked them by group
     * size.
     */
    public static int compareFilterItems(SideBarItem s1, SideBarItem s2) {
        return TextComparator.compareByText((FilterItemWithSubtext)s1, (FilterItemWithSubtext)s2);
    }

    /**
     * Posted by handleGoodsClick() once the multi-unit popup is showing.
     */
    public static void postClearEvent() {
        EventBusHelper.getInstance().post(new ClearEvent());
    }

    public final void showRenewDialog() {
        new RenewPageDialog(false).showInActivity(getHostActivity());
    }

    /**
     * Refreshes the renewal banner from the session's stored contract whenever arguments arrive.
     */
    @Override
    public void onArgumentsReceived(@Nullable Bundle bundle) {
        updateContractView(SessionManager.getInstance().getLocalContract());
    }

    /**
     * Filters allGoods for a keyword under the allGoods lock and posts the sorted result to the UI
     * thread. It returns without output as soon as searchActive turns false, which happens when a
     * newer search is scheduled.
     */
    public final void searchGoods(String keyword, BaseSideBar.TabType tabType) {
        String safeKeyword = keyword == null ? "" : keyword.trim();
        // The normalized form is matched against abbreviations and supplier names, alongside the
        // trimmed raw keyword.
        String normalizedKeyword = normalizeKeyword(safeKeyword);
        // 搜索 prepare
        boolean searchBySupplier = true;
        searchActive = true;
        List<SaleGoodsItem> results = new ArrayList<>();
        // On a Normal tab the search box already starts with the tab initial (see
        // filterGoodsByPrefix()), so the first character acts as the name prefix and the rest as
        // the query. Example: "Xab" keeps goods whose name starts with "X" and that match "ab";
        // "X" alone keeps every "X" goods.
        if (BaseSideBar.TabType.Normal == tabType) {
            String initial = "";
            String remainderKeyword = "";
            if (!TextUtils.isEmpty(keyword)) {
                initial = keyword.substring(0, 1);
                remainderKeyword = keyword.substring(1).trim();
            }
            synchronized (allGoods) {
                for (SaleGoodsItem goods : allGoods) {
                    // markSelected() runs on each scanned item, so the results carry the highlight
                    // of expandedGoods.
                    markSelected(goods);
                    if (goods.getGoodsName().startsWith(initial)) {
                        if (!TextUtils.isEmpty(remainderKeyword)) {
                            if (matchesSearch(goods, remainderKeyword, normalizedKeyword, currentFilter)) {
                                results.add(goods);
                            }
                        } else {
                            results.add(goods);
                        }
                    }
                    if (!searchActive) {
                        LogUtil.d(TAG, "break search.");
                        return;
                    }
                }
            }
        } else if (BaseSideBar.TabType.Fold_Extra == tabType) {
            // A folded tab keeps goods whose initial is among the keys getSelectedKeys() returns
            // and that also match the keyword.
            Set<String> selectedKeys = getSelectedKeys();
            results.clear();
            synchronized (allGoods) {
                for (SaleGoodsItem goods : allGoods) {
                    markSelected(goods);
                    if (selectedKeys.contains(goods.getGoodsName().substring(0, 1)) &&
                            matchesSearch(goods, safeKeyword, normalizedKeyword, currentFilter)) {
                        results.add(goods);
                    }
                    if (!searchActive) {
                        LogUtil.d(TAG, "break search.");
                        return;
                    }
                }
            }
        } else {
            // Supplier names are searched only when no specific batch or category is queried and
            // the stall config allows it. The hint set for RefreshOnSaleProductListEvent follows
            // the same rule.
            if (queryGoods == null || -1 == queryGoods.getQueryId()) {
                StallConfig stallConfig = StallConfig.INSTANCE;
                searchBySupplier = stallConfig.isSaleTypeOneFourOrFive() || stallConfig.isSaleTypeThree();
            } else {
                searchBySupplier = false;
            }
            synchronized (allGoods) {
                for (SaleGoodsItem goods : allGoods) {
                    markSelected(goods);
                    if (matchesSearch(goods, safeKeyword, normalizedKeyword, currentFilter)
                            || (searchBySupplier && matchesSupplier(goods, safeKeyword, normalizedKeyword))) {
                        results.add(goods);
                    }
                    if (!searchActive) {
                        LogUtil.d(TAG, "break search.");
                        return;
                    }
                }
            }
        }
        // A cancel that arrives after the loop still prevents the sort and the post.
        if (!searchActive) {
            LogUtil.d(TAG, "break search.");
            return;
        }
        sortGoods(results);
        runOnUiThread(() -> applySearchResult(results));
    }

    /**
     * Confirm callback of the audio dialog; it asks PermissionManager to verify storage
     * permissions for the host activity.
     */
    public final void showAudioPermissionDialogCallback(SimpleAlertDialog dialog) {
        PermissionManager.getInstance().verifyStoragePermissions(requireActivity());
    }

    public final void refreshAdapter() {
        productAdapter.setList(displayedGoods);
    }

    /**
     * Copies stock number, weight and description from the stock reply onto the matching goods in
     * allGoods. If any item changed, it rebinds the adapter on the UI thread.
     */
    public final void applyStockInfo(List<GoodsStockItem> stockItems) {
        Map<String, GoodsStockItem> itemMap = new HashMap<>(stockItems.size());
        Map<String, GoodsStockItem> headMap = new HashMap<>(stockItems.size());
        for (GoodsStockItem stockItem : stockItems) {
            itemMap.put(batchKey(stockItem.getBatchId(), stockItem.getBatchItemId()), stockItem);
            // A second map keys the entries by their positive head id, for goods whose stock is
            // read from a head record.
            if (stockItem.getHeadId() != null && stockItem.getHeadId() > 0) {
                headMap.put(batchKey(stockItem.getBatchId(), stockItem.getHeadId()), stockItem);
            }
        }
        boolean updated = false;
        synchronized (allGoods) {
            for (SaleGoodsItem goods : allGoods) {
                // Goods without sub goods take the entry for their own batch item.
                if (goods.getSubGoodsList() == null || goods.getSubGoodsList().isEmpty()) {
                    GoodsStockItem stockItem = itemMap.get(batchKey(goods.getBatchId(), goods.getBatchItemId()));
                    if (stockItem != null) {
                        goods.setStockNumber(stockItem.getStockNumber());
                        goods.setStockWeight(stockItem.getStockWeight());
                        goods.setStocks(stockItem.getStockDesc());
                        updated = true;
                    }
                } else if (goods.isStockUnifyManage() || 7 == goods.getPackKind()) {
                    if (goods.getHeadId() != null && goods.getHeadId() > 0) {
                        GoodsStockItem headItem = headMap.get(batchKey(goods.getBatchId(), goods.getHeadId()));
                        if (headItem != null) {
                            goods.setStockNumber(headItem.getStockNumber());
                            goods.setStockWeight(headItem.getStockWeight());
                            goods.setStocks(headItem.getStockDesc());
                            updated = true;
                        }
                    }
                    if (7 == goods.getPackKind()) {
                        GoodsStockItem packItem = itemMap.get(batchKey(goods.getBatchId(), goods.getBatchItemId()));
                        if (packItem != null) {
                            goods.setStockNumber(packItem.getStockNumber());
                            goods.setStockWeight(packItem.getStockWeight());
                            goods.setStocks(packItem.getStockDesc());
                            updated = true;
                        }
                        for (SaleGoodsItem subGoods : goods.getSubGoodsList()) {
                            GoodsStockItem stockItem = itemMap.get(batchKey(subGoods.getBatchId(), subGoods.getBatchItemId()));
                            if (stockItem != null) {
                                subGoods.setStockNumber(stockItem.getStockNumber());
                                subGoods.setStockWeight(stockItem.getStockWeight());
                                subGoods.setStocks(stockItem.getStockDesc());
                                updated = true;
                            }
                        }
                    }
                } else {
                    // All other goods with sub goods update only the sub goods and leave the
                    // parent's stock unchanged.
                    for (SaleGoodsItem subGoods : goods.getSubGoodsList()) {
                        GoodsStockItem stockItem = itemMap.get(batchKey(subGoods.getBatchId(), subGoods.getBatchItemId()));
                        if (stockItem != null) {
                            subGoods.setStockNumber(stockItem.getStockNumber());
                            subGoods.setStockWeight(stockItem.getStockWeight());
                            subGoods.setStocks(stockItem.getStockDesc());
                            updated = true;
                        }
                    }
                }
            }
        }
        if (updated) {
            runOnUiThread(() -> refreshAdapter());
        }
    }

    /**
     * initAdapter() runs first because it creates displayedGoods and productAdapter, which the
     * later steps and every callback use.
     */
    @Override
    public void onInitData() {
        initAdapter();
        // The goods side bar is assigned here, before setupSideBar(), so the lookup inside that
        // method is only a fallback.
        sideBar = (ExpandSideBar) findViewById2(R.id.filter_goods_side_bar);
        if (searchEnabled) {
            getBinding().searchLayout.setVisibility(View.VISIBLE);
            getBinding().searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBinding().searchView.requestFocusAndShowInputMethod();
                }
            });
            getBinding().searchView.setOnClickSearchListener(searchClickListener);
            getBinding().searchView.setSearchTextChangedListener(searchTextListener);
        }
        setupSideBar();
        // The receiver registered here is unregistered in onDestroyView().
        IntentFilter intentFilter = new IntentFilter("com.cydatra.cxm.action.goods.status.change");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(statusReceiver, intentFilter);
        initRenewLink();
        initNotice();
    }

    public void enableSearch() {
        searchEnabled = true;
    }

    /**
     * Rebuilds displayedGoods for a tab without a keyword. All keeps every goods and re-marks the
     * selection against selectedGoods when set. Fold_Extra keeps goods whose initial is among the
     * selected keys, and any other tab type leaves the list empty. The result is sorted, and
     * pull-to-refresh is re-enabled.
     */
    public final void filterGoodsByTab(BaseSideBar.TabType tabType) {
        displayedGoods.clear();
        if (BaseSideBar.TabType.All == tabType) {
            if (selectedGoods == null) {
                displayedGoods.addAll(allGoods);
            } else {
                synchronized (allGoods) {
                    for (SaleGoodsItem goods : allGoods) {
                        goods.setSelected(PrintOrderUtils.isSameBatchItem(selectedGoods, goods));
                        displayedGoods.add(goods);
                    }
                }
            }
        } else if (BaseSideBar.TabType.Fold_Extra == tabType) {
            Set<String> selectedKeys = getSelectedKeys();
            synchronized (allGoods) {
                for (SaleGoodsItem goods : allGoods) {
                    if (selectedKeys.contains(goods.getGoodsName().substring(0, 1))) {
                        displayedGoods.add(goods);
                    }
                }
            }
        }
        sortGoods(displayedGoods);
        productAdapter.setList(displayedGoods);
        setRefreshDisabled(false);
    }

    /**
     * Asks for the stall's remaining days. A non-empty reply marks the stored contract as needing
     * renewal and an empty one clears that mark; errors are only logged.
     */
    public final void loadRenewInfo() {
        ServiceLocator.getAccountApi().getStallLeftDay().enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseResult(CallHolder callHolder, String renewDay) {
                LocalContract localContract = SessionManager.getInstance().getLocalContract();
                localContract.setNeedRenew(!TextUtils.isEmpty(renewDay));
                localContract.setRenewDay(renewDay);
                updateContractView(localContract);
            }

            @Override
            public void handException(String errorCode, String errorMsg) {
                LogUtil.w(TAG, "handException errorCode: " + errorCode + ", msg: " + errorMsg);
            }

            @Override
            public void onNetworkFail(String errorCode, String errorMsg) {
                LogUtil.w(TAG, "onNetworkFail netErrorCode: " + errorCode + ", errorMsg: " + errorMsg);
            }
        });
    }

    /**
     * Nothing happens while hasMore() is false.
     */
    public final void handleSearchText(BaseSideBar.TabType tabType, String keyword) {
        if (!hasMore()) {
            return;
        }
        // An empty keyword shows the tab's list directly. Tabs other than All and Fold_Extra fall
        // back to All and reset the side bar, because filterGoodsByTab() would leave the list
        // empty for them.
        if (TextUtils.isEmpty(keyword)) {
            if (BaseSideBar.TabType.Fold_Extra != tabType && BaseSideBar.TabType.All != tabType) {
                tabType = BaseSideBar.TabType.All;
                currentTabType = tabType;
                sideBar.reset();
            }
            filterGoodsByTab(tabType);
            scrollToTop();
            hideKeyboard(getBinding().searchView.getEditText());
        } else {
            // tabType may be reassigned above, so it is copied to a final local before the lambda
            // captures it.
            BaseSideBar.TabType searchTabType = tabType;
            postTask(() -> searchGoods(keyword, searchTabType));
        }
    }

    /**
     * Joins the two ids with a dash, e.g. batch 12 and item 345 give "12-345". applyStockInfo()
     * uses it for both item and head keys, and handleStockUpdate() builds the same format inline.
     */
    public final String batchKey(long batchId, long itemId) {
        return batchId + "-" + itemId;
    }

    /**
     * Matches a keyword against the search name or the abbreviation stored as firstCharOfPinyin.
     * The abbreviation is computed from CacheHelper, normalized, and cached on the item the first
     * time; prepareSearchKeys() fills it in ahead of time.
     */
    public final boolean matchesGoods(String keyword, SaleGoodsItem goods) {
        if (goods.getFirstCharOfPinyin() == null) {
            goods.setFirstCharOfPinyin(normalizeKeyword(CacheHelper.getInstance().getAbbreviation(
                    goods.getSearchProductName())));
        }
        return goods.getSearchProductName().contains(keyword) || goods.getFirstCharOfPinyin().contains(keyword);
    }

    /**
     * Lower-cases the keyword and deletes every match of the configured rule, since replaceAll
     * treats the rule as a regular expression.
     */
    public final String normalizeKeyword(String keyword) {
        return keyword.toLowerCase().replaceAll(SessionManager.getInstance().getConfig().getGoodsSearchKeyHandleRule(), "");
    }

    /**
     * Builds a page query from queryGoods and the stall sale type. Types one, four and five query
     * by batch and type two by category. Type three queries by batch when the query type is 1 and
     * by category otherwise. A query id of -1 clears both, loading without either filter.
     */
    public final void loadGoodsPage() {
        if (queryGoods == null) {
            return;
        }
        CashierProductQuery pageQuery = new CashierProductQuery();
        StallConfig stallConfig = StallConfig.INSTANCE;
        if (stallConfig.isSaleTypeOneFourOrFive()) {
            pageQuery.setBatchId(queryGoods.getQueryId());
        } else if (stallConfig.isSaleTypeTwo()) {
            pageQuery.setCategoryId(queryGoods.getQueryId());
        } else if (stallConfig.isSaleTypeThree()) {
            if (queryGoods.getQueryType() == 1) {
                pageQuery.setBatchId(queryGoods.getQueryId());
            } else {
                pageQuery.setCategoryId(queryGoods.getQueryId());
            }
        }
        if (queryGoods.getQueryId() == -1 || queryGoods.getQueryId() == -1) {
            pageQuery.setCategoryId(null);
            pageQuery.setBatchId(null);
        }
        // A reply is dropped when isQueryMismatch() says it belongs to another query, so a late
        // page cannot overwrite the list of a newer selection.
        ServiceLocator.getGoodsApi().listCashierProducts(pageQuery).enqueue(new BaseCallback<PagedProducts>(this) {
            @Override
            public void onResponseResult(CallHolder callHolder, PagedProducts pagedProducts) {
                List<BasketItem2> basketItems = pagedProducts.getPageList();
                if (isQueryMismatch(basketItems)) {
                    return;
                }
                onGoodsLoaded(convertGoods(basketItems));
            }

            @Override
            public void onResponseNoStatus() {
                showPaymentSuccess();
                dismissLoading();
            }
        });
    }

    /**
     * Compares the current query id with the first returned item's batch id (query type 1) or
     * category id (other types). Example: query id 42 of type 1 with a first item from batch 41
     * gives true. An empty page, no query, or a query id of -1 never counts as a mismatch.
     */
    public final boolean isQueryMismatch(List<BasketItem2> basketItems) {
        if (!com.blankj.utilcode.util.CollectionUtils.isNotEmpty(basketItems)) {
            return false;
        }
        if (queryGoods == null) {
            return false;
        }
        if (queryGoods.getQueryType() == 1) {
            return -1 != queryGoods.getQueryId() && queryGoods.getQueryId() != basketItems.get(0).getBatchId();
        }
        return -1 != queryGoods.getQueryId() && queryGoods.getQueryId() != basketItems.get(0).getCategoryId();
    }

    /**
     * The PermissionManager flag makes the prompt run at most once. It is shown only when audio
     * playback is enabled and PrinterUtils.getDeviceIdByUUID() is blank.
     */
    public final void showAudioPermissionDialog() {
        // The flag is set before the config and device checks, so the first call uses up the
        // single chance even when no dialog appears.
        if (PermissionManager.getInstance().getEnabled()) {
            return;
        }
        PermissionManager.getInstance().setEnabled(true);
        if (!SessionManager.getInstance().getConfig().isEnableAudioPlay()) {
            return;
        }
        if (!StringUtils.isBlankText(PrinterUtils.getDeviceIdByUUID())) {
            return;
        }
        DialogUtils.showConfirmDialog(requireActivity(), "小秘提醒", "如需使用语音播报, 请允许存储权限", "取消", "确定", null, dialog -> showAudioPermissionDialogCallback(dialog));
    }

    /**
     * Requests fresh stock only when an item of the event matches a loaded goods or sub goods.
     * Nothing is done while the cart is reopening or refunding an order.
     */
    public final void handleStockUpdate(ListValue listValue) {
        if (SessionManager.getInstance().getShoppingCart().isOrderReopening() ||
                SessionManager.getInstance().getShoppingCart().isOrderRefunding()) {
            return;
        }
        List<GoodsStockRequestItem> stockItems = listValue.getItems();
        if (stockItems == null || stockItems.isEmpty()) {
            return;
        }
        List<String> batchKeys = new ArrayList<>(stockItems.size());
        for (GoodsStockRequestItem stockItem : stockItems) {
            // The event's keys pair the batch id with the product id. They are compared with each
            // goods's batch id and batch item id.
            batchKeys.add(stockItem.getBatchId() + "-" + stockItem.getProductId());
        }
        boolean affected = false;
        synchronized (allGoods) {
            for (SaleGoodsItem goods : allGoods) {
                if (batchKeys.contains(goods.getBatchId() + "-" + goods.getBatchItemId())) {
                    affected = true;
                    break;
                }
                if (goods.getSubGoodsList() != null && !goods.getSubGoodsList().isEmpty()) {
                    for (SaleGoodsItem subGoods : goods.getSubGoodsList()) {
                        if (batchKeys.contains(subGoods.getBatchId() + "-" + subGoods.getBatchItemId())) {
                            affected = true;
                            break;
                        }
                    }
                }
            }
        }
        if (affected) {
            // The stock reply is applied through onStockInfoLoaded(); the error callbacks do
            // nothing.
            ServiceLocator.getProductService().getBatchProductStock(new GoodsStockRequest(stockItems)).enqueue(new ListCallback<GoodsStockItem>(true, this) {
                @Override
                public void onListResult(CallHolder callHolder, List<GoodsStockItem> stockItems) {
                    onStockInfoLoaded(stockItems);
                }

                @Override
                public void handException(String errorCode, String errorMsg) {
                }

                @Override
                public void onNetworkFail(String errorCode, String errorMsg) {
                }
            });
        }
    }

    /**
     * Publishes the top notice to the shared dialog state that initNotice() observes. A null reply
     * publishes an empty TitleItem, which hides the banner.
     */
    public final void loadNotice() {
        ServiceLocator.getAccountApi().listStickNotices().enqueue(new BaseCallback<TitleItem>(true, this) {
            @Override
            public void onResponseResult(CallHolder callHolder, TitleItem titleItem) {
                if (titleItem == null) {
                    titleItem = new TitleItem(0, "");
                    AppEventViewModels.getAppEventViewModel().getDialogState().setValue(titleItem);
                } else {
                    // The id is stored so the close button can record it as dismissed.
                    PreferenceHelper.put(requireContext(), "noticeId", titleItem.getId());
                    AppEventViewModels.getAppEventViewModel().getDialogState().setValue(titleItem);
                }
                // Removing the message first keeps a single pending refresh. The delay of 24 * 60
                // * 60 * 1000 = 86,400,000 ms reloads the notice once a day through
                // handleMessage().
                getHandler().removeMessages(refreshMessage);
                getHandler().sendEmptyMessageDelayed(refreshMessage, 24 * 60 * 60 * 1000);
            }
        });
    }

    /**
     * Debounces searches. It cancels any running search, drops the pending message and posts the
     * keyword again 500 ms later. Example: typing "a" then "b" within 500 ms removes the "a"
     * message, so only "ab" is searched.
     */
    public final void scheduleSearch(String keyword, SideBarItem filterItem) {
        searchActive = false;
        getHandler().removeMessages(searchMessage);
        currentFilter = filterItem;
        Message message = Message.obtain();
        message.what = searchMessage;
        message.obj = keyword;
        getHandler().sendMessageDelayed(message, 500);
    }

    /**
     * Opens the sale goods input page. It passes deep copies of both goods, so the page works on
     * its own objects, plus the keys whose fields must not be prefilled.
     */
    public void openSaleGoodsInput(SaleGoodsItem saleGoodsItem, SaleGoodsItem currentGoods, List<String> skipFields) {
        Router router = Router.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_INPUT");
        Bundle bundle = new Bundle();
        bundle.putString("action", "selectGoodsInput");
        bundle.putSerializable("goodsItem", GsonUtils.deepCopy(saleGoodsItem));
        bundle.putSerializable("originGoodsItem", GsonUtils.deepCopy(currentGoods));
        bundle.putStringArrayList("fieldFillSkipKeyList", new ArrayList<>(skipFields));
        RouterManager.getInstance().open(new BundleNode(router, bundle));
    }

    /**
     * Shows a single-initial tab. The initial is written into the search box in green without
     * firing the search callback, and the cursor is placed after it. displayedGoods then keeps
     * allGoods' order, which prepareSearchKeys() sorted, instead of being sorted here.
     */
    public final void filterGoodsByPrefix(String prefix) {
        EditText editText = getBinding().searchView.getEditText();
        getBinding().searchView.setSearchTextNoInvokeCallBack(Html.fromHtml("<font color='#17C97C'>" + prefix + "</font>"));
        editText.setSelection(1);
        displayedGoods.clear();
        synchronized (allGoods) {
            for (SaleGoodsItem goods : allGoods) {
                if (goods.getGoodsName().startsWith(prefix)) {
                    displayedGoods.add(goods);
                }
            }
        }
        productAdapter.setList(displayedGoods);
    }

    /**
     * Clears the box without its callback, so no new search is scheduled, and selects the first
     * tab.
     */
    public final void resetSearch() {
        setRefreshDisabled(false);
        currentTabType = BaseSideBar.TabType.All;
        getBinding().searchView.clearTextNoInvokeCallBack(false);
        sideBar.selectFirst(false);
    }

    /**
     * Removes the highlight from all displayed goods and forgets currentItem.
     */
    public void clearSelection() {
        currentItem = null;
        for (SaleGoodsItem goods : displayedGoods) {
            goods.setSelected(false);
        }
        productAdapter.setList(displayedGoods);
    }

    /**
     * Shows the overflow initials in a popup to the left of the side bar, with its bottom edge
     * level with the side bar's bottom.
     */
    public final void showFilterPopup(List<SideBarItem> filterItems) {
        if (filterItems == null) {
            return;
        }
        SideBarFilterAdapter filterAdapter = new SideBarFilterAdapter(sideBar.getTabMaxWidth(),
                filterItemClickListener, getContext(), filterItems);
        sidebarRecyclerView.setAdapter(filterAdapter);
        int[] sideBarLocation = new int[2];
        sideBar.getLocationOnScreen(sideBarLocation);
        // Example: a side bar at screen y 200 that is 800 tall gives anchorY 1000. On a 1920-pixel
        // screen y is then 920, measured up from the bottom because of Gravity.BOTTOM.
        int anchorY = sideBarLocation[1] + Math.max(sideBar.getHeight(), sideBar.getBottom());
        int contentWidth = popupWindow.getContentView().getWidth();
        // Before its first layout the content has no width, so it is measured unconstrained. x
        // then places the popup's right edge 8 dp left of the side bar.
        if (contentWidth <= 0) {
            popupWindow.getContentView().measure(0, 0);
            contentWidth = popupWindow.getContentView().getMeasuredWidth();
        }
        int x = sideBarLocation[0] - contentWidth - PrinterUtils.dp2px(getContext(), 8);
        int y = PrinterUtils.getRealScreenHeight(getContext()) - anchorY;
        popupWindow.showAtLocation(sideBar, Gravity.BOTTOM | Gravity.LEFT, x, y);
        // The right arrow marks the popup as open until the dismiss listener sets the left arrow
        // again.
        if (Build.VERSION.SDK_INT >= 23) {
            if (sideBar.getChildAt(sideBar.getChildCount() - 1) != null) {
                sideBar.getChildAt(sideBar.getChildCount() - 1).setForeground(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_drop_right));
            }
        } else {
            View lastChild = sideBar.getChildAt(sideBar.getChildCount() - 1);
            if (lastChild instanceof TextView) {
                TextView subTabTextView = (TextView) lastChild;
                subTabTextView.setText("▶");
            }
        }
    }

    /**
     * Adds this fragment's event-bus subscriptions to the list from super, replacing a null list
     * with a new one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<TargetHolder> createSubscribes() {
        List<TargetHolder> subscribes = super.createSubscribes();
        if (subscribes == null) {
            subscribes = new ArrayList<>();
        }
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<ToggleEvent>(ToggleEvent.class) {
            @Override
            public void onEvent(ToggleEvent toggleEvent) {
                getBinding().searchView.clearTextNoInvokeCallBack(true);
            }
        }));
        // Switches to another sale type or id. The old goods are cleared, and the hint mentions
        // supplier names only when searchGoods() will search them. The new page is then loaded.
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<RefreshOnSaleProductListEvent>(RefreshOnSaleProductListEvent.class) {
            @Override
            public void onEvent(RefreshOnSaleProductListEvent refreshOnSaleProductListEvent) {
                if (!isLoaded()) {
                    return;
                }
                clearGoods();
                queryGoods = new QueryGoods(refreshOnSaleProductListEvent.getSaleType(), refreshOnSaleProductListEvent.getId());
                if (-1 == queryGoods.getQueryId()) {
                    StallConfig stallConfig = StallConfig.INSTANCE;
                    if (stallConfig.isSaleTypeOneFourOrFive() || stallConfig.isSaleTypeThree()) {
                        getBinding().searchView.getEditText().setHint("搜货品、货主");
                    } else {
                        getBinding().searchView.getEditText().setHint("搜索货品名称");
                    }
                } else {
                    getBinding().searchView.getEditText().setHint("搜索货品名称");
                }
                loadGoodsPage();
            }
        }));
        // Stock-change events that carry items clear the selection and may trigger a stock reload;
        // empty ones are logged and dropped.
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<ListValue>(ListValue.class) {
            @Override
            public void onEvent(ListValue listValue) {
                LogUtil.d(TAG, "subscribe call UpdateStockInfoResultEvent: " + listValue + " in " + CashierGoodsListFragment.this);
                if (listValue.getItems() == null || listValue.getItems().isEmpty()) {
                    LogUtil.w(TAG, "UpdateStockInfoResultEvent fail, GoodsStockRequest is null or empty.");
                    return;
                }
                if (!isLoaded()) {
                    return;
                }
                clearSelection();
                handleStockUpdate(listValue);
            }
        }));
        // Printer status events clear a non-empty search. For type 1 this happens only when
        // canRefreshSearch() allows it.
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<PrinterStatusEvent>(PrinterStatusEvent.class) {
            @Override
            public void onEvent(PrinterStatusEvent printerStatusEvent) {
                if (1 == printerStatusEvent.getType() && !canRefreshSearch()) {
                    return;
                }
                if (!searchEnabled || TextUtils.isEmpty(getBinding().searchView.getEtText().trim())) {
                    return;
                }
                clearSearchAll();
            }
        }));
        // Highlights each displayed goods whose batch id and batch item id both equal the event's.
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<GoodsSelectEvent>(GoodsSelectEvent.class) {
            @Override
            public void onEvent(GoodsSelectEvent goodsSelectEvent) {
                for (SaleGoodsItem goods : displayedGoods) {
                    goods.setSelected(goods.getBatchId() == goodsSelectEvent.getBatchId() && goods.getBatchItemId() == goodsSelectEvent.getBatchItemId());
                }
                productAdapter.setList(displayedGoods);
            }
        }));
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<FlagState>(FlagState.class) {
            @Override
            public void onEvent(FlagState flagState) {
                loadRenewInfo();
            }
        }));
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<ContractHolder>(ContractHolder.class) {
            @Override
            public void onEvent(ContractHolder contractHolder) {
                updateContractView(contractHolder.getContract());
            }
        }));
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<ResetEvent>(ResetEvent.class) {
            @Override
            public void onEvent(ResetEvent resetEvent) {
                productAdapter.setList(displayedGoods);
            }
        }));
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<RefreshGoodsEvent>(RefreshGoodsEvent.class) {
            @Override
            public void onEvent(RefreshGoodsEvent refreshGoodsEvent) {
                loadGoodsPage();
            }
        }));
        // Leaves top edit mode on a page switch. onGoodsLongClick() puts at most one row in that
        // mode, so the loop stops at the first one and redraws only that row.
        subscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<SwitchPageEvent>(SwitchPageEvent.class) {
            @Override
            public void onEvent(SwitchPageEvent switchPageEvent) {
                int size = productAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    if (productAdapter.getData().get(i).isTopEditMode()) {
                        productAdapter.getData().get(i).setTopEditMode(false);
                        productAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }));
        return subscribes;
    }

    /**
     * Performs the same guarded scroll as scrollToTop() and then updates the empty view.
     */
    public final void refreshListState() {
        if (productAdapter.getData().size() > 0) {
            try {
                refreshList.getRefreshableView().smoothScrollToPosition(0);
            } catch (Exception e) {
                LogUtil.e(TAG, "scroll2Header error: ", e);
            }
        }
        updateEmptyState();
    }

    public final void updateEmptyState() {
        if (productAdapter.getData().isEmpty()) {
            findViewById2(R.id.layout_goods_empty).setVisibility(View.VISIBLE);
        } else {
            findViewById2(R.id.layout_goods_empty).setVisibility(View.GONE);
        }
    }

    /**
     * Applies a side bar item. Normal shows its initial and disables pull-to-refresh. Fold_Extra
     * clears the search and keeps goods whose initial is among the selected keys. Any other type
     * clears the search and shows all goods.
     */
    public final void applyFilter(SideBarItem filterItem) {
        BaseSideBar.TabType tabType = filterItem.getType();
        if (BaseSideBar.TabType.Normal == tabType) {
            filterGoodsByPrefix(filterItem.getText());
            setRefreshDisabled(true);
        } else if (BaseSideBar.TabType.Fold_Extra == tabType) {
            clearSearchText();
            Set<String> keys = getSelectedKeys();
            displayedGoods.clear();
            synchronized (allGoods) {
                for (SaleGoodsItem goods : allGoods) {
                    if (keys.contains(goods.getGoodsName().substring(0, 1))) {
                        displayedGoods.add(goods);
                    }
                }
            }
            productAdapter.setList(displayedGoods);
            setRefreshDisabled(false);
        } else {
            clearSearchText();
            displayedGoods.clear();
            displayedGoods.addAll(allGoods);
            productAdapter.setList(displayedGoods);
            setRefreshDisabled(false);
        }
        scrollToTop();
    }

    /**
     * Hiding the side bar puts the item decoration in grid mode, and showing it turns grid mode
     * off; the adapter is then rebound.
     */
    public final void setSideBarVisible(boolean visible) {
        sideBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (itemDecoration != null) {
            itemDecoration.setGridMode(!visible);
            productAdapter.setList(displayedGoods);
        }
    }

    /**
     * Empties both the cache and the shown list. It is used before a new query is loaded.
     */
    public void clearGoods() {
        displayedGoods.clear();
        allGoods.clear();
        productAdapter.setList(displayedGoods);
    }

    public void scheduleClearSearch() {
        // 当前没有选择分类, 没有搜索, 就不需要启动搜索任务
        if (!canRefreshSearch()) {
            return;
        }
        TaskExecutor.getInstance().runOnMainDelayed(() -> doClearSearch(), 500);
    }

    public final void clearSearchAll() {
        getBinding().searchView.clearClickAndSearchAll();
    }

    /**
     * List.sort needs API 24 (N); older versions use Collections.sort with the same comparator.
     * Sorting also writes order type 3 onto any item that had 0.
     */
    public final void sortGoods(List<SaleGoodsItem> goodsItems) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            goodsItems.sort(goodsComparator);
        } else {
            Collections.sort(goodsItems, goodsComparator);
        }
    }

    public final void clearSearchText() {
        getBinding().searchView.clearTextNoInvokeCallBack(true);
    }

    /**
     * Converts each page item through GoodsConverter. Null or empty input gives a new empty list.
     */
    public final List<SaleGoodsItem> convertGoods(List<BasketItem2> basketItems) {
        if (basketItems == null || basketItems.isEmpty()) {
            return new ArrayList<>(0);
        }
        List<SaleGoodsItem> goodsItems = new ArrayList<>(basketItems.size());
        for (BasketItem2 basketItem : basketItems) {
            goodsItems.add(GoodsConverter.INSTANCE.toGoodsItem(basketItem));
        }
        return goodsItems;
    }

    /**
     * Rebuilds the side bar from goods initials. It groups allGoods by the first character of the
     * trimmed name and makes one FilterItem per group. Each item's subtext is the first letter of
     * the first goods's pinyin, or empty. The items are then sorted largest group first.
     */
    public final void groupGoodsByInitial(boolean isFilter) {
        grouped = true;
        groupedGoods.clear();
        synchronized (allGoods) {
            for (SaleGoodsItem goods : allGoods) {
                if (groupedGoods.containsKey(goods.getGoodsName().trim().substring(0, 1))) {
                    groupedGoods.get(goods.getGoodsName().trim().substring(0, 1)).add(goods);
                } else {
                    List<SaleGoodsItem> groupItems = new ArrayList<>();
                    groupItems.add(goods);
                    groupedGoods.put(goods.getGoodsName().trim().substring(0, 1), groupItems);
                }
            }
        }
        sideBarItems = new ArrayList<>();
        for (String key : groupedGoods.keySet()) {
            sideBarItems.add(new FilterItem(key, TextUtils.isEmpty(groupedGoods.get(key).get(0).getPinyin()) ? "" :
                    groupedGoods.get(key).get(0).getPinyin().substring(0, 1)));
        }
        try {
            Collections.sort(sideBarItems, (s1, s2) -> compareSideBarItems(s1, s2));
        } catch (Exception e) {
            LogUtil.e(TAG, "Goods list sort error.", e);
        }
        normalChars.clear();
        // One cell is held back below computeMaxDisplaySize(). Example: 20 initials with a maximum
        // of 14 give 13 fixed Normal tabs, and the other 7 follow with the type they were created
        // with.
        int maxDisplaySize = computeMaxDisplaySize() - 1;
        LogUtil.d(TAG, "screenMaxDisplaySize: " + maxDisplaySize);
        int fixedTabSize = sideBarItems.size() <= maxDisplaySize ? sideBarItems.size() : maxDisplaySize;
        List<SideBarItem> fixedTabs = new ArrayList<>(fixedTabSize);
        for (int i = 0; i < fixedTabSize; i++) {
            SideBarItem item = sideBarItems.get(i);
            item.setType(BaseSideBar.TabType.Normal);
            fixedTabs.add(item);
        }
        // The fixed tabs were chosen by group size and are now put in text order.
        try {
            Collections.sort(fixedTabs, (s1, s2) -> compareFilterItems(s1, s2));
        } catch (Exception e) {
            LogUtil.e(TAG, "Goods list sort error.", e);
        }
        for (int i = 0; i < fixedTabSize; i++) {
            sideBarItems.set(i, fixedTabs.get(i));
        }
        for (SideBarItem item : fixedTabs) {
            normalChars.add(item.getText());
        }
        // 只保留与当前侧栏筛选一致的商品
        if (isFilter && !normalChars.isEmpty()) {
            // A Normal filter keeps displayed goods whose initial has a fixed tab. Any other
            // non-All filter keeps only goods whose initial has no fixed tab, i.e. those reached
            // through the popup.
            if (currentFilter != null && BaseSideBar.TabType.All != currentFilter.getType()) {
                if (BaseSideBar.TabType.Normal == currentFilter.getType()) {
                    Iterator<SaleGoodsItem> iterator = displayedGoods.iterator();
                    while (iterator.hasNext()) {
                        if (!normalChars.contains(iterator.next().getGoodsName().substring(0, 1))) {
                            iterator.remove();
                        }
                    }
                } else {
                    Iterator<SaleGoodsItem> iterator = displayedGoods.iterator();
                    while (iterator.hasNext()) {
                        if (normalChars.contains(iterator.next().getGoodsName().substring(0, 1))) {
                            iterator.remove();
                        }
                    }
                }
                productAdapter.setList(displayedGoods);
            }
        }
        // The All tab goes first, which is why overflow picks use index 1.
        sideBarItems.add(0, new FilterItem("全部", BaseSideBar.TabType.All));
        // updateSideBar() changes views, so it is posted through runOnMain.
        TaskExecutor.getInstance().runOnMain(() -> updateSideBar());
    }

    /**
     * The renewal banner stays hidden while the notice banner is visible; otherwise it follows
     * needRenew. Nothing happens until the view is loaded, and a null renewDay is shown as empty
     * text.
     */
    public final void updateContractView(LocalContract localContract) {
        if (!isLoaded()) {
            return;
        }
        String renewDay = localContract.getRenewDay();
        if (renewDay == null) {
            renewDay = "";
        }
        if (getBinding().noticeLayout.getVisibility() == View.VISIBLE) {
            findViewById2(R.id.layout_contract).setVisibility(View.GONE);
        } else {
            findViewById2(R.id.layout_contract).setVisibility(localContract.getNeedRenew() ? View.VISIBLE : View.GONE);
        }
        getBinding().contractRenewDayText.setText(renewDay);
    }

    /**
     * Handles a goods tap. Goods without sub goods are added straight to the input page. Others
     * open a MultiUnitPopup that lists the sub goods of a deep copy. A reported click on the goods
     * already held in expandedGoods is ignored.
     */
    public void handleGoodsClick(boolean isReported, SaleGoodsItem goods, View itemView) {
        if (isReported && expandedGoods != null && expandedGoods.getUkId().equals(goods.getUkId())) {
            return;
        }
        showAudioPermissionDialog();
        if (goods.getSubGoodsList() == null || goods.getSubGoodsList().isEmpty()) {
            refreshSelectionStyle(false, goods);
            runOnUiThread(() -> addGoodsDirectly(goods));
            return;
        }
        // The popup path is skipped while isActive() returns true.
        if (isActive()) {
            return;
        }
        SaleGoodsItem goodsCopy = GsonUtils.deepCopy(goods);
        clearSelection();
        currentItem = goodsCopy;
        updateSelection(false);
        expandedGoods = goodsCopy;
        int subGoodsCount = goodsCopy.getSubGoodsList() != null ? goodsCopy.getSubGoodsList().size() : 0;
        // Up to 5 sub goods get one row each; more are laid out two per row, capped at 5 rows.
        // Example: 3 give 3 rows, 8 give ceil(4) = 4 scrollable rows, and 12 give 6, capped to 5.
        int rowCount = subGoodsCount <= 5 ? subGoodsCount : (int) Math.ceil(subGoodsCount / 2.0f);
        if (rowCount > 5) {
            rowCount = 5;
        }
        boolean scrollable = subGoodsCount > 5;
        int itemHeight = Math.min(PrinterUtils.getRealScreenHeight(requireContext()),
                rowCount * 142);
        int popupHeight = PrinterUtils.dp2px(requireContext(), itemHeight) +
                ((int) getResources().getDimension(R.dimen.common_length_size_80));
        // Only a scrollable list or exactly 5 sub goods get a fixed height: rows × 142 through
        // dp2px plus a dimension, capped by the screen height. Every other count uses -2,
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        int finalHeight = scrollable || subGoodsCount == 5 ? Math.min(popupHeight, PrinterUtils.getRealScreenHeight(requireContext())) : -2;
        final MultiUnitPopup popupWindow = new MultiUnitPopup(requireContext(), scrollable, -2, finalHeight, rowCount, goodsCopy.getSubGoodsList());
        popupWindow.getAdapter().setShowLevel(goodsCopy.isMultipleClass());
        popupWindow.showAtAnchor(itemView);
        runOnUiThread(() -> postClearEvent());
    }

    /**
     * Highlights currentItem, passing isVisible on as the refresh flag.
     */
    public void updateSelection(boolean isVisible) {
        refreshSelectionStyle(isVisible, currentItem);
    }

    /**
     * Removes the skip keys from the goods's field mapping; addGoodsDirectly() passes a deep copy
     * here. If the goods's rule is not configured, it only highlights the goods. Otherwise it
     * opens the input page.
     */
    public final void addGoodsToInput(SaleGoodsItem goods, List<String> unused) {
        Map<String, String> fieldValueMapping = goods.getGoodsFieldValueMapping();
        if (fieldValueMapping != null) {
            for (String field : unused) {
                fieldValueMapping.remove(field);
            }
        }
        currentItem = goods;
        if (!OrderPrintUtils.isGoodsRuleConfigured(goods)) {
            updateSelection(false);
            return;
        }
        // Speaks the name and pack style when TTS for goods is enabled.
        if (SessionManager.getInstance().getConfig().isEnableTTSGoods() && !TextUtils.isEmpty(goods.getGoodsName())) {
            TtsPlayer.getInstance().speakInternal(goods.getGoodsName() + " " + goods.getPackStyle(), true, false, true);
        }
        // Clears an active search after 500 ms, see scheduleClearSearch().
        scheduleClearSearch();
        if (currentItem != null) {
            openSaleGoodsInput(currentItem, selectedGoods, unused);
        }
    }

    /**
     * Marks each displayed goods that is the same batch item as the given goods. The adapter is
     * rebound in every case except when refresh is true and the side bar reports that it needs to
     * reselect a position. The parameter shadows the field, which only the log line reads.
     */
    public void refreshSelectionStyle(boolean refresh, SaleGoodsItem currentItem) {
        if (displayedGoods == null || currentItem == null) {
            LogUtil.w(TAG, "updateGoodsListStyle fail, mItem: " + this.currentItem);
            if (!sideBar.isNeedReselectPos() || !refresh) {
                productAdapter.setList(displayedGoods);
            }
            return;
        }
        for (SaleGoodsItem itemGoods : displayedGoods) {
            itemGoods.setSelected(PrintOrderUtils.isSameBatchItem(currentItem, itemGoods));
        }
        if (!sideBar.isNeedReselectPos() || !refresh) {
            productAdapter.setList(displayedGoods);
        }
    }

    /**
     * Replaces the cache with a loaded page and rebuilds the view. An empty result shows a toast,
     * hides the side bar and shows the empty view.
     */
    public void onGoodsLoaded(List<SaleGoodsItem> result) {
        displayedGoods.clear();
        allGoods.clear();
        if (result == null || result.isEmpty()) {
            showToast("没有获取到货品信息");
            setSideBarVisible(false);
            productAdapter.setList(displayedGoods);
            updateEmptyState();
            return;
        }
        findViewById2(R.id.layout_goods_empty).setVisibility(View.GONE);
        currentTabType = BaseSideBar.TabType.All;
        // The tab returns to All with an empty filter item, so an earlier side bar filter does not
        // narrow the new page.
        currentFilter = new FilterItem("", currentTabType);
        String searchText = getSearchKeyword();
        for (SaleGoodsItem goodsItem : result) {
            // Goods without a basket lose their basket price, basket count and deposit fields.
            if (!goodsItem.hasBasket()) {
                goodsItem.getGoodsFieldValueMapping().remove("basketUnitPrice");
                goodsItem.getGoodsFieldValueMapping().remove("basketCount");
                goodsItem.getGoodsFieldValueMapping().remove("needDeposit");
            }
            // selectedGoods is rebound to the new instance with the same ukId, so later
            // comparisons use current data.
            if (selectedGoods != null && selectedGoods.getUkId().equals(goodsItem.getUkId())) {
                selectedGoods = goodsItem;
            }
            allGoods.add(goodsItem);
            // A keyword still in the search box filters the new page with the same matchesGoods()
            // test a search uses.
            if (TextUtils.isEmpty(searchText) || matchesGoods(searchText, goodsItem)) {
                displayedGoods.add(goodsItem);
            }
        }
        // Abbreviations are filled in and allGoods is sorted through runOnWorker. That work holds
        // the allGoods lock, which groupGoodsByInitial() also takes.
        TaskExecutor.getInstance().runOnWorker(() -> prepareSearchKeys());
        sortGoods(displayedGoods);
        // With 8 goods or fewer, the side bar is hidden and no grouping is done.
        if (allGoods.size() <= 8) {
            setSideBarVisible(false);
        } else {
            setSideBarVisible(true);
            groupGoodsByInitial(true);
        }
        updateSelection(true);
    }

    /**
     * A tap ends top edit mode on every row and stores the row as selectedGoods before the click
     * is handled.
     */
    public final void onGoodsItemClick(BaseQuickAdapter baseQuickAdapter, View itemView, int position) {
        for (SaleGoodsItem displayedGood : displayedGoods) {
            displayedGood.setTopEditMode(false);
        }
        selectedGoods = displayedGoods.get(position);
        AnalyticsHelper.getInstance().trackPageView("CASHIER_HOME_SELECTED_GOODS");
        handleGoodsClick(false, selectedGoods, itemView);
    }

    /**
     * The top and bottom buttons reorder the row locally at once and then send the new order; the
     * callbacks reload the page on success.
     */
    public final void onGoodsChildClick(BaseQuickAdapter adapter, View view, int position) {
        SaleGoodsItem goodsItem = displayedGoods.get(position);
        if (view.getId() == R.id.tv_goods_top) {
            LogUtil.d(TAG, "layout_top_goods");
            if (!displayedGoods.isEmpty()) {
                goodsItem.setTopEditMode(false);
                // After sorting, the first row is the highest pinned one. If its order number is
                // 4, the new pin gets 5 with type 1 and sorts ahead of it. With no pinned rows,
                // any number works, since type 1 sorts before every unpinned row.
                goodsItem.setOrderNumber(displayedGoods.get(0).getOrderNumber() + 1);
                goodsItem.setOrderNumberType(1);
                sortGoods(displayedGoods);
                productAdapter.setList(displayedGoods);
            }
            ServiceLocator.getGoodsApi().updateProductOrder(new ProductOrderUpdateRequest(
                    goodsItem.getBatchId(), goodsItem.getBatchItemId(), true))
                    .enqueue(new SetTopCallback(this, true, this));
        } else if (view.getId() == R.id.tv_goods_bottom) {
            LogUtil.d(TAG, "layout_top_goods_cancel");
            goodsItem.setTopEditMode(false);
            // Order number -1 with type 5 puts the row after all unpinned rows. Because type 5
            // sorts by ascending number, it also lands first among the bottom rows.
            goodsItem.setOrderNumber(-1);
            goodsItem.setOrderNumberType(5);
            sortGoods(displayedGoods);
            productAdapter.setList(displayedGoods);
            ServiceLocator.getGoodsApi().updateProductOrder(new ProductOrderUpdateRequest(
                    goodsItem.getBatchId(), goodsItem.getBatchItemId(), false))
                    .enqueue(new CancelTopCallback(this, true, this));
        }
    }

    /**
     * Puts only the long-pressed row in top edit mode and rebinds the list.
     */
    public final boolean onGoodsLongClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < displayedGoods.size(); i++) {
            if (i == position) {
                displayedGoods.get(i).setTopEditMode(true);
            } else {
                displayedGoods.get(i).setTopEditMode(false);
            }
        }
        productAdapter.setList(displayedGoods);
        return false;
    }

    /**
     * Stock is applied through runOnWorker, and applyStockInfo() posts the redraw back with
     * runOnUiThread.
     */
    public final void onStockInfoLoaded(List<GoodsStockItem> stockItems) {
        TaskExecutor.getInstance().runOnWorker(() -> applyStockInfo(stockItems));
    }

    /**
     * Returns the search box text normalized, so it compares directly with the cached
     * abbreviations.
     */
    public String getSearchKeyword() {
        return normalizeKeyword(getBinding().searchView.getEtText().trim());
    }

    /**
     * Scheduling a search clear is allowed only on the All or Fold_Extra tab with a non-empty
     * keyword.
     */
    public final boolean canRefreshSearch() {
        return (BaseSideBar.TabType.All == currentTabType || BaseSideBar.TabType.Fold_Extra == currentTabType) && !TextUtils.isEmpty(getSearchKeyword());
    }

    public final void doClearSearch() {
        clearSearchAll();
    }

    /**
     * A raw name match always counts, whatever the filter. A match through matchesGoods() on the
     * normalized or raw keyword counts only when matchesFilter() accepts the goods. The same tests
     * then run on each sub goods, and any hit matches the parent. An empty keyword is contained in
     * every name, so it matches all goods.
     */
    public final boolean matchesSearch(SaleGoodsItem goodsItem, String keyword, String normalizedKeyword, SideBarItem filterItem) {
        boolean matched = goodsItem.getSearchProductName().contains(keyword);
        if (!matched && (!TextUtils.isEmpty(normalizedKeyword) && matchesGoods(normalizedKeyword, goodsItem) &&
                matchesFilter(goodsItem, filterItem) || (!TextUtils.isEmpty(keyword) && matchesGoods(keyword, goodsItem) &&
                matchesFilter(goodsItem, filterItem)))) {
            matched = true;
        }
        if (!matched && goodsItem.getSubGoodsList() != null && !goodsItem.getSubGoodsList().isEmpty()) {
            for (SaleGoodsItem subGoods : goodsItem.getSubGoodsList()) {
                if (subGoods.getSearchProductName().contains(keyword) || (!TextUtils.isEmpty(normalizedKeyword) &&
                        matchesGoods(normalizedKeyword, subGoods) &&
                        matchesFilter(subGoods, filterItem)) || (!TextUtils.isEmpty(keyword) &&
                        matchesGoods(keyword, subGoods) &&
                        matchesFilter(subGoods, filterItem))) {
                    matched = true;
                    break;
                }
            }
        }
        return matched;
    }

    /**
     * The supplier name is lower-cased before the test, and goods without one never match.
     * Example: supplier "Lin" becomes "lin", which does not contain the raw keyword "Li"; only the
     * normalized form can match it.
     */
    public final boolean matchesSupplier(SaleGoodsItem goodsItem, String keyword, String normalizedKeyword) {
        String supplierName = goodsItem.getSupplierName();
        if (TextUtils.isEmpty(supplierName)) {
            return false;
        }
        supplierName = supplierName.toLowerCase();
        return supplierName.contains(keyword) || supplierName.contains(normalizedKeyword);
    }

    /**
     * Does nothing until some goods has been expanded. After that, each item is selected exactly
     * when its ukId equals that of expandedGoods.
     */
    public final void markSelected(SaleGoodsItem goodsItem) {
        if (expandedGoods != null) {
            goodsItem.setSelected(goodsItem.getUkId().equals(expandedGoods.getUkId()));
        }
    }

    /**
     * No filter or All accepts everything. Normal accepts goods whose initial equals the tab text
     * and has a fixed tab. Other accepts goods whose initial has no fixed tab. Any other type
     * accepts everything.
     */
    public final boolean matchesFilter(SaleGoodsItem goodsItem, SideBarItem filterItem) {
        if (filterItem == null || BaseSideBar.TabType.All == filterItem.getType()) {
            return true;
        }
        if (BaseSideBar.TabType.Normal == filterItem.getType()) {
            String firstChar = goodsItem.getGoodsName().substring(0, 1);
            if (firstChar.equals(filterItem.getText()) && normalChars.contains(firstChar)) {
                return true;
            } else {
                return false;
            }
        } else if (BaseSideBar.TabType.Other == filterItem.getType()) {
            return !normalChars.contains(goodsItem.getGoodsName().substring(0, 1));
        } else {
            return true;
        }
    }

    /**
     * Adopts the side bar's own list of normal initials when it has one, replacing the list that
     * groupGoodsByInitial() built.
     */
    public final void restoreNormalChars() {
        List<String> chars = sideBar.getNormalCharList();
        if (chars != null && !chars.isEmpty()) {
            normalChars.clear();
            normalChars.addAll(chars);
        }
    }

    /**
     * Wires the notice banner. Closing it records the current notice id as dismissed. The observer
     * shows a non-empty notice unless its id was dismissed. Every change also re-evaluates the
     * renewal banner, which stays hidden while a notice shows.
     */
    public final void initNotice() {
        getBinding().closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids of 0 or below, such as the -1 default, are not recorded.
                Integer noticeId = PreferenceHelper.getInteger("noticeId", -1);
                if (noticeId > 0) {
                    PreferenceHelper.put(requireContext(), "deleteNoticeId", noticeId);
                }
                getBinding().noticeLayout.setVisibility(View.GONE);
                updateContractView(SessionManager.getInstance().getLocalContract());
            }
        });
        // 监听通知消息
        AppEventViewModels.getAppEventViewModel().getDialogState().observe(getViewLifecycleOwner(), new Observer<TitleItem>() {
            @Override
            public void onChanged(TitleItem titleItem) {
                if (TextUtils.isEmpty(titleItem.getTitle())) {
                    getBinding().noticeLayout.setVisibility(View.GONE);
                    getBinding().sysTopNoticeText.setText(titleItem.getTitle());
                    updateContractView(SessionManager.getInstance().getLocalContract());
                } else {
                    if (PreferenceHelper.getInteger("deleteNoticeId", -1) != titleItem.getId()) {
                        getBinding().noticeLayout.setVisibility(View.VISIBLE);
                    }
                    getBinding().sysTopNoticeText.setText(titleItem.getTitle());
                    updateContractView(SessionManager.getInstance().getLocalContract());
                }
            }
        });
        // Starts the first load; later loads are scheduled by loadNotice() itself.
        loadNotice();
    }

    /**
     * Rebuilds the tabs from sideBarItems and restores the selection. A Normal filter with text is
     * reselected by its text. Otherwise the last selected position is restored, or position 0 when
     * there is none (-1).
     */
    public final void updateSideBar() {
        List<SideBarItem> filterItems = sideBarItems;
        LogUtil.d(TAG, "Cell height: " + sideBar.getCellHeight());
        sideBar.rebuildTabs(filterItems, true);
        if (currentFilter != null && BaseSideBar.TabType.Normal == currentFilter.getType()
                && !TextUtils.isEmpty(currentFilter.getText())) {
            sideBar.selectByText(currentFilter.getText(), true);
        } else {
            if (sideBar.getLastSelectPos() != -1) {
                sideBar.updateChildState(sideBar.getLastSelectPos(), true);
            } else {
                sideBar.updateChildState(0, true);
            }
        }
        // normalChars is taken from the side bar once the tabs have been rebuilt.
        TaskExecutor.getInstance().runOnMain(() -> restoreNormalChars());
    }

    /**
     * Orders initials by group size, largest first, and equal sizes by text. Example: "A" with 5
     * goods and "B" with 3 gives -1, so A comes first.
     */
    public final int compareSideBarItems(SideBarItem s1, SideBarItem s2) {
        if (groupedGoods.get(s1.getText()).size() > groupedGoods.get(s2.getText()).size()) {
            return -1;
        } else if (groupedGoods.get(s1.getText()).size() == groupedGoods.get(s2.getText()).size()) {
            return TextComparator.compareByText((FilterItemWithSubtext)s1, (FilterItemWithSubtext)s2);
        } else {
            return 1;
        }
    }

    /**
     * Lays out the goods cards in a two-column grid.
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getAttachedContext(), 2);
    }

    /**
     * Adds goods that have no sub goods. A deep copy with from set to 1 goes to the input page,
     * skipping the keys FeeRuleUtils forbids prefilling, and the copy becomes expandedGoods.
     */
    public final void addGoodsDirectly(SaleGoodsItem saleGoodItem) {
        SaleGoodsItem goodsCopy = GsonUtils.deepCopy(saleGoodItem);
        goodsCopy.setFrom(1);
        addGoodsToInput(goodsCopy, FeeRuleUtils.getForbiddenFillKeys());
        expandedGoods = goodsCopy;
    }

    /**
     * Fills in missing abbreviations and sorts the cache in place under its lock, so later
     * searches and tab filters find them ready.
     */
    public final void prepareSearchKeys() {
        synchronized (allGoods) {
            for (SaleGoodsItem goods : allGoods) {
                if (goods.getFirstCharOfPinyin() == null) {
                    goods.setFirstCharOfPinyin(normalizeKeyword(CacheHelper.getInstance().getAbbreviation(
                            goods.getSearchProductName())));
                }
            }
            sortGoods(allGoods);
        }
    }

    /**
     * Runs on the UI thread after a search. A search cancelled in the meantime is discarded;
     * otherwise the results replace the shown list and searchActive is cleared.
     */
    public final void applySearchResult(List<SaleGoodsItem> results) {
        if (!searchActive) {
            LogUtil.d(TAG, "break search.");
            return;
        }
        displayedGoods.clear();
        displayedGoods.addAll(results);
        productAdapter.setList(displayedGoods);
        refreshListState();
        searchActive = false;
    }

    /**
     * Loads the renewal info and opens the renewal dialog from the link, unless isActive() returns
     * true.
     */
    public final void initRenewLink() {
        loadRenewInfo();
        findViewById2(R.id.tv_goto_renew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isActive()) {
                    return;
                }
                showRenewDialog();
            }
        });
    }

    /**
     * Creates displayedGoods and productAdapter and routes item clicks, child clicks and long
     * clicks to the handlers below. The search box accepts at most 30 characters.
     */
    public final void initAdapter() {
        getBinding().searchView.setMaxInputLength(30);
        refreshList.setOnRefreshListener(this);
        RecyclerView recyclerView = refreshList.getRefreshableView();
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        displayedGoods = new ArrayList<>();
        productAdapter = new CashierProductListAdapter();
        itemDecoration = new GoodsItemDecoration(getHostActivity());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGoodsItemClick(adapter, view, position);
        });
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onGoodsChildClick(adapter, view, position);
        });
        productAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            return onGoodsLongClick(adapter, view, position);
        });
    }

    /**
     * Nothing is handled before the view is loaded. A search message carries the keyword: an empty
     * one resets to the All tab, shows the full list and selects the first tab; any other keyword
     * goes to handleSearchText(). A refresh message reloads the notice.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (!isLoaded()) {
            return false;
        }
        if (searchMessage == message.what) {
            String keyword = message.obj + "";
            if (TextUtils.isEmpty(keyword)) {
                resetSearch();
                filterGoodsByTab(currentTabType);
                updateEmptyState();
                scrollToTop();
                sideBar.selectFirst(true);
            } else {
                handleSearchText(currentTabType, keyword);
            }
            return true;
        } else if (refreshMessage == message.what) {
            loadNotice();
            return true;
        }
        return super.handleMessage(message);
    }

    /**
     * Removes the daily notice message and the status receiver before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        getHandler().removeMessages(refreshMessage);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(statusReceiver);
        super.onDestroyView();
    }

    /**
     * Pulling down reloads the current query.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase list) {
        loadGoodsPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase list) {
        showPaymentSuccess();
    }
}
