package com.cydatra.cxm.caixm.orders;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.MainScreen;
import com.cydatra.cxm.caixm.activity.MainActivity;
import com.cydatra.cxm.caixm.supercashier.cashierstatistics.AndroidH5Handler;
import com.cydatra.cxm.caixm.supercashier.ordercenter.BuyerManageContainerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.OrderManageFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.common.OrderManageListAdapter;
import com.cydatra.cxm.caixm.supercashier.ordercenter.detail.OrderDetailFragment;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

import static com.cydatra.cxm.caixm.MainScreen.await;
import static com.cydatra.cxm.caixm.MainScreen.tap;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the order tests share: finding shown pages and views, and opening an order's detail from the order list. */
final class OrderPages {

    private OrderPages() {
    }

    /** The fragment of the type shown under the manager (looked for down the shown fragments). */
    static Fragment shown(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && !f.isHidden()) return f;
            Fragment inner = f.isHidden() ? null : shown(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The menu's buyer centre → its 订单管理 tab → the order's row tapped: the h5Handler of the detail's page. */
    static AndroidH5Handler openDetail(MainActivity main, String orderNo) throws Exception {
        BuyerManageContainerFragment centre = MainScreen.openMenu(main, "MENU_BUYER_CENTER", BuyerManageContainerFragment.class);
        centre.binding.viewPager.setCurrentItem(1, false); // the 订单管理 tab
        OrderManageFragment orders = await(() -> (OrderManageFragment) shown(centre.getChildFragmentManager(), OrderManageFragment.class));
        RecyclerView list = (RecyclerView) orders.binding.listContent.getRefreshableView();
        Thread.sleep(600); // the app drops a tap within 500 ms of the menu's
        RecyclerView.ViewHolder row = MainScreen.row(list, () -> ((OrderManageListAdapter) list.getAdapter()).getData(),
                o -> orderNo.equals(o.getOrderNo()));
        assertNotNull(orderNo + " not listed", row);
        tap(row.itemView);
        Fragment detail = await(() -> shown(main.getSupportFragmentManager(), OrderDetailFragment.class));
        assertNotNull("the order detail is not shown", detail);
        WebView web = await(() -> {
            X5WebViewLayout layout = find(detail.getView(), X5WebViewLayout.class);
            View inside = layout == null ? null : layout.getWebView().getView();
            return inside instanceof WebView && shadowOf((WebView) inside).getLastLoadedUrl() != null ? (WebView) inside : null;
        });
        return (AndroidH5Handler) shadowOf(web).getJavascriptInterface("h5Handler");
    }
}
