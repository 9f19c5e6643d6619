/*
 * A base class for popup windows that routes messages, dialogs, toasts and loading indicators
 * through a delegate built from this popup's main-thread Handler. The Handler's messages pass from
 * handleMessage to dispatchMessage, then handleMessageWithFlag, then the three-argument
 * handleMessage, and reach the delegate only while the popup is showing. initContentView builds
 * the content view once, and on every call it rewires pull-to-refresh on R.id.list_content and
 * rebuilds the subscription list. Each show call briefly turns off focus, and touch handling hides
 * the keyboard. Dismissing unregisters the menu-switch receiver and clears the subscriptions.
 */
package com.cydatra.cxm.caixm.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import app.action.TargetHolder;

import java.util.ArrayList;
import java.util.List;

import app.cashier.api.PrintLayoutSetter;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;

import app.ui.PresenterFactory;
import app.ui.ViewCallback;
import app.ui.ViewContractTwo;

import com.cydatra.cxm.caixm.utils.PrinterUtils;

import app.util2.TaskExecutor;

public abstract class BasePopupWindow extends PopupWindow implements PullToRefreshBase.OnRefreshListener2, ViewCallback,
        PopupWindow.OnDismissListener, View.OnTouchListener {
    public static final String TAG = "g";
    public Handler mainHandler;
    public ViewContractTwo delegate;
    public Activity activity;
    public View rootView;
    public PullToRefreshRecyclerView refreshView;
    /**
     * A page counter that starts at 1 and is never changed within this class.
     */
    public int pageNum = 1;
    public Context context;

    /**
     * Filled by initSubscribe from getSubscribeList and createSubscribe, and emptied by
     * unsubscribeAll.
     */
    public List<TargetHolder> subscriptions = new ArrayList<>();

    public BasePopupWindow(Activity activity) {
        this.activity = activity;
        this.context = activity;
        // getHandler creates mainHandler here if it is null, so the delegate is tied to a Handler
        // that sends its messages back into this popup.
        this.delegate = PresenterFactory.createPresenterH(getHandler(), getActivity());
        setOnDismissListener(this);
        setTouchInterceptor(this);
    }

    /**
     * Does nothing while logged out. Otherwise it first makes sure the content view and
     * subscriptions exist.
     */
    public void registerSwitchReceiver() {
        if (!SessionManager.getInstance().isLogin()) {
            return;
        }
        initContentView();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_main_menu_switch_broadcast");
        // Unregistering before registering keeps repeated calls from adding the same receiver
        // twice, which would dismiss the popup once per registration.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).unregisterReceiver(dismissReceiver);
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).registerReceiver(dismissReceiver, filter);
    }

    public BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_main_menu_switch_broadcast")) {
                BasePopupWindow.this.dismiss();
            }
        }
    };

    /**
     * Calls trigger on each holder whose isEnabled returns false, then empties the list whatever
     * each holder reported.
     */
    private void unsubscribeAll() {
        LogUtil.d(TAG, "Dialog unscribe.");
        if (subscriptions == null) {
            return;
        }
        for (TargetHolder holder : subscriptions) {
            if (!holder.isEnabled()) {
                holder.trigger();
            }
        }
        subscriptions.clear();
    }

    /**
     * Returns null here, so initSubscribe adds no single holder unless this is overridden.
     */
    public TargetHolder createSubscribe() {
        return null;
    }

    /**
     * Returns null here, so initSubscribe adds no list unless this is overridden.
     */
    public List<TargetHolder> getSubscribeList() {
        return null;
    }

    private void initPullToRefresh() {
        View view = findViewById(R.id.list_content);
        // Popups without a PullToRefreshRecyclerView under that id keep refreshView null, so
        // completeRefresh then does nothing.
        if (!(view instanceof PullToRefreshRecyclerView)) {
            return;
        }
        refreshView = (PullToRefreshRecyclerView) view;
        refreshView.setHasPullUpFriction(false);
        RecyclerView recyclerView = refreshView.getRefreshableView();
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // When createLayoutManager returns null, which is its default, a vertical
        // LinearLayoutManager on the stored context is used.
        recyclerView.setLayoutManager(layoutManager == null ? new LinearLayoutManager(getContext()) : layoutManager);
        refreshView.setOnRefreshListener(this);
    }


    /**
     * Searches only rootView, so it returns null until initContentView has built the content. The
     * cast is unchecked, so a wrong type parameter fails at the caller.
     */
    public <T extends View> T findViewById(int viewId) {
        View view = rootView;
        return view == null ? null : (T) view.findViewById(viewId);
    }

    private Context getContext() {
        return this.context;
    }

    public View getContentEditText() {
        View view = getContentView();
        if (view instanceof ViewGroup) {
            return findEditText((ViewGroup) view);
        }
        return null;
    }

    /**
     * A depth-first, pre-order search. Children are checked in index order and each ViewGroup is
     * searched fully before its later siblings, so the first EditText in that order is returned. A
     * null or empty group yields null.
     */
    public final EditText findEditText(ViewGroup view) {
        if (view == null) {
            return null;
        }
        int childCount = view.getChildCount();
        if (childCount == 0) {
            return null;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = view.getChildAt(i);
            if (childAt instanceof EditText) {
                return (EditText) childAt;
            }
            if (childAt instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) childAt);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns false for null or for any view that is not an EditText. The comparisons are strict,
     * so with an EditText at window position (100,200) and size 300x50, only 100<x<400 and
     * 200<y<250 count as inside, and x=100 counts as outside.
     */
    private boolean isTouchOutside(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * HIDE_NOT_ALWAYS asks the input method to hide unless the user opened it explicitly. A null
     * token skips the call.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Runs after super shows the window, so focus is turned off on a window that is already on
        // screen. The other show overrides below follow the same order.
        temporarilyDisableFocus();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        temporarilyDisableFocus();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        temporarilyDisableFocus();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        temporarilyDisableFocus();
    }

    @Override
    public void postRunnable(Runnable runnable) {
        delegate.postTask(runnable);
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        delegate.runOnUiThread(runnable);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * Always passes handleServiceError as true, so the loading indicator is dismissed for every
     * message sent this way.
     */
    public boolean handleMessageWithFlag(Message msg, boolean showErrorMsg) {
        return handleMessage(msg, true, showErrorMsg);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return dispatchMessage(msg);
    }

    public boolean dispatchMessage(Message msg) {
        return handleMessageWithFlag(msg, true);
    }

    private void initSubscribe() {
        LogUtil.d(TAG, "PopuWin initSubscribe.");
        if (!subscriptions.isEmpty()) {
            LogUtil.w(TAG, "PopuWin initSubscribe warning, the previous subscribe list not clean.");
            unsubscribeAll();
        }
        List<TargetHolder> list = getSubscribeList();
        if (list != null) {
            subscriptions.addAll(list);
        }
        TargetHolder holder = createSubscribe();
        if (holder != null) {
            subscriptions.add(holder);
        }
    }

    @Override
    public boolean handleMessage(Message msg, boolean handleServiceError, boolean showErrorMsg) {
        // The refresh is finished, and loading is dismissed when handleServiceError is true,
        // before the showing check. A popup closed mid-request therefore still stops its spinners,
        // and the message is reported as handled without reaching the delegate.
        completeRefresh();
        if (handleServiceError)
            dismissLoading();
        if (!isShowing()) {
            return true;
        }
        return delegate.dispatchMessage(msg, handleServiceError, showErrorMsg);
    }

    @Override
    public String getMessageText(Message msg, boolean dismissDlg) {
        return delegate.buildMessageText(msg, dismissDlg);
    }

    @Override
    public boolean isAvailable() {
        return delegate.isActive();
    }

    @Override
    public void setSubTitle(final String newSubTitle) {
        delegate.showMessage(newSubTitle);
    }

    @Override
    public String parseMessage(Message message, boolean handleServiceError, boolean showErrorMsg) {
        return delegate.formatMessage(message, handleServiceError, showErrorMsg);
    }

    /**
     * Created lazily on the main looper. The constructor calls it first, so every message it
     * receives runs through this popup's handleMessage on the UI thread.
     */
    public Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    BasePopupWindow.this.handleMessage(msg);
                }
            };
        }
        return mainHandler;
    }

    @Override
    public void showToast(final String text) {
        delegate.showToast(text);
    }

    @Override
    public void showSweetDialog(boolean cancelDirectly, String title, String content, OnSweetClickListener onSweetClickListener) {
        delegate.showConfirmDialog(cancelDirectly, title, content, onSweetClickListener);
    }

    @Override
    public void showSweetChoiceDialog(boolean cancelDirectly, String title, String content, String confirmText, String cancelText, OnSweetClickListener okListener, OnSweetClickListener cancelListener) {
        delegate.showDialogWithButtons(cancelDirectly, title, content, confirmText, cancelText, okListener, cancelListener);
    }

    @Override
    public void showTipDialog(String title, String summary) {
        delegate.showInfo(title, summary);
    }

    public void showMessageTip(String message) {
        delegate.showInfo("\u6d88\u606f", message);
    }

    @Override
    public void dismissLoading() {
        delegate.dismissLoading();
    }

    @Override
    public PrintLayoutSetter getPrintLayoutSetter() {
        return delegate.getHelper();
    }

    @Override
    public void showLoading() {
        delegate.showLoading();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 下拉刷新
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // 上拉加载更多
    }

    public void completeRefresh() {
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    /**
     * Called at most once per instance by initContentView, with an inflater taken from the
     * Activity context.
     */
    public abstract View createContentView(LayoutInflater inflater);

    /**
     * Runs pull-to-refresh setup and initSubscribe again on every call, even when rootView already
     * exists. initSubscribe clears any subscriptions left from an earlier call before adding new
     * ones.
     */
    public void initContentView() {
        if (rootView == null) {
            rootView = createContentView(LayoutInflater.from(context));
            setContentView(rootView);
        }
        initPullToRefresh();
        initSubscribe();
    }

    /**
     * Returns true by default. onTouch calls hideInput only while this returns true.
     */
    public boolean isDismissible() {
        return true;
    }

    /**
     * 隐藏导航栏时先取消焦点，原本可获取焦点的，1秒后恢复
     */
    public void temporarilyDisableFocus() {
        // Records the focusable state before changing it, so focus is restored after 1000 ms only
        // for popups that were focusable. Nothing changes unless the session setting enables
        // hiding the navigator.
        boolean focus = isFocusable();
        if (SessionManager.getInstance().isEnableHideNavigator()) {
            setFocusable(false);
            hideInput();
            if (focus) {
                TaskExecutor.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setFocusable(true);
                    }
                }, 1000L);
            }
        }
    }

    /**
     * Passes rootView to PrinterUtils.hideNavigationBar. The soft keyboard itself is hidden
     * separately by hideKeyboard.
     */
    public void hideInput() {
        PrinterUtils.hideNavigationBar(rootView);
    }

    /**
     * True only while the owning Activity exists and is not finishing, and the popup is showing.
     */
    public boolean isActive() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        }
        if (!isShowing()) {
            return false;
        }
        return true;
    }

    @Override
    public void onDismiss() {
        // Unregisters the receiver with LocalBroadcastManager, which ignores a receiver that was
        // never registered, so popups that never called registerSwitchReceiver can still dismiss.
        LocalBroadcastManager.getInstance(BaseApplication.getInstance()).unregisterReceiver(dismissReceiver);
        clearSubscriptions();
        hideInput();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on ACTION_DOWN. Returning false lets PopupWindow go on handling the touch,
        // including its own outside-touch dismissal.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Finds the first EditText in the content view. A touch outside its bounds hides the
            // keyboard using the touched view's window token.
            if (isTouchOutside(getContentEditText(), event)) { //点击PopupWindow编辑框外部
                hideKeyboard(v.getWindowToken());
                if (isDismissible())
                    hideInput();
            }
            if (!(v instanceof EditText)) { //点击的不是编辑框
                if (isDismissible())
                    hideInput();
            }
        }
        return false;
    }

    public void clearSubscriptions() {
        unsubscribeAll();
    }
}
