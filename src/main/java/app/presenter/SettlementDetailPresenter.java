/*
 * Drives a settlement detail page: it loads summaries and vouchers through
 * SettlementDetailRepository, deletes details or deductions, and prints through a cloud printer
 * binding or a local printer. Each request method passes a fixed listener field. Every listener
 * returns early unless isViewAttached holds, so after detachView late replies are ignored.
 * Printing a detail page takes two steps: loadDetailPage stores the batch id in pageIndex and
 * requests a row count, then countListener calls printSettlement with that id. Above 200 rows it
 * waits for confirmation from the view first.
 */
package app.presenter;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.base.network.BaseCallback;
import com.cydatra.cxm.caixm.base.network.CallHolder;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import app.api.ServiceLocator;
import app.cashier.checkout.CheckoutView;
import app.cashier.presenter.SettlePresenter;
import app.cashier.presenter.SettlementDetailRepository;
import app.sale.model.AddBatchFinance;
import app.sale.model.BatchSettlement2;
import app.sale.model.DeleteBatchAgent;
import app.sale.model.DeleteBatchFinance;
import app.sale.model.EditBatchFinance;
import app.sale.model.SaleSettlement;
import app.sale.model.SettlementBatch;
import app.sale.model.SettlementBatch2;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;

public class SettlementDetailPresenter {

    public CheckoutView view;
    public SettlementDetailRepository repository;

    /**
     * Used only for deduction deletes, whose replies go to deleteListener.
     */
    public SettlePresenter deductionRepository;

    /**
     * Holds a batch id, not a page number. It is set by loadDetailPage and read when countListener
     * prints, so a second loadDetailPage before the count arrives replaces the id that gets
     * printed.
     */
    public int pageIndex;

    public SettlementDetailPresenter(CheckoutView view, SettlementDetailRepository repository, SettlePresenter deductionRepository) {
        this.view = view;
        this.repository = repository;
        this.deductionRepository = deductionRepository;
    }

    /**
     * 释放当前对页面的引用
     */
    public void detachView() {
        this.view = null;
    }

    public void loadSummaryList(int batchId) {
        // summaryListener does not dismiss loading on success.
        loadSummary(batchId, summaryListener);
    }

    public void loadSummaryDetail(int batchId) {
        // refreshListener also dismisses loading before showing the data.
        loadSummary(batchId, refreshListener);
    }

    public void loadSummary(int batchId, SettlementDetailRepository.CartCallback callback) {
        if (!isViewAttached()) {
            // When detached nothing is sent and no listener runs.
            return;
        }

        repository.loadSummary(batchId, callback);
    }

    public void loadBatchList(int batchId) {
        loadBatchWith(batchId, batchListener);
    }

    public void loadBatchWith(int id, SettlementDetailRepository.VoucherCallback callback) {
        if (!isViewAttached()) {
            return;
        }

        repository.loadBatch(id, callback);
    }

    public void showBillInfo(AddBatchFinance model) {
        view.showAddress(model);
    }

    public void showSummary(DeleteBatchFinance model) {
        view.showTip(model);
    }

    public void showPrintData(EditBatchFinance model) {
        view.showPayment(model);
    }

    public void showDetailInfo(DeleteBatchAgent model) {
        view.showDialog(model);
    }

    public void printSettlement(int id) {
        // An id of 0 prints nothing, including a pageIndex of 0 reached through countListener.
        if (id == 0) {
            return;
        }

        // Cloud branch: it binds the configured machine code to the id and returns, so the summary
        // fetch below is skipped. Loading is dismissed only in onResponseNoStatus, since
        // onResponseResult is empty.
        if (PrinterUtils.isDefaultCloudPrinterType7()) {
            view.showLoading();

            ServiceLocator.getServiceU().bindMachine(PrinterUtils.getCloudType7MachineCode(), id).enqueue(new BaseCallback<ComposeStabilityMarker>() {
                @Override
                public void onResponseNoStatus() {
                    if (!isViewAttached()) {
                        return;
                    }

                    view.dismissLoading();
                }

                @Override
                public void onResponseResult(CallHolder holder, ComposeStabilityMarker result) {
                }
            });

            return;
        }

        view.showLoading();
        // printSummaryListener checks the summary and printer support before printing.
        repository.printSummary(id, printSummaryListener);
    }

    public void deleteDetail(int id) {
        if (!isViewAttached()) {
            return;
        }

        // Checks attachment first, unlike the deduction deletes below, which need a non-null view.
        view.showLoading();

        repository.deleteDetail(id, detailDeleteListener);
    }

    public void deleteDeduction(int id) {
        view.showLoading();

        // checkStatus and queryRecord both reply to deleteListener. This one takes an int id, the
        // other a long.
        deductionRepository.checkStatus(id, deleteListener);
    }

    public void deleteDeductionById(long id) {
        view.showLoading();

        deductionRepository.queryRecord(id, deleteListener);
    }

    public void loadDetailPage(int batchId) {
        view.showLoading();

        pageIndex = batchId;

        repository.countDetail(batchId, countListener);
    }

    public void printDetail(int id) {
        view.showLoading();

        repository.printDetail(id, printListener);
    }

    public void setRefreshEnabled(boolean flag) {
    }

    public void release() {

    }

    public boolean isViewAttached() {
        // 视图未初始化或已摧毁
        return view != null && view.isLoaded();
    }

    public final boolean isExpiredCode(String code) {
        return ("4000").equals(code);
    }

    public SettlementDetailRepository.CountCallback countListener = new SettlementDetailRepository.CountCallback() {
        @Override
        public void onSuccess(Integer count) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            // A null, zero or negative count shows a toast and prints nothing.
            if (null == count || count <= 0) {
                view.showToast("暂无明细数据");

                return;
            }

            // 201 rows hand control to the view with a retry callback, and only onRetry prints.
            // 200 rows print at once.
            if (count > 200) {
                // 超过 200 条时交由页面处理，回调后再打印
                view.showCoupon(2, new SettlementDetailRepository.RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Reads pageIndex when the retry happens, so it prints the most recently
                        // stored batch id.
                        printSettlement(pageIndex);
                    }
                });

                return;
            }

            printSettlement(pageIndex);
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();
        }
    };

    public SettlementDetailRepository.PrintCallback printListener = new SettlementDetailRepository.PrintCallback() {
        @Override
        public void onSuccess(SettlementBatch model) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            // Printing runs as a TaskExecutor task instead of directly inside the callback.
            TaskExecutor.getInstance().run(new Runnable() {
                @Override
                public void run() {
                    PrintManager2.getInstance().getPrinter().printBatch(model);
                }
            });
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

        }
    };

    public SettlementDetailRepository.VoucherCallback batchListener = new SettlementDetailRepository.VoucherCallback() {
        @Override
        public void onSuccess(BatchSettlement2 result) {
            if (!isViewAttached()) {
                return;
            }

            // Success never dismisses loading, but loadBatchWith shows none. Only failure
            // dismisses it.
            view.showProgress();

            view.showVoucher(result);
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();
        }
    };

    /* 打印结算清单 */
    public SettlementDetailRepository.PrintSummaryCallback printSummaryListener = new SettlementDetailRepository.PrintSummaryCallback() {
        @Override
        public void onSuccess(SettlementBatch2 result) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            // A missing summary gives a ToastUtil toast rather than a view message.
            if (null == result.getSummaryData()) {
                ToastUtil.showShort("暂无结算信息");

                return;
            }

            // Printing goes ahead only when the printer's scenes support
            // "PRINT_SCENES_BATCH_SETTLE_DETAILS".
            if (!PrintManager2.getInstance().getPrinter().getPrintScenes().supports("PRINT_SCENES_BATCH_SETTLE_DETAILS")) {
                ToastUtil.showShort("此单据暂不支持打印，请联系客服人员");

                return;
            }

            TaskExecutor.getInstance().run(new Runnable() {
                @Override
                public void run() {
                    PrintManager2.getInstance().getPrinter().printBatchSummary(result);
                }
            });
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

        }
    };

    public SettlementDetailRepository.CartCallback summaryListener = new SettlementDetailRepository.CartCallback() {
        @Override
        public void onSuccess(SaleSettlement result) {
            if (!isViewAttached()) {
                return;
            }

            view.showProgress();

            // 加载数据
            view.showCart(result);
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();
        }
    };

    public SettlementDetailRepository.CartCallback refreshListener = new SettlementDetailRepository.CartCallback() {
        @Override
        public void onSuccess(SaleSettlement result) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            view.showProgress();

            // 加载数据
            view.showCart(result);
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

        }
    };

    public SettlementDetailRepository.ResultCallback detailDeleteListener = new SettlementDetailRepository.ResultCallback() {
        @Override
        public void onSuccess(Boolean result) {
            if (!isViewAttached()) {
                return;
            }

            // All three loading and progress states are cleared on success.
            view.dismissLoading();
            view.hideLoading();
            view.dismissProgress();
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            // Only "4000" shows a message. Other failures only dismiss loading.
            if (isExpiredCode(code)) {
                view.showMessage4(message);

                return;
            }
        }
    };

    public SettlePresenter.BooleanCallback deleteListener = new SettlePresenter.BooleanCallback() {
        @Override
        public void onSuccess(Boolean aBoolean) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

            view.showToast("抵扣费用已删除");

            // Closes the page right after the toast.
            view.close();
        }

        @Override
        public void onFailure(String code, String message) {
            if (!isViewAttached()) {
                return;
            }

            view.dismissLoading();

        }
    };

}
