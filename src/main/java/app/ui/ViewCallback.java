/*
 * Declares the services a popup's content asks of its hosting screen: running or posting work for
 * the UI thread, reaching the activity, turning a Message into handling or text, and showing
 * toasts, a loading state and sweet, choice or tip dialogs. Each implementation supplies the
 * behaviour.
 */
package app.ui;

import android.app.Activity;
import android.os.Message;

import app.cashier.api.PrintLayoutSetter;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;

/**
 * The view calls a popup (BasePopupWindow) offers to its content.
 */
public interface ViewCallback {
    void postRunnable(Runnable runnable);

    void runOnUiThread(Runnable runnable);

    Activity getActivity();

    boolean handleMessage(Message msg);

    /**
     * The two flags decide whether service errors are handled and whether an error message is
     * shown; the one-argument form leaves that choice to the implementation.
     */
    boolean handleMessage(Message msg, boolean handleServiceError, boolean showErrorMsg);

    String getMessageText(Message msg, boolean dismissDlg);

    boolean isAvailable();

    void setSubTitle(String subTitle);

    String parseMessage(Message message, boolean handleServiceError, boolean showErrorMsg);

    void showToast(String text);

    void showSweetDialog(boolean cancelDirectly, String title, String content, OnSweetClickListener listener);

    void showSweetChoiceDialog(boolean cancelDirectly, String title, String content, String confirmText, String cancelText, OnSweetClickListener okListener, OnSweetClickListener cancelListener);

    void showTipDialog(String title, String summary);

    void dismissLoading();

    PrintLayoutSetter getPrintLayoutSetter();

    void showLoading();
}
