/*
 * Shows the stored hang orders in a PopupWindow beside the main navigator and moves orders between
 * that list and the session shopping cart. showPopupWindow inflates the layout and binds the
 * RecyclerView, whose adapter reports row taps back through onOrderSelected and onOrderAction. A
 * tap either hangs the current cart and restores the chosen order into it, or asks for
 * confirmation before passing the order's tag to the repository. Cart state lives in the
 * SessionManager singleton and stored orders in hangOrderRepository, and changes are reported to
 * the host through HangOrderCallback. The list methods read rootView, so showPopupWindow must run
 * before any rebinding.
 */
package app.cashier.popup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.adapter.TakeoutOrderAdapter;
import com.cydatra.cxm.caixm.supercashier.bean.home.HangOrder;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SaleOrder2;
import com.cydatra.cxm.caixm.utils.DecimalUtils;
import com.cydatra.cxm.caixm.utils.EventBusHelper;
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import app.action.PairFlags;
import app.cart.CustomerInfo;
import app.order.model3.HangHeader;
import app.cashier.api.HangOrderRepository;
import app.ui.PresenterFactory;
import app.ui.ViewContractAlt;

import app.util2.DialogUtils;
import app.util2.JsonUtil2;
import app.util2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog;

/**
 * The adapter is built with this instance as its listener, so every row tap arrives in
 * onOrderSelected or onOrderAction.
 */
public class HangOrderPopup implements TakeoutOrderAdapter.OnTakeoutActionListener {
    public static final String TAG = "a1";

    public ViewContractAlt toastHelper;

    public View anchorView;
    public HangOrderCallback callback;

    public Context context;
    public PopupWindow popupWindow;
    public View rootView;
    public TakeoutOrderAdapter adapter;
    public RecyclerView hangListView;

    public HangOrderRepository hangOrderRepository;

    /**
     * 构造器
     */
    public HangOrderPopup(View anchorView, Context context, FragmentActivity activity, HangOrderCallback callback) {
        this.context = context;
        this.callback = callback;
        this.anchorView = anchorView;
        // uiHandler is a field initializer, and those run before the constructor body, so it is
        // already non-null when passed to the presenter here.
        this.toastHelper = PresenterFactory.createPresenterG(uiHandler, activity);
        this.hangOrderRepository = new app.printer.HangOrderRepository();
    }

    /**
     * Bound to the main looper, so each message the presenter posts is handled by toastHelper on
     * the UI thread.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            toastHelper.handleMessage(msg);
        }
    };

    //After switching the main menu, close the side window.
    public BroadcastReceiver switchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered for this one action only, but the check still ignores any
            // other intent.
            if (!intent.getAction().equals("action_main_menu_switch_broadcast")) {
                return;
            }
            // popupWindow stays null until showPopupWindow first runs.
            if(popupWindow != null){
                popupWindow.dismiss();
            }
        }
    };

    @Override
    public void onOrderSelected(String tag) {
        // Without a login the chosen order is never restored: a non-empty cart is hung first, then
        // a PairFlags(false, false) event is posted and the popup stays open.
        if (!SessionManager.getInstance().isLogin()) {
            // 未登录状态下处理购物车逻辑
            if (!SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty()) {
                // 购物车非空时先挂单当前订单
                hangCurrentOrder(false);
            }
            EventBusHelper.getInstance().post(new PairFlags(false, false));
            return;
        }
        /*
         * 读取该订单
         */
        HangOrder hangOrder = hangOrderRepository.findHangOrder(tag);
        if (hangOrder == null) {
            // The OK button's callback closes the popup.
            DialogUtils.showOkDialog(toastHelper.getActivity(), "消息", "未找到数据，请重试.", "确认", (dialog) -> dismissPopupDialog(dialog));
            return;
        }
        // 客户检查
        CustomerInfo customer = hangOrder.getCustomer();
        // The same buyer is refused only when multiple carts are enabled and that buyer is already
        // in the cart; the popup then stays open.
        if (customer != null) {
            // 检查多开单情况
            if (OrderGoodsUtil.isCustomerInCart(customer.getPersonId(), customer.getName()) &&
                    SessionManager.getInstance().getConfig().isEnableMultipleShoppingCart()) {
               toastHelper.showTip("请先处理购物车内相同买家订单");
                return;
            }
        }

        // restoreHangOrder appends to the cart, so a non-empty cart is hung, and thereby cleared,
        // first. If hanging fails (disabled, limit reached or build failure), the chosen order is
        // not restored, yet the popup below is still dismissed.
        if (!SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty()) {
            // 购物车非空时先挂单当前订单, 然后还原选定的挂单
            if (hangCurrentOrder(false)) {
                restoreHangOrder(hangOrder);
            }
        } else {
            restoreHangOrder(hangOrder);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onOrderAction(String tag) {
        // Only the confirm button's callback forwards the tag to deleteHangOrder.
        DialogUtils.showConfirmDialog(toastHelper.getActivity(), "消息", "确认删除?", "取消", "确认",
                null, (dialog) -> {
                    deleteHangOrder(tag, dialog);
                });
    }

    public void refreshHangOrders() {
        // Clears every stored order, then rebuilds the list and notifies the host;
        // bindRecyclerView needs rootView from showPopupWindow.
        hangOrderRepository.clearHangOrders();
        bindRecyclerView();
        notifyAdapterChanged();
    }

    public int getHangOrderCount() {
        return hangOrderRepository.countAllHangOrders();
    }

    // 挂单处理
    public boolean hangCurrentOrder(boolean closeFullScreenDialog) {
        // Each refusal returns false, which onOrderSelected reads as "do not restore".
        if (!SessionManager.getInstance().getConfig().isEnableHangOrder()) {
            LogUtil.w(TAG, "enableHangOrder is false.");
            return false;
        }
        if (SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty()) {
            toastHelper.showTip("货品表中无任何选中的货品，无需挂单！");
            return false;
        }

        // 检查挂单上限
        int count = hangOrderRepository.countAllHangOrders();
        int maxCount = SessionManager.getInstance().getConfig().getOrderHangMaxCount();
        // With a maximum of 10 and 10 stored, 10 >= 10 refuses the hang; a maximum of 0 refuses
        // every hang.
        if (count >= maxCount) {
            toastHelper.showTip("挂单数量已达上限("+ maxCount + "单), 无法挂单");
            return false;
        }
        boolean hangSuccess = OrderPrintUtils.buildHangOrder(
                SessionManager.getInstance().getShoppingCart().getCustomerModel(),
                SessionManager.getInstance().getShoppingCart().getOriginOrder());
        // The cart is wiped only after a successful build, and the true flag asks the host to show
        // the hang tag.
        if (hangSuccess) {
            SessionManager.getInstance().getShoppingCart().clearAllData();
            callback.onCartChanged(closeFullScreenDialog, true);
            ToastUtil.showShort("挂单成功，若需取单，请点击右上角取单按钮！");
            return true;
        } else {
            toastHelper.showTip("挂单失败， 请稍候再试！");
            return false;
        }
    }

    public final void refreshListView() {
        bindRecyclerView();
    }

    public final void deleteHangOrder(String tag, SimpleAlertDialog dialog) {
        // Hands the tag to the repository's countHangOrders, then rebuilds the adapter from fresh
        // data and notifies the host.
        hangOrderRepository.countHangOrders(tag);
        bindRecyclerView();
        notifyAdapterChanged();
    }

    public final void onPopupCloseClick(View ignore) {
        // This listener is attached only after popupWindow is created in showPopupWindow, so the
        // field is set by the time a click arrives.
        popupWindow.dismiss();
    }

    public final void onGotoCartClick(View ignore) {
        popupWindow.dismiss();
    }


    /**
     * Reached only from the confirm button of onCleanClick's dialog.
     */
    public final void onClearConfirmed(SimpleAlertDialog dialog) {
        refreshHangOrders();
    }

    public final void onCleanClick(View ignore) {
        DialogUtils.showConfirmDialog(toastHelper.getActivity(), "消息", "确认清空存单列表吗?", "取消", "确认",
                null,
                (d) -> {
                    onClearConfirmed(d);
                });
    }

    public final void dismissPopupDialog(SimpleAlertDialog dialog) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public final void bindRecyclerView() {
        // Each call looks up the list view and builds a new layout manager and a new adapter over
        // a copy of the repository's orders; a null or empty repository list yields an empty
        // adapter.
        hangListView = rootView.findViewById(R.id.layout_hang_list);
        //创建一个LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(toastHelper.getActivity());
        hangListView.setLayoutManager(manager);
        //创建自定义的Adapter
        List<HangOrder> list = new ArrayList<>();
        List<HangOrder> hangOrders = hangOrderRepository.getHangOrders();
        if (hangOrders != null && !hangOrders.isEmpty()) {
            list.addAll(hangOrders);
        }
        adapter = new TakeoutOrderAdapter(toastHelper.getActivity(), list, this);
        hangListView.setAdapter(adapter);
    }

    /**
     * 显示挂单列表弹窗
     *
     * dropdownWidth 下来列表菜单宽度
     */
    public void showPopup(final int dropdownWidth) {
        showPopupWindow(dropdownWidth);
    }

    /**
     * A fresh layout is inflated on every show, and the list is bound before the window exists.
     */
    public final void showPopupWindow(int dropdownWidth) {
        //加载弹出框的布局
        this.rootView = LayoutInflater.from(context).inflate(R.layout.pop_for_takeout_order_layout, null);
        refreshListView();

        // If the previous window is still showing, dismissing it runs its dismiss listener, which
        // unregisters switchReceiver before it is registered again below.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        popupWindow = new PopupWindow(rootView);
        //设置popupWindow点击空白处消失
        popupWindow.setFocusable(true);
        //获取屏幕的宽度
        int winWidth = PrinterUtils.getScreenWidth(BaseApplication.getInstance2());

        View drop = rootView.findViewById(R.id.layout_hang_list_container);
        // The list container takes the caller's width, independent of the window width set below.
        drop.getLayoutParams().width = dropdownWidth;

        // The window spans the screen minus the left navigator, e.g. 1920 px screen − 240 px
        // navigator = 1680 px, with height matching the parent; the float dimension is truncated
        // by the cast.
        int width = winWidth - ((int) BaseApplication.getInstance2().getResources().getDimension(R.dimen.main_left_navigator_width));
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Listeners and the menu-switch receiver are attached only when the anchor is attached to
        // a window; otherwise the window is built but never shown.
        if (anchorView != null && anchorView.getWindowToken() != null) {
            //显示弹窗
            popupWindow.showAtLocation(anchorView, Gravity.END, 0 ,0);
            //设置该弹出窗口是否应对外部触摸事件的标志。 如果设置为true，则会在触摸时被关闭。
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            rootView.setOnClickListener(this::onPopupCloseClick);
            rootView.findViewById(R.id.iv_goto_shopping_cart).setOnClickListener(this::onGotoCartClick);
            Button btnCleanList = rootView.findViewById(R.id.btn_clean_hang_list);
            btnCleanList.setOnClickListener(this::onCleanClick);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_main_menu_switch_broadcast");
            LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).registerReceiver(switchReceiver, intentFilter);
            // Unregistering on dismiss pairs with the registration above, so a shown window holds
            // one registration that ends when it closes.
            popupWindow.setOnDismissListener(() -> LocalBroadcastManager.getInstance(BaseApplication.getInstance2()).unregisterReceiver(switchReceiver));
        }
    }

    /**
     * 将挂单还原到购物车
     */
    public final void restoreHangOrder(HangOrder hangOrder) {
        // Items are appended to the existing sale orders rather than replacing them, so callers
        // leave the cart empty first.
        CustomerInfo customer = hangOrder.getCustomer();
        SessionManager.getInstance().getShoppingCart().setCustomerModel(customer);
        List<SaleOrder2> orderList = hangOrderRepository.convertHangOrderItems(hangOrder.getItemList());
        SessionManager.getInstance().getShoppingCart().getSaleOrders().addAll(orderList);
        SessionManager.getInstance().getShoppingCart().getOriginOrder().setChargeOrderFree(DecimalUtils.toBigDecimal(hangOrder.getAdditional()));
        // 备注信息
        SessionManager.getInstance().getShoppingCart().getOriginOrder().setChargeOrderFeeRemark(hangOrder.getChargeOrderFeeRemark());
        SessionManager.getInstance().getShoppingCart().getOriginOrder().setRemark(hangOrder.getRemark());
        // With an empty image JSON, the origin order's image list is left as it was.
        if (!TextUtils.isEmpty(hangOrder.getRemarkImgListJson())) {
            SessionManager.getInstance().getShoppingCart().getOriginOrder().setImgs(JsonUtil2.parseJsonArray(hangOrder.getRemarkImgListJson(), String.class));
        }
        // 还原导购
        SessionManager.getInstance().getShoppingCart().getOriginOrder().setSaleId(hangOrder.getSaleId());
        SessionManager.getInstance().getShoppingCart().getOriginOrder().setSalerName(hangOrder.getSaleName());

        SessionManager.getInstance().getShoppingCart().sendShoppingCartGoodsStatusChange(7);

        // restore HangHeader when not null
        HangHeader header = hangOrder.getHangHeader();
        // Without a header, the origin order keeps its current token, token time and delivery
        // time.
        if (header != null) {
            SessionManager.getInstance().getShoppingCart().getOriginOrder().setIdempotentToken(header.getIdempotentToken());
            SessionManager.getInstance().getShoppingCart().getOriginOrder().setIdempotentTokenCreateTime(header.getIdempotentTokenCreateTime());
            SessionManager.getInstance().getShoppingCart().getOriginOrder().setDeliveryTime(header.getDeliveryTime());
        }

        // 删除本挂单
        hangOrderRepository.countHangOrders(hangOrder.getCreate_time());
        // Asks the host to close the full-screen dialog and refresh goods, without the hang tag.
        callback.onCartChanged(true, false);
    }


    /**
     * 通知列表变化
     */
    public final void notifyAdapterChanged() {
        // adapter is assigned by bindRecyclerView, so this must follow it; the host is always told
        // with closeFullScreenDialog false.
        adapter.notifyDataSetChanged();
        callback.onHangListChanged(false);
    }

    /**
     * Implemented by the host. onCartChanged receives hangCurrentOrder's flag with
     * showHangOrderTag true after a hang, or true and false after a restore.
     */
    public interface HangOrderCallback {
        // 挂单列表变更
        void onHangListChanged(boolean closeFullScreenDialog);

        // 购物车变更要求刷新商品列表
        void onCartChanged(boolean closeFullScreenDialog, boolean showHangOrderTag);
    }
}
