/*
 * Abstract base for presenters that lets a subclass be used wherever a MainView is expected, by
 * forwarding nearly every MainView call to an inner object built by PresenterFactory. Each
 * constructor builds that object with this instance's main-looper handler and its activity.
 * Messages sent to that handler come back into handleMessage and pass through handleMessageDefault
 * and handleMessageWithFlag to dispatchMessage, which ends any pull-to-refresh and hides the
 * loading indicator before handing the message on. rootView, which findView needs, is set only by
 * the ViewProvider constructor. refreshView is a public field that stopRefresh reads, but nothing
 * here assigns it.
 */
package com.cydatra.cxm.caixm.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.action.TargetHolder;

import java.util.ArrayList;
import java.util.List;

import app.cashier.api.CashierCallback;
import app.cashier.api.LegacyListener;
import app.cashier.api.PrintLayoutSetter;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;
import printer.ApiService;


import app.ui.PresenterFactory;
import app.ui.ViewProvider;
import app.ui.MainView;

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;

public abstract class BasePresenter implements PullToRefreshBase.OnRefreshListener2, MainView {

	/**
	 * Created lazily by getHandler, which each constructor calls; the Handler callback ignores the
	 * boolean that handleMessage returns.
	 */
	public Handler handler;

	/**
	 * The Activity-only constructor leaves this null, and then findView returns null for every id.
	 */
	public View rootView;

	public int page = 1;

	/**
	 * Receives every forwarding call; it is set once in the constructor and never cleared in this
	 * class, so forwarding works for the object's whole life.
	 */
	public MainView presenter;

	/**
	 * Stays null until a subclass assigns it; while it is null, stopRefresh, and so
	 * dispatchMessage, skips the refresh-complete step.
	 */
	public PullToRefreshRecyclerView refreshView;

	public List<TargetHolder> subscriptions = new ArrayList<>();

	public Activity activity;

	public Context context;

	public BasePresenter(ViewProvider provider, Activity activity) {
		this.rootView = provider.getView();
		this.activity = activity;
		this.context = activity;
		// activity must already be assigned, because getActivity reads that field; the handler
		// passed to the factory is created by this call.
		presenter = PresenterFactory.createPresenterE(getHandler(), getActivity());
	}

	public BasePresenter(Activity activity) {
		this.activity = activity;
		this.context = activity;
		presenter = PresenterFactory.createPresenterE(getHandler(), getActivity());
	}

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public void dismissLoading() {
		presenter.dismissLoading();
	}

	@Override
	public void showLoading() {
		presenter.showLoading();
	}

	@Override
	public void showToast(String msg) {
		presenter.showToast(msg);
	}

	@Override
	public void showAlertDialog(boolean isCancelable, String title, String message, String l1, String l2, OnSweetClickListener leftAction, OnSweetClickListener rightAction) {
		presenter.showAlertDialog(isCancelable, title, message, l1, l2, leftAction, rightAction);
	}

	@Override
	public void showTip(String tip) {
		presenter.showTip(tip);
	}


	@Override
	public String formatMessage(Message msg, boolean formated, boolean logged) {
		return presenter.formatMessage(msg, formated, logged);
	}


	@Override
	public boolean isActive() {
		return presenter.isActive();
	}


	@Override
	public void showConfirmDialog(boolean isCancelable, String title, String contexts, OnSweetClickListener leftAction) {
		presenter.showConfirmDialog(isCancelable, title, contexts, leftAction);
	}

	@Override
	public PrintLayoutSetter getHelper() {
		return presenter.getHelper();
	}

	@Override
	public boolean dispatchMessage(Message msg, boolean format, boolean auto) {
		// Both steps run whatever format is, unlike CommonAct.dispatchMessage, which dismisses
		// only when format is true.
		stopRefresh();
		dismissLoading();
		return presenter.dispatchMessage(msg, format, auto);
	}

	@Override
	public String buildMessageText(Message msg, boolean logged) {
		return presenter.buildMessageText(msg, logged);
	}

	public Handler getHandler() {
		if (handler == null) {
			// The handler is bound to the main looper, so handleMessage runs on the UI thread even
			// when a message is sent from a background thread.
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					BasePresenter.this.handleMessage(msg);
				}
			};
		}
		return handler;
	}

	/**
	 * The cast to T is unchecked: asking for the wrong view type compiles, but throws
	 * ClassCastException where the result is assigned.
	 */
	public <T extends View> T findView(int id) {
		if (rootView != null) {
			return rootView.findViewById(id);
		}
		return null;
	}

	public void stopRefresh() {
		if (refreshView != null) {
			refreshView.onRefreshComplete();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

	}

	/**
	 * Always asks for formatted text; for example, getMessageText(msg, false) is
	 * formatMessage(msg, true, false).
	 */
	public String getMessageText(Message msg, boolean logged) {
		return formatMessage(msg, true, logged);
	}

	/**
	 * Fixes manual to true, so on the default path dispatchMessage receives format true and auto
	 * true.
	 */
	public boolean handleMessageDefault(Message msg) {
		return handleMessageWithFlag(msg, true);
	}

	public boolean handleMessageWithFlag(Message msg, boolean manual) {
		return dispatchMessage(msg, true, manual);
	}

	/**
	 * Entry point for messages from getHandler; by default it ends in dispatchMessage(msg, true,
	 * true).
	 */
	@Override
	public boolean handleMessage(Message msg) {
		return handleMessageDefault(msg);
	}

	// The rest of MainView goes to the MainPresenter as the methods above do.
	@Override public void showTwoButtonDialog(String title, String msg, OnSweetClickListener btnLeft, OnSweetClickListener btnRight) { presenter.showTwoButtonDialog(title, msg, btnLeft, btnRight); }
	@Override public void showCustomDialog(boolean link, String title, String msg, String btnLeft, String btnRight, OnSweetClickListener l1, OnSweetClickListener l2) { presenter.showCustomDialog(link, title, msg, btnLeft, btnRight, l1, l2); }
	@Override public void showLoginResult(boolean isSucess, UpdateInfo bean) { presenter.showLoginResult(isSucess, bean); }
	@Override public void showMessage(String message) { presenter.showMessage(message); }
	@Override public void showError(String message) { presenter.showError(message); }
	@Override public void showInfo(String title, String message) { presenter.showInfo(title, message); }
	@Override public CashierCallback getModel2() { return presenter.getModel2(); }
	@Override public void setLoading(boolean logout) { presenter.setLoading(logout); }
	@Override public void showProgress(boolean isCancelable, String text) { presenter.showProgress(isCancelable, text); }
	@Override public void animateView(View view, int drawable) { presenter.animateView(view, drawable); }
	@Override public void showDialogWithButtons(boolean b, String title, String msg, String l1, String l2, OnSweetClickListener listener, OnSweetClickListener listener1) { presenter.showDialogWithButtons(b, title, msg, l1, l2, listener, listener1); }
	@Override public void setTextViewText(TextView textView, String text) { presenter.setTextViewText(textView, text); }
	@Override public void attachActivity(Activity context) { presenter.attachActivity(context); }
	@Override public LegacyListener getViewState() { return presenter.getViewState(); }
	@Override public void setRefreshing(boolean b) { presenter.setRefreshing(b); }
	@Override public void postTask(Runnable runnable) { presenter.postTask(runnable); }
	@Override public ApiService getNavigator() { return presenter.getNavigator(); }
	@Override public void showFullDialog(String title, String message, String confirmText, String cancelText, OnSweetClickListener confirmListener, OnSweetClickListener cancelListener) { presenter.showFullDialog(title, message, confirmText, cancelText, confirmListener, cancelListener); }
	@Override public void runOnUiThread(Runnable actionSet) { presenter.runOnUiThread(actionSet); }

}
