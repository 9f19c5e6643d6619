/*
 * Hosts the cashier home screen: a side navigation bar drives a nested NavHost whose child pages
 * are switched, re-clicked and refreshed from here, and the selected menu key is broadcast locally
 * after each switch. A local BroadcastReceiver registered in onViewCreated is the main entry point
 * from other screens: it routes menu switches, network errors, reprint requests, payment results,
 * notices, sharing and printer errors to the methods below. Printing goes one of several ways
 * depending on the selected printer: server-side jobs by machine code, direct cloud print requests
 * on a worker thread, PDF documents for the laser desktop printer, or a reprint on the local
 * printer. A Handler loop refreshes renewal status every 12 hours and forces a version check every
 * 24 hours. Event-bus subscriptions, both receivers and the scan buffer are created in
 * onViewCreated and released in onDestroy.
 */
package com.cydatra.cxm.caixm.supercashier.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import cc.shinichi.library.view.ImagePreviewActivity;

import com.taobao.sophix.SophixManager;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.activity.LoadingADActivity;
import com.cydatra.cxm.caixm.base.AppEventViewModels;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.BaseFrag;
import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.base.SophixStubApplication;
import com.cydatra.cxm.caixm.base.bean.BundleNode;
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.PageParams;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.SystemNoticeMsg;
import com.cydatra.cxm.caixm.base.bean.WarningMsg;
import com.cydatra.cxm.caixm.base.network.BaseCallback;
import com.cydatra.cxm.caixm.base.network.CallHolder;
import com.cydatra.cxm.caixm.databinding.FragmentMainLayoutBinding;
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;
import com.cydatra.cxm.caixm.supercashier.home.share.ShowOrderSharePopupDialog;
import com.cydatra.cxm.caixm.supercashier.home.share.ShowRefundSharePopupDialog;
import com.cydatra.cxm.caixm.supercashier.setting.renew.RenewGuidDialog;
import com.cydatra.cxm.caixm.utils.AnalyticsHelper;
import com.cydatra.cxm.caixm.utils.AppActivityManager;
import com.cydatra.cxm.caixm.utils.CacheUtil;
import com.cydatra.cxm.caixm.utils.CardNumberUtil;
import com.cydatra.cxm.caixm.utils.CrashLogger;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.EventBusHelper;
import com.cydatra.cxm.caixm.utils.GsonUtils;
import com.cydatra.cxm.caixm.utils.LitePalManager;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PermissionManager;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils;
import com.cydatra.cxm.caixm.utils.RouterManager;
import com.cydatra.cxm.caixm.utils.ScanInputBuffer;
import com.cydatra.cxm.caixm.utils.SharedPrefsUtil;
import com.cydatra.cxm.caixm.utils.TtsPlayer;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;
import com.cydatra.cxm.webview.view.X5WebView;

import app.action.PairFlags;
import app.action.StatelessMarker;
import app.action.TargetHolder;
import app.action.TypedHolder;
import app.textinput.OrderActionBarController;
import app.api.CartMemoOperationApi;
import app.api.ServiceLocator;
import bus.TaskBus;
import app.callback2.ItemCallback;
import app.cart.CashierNavigationInfo;
import app.cart.OrderCustomerItem;
import app.cart.OrderPrintInfo;
import app.checkout.model.ChatMessage;
import app.cashier.model.CloudPrintRequestBody;
import app.cashier.model.CloudPrintResponse;
import app.cashier.model.CloudPrintResult;
import app.cashier.model.PrintAdapter;
import app.cashier.model.PrintRequest;
import app.exception.PrintException;
import app.goods.model.OrderStatusInfo;
import app.goods.model.PrintOrderInfo;
import kotlin.Unit;
import bluetooth.PayResultPopup;
import okhttp3.ResponseBody;
import app.order.ProductItem;
import app.print3.PaperSizeLabels;
import app.print3.ReceiptPrinter;
import app.popup.CheckoutPayResultPopup;
import print.DockPrintHelper;
import app.printer2.PrinterApi;
import print.order.PrintType;
import receipt.DockMemoBuilder;
import receipt.PrintLineBuilder;
import app.renew.model.LocalContract;
import app.router.Router;
import app.startup.ServiceRegistry;
import app.state.ContractHolder;
import app.state.FlagState;
import app.print.task.ConnectPrinterTask;
import app.tts.SpeechCallback;
import app.util2.DialogUtils;
import app.util2.NavControllerKt;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;
import app.widget.FilterHost;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.util.CommonApplication;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页面
 */
public class MainFragment extends BaseFrag<FragmentMainLayoutBinding> implements ScanInputBuffer.ScanListener {

    /**
     * Timestamp of the last isFastClick call; it is overwritten on every call, blocked or not, so
     * it always holds the previous press.
     */
    public long lastTabSwitchTime;
    public static final String TAG = "MainFragment";
    /**
     * Handler message id that triggers refreshRenewStatus and reschedules itself through
     * scheduleVersionCheck.
     */
    public int printRefreshWhat = 0x61;
    /**
     * Handler message id that triggers a forced app version check; scheduleDailyMessage posts it
     * 24 hours ahead.
     */
    public int sessionRefreshWhat = 0x5f;
    /**
     * Incremented each time device-code registration in registerDevice fails or returns no status.
     */
    public int retryCount = 0;
    /**
     * Set to true only by the daily Handler message and back to false by the version dialog;
     * checkAppVersion reads it to decide whether to show the update UI or just reschedule.
     */
    public boolean forceVersionCheck = false;
    /**
     * Holds the FlagState subscription so onViewCreated and onDestroy can trigger it before
     * resubscribing or on teardown.
     */
    public TargetHolder printInfoSubscription;
    /**
     * Holds the ProductItem subscription that keeps the action bar's last-order text current;
     * triggered and replaced each time the view is created.
     */
    private TargetHolder productItemSubscription;
    /**
     * Guards the unregister call in onViewCreated so the Bluetooth receiver is only unregistered
     * after it was registered once.
     */
    private boolean bluetoothReceiverRegistered = false;
    /**
     * Created in onViewCreated with this fragment as listener, so barcodes assembled from key
     * events arrive in onScanned.
     */
    public ScanInputBuffer scanHelper;
    /**
     * Holds the PairFlags subscription; its own handler triggers it on the first event it
     * receives.
     */
    public TargetHolder logoutSubscription;

    //region 1.Handler
    @Override
    public boolean handleMessage(Message msg) {

        // Renewal refresh and its reschedule run together, so each message keeps the 12-hour cycle
        // going without outside help.
        if (printRefreshWhat == msg.what) {
            refreshRenewStatus();// 续费状态
            scheduleVersionCheck();
            return true;
        }
        // The forced check runs with forceVersionCheck set, so checkAppVersion reschedules the
        // next daily message instead of showing the update UI.
        if (sessionRefreshWhat == msg.what) {
            forceVersionCheck = true;
            checkAppVersion();
        }
        // Every message is reported as handled, including unknown ids.
        return true;
    }

    /**
     * Schedules the next renewal refresh 12 hours ahead rather than running it now.
     */
    public final void scheduleVersionCheck() {
        scheduleVersionCheck2(false);
    }

    public final void scheduleVersionCheck2(boolean isPrintInfo) {
        // Pending messages are removed first so there is at most one queued renewal refresh,
        // whether it is sent now or delayed.
        getHandler().removeMessages(printRefreshWhat);
        if (isPrintInfo) {
            getHandler().sendEmptyMessage(printRefreshWhat);
        } else {
            // 12小时后再次刷新
            getHandler().sendEmptyMessageDelayed(printRefreshWhat, 43200000L);
        }
    }

    public final void scheduleDailyMessage() {
        // Clearing before posting keeps a single pending daily message even when onViewCreated and
        // checkAppVersion both schedule it.
        getHandler().removeMessages(sessionRefreshWhat);
        // 86,400,000 ms is 24 hours.
        getHandler().sendEmptyMessageDelayed(sessionRefreshWhat, 86400000L);
    }

    /**
     * Drops both Handler loops; called from onDestroy so no callback runs after the fragment is
     * gone.
     */
    public final void removeMessages() {
        getHandler().removeMessages(printRefreshWhat);
        getHandler().removeMessages(sessionRefreshWhat);
    }
    //endregion

    //region 2.Network
    private void refreshRenewStatus() {
        // Asks the server for the days left on the stall's contract; a non-empty reply marks the
        // local contract as needing renewal, and the updated contract is posted on the event bus
        // for other screens.
        ServiceLocator.getAppService().getStallLeftDay().enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseResult(CallHolder holder, String renewDay) {
                LocalContract localContract = SessionManager.getInstance().getLocalContract();
                // The empty-string test is the only rule used: any non-empty reply, whatever its
                // content, sets needRenew to true.
                localContract.setNeedRenew(!TextUtils.isEmpty(renewDay));
                localContract.setRenewDay(renewDay);
                EventBusHelper.getInstance().post(new ContractHolder(localContract));
            }

            // Failures are only logged; the local contract keeps its previous renewal state until
            // the next 12-hour refresh.
            @Override
            public void handException(String errorCode, String msg) {
                LogUtil.w(TAG, "handException errorCode: " + errorCode + ", msg: " + msg);
            }

            @Override
            public void onNetworkFail(String netErrorCode, String errorMsg) {
                LogUtil.w(TAG, "onNetworkFail netErrorCode: " + netErrorCode + ", errorMsg: " + errorMsg);
            }
        });
    }

    /**
     * 版本更新
     */
    private void checkAppVersion() {
        // Fetches update info and stores a deep copy in the session, so later edits to the cached
        // result cannot alter the response object and vice versa.
        ServiceLocator.getAppService().checkVersion(1).enqueue(new BaseCallback<UpdateInfo>(false, null) {
            @Override
            public void onResponseResult(CallHolder holder, UpdateInfo info) {
                SessionManager.getInstance().setAppCheckVersionResult(GsonUtils.deepCopy(info));
                // A forced daily check turns the refresh UI off and schedules the next day; any
                // other call, such as the version dialog's confirm, turns it on.
                if (forceVersionCheck) {
                    setRefreshing(false);
                    scheduleDailyMessage();
                } else {
                    setRefreshing(true);
                }
            }
        });
    }
    //endregion

    @Override
    public void onInitData() {
        // Checked once on data init and again on every menu switch in switchContentChecked.
        checkRenewGuide();// 续费指引
        if (SessionManager.getInstance().getConfig().isEnableWebviewPreLoad()) {
            // Delayed 8 seconds so the WebView warm-up does not compete with the first page load;
            // preloadWebView itself exits if the fragment is no longer loaded.
            TaskExecutor.getInstance().postDelayed(this::preloadWebView, 8000L);// 页面加载完后8秒再预加载Webview
        }
    }

    /**
     * Builds a cloud print request for one bill; a copies value of zero or less becomes 1, so
     * callers cannot submit an empty job.
     */
    public final PrintRequest buildPrintRequest(int copies, String tmpCode, DeviceInfo2 cloudPrinter, OrderPrintInfo billInfo4Print) {
        if (copies <= 0) {
            copies = 1;
        }
        PrintRequest print = new PrintRequest();
        // The request's template code is fixed here; the tmpCode argument (for example the buyer
        // or retained copy label) is passed only to PrintLineBuilder.createHandler below.
        print.setTmpcode("ORDER_PAY_V640");
        // 打印机标识
        print.setPrintid(cloudPrinter.getMachineCode());
        print.setTicketid(billInfo4Print.getOrderNo());
        print.setCopies(copies);
        // The print serial number and copy label go into the line parameters together with the
        // bill.
        PrintAdapter paras = PrintLineBuilder.createHandler(billInfo4Print.getPrintSN(), tmpCode, billInfo4Print);
        print.setParas(paras);
        return print;
    }

    /**
     * 校验登陆
     */
    public final boolean checkLoginState() {
        // An unloaded fragment counts as not logged in without touching the loading state.
        if (!isLoaded()) {
            return false;
        }
        if (!SessionManager.getInstance().isLogin()) {
            // Only the logged-out case calls setLoading(false) before reporting failure.
            setLoading(false);
            return false;
        }
        return true;
    }

    public final void checkRenewGuide() {
        // The guide dialog appears when no renewal operation is recorded in the session and the
        // logged-in user's expire flag is set.
        if (!SessionManager.getInstance().isRenewFeeOperate() && SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag()) {
            RenewGuidDialog dialog = new RenewGuidDialog(true, 0);
            dialog.showInActivity(requireActivity());
        }
    }

    /**
     * Runs the print call synchronously with execute(), so it must stay off the main thread; every
     * outcome is folded into one HttpResult for the caller.
     */
    @WorkerThread
    private HttpResult requestCloudPrint(CloudPrintRequestBody requestEntity) {
        HttpResult httpResult;
        try {
            Response<CloudPrintResult> response = getNavigator().print(PrinterApi.getInstance().printReceipt(requestEntity)).execute();
            if (response.isSuccessful()) {
                CloudPrintResponse result = PrinterApi.getInstance().parseResult(response.body());
                httpResult = result;
                // Any status other than "0000" is rewritten as code "500" with the server's status
                // message, or a generic retry message when that is empty, so isOK() fails for the
                // caller.
                if (!"0000".equals(result.getStatus())) {
                    httpResult.setCode("500");
                    httpResult.setMsg(TextUtils.isEmpty(result.getStatusMsg()) ? "请求失败，请重试" : result.getStatusMsg());
                }
            } else {
                httpResult = PrinterApi.getInstance().dataError("请求失败，请重试");
            }
        } catch (PrintException e) {
            httpResult = PrinterApi.getInstance().networkError(e.getMessage());
            LogUtil.e(TAG, "cloudPrint fail.", e);
        } catch (Exception e) {
            httpResult = PrinterApi.getInstance().dataError("请求失败，请重试");
            LogUtil.e(TAG, "cloudPrint fail.", e);
        }
        return httpResult;
    }

    /**
     * Sends one copy of a dock memo to a cloud printer, with the five flags choosing the memo
     * layout; returns false and shows a toast with the message and error code when the request
     * fails.
     */
    public final boolean printCloudCopy(boolean needEmptySignLine, boolean hideMoneyAmount, boolean needPriceAndAmount, boolean needGoodsAmountForTable,
                                   boolean needDockOrderInfoForTable, OrderCustomerItem dockOrder, DeviceInfo2 cloudPrinter) {
        PrintRequest print = new PrintRequest();
        // Dock memos use the template version reported by DockMemoBuilder, unlike bills, which use
        // a fixed code.
        print.setTmpcode(DockMemoBuilder.getMemoTemplateVersion());
        // 打印机标识
        print.setPrintid(cloudPrinter.getMachineCode());
        print.setTicketid(dockOrder.getOrderNo());
        print.setCopies(1);
        PrintAdapter paras = DockMemoBuilder.buildMemoFromDock(needEmptySignLine, hideMoneyAmount, needPriceAndAmount, needGoodsAmountForTable, needDockOrderInfoForTable, dockOrder);
        print.setParas(paras);
        // Blocking call: this method inherits requestCloudPrint's worker-thread requirement.
        HttpResult httpResult = requestCloudPrint(print);
        if (!httpResult.isOK()) {
            String msg = httpResult.getMsg();
            LogUtil.e(TAG, "Error print, msg: " + msg);
            ToastUtil.showShort("云打印机失败: " + msg + "\n错误码：" + httpResult.getErrorCode());
            return false;
        }
        return true;
    }

    /**
     * Routes nav view selections to onNavigationSelected.
     */
    public final void bindNavigationSelect() {
        getBinding().navView.setSelectInvoke(this::onNavigationSelected);
    }

    /**
     * Returns null because the nav view's callback expects a Kotlin Unit; the value is never used
     * here.
     */
    public final Unit onNavigationSelected(CashierNavigationInfo navInfo) {
        // Selecting Home while an order is being reopened leaves the screen as is, and selecting
        // any other tab cancels reopening; the refund flag below follows the same rule.
        if ("MENU_HOME".equals(navInfo.getKey())) {
            if (SessionManager.getInstance().getShoppingCart().isOrderReopening()) {
                return null;
            }
        } else {
            SessionManager.getInstance().getShoppingCart().setOrderReopening(false);
        }
        if ("MENU_HOME".equals(navInfo.getKey())) {
            if (SessionManager.getInstance().getShoppingCart().isOrderRefunding()) {
                return null;
            }
        } else {
            SessionManager.getInstance().getShoppingCart().setOrderRefunding(false);
        }
        // Page view tracking and switching only happen after both guards pass.
        AnalyticsHelper.getInstance().trackPageView(navInfo.getKey());
        switchContentChecked(true, null, navInfo);
        return null;
    }

    @Override
    public void onScanned(String input) {
        LogUtil.d(TAG, "onScanSuccess barcode: " + input);
        // Example: two scans 300 ms apart pass only once, because the second is under 500 ms from
        // lastScanTime.
        final int DEBOUNCE_TIME_INTERVAL = 500; // 500毫秒的去抖动时间间隔
        // 去抖动、条码有效且当前目的地是主页面时才处理
        if (System.currentTimeMillis() - lastScanTime >= DEBOUNCE_TIME_INTERVAL && CardNumberUtil.isValidCardNumber(input)
                && R.id.mainFragment == NavHostFragment.findNavController(MainFragment.this).getCurrentDestination().getId()) {
            // lastScanTime is updated only for accepted scans, so rejected input does not extend
            // the debounce window.
            lastScanTime = System.currentTimeMillis();
            Bundle bundle = new Bundle();
            // The dock order center receives the scanned number and an action asking it to open
            // that order's detail.
            bundle.putString("BUNDLE_ACTION", "DOCK_LIST_ACTION_SHOW_DETAIL");
            bundle.putString("scanOrderNo", input);
            NavControllerKt.navigateSafely(NavHostFragment.findNavController(MainFragment.this), R.id.action_mainFragment_to_mainDockOrderCenterFrag, bundle);
        }
    }

    /**
     * Prints a dock memo on the selected cloud printer, choosing the server job or local request
     * path by printer type; the fallback branch makes blocking calls, hence the worker-thread
     * requirement.
     */
    @WorkerThread
    public final void printDockOrder(OrderCustomerItem dockOrder) {
        boolean printHanziFlag = SessionManager.getInstance().getConfig().isEnablePrintHZ();
        boolean needEmptySignLine = SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPrice();
        boolean needPriceAndAmount = SessionManager.getInstance().getConfig().isEnablePrintDockerWithPrice();
        boolean needGoodsAmountForTable = SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotal();
        boolean needDockOrderInfoForTable = SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotal();
        boolean needOrderInfoForDeliverPrinter = SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliver();
        // With the Hanzi setting on and none of the five memo styles enabled, nothing is printed
        // and a toast is shown.
        if (printHanziFlag && !needEmptySignLine && !needPriceAndAmount && !needGoodsAmountForTable && !needDockOrderInfoForTable && !needOrderInfoForDeliverPrinter) {
            showToast("此单据暂不支持打印，请联系客服人员");
            return;
        }
        DeviceInfo2 cloudPrinter = ReceiptTextUtils.getSelectedPrinter();
        if (cloudPrinter == null) {
            showToast("请选中一台云打印机.");
            return;
        }
        // Type 8 printers get a single server-side memo job by machine code and order number;
        // results are not shown.
        if (8 == cloudPrinter.getType()) {
            ServiceLocator.getPrintService().printMemo(cloudPrinter.getMachineCode(), dockOrder.getOrderNo())
                    .enqueue(new BaseCallback<ComposeStabilityMarker>() {
                        @Override
                        public void onResponseResult(CallHolder holder, ComposeStabilityMarker marker) {
                            // 打印任务提交成功，不弹框
                        }
                    });

        } else if (7 == cloudPrinter.getType()) {
            // Type 7 sends each enabled style as a 1/0 flag in one MQTT request; with every flag
            // at 0, requestType is forced to 1 so one memo still prints.
            int requestType = SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotal() ? 1 : 0;
            int with = SessionManager.getInstance().getConfig().isEnablePrintDockerWithPrice() ? 1 : 0;
            int total = SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotal() ? 1 : 0;
            int without = SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPrice() ? 1 : 0;
            int deliver = SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliver() ? 1 : 0;
            if (requestType + with + total + without + deliver == 0) {
                requestType = 1;
            }
            ServiceLocator.getPrintService().printMemoViaMqtt(dockOrder.getOrderNo(), cloudPrinter.getMachineCode(),
                            requestType, with, total, without, deliver, null)
                    .enqueue(new BaseCallback<ComposeStabilityMarker>() {
                        @Override
                        public void onResponseResult(CallHolder holder, ComposeStabilityMarker marker) {
                            // 打印任务提交成功，不弹框
                        }
                    });
        } else {
            // Each enabled style is sent as its own cloud request, in fixed order; the first
            // failure stops the rest, and requestSize counts the requests issued.
            int requestSize = 0;
            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPrice()) {
                if (!printCloudCopy(true, true, false, false, false, dockOrder, cloudPrinter)) {
                    return;
                }
                requestSize += 1;
            }
            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPrice()) {
                if (!printCloudCopy(false, false, true, false, false, dockOrder, cloudPrinter)) {
                    return;
                }
                requestSize += 1;
            }
            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotal()) {
                if (!printCloudCopy(false, false, false, true, false, dockOrder, cloudPrinter)) {
                    return;
                }
                requestSize += 1;
            }
            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotal()) {
                if (!printCloudCopy(false, false, false, false, true, dockOrder, cloudPrinter)) {
                    return;
                }
                requestSize += 1;
            }
            if (SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliver()) {
                // The delivery memo goes through the delivery service asynchronously, so its
                // failure does not stop this method and it counts as issued immediately.
                ServiceLocator.getDeliverService().printDeliverDocker(dockOrder.getOrderNo(), false, 1, cloudPrinter.getMachineCode())
                        .enqueue(new BaseCallback<ComposeStabilityMarker>() {
                            @Override
                            public void onResponseResult(CallHolder holder, ComposeStabilityMarker marker) {

                            }
                        });
                requestSize += 1;
            }
            // With no style enabled, one memo with order info for the table is printed; this is
            // reached only when the Hanzi setting is off, because the early check above covers the
            // other case.
            if (requestSize == 0) {
                printCloudCopy(false, false, false, false, true, dockOrder, cloudPrinter);
            }
        }
    }

    /**
     * Prints a finished bill on the selected cloud printer as buyer copies and retained copies;
     * the fallback path blocks on network calls.
     */
    @WorkerThread
    public final void printOrderCopies(OrderPrintInfo billInfo4Print) {
        DeviceInfo2 cloudPrinter = ReceiptTextUtils.getSelectedPrinter();
        if (cloudPrinter == null) {
            ToastUtil.showShort("请选中一台云打印机.");
            return;
        }
        int customCopies = SessionManager.getInstance().getConfig().getCustomerPrintCount();
        int retainCopies = SessionManager.getInstance().getConfig().getKeepPrintCount();
        // With both counts at zero, one buyer copy is printed; a zero count in only one setting is
        // left as is.
        if (customCopies == 0 && retainCopies == 0) {
            customCopies = 1;
        }
        if (8 == cloudPrinter.getType()) {
            ServiceLocator.getPrintService().printOrder(cloudPrinter.getMachineCode(), billInfo4Print.getOrderNo(), false)
                    .enqueue(new BaseCallback<ComposeStabilityMarker>() {
                        @Override
                        public void onResponseResult(CallHolder holder, ComposeStabilityMarker marker) {
                            // 打印任务提交成功，不弹框
                        }
                    });
        } else if (7 == cloudPrinter.getType()) {
            // Type 7 submits the bill with both copy counts in one MQTT job, together with the
            // setting for printing only newly added goods.
            ServiceLocator.getPrintService().printOrderViaMqtt(SessionManager.getInstance().getConfig().isEnablePrintTableSingleNewGoods(),
                            billInfo4Print.getOrderNo(), billInfo4Print.getPrintSN(), cloudPrinter.getMachineCode(), false, customCopies, retainCopies)
                    // 打印任务提交成功，不弹框
                    .enqueue(new BaseCallback<ComposeStabilityMarker>() {
                        @Override
                        public void onResponseResult(CallHolder holder, ComposeStabilityMarker marker) {

                        }
                    });
            // 交货单
            if (SessionManager.getInstance().getConfig().isEnableDockOrder() && 25 != billInfo4Print.getOrderStatus()) {
                int requestType = SessionManager.getInstance().getConfig().isEnablePrintDockerWithPriceAndTotalPostOrder() ? 1 : 0;
                int with = SessionManager.getInstance().getConfig().isEnablePrintDockerWithPricePostOrder() ? 1 : 0;
                int total = SessionManager.getInstance().getConfig().isEnablePrintDockerWithTotalPostOrder() ? 1 : 0;
                int without = SessionManager.getInstance().getConfig().isEnablePrintDockerWithoutPricePostOrder() ? 1 : 0;
                int deliver = SessionManager.getInstance().getConfig().isEnablePrintDockerWithDeliverPorderOrder() ? 1 : 0;
                if (requestType + with + total + without + deliver > 0) {
                    ServiceLocator.getPrintService().printMemoViaMqtt(billInfo4Print.getOrderNo(), cloudPrinter.getMachineCode(),
                                    requestType, with, total, without, deliver, true)
                            .enqueue(new BaseCallback<ComposeStabilityMarker>() {
                                @Override
                                public void onResponseResult(CallHolder holder, ComposeStabilityMarker marker) {

                                }
                            });
                }
            }
        } else {
            LogUtil.d(TAG, "cloudPrint begin.");
            HttpResult customResult = null, retainResult = null;
            // Buyer copies go first; retained copies are only sent when the buyer request
            // succeeded or was skipped. Example: customer 0, retain 2 sends one request with 2
            // copies.
            if (customCopies > 0) {
                PrintRequest print = buildPrintRequest(customCopies, "买家联", cloudPrinter, billInfo4Print);
                customResult = requestCloudPrint(print);
            }
            if (customResult == null || customResult.isOK()) {
                if (retainCopies > 0) {
                    PrintRequest print = buildPrintRequest(retainCopies, "留存联", cloudPrinter, billInfo4Print);
                    retainResult = requestCloudPrint(print);
                }
                // A retained-copy failure gets its own toast; a buyer-copy failure skips the
                // retained request and reports in the else branch.
                if (retainResult != null && !retainResult.isOK()) {// 二次异常提示
                    String msg = retainResult.getMsg();
                    LogUtil.e(TAG, "Error print, msg: " + msg);
                    ToastUtil.showShort("云打印机失败: " + msg + "\n错误码：" + retainResult.getErrorCode());
                } else {
                    LogUtil.d(TAG, "cloudPrint end.");
                }
            } else {
                String msg = customResult.getMsg();
                LogUtil.e(TAG, "Error print, msg: " + msg);
                ToastUtil.showShort("云打印机失败: " + msg + "\n错误码：" + customResult.getErrorCode());
            }
        }
    }

    /**
     * Handles the action bar's right button: the hang-order feature takes precedence over dock
     * orders when both are enabled.
     */
    public final void onDockOrderClick() {
        // 挂单
        if (SessionManager.getInstance().getConfig().isEnableHangOrder()) {
            hangOrder();
        } else if (SessionManager.getInstance().getConfig().isEnableDockOrder()) {
            // 检查是否有备忘录订单号
            String memoOrderNo = PreferenceHelper.getMemoOrderNo();
            // A stored memo order number means a dock memo was just created; its buyer is looked
            // up so the dock list can open filtered by that buyer.
            if (!TextUtils.isEmpty(memoOrderNo)) {
                // 加载订单数据，然后跳转到交货单页面
                PreferenceHelper.clearMemoPrefs();
                refreshLocalContract();
                showLoading();
                CartMemoOperationApi cartMemoApi = BaseApplication.getInstance2()
                        .getManager(ServiceRegistry.class)
                        .getService(CartMemoOperationApi.class);
                // The loading indicator is dismissed only in onResponseNoStatus; the success path
                // navigates away instead.
                BaseCallback<OrderCustomerItem> baseCallback = new BaseCallback<OrderCustomerItem>(null) {
                    @Override
                    public void onResponseResult(CallHolder holder, OrderCustomerItem result) {
                        String buyerName = result.getBuyerName();
                        Bundle bundle = new Bundle();
                        bundle.putString("BUNDLE_ACTION", "DOCK_LIST_ACTION_FILTER_BY_USER");
                        bundle.putString("userName", buyerName);
                        // from carries the current menu key so the dock order center knows which
                        // tab it was opened from.
                        bundle.putString("from", lastMenuKey);
                        // 记录买家名称，供交货单列表页面使用
                        CacheUtil.putCache("new_dock_order_buyer_name", buyerName);
                        // 直接跳转到 交货单列表页
                        NavControllerKt.navigateSafely(NavHostFragment.findNavController(MainFragment.this), R.id.action_mainFragment_to_mainDockOrderCenterFrag, bundle);
                        PreferenceHelper.clearMemoPrefs();
                        refreshLocalContract();
                    }

                    @Override
                    public void onResponseNoStatus() {
                        dismissLoading();
                    }
                };
                cartMemoApi.getPosMemoView(memoOrderNo, null).enqueue(baseCallback);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", lastMenuKey);
                NavControllerKt.navigateSafely(NavHostFragment.findNavController(MainFragment.this), R.id.action_mainFragment_to_mainDockOrderCenterFrag, bundle);
            }
        }
    }

    /**
     * Posts a StatelessMarker event; subscribers decide what to reload.
     */
    public final void refreshLocalContract() {
        EventBusHelper.getInstance().post(new StatelessMarker());
    }

    /**
     * Opens the take-hang-order page, switching to the Home tab first when another tab is
     * selected; blocked while an order is being reopened or refunded.
     */
    public void hangOrder() {
        // 是否开通挂单
        if (!SessionManager.getInstance().getConfig().isEnableHangOrder()) {
            return;
        }
        // 是否正在重开订单
        if (SessionManager.getInstance().getShoppingCart().isOrderReopening()) {
            showToast("重开订单中不可操作取单");
            return;
        }
        if (SessionManager.getInstance().getShoppingCart().isOrderRefunding()) {
            showToast("退货中不可操作取单");
            return;
        }
        CashierNavigationInfo currentNavInfo = null; // 初始化当前导航信息
        // The selected Home entry is searched for because the take-order page lives inside the
        // Home tab.
        List<CashierNavigationInfo> navigationList = getBinding().navView.getAppNavigationList(); // 获取导航列表
        for (CashierNavigationInfo navigationInfo : navigationList) {// 遍历导航列表
            // 首页tab且已选中
            if ("MENU_HOME".equals(navigationInfo.getKey()) && navigationInfo.isSelected()) {
                currentNavInfo = navigationInfo; // 更新当前导航信息
                break; // 找到选中项，跳出循环
            }
        }
        // 已在首页，直接打开取单页面
        if (currentNavInfo != null) {
            Router sourceRouter = Router.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_CHOOSED");
            Bundle bundle = new Bundle();
            bundle.putString("action", "takeHangOrder");
            RouterManager.getInstance().open(new BundleNode(sourceRouter, bundle));
        } else {
            // 先切换到首页，再打开取单页面
            Router homeRouter = Router.createMainMenuRouter("MENU_HOME");
            BundleNode homeParam = new BundleNode(homeRouter);
            Router sourceRouter = Router.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_CHOOSED");
            Bundle bundle = new Bundle();
            bundle.putString("action", "takeHangOrder");
            BundleNode route = new BundleNode(sourceRouter, bundle);
            homeParam.setNext(route);
            RouterManager.getInstance().switchMainMenu(homeParam);
        }
    }

    /**
     * When auto recovery is on, asks the server to unlock the first stored dock order number; only
     * index 0 is sent even when more are stored.
     */
    public final void recoverDockOrder() {
        if (SessionManager.getInstance().getConfig().isEnableAutoRecoveryDockOrder()) {
            List<String> orderNoList = OrderPrintUtils.getRecoveryDockOrderNos();
            if (orderNoList != null && !orderNoList.isEmpty()) {
                LogUtil.d(TAG, "Found dock recoveryOrderNo: " + orderNoList);
                BaseCallback<ComposeStabilityMarker> callback = new BaseCallback<ComposeStabilityMarker>() {
                    @Override
                    public void onResponseResult(CallHolder holder, ComposeStabilityMarker marker) {

                    }

                    // A server-side error clears the stored recovery list so the unlock is not
                    // retried on the next view creation.
                    @Override
                    public void handException(String errorCode, String msg) {
                        OrderPrintUtils.clearRecoveryDockOrders();
                    }
                };
                ServiceLocator.getDockService().unlockMemo(orderNoList.get(0)).enqueue(callback);
            }
        }
    }

    public final void observeKeyEvents() {
        // Observed with the view lifecycle owner, so key events stop when the view is destroyed
        // and resume with the new observer.
        AppEventViewModels.getAppEventViewModel().getKeyEvent().observe(getViewLifecycleOwner(), this::handleKeyEvent);
    }

    /**
     * Key events reach the scan buffer only when both memo barcode scanning and dock orders are
     * enabled.
     */
    public final void handleKeyEvent(KeyEvent keyEvent) {
        if (SessionManager.getInstance().getConfig().isEnableScanMemoBarcode()) {
            if (SessionManager.getInstance().getConfig().isEnableDockOrder()) {
                scanHelper.onKeyEvent(keyEvent);
            }
        }
    }

    public final void subscribeEvents() {
        // The handler triggers its own holder before acting, the same call onDestroy makes on
        // teardown.
        logoutSubscription = EventBusHelper.getInstance().subscribe(new TypedHolder<PairFlags>(PairFlags.class) {
            @Override
            public void onEvent(PairFlags event) {
                LogUtil.d(TAG, "subscribe call LogoutEvent: " + event + " in " + MainFragment.this);
                if (null != logoutSubscription) {
                    logoutSubscription.trigger();
                }
                // The first flag decides the loading state; when it is true, the second flag
                // decides whether an expiry dialog must be confirmed before setLoading(true) runs.
                if (event.getFirst()) {
                    if (event.getSecond()) {
                        DialogUtils.showDialog(getHostActivity(), "消息", "登录信息已失效，请重新登录", "确认",
                                dialog -> {
                                    setLoading(true);
                                });
                    } else {
                        setLoading(true);
                    }
                } else {
                    setLoading(false);
                }
            }
        });

        // A FlagState event runs the renewal refresh at once instead of waiting for the 12-hour
        // message.
        printInfoSubscription = EventBusHelper.getInstance().subscribe(new TypedHolder<FlagState>(FlagState.class) {
            @Override
            public void onEvent(FlagState event) {
                scheduleVersionCheck2(true);
            }
        });
    }

    /**
     * Releases everything onViewCreated set up: scan buffer, both receivers, the three
     * subscriptions and the two Handler loops.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scanHelper != null) {
            scanHelper.release();
        }
        if (null != mainReceiver) {
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).unregisterReceiver(mainReceiver);
        }
        if (getContext() != null) {
            getContext().unregisterReceiver(bluetoothStateReceiver);
        }
        if (null != logoutSubscription) {
            logoutSubscription.trigger();
        }
        if (null != printInfoSubscription) {
            printInfoSubscription.trigger();
        }
        if (null != productItemSubscription) {
            productItemSubscription.trigger();
        }
        removeMessages();
    }

    /**
     * Key of the last switched menu, passed as "from" when opening the dock order center; empty
     * until the first switch.
     */
    public String lastMenuKey = "";

    /**
     * Switches to the nav entry whose key matches; an empty key falls back to Home, and an unknown
     * key does nothing.
     */
    public void switchItemByKey(String key, Bundle extras) {
        if (TextUtils.isEmpty(key)) {
            LogUtil.w(TAG, "switchItemByKey menuKey is null, Home instead.");
            key = "MENU_HOME";
        }
        List<CashierNavigationInfo> navigationList = getBinding().navView.getAppNavigationList();
        for (CashierNavigationInfo navInfo : navigationList) {
            if (navInfo.getKey().equals(key)) {
                switchContentChecked(true, extras, navInfo);
                break;
            }
        }
    }

    /**
     * Entry point for menu switches: exits when not logged in, updates the version refresh flag,
     * shows the renewal guide if due, then switches.
     */
    public final void switchContentChecked(boolean isClick, Bundle bundle, CashierNavigationInfo navInfo) {
        if (!checkLoginState()) {
            return;
        }
        // 检查版本更新
        UpdateInfo info = SessionManager.getInstance().getAppCheckVersionResult();
        boolean hasSession = SessionManager.getInstance().isAlreadyShowAppVersionCheckInSession();
        // Example: no stored version result and no version prompt yet this session gives true; a
        // stored result with forceShow false gives false.
        setRefreshing(info != null ? !hasSession && info.isForceShow() : !hasSession);
        checkRenewGuide();
        switchContent(isClick, bundle, navInfo);
    }

    /**
     * Navigates the content container and notifies the matching child page; when isClick is false
     * no page is looked up, so only lastMenuKey and the broadcast change.
     */
    @SuppressLint("RestrictedApi")
    public final void switchContent(boolean isClick, Bundle bundle, CashierNavigationInfo navInfo) {
        CrashLogger.getInstance().info("Main switchContent: " + navInfo.getKey());
        // 清除会员分类缓存
        CacheUtil.clearBuyerCategoryList();
        // 获取当前 NavController
        NavController controller = Navigation.findNavController(getBinding().layoutContentContainer);
        FilterHost activity = null;
        if (isClick) {
            // Pops back to the menu's destination if it is on the stack, otherwise navigates to
            // it.
            NavControllerKt.popBackStackOrNavigate(controller, navInfo.getActionId());
            int currentItemId = navInfo.getActionId();
            if (bundle != null) {
                // Extras arriving with a switch also pop the outer controller back to this
                // fragment, so a page opened on top of the home screen is closed.
                NavHostFragment.findNavController(MainFragment.this).popBackStack(R.id.mainFragment, false);
            }
            NavHostFragment navHostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.layout_content_container);
            if (navHostFragment != null) {
                // 查找与当前菜单对应的子页面
                List<Fragment> fragments = navHostFragment.getChildFragmentManager().getFragments();
                for (int i = 0; i < fragments.size(); i++) {
                    // Child pages are found by a tag equal to the menu's action id as a string,
                    // and only one implementing FilterHost is used.
                    if (("" + currentItemId).equals(fragments.get(i).getTag())) {
                        if (fragments.get(i) instanceof FilterHost) {
                            activity = ((FilterHost) fragments.get(i));
                            break;
                        }
                    }
                }
            }
        }
        if (null != activity) {
            boolean isClickTabPageSelf = false;
            try {
                // Comparing the page's class name with the token from the last switch tells a
                // repeat tap on the current tab from a real change.
                if (SessionManager.getInstance().getLastMainPageToken() != null) {
                    String themeToken = activity.getClass().getName();
                    isClickTabPageSelf = SessionManager.getInstance().getLastMainPageToken().equals(themeToken);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SessionManager.getInstance().setLastMainPageToken(activity.getClass().getName());

            if (activity instanceof ItemCallback) { // 子页面为ItemCallback
                // 路由参数拼装
                PageParams bundlePageParams;
                // A pending router for this menu key is popped and its params used; otherwise a
                // fresh node with no bundle is built for the key.
                if (RouterManager.getInstance().findTopByKey(Router.createMainMenuRouter(navInfo.getKey())) != null) {
                    bundlePageParams = RouterManager.getInstance().popMainRouter();
                } else {/*拼装参数*/
                    bundlePageParams = new BundleNode(Router.createMainMenuRouter(navInfo.getKey()));
                }
                Bundle bundle2;
                // A bundle is added when missing so the repeat-tap flag can always be set before
                // the page gets its params.
                if (bundlePageParams.getBundle() != null) {
                    bundle2 = bundlePageParams.getBundle();
                } else/*拼装参数*/ {
                    bundle2 = new Bundle();
                    bundlePageParams.setBundle(bundle2);
                }
                // 是否重复点击当前tab
                bundle2.putBoolean("IS_CLICK_TAB_PAGE_SELF", isClickTabPageSelf);
                ((ItemCallback) activity).onResult(bundlePageParams);
            }

            // 除买家管理页外刷新数据
            if (!SessionManager.getInstance().getLastMainPageToken().equals("com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment")) {
                activity.refreshData(null);
            }
        }
        // 记录上次的菜单 key
        lastMenuKey = navInfo.getKey();
        // 广播切换
        broadcastMenuSwitch(navInfo);
    }


    /**
     * The action sent here differs from "action_main_menu_switch", which mainReceiver handles, so
     * the fragment does not receive its own switch broadcast.
     */
    public final void broadcastMenuSwitch(CashierNavigationInfo navInfo) {
        Intent intent = new Intent();
        intent.setAction("action_main_menu_switch_broadcast");
        intent.putExtra("BUNDLE_SWITCH_KEY", navInfo.getKey());
        LocalBroadcastManager.getInstance(CommonApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Dispatches local broadcasts by action string; each action registered in onViewCreated either
     * maps to one branch here or matches none.
     */
    public BroadcastReceiver mainReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            CrashLogger.getInstance().info("Main onReceive: " + action);
            if ("action_main_menu_switch".equals(action)) {// 菜单切换
                switchItemByKey(intent.getStringExtra("BUNDLE_SWITCH_KEY"), intent.getExtras());
            } else if ("com.cydatra.cxm.caixm.app.neterror".equals(action)) {
                showNetError(intent);
            } else if ("com.cydatra.cxm.caixm.app.print.last.order".equals(action)) {
                printLastOrder();
            } else if ("com.cydatra.cxm.caixm.app.click.right.button".equals(action)) {
                onDockOrderClick();
            } else if ("com.cydatra.cxm.caixm.app.msg.pay.result".equals(action)) {
                showAmountDialog(intent);
            } else if ("com.cydatra.cxm.caixm.app.msg.result".equals(action)) {
                showMsgDialog(intent);
            } else if ("com.cydatra.cxm.app.upgrade".equals(action)) {
                setRefreshing(true);
            } else if ("com.cydatra.cxm.app.warning".equals(action)) {
                Serializable data = intent.getSerializableExtra("data");
                if (data instanceof WarningMsg) {
                    WarningMsg msg = (WarningMsg) data;
                    String title = msg.getTitle();
                    String content = msg.getContent();
                    showInfo(title, content);
                }
            } else if ("com.cydatra.cxm.app.memo".equals(action)) {
                if (SessionManager.getInstance().getConfig().isEnableTTSNewDock()) {
                    TtsPlayer.getInstance().speak(SessionManager.getInstance().getConfig().getNewDockTTSMsg());
                }
                refreshLocalContract();
            } else if ("com.cydatra.cxm.app.memo.finish".equals(action)) {
                refreshLocalContract();
            } else if ("com.cydatra.cxm.app.system.notice".equals(action)) {
                showSystemNotice();
            } else if ("com.cydatra.cxm.app.system.a4print".equals(action)) {
                // Prints as a PDF when forced by the sender or when the A4 setting is on, unless
                // the order status is 25.
                boolean flag = intent.getBooleanExtra("BUNDLE_FORCE_PRINT", false);
                if (flag || SessionManager.getInstance().getConfig().isA4PrintOrder()) {
                    OrderPrintInfo orderPrintInfo = (OrderPrintInfo) intent.getSerializableExtra("BUNDLE_CHECKOUT_RESULT");
                    if (orderPrintInfo != null && 25 != orderPrintInfo.getOrderStatus()) {
                        printLocalOrder(orderPrintInfo);
                    }
                }
            } else if ("com.cydatra.cxm.app.system.order.share".equals(action)) {
                int orderType = intent.getIntExtra("bundle_checkout_type", 0);
                String amount = intent.getStringExtra("bundle_amount");
                int orderStatus = intent.getIntExtra("BUNDLE_ORDER_STATUS", -1);
                String orderNo = intent.getStringExtra("BUNDLE_ORDER_NO");
                String buyerName = intent.getStringExtra("BUNDLE_BUYER_NAME");

                // Sharing needs both an amount and an order number; checkout type 1 opens the
                // order share popup and type 2 the refund share popup, each only when its setting
                // is enabled.
                if (amount != null && !TextUtils.isEmpty(orderNo)) {
                    if (1 == orderType) {
                        if (SessionManager.getInstance().getConfig().isEnableShowCheckoutShare()) {
                            ShowOrderSharePopupDialog dialog = new ShowOrderSharePopupDialog(amount, orderNo, orderStatus, true, buyerName);
                            dialog.showInActivity(getHostActivity());
                        }
                    } else if (2 == orderType) {
                        if (SessionManager.getInstance().getConfig().isEnableShowShare4Refund()) {
                            ShowRefundSharePopupDialog dialog = new ShowRefundSharePopupDialog(amount, orderNo, !PrinterUtils.isLaserDesktopPrinterType(), buyerName);
                            dialog.showInActivity(getHostActivity());
                        }
                    }
                }

            } else if ("com.cydatra.cxm.caixm.app.perinter.error".equals(action)) {
                // A pending session flag turns an automatic printer error into a manual one once,
                // and is cleared here.
                boolean errorTriggerByManual = intent.getBooleanExtra("BUNDLE_PRINTER_ERROR_BY_MANUAL", false);
                if (SessionManager.getInstance().isEnableShowPrinterErrorAfterPrintSuccess()) {
                    errorTriggerByManual = true;
                    SessionManager.getInstance().setEnableShowPrinterErrorAfterPrintSuccess(false);
                }
                if (errorTriggerByManual) {
                    long now = System.currentTimeMillis();
                    // 30秒内只重连一次
                    if ((now - lastPrinterErrorTime) > 30000L) {
                        lastPrinterErrorTime = now;
                        LogUtil.d(TAG, "Printer error, launch ConnectPrinterTask.");
                        TaskBus.post(new ConnectPrinterTask());
                    }
                }
            } else if ("com.cydatra.cxm.app.system.printer.bt.connect.permission".equals(action)) {
                // The BLUETOOTH_CONNECT runtime permission exists only above Android 11 (API 30),
                // so it is requested only there.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 0x62);
                }
            } else if ("com.cydatra.cxm.app.system.permission.result.storage".equals(action)) {
                playAudioOnStart();
            } else if ("com.cydatra.cxm.app.system.detail.imagelist".equals(action)) {
                showImagePreview(intent);
            }
        }

        @Override
        public IBinder peekService(Context context, Intent intent) {
            return super.peekService(context, intent);
        }
    };

    /**
     * Opens a full-screen image preview at the given index; a missing or empty list or an
     * out-of-range index does nothing.
     */
    public final void showImagePreview(Intent intent) {
        String[] items = intent.getStringArrayExtra("BUNDLE_IMAGE_LIST");
        int position = intent.getIntExtra("BUNDLE_IMAGE_LIST_POSTION", 0);
        if (null == items || 0 == items.length || position < 0 || position >= items.length) {
            return;
        }
        // The real screen height is passed to buildThumbnailUrl, so each entry gets its URL and a
        // thumbnail URL sized for this screen.
        int maxHeight = PrinterUtils.getRealScreenHeight(requireContext());
        final List<n.a_2> imageList = new ArrayList<>();
        for (String remoteUrl : items) {
            n.a_2 imageInfo = new n.a_2();
            imageInfo.c(remoteUrl);
            imageInfo.d(SingletonHolder.getInstance().buildThumbnailUrl(remoteUrl, maxHeight));
            imageList.add(imageInfo);
        }
        m.a_2.m()
                .P(false)
                .Q(true)
                .O(R.layout.layout_image_preview, new w.d_2() {
                    @Override
                    public void a(@NonNull View view) {
                        // 图片预览 页 关闭按钮的监听
                        view.findViewById(R.id.ivImagePreviewClose).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppActivityManager.getInstance().finishActivities(ImagePreviewActivity.class);
                            }
                        });
                    }
                })
                .L(requireActivity())
                .N(position)
                .M(imageList).R();
    }

    /**
     * On the first storage-permission result, when audio is enabled and no device code is stored,
     * marks the permission as confirmed and registers the device, so this runs once.
     */
    public final void playAudioOnStart() {
        if (!PermissionManager.getInstance().getConfirmed() && SessionManager.getInstance().getConfig().isEnableAudioPlay()) {
            String bttsSn = SharedPrefsUtil.getBttsSn();
            if (TextUtils.isEmpty(bttsSn)) {
                PermissionManager.getInstance().setConfirmed(true);
                registerDevice();
            }
        }
    }

    /**
     * Requests a device code for this device's UUID and model; success stores it, and both success
     * and server error initialize the TTS player if enabled.
     */
    public final void registerDevice() {
        String deviceId = PrinterUtils.getDeviceIdByUUID();
        String model = Build.MODEL;
        ServiceLocator.getAppService().getDeviceCode(deviceId, model).enqueue(new BaseCallback<String>() {
            @Override
            public void onResponseResult(CallHolder holder, String sn) {
                SharedPrefsUtil.setBttsSn(sn);
                playAudioIfEnabled();
            }

            @Override
            public void handException(String errorCode, String msg) {
                retryCount = retryCount + 1;
                playAudioIfEnabled();
            }

            @Override
            public void onResponseNoStatus() {
                // No-status responses only count the failure and do not initialize audio.
                retryCount = retryCount + 1;
            }
        });
    }

    /**
     * Shows network errors in order of precedence: 401 expiry dialog, 2006 upgrade dialog, 400 and
     * 404 toasts, the server message, then a generic message with the code.
     */
    public final void showNetError(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String resultCode = bundle.getString("result_code");
        String resultMsg = bundle.getString("result_msg");
        if ("401".equals(resultCode)) {
            DialogUtils.showDialog(getHostActivity(), "小秘提示", "登录信息已失效，请重新登录", "确认",
                    this::onLoginExpiredConfirm);
            return;
        }
        if (String.valueOf(2006).intern().equals(resultCode)) {
            // 提示版本升级
            String content = TextUtils.isEmpty(resultMsg) ? "您还不是先锋版用户，请升级到最新版本" : resultMsg;
            DialogUtils.showDialog(getHostActivity(), "小秘提示", content, "确认", this::onVersionDialogConfirm);
            return;
        }
        if ("400".equals(resultCode)) {
            ToastUtil.getInstance().updateToast("网络不稳定，请重试");
            return;
        }
        if ("404".equals(resultCode)) {
            ToastUtil.getInstance().updateToast("请升级应用版本");
            return;
        }
        if (!TextUtils.isEmpty(resultMsg)) {
            DialogUtils.showDialog(getHostActivity(), "小秘提示", resultMsg, "确认", null);
            return;
        }

        // Example: code "503" with no message shows the generic text followed by the return code
        // 503.
        StringBuilder message = new StringBuilder("请求失败 ");
        if (!TextUtils.isEmpty(resultCode)) {
            message.append("，返回码 ").append(resultCode);
        }
        DialogUtils.showDialog(getHostActivity(), "小秘提示", message.toString(), "确认", null);
    }

    /**
     * Confirming the expiry dialog calls setLoading(true), the same call the logout event uses.
     */
    public final void onLoginExpiredConfirm(SimpleAlertDialog dialog) {
        setLoading(true);// 过期
    }

    //region 5.语音
    /**
     * 开启语音播报时初始化播放器
     */
    public void playAudioIfEnabled() {
        // Audio setup only initializes the player; it is called after device registration and on
        // view creation.
        if (SessionManager.getInstance().getConfig().isEnableAudioPlay()) {
            TtsPlayer.getInstance().initIfNeeded();
        }
    }
    //endregion
    public final void onVersionDialogConfirm(SimpleAlertDialog dialog) {
        forceVersionCheck = false;
        checkAppVersion();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getContext());
        // Analytics resume runs even when logged out; only the contract refresh needs a login.
        if (!checkLoginState()) {
            return;
        }
        refreshLocalContract();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(requireContext());
    }

    /**
     * Registers every receiver and subscription, starts device registration, patch loading and
     * both Handler loops, and schedules navigation after a delay; all of it is torn down in
     * onDestroy.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_main_menu_switch");
        filter.addAction("com.cydatra.cxm.caixm.app.click.right.button");
        filter.addAction("com.cydatra.cxm.caixm.app.print.last.order");
        filter.addAction("com.cydatra.cxm.caixm.app.msg.pay.result");
        filter.addAction("com.cydatra.cxm.caixm.app.msg.result");
        filter.addAction("com.cydatra.cxm.caixm.app.neterror");
        filter.addAction("com.cydatra.cxm.caixm.app.update");
        filter.addAction("com.cydatra.cxm.caixm.app.perinter.error");
        filter.addAction("com.cydatra.cxm.app.upgrade");
        filter.addAction("com.cydatra.cxm.app.warning");
        filter.addAction("com.cydatra.cxm.app.memo");
        filter.addAction("com.cydatra.cxm.app.memo.finish");
        filter.addAction("com.cydatra.cxm.app.system.notice");
        filter.addAction("com.cydatra.cxm.app.system.a4print");
        filter.addAction("com.cydatra.cxm.app.system.order.share");
        filter.addAction("com.cydatra.cxm.app.system.printer.bt.connect.permission");
        filter.addAction("com.cydatra.cxm.app.system.permission.result.storage");
        filter.addAction("com.cydatra.cxm.app.system.detail.imagelist");
        // Unregistering first keeps one registration when the view is recreated while the fragment
        // instance, and its receiver, survive.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).unregisterReceiver(mainReceiver);
        LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).registerReceiver(mainReceiver, filter);
        if (getContext() != null) {
            // Same guard for the system Bluetooth receiver, using the flag because this receiver
            // is registered with the Context rather than LocalBroadcastManager.
            if (bluetoothReceiverRegistered) {
                getContext().unregisterReceiver(bluetoothStateReceiver);
            }
            IntentFilter bluetoothFilter = new IntentFilter();
            bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            getContext().registerReceiver(bluetoothStateReceiver, bluetoothFilter);
            bluetoothReceiverRegistered = true;
        }
        TtsPlayer.getInstance().setCallback(new SpeechCallback() {
            @Override
            public void onStart() {
                // When speech starts with a stored device code, the server is told to disable that
                // code; an error or no-status reply removes the stored code.
                String bttsSn = SharedPrefsUtil.getBttsSn();
                if (!TextUtils.isEmpty(bttsSn)) {
                    ServiceLocator.getAppService().updateDeviceDisableCode(bttsSn, "sn invalidate").enqueue(new BaseCallback<String>() {
                        @Override
                        public void onResponseResult(CallHolder holder, String result) {

                        }

                        @Override
                        public void handException(String errorCode, String msg) {
                            SharedPrefsUtil.removeBttsSn();
                        }

                        @Override
                        public void onResponseNoStatus() {
                            SharedPrefsUtil.removeBttsSn();
                        }
                    });
                }
            }

            @Override
            public void onFinish(String text) {
                // Each finished non-empty utterance is logged to the server with the current time
                // and type 2; all failures are ignored.
                if (!TextUtils.isEmpty(text)) {
                    ServiceLocator.getAppService().addAppLog(new ChatMessage(text, new Date().getTime(), 2))
                            .enqueue(new BaseCallback<ComposeStabilityMarker>() {
                                @Override
                                public void onResponseResult(CallHolder holder, ComposeStabilityMarker marker) {

                                }

                                @Override
                                public void handException(String errorCode, String msg) {
                                }

                                @Override
                                public void onNetworkFail(CallHolder holder, Throwable t) {
                                }
                            });
                }
            }

            @Override
            public void onError() {
            }
        });
        // A missing device code triggers registration, which initializes audio when it completes;
        // otherwise audio is initialized right away.
        String bttsSn = SharedPrefsUtil.getBttsSn();
        if (TextUtils.isEmpty(bttsSn)) {
            registerDevice();
        } else {
            playAudioIfEnabled();
        }
        loadHotFixPatch();
        scheduleVersionCheck();
        // Navigation starts after the configured home delay, or after 6 seconds for an expired
        // account, so the renewal guide from onInitData can show first.
        int delay = SessionManager.getInstance().getConfig().getHomeDelay();
        if (SessionManager.getInstance().getUserInfo().getLoginUser().isExpireFlag()) {
            delay = 6000;
        }
        TaskExecutor.getInstance().executeDelayed(this::initAfterDelay, delay);
        scanHelper = new ScanInputBuffer(this);
        // Old subscriptions are triggered before subscribeEvents replaces the fields, as done at
        // teardown.
        if (null != logoutSubscription) {
            logoutSubscription.trigger();
        }
        if (null != printInfoSubscription) {
            printInfoSubscription.trigger();
        }
        subscribeEvents();
        recoverDockOrder();
        observeKeyEvents();
        if (null != productItemSubscription) {
            productItemSubscription.trigger();
        }
        productItemSubscription = EventBusHelper.getInstance().subscribe(new TypedHolder<ProductItem>(ProductItem.class) {
            @Override
            public void onEvent(ProductItem event) {
                LogUtil.d(TAG, "subscribe call GetLatestPrintInfoEvent: " + event + " in " + MainFragment.this);
                updateActionBarPrintInfo(event);
            }
        });
        scheduleDailyMessage(); // 版本更新
        // A cloud printer setup with no system printers listed loses its default printer setting.
        if (PrinterUtils.isCloudPrinterConnectType()
                && (null == SessionManager.getInstance().getSysPrinterList()
                || SessionManager.getInstance().getSysPrinterList().isEmpty())) {
            SessionManager.getInstance().getPrintConfig().cleanDefaultPrinterSetting();
        }
        CrashLogger.getInstance().info("Main page start, patch: " + SessionManager.getInstance().getPatchReleaseVersion());
    }

    /**
     * Registers a patch listener, then tags the query with market id and stall id so the patch
     * service can target this stall.
     */
    public final void loadHotFixPatch() {
        SophixStubApplication.PatchLoadListener listener = new SophixStubApplication.PatchLoadListener() {
            @Override
            public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                // Callbacks arriving after the fragment is unloaded are ignored.
                if (!MainFragment.this.isLoaded()) {
                    return;
                }
                CrashLogger.getInstance().info("loadHotFixPatch(main)  mode: " + mode + ", code: " + code + ", info: " + info
                        + ", handlePatchVersion: " + handlePatchVersion);
                SessionManager.getInstance().setPatchReleaseVersion(handlePatchVersion);
                // 补丁需要重启应用才能生效
                if (code == 12) {
                    MainFragment.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtils.showDialog(MainFragment.this.getHostActivity(), "消息", "本次更新需要您重新打开应用",
                                    "重启应用", new OnSweetClickListener() {
                                        @Override
                                        public void onClick(SimpleAlertDialog dialog) {
                                            dialog.dismiss();
                                            try {
                                                MainFragment.this.startActivity(new Intent(MainFragment.this.getHostActivity(),
                                                        LoadingADActivity.class));
                                            } catch (Exception e) {
                                                LogUtil.e(TAG, "Restart Fail The HotFix", e);
                                            }
                                            AppActivityManager.getInstance().finishAll();
                                        }
                                    });
                        }
                    });
                }
            }
        };
        // The listener is set before the query so the load result reaches this fragment.
        SophixStubApplication.getInstance().setLoadListener(listener);
        LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
        List<String> tags = new ArrayList<>();
        tags.add(loginUser.getCxmStall().getMarketId());
        tags.add(SessionManager.getInstance().getUserInfo().getStallsId());
        SophixManager.getInstance().setTags(tags);
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    /**
     * Time of the last accepted scan; onScanned compares against it for its 500 ms debounce.
     */
    public long lastScanTime = 0;

    public BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getAction();
            // Reconnects only when printing is enabled, the connect type is Bluetooth, the adapter
            // just turned on and the printer is not ready.
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(type) && PrinterUtils.isPrintEnabled()) {
                // 蓝牙打开后自动重连蓝牙打印机
                if ("PRINTER_CONNECT_TYPE_BT".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectType()) &&
                        BluetoothAdapter.STATE_ON == intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) &&
                        !PrintManager2.getInstance().getPrinter().isReady()) {
                    TaskBus.post(new ConnectPrinterTask());
                }
            }
        }
    };

    /**
     * Starts at creation time, so the 30-second reconnect window in mainReceiver also counts from
     * creation.
     */
    public long lastPrinterErrorTime = System.currentTimeMillis();


    public final void updateActionBarPrintInfo(ProductItem productItem) {
        if (OrderActionBarController.getInstance() != null) {
            CxmActionBar rightAction = OrderActionBarController.getInstance().getRightAction();
            if (rightAction != null) {
                // Temporary customer codes are shown as a fixed temporary-customer label; any
                // other code is shown as the name.
                String customerName = OrderPrintUtils.isTemporaryCustomerName(productItem.getCode()) ? "临时客户" : productItem.getCode();
                CharSequence info = OrderPrintUtils.buildLastOrderHtml(customerName, productItem.getTitle(), productItem.getPrice());
                rightAction.getmRightAction().setRightMsgText(info);
            }
        }
    }

    /**
     * Updates the last printed bill with the server's print count, time and credit settings, then
     * prints it by the configured printer kind; without a stored bill it does nothing.
     */
    public final void printBill(PrintOrderInfo printOrderInfo) {
        DockPrintHelper lastPrintInfo = PrintManager2.getInstance().getLastPrintInfo();
        if (lastPrintInfo == null || lastPrintInfo.getBillInfo4Print() == null) {
            return;
        }
        int printSN = printOrderInfo.getPrinterCount();
        String printTimeStr = printOrderInfo.getPrintTimeStr();
        lastPrintInfo.getBillInfo4Print().setPrintSN(printSN);
        lastPrintInfo.getBillInfo4Print().setPrintTimeWithSN(printTimeStr);
        lastPrintInfo.getBillInfo4Print().setEnablePrintPreviousCredit(SessionManager.getInstance().getConfig().isEnablePrintPreviousCredit());
        lastPrintInfo.getBillInfo4Print().setEnablePrintBuyerTotalCredit(SessionManager.getInstance().getConfig().isEnablePrintBuyerTotalCredit());

        // Stored back before printing so the cloud worker below reads the updated bill through
        // getLastPrintInfo.
        PrintManager2.getInstance().setLastPrintInfo(lastPrintInfo);
        if (PrinterUtils.isCloudPrinterConnectType()) {
            showLoading();
            // Cloud printing blocks on network calls, so it runs on the executor and hides the
            // loading indicator on the UI thread afterwards.
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (PrintManager2.getInstance().getLastPrintInfo() != null) {
                        printOrderCopies(PrintManager2.getInstance().getLastPrintInfo().getBillInfo4Print());
                    }
                    runOnUiThread(() -> dismissLoading());
                }
            });
        } else if (PrinterUtils.isLaserDesktopPrinterType()) {
            OrderPrintInfo printData = lastPrintInfo.getBillInfo4Print();
            // The laser printer gets a PDF unless the order status is 25, which shows the
            // unsupported toast.
            if (printData != null && 25 != printData.getOrderStatus()) {
                printLocalOrder(printData);
            } else {
                showToast("此单据暂不支持打印，请联系客服人员");
            }
        } else {
            PrintManager2.getInstance().reprintLast(true);
        }
    }

    /**
     * Runs on an executor thread because it sleeps; reconnects a Bluetooth printer that reports a
     * nonzero status before asking the server for the print count.
     */
    public final void printOrderAfterWait(String orderNo, int orderStatus, PrintType printType) {
        if (PrinterUtils.isBluetoothPrinterConfigured()) {// 本地打印
            if (PrintManager2.getInstance().getPrinter().getConnection().getStatus(true) != 0) {
                showLoading();
                TaskBus.post(new ConnectPrinterTask());
                int cost = 500;
                // 暂停0.5秒，然后检查连接状态，超过3秒仍未返回则直接放弃
                SystemClock.sleep(500);
                while (!PrintManager2.getInstance().getPrinter().isReady()) {
                    SystemClock.sleep(200);
                    cost += 200;
                    if (cost >= 3000) {
                        break;
                    }
                }
                // After the wait, a failed connection check hides the loading indicator and skips
                // printing.
                if (!checkPrinterConnected(true)) { // 校验本地打印
                    dismissLoading();
                    return;
                }
                requestCheckoutPrint(orderNo, SessionManager.getInstance().getUserInfo().getCurrentRole(), orderStatus, printType);
            } else {
                showLoading();
                requestCheckoutPrint(orderNo, SessionManager.getInstance().getUserInfo().getCurrentRole(), orderStatus, printType);
            }
        } else {
            showLoading();
            requestCheckoutPrint(orderNo, SessionManager.getInstance().getUserInfo().getCurrentRole(), orderStatus, printType);
        }
    }

    /**
     * Hides loading 2 s after a reprint with no reconnect.
     */
    public final void onDelayDone() {
        dismissLoading();
    }

    /**
     * Hides loading 2 s after a reprint that needed a reconnect wait.
     */
    public final void onPatchDelayDone() {
        dismissLoading();
    }

    /**
     * Reprints the last dock memo on a local printer, first waiting up to about 3.1 s for a
     * Bluetooth reconnect when the connection status is nonzero; reprints even if the printer is
     * still not ready.
     */
    public final void waitPrinterThenContinue() {
        if (PrinterUtils.isBluetoothPrinterConfigured() && PrintManager2.getInstance().getPrinter().getConnection().getStatus(true) != 0) {
            TaskBus.post(new ConnectPrinterTask());
            int cost = 500;
            // 暂停0.5秒，然后检查连接状态，超过3秒仍未返回则直接放弃
            SystemClock.sleep(500);
            while (!PrintManager2.getInstance().getPrinter().isReady()) {
                SystemClock.sleep(200);
                cost += 200;
                if (cost >= 3000) {
                    break;
                }
            }
            LogUtil.d(TAG, "sleep " + cost);
            PrintManager2.getInstance().reprintLast(true);
            TaskExecutor.getInstance().postDelayed(this::onPatchDelayDone, 2000);
        } else {
            PrintManager2.getInstance().reprintLast(true);
            TaskExecutor.getInstance().postDelayed(this::onDelayDone, 2000);
        }
    }

    /**
     * Prints the stored dock order on the cloud printer off the main thread, then hides loading.
     */
    public final void printDockOrderDelayed() {
        if (PrintManager2.getInstance().getLastPrintInfo() != null
                && PrintManager2.getInstance().getLastPrintInfo().getDockOrder() != null) {
            printDockOrder(PrintManager2.getInstance().getLastPrintInfo().getDockOrder());
        }
        dismissLoading();
    }

    /**
     * 两次调用间隔小于 interval 毫秒时返回 true
     */
    public final boolean isFastClick(int interval) {
        // Example: presses at 0, 800 and 1,600 ms return false, true, true, because each press is
        // measured from the one before it, blocked or not.
        long currentTimeMillis = System.currentTimeMillis();
        boolean fast = currentTimeMillis - this.lastTabSwitchTime < interval;
        this.lastTabSwitchTime = currentTimeMillis;
        return fast;
    }

    /**
     * 打印最后一张
     */
    public final void printLastOrder() {
        // Within 1 second of the previous press the request is dropped.
        if (isFastClick(1000)) {// 防抖动
            return;
        }
        DockPrintHelper lastPrintInfo = PrintManager2.getInstance().getLastPrintInfo();
        if (lastPrintInfo == null) {
            return;
        }
        if (!PrinterUtils.isPrintEnabled()) {
            showToast("未连接到小票打印机");
            return;
        }
        // 打印交货单
        if (lastPrintInfo.isDocker()) {
            // The printer's support checker must allow the last-dock-order scene before any path
            // is chosen.
            if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_SCENES_LAST_DOCK_ORDER")) {
                showToast("此单据暂不支持打印，请联系客服人员");
                return;
            }
            if (PrinterUtils.isCloudPrinterConnectType()) {
                showLoading();
                TaskExecutor.getInstance().post(() -> printDockOrderDelayed());
            } else if (PrinterUtils.isLaserDesktopPrinterType()) {
                // The laser printer needs a paper size label to fetch the memo PDF; without one
                // the request stops.
                String printerSize = PaperSizeLabels.INSTANCE.getPaperSizeLabel();
                if (TextUtils.isEmpty(printerSize)) {
                    showToast("暂不支持此尺寸");
                    return;
                }
                showLoading();
                ServiceLocator.getPrintService().getMemoPdf(printerSize, PrintManager2.getInstance().getLastPrintInfo().getDockOrder().getOrderNo())
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                dismissLoading();
                                // A non-successful response only hides loading, with no toast.
                                if (response.isSuccessful()) {
                                    try {
                                        ResponseBody responseBody = response.body();
                                        if (responseBody != null) {
                                            ReceiptPrinter.INSTANCE.printThirdDocument(requireActivity(), responseBody.byteStream());
                                        } else {
                                            showToast("获取打印数据失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showToast("打印失败，请重试");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                dismissLoading();
                                showToast("获取打印数据失败");
                            }
                        });

            } else {
                showLoading();
                TaskExecutor.getInstance().post(() -> waitPrinterThenContinue());
            }
        } else {

            if (!PrintManager2.getInstance().getPrinter().getSupportChecker().isSupported("PRINT_SCENES_LAST_ORDER")) {
                showToast("此单据暂不支持打印，请联系客服人员");
                return;
            }
            // A status-25 bill cannot be reprinted on a default type 8 cloud printer.
            if (PrinterUtils.isDefaultCloudPrinterType8() && 25 == lastPrintInfo.getBillInfo4Print().getOrderStatus()) {
                showToast("此单据暂不支持打印，请联系客服人员");
                return;
            }
            String orderNo = lastPrintInfo.getBillInfo4Print().getOrderNo();
            // The bill's pay status is sent as the status for the print count request.
            int orderStatus = lastPrintInfo.getBillInfo4Print().getPayStatus();
            // Order status 10 selects the paid print type; otherwise a buyer uid above 0 selects
            // credit by user and anything else credit by order.
            PrintType printType = 10 == lastPrintInfo.getBillInfo4Print().getOrderStatus() ? PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_PAID
                    : (lastPrintInfo.getBillInfo4Print().getBuyerUid() > 0 ? PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_USER : PrintType.TYPE_SUP_CASHIER_ORDER_CENTER_CREDIT_BY_ORDER);
            TaskExecutor.getInstance().post(() -> printOrderAfterWait(orderNo, orderStatus, printType));
        }
    }

    /**
     * Fetches the bill as a PDF sized for the default paper label and prints it; a null bill or a
     * missing label stops before any request.
     */
    public final void printLocalOrder(OrderPrintInfo printData) {
        if (printData == null) {
            return;
        }
        String printerSize = PaperSizeLabels.INSTANCE.getPaperSizeLabel();
        if (TextUtils.isEmpty(printerSize)) {
            showToast("请设置打印机默认样式");
            return;
        }
        showLoading();
        ServiceLocator.getPrintService().getOrderPdf(printerSize, printData.getOrderNo(), false)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        dismissLoading();
                        if (response.isSuccessful()) {
                            try {
                                ResponseBody responseBody = response.body();
                                if (responseBody != null) {
                                    ReceiptPrinter.INSTANCE.printFourthDocument(requireActivity(), responseBody.byteStream());
                                } else {
                                    showToast("获取打印数据失败,请重试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("打印失败，请重试");
                            }
                        } else {
                            // Any non-successful response is reported as a bill the printer does
                            // not support.
                            showToast("打印机暂不支持此单据");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissLoading();
                        showToast("获取打印数据失败，请重试");
                    }
                });
    }

    /**
     * Asks the server to count this print, then fills the result with the caller's order, role,
     * status and print type and hands it to printBill.
     */
    public final void requestCheckoutPrint(String orderNo, String role, int status, PrintType printType) {
        OrderStatusInfo statusInfo = new OrderStatusInfo(orderNo, role, status);
        ServiceLocator.getPrintRecordApi().requestSaleBillPrintCount(statusInfo).enqueue(new BaseCallback<PrintOrderInfo>(true, this) {
            @Override
            public void onResponseResult(CallHolder holder, PrintOrderInfo result) {
                result.setOrderStatus(status);
                result.setOrderNo(orderNo);
                result.setRoleName(role);
                result.setPrintType(printType);
                printBill(result);
            }

            @Override
            public void onResponseNoStatus() {
                // No-status replies only hide loading, so nothing prints.
                dismissLoading();
            }
        });
    }

    /**
     * Runs once after the startup delay: binds selection, opens the first nav entry without a
     * click and hides loading.
     */
    public final void initNavigation() {
        if (!isLoaded()) {
            return;
        }
        bindNavigationSelect();
        List<CashierNavigationInfo> navigationList = getBinding().navView.getAppNavigationList();
        if (!navigationList.isEmpty()) {
            switchContentChecked(false, null, navigationList.get(0));
        }
        dismissLoading();
    }

    /**
     * Loads the embed URL into a new X5WebView that is not added to any layout, as a warm-up.
     */
    public final void preloadWebView() {
        if (!isLoaded()) {
            return;
        }
        WebView webView = new X5WebView(requireActivity());
        String url = SingletonHolder.getInstance().getEmbedUrl();
        LogUtil.d(TAG, "Prepare load url: " + url);
        webView.loadUrl(url);
    }

    /**
     * Called on the executor, so navigation setup is moved to the UI thread.
     */
    public final void initAfterDelay() {
        runOnUiThread(this::initNavigation);
    }

    /**
     * Parses the amount with DecimalUtils and shows the payment result popup over this fragment's
     * root view.
     */
    public final void showAmountDialog(Intent intent) {
        BigDecimal totalAmount = DecimalUtils.toBigDecimal(intent.getStringExtra("bundle_amount"));
        CheckoutPayResultPopup popup = new CheckoutPayResultPopup(totalAmount, getBinding().getRoot(), getHostActivity());
        popup.registerSwitchReceiver();
    }

    public final void showMsgDialog(Intent intent) {
        String msg = intent.getStringExtra("bundle_msg_content");
        PayResultPopup popup = new PayResultPopup(msg, getBinding().getRoot(), getHostActivity());
        popup.registerSwitchReceiver();
    }


    public final void showSystemNotice() {
        // Without an action bar controller or its right action there is nowhere to show a notice.
        if (OrderActionBarController.getInstance() == null || OrderActionBarController.getInstance().getRightAction() == null) {
            return;
        }
        OrderActionBarController actionBarController = OrderActionBarController.getInstance();
        // The notice text is cleared first, so a notice that no longer qualifies disappears.
        OrderActionBarController.getInstance().getRightAction().getmLeftAction().setNoticeText("");
        SystemNoticeMsg noticeMsg = LitePalManager.Companion.getInstance().findLastRecord(SystemNoticeMsg.class);
        if (noticeMsg != null) {
            // Type 0 shows when the installed version code is below the notice's, type 1 only
            // strictly inside its active window, type 2 always; other types show nothing.
            switch (noticeMsg.getType()) {
                case 0:
                    // 安装版本低于通知版本时显示
                    int versionCode = CommonApplication.getInstance().getVersionCode();
                    if (versionCode < noticeMsg.getVersionCode()) {
                        actionBarController.setLeftTitle(noticeMsg.getContent());
                    }
                    break;
                case 1:
                    // 在生效时间段内显示
                    long now = System.currentTimeMillis();
                    if (now > noticeMsg.getActiveStartDate() && now < noticeMsg.getActiveEndDate()) {
                        actionBarController.setLeftTitle(noticeMsg.getContent());
                    }
                    break;
                case 2:
                    actionBarController.setLeftTitle(noticeMsg.getContent());
                    break;
            }
        }
    }
}
