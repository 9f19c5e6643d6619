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

/**
 * Presenters from PresenterFactory are typed through subinterfaces of this one. A method added
 * here must therefore be implemented by every implementer of ViewContract, ViewContractAlt and
 * FullView.
 */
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
     * The final on link has no effect on an interface parameter and does not bind implementers.
     */
    void showCustomDialog(final boolean link, String title, String msg, String btnLeft, String btnRight, OnSweetClickListener btnLeftListenr, OnSweetClickListener btnRightListenr);

    void showAlertDialog(boolean canCancelable, String title, String msg, String btnText, String type, OnSweetClickListener listener, OnSweetClickListener listener2);

    void showLoginResult(boolean isSucess, UpdateInfo bean);

    void showMessage(String message);

    void showError(String message);

    void showInfo(String title, String message);


    CashierCallback getModel2();

    void setLoading(boolean demo);

    void showProgress(boolean b, String currentUI);

    PrintLayoutSetter getHelper();

    void showConfirmDialog(boolean b, String tipsInfo, String currentUI, OnSweetClickListener listener);

    void animateView(View editText, int animationShake);

    void showDialogWithButtons(boolean b, String currentUI, String currentUI1, String retryPrint, String cancelOperation, OnSweetClickListener listener, OnSweetClickListener listener1);

    void setTextViewText(TextView textView, String currentUI);

    boolean isActive();

    void attachActivity(Activity context);

    LegacyListener getViewState();

    boolean handleMessage(Message message);

    String buildMessageText(Message msg, boolean isOld);

    boolean dispatchMessage(Message message, boolean b, boolean b1);

    String formatMessage(Message msg, boolean isOld, boolean isRepair);

    void setRefreshing(boolean b);

    void postTask(Runnable runnable);

    ApiService getNavigator();

    /**
     * showToast, showLoading, dismissLoading and getActivity share ViewHost's signatures, so one
     * class can implement both interfaces with single methods.
     */
    void showToast(String message);

    void showFullDialog(String errorDialogTitle, String message, String confirmText, String cancelText,
                        OnSweetClickListener confirmListener, OnSweetClickListener cancelListener);

    void runOnUiThread(Runnable actionSet);
}
