/*
 * Sends deduction, settlement and payment requests through a SettlePresenter and routes each reply
 * to an OrderView through one of four listener fields. Each request method passes the repository
 * call a fixed listener. All except loadSettlement show loading first. The listeners then dismiss
 * loading and update the view. dataListener, settlementListener and deleteListener's failure path
 * return early when isViewAttached is false. The view and repository are public fields set in the
 * constructor and read by every listener.
 */
package app.presenter;

import app.cashier.checkout.OrderView;
import app.cashier.presenter.SettlePresenter;
import app.sale.model.BatchFinanceSummary;
import app.sale.model.BatchSettlement;
import app.util2.TaskExecutor;

/**
 * 订单状态、结算状态、抵扣操作 - 逻辑处理
 */

public class DeductionPresenter {

    public SettlePresenter repository;
    public OrderView view;

    public DeductionPresenter(OrderView view, SettlePresenter repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * 加载抵扣信息
     */
    public void loadDeduction(int billId) {
        // The reply goes to dataListener, so a loaded result ends up in showAddressPicker.
        loadDeductionWith(billId, dataListener);
    }

    /**
     * Shows loading before the fetch, so the callback passed in must dismiss it itself.
     */
    public void loadDeductionWith(int billId, SettlePresenter.OrderResultCallback callback) {
        view.showLoading();
        repository.fetchOrderDetail(billId, callback);
    }

    /**
     * 加载结算详情
     */
    public void loadSettlement(int id) {
        // Unlike the other request methods this shows no loading; settlementListener still
        // dismisses it on failure.
        repository.fetchSettleFee(id, settlementListener);
    }

    public void deleteDeduction(int id) {
        view.showLoading();
        repository.queryRecord(id, deleteListener);
    }

    /** 结算订单 */
    public void settle(int billId, String attach) {
        view.showLoading();

        // 100ms 后关闭加载框
        TaskExecutor.getInstance().runDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.dismissLoading();
                }
            }
        }, 100L);

        repository.submitConfirm(billId, attach, payListener);
    }

    /**
     * Only the exact string "4000" matches, and null returns false. Only dataListener's failure
     * path acts on it.
     */
    public final boolean isExpiredCode(String code) {
        return ("4000").equals(code);
    }

    public boolean isViewAttached() {
        // Attachment here means only a non-null view.
        return view != null;
    }

    public void release() {

    }

    public SettlePresenter.OrderResultCallback dataListener = new SettlePresenter.OrderResultCallback() {
        @Override
        public void onData(BatchSettlement result) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            // 显示结算信息
            view.showAddressPicker(result);
        }

        @Override
        public void onResult(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            // Any other failure code only dismisses loading, with no message.
            if (isExpiredCode(code)) {
                view.showMessage5(message);
            }
        }
    };

    public SettlePresenter.SettleFeeCallback settlementListener = new SettlePresenter.SettleFeeCallback() {
        @Override
        public void onData(BatchFinanceSummary result) {
            if (!isViewAttached()) {
                return;
            }

            // showPaymentSuccess is called on both success and failure.
            view.showPaymentSuccess();

            // 显示结算信息
            view.showTotal(result.getTotalSpendAmount());

            // 展示销售结算表
            view.showOrders(result.getDetailList());
        }

        @Override
        public void onResult(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.showPaymentSuccess();

            view.dismissLoading();
        }
    };

    public SettlePresenter.TextCallback payListener = new SettlePresenter.TextCallback() {
        @Override
        public void onData(String s) {
            view.setLoading3(false);

            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            // 结算提交成功
            view.showToast("结算成功");
            view.hideResult();
        }

        // A failed submit relies on the 100 ms delayed dismissal scheduled in settle to clear
        // loading.
        @Override
        public void onResult(String code, String message) {
            // SettlePresenter's ConfirmCallback reports no failure here; BaseCallback shows it.
        }
    };

    public SettlePresenter.BooleanCallback deleteListener = new SettlePresenter.BooleanCallback() {
        @Override
        public void onData(Boolean aBoolean) {
            // Passes true here, while payListener passes false on success.
            view.setLoading3(true);

            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            view.showToast("抵扣费用已删除");

            // The page is closed right after the toast, so nothing else runs on the view.
            view.close();
        }

        @Override
        public void onResult(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();
        }
    };
}
