/*
 * Drives the order screen's action bar: a left notice title, a right message line with the latest
 * printed order, and a right button showing hang-order count or dock-order state. The title, hang
 * count and dock flag are static, so each new controller's init restores what an earlier one set.
 * init also wires the click listeners, subscribes to ProductItem events and publishes itself as a
 * soft-referenced instance. Clicks on the right message and the right button leave the controller
 * only as local broadcasts. The title, hang-count and dock-flag setters do nothing when the
 * constructor found no action bar.
 */
package app.textinput;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.EventBusHelper;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

import app.action.TargetHolder;
import app.action.TypedHolder;

import app.order.ProductItem;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pro.cn.com.common.log.LogUtil;

public class OrderActionBarController {
    public static final String TAG = "a";

    /**
     * Static, so every controller shares these values.
     */
    public static String leftTitle;
    public static int hangOrderCount = 0;
    public static boolean hasDockOrder = false;
    public long lastClickTime;

    public CxmActionBar actionBar;
    public CxmActionBar.ClickCallback backPressListener;

    /**
     * Set at the end of init; getInstance returns null if init never ran or the referent was
     * reclaimed.
     */
    public static SoftReference<OrderActionBarController> instance;

    public static OrderActionBarController getInstance() {
        if (instance != null) {
            return instance.get();
        }

        return null;
    }

    public List<TargetHolder> subscriptions = new ArrayList<>();

    /**
     * If the root view or its tag is missing, actionBar stays null, and init plus the guarded
     * setters then return early.
     */
    public OrderActionBarController(View view) {
        View actionBarRoot = view.findViewById(R.id.layout_action_bar_root);
        if (actionBarRoot == null) {
            LogUtil.d(TAG, "No actionBar view found.");
            return;
        }
        actionBar = (CxmActionBar) actionBarRoot.getTag();
        if (actionBar == null) {
            LogUtil.d(TAG, "No CxmActionBar found.");
        }
    }

    /**
     * Returns the whole action bar, or null when none was found.
     */
    public CxmActionBar getRightAction() {
        return actionBar;
    }

    public void init2() {
        // With no callback, no back-press listener is set.
        init(null);
    }

    public void init(CxmActionBar.ClickCallback callback) {
        if (actionBar == null)
            return;
        actionBar.getmLeftAction().setNoticeText(leftTitle);
        actionBar.getmLeftAction().setClickNoticeMsgListener(leftClickListener);

        // This is only the initial unread state; the refresh calls below may overwrite it.
        actionBar.getmRightAction().setUnreadMsgVisible(hasDockOrder);
        backPressListener = callback;
        actionBar.getmLeftAction().setOnBackPressListener(backPressListener);
        CharSequence lastPrintTitle = PrintManager2.getInstance().getLastPrintTitle();
        actionBar.getmRightAction().setRightMsgText(lastPrintTitle);
        actionBar.getmRightAction().setRightMsgClickListener(rightMessageListener);

        // Order matters because later refreshes overwrite earlier ones. Take hang and dock both
        // enabled, a memo order number stored and hangOrderCount 0. The hang label is replaced by
        // the dock text, the dock refresh shows the unread mark, and the hang refresh hides it
        // again.
        refreshRightButtonText();
        actionBar.getmRightAction().setOnRightButtonPressListener(rightButtonListener);
        refreshLeftTitleView();
        refreshDockOrderButton();
        refreshHangOrderButton();

        // Each init call adds another subscription, and clearSubscriptions removes them.
        subscribeLatestPrintInfo();
        // Published last, after the listeners and the subscription are in place.
        instance = new SoftReference<>(this);
    }

    public final void subscribeLatestPrintInfo() {

        actionBar.getmRightAction().setRightMsgClickListener(rightMessageListener);

        subscriptions.add(EventBusHelper.getInstance().subscribe(new TypedHolder<ProductItem>(ProductItem.class) {
            @Override
            public void onEvent(ProductItem event) {
                LogUtil.d(TAG, "subscribe call GetLatestPrintInfoEvent: " + event + " in " + OrderActionBarController.this);
                String orderNo = event.getCode();
                // A temporary-customer code is replaced by a fixed label before the HTML text is
                // built.
                if (OrderPrintUtils.isTemporaryCustomerName(orderNo)) {
                    orderNo = "临时客户";
                }

                String itemTitle = event.getTitle();
                BigDecimal price = event.getPrice();
                actionBar.getmRightAction().setRightMsgText(OrderPrintUtils.buildLastOrderHtml(orderNo, itemTitle, price));
            }
        }));
    }

    /**
     * trigger() is called only on holders whose isEnabled() is false, and then the list is
     * emptied; with no action bar the list is kept.
     */
    public void clearSubscriptions() {
        if (actionBar == null) return;
        for (TargetHolder subscription : subscriptions) {
            if (!subscription.isEnabled()) {
                subscription.trigger();
            }
        }
        subscriptions.clear();
    }

    public void setHangOrderCount(int count) {
        if (actionBar == null) return;
        // Stored statically, but the view changes only when hang orders are enabled; e.g. 3 shows
        // the mark with text "3".
        hangOrderCount = count;
        refreshHangOrderButton();
    }

    public void setDockOrderFlag(boolean flag) {
        // Unlike refreshDockOrderButton, this applies the flag without checking the dock-order
        // config.
        if (actionBar == null) return;
        hasDockOrder = flag;
        actionBar.getmRightAction().setUnreadMsgVisible(hasDockOrder);
    }

    public void setLeftTitle(String leftTitle) {
        if (actionBar == null) return;
        OrderActionBarController.leftTitle = leftTitle;
        actionBar.getmLeftAction().setNoticeText(leftTitle);
    }

    public final void refreshDockOrderButton() {
        // With dock orders disabled, neither the button text nor hasDockOrder changes.
        if (!SessionManager.getInstance().getConfig().isEnableDockOrder()) return;
        String dockOrder;
        // A stored memo order number gives the label plus the padded dock number and shows the
        // mark; otherwise the default label shows and the mark is hidden.
        if (!TextUtils.isEmpty(PreferenceHelper.getMemoOrderNo())) {
            dockOrder = "新码单" + OrderPrintUtils.padToFourDigits(PreferenceHelper.getMemoDockNo());
            hasDockOrder = true;
        } else {
            dockOrder = "码单中心";
            hasDockOrder = false;
        }

        actionBar.getmRightAction().setUnreadMsgVisible(hasDockOrder);
        actionBar.getmRightAction().setRightBtnText(dockOrder);
    }

    public final void refreshHangOrderButton() {
        if (SessionManager.getInstance().getConfig().isEnableHangOrder()) {
            actionBar.getmRightAction().setUnreadMsgVisible(hangOrderCount > 0);
            actionBar.getmRightAction().setUnreadMsgText(String.valueOf(hangOrderCount).intern());
        }
    }

    public final void refreshRightButtonText() {
        String text = "";
        // Hang orders take precedence over dock orders; with neither enabled, the text is empty.
        if (SessionManager.getInstance().getConfig().isEnableHangOrder()) {
            text = "取 单";
        } else if (SessionManager.getInstance().getConfig().isEnableDockOrder()) {
            text = "码单中心";
        }
        actionBar.getmRightAction().setRightBtnText(text);
    }

    /**
     * 设置左上角标题
     */
    public final void refreshLeftTitleView() {
        actionBar.getmLeftAction().setNoticeText(leftTitle);
    }

    public CxmActionBar.ClickCallback leftClickListener = new CxmActionBar.ClickCallback() {
        @Override
        public void onClick() {
            // Clearing the static title means later controllers start with an empty title too.
            leftTitle = "";
            refreshLeftTitleView();
        }
    };

    public CxmActionBar.ClickCallback rightMessageListener = new CxmActionBar.ClickCallback() {
        @Override
        public void onClick() {
            // The config check runs before the debounce, so taps while disabled leave
            // lastClickTime unchanged.
            if (!SessionManager.getInstance().getConfig().isEnablePrintLastOrder()) {
                return;
            }

            if (checkClickInterval(1000)) return;
            Intent intent = new Intent("com.cydatra.cxm.caixm.app.print.last.order");
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(intent);
        }
    };

    /**
     * Every call is recorded, rejected ones included. With a 1000 ms interval and taps at 0, 600
     * and 1300 ms, the first passes, the second is rejected, and the third is rejected too, being
     * measured from 600.
     */
    public final boolean checkClickInterval(int interval) {
        long thisClickTime = System.currentTimeMillis();
        boolean tooFast = thisClickTime - lastClickTime < interval;
        this.lastClickTime = thisClickTime;
        return tooFast;
    }

    public CxmActionBar.ClickCallback rightButtonListener = new CxmActionBar.ClickCallback() {
        @Override
        public void onClick() {
            // Unlike the right message, there is no config check or debounce here.
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).sendBroadcast(new Intent("com.cydatra.cxm.caixm.app.click.right.button"));
        }
    };

    /**
     * init replaces backPressListener with its own argument, so call this after init to keep the
     * callback.
     */
    public void setmOnLeftBackPressListener(CxmActionBar.ClickCallback callback) {
        this.backPressListener = callback;
        if (this.actionBar != null) {
            this.actionBar.getmLeftAction().setOnBackPressListener(this.backPressListener);
        }
    }

}
