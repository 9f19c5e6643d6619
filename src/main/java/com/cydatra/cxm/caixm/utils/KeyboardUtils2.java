/*
 * Puts the soft keyboard up or down for a view. showKeyboard focuses the view and posts the
 * request to the view's message queue. hideKeyboard falls back to the activity's focused view,
 * then its decor view, when no view is given. isSoftInputVisible estimates visibility from the
 * window's visible frame. The other show and hide methods only forward to showKeyboard or
 * hideKeyboard, so a change to either reaches every alias.
 */
package com.cydatra.cxm.caixm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view through InputMethodManager.
 */
public class KeyboardUtils2 {

    /** Focuses the view and asks for the keyboard once the view is ready. */
    public static void showKeyboard(Context context, View view) {
        // A null context or view returns quietly, before any focus is taken.
        if (context == null || view == null) return;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The request runs after the current message, once the focus change above has been
        // processed, and not in the same pass as requestFocus.
        view.post(() -> {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void showSoftKeyboard(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void show(Context context, View view) {
        showKeyboard(context, view);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View target = view;
        // Only an Activity context can supply a fallback view; with any other context and a null
        // view, nothing is hidden.
        if (target == null && context instanceof Activity) {
            target = ((Activity) context).getCurrentFocus();
            if (target == null) target = ((Activity) context).getWindow().getDecorView();
        }
        // The window token identifies the window whose keyboard is closed; any view in that window
        // works, which is why the decor view is an acceptable fallback.
        if (target != null) imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** Hides the keyboard of the activity's focused view. */
    public static void hideSoftInput(Context context) {
        hideKeyboard(context, null);
    }

    public static void hide(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** The keyboard counts as shown when it covers more than 200 px of the window. */
    public static boolean isSoftInputVisible(Activity activity) {
        if (activity == null) return false;
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // Example: a root height of 1920 with a visible frame bottom of 1200 leaves 720, which is
        // over 200, so the keyboard counts as shown; a bottom of 1850 leaves 70, so it does not.
        return decor.getRootView().getHeight() - frame.bottom > 200;
    }
}
