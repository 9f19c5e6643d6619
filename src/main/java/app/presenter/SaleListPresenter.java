/*
 * Pages a list of settlement batches for a CheckoutView, filtered by sale type, a status tab and a
 * coupon code, and keeps one batch selected. Changing tab, refreshing or reloading resets
 * pageIndex to 1, and loadNextPage advances it. Every list request goes through requestList
 * directly to BatchSettlementApi, which tags the response with the sale type it was requested for.
 * pageListener merges each page into the cached batchList (cleared on page 1), drops pages whose
 * type or status no longer matches, then re-selects. initBatchList must run before any load,
 * because changeStatus and the listeners use batchList without a null check.
 */
package app.presenter;

import androidx.annotation.Nullable;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.network.BaseCallback;
import com.cydatra.cxm.caixm.base.network.CallHolder;

import java.util.ArrayList;
import java.util.List;

import app.cashier.api.BatchSettlementApi;
import app.cashier.checkout.CheckoutView;
import app.cashier.presenter.SaleListRepository;
import app.sale.model.SaleListQuery;
import app.sale.model.SaleTypePage;
import app.sale.model.SettleRecord;
import app.startup.ServiceRegistry;

import pro.cn.com.common.log.LogUtil;

public class SaleListPresenter {

    public static final String TAG = "a";

    public final SaleListRepository repository;
    public CheckoutView view;

    /**
     * 1-based. It is moved before each request and rolled back by pageListener.onFailure.
     */
    public int pageIndex = 1;

    public int saleType = 1;

    /**
     * Mapped to a numeric status by toStatusCode when a request is built.
     */
    public String saleStatus = "onSale";

    // 缓存的集合
    public List<SettleRecord> batchList;

    /**
     * Kept across pages and reloads. pageListener clears it when its batch id is no longer in
     * batchList.
     */
    public SettleRecord selectedBatch;

    public SaleListPresenter(CheckoutView view, SaleListRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Triggers no request; a later reload or changeStatus loads with the new values.
     */
    public void setSaleTypeAndStatus(int saleType, String saleStatus) {
        this.saleType = saleType;
        this.saleStatus = saleStatus;
        this.pageIndex = 1;
    }

    public void changeStatus(boolean lock, String status) {
        // 切换的状态与现有的相同
        if (!lock && saleStatus.equals(status) && !batchList.isEmpty()) {
            return;
        }

        // 保存当前的 tab 标识
        saleStatus = status;

        pageIndex = 1;
        // 清空已选中数据
        selectedBatch = null;

        loadList(pageListener);
    }

    public void refreshList(String couponCode) {
        view.showLoading();

        pageIndex = 1;

        // Uses the coupon code given instead of the view's, and is the only list load here that
        // shows loading.
        requestList(couponCode, pageListener);
    }

    /** 初始化缓存列表 */
    public void initBatchList() {
        batchList = new ArrayList<>();
        view.showItems(batchList);
    }

    /** 下一页 */
    public void loadNextPage() {
        // Incremented before the request. On failure onFailure decrements it, e.g. 3 goes to 2
        // after a failed fetch.
        pageIndex++;

        loadList(pageListener);
    }

    /** 重新加载 */
    public void reload() {
        pageIndex = 1;

        loadList(pageListener);
    }

    /** 选中 */
    public void selectBatch(SettleRecord model) {
        if (!isViewAttached()) {
            return;
        }

        // 标记已选数据
        selectedBatch = model;
        // Each item whose batchId equals the model's is marked, and every other item is unmarked.
        for (SettleRecord item : batchList) {
            long id = model.getBatchId();
            item.setSelected(id == item.getBatchId());
        }
        view.showSuccess();
    }

    public void removeBatch(SettleRecord obj) {
        view.showItem(obj);
    }

    public void setLoading(boolean loading) {
    }

    public final boolean isViewAttached() {
        // 视图未初始化或已摧毁
        return view != null && view.isLoaded();
    }

    public final boolean isExpiredCode(String code) {
        return "4000".equals(code);
    }

    public void loadList(SaleListRepository.SaleListCallback callback) {
        requestList(getDefaultFilter(), callback);
    }

    /** 页面当前的筛选条件 */
    public final String getDefaultFilter() {
        return view.getCouponCode();
    }

    /** 查询详情 */
    public void queryBatchDetail(int batchId) {
        view.showLoading();

        repository.fetchBatchDetail(batchId, operationListener);
    }

    public final void submitBatch(SettleRecord item) {
        view.removeItem(item);
    }

    public final int currentSaleType() {
        return saleType;
    }

    public final String currentStatus() {
        return saleStatus;
    }

    /** 当前页码 */
    public int currentPage() {
        return pageIndex;
    }

    public final int getPageSize() {
        // 每页请求 20 条
        return 20;
    }

    @Nullable
    public Integer toStatusCode(String status) {
        // Defaults to 5, so an unknown status maps to the same code as "onSale". Despite @Nullable
        // it never returns null.
        int code = 5;

        if ("onSale".equals(status)) {
            code = 5;
        }
        else if ("saleOut".equals(status)) {
            code = 7;
        }
        else if ("settlement".equals(status)) {
            code = 11;
        }

        return code;
    }

    public final void requestList(@Nullable String couponCode, SaleListRepository.SaleListCallback callback) {
        if (!isViewAttached()) {
            return;
        }

        // Captured before the async call so the response is tagged with the type requested, not
        // whatever saleType is when it returns.
        final int saleType = currentSaleType();

        Integer status = toStatusCode(currentStatus());

        SaleListQuery param = new SaleListQuery(saleType, currentPage(), getPageSize(), status,
                couponCode);

        BaseApplication.getInstance2().getManager(ServiceRegistry.class)
                .getService(BatchSettlementApi.class).getBatchList(param)
                .enqueue(new BaseCallback<SaleTypePage>() {
                    @Override
                    public void onResponseResult(CallHolder holder, SaleTypePage result) {
                        // pageListener compares this tag with the current saleType to drop stale
                        // pages.
                        result.setLocalSaleType(saleType);
                        callback.onSuccess(result);
                    }

                    @Override
                    public void handException(String code, String msg) {
                        // For codes other than "4000", BaseCallback's own handling runs before the
                        // failure callback. "4000" goes only to the callback.
                        if (!isExpiredCode(code)) {
                            super.handException(code, msg);
                            callback.onFailure(code, msg);
                            return;
                        }

                        callback.onFailure(code, msg);
                    }

                    @Override
                    public void onNetworkFail(CallHolder holder, Throwable throwable) {
                        super.onNetworkFail(holder, throwable);

                        // Network failures reach the callback as code "-1", so pageListener still
                        // rolls back the page index.
                        callback.onFailure("-1", "网络不稳定，请重试");
                    }
                });
    }

    public SaleListRepository.SaleListCallback pageListener = new SaleListRepository.SaleListCallback() {
        @Override
        public void onSuccess(SaleTypePage result) {
            if (!isViewAttached()) {
                return;
            }

            // Runs before any check on the result, so the view is refreshed and unblocked even
            // when the page is later dropped.
            view.refresh();

            // 无论是否加载数据都应该立即关闭加载状态
            view.dismissLoading();

            // 第一页时清空缓存数据
            if (1 == pageIndex) {
                batchList.clear();
                view.showSuccess();
            }

            if (null != result && null != result.getPageList() && !result.getPageList().isEmpty()) {
                // 当前 tab 对应的状态码
                Integer code = toStatusCode(currentStatus());

                // 返回数据的类型与当前类型不一致时丢弃
                if (saleType != result.getLocalSaleType()) {
                    LogUtil.w(TAG, "Fetch data sale type is not match " + saleType);

                    return;
                }

                // The status check applies only when saleType is 1, and only looks at the first
                // record. With the "saleOut" tab (code 7), a page whose first record has status 5
                // is dropped.
                if (1 == saleType) {
                    // 返回数据的状态与当前 tab 不一致时丢弃
                    if (code != null && code.intValue() != result.getPageList().get(0).getStatus()) {

                        return;
                    }
                }

                List<SettleRecord> collect = result.getPageList();
                for (SettleRecord item : collect) {
                    // Each record carries the type it was fetched under.
                    item.setSaleType(result.getLocalSaleType());
                }

                batchList.addAll(collect);
            }

            // 无论是否有数据更新，都刷新当前的展示页面
            view.setSubmitEnabled(batchList.isEmpty());

            view.showSuccess();

            // 已选中的批次不在列表中时清除选中
            if (null != selectedBatch) {
                boolean found = false;
                for (SettleRecord kid : batchList) {
                    long id = kid.getBatchId();
                    if (id == selectedBatch.getBatchId()) {
                        found = true;

                        break;
                    }
                }
                if (!found) {
                    selectedBatch = null;
                }
            }

            // 默认选中首个
            if (null == selectedBatch && !batchList.isEmpty()) {
                selectedBatch = batchList.get(0);
            }

            // Re-marks the selection, then submitBatch passes it to view.removeItem.
            if (null != selectedBatch) {
                selectBatch(selectedBatch);

                view.hideSuccess();

                submitBatch(selectedBatch);
            }
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            // 请求失败时，回滚页码
            pageIndex--;

            // 页码小于等于 0 时重置为 1
            if (pageIndex <= 0) {
                pageIndex = 1;
            }

            view.refresh();

            // 请求失败时的加载状态
            view.dismissLoading();

            if (1 == pageIndex) {
                batchList.clear();

                view.showSuccess();
            }

            view.setSubmitEnabled(batchList.isEmpty());
        }
    };

    public SaleListRepository.OperationCallback operationListener = new SaleListRepository.OperationCallback() {

        @Override
        public void onSuccess(HttpResult<Object> result) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            view.showEmptyState();
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            // Only "4000" shows a message. Other failures just dismiss loading.
            if (isExpiredCode(code)) {
                view.showMessage4(message);

                return;
            }
        }
    };
}
