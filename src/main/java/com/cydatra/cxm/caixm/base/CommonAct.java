/*
 * Base FragmentActivity for the app's screens. onCreate requests landscape unless
 * PrinterUtils.isLandscape() is true, drops the title bar, and goes fullscreen. It then builds a
 * ViewContract through PresenterFactory with a main-looper handler and gathers the subclass's
 * TargetHolder items. Most view-contract calls go to that presenter, while handler messages run
 * through handleMessage, handleMessageDefault and handleMessageWithFlag to dispatchMessage, which
 * ends pull-to-refresh and may first hide the loading indicator. A touch outside a focused
 * EditText clears its focus and hides the keyboard and navigation bar. onDestroy triggers pending
 * subscriptions, empties the handler queue and drops the presenter.
 */
package com.cydatra.cxm.caixm.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import app.action.TargetHolder;
import app.cashier.api.CashierCallback;
import app.cashier.api.LegacyListener;
import app.cashier.api.PrintLayoutSetter;
import app.ui.CheckableView;
import app.ui.PresenterFactory;
import app.ui.ViewContract;
import app.ui.ViewContractAlt;
import app.util2.DialogUtils;

import printer.ApiService;

import java.util.ArrayList;
import java.util.List;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.widget.customeEditText.ICursorController;
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;

public class CommonAct extends FragmentActivity implements ViewContractAlt, PullToRefreshBase.OnRefreshListener2, CheckableView {

	public static final String TAG = "CommonAct";

	/**
	 * Filled by initSubscribe from the getSubscriptions and createSubscription hooks, and emptied
	 * by unsubscribe.
	 */
	public List<TargetHolder> subscriptions = new ArrayList<>();

	/**
	 * Usable only between onCreate and onDestroy; a forwarding method called outside that window
	 * throws NullPointerException unless it checks for null.
	 */
	public ViewContract presenter;

	public Handler handler;

	/**
	 * Assigned only by initRecyclerView when the layout holds a pull-to-refresh list; until then,
	 * stopRefresh does nothing.
	 */
	public PullToRefreshRecyclerView refreshView;

	/**
	 * Runs at the end of onCreate. A non-empty list here means an earlier set was never released,
	 * so those items are triggered and cleared before new ones are added. Items from the list hook
	 * go in first, then the single item, and a null from either hook adds nothing.
	 */
	private void initSubscribe() {
		LogUtil.d(TAG, "Activity initSubscribe.");
		if (!subscriptions.isEmpty()) {
			LogUtil.w(TAG, "Activity initSubscribe warning, the previous subscribe list not clean.");
			unsubscribe();
		}
		List<TargetHolder> subs = getSubscriptions();
		if (subs != null) {
			subscriptions.addAll(subs);
		}
		TargetHolder sub = createSubscription();
		if (sub != null) {
			subscriptions.add(sub);
		}
	}

	/**
	 * Only plain EditText views count; ones that also implement ICursorController keep focus. The
	 * bounds test is strict, so a touch exactly on an edge counts as outside. For example, an
	 * EditText at window position (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250,
	 * so a touch at (50, 220) clears its focus and returns true.
	 */
	private boolean clearFocusIfOutside(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText) && !(v instanceof ICursorController)) {
			int[] locations = new int[]{0, 0};
			v.getLocationInWindow(locations);
			int left = locations[0];
			int top = locations[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (!(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
				v.clearFocus();
				return true;
			}
		}
		return false;
	}

	/**
	 * A null token, as from a view that is not attached to a window, skips the call.
	 */
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 根据指定的 View 隐藏软键盘
	 */
	public void hiddenInputMethodByView(View view) {
		if (getActivity() == null) {
			return;
		}
		InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	@Override
	public boolean isPageShown() {
		return isLoaded();
	}

	@Override
	public void attachActivity(Activity activity) {

	}

	/**
	 * Each held item whose isEnabled() reports false is triggered once; items that report true are
	 * dropped without a call. The list is then emptied so initSubscribe can start fresh.
	 */
	public void unsubscribe() {
		LogUtil.d(TAG, "Dialog unscribe.");
		if (subscriptions != null) {
			for (TargetHolder item : subscriptions) {
				if (!item.isEnabled()) {
					item.trigger();
				}
			}
			subscriptions.clear();
		}
	}

	public void stopRefresh() {
		if (refreshView != null) {
			refreshView.onRefreshComplete();
		}
	}

	/**
	 * False once the activity is finishing or destroyed; isPageShown returns this same value.
	 */
	@Override
	public boolean isLoaded() {
		return !isFinishing() && !isDestroyed();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@SuppressWarnings("RestrictedApi")
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// When PrinterUtils.isLandscape() is true, no orientation is requested here and the
		// existing setting stands.
		if (!PrinterUtils.isLandscape()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// requestWindowFeature throws once content has been added to the window, so a failure is
		// only logged and creation carries on.
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception e) {
			LogUtil.e(TAG, "requestWindowFeature fail", e);
		}
		super.onCreate(savedInstanceState);
		// 创建 Presenter 并绑定 Activity
		presenter = PresenterFactory.createPresenterE(getHandler(), getActivity());
		// The presenter exists only after super.onCreate returns, so a subclass that reads it
		// before calling super.onCreate sees null.
		presenter.attachActivity(getActivity());
		// 全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// When SessionManager's isEnableHideNavigator() is true, the decor view stops padding
		// itself for system bars, so content can extend under them.
		if (SessionManager.getInstance().isEnableHideNavigator()) {
			getWindow().getDecorView().setFitsSystemWindows(false);
		}
		// Runs last, so the subscription hooks can rely on the presenter and window set up above.
		initSubscribe();
	}

	@Override
	public void onDestroy() {
		// presenter is null from here on; dismissLoading and dispatchMessage are the only forwarding
		// methods that check for that.
		unsubscribe();
		// Passing null removes every pending message and callback, so none reaches handleMessage
		// after the activity is gone.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (presenter != null) {
			presenter = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean handleMessage(Message msg) {
		return handleMessageDefault(msg);
	}

	public boolean handleMessageDefault(Message msg) {
		return handleMessageWithFlag(msg, true);
	}

	/**
	 * On the default path format is true, so every handler message hides the loading indicator;
	 * manual becomes dispatchMessage's auto argument.
	 */
	public boolean handleMessageWithFlag(Message msg, boolean manual) {
		return dispatchMessage(msg, true, manual);
	}

	public Handler getHandler() {
		if (handler == null) {
			// The handler uses the main looper, so handleMessage and the dialog calls it leads to
			// run on the UI thread, whatever thread sent the message.
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					CommonAct.this.handleMessage(msg);
				}
			};
		}
		return handler;
	}

	@Override
	public String formatMessage(Message msg, boolean formated, boolean logged) {
		return presenter.formatMessage(msg, formated, logged);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the finger-down that starts a gesture is checked; moves and lifts pass straight
		// through.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// v is the view that had focus before the touch, so its window token can still hide
			// the keyboard after its focus is cleared.
			if (clearFocusIfOutside(v, ev)) {
				hideKeyboard(v.getWindowToken());
				hideNavigationBar();
			}
			// A null v also passes this test, so with nothing focused every tap hides the
			// navigation bar; for a focused EditText, only the outside-tap branch above hides it.
			if (!(v instanceof EditText)) {
				hideNavigationBar();
			}
		}
		// The event is always passed on, so this focus handling never swallows a tap.
		return super.dispatchTouchEvent(ev);
	}

	public void hideNavigationBar() {
		PrinterUtils.hideNavigationBar(getWindow().getDecorView());
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
	}

	/**
	 * Only logs; super is not called, so this class writes nothing into outState.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onSaveInstanceState(Bundle outState) {
		LogUtil.d(TAG, "onSaveInstanceState state: " + outState);

	}

	@Override
	public void setLoading(boolean logout) {
		presenter.setLoading(logout);
	}

	@Override
	public void dismissLoading() {
		if (presenter != null) {
			presenter.dismissLoading();
		}
	}

	@Override
	public void showLoading() {
		presenter.showLoading();
	}

	@Override
	public void showToast(String msg) {
		presenter.showToast(msg);
	}

	/**
	 * The dialog heading and button text are fixed literals, and the title argument is used only
	 * when message is empty, as a return code. With an empty message and title "500", the body is
	 * the failure prefix, the return-code label and 500. When message and title are both empty,
	 * only the failure prefix is shown.
	 */
	public void showDialog(String title, String message, OnSweetClickListener confirmListener) {
		if (!TextUtils.isEmpty(message)) {
			DialogUtils.showDialog(getActivity(), "小秘提示", message, "确认", confirmListener);
		} else {
			title = "请求失败 " + (TextUtils.isEmpty(title) ? "" : "，返回码 " + title);
			DialogUtils.showDialog(getActivity(), "小秘提示", title, "确认", confirmListener);
		}
	}

	@Override
	public void showAlertDialog(boolean isCancelable, String title, String message, String l1, String l2, OnSweetClickListener leftAction, OnSweetClickListener rightAction) {
		presenter.showAlertDialog(isCancelable, title, message, l1, l2, leftAction, rightAction);
	}

	@Override
	public void showDialogWithButtons(
			boolean isCancelable,
			String title,
			String message,
			String confirmText,
			String cancelText,
			OnSweetClickListener confirmListener,
			OnSweetClickListener cancelListener) {
		presenter.showDialogWithButtons(isCancelable, title, message, confirmText, cancelText, confirmListener, cancelListener);
	}

	@Override
	public void showCustomDialog(boolean isCancelable, String title, String message, String l1, String l2, OnSweetClickListener leftAction, OnSweetClickListener rightAction) {
		presenter.showCustomDialog(isCancelable, title, message, l1, l2, leftAction, rightAction);
	}

	@Override
	public void showProgress(boolean isCancelable, String msg) {
		presenter.showProgress(isCancelable, msg);
	}

	@Override
	public void showLoginResult(boolean success, UpdateInfo userinfo) {
		presenter.showLoginResult(success, userinfo);
	}

	@Override
	public boolean isActive() {
		return presenter.isActive();
	}

	@Override
	public ApiService getNavigator() {
		return presenter.getNavigator();
	}

	@Override
	public void setRefreshing(boolean v) {
		presenter.setRefreshing(v);
	}

	@Override
	public void postTask(Runnable action) {
		presenter.postTask(action);
	}

	@Override
	public PrintLayoutSetter getHelper() {
		return presenter.getHelper();
	}

	@Override
	public CashierCallback getModel2() {
		return presenter.getModel2();
	}

	@Override
	public void showError(String message) {
		presenter.showError(message);
	}

	@Override
	public void showInfo(String title, String message) {
		presenter.showInfo(title, message);
	}

	@Override
	public void showConfirmDialog(boolean isCancelable, String title, String message, OnSweetClickListener listener) {
		presenter.showConfirmDialog(isCancelable, title, message, listener);
	}

	@Override
	public String buildMessageText(Message msg, boolean isOld) {
		return presenter.buildMessageText(msg, isOld);
	}

	@Override
	public void setTextViewText(TextView view, String text) {
		presenter.setTextViewText(view, text);
	}

	@Override
	public void showMessage(String title) {
		presenter.showMessage(title);
	}

	@Override
	public void showTwoButtonDialog(String title, String content, OnSweetClickListener left, OnSweetClickListener right) {
		presenter.showTwoButtonDialog(title, content, left, right);
	}

	@Override
	public LegacyListener getViewState() {
		return presenter.getViewState();
	}

	@Override
	public void animateView(View v, int drawable) {
		presenter.animateView(v, drawable);
	}

	@Override
	public void showFullDialog(String title, String content, String leftLabel, String rightLabel, OnSweetClickListener leftAction, OnSweetClickListener rightAction) {
		presenter.showFullDialog(title, content, leftLabel, rightLabel, leftAction, rightAction);
	}

	@Override
	public boolean dispatchMessage(Message msg, boolean format, boolean auto) {
		// 局部刷新回调
		stopRefresh();
		// 通过 format 控制是否关闭加载框
		if (format) {
			dismissLoading();
		}
		// After onDestroy the message counts as handled and goes no further.
		if (presenter == null) {
			return true;
		}
		return presenter.dispatchMessage(msg, format, auto);
	}

	@Override
	public void showTip(String tip) {
		presenter.showTip(tip);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 重写
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// By default this ends the pull indicator at once and loads nothing.
		stopRefresh();
	}

	/**
	 * 绑定布局中的下拉刷新列表
	 */
	public void initRecyclerView() {
		// A missing id or a view of another type leaves refreshView null and the list
		// unconfigured.
		View view = findViewById(R.id.list_content);
		if (!(view instanceof PullToRefreshRecyclerView)) {
			return;
		}
		refreshView = (PullToRefreshRecyclerView) view;
		refreshView.setHasPullUpFriction(false);
		RecyclerView.LayoutManager lm = getLayoutManager();
		// Falls back to a vertical LinearLayoutManager when getLayoutManager returns null, as the
		// default does.
		refreshView.getRefreshableView().setLayoutManager(lm != null ? lm : new LinearLayoutManager(this));
		// Registers this activity, so pulls reach onPullDownToRefresh and onPullUpToRefresh.
		refreshView.setOnRefreshListener(this);
	}

	/**
	 * 子类可提供自定义 LayoutManager
	 */
	public RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}

	/**
	 * 通常任务创建 TargetHolder 对象
	 */
	public TargetHolder createSubscription() {
		// Called once for each initSubscribe; a null return, as here, adds nothing.
		return null;
	}

	/**
	 * 通常任务创建 TargetHolder 对象
	 */
	public List<TargetHolder> getSubscriptions() {
		return null;
	}

}
