/*
 * Implements the MainView contract for one activity. It turns handler Messages that carry network
 * results into toasts, dialogs or a logout, owns a single shared WaitDialog, creates printer and
 * API collaborators lazily, and drives the app-upgrade dialog. The activity is held through a
 * SoftReference, so most UI paths first check that getActivity() is non-null, and often not
 * finishing, before touching it. Dialog work is posted to the main thread through TaskExecutor. A
 * 401 result leads through setLoading to a server logout and a delayed local logout; the
 * loggingOut flag lets that teardown run once per presenter.
 */
package app.version;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.activity.privacy.PrivacyActivity;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.WaitDialog;
import com.cydatra.cxm.caixm.base.network.BaseCallback;
import com.cydatra.cxm.caixm.base.network.CallHolder;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;
import com.cydatra.cxm.caixm.utils.AppActivityManager;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.PrinterFactory;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.lang.ref.SoftReference;

import printer.ApiService;
import app.cashier.api.CashierCallback;
import app.cashier.api.LegacyListener;
import app.cashier.api.LoginApi;
import app.cashier.api.PrintLayoutSetter;
import app.startup.ServiceRegistry;
import app.startup.StoragePathInitializer;
import app.ui.CheckableView;
import app.ui.MainView;
import app.util2.DialogUtils;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.util.CommonApplication;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;

/**
 * 控制器基类
 *   - 封装消息分发、加载对话框和常用UI方法。
 */
public abstract class BaseActivityPresenter implements MainView {
    /**
     * Soft reference so the presenter does not by itself keep the activity alive; getActivity()
     * can return null once it is cleared, which is why callers test it.
     */
    private SoftReference<Activity> activityRef;
    /**
     * Rebuilt in attachActivity for each attached activity and shared by every loading and
     * progress method, so at most one loading dialog belongs to this presenter at a time.
     */
    private WaitDialog loadingDialog = null;
    /**
     * This field and the next three are created on first use by their getters and then reused; the
     * three printer objects are all built around the presenter's handler.
     */
    private PrintLayoutSetter configRepository;
    private CashierCallback cacheRepository;
    private LegacyListener dataService;
    private ApiService apiService;
    /**
     * Set by the first logout and never reset here, so any later logout call on this presenter
     * only logs a warning.
     */
    private boolean loggingOut = false;
    /**
     * Supplied by the owner; used for the delayed re-enable in animateView and passed to the
     * printer factories, so it must be non-null for those paths.
     */
    private Handler handler;

    /**
     * Static, so the 300 ms repeat window in isActive is shared by all presenters rather than kept
     * per screen.
     */
    private static long lastClickTime;

    private static final String TAG = MainView.class.getSimpleName();

    public BaseActivityPresenter(Handler handler, Activity view) {
        this.handler = handler;
        // Runs attachActivity at once, so loadingDialog is non-null from construction on.
        attachActivity(view);
    }

    @Override
    public LegacyListener getViewState() {
        if (dataService == null) {
            // Built only on the first call; later calls return the same instance tied to this
            // handler.
            dataService = PrinterFactory.createPrinterQueue(getHandler());
        }
        return dataService;
    }

    @Override
    public PrintLayoutSetter getHelper() {
        if (configRepository == null) {
            // Same lazy pattern: one channel per presenter, created on first request.
            configRepository = PrinterFactory.createPrinterChannel(getHandler());
        }
        return configRepository;
    }

    @Override
    public CashierCallback getModel2() {
        if (cacheRepository == null) {
            // Same lazy pattern: one serial handler per presenter, created on first request.
            cacheRepository = PrinterFactory.createSerialHandler(getHandler());
        }
        return cacheRepository;
    }

    @Override
    public Activity getActivity() {
        // Returns null after the soft reference is cleared.
        return activityRef.get();
    }

    @Override
    public void attachActivity(Activity activity) {
        // Replaces any earlier activity and builds a new non-cancelable loading dialog for it, so
        // loading calls after this use the new screen.
        activityRef = new SoftReference<>(activity);
        loadingDialog = new WaitDialog(activityRef.get());
        loadingDialog.setCancelable(false);
    }

    @Override
    public ApiService getNavigator() {
        if (apiService == null) {
            // Resolved once from the application's ServiceRegistry and cached for later calls.
            apiService = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(ApiService.class);
        }
        return apiService;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Default routing: dismiss loading and show prompts; the return value tells the caller
        // whether the message was already handled as an error.
        return processResponse(message);
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean processResponse(Message msg) {
        return dispatchMessage(msg, true, true);
    }



    @Override
    public String formatMessage(Message msg, boolean shouldDismiss, boolean showPrompt) {
        if (shouldDismiss) {
            dismissLoading();
        }

        // Stops before any UI work once the activity is gone or finishing; loading is still
        // dismissed above.
        if (getActivity() == null || getActivity().isFinishing()) {
            return "-1";
        }

        // An arg1 of -99 marks a network failure; only a toast is shown, and control falls through
        // to return "-1".
        if (-99 == msg.arg1) {
            if (showPrompt) {
                ToastUtil.getInstance().updateToast("网络不稳定，请重试");
            }
        } else if (msg.obj instanceof HttpResult) {
            HttpResult result = (HttpResult) msg.obj;
            if (!result.isOK()) {
                // With showPrompt, logout waits until the user confirms the dialog. Without
                // it, logout starts at once.
                if ("401".equals(result.getErrorCode())) {
                    if (showPrompt) {
                        DialogUtils.showDialog(getActivity(), "小秘提示", "登录信息已失效，请重新登录", "确认", dialog -> {
                            setLoading(true);
                        });
                    } else {
                        setLoading(true);
                    }
                } else {
                    // The server's message is preferred; the generic text is used only when that
                    // message is empty.
                    if (!TextUtils.isEmpty(result.getMsg())) {
                        if (showPrompt) {
                            DialogUtils.showDialog(getActivity(), "小秘提示", result.getMsg(), "确认", null);
                        }
                    } else {
                        if (showPrompt) {
                            DialogUtils.showDialog(getActivity(), "小秘提示", "请求失败 " + (TextUtils.isEmpty(result.getErrorCode()) ? "" : "，返回码 " + result.getErrorCode()), "确认", null);
                        }
                    }
                }
                return result.getErrorCode();
            }

            return result.getErrorCode();
        }

        return "-1";
    }

    @Override
    public boolean dispatchMessage(Message msg, boolean shouldDismiss, boolean showPrompt) {
        if (shouldDismiss) {
            dismissLoading();
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return true;
        }

        if (-99 == msg.arg1) {
            if (showPrompt) {
                ToastUtil.getInstance().updateToast("网络不稳定，请重试");
            }
            return true;
        } else if (msg.obj instanceof HttpResult) {
            HttpResult result = (HttpResult) msg.obj;
            if (!result.isOK()) {
                // A 401 code means the session is no longer valid: with prompts, logout waits for
                // the dialog's confirm button; without them, it starts at once.
                if ("401".equals(result.getErrorCode())) {
                    if (showPrompt) {
                        DialogUtils.showDialog(getActivity(), "小秘提示", "登录信息已失效，请重新登录", "确认", dialog -> {
                            setLoading(true);
                        });
                    } else {
                        setLoading(true);
                    }
                    return true;
                }
                // Other failures only inform the user; no state changes, and the message still
                // counts as handled.
                if (!TextUtils.isEmpty(result.getMsg())) {
                    if (showPrompt) {
                        DialogUtils.showDialog(getActivity(), "小秘提示", result.getMsg(), "确认", null);
                    }
                } else {
                    if (showPrompt) {
                        // The error code is added only when non-empty: code "500" gives the base
                        // failure text plus the return-code label and 500, while an empty code
                        // leaves the base text alone.
                        DialogUtils.showDialog(getActivity(), "小秘提示", "请求失败 " + (TextUtils.isEmpty(result.getErrorCode()) ? "" : "，返回码 " + result.getErrorCode()), "确认", null);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public String buildMessageText(Message msg, boolean shouldDismiss) {
        if (shouldDismiss) {
            dismissLoading();
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return "访问失败，请重试";
        }

        if (-99 == msg.arg1) {
            return "网络不稳定，请重试";
        } else if (msg.obj instanceof HttpResult) {
            HttpResult result = (HttpResult) msg.obj;
            if (!result.isOK()) {
                if ("401".equals(result.getErrorCode())) {
                    return "登录信息已失效，请重新登录";
                }
                if (!TextUtils.isEmpty(result.getMsg())) {
                    return result.getMsg();
                } else {
                    return "请求失败 " + (TextUtils.isEmpty(result.getErrorCode()) ? "" : "，返回码 " + result.getErrorCode());
                }
            }
            // Any successful HttpResult maps to the completed text.
            return "已完成";
        }
        // Anything that is neither a network failure nor an HttpResult gets a generic failure
        // text.
        return "操作失败，请重试";
    }

    @Override
    public void showMessage(String message) {
        // Posted to the main thread because callers may be on a background callback.
        runOnUiThread(() -> showLoading(message));
    }

    @Override
    public void showAlertDialog(boolean dismissOnCancel, String title, String message, String tips, String confirmText, OnSweetClickListener cancelCallback, OnSweetClickListener confirmCallback) {
        runOnUiThread(() -> {
            // Parameters are remapped by position: confirmText and confirmCallback fill the first
            // button slot, and tips and cancelCallback fill the second.
            showDualChoiceAlert(title, message, confirmText, tips, confirmCallback, cancelCallback);
        });
    }

    @Override
    public void animateView(View view, int drawable) {
        // The view is disabled with a gray background for 2000 ms and then restored with the
        // caller's drawable; the delay runs on the presenter's handler.
        view.setBackgroundResource(R.drawable.bg_button_disable_gray_12_radius);
        view.setEnabled(false);
        getHandler().postDelayed(() -> {
            enableWithBackground(view, drawable);
        }, 2000);
    }

    private static void enableWithBackground(View reportView, int drawable) {
        reportView.setEnabled(true);
        reportView.setBackgroundResource(drawable);
    }

    @Override
    public void showToast(String value) {
        // No toast once the activity reference is gone.
        if (getActivity() == null) {
            return;
        }
        ToastUtil.showToast(value);
    }

    @Override
    public void setTextViewText(TextView textView, String content) {
        // Null or empty content falls back to the app's version name.
        if (TextUtils.isEmpty(content)) {
            textView.setText(CommonApplication.getInstance().getVersionName());
        } else {
            textView.setText(content);
        }
    }


    private void restartApp() {
        try {
            // Opens the privacy screen; any exception, such as a null activity, is only logged.
            Intent intent = new Intent(getActivity(), PrivacyActivity.class);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "restartApp fail.", e);
        }
    }


    private void gotoLogin() {
        try {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Opens the login screen with this boolean extra set to true; failures are only
            // logged.
            intent.putExtra("forbiddenForceShowAppVersion", true);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(TAG, "goto login fail.", e);
        }
    }


    private void checkSession() {
        BaseApplication application = BaseApplication.getInstance2();
        // Sends the server-side logout with a view stub that reports neither loaded nor shown.
        // Only onResponseNoStatus reacts, by calling logout(true); the result, exception and
        // network-failure callbacks do nothing.
        application.getManager(ServiceRegistry.class).getService(LoginApi.class).logout().enqueue(new BaseCallback<Boolean>(new CheckableView() {
            @Override
            public boolean isLoaded() {
                return false;
            }

            @Override
            public boolean isPageShown() {
                return false;
            }
        }) {
            @Override
            public void onResponseResult(CallHolder call, Boolean result) {

            }

            @Override
            public void handException(String exception, String message) {

            }

            @Override
            public void onNetworkFail(String exception, String errorMsg) {

            }

            @Override
            public void onResponseNoStatus() {
                logout(true);
            }
        });
    }

    private void logout(boolean logout) {
        // Both the delayed call from setLoading and the checkSession callback can reach here; this
        // flag makes the second one return early.
        if (loggingOut) {
            LogUtil.w(TAG, "Logout already.");
            return;
        }
        loggingOut = true;

        BaseApplication application = BaseApplication.getInstance2();
        // The application session is released before navigation. true opens login and false opens
        // the privacy screen, and then AppActivityManager exits the app.
        application.logoutAndRelease(logout);

        //登出处理
        if (logout) {
            gotoLogin();
        } else {
            restartApp();
        }
        AppActivityManager.getInstance().exitApp();
    }


    @Override
    public boolean isActive() {
        // True when called within 300 ms of the previous call: calls at 1000 and 1250 ms make the
        // second return true. Each call moves the timestamp, so a steady run of rapid calls keeps
        // returning true.
        long currentMillis = System.currentTimeMillis();
        boolean value = currentMillis - lastClickTime < 300;
        lastClickTime = currentMillis;
        return value;
    }

    @Override
    public void setLoading(boolean logout) {
        // Does nothing once the activity is gone, so no logout starts from a dead screen.
        if (getActivity() == null) {
            return;
        }
        if (logout) {
            // With logout true, the server logout is sent first. In both cases the local teardown
            // runs 300 ms later on TaskExecutor.
            checkSession();
        }
        TaskExecutor.getInstance().runDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivityPresenter.this.logout(logout);
            }
        }, 300);
    }

    /* ---------------------- simple alert widget step start ---------------------- */

    @Override
    public void showProgress(boolean isCancelable, String text) {
        // The cancelable flag and text apply to the shared loading dialog, on the main thread.
        runOnUiThread(() -> {
            showLoadingCancelable(isCancelable, text);
        });
    }

    @Override
    public void showTwoButtonDialog(String title, String subtitle, OnSweetClickListener confirmClickListener, OnSweetClickListener cancelClickListener) {
        runOnUiThread(() -> {
            // The caller's cancel listener goes into the first slot with the cancel-text button,
            // and the confirm listener into the second with the confirm-text button.
            showCancelConfirmDialog(title, subtitle, cancelClickListener, confirmClickListener);
        });
    }

    @Override
    public void showFullDialog(String dialogTitle, String dialogContent, String cacheStr, String optionThreeStr, OnSweetClickListener optionTwoListener, OnSweetClickListener optionThreeListener) {
        runOnUiThread(() -> {
            // Parameters are swapped by position: optionThreeStr and optionThreeListener fill the
            // first button slot, and cacheStr and optionTwoListener fill the second.
            showDualChoiceDialog(dialogTitle, dialogContent, optionThreeStr, cacheStr, optionThreeListener, optionTwoListener);
        });
    }

    @Override
    public void showTip(String detail) {
        // Shown only while the activity is non-null, not finishing and not destroyed.
        if (isActivityAlive()) {
            runOnUiThread(() -> {
                showMessageDialog(detail);
            });
        }
    }

    @Override
    public void showInfo(String title, String msg) {
        if (getActivity() != null) {
            runOnUiThread(() -> {
                // Checks only for a null activity, not for finishing, before posting the dialog.
                showTitledAlert(title, msg);
            });
        }
    }

    @Override
    public void showError(String msg) {
        if (isActivityAlive()) {
            // Not posted through runOnUiThread, so the dialog is created on the calling thread.
            DialogUtils.showDialog(getActivity(), "", msg, "确定", null);
        }
    }

    private boolean isActivityAlive() {
        // getActivity() is read on each check, so the soft reference is resolved again every time.
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    @Override
    public void showLoginResult(boolean show, UpdateInfo checkResult) {
        if (getActivity() == null) {
            return;
        }
        if (checkResult == null) {
            return;
        }
        boolean needUpdate = checkResult.isNeedUpdate();
        if (!needUpdate) {
            return;
        }
        if (checkResult.isForceUpgrade()) {
            // Records in the session that the version check was shown; only the forced path also
            // logs the download URL through the force-update listener.
            SessionManager.getInstance().setAlreadyShowAppVersionCheckInSession(true);

            UIData data = UIData.create()
                    .setTitle("升级" + checkResult.getVersion())
                    .setDownloadUrl(checkResult.getDownloadUrl())
                    .setContent(checkResult.getContent());

            DownloadBuilder builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(data);

            // Downloads go to the path from StoragePathInitializer, and setForceRedownload(true)
            // asks the library to fetch the APK again instead of reusing a file.
            builder.setCustomVersionDialogListener(versionDialogListener(checkResult))
                    .setDownloadAPKPath(BaseApplication.getInstance2().getManager(StoragePathInitializer.class).getDownloadPath())
                    .setForceRedownload(true)
                    .setForceUpdateListener(() -> {
                        LogUtil.d(TAG, "Downloading url: " + checkResult.getDownloadUrl());
                    })
                    .executeMission(getActivity());
        } else {
            if (show) {
                SessionManager.getInstance().setAlreadyShowAppVersionCheckInSession(true);

                UIData data = UIData.create()
                        .setTitle("升级" + checkResult.getVersion())
                        .setDownloadUrl(checkResult.getDownloadUrl())
                        .setContent(checkResult.getContent());

                DownloadBuilder builder = AllenVersionChecker
                        .getInstance()
                        .downloadOnly(data);

                builder.setCustomVersionDialogListener(versionDialogListener(checkResult))
                        .setDownloadAPKPath(BaseApplication.getInstance2().getManager(StoragePathInitializer.class).getDownloadPath())
                        .setForceRedownload(true)
                        .executeMission(getActivity());
            } else {
                // A non-empty stored value for the current version name means the optional prompt
                // was already shown; a null value becomes the text "null" and also counts as
                // non-empty.
                Object viewConfig = PreferenceHelper.getAppPreference(CommonApplication.getInstance().getVersionName(), "");
                boolean isEmpty = TextUtils.isEmpty("" + viewConfig);
                if (!isEmpty) {
                    return;
                }
                SessionManager.getInstance().setAlreadyShowAppVersionCheckInSession(true);

                // Written before the dialog opens, so the prompt will not repeat for this version
                // even if it is dismissed.
                PreferenceHelper.putPreference(getActivity(), CommonApplication.getInstance().getVersionName(), "true");

                UIData data = UIData.create()
                        .setTitle("升级" + checkResult.getVersion())
                        .setDownloadUrl(checkResult.getDownloadUrl())
                        .setContent(checkResult.getContent());

                DownloadBuilder builder = AllenVersionChecker
                        .getInstance()
                        .downloadOnly(data);

                builder.setCustomVersionDialogListener(versionDialogListener(checkResult))
                        .setDownloadAPKPath(BaseApplication.getInstance2().getManager(StoragePathInitializer.class).getDownloadPath())
                        .setForceRedownload(true)
                        .executeMission(getActivity());
            }
        }
    }

    /**
     * 版本更新
     */
    private CustomVersionDialogListener versionDialogListener(UpdateInfo checkResult) {
        // Builds the library's custom dialog from VersionDialog: content comes from the version
        // bean, and the cancel button is hidden for forced upgrades so they cannot be skipped.
        return (context, versionBean) -> {
            Dialog dialog = new VersionDialog(context, R.style.VersionDialog, R.layout.custom_dialog_force_layout);
            TextView tv = dialog.findViewById(R.id.tv_msg);
            tv.setText(versionBean.getContent());
            View retry = dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
            retry.setVisibility(checkResult.isForceUpgrade() ? View.GONE : View.VISIBLE);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setGravity(Gravity.CENTER);
                // Width is fixed at 786 dp and height at 85% of screen height; a 1080 px screen
                // gives (int)(1080 * 0.85) = 918 px.
                lp.width = PrinterUtils.dp2px(context, 786);
                lp.height = (int) (PrinterUtils.getScreenHeight(BaseApplication.getInstance2()) * 0.85);
            }
            return dialog;
        };
    }


    private void showLoading(String text) {
        // Relies on attachActivity having created loadingDialog.
        loadingDialog.show(text);
    }

    @Override
    public void dismissLoading() {
        runOnUiThread(() -> {
            dismissLoadingDialog();
        });
    }

    @Override
    public void showLoading() {
        showMessage("加载中...");
    }

    private void dismissLoadingDialog() {
        // Dismisses only when shown, so repeated dismissLoading calls from each handled message
        // have no effect.
        if (loadingDialog != null && loadingDialog.isShown()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoadingCancelable(boolean isCancelable, String text) {
        // Cancelability stays on the shared dialog, so after a cancelable progress the plain
        // showLoading path stays cancelable until another call changes it.
        loadingDialog.setCancelable(isCancelable);
        if (isCancelable != loadingDialog.isCancelEnable()) {
            loadingDialog.setCancelable(isCancelable);
        }
        loadingDialog.show(text);
    }

    @Override
    public void runOnUiThread(Runnable r) {
        // Every UI helper here goes through this method to reach the main thread.
        TaskExecutor.getInstance().runOnMain(r);
    }

    @Override
    public void postTask(Runnable runnable) {
        // Runs the task off the main thread on the shared TaskExecutor.
        TaskExecutor.getInstance().execute(runnable);
    }

    @Override
    @Deprecated
    public void showConfirmDialog(boolean isCancelable, String dialogTitle, String dialogContent, OnSweetClickListener confirmClickListener) {
        if (getActivity() != null) {
            runOnUiThread(() -> {
                // Single-button dialog with the confirm text, posted to the main thread only while
                // an activity exists.
                showSingleButtonDialog(dialogTitle, dialogContent, confirmClickListener);
            });
        }
    }

    @Override
    public void showDialogWithButtons(boolean isCancelable, String dialogTitle, String dialogContent, String cacheStr, String optionThreeStr, OnSweetClickListener optionTwoListener, OnSweetClickListener optionThreeListener) {
        if (getActivity() != null) {
            runOnUiThread(() -> {
                // Like showFullDialog, optionThreeStr and its listener take the first slot and
                // cacheStr with optionTwoListener the second; it checks only for a null activity.
                showConfirmDialog(dialogTitle, dialogContent, optionThreeStr, cacheStr, optionThreeListener, optionTwoListener);
            });
        }
    }

    @Override
    public void showCustomDialog(boolean isCancelable, String dialogTitle, String dialogContent, String cacheStr, String optionThreeStr, OnSweetClickListener optionTwoListener, OnSweetClickListener optionThreeListener) {
        if (isActivityAlive()) {
            runOnUiThread(() -> {
                // Same slot order as showDialogWithButtons but requires a live activity (not
                // finishing or destroyed).
                showDualChoicePopup(dialogTitle, dialogContent, optionThreeStr, cacheStr, optionThreeListener, optionTwoListener);
            });
        }
    }

    @Override
    public void setRefreshing(boolean value) {
        // Runs the upgrade flow again with the result cached in the session, using value as the
        // show flag.
        showLoginResult(value, SessionManager.getInstance().getAppCheckVersionResult());
    }

    private void showMessageDialog(String message) {
        // Untitled dialog with a single button that has no click listener.
        DialogUtils.showDialog(getActivity(), "", message, "确定", null);
    }

    private void showConfirmDialog(String dialogTitle, String dialogContent, String cacheStr, String optionThreeStr, OnSweetClickListener optionTwoListener, OnSweetClickListener optionThreeListener) {
        // Passes its arguments straight through in order; the callers have already swapped them.
        DialogUtils.showTwoButtonDialog(getActivity(), dialogTitle, dialogContent, cacheStr, optionThreeStr, optionTwoListener, optionThreeListener);
    }

    private void showSingleButtonDialog(String title, String subtitle, OnSweetClickListener clickListener) {
        DialogUtils.showDialog(getActivity(), title, subtitle, "确认", clickListener);
    }

    private void showCancelConfirmDialog(String title, String subtitle, OnSweetClickListener confirmClickListener, OnSweetClickListener cancelClickListener) {
        // The cancel text is the first button and the confirm text the second, paired positionally
        // with the two listeners as received.
        DialogUtils.showTwoButtonDialog(getActivity(), title, subtitle, "取消",
                "确认",
                confirmClickListener, cancelClickListener);
    }

    private void showDualChoicePopup(String dialogTitle, String dialogContent, String cacheStr, String optionThreeStr, OnSweetClickListener optionTwoListener, OnSweetClickListener optionThreeListener) {
        DialogUtils.showTwoButtonDialog(getActivity(), dialogTitle, dialogContent, cacheStr, optionThreeStr,
                optionTwoListener, optionThreeListener);
    }

    private void showDualChoiceDialog(String dialogTitle, String dialogContent, String cacheStr, String optionThreeStr, OnSweetClickListener optionTwoListener, OnSweetClickListener optionThreeListener) {
        DialogUtils.showTwoButtonDialog(getActivity(), dialogTitle, dialogContent, cacheStr, optionThreeStr,
                optionTwoListener, optionThreeListener);
    }

    private void showDualChoiceAlert(String dialogTitle, String dialogContent, String cacheStr, String confirmStr, OnSweetClickListener cancelClickListener, OnSweetClickListener confirmClickListener) {
        DialogUtils.showTwoButtonDialog(getActivity(), dialogTitle, dialogContent, cacheStr, confirmStr,
                cancelClickListener, confirmClickListener);
    }

    private void showTitledAlert(String dialogTitle, String dialogContent) {
        DialogUtils.showDialog(getActivity(), dialogTitle, dialogContent, "确认", null);
    }


    /* ---------------------- simple alert widget step end ---------------------- */
}
