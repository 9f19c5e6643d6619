/*
 * Fetches a paid order's print data from the order API after checkout, then prints it on the
 * configured printer and stores buyer-related local data. runTask holds the monitor on lock while
 * it starts the asynchronous fetch, then waits up to 30 seconds. The fetch callbacks retry on
 * failure. On success they hand printing to TaskExecutor, whose job calls wakeUp once printing
 * returns. Printing takes one route: a cloud printer (types 8 and 7 by server-side request, others
 * by direct cloud print calls), a local broadcast for laser desktop printers, or the local receipt
 * builder with memo orders first.
 */
package app.print.task;

import app.api.OrderApi;
import app.api.ServiceLocator;
import app.cart.CustomerInfo;
import app.cart.OrderPrintInfo;
import app.cart.db.GoodsInputDao;
import app.cashier.model.CloudPrintRequestBody;
import app.cashier.model.CloudPrintResponse;
import app.cashier.model.CloudPrintResult;
import app.cashier.model.PrintRequest;
import app.goods.model.OrderStatusInfo;
import app.goods.model.PrintOrderInfo;
import app.order.ResultHolder;
import app.order2.SerializableBase;
import app.printer2.PrinterApi;
import app.startup.ServiceRegistry;
import app.util2.DateUtils;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;
import app.sale.repository.BuyerPriceRepository;
import print.DockPrintHelper;
import receipt.PrintLineBuilder;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.network.BaseCallback;
import com.cydatra.cxm.caixm.base.network.CallHolder;
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2;
import com.cydatra.cxm.caixm.utils.EventBusHelper;
import com.cydatra.cxm.caixm.utils.OrderPrintBuilder;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils;

import pro.cn.com.common.log.LogUtil;

import printer.ApiService;

import retrofit2.Response;

import app.exception.PrintException;

import wb.Task;

import java.util.List;

/**
 * 结账完成后执行打印出单任务
 */
public class CheckoutPrintTask extends Task<Boolean> {

    public static final String TAG = "b";

    /**
     * Order number sent to getOrderPayPrint; the printed content comes from the server's answer,
     * not from the caller.
     */
    public String orderNo;

    /**
     * Retry budget shared by both failure callbacks. Starting at 1 and retrying while it is at
     * most 3 gives three retries, so at most four fetch requests per task.
     */
    public int retryCount = 1;

    //云打印机
    public ApiService cloudPrintApi;
    /**
     * When true, printOrder also stores goods-input records and buyer last prices before printing.
     * Only printOrder reads it, so set it through setBuyerPriceUpdate before the task runs.
     */
    public boolean buyerPriceUpdate = false;

    /**
     * Monitor shared by runTask, which waits on it, and wakeUp, which notifies it from the
     * callbacks or the print job.
     */
    public SerializableBase lock = new SerializableBase();

    /**
     * Only decides whether the buyer is stored as the last customer when print data arrives; no
     * printing step reads it.
     */
    public boolean printAllowed;

    /**
     * 构造
     */
    public CheckoutPrintTask(boolean printAllowed, String orderNo) {
        this.orderNo = orderNo;
        this.printAllowed = printAllowed;
    }

    /**
     * No precondition here; the login check happens inside runTask instead.
     */
    @Override
    public boolean canRun() {
        return true;
    }

    /**
     * Always returns true: when not logged in, when the fetch fails and when the wait times out.
     * The result carries no success information.
     */
    @Override
    public Boolean runTask() {

        LogUtil.d(TAG, "CheckoutPrintTask begin.");

        // Without a login, user info or current role nothing is fetched; sendPrintRecord later
        // needs the current role.
        if (!SessionManager.getInstance().isLogin() || SessionManager.getInstance().getUserInfo() == null || SessionManager.getInstance().getUserInfo().getCurrentRole() == null) {
            LogUtil.d(TAG, "CheckoutPrintTask fail, login info is null.");
            return true;
        }

        try {
            // Holding lock while fetchPrintInfo enqueues the call means a callback on another
            // thread blocks in wakeUp until wait releases the monitor, so its notify cannot come
            // before the wait starts.
            synchronized (lock) {
                fetchPrintInfo();
                // The 30-second limit covers all retries and the printing itself. After network
                // failures use up the retry budget nothing here calls wakeUp, so runTask then
                // returns only on timeout.
                lock.wait(30000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.d(TAG, "CheckoutPrintTask end.");

        return true;
    }

    /***
     * 获取打印信息
     */
    public final void fetchPrintInfo() {
        // OrderApi is looked up again on every call, including each retry. The request is
        // enqueued, so results arrive in the callbacks below rather than here.
        OrderApi orderApi = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(OrderApi.class);
        orderApi.getOrderPayPrint(orderNo).enqueue(new BaseCallback<OrderPrintInfo>(null) {

            @Override
            public void onResponseResult(CallHolder call, OrderPrintInfo orderInfo) {
                // A null body ends the work early: nothing is printed and runTask is released at
                // once.
                if (orderInfo == null) {
                    LogUtil.e(TAG, "未返回打印信息.");
                    wakeUp();
                } else {
                    //保存最后一位客户信息
                    if (printAllowed){
                        saveLastCustomer(orderInfo);
                    }

                    syncSystemTime(orderInfo.getOrderCreateTime());
                    // Copies two credit-printing switches from the session config onto the order
                    // and derives the serial-numbered print time, so the print builders read them
                    // from orderInfo.
                    orderInfo.setEnablePrintPreviousCredit(SessionManager.getInstance().getConfig().isEnablePrintPreviousCredit());
                    orderInfo.setEnablePrintBuyerTotalCredit(SessionManager.getInstance().getConfig().isEnablePrintBuyerTotalCredit());
                    orderInfo.setPrintTimeWithSN(DateUtils.toPrintTimeWithSn(orderInfo.getPrintTime()));
                    // Printing moves to TaskExecutor instead of this callback's thread because the
                    // cloud path makes blocking HTTP calls; the job wakes runTask when it
                    // finishes.
                    printInBackground(orderInfo);
                }
            }

            @Override
            public void onNetworkFail(String code, String msg) {
                // With retryCount at 1, 2 or 3 a new fetch is sent and the count grows; at 4 the
                // failure goes to the default handling.
                if (retryCount <= 3) {
                    retryCount++;
                    fetchPrintInfo();
                } else {
                    super.onNetworkFail(code, msg);
                }
            }

            @Override
            public void handException(String errorCode, String errorMsg) {
                // This uses the same retry budget as network failures. Once it is spent the error
                // goes to the default handling and runTask is woken at once.
                if (retryCount <= 3) {
                    retryCount++;
                    fetchPrintInfo();
                } else {
                    super.handException(errorCode, errorMsg);
                    wakeUp();
                }
            }
        });
    }

    /**
     * Called from the null-response path, the exhausted exception path and the end of printOrder;
     * notify releases the waiting runTask.
     */
    public final void wakeUp() {
        synchronized (lock) {
            lock.notify();
        }
    }

    public final void printInBackground(OrderPrintInfo orderInfo) {
        TaskExecutor.getInstance().execute(() -> printOrder(orderInfo));
    }

    /**
     * Posts the order as a ResultHolder event before anything else, optionally saves buyer price
     * data, prints, and only then releases runTask. If printCheckout throws, wakeUp is not reached
     * and runTask waits out its timeout.
     */
    public final void printOrder(OrderPrintInfo orderInfo) {
        EventBusHelper.getInstance().post(new ResultHolder(orderInfo));
        if (buyerPriceUpdate) {
            updateBuyerPrices(orderInfo);
        }
        printCheckout(orderInfo);
        wakeUp();
    }

    public final void updateBuyerPrices(OrderPrintInfo orderInfo) {
        //记录录入次数
        GoodsInputDao dao = new GoodsInputDao();
        dao.saveGoodsInputs(OrderPrintUtils.buildGoodsInputRecords(false, orderInfo.getDkSaleOrderDetailVoLst()));
        //记录最后录入价
        if (SessionManager.getInstance().getConfig().isAutoSetBuyerLastPrice() && orderInfo.getBuyerUid() > 0) {
            BuyerPriceRepository buyerPriceRepository = new BuyerPriceRepository();
            buyerPriceRepository.saveInputPrices(OrderPrintUtils.buildLastInputPrices(orderInfo.getBuyerUid(), orderInfo.getDkSaleOrderDetailVoLst()));
        }
    }

    public void setBuyerPriceUpdate(boolean buyerPriceUpdate) {
        this.buyerPriceUpdate = buyerPriceUpdate;
    }

    /**
     * 保存前次采购客户信息
     */
    public final void saveLastCustomer(OrderPrintInfo orderInfo) {
        // Stores the buyer's name, uid and main buyer name as the session's last customer.
        CustomerInfo info = new CustomerInfo();
        info.setName(orderInfo.getBuyerName());
        info.setPersonId(orderInfo.getBuyerUid());
        info.setMainName(orderInfo.getMainBuyerName());
        SessionManager.getInstance().setLastCustomerWithAlias(info);
    }

    /**
     * 打印
     */
    @WorkerThread
    public final void printCheckout(OrderPrintInfo orderInfo) {
        // Last print info is stored before any check. It is therefore kept even when printing is
        // disabled, unsupported, or routed to a cloud or laser printer.
        postPrintEvent(orderInfo);

        if (!PrinterUtils.isPrintEnabled()) return;
        // The active printer must declare support for the checkout print scene; otherwise nothing
        // prints and no print record is sent.
        if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_SCENES_CHECKOUT")) {
            return;
        }

        if (PrinterUtils.isCloudPrinterConnectType()) {

            // For the default type-8 cloud printer, a disabled order or an order with status 25 or
            // 20 is neither printed nor recorded.
            if (PrinterUtils.isDefaultCloudPrinterType8()
                    && (!orderInfo.isEnable() || 25 == orderInfo.getOrderStatus() || 20 == orderInfo.getOrderStatus())) {
                return;
            }

            // The print record goes out only when printCloud returns true. For types 8 and 7 that
            // means a request was queued, not that the server printed.
            if (printCloud(orderInfo)) sendPrintRecord(orderInfo.getOrderNo(),
                    SessionManager.getInstance().getUserInfo().getCurrentRole(), orderInfo.getPayStatus());
            return;
        }

        // Laser desktop printers are not driven here; the order is handed off by local broadcast,
        // which the config can suppress.
        if (PrinterUtils.isLaserDesktopPrinterType()) {
            broadcastCheckoutResult(orderInfo);
            return;
        }

        LogUtil.d(TAG, "print begin.");

        List<OrderPrintInfo> memoOrderList = orderInfo.getMemoOrderList();
        // Without memo orders the order prints once. With them, each memo prints with its own flag
        // set and then the total order prints, so two memos give three printCheckoutOrder calls.
        if (memoOrderList == null || memoOrderList.isEmpty()) {
            OrderPrintBuilder.printCheckoutOrder(true, false, true, orderInfo);
        } else {
            for (OrderPrintInfo memoOrder : memoOrderList) {
                OrderPrintBuilder.printCheckoutOrder(true, true, false, memoOrder);
            }
            //打印总单
            OrderPrintBuilder.printCheckoutOrder(false, false, true, orderInfo);
        }

        LogUtil.d(TAG, "print end.");
    }

    public final void broadcastCheckoutResult(OrderPrintInfo orderInfo) {
        // With checkout sharing display enabled nothing is broadcast, and the laser path ends
        // without output from this task.
        if (SessionManager.getInstance().getConfig().isEnableShowCheckoutShare())
            return;
        Intent intent = new Intent("com.cydatra.cxm.app.system.a4print");
        intent.putExtra("BUNDLE_CHECKOUT_RESULT", orderInfo);
        // LocalBroadcastManager delivers only to receivers inside this app process that are
        // registered for this action.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
    }

    public final void syncSystemTime(long orderCreateTime) {
        OrderPrintUtils.clearRecoveryDockOrdersIfMatch(orderCreateTime);
    }

    /**
     * 保存最后打印的小票
     */
    public final void postPrintEvent(OrderPrintInfo orderInfo) {
        PrintManager2.getInstance().setLastPrintInfo(new DockPrintHelper(orderInfo));
    }

    @WorkerThread
    public final boolean printCloud(OrderPrintInfo orderInfo) {
        // Returns false when there is no order, no selected printer, or both copy counts are zero;
        // the caller then sends no print record.
        if (orderInfo == null)
            return false;
        DeviceInfo2 printer = ReceiptTextUtils.getSelectedPrinter();
        if (printer == null)
            return false;

        LogUtil.d(TAG, "cloudPrint begin.");

        //打印配置支持 type 7、8
        if (8 == printer.getType()) return printCloudTypeEight(printer, orderInfo);
        // Types 8 and 7 check the copy counts in their own methods. Every other type prints
        // directly through executeCloudPrint below.
        if (7 == printer.getType()) return printCloudTypeSeven(printer, orderInfo);

        int customerCount = SessionManager.getInstance().getConfig().getCustomerPrintCount();
        int keepCount = SessionManager.getInstance().getConfig().getKeepPrintCount();
        // A count of 0 skips that copy; only when both counts are 0 does this return false before
        // any request.
        if (customerCount == 0 && keepCount == 0)
            return false;

        HttpResult customerResult = null;
        if (customerCount > 0) {
            //打印
            final PrintRequest customerRequest = new PrintRequest();
            // Both copies use the same template, printer machine code and order number as ticket
            // id; only the label and the copy count differ.
            customerRequest.setTmpcode("ORDER_PAY_V640");
            customerRequest.setPrintid(printer.getMachineCode());
            customerRequest.setTicketid(orderInfo.getOrderNo());
            customerRequest.setCopies(customerCount);
            customerRequest.setParas(PrintLineBuilder.createHandler(1, "买家联", orderInfo));
            customerResult = executeCloudPrint(customerRequest);
        }

        // A failed buyer copy stops here: the store copy is not sent, and false means no print
        // record.
        if (customerResult != null && !customerResult.isOK()) {
            String error = customerResult.getMsg();
            LogUtil.e(TAG, "Error print, msg: " + error);
            ToastUtil.showShort("云打印机失败: " + error + "\n错误码：" + customerResult.getErrorCode());
            return false;
        }

        HttpResult result = null;
        if (keepCount > 0) {
            //打印
            final PrintRequest request = new PrintRequest();
            request.setTmpcode("ORDER_PAY_V640");
            request.setPrintid(printer.getMachineCode());
            request.setTicketid(orderInfo.getOrderNo());
            request.setCopies(keepCount);
            request.setParas(PrintLineBuilder.createHandler(1, "留存联", orderInfo));
            result = executeCloudPrint(request);
        }

        // A failed store copy is only reported by toast. The method still returns true, so the
        // print record is sent.
        if (result != null && !result.isOK()) {
            String error = result.getMsg();
            LogUtil.e(TAG, "Error print, msg: " + error);
            ToastUtil.showShort("云打印机失败: " + error + "\n错误码：" + result.getErrorCode());
        }

        LogUtil.d(TAG, "cloudPrint end.");

        return true;
    }

    /**
     * 执行云打印
     */
    @WorkerThread
    public final HttpResult executeCloudPrint(CloudPrintRequestBody body) {
        // execute() blocks until the HTTP call ends, so this must run off the main thread. Each
        // branch assigns a result from PrinterApi, and caught exceptions become results instead of
        // propagating.
        HttpResult result;
        try {
            Response<CloudPrintResult> response = getCloudPrintApi().print(PrinterApi.getInstance().printReceipt(body)).execute();
            if (response.isSuccessful()) {
                CloudPrintResponse cloudPrintResponse = PrinterApi.getInstance().parseResult(response.body());
                result = cloudPrintResponse;
                // HTTP success alone is not enough. Any cloud status other than 0000 is rewritten
                // as code 500, keeping the status message, or a generic retry text when it is
                // empty.
                if (!"0000".equals(cloudPrintResponse.getStatus())) {
                    result.setCode("500");
                    result.setMsg(TextUtils.isEmpty(cloudPrintResponse.getStatusMsg()) ? "请求失败，请重试" : cloudPrintResponse.getStatusMsg());
                }
            } else {
                result = PrinterApi.getInstance().dataError("请求失败，请重试！");
            }
        } catch (PrintException e) {
            // PrintException becomes a network error carrying its own message; any other exception
            // becomes the generic data error.
            result = PrinterApi.getInstance().networkError(e.getMessage());
            LogUtil.e(TAG, "cloudPrint fail.", e);
        } catch (Exception e) {
            result = PrinterApi.getInstance().dataError("请求失败，请重试！");
            LogUtil.e(TAG, "cloudPrint fail.", e);
        }

        return result;
    }

    /**
     * Looks up ApiService in the ServiceRegistry on first use and keeps it in cloudPrintApi for
     * later calls.
     */
    public final ApiService getCloudPrintApi() {
        if (cloudPrintApi == null) {
            ServiceRegistry serviceRegistry = BaseApplication.getInstance2().getManager(ServiceRegistry.class);
            cloudPrintApi = serviceRegistry.getService(ApiService.class);
        }

        return cloudPrintApi;
    }

    //type 8 云打印机
    public final boolean printCloudTypeEight(DeviceInfo2 printer, OrderPrintInfo orderInfo) {

        int buyerCount = SessionManager.getInstance().getConfig().getCustomerPrintCount();
        int storeCount = SessionManager.getInstance().getConfig().getKeepPrintCount();
        // The counts are only checked here, not sent; the server request carries just the machine
        // code and order number.
        if (buyerCount <= 0 && storeCount <= 0) return false;

        ServiceLocator.getCloudPrinterApi().printOrder(printer.getMachineCode(), orderInfo.getOrderNo(), false).enqueue(new BaseCallback<ComposeStabilityMarker>() {
            @Override
            public void onResponseResult(CallHolder call, ComposeStabilityMarker response) {

            }
        });
        // Returns true as soon as the request is queued; the callback ignores the response, so the
        // result does not depend on the server's answer.
        return true;
    }

    //type 7 云打印机
    public final boolean printCloudTypeSeven(DeviceInfo2 printer, OrderPrintInfo orderInfo) {

        // Only the order request sets this. Memo requests never change the return value, so a
        // memo-only send yields false and no print record.
        boolean printed = false;

        int buyerCount = SessionManager.getInstance().getConfig().getCustomerPrintCount();
        int storeCount = SessionManager.getInstance().getConfig().getKeepPrintCount();
        // The order request goes out when either count is positive. Unlike type 8, both counts are
        // passed to the server.
        if (!(buyerCount <= 0 && storeCount <= 0)) {
            boolean pushNew = SessionManager.getInstance().getConfig().isEnablePrintTableSingleNewGoods();
            ServiceLocator.getCloudPrinterApi().printOrderViaMqtt(pushNew, orderInfo.getOrderNo(), 1, printer.getMachineCode(), false,
                    buyerCount, storeCount).enqueue(new BaseCallback<ComposeStabilityMarker>() {
                @Override
                public void onResponseResult(CallHolder call, ComposeStabilityMarker response) {
                }
            });

            printed = true;
        }

        //备注单
        if (SessionManager.getInstance().getConfig().isEnableDockOrder() && 25 != orderInfo.getOrderStatus()) {
            // Each memo variant turns its config switch into a copy count of 1 or 0; for example,
            // only the delivery switch on gives 0,0,0,0,1.
            int hasPriceDocketPrintCount = SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotalPostOrder() ? 1 : 0;
            int noTotalHasPriceDocketPrintCount = SessionManager.getInstance().getConfig().isEnablePrintDockerWithPricePostOrder() ? 1 : 0;
            int hasTotalNoPriceDocketPrintCount = SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotalPostOrder() ? 1 : 0;
            int noTotalNoPriceDocketPrintCount = SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPricePostOrder() ? 1 : 0;
            int deliverPrintCount = SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliverPorderOrder() ? 1 : 0;
            // Anything is sent only when at least one of the five flags, delivery included, is on.
            if ((hasPriceDocketPrintCount
                    + noTotalHasPriceDocketPrintCount
                    + hasTotalNoPriceDocketPrintCount
                    + noTotalNoPriceDocketPrintCount
                    + deliverPrintCount) > 0) {
                ServiceLocator.getCloudPrinterApi().printMemoViaMqtt(orderInfo.getOrderNo(), printer.getMachineCode(),
                        hasPriceDocketPrintCount,
                        noTotalHasPriceDocketPrintCount,
                        hasTotalNoPriceDocketPrintCount,
                        noTotalNoPriceDocketPrintCount,
                        deliverPrintCount,
                        true).enqueue(new BaseCallback<ComposeStabilityMarker>() {
                    @Override
                    public void onResponseResult(CallHolder call, ComposeStabilityMarker response) {

                    }
                });
            }
        }

        return printed;
    }

    /***
     * 发送打印记录
     */
    public final void sendPrintRecord(String orderNo, String role, int oldStatus) {
        // The caller passes the order's pay status as oldStatus. The response is ignored, so a
        // failed record does not affect printing.
        OrderStatusInfo orderStatusInfo = new OrderStatusInfo(orderNo, role, oldStatus);
        ServiceLocator.getPrintRecordApi().requestSaleBillPrintCount(orderStatusInfo).enqueue(new BaseCallback<PrintOrderInfo>(null) {
            @Override
            public void onResponseResult(CallHolder call, PrintOrderInfo response) {

            }
        });
    }

}
