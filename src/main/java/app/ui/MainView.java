/*
 * Declares the callbacks a screen offers to the code that drives it: loading and progress
 * indicators, toasts and messages, several dialog variants taking OnSweetClickListener button
 * callbacks, Message handling and formatting, and access to the Activity and helper objects.
 * FullView, ViewContract and ViewContractAlt extend it, so every class implementing them must
 * provide all of these methods, including PrintTaskA and PrintTaskC as returned by
 * PresenterFactory.
 */
package app.ui;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.cashier.api.CashierCallback;
import app.cashier.api.LegacyListener;
import app.cashier.api.PrintLayoutSetter;
import printer.ApiService;

import com.cydatra.cxm.caixm.login.bean.UpdateInfo;

import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;

public interface MainView {

    void showTip(String message);

    void dismissLoading();

    void showLoading();

    Activity getActivity();

    /**
     * Dialog 弹窗提示，两个按钮各自传入点击事件
     */
    void showTwoButtonDialog(String title, String msg, OnSweetClickListener btnLeft, OnSweetClickListener btnRight);

    /**
     * final on an interface parameter does not bind implementors; an override may drop it.
     */
    void showCustomDialog(final boolean link, String title, String msg, String btnLeft, String btnRight, OnSweetClickListener btnLeftListenr, OnSweetClickListener btnRightListenr);

    void showAlertDialog(boolean canCancelable, String title, String msg, String btnText, String type, OnSweetClickListener listener, OnSweetClickListener listener2);

    void showLoginResult(boolean isSucess, UpdateInfo bean);

    void showMessage(String message);

    void showError(String message);

    void showInfo(String title, String message);


    CashierCallback getModel2();

    void setLoading(boolean logout);

    void showProgress(boolean isCancelable, String text);

    PrintLayoutSetter getHelper();

    void showConfirmDialog(boolean isCancelable, String title, String content, OnSweetClickListener listener);

    void animateView(View view, int drawable);

    void showDialogWithButtons(boolean isCancelable, String title, String content, String retryPrint, String cancelOperation, OnSweetClickListener listener, OnSweetClickListener listener1);

    void setTextViewText(TextView textView, String text);

    boolean isActive();

    void attachActivity(Activity context);

    LegacyListener getViewState();

    boolean handleMessage(Message message);

    /**
     * buildMessageText and formatMessage both turn a Message into a String; formatMessage also
     * takes the showPrompt flag that dispatchMessage uses.
     */
    String buildMessageText(Message msg, boolean shouldDismiss);

    boolean dispatchMessage(Message message, boolean shouldDismiss, boolean showPrompt);

    String formatMessage(Message msg, boolean shouldDismiss, boolean showPrompt);

    void setRefreshing(boolean show);

    void postTask(Runnable runnable);

    ApiService getNavigator();

    void showToast(String message);

    void showFullDialog(String errorDialogTitle, String message, String confirmText, String cancelText,
                        OnSweetClickListener confirmListener, OnSweetClickListener cancelListener);

    /**
     * Matches Activity.runOnUiThread(Runnable), so an Activity subclass implementing this
     * interface satisfies it with the inherited method.
     */
    void runOnUiThread(Runnable actionSet);
}
