/*
 * Static helpers that build a SimpleAlertDialog or SimpleAlertDialogV2 through its builder and
 * show it at once on the given Activity. Button text and listeners go straight to the builder, and
 * a one-button dialog sets only the right button. Several undeprecated names forward to deprecated
 * builders, so changing a deprecated method also changes the forms that call it. showWarnDialog
 * and the seven-argument showConfirmDialog call showTwoButtonDialog, while showOkDialog and
 * showDialog call showRightButtonDialog.
 */
package app.util2;

import android.app.Activity;

import pro.cn.com.common.widget.sweetdiag.OnDialogClickListener;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog;
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialogV2;

public class DialogUtils {

    /**
     * Works like showTwoButtonDialog, and also passes the gravity value to the builder unchanged
     * as the content gravity.
     */
    @Deprecated
    public static void showGravityDialog(int gravity, Activity activity, String title, String content,
                                         String leftButtonTxt, String rightButtonTxt,
                                         OnSweetClickListener onSweetLeftClickListener,
                                         OnSweetClickListener onSweetRightClickListener) {
        new SimpleAlertDialog.Builder()
                .setContext(activity)
                .setTitle(title)
                .setContent(content)
                .setContentGravity(gravity)
                .setBtnLeftText(leftButtonTxt)
                .setBtnRightText(rightButtonTxt)
                .setLeftClickListener(onSweetLeftClickListener)
                .setRightClickListener(onSweetRightClickListener)
                .build()
                .show();
    }

    /**
     * Sets the left button's text and listener beside the right ones. No gravity, close or style
     * setting is made, so the builder's defaults apply.
     */
    @Deprecated
    public static void showTwoButtonDialog(Activity activity, String title, String content,
                                           String leftButtonTxt, String rightButtonTxt,
                                           OnSweetClickListener onSweetLeftClickListener,
                                           OnSweetClickListener onSweetRightClickListener) {
        new SimpleAlertDialog.Builder()
                .setContext(activity)
                .setTitle(title)
                .setContent(content)
                .setBtnLeftText(leftButtonTxt)
                .setBtnRightText(rightButtonTxt)
                .setLeftClickListener(onSweetLeftClickListener)
                .setRightClickListener(onSweetRightClickListener)
                .build()
                .show();
    }

    /**
     * Works like showTwoButtonDialog, and also passes enableClose to the builder as its close
     * setting.
     */
    @Deprecated
    public static void showClosableDialog(Activity activity, String title, String content,
                                          String leftButtonTxt, String rightButtonTxt,
                                          OnSweetClickListener onSweetLeftClickListener,
                                          OnSweetClickListener onSweetRightClickListener,
                                          boolean enableClose) {
        new SimpleAlertDialog.Builder()
                .setContext(activity)
                .setTitle(title)
                .setContent(content)
                .setBtnLeftText(leftButtonTxt)
                .setBtnRightText(rightButtonTxt)
                .setLeftClickListener(onSweetLeftClickListener)
                .setRightClickListener(onSweetRightClickListener)
                .setEnableClose(enableClose)
                .build()
                .show();
    }

    /** The forms the H5 bridge calls: a warning with two buttons, a notice with one. */
    public static void showWarnDialog(Activity activity, String title, String content, String leftButtonTxt,
                                      String rightButtonTxt, OnSweetClickListener left, OnSweetClickListener right) {
        // The listeners are forwarded in position: left goes to the left button and right to the
        // right button.
        showTwoButtonDialog(activity, title, content, leftButtonTxt, rightButtonTxt, left, right);
    }

    public static void showOkDialog(Activity activity, String title, String content, String buttonTxt,
                                    OnSweetClickListener listener) {
        // Forwards to the one-button dialog, where the listener becomes the right button's click
        // handler.
        showRightButtonDialog(activity, title, content, buttonTxt, listener);
    }

    /**
     * One-button form, the same dialog as showRightButtonDialog.
     */
    public static void showDialog(Activity activity, String title, String content, String buttonTxt,
                                  OnSweetClickListener listener) {
        showRightButtonDialog(activity, title, content, buttonTxt, listener);
    }

    /**
     * Sets only the right button's text and listener; no left-button settings are made.
     */
    @Deprecated
    public static void showRightButtonDialog(Activity activity, String title, String content,
                                             String rightButtonTxt,
                                             OnSweetClickListener onSweetRightClickListener) {
        new SimpleAlertDialog.Builder()
                .setContext(activity)
                .setTitle(title)
                .setContent(content)
                .setBtnRightText(rightButtonTxt)
                .setRightClickListener(onSweetRightClickListener)
                .build()
                .show();
    }

    /**
     * Two-button form of showConfirmDialog, the same dialog as showTwoButtonDialog.
     */
    public static void showConfirmDialog(Activity activity, String title, String content,
                                         String leftButtonTxt, String rightButtonTxt,
                                         OnSweetClickListener onSweetLeftClickListener,
                                         OnSweetClickListener onSweetRightClickListener) {
        showTwoButtonDialog(activity, title, content, leftButtonTxt, rightButtonTxt, onSweetLeftClickListener, onSweetRightClickListener);
    }

    public static void showConfirmDialog(Activity activity, String title, String content) {
        // Uses the V2 dialog with one button labelled 确定, with touch-outside enabled and a null
        // click listener.
        showConfirmDialogV2(activity, title, content, "确定", true, null);
    }

    /**
     * The only helper that builds SimpleAlertDialogV2, which takes an OnDialogClickListener
     * instead of an OnSweetClickListener. The cancelable flag goes to the builder's touch-outside
     * setting.
     */
    public static void showConfirmDialogV2(Activity activity, String title, String content,
                                           String rightButtonTxt, boolean cancelable,
                                           OnDialogClickListener onSweetRightClickListener) {
        new SimpleAlertDialogV2.Builder()
                .setContext(activity)
                .setTitle(title)
                .setContent(content)
                .setBtnRightText(rightButtonTxt)
                .setTouchOutside(cancelable)
                .setRightClickListener(onSweetRightClickListener)
                .build()
                .show();
    }

    /**
     * Works like showTwoButtonDialog, and also passes right-button style 1 to the builder.
     */
    @Deprecated
    public static void showStyledDialog(Activity activity, String title, String content,
                                        String leftButtonTxt, String rightButtonTxt,
                                        OnSweetClickListener onSweetLeftClickListener,
                                        OnSweetClickListener onSweetRightClickListener) {
        new SimpleAlertDialog.Builder()
                .setContext(activity)
                .setTitle(title)
                .setContent(content)
                .setBtnLeftText(leftButtonTxt)
                .setBtnRightText(rightButtonTxt)
                .setLeftClickListener(onSweetLeftClickListener)
                .setRightClickListener(onSweetRightClickListener)
                .setBtnRightStyle(1)
                .build()
                .show();
    }
}
