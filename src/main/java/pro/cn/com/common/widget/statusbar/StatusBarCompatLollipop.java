/*
 * Colours the status bar on Lollipop and later by clearing the translucent-status flag and letting
 * the window draw the bar's background. setStatusBarColor paints one flat colour, and
 * translucentStatusBar lets content lay out under the bar. The collapsing-toolbar variant builds
 * on translucentStatusBar and hands the colour to the collapsing layout's scrim.
 */
package pro.cn.com.common.widget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Status bar colouring for Lollipop and later, through the window's status bar colour.
 */
class StatusBarCompatLollipop {

    static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
        Window window = activity.getWindow();
        // The window only honours setStatusBarColor while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
        // and FLAG_TRANSLUCENT_STATUS is cleared, so both flags change first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // a half-transparent bar unless the background is hidden
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x40, 0, 0, 0));
        // LAYOUT_FULLSCREEN lets content draw under the bar, and LAYOUT_STABLE keeps the insets
        // steady when the system bars show or hide.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    static void setStatusBarColorForCollapsingToolbar(Activity activity, AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, @ColorInt int statusColor) {
        // The bar is made fully transparent so the collapsing layout's scrim colour shows there
        // instead. The app bar and the collapsing layout take the status-bar inset, and the
        // toolbar does not.
        translucentStatusBar(activity, true);
        collapsingToolbarLayout.setFitsSystemWindows(true);
        appBarLayout.setFitsSystemWindows(true);
        toolbar.setFitsSystemWindows(false);
        collapsingToolbarLayout.setStatusBarScrimColor(statusColor);
    }
}
