/*
 * Provides a base DialogFragment whose user-facing calls (messages, confirm dialogs, loading,
 * toasts, message handling) are forwarded to a delegate built in the constructor from
 * PresenterFactory. Messages posted to its main-looper Handler travel handleMessage →
 * handleMessageInternal → handleMessageWithFlag → dispatchMessage, which ends any pull-to-refresh,
 * dismisses loading and drops the message once the dialog is no longer loaded. Showing removes any
 * earlier fragment under the same class-name tag and can first create a mask popup. A list of
 * TargetHolder subscriptions is rebuilt when the dialog is un-hidden and released on hide, cancel
 * and dismiss, and service APIs are fetched lazily from ServiceRegistry and cached in public
 * fields.
 */
package com.cydatra.cxm.caixm.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;
import com.cydatra.cxm.caixm.utils.CrashLogger;
import com.cydatra.cxm.caixm.utils.KeyboardUtils2;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils;

import api.BatchApi;

import app.action.TargetHolder;

import app.cashier.api.CashierCallback;
import app.cashier.api.PrintLayoutSetter;
import app.cashier.api.CashierStatisticsApi;
import app.cashier.api.LoginApi;
import app.cashier.api.StallApi;

import app.cashier.popup.MaskPopup;

import app.product.DialogParams;

import app.startup.ServiceRegistry;

import app.textinput.InputDialog;

import app.ui.BaseDialogView;
import app.ui.CheckableView;
import app.ui.FullView;
import app.ui.PresenterFactory;

import app.util2.DialogUtils;
import app.util2.NavControllerKt;
import app.util2.TaskExecutor;
import app.util2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import printer.ApiService;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;

public abstract class BaseDialog<VB extends ViewBinding> extends DialogFragment implements PullToRefreshBase.OnRefreshListener2, BaseDialogView, View.OnTouchListener, CheckableView, FullView {

    /**
     * Takes the simple name of BaseFrag, not of this class, so every log line written here carries
     * that tag.
     */
    public static final String TAG = BaseFrag.class.getSimpleName();
    public VB binding;
    public Handler handler;
    public Context context;
    // 主动触摸关闭键盘
    public boolean touchToHideKeyboard = false;
    public PullToRefreshRecyclerView pullRefreshView;
    public BatchApi commonPresenter;
    public CashierStatisticsApi presenter;
    public LoginApi dataProvider;
    public StallApi dataSource;
    public BasePopupWindow popupWindow;

    public int pageIndex = 1;

    /**
     * Assigned in the constructor, so it is non-null for every forwarding method below.
     */
    public BaseDialogView delegate;

    /**
     * Written only by onHiddenChanged and read by isPageShown.
     */
    public boolean hidden = false;

    /**
     * Filled by initSubscribe and emptied by unsubscribeAll.
     */
    public List<TargetHolder> subscriptions = new ArrayList<>();

    /**
     * The no-argument form turns touch-to-hide-keyboard on.
     */
    public BaseDialog() {
        this(true);
    }

    public static void setEnabledWithBackground(View view, int defaultBg) {
        view.setEnabled(true);
        view.setBackgroundResource(defaultBg);
    }

    /**
     * Calls trigger only on holders whose isEnabled is false, then clears the whole list, so
     * enabled holders are dropped without being triggered. Runs from dismiss,
     * dismissAllowingStateLoss, onCancel, onHiddenChanged(true) and initSubscribe.
     */
    private void unsubscribeAll() {
        LogUtil.d(TAG, "Dialog unscribe.");
        if (subscriptions != null) {
            for (TargetHolder holder : subscriptions) {
                if (!holder.isEnabled()) {
                    holder.trigger();
                }
            }
            subscriptions.clear();
        }
    }

    /**
     * Does nothing unless touchToHideKeyboard is set and the dialog and its window exist; any
     * exception while installing the listener is logged and swallowed.
     */
    public final void attachTouchListener() {
        try {
            if (touchToHideKeyboard && getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().getDecorView().setOnTouchListener(this);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "setTouchListener", e);
        }
    }

    /**
     * Example: the button gets btnColor and is disabled at once, then 2000 ms later the
     * main-looper handler runs setEnabledWithBackground, re-enabling it and restoring defaultBg.
     */
    public void setTemporarilyDisabled(final View btn, int defaultBg, int btnColor) {
        btn.setBackgroundResource(btnColor);
        btn.setEnabled(false);
        getHandler().postDelayed(() -> setEnabledWithBackground(btn, defaultBg), 2000L);
    }

    @Override
    public void showMessage(String msg) {
        delegate.showMessage(msg);
    }

    /**
     * Resolves the nav controller from the host activity's main_container_layout, not from this
     * dialog's own views, so requireActivity throws if the dialog is not attached.
     */
    public void navigateTo(@IdRes int pageId, Bundle bundle) {
        NavControllerKt.navigateSafely(Navigation.findNavController(requireActivity(), R.id.main_container_layout), pageId, bundle);
    }

    @Override
    public void showError(String error) {
        delegate.showError(error);
    }

    @Override
    public PrintLayoutSetter getHelper() {
        return delegate.getHelper();
    }

    @Override
    public void setTextViewText(android.widget.TextView textView, String text) {
        delegate.setTextViewText(textView, text);
    }

    @Override
    public app.cashier.api.LegacyListener getViewState() {
        return delegate.getViewState();
    }

    @Override
    public String buildMessageText(Message msg, boolean isOld) {
        return delegate.buildMessageText(msg, isOld);
    }

    /**
     * Pending transactions are run first so that a fragment committed moments earlier under the
     * same tag is found; the removal is committed synchronously and is allowed even after state
     * has been saved.
     */
    public final void removeFragmentByTag(final String fragmentTag, FragmentActivity activity) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.executePendingTransactions();
        Fragment oldFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (oldFragment != null) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            trans.remove(oldFragment);
            trans.commitNowAllowingStateLoss();
        }
    }

    /**
     * Always asks for dismiss-on-success, so this path dismisses loading on every message.
     */
    public boolean handleMessageInternal(Message message) {
        return handleMessageWithFlag(message, true);
    }

    @Override
    public void showLoginResult(boolean success, UpdateInfo ui) {
        delegate.showLoginResult(success, ui);
    }

    /**
     * Passes true as detonMe, so loading is dismissed before the delegate sees the message.
     */
    public boolean handleMessageWithFlag(Message message, boolean dismissOnSuccess) {
        return dispatchMessage(message, true, dismissOnSuccess);
    }

    @Override
    public boolean dispatchMessage(final Message message, boolean detonMe, boolean flag) {
        completeRefresh();
        if (detonMe) {
            dismissLoading();
        }
        if (!isLoaded()) {
            return true; // Intercept defunct message.
        }
        return delegate.dispatchMessage(message, detonMe, flag);
    }

    /**
     * Waits 200 ms on the shared executor before installing the touch listener; the null checks in
     * attachTouchListener make it a no-op if the dialog or window is still absent.
     */
    public final void scheduleTouchListener() {
        TaskExecutor.getInstance().postDelayed(() -> attachTouchListener(), 200L);
    }

    /**
     * Replaces any instance already shown under this class's name, so one dialog per class is on
     * screen; if showing throws and the dialog is not active, it is dismissed with state loss to
     * avoid a half-added fragment.
     */
    public void showWithView(View anchor, FragmentActivity activity) {
        try {
            createPrintPopupWithView(anchor, activity);
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final String mTag = getClass().getName();
            removeFragmentByTag(mTag, activity);
            show(fragmentManager, mTag);
        } catch (Exception e) {
            LogUtil.e(TAG, "show error.", e);
            if(!isActive2()) {
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Same flow as showWithView but the optional popup is created without an anchor.
     */
    public void showInActivity(FragmentActivity activity) {
        try {
            createPrintPopup(activity);
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final String mTag = getClass().getName();
            removeFragmentByTag(mTag, activity);
            show(fragmentManager, mTag);
        } catch (Exception e) {
            LogUtil.e(TAG, "show error.", e);
            if(!isActive2()) {
                dismissAllowingStateLoss();
            }
        }
    }

    /**
     * Example: empty errorMsg with errorCode "500" gives "请求失败 ，返回码 500"; an empty code leaves
     * only "请求失败 ". A non-empty message is shown as it is and the code is ignored.
     */
    public void showErrorDialog(String errorCode, String errorMsg, OnSweetClickListener clickTask) {
        if (!TextUtils.isEmpty(errorMsg)) {
            DialogUtils.showDialog(q(), "小秘提示", errorMsg, "确认", clickTask);
        } else {
            DialogUtils.showDialog(
                    q(),
                    "小秘提示",
                    "请求失败 " + (TextUtils.isEmpty(errorCode) ? "" : "，返回码 " + errorCode),
                    "确认", clickTask);
        }
    }

    /**
     * Opens an InputDialog on the host activity, passing the fixed value 131072 with the params'
     * content, title, hint and listener.
     */
    public void printOrder(DialogParams params) {
        new InputDialog(params, getContext(), q()).setInput(131072, params.getContent(), params.getTitle(), params.getHintContent(), params.getListener());
    }

    @Override
    public void showConfirmDialog(boolean nearBottomView, String title, String content, OnSweetClickListener clickTask) {
        delegate.showConfirmDialog(nearBottomView, title, content, clickTask);
    }

    /**
     * Creates and registers the mask popup only when shouldShowPrintPopup returns true; onDismiss
     * later closes it.
     */
    public final void createPrintPopup(Activity a)
    {
        if(shouldShowPrintPopup()) {
            popupWindow = new MaskPopup.Factory().create(a);
            popupWindow.registerSwitchReceiver();
        }
    }

    /**
     * Returns false here, so the popup is created only by subclasses that override this.
     */
    public boolean shouldShowPrintPopup() {
        return false;
    }

    @Override
    public void showTwoButtonDialog(String title, String content, OnSweetClickListener confirmTask, OnSweetClickListener cancelTask) {
        delegate.showTwoButtonDialog(title, content, confirmTask, cancelTask);
    }

    public final void createPrintPopupWithView(View anchor, Activity a)
    {
        if(shouldShowPrintPopup()) {
            popupWindow = new MaskPopup.Factory().createWithAnchor(anchor, a);
            popupWindow.registerSwitchReceiver();
        }
    }

    /**
     * A no-op when initRefreshView found no pull-to-refresh list.
     */
    public void completeRefresh() {
        if (pullRefreshView != null) {
            pullRefreshView.onRefreshComplete();
        }
    }

    public void showMessage2(String message) {
        delegate.showInfo("消息", message);
    }

    /**
     * Hook returning null; initSubscribe adds its result only when non-null.
     */
    public TargetHolder createSubscription() {
        return null;
    }

    /**
     * Hook returning null; a non-null list is added in full by initSubscribe before
     * createSubscription's holder.
     */
    public List<TargetHolder> createSubscriptions() {
        return null;
    }

    @Override
    public void animateView(View view, int drawable) {
        delegate.animateView(view, drawable);
    }

    @Override
    public void setLoading(boolean logout) {
        delegate.setLoading(logout);
    }

    @Override
    public void showInfo(String title, String message) {
        delegate.showInfo(title, message);
    }

    @Override
    public CashierCallback getModel2() {
        return delegate.getModel2();
    }

    @Override
    public void showFullDialog(String title, String hint1, String yesText, String noText, final OnSweetClickListener confirmTask, final OnSweetClickListener cancelTask) {
        delegate.showFullDialog(title, hint1, yesText, noText, confirmTask, cancelTask);
    }

    /**
     * False once onDestroyView has cleared the binding, and also false for a logged-out session
     * unless the subclass implements BaseMarker.
     */
    @Override
    public boolean isLoaded() {
        return getContext() != null && isAdded() && !isDetached() &&
                binding != null && (SessionManager.getInstance().isLogin() || this instanceof BaseMarker);
    }

    @Override
    public String formatMessage(Message message, boolean keepLoading, boolean clearList) {
        return delegate.formatMessage(message, keepLoading, clearList);
    }

    @Override
    public void dismissLoading() {
        delegate.dismissLoading();
    }

    @Override
    public void showLoading() {
        delegate.showLoading();
    }

    /**
     * Checks the host activity and fragment state directly, unlike isActive which asks the
     * delegate.
     */
    public boolean isActive2() {
        return (q()!= null && !q().isFinishing() && isAdded() && !isDetached());
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        delegate.setRefreshing(isRefreshing);
    }

    /**
     * Releases subscriptions before the dialog is removed.
     */
    @Override
    public void dismiss() {
        unsubscribeAll();
        super.dismiss();
    }

    /**
     * Subscriptions are released even when there is no fragment manager, but super is called only
     * while one is present.
     */
    @Override
    public void dismissAllowingStateLoss() {
        unsubscribeAll();
        if (getFragmentManager() != null) {
            super.dismissAllowingStateLoss();
        }
    }

    // The dialog itself is the view the H5 bridges report to.
    public FullView getMBaseDialogView() { return this; }

    @Override
    public ApiService getNavigator() {
        return delegate.getNavigator();
    }

    @Override
    public boolean handleMessage(Message message) {
        return handleMessageInternal(message);
    }

    @Override
    public void showTip(String error) {
        delegate.showTip(error);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    /**
     * Shorthand for checkPrinter with tips shown.
     */
    @Deprecated
    public boolean checkPrinter() {
        return checkPrinter(true);
    }

    @Override
    public void showDialogWithButtons(boolean nearBottomView, String title, String content, String yesText, String noText, OnSweetClickListener yesTask, OnSweetClickListener cancelTask) {
        delegate.showDialogWithButtons(nearBottomView, title, content, yesText, noText, yesTask, cancelTask);
    }

    /**
     * Cloud printing passes only when a printer is selected, toasting otherwise if showTips; other
     * connect types defer to PrintManager2 and dismiss loading when the printer is not ready.
     * Returns false at once when printing is disabled.
     */
    @Deprecated
    public boolean checkPrinter(boolean showTips) {
        if (!PrinterUtils.isPrintEnabled()) {
            return false;
        }
        if (PrinterUtils.isCloudPrinterConnectType()) {
            if (ReceiptTextUtils.getSelectedPrinter() == null) {
                if (showTips) {
                    ToastUtil.showShort("请选中一台云打印机.");
                }
                return false;
            }
            return true;
        }
        if (!PrintManager2.getInstance().checkPrinterReady(showTips)) {
            dismissLoading();
            return false;
        }
        return true;
    }

    /**
     * Fetched from ServiceRegistry on first use and cached in the public field.
     */
    public StallApi getDataSource() {
        if (dataSource == null) {
            dataSource = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(StallApi.class);
        }
        return dataSource;
    }

    @Override
    public void showAlertDialog(boolean nearBottomView, String title, String content, String yesText, String noText, OnSweetClickListener yesTask, OnSweetClickListener cancelTask) {
        delegate.showAlertDialog(nearBottomView, title, content, yesText, noText, yesTask, cancelTask);
    }

    public VB getBinding3() {
        return binding;
    }

    @Override
    public void postTask(Runnable runnable) {
        delegate.postTask(runnable);
    }

    public View getRefreshView() {
        return null;
    }

    /**
     * onCreate calls this so the field is already set for code that reads it directly.
     */
    public BatchApi getCommonPresenter() {
        if (commonPresenter == null) {
            commonPresenter = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(BatchApi.class);
        }
        return commonPresenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs after super so q() already returns the host; attachActivity gives the delegate the
     * activity it could not receive in the constructor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachActivity(q());
        this.context = context;
    }

    /**
     * Cancelling by back press or outside touch does not go through dismiss(), so subscriptions
     * are released here as well.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        unsubscribeAll();
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        CrashLogger.getInstance().info("Dialog onCreate: " + this);
        super.onCreate(savedInstanceState);
        getCommonPresenter(); // fills the field that Kotlin callers read directly

    }

    /**
     * Clearing the binding after super makes isLoaded false, which stops later messages from
     * reaching the delegate.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        CrashLogger.getInstance().info("Dialog onDestroyView: " + this);
    }

    /**
     * Closes the mask popup and any loading indicator before the base dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        PopupWindow popup = popupWindow;
        if (popup != null) {
            popup.dismiss();
        }
        dismissLoading();
        super.onDismiss(dialog);
    }

    /**
     * Hiding releases subscriptions and showing rebuilds them through initSubscribe; the new state
     * is then forwarded to each child fragment so they react too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        super.onHiddenChanged(hidden);
        LogUtil.d(TAG, this.getClass().getSimpleName() + " onHiddenChanged hidden: " + hidden);
        if (hidden) {
            unsubscribeAll();
        } else {
            initSubscribe();
        }

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            LogUtil.d(TAG, this.getClass().getSimpleName() + " onHiddenChanged dispatch " + fragments.size());
            for (Fragment child : fragments) {
                LogUtil.d(TAG, this.getClass().getSimpleName() + " onHiddenChanged dispatch " + child.getClass().getSimpleName());
                child.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On a down event, clears focus from the refresh view when it is an EditText touched outside,
     * and hides the keyboard for the touched view's window. Always returns false so the touch
     * still reaches other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int actionMasked = event.getAction();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            if (clearFocusIfOutside(getRefreshView(), event)) {
                hideInputMethod(v.getWindowToken());
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scheduleTouchListener();
    }

    /**
     * Created lazily on the main looper; each message goes to handleMessage and so into the
     * dispatch chain.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    BaseDialog.this.handleMessage(msg);
                }
            };
        }
        return handler;
    }

    public LoginApi getDataProvider() {
        if (dataProvider == null) {
            dataProvider = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(LoginApi.class);
        }
        return dataProvider;
    }

    @Override
    public void showCustomDialog(boolean nearBottomView, String title, String content, String yesText, String noText, OnSweetClickListener yesTask, OnSweetClickListener cancelTask) {
        delegate.showCustomDialog(nearBottomView, title, content, yesText, noText, yesTask, cancelTask);
    }

    /**
     * Default is pull-from-start only; initRefreshView applies whatever this returns.
     */
    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        delegate.runOnUiThread(runnable);
    }

    /**
     * Requires initRefreshView to have found the list first, since pullRefreshView is otherwise
     * null.
     */
    public RecyclerView getRefreshableView2() {
        return pullRefreshView.getRefreshableView();
    }

    @Override
    public void showToast(String msg) {
        delegate.showToast(msg);
    }

    @Override
    public void showProgress(boolean isCancelable, String msg) {
        delegate.showProgress(isCancelable, msg);
    }

    public Context getActivityContext() {
        return q();
    }

    // The host activity, under the names the dialogs call it by.
    public FragmentActivity q() { return getActivity(); }
    public FragmentActivity getHostContext() { return getActivity(); }
    public FragmentActivity hostContext() { return getActivity(); }
    public FragmentActivity getHostActivity() { return getActivity(); }
    public FragmentActivity hostActivity() { return getActivity(); }

    public CashierStatisticsApi getPresenter() {
        if (presenter == null) {
            presenter = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(CashierStatisticsApi.class);
        }
        return presenter;
    }

    /**
     * Ignores its argument and always passes q(), which is null before attachment.
     */
    @Override
    public void attachActivity(Activity activity) {
        delegate.attachActivity(q());
    }

    /**
     * Skipped when the dialog has no host activity.
     */
    public void hideSoftKeyboard(View parent) {
        if (q() == null) return;
        KeyboardUtils2.hideKeyboard(q(), parent);
    }

    /**
     * A null token is ignored; getContext must be non-null here because the system service is
     * looked up from it.
     */
    public final void hideInputMethod(IBinder token) {
        if (token != null) {
            InputMethodManager imm2 = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm2.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Needs a non-null binding. Only a list_content view that is a PullToRefreshRecyclerView is
     * bound; it gets this class's refresh mode, no pull-up friction, a vertical
     * LinearLayoutManager and this dialog as its refresh listener.
     */
    public void initRefreshView() {
        View listContent = binding.getRoot().findViewById(R.id.list_content);
        if (!(listContent instanceof PullToRefreshRecyclerView)) return;
        pullRefreshView = (PullToRefreshRecyclerView) listContent;
        pullRefreshView.setMode(getRefreshMode());
        pullRefreshView.setHasPullUpFriction(false);
        getRefreshableView2().setLayoutManager(new LinearLayoutManager(getContext()));
        pullRefreshView.setOnRefreshListener(this);
    }

    /**
     * Leftover holders are released first so re-entering never doubles subscriptions; the list
     * hook is added before the single-holder hook.
     */
    public void initSubscribe() {
        LogUtil.d(TAG, "Dialog initSubscribe.");
        if (!subscriptions.isEmpty()) {
            LogUtil.w(TAG, "Dialog initSubscribe warning, the previous subscribe list not clean.");
            unsubscribeAll();
        }
        List<TargetHolder> list = createSubscriptions();
        if (list != null) {
            subscriptions.addAll(list);
        }

        TargetHolder holder = createSubscription();
        if (holder != null) {
            subscriptions.add(holder);
        }
    }

    @Override
    public boolean isPageShown() {
        return !hidden;
    }

    /**
     * Example: an EditText at window position (100, 200) sized 300 by 50 keeps focus for a touch
     * at (250, 220); a touch at (50, 220) clears its focus and returns true. Edges count as
     * outside, and any view that is not an EditText returns false.
     */
    public final boolean clearFocusIfOutside(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left
                    + view.getWidth();
            // 触摸点在输入框内时保留焦点
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            }

            view.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * The handler is created here on the main looper. q() is null at construction because the
     * fragment is not attached yet, so the delegate gets the activity later through onAttach.
     */
    public BaseDialog(boolean touchToHideKeyboard) {
        this.touchToHideKeyboard = touchToHideKeyboard;
        LogUtil.d(TAG, "BaseDialog new instance: " + this.toString());
        delegate = PresenterFactory.createPresenterF(getHandler(), q());
    }
}
