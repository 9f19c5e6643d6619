/*
 * Base page fragment that inflates the subclass's view binding, wires a pull-to-refresh list and
 * title bar, runs the subclass's onInitData, then registers event-bus subscriptions. Subscriptions
 * are dropped whenever the page is hidden or its view is destroyed, and rebuilt when it is shown
 * again. The hidden flag is also passed on to child fragments. Many view-contract calls are
 * forwarded to the delegate built in the constructor, and services are looked up once from
 * ServiceRegistry and cached in fields. When the user is not logged in and the page is not a
 * BaseMarker, only a timeout layout is returned, and binding, title bar and subscriptions stay
 * unset.
 */
package com.cydatra.cxm.caixm.base;

import app.api.CartMemoApi;
import app.api.CreditCustomerApi;
import app.api.SaleStatApi;
import app.action.IntValue;
import app.action.StatelessMarker;
import app.action.TargetHolder;
import app.action.TypedHolder;
import app.cashier.api.BatchSettlementApi;
import app.cashier.api.CashierCallback;
import app.cashier.api.PrintLayoutSetter;
import app.cashier.api.StallApi;
import app.product.DialogConfig;
import app.product.DialogParams;
import app.startup.ServiceRegistry;
import app.textinput.InputDialog;
import app.textinput.NumberInputDialogBuilder;
import app.textinput.OrderActionBarController;
import app.textinput.TextInputDialog;
import app.ui.FullView;
import app.ui.PresenterFactory;
import app.ui.ViewContractAlt;
import app.util2.DialogUtils;
import app.util2.NavControllerKt;
import app.util2.ToastUtil;
import api.BatchApi;
import printer.ApiService;
import popup.MorePopAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.databinding.LayoutMorePopAlignEndBinding;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;
import com.cydatra.cxm.caixm.utils.CrashLogger;
import com.cydatra.cxm.caixm.utils.EventBusHelper;
import com.cydatra.cxm.caixm.utils.KeyboardUtils2;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;
import com.cydatra.cxm.caixm.utils.ReceiptTextUtils;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

import java.util.ArrayList;
import java.util.List;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.widget.customPopWindow.CustomPopWindow;
import pro.cn.com.common.widget.customPopWindow.MoreItem;
import pro.cn.com.common.widget.customPopWindow.MoreItemSelectListener;
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener;

/**
 * 基类
 **/
public abstract class BaseFrag<VB extends ViewBinding> extends Fragment implements PullToRefreshBase.OnRefreshListener2, ViewContractAlt, FullView {


    public static final String TAG = "BaseFrag";

    /**
     * Created in initTitleBar during onCreateView, so it is null before the view exists and on the
     * login-timeout path; onDestroyView clears its subscriptions but does not null the field.
     */
    @Nullable
    public OrderActionBarController titleBar;

    /**
     * Each service field stays null until its get...OrNull getter first runs and fills it from
     * ServiceRegistry.
     */
    public StallApi printerService;
    public SaleStatApi dataService;
    public CreditCustomerApi orderService;
    public BatchSettlementApi cashDrawerService;
    public BatchApi userService;
    public CartMemoApi configService;
    /**
     * Set only when the view with id list_content is a PullToRefreshRecyclerView; otherwise it
     * stays null and showPaymentSuccess does nothing.
     */
    public PullToRefreshRecyclerView refreshList;

    /**
     * Non-null only between onCreateView and onDestroyView (and never on the login-timeout path);
     * isLoaded, findViewById2 and the first-load check in onResume treat null as "no view".
     */
    public VB binding;
    public VB getViewBinding() { return binding; }
    /**
     * Set by onPause and cleared by onResume.
     */
    public boolean paused = false;
    public View rootView;
    public Context attachedContext;
    /**
     * Mirrors the last onHiddenChanged value; isPageShown returns its negation.
     */
    public boolean hidden = false;
    /**
     * Built lazily by getHandler, which the constructor already calls.
     */
    public Handler handler;
    public ViewContractAlt delegate;

    /**
     * Filled by initSubscribe and emptied by unSubscribe, which calls trigger on holders first.
     */
    public List<TargetHolder> subscriptions = new ArrayList<>();

    /**
     * The fragment is not attached yet, so getActivity() is null here; the real activity reaches
     * the delegate later through attachActivity, called from onAttach.
     */
    public BaseFrag() {
        LogUtil.d(TAG, "Fragment instance " + this.toString());
        delegate = PresenterFactory.createPresenterG(getHandler(), getActivity());
    }

    /**
     * Collects holders in a fixed order: the subclass list, then the single order holder, then the
     * title-bar holders. Leftover holders are released first, so repeated show events do not stack
     * duplicate subscriptions. A null from either hook adds nothing.
     */
    private void initSubscribe() {

        LogUtil.d(TAG, "Fragment initSubscribe.");

        if (!subscriptions.isEmpty()) {

            LogUtil.w(TAG, "Fragment initSubscribe warning, the previous subscribe list not clean.");

            this.unSubscribe();
        }

        List<TargetHolder> newSubscribes = createSubscribes();
        if (newSubscribes != null) {
            this.subscriptions.addAll(newSubscribes);
        }

        TargetHolder noOptSubsribe = createOrderSubscribe();
        if (noOptSubsribe != null) {
            this.subscriptions.add(noOptSubsribe);
        }

        List<TargetHolder> newOrderSubscribes = createOrderSubscriptions();
        // createOrderSubscriptions never returns null, so isEmpty can be called directly.
        if (!newOrderSubscribes.isEmpty()) {
            this.subscriptions.addAll(newOrderSubscribes);
        }
    }

    /**
     * Returns an empty list when there is no title bar or right action. Hang-order mode is checked
     * before dock-order mode, so at most one holder is added, and none when neither mode is
     * enabled.
     */
    public final List<TargetHolder> createOrderSubscriptions() {

        if (getTitleBar() == null || getTitleBar().getRightAction() == null) {
            return new ArrayList<>(0);
        }

        List<TargetHolder> newSubscribes = new ArrayList<>();

        if (SessionManager.getInstance().getConfig().isEnableHangOrder()) {
            // The check is repeated inside the callback because the event can arrive after the
            // title bar or its right action has gone.
            newSubscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<IntValue>(IntValue.class) {
                @Override
                public void onEvent(IntValue event) {
                    if (getTitleBar() != null && getTitleBar().getRightAction() != null) {
                        getTitleBar().setHangOrderCount(event.getValue());
                    }
                }
            }));
        } else if (SessionManager.getInstance().getConfig().isEnableDockOrder()) {

            // A StatelessMarker event carries no data; it only triggers a re-read of the
            // dock-order state into the button text.
            newSubscribes.add(EventBusHelper.getInstance().subscribe(new TypedHolder<StatelessMarker>(StatelessMarker.class) {
                                                                         @Override
                                                                         public void onEvent(StatelessMarker event) {
                                                                             refreshRightActionText();
                                                                         }
                                                                     }
            ));
        }

        return newSubscribes;
    }

    /**
     * Leaves the button untouched while the cart is refunding or reopening an order. Here dock
     * mode is checked before hang mode, the reverse of createOrderSubscriptions, so dock text wins
     * if both are enabled.
     */
    public final void refreshRightActionText() {


        if (getTitleBar() == null || getTitleBar().getRightAction() == null) {
            return;
        }

        if (SessionManager.getInstance().getShoppingCart().isOrderRefunding()
                || SessionManager.getInstance().getShoppingCart().isOrderReopening()) {
            return;
        }

        if (SessionManager.getInstance().getConfig().isEnableDockOrder()) {
            // A non-empty memo order number shows the padded dock number and sets the dock flag;
            // an empty one resets the flag and shows the centre label.
            if (!TextUtils.isEmpty(PreferenceHelper.getMemoOrderNo())) {
                getTitleBar().setDockOrderFlag(true);

                getTitleBar().getRightAction().getmRightAction().setRightBtnText("新码单" + OrderPrintUtils.padToFourDigits(PreferenceHelper.getMemoDockNo()));
            } else {
                getTitleBar().setDockOrderFlag(false);
                getTitleBar().getRightAction().getmRightAction().setRightBtnText("码单中心");
            }

        } else if (SessionManager.getInstance().getConfig().isEnableHangOrder()) {
            getTitleBar().getRightAction().getmRightAction().setRightBtnText("取 单");
        }
    }

    /**
     * Must run after binding is inflated, because findViewById2 returns null without it. The mode
     * comes from getRefreshMode, and a null from createLayoutManager falls back to a vertical
     * LinearLayoutManager. Pull events are routed to this fragment's onPullDownToRefresh and
     * onPullUpToRefresh.
     */
    private void initRefreshList() {

        View listContainer = findViewById2(R.id.list_content);
        if (!(listContainer instanceof PullToRefreshRecyclerView)) {
            return;
        }
        refreshList = ((PullToRefreshRecyclerView) listContainer);
        refreshList.setMode(this.getRefreshMode());
        refreshList.setHasPullUpFriction(true);

        RecyclerView recyclerView = refreshList.getRefreshableView();
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        refreshList.setOnRefreshListener(this);

    }

    public OrderActionBarController getTitleBar() {
        return titleBar;
    }

    // The host activity, under the names the fragments call it by.
    public FragmentActivity getHostActivity() { return getActivity(); }
    public FragmentActivity hostActivity() { return getActivity(); }
    public FragmentActivity getHostContext() { return getActivity(); }
    public FragmentActivity hostContext() { return getActivity(); }
    // The page itself is the view the H5 bridges and presenters report to.
    public FullView getMBaseDialogView() { return this; }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it finds the NavController hosted in
     * main_container_layout of the activity and lets navigateSafely perform the move.
     */
    public void navigateTo(int resId, Bundle bundle) {

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }


        NavController navController = Navigation.findNavController(activity, R.id.main_container_layout);

        NavControllerKt.navigateSafely(navController, resId, bundle);
    }

    @Override
    public void showMessage(String msg) {
        delegate.showMessage(msg);
    }

    /**
     * Hook run by the back-press callback set in bindTitleBarListeners; empty by default.
     */
    public void onLeftActionClick() {
    }

    @Override
    public PrintLayoutSetter getHelper() {
        return delegate.getHelper();
    }

    @Override
    public void setTextViewText(android.widget.TextView textView, String text) {
        delegate.setTextViewText(textView, text);
    }

    @Override
    public app.cashier.api.LegacyListener getViewState() {
        return delegate.getViewState();
    }

    @Override
    public String buildMessageText(Message msg, boolean isOld) {
        return delegate.buildMessageText(msg, isOld);
    }

    @Override
    public CashierCallback getModel2() {
        return delegate.getModel2();
    }

    @Override
    public void showError(String message) {
        delegate.showError(message);
    }

    @Override
    public void postTask(Runnable runnable) {
        delegate.postTask(runnable);
    }

    @Override
    public void showLoginResult(boolean success, UpdateInfo updateInfo) {
        delegate.showLoginResult(success,updateInfo);
    }

    /**
     * Trace: handleMessageQuietly(msg) becomes handleMessageWithFlag(msg, true), which becomes
     * dispatchMessage(msg, true, true).
     */
    public boolean handleMessageQuietly(@NonNull Message msg) {
        return handleMessageWithFlag(msg, true);
    }

    /**
     * Always ends the refresh indicator and, if close is set, the loading dialog first. Once the
     * view is gone (isLoaded false), the message is reported as handled without reaching the
     * delegate.
     */
    @Override
    public boolean dispatchMessage(@NonNull Message msg, boolean close, boolean invoke) {
        showPaymentSuccess();
        if (close) {
            dismissLoading();
        }
        if (!isLoaded()) {
            return true;
        }
        return delegate.dispatchMessage(msg, close, invoke);
    }

    /**
     * The close argument is passed in the invoke position; the close position is always true here,
     * so loading is always dismissed.
     */
    public boolean handleMessageWithFlag(@NonNull Message msg, boolean close) {
        return dispatchMessage(msg, true, close);
    }


    /**
     * Uses requireContext and requireActivity, which throw IllegalStateException when the fragment
     * is not attached. Input is multi-line text.
     */
    public void showAlertDialogByConfig(DialogConfig config) {

        TextInputDialog textInputDialog = new TextInputDialog(config.getType(), config.getStyle(), config.getConfirmText(), requireContext(), requireActivity());
        textInputDialog.setAddImageAction(config.getCallback());
        textInputDialog.showInputDialog(config.getChecked(), InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                config.getContent(), config.getTitle(), config.getHintContent(), config.getOptions(), config.getListener());
    }

    /**
     * Uses getContext and getActivity, which are null when detached; the dialog is shown through
     * setInput with multi-line text input.
     */
    public void showCustomDialog(int type, int lines, String title, String message, String hint, InputDialog.InputCallback callback) {
        InputDialog inputDialog = new InputDialog(type, lines, getContext(), getActivity());
        inputDialog.setInput(InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                message, title, hint, callback);
    }

    public void showDialogFromParams(DialogParams params) {
        InputDialog inputDialog = new InputDialog(params, getContext(), getActivity());
        inputDialog.setInput(InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                params.getContent(), params.getTitle(), params.getHintContent(), params.getListener());
    }

    /**
     * The dialog accepts numbers with a decimal point; leftMaxLength limits the left field.
     */
    public void showBottomDialog(boolean withOption, int leftMaxLength,
                                    String message, String amountHint,
                                    String optionText, String remarkHint,
                                    String leftTitle, String amountTitle,
                                    final NumberInputDialogBuilder.OnConfirmListener listener) {
        NumberInputDialogBuilder numberInputDialogBuilder = new NumberInputDialogBuilder(true, true,
                withOption, leftMaxLength, leftTitle, 200, amountTitle, getContext(), getActivity());
        numberInputDialogBuilder.showWithInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, optionText, amountHint, remarkHint, message,
                listener);
    }

    /**
     * isSingleButton is not read: this always shows a single "确认" button through DialogUtils
     * instead of the delegate.
     */
    @Override
    public void showConfirmDialog(boolean isSingleButton, String title, String message, OnSweetClickListener listener) {

        DialogUtils.showDialog(getActivity(), title, message, "确认", listener);
    }

    /**
     * The popup window is stored as the list's tag so the item-click callback can reach it. It is
     * created after the listener is set but tagged before it is shown. On click, the tag is
     * cleared after dismissing so a second click does not dismiss again, then the caller's
     * listener, if any, receives the click.
     */
    public void showMorePopup(int offX, int offY, View anchorView,
                                 List<String> options, AdapterView.OnItemClickListener listener,
                                 PopupWindow.OnDismissListener dismissListener) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.inventory_more_pop_layout, null);

        ListView list = popupView.findViewById(R.id.content_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.inventory_more_pop_item_layout, options);
        list.setAdapter(adapter);


        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getTag() instanceof CustomPopWindow) {
                    CustomPopWindow popWindow = (CustomPopWindow) parent.getTag();
                    popWindow.dissmiss();
                    parent.setTag(null);
                }
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });

        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(popupView)
                .setOnDissmissListener(dismissListener)
                .create();
        list.setTag(popWindow);
        popWindow.showAsDropDown(anchorView, offX, offY);

    }

    @Override
    public void showTwoButtonDialog(String title, String message,
                                     OnSweetClickListener confirmListener,
                                     OnSweetClickListener cancelListener) {
        delegate.showTwoButtonDialog(title,message,confirmListener,cancelListener);
    }

    /**
     * Same flow as showMorePopup, but the clicked row is read back with getItemAtPosition and cast
     * to MoreItem before being handed to the listener.
     */
    public void showMoreItemPopup(int offX, int offY, View anchorView,
                                     List<MoreItem> options, MoreItemSelectListener listener,
                                     PopupWindow.OnDismissListener dismissListener) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.inventory_more_pop_layout, null);

        ListView list = popupView.findViewById(R.id.content_list);
        MorePopAdapter adapter = new MorePopAdapter(getContext(), options);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getTag() instanceof CustomPopWindow) {
                    CustomPopWindow popWindow = (CustomPopWindow) parent.getTag();
                    popWindow.dissmiss();
                    parent.setTag(null);
                }
                if (listener != null) {
                    listener.onSelect((MoreItem) parent.getItemAtPosition(position));
                }
            }
        });

        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(popupView)
                .setOnDissmissListener(dismissListener)
                .create();
        list.setTag(popWindow);
        popWindow.showAsDropDown(anchorView, offX, offY);

    }

    /**
     * The offsets are given in dp and converted to pixels: -50dp horizontally and 2dp down, with
     * no dismiss listener.
     */
    public void showMorePopupDefault(View anchorView, List<String> options, AdapterView.OnItemClickListener listener) {
        this.showMorePopup(PrinterUtils.dp2px(getContext(), -50.0F), PrinterUtils.dp2px(getContext(), 2.0F), anchorView, options, listener, null);
    }

    /**
     * Only ends the pull-to-refresh indicator, when a refresh list exists. dispatchMessage and the
     * default pull-down handler call it.
     */
    public void showPaymentSuccess() {
        if (refreshList != null) {
            refreshList.onRefreshComplete();
        }
    }

    /**
     * The local binding shadows the field of the same name. The top arrow's end margin is set to
     * half the anchor width so it lines up with the anchor's centre; for example, a 120px anchor
     * gives a 60px margin. This is skipped when the anchor has no width yet, for example before
     * layout.
     */
    public void showAlignEndPopup(int offX, int offY, View anchorView,
                                          List<String> options, AdapterView.OnItemClickListener listener,
                                          PopupWindow.OnDismissListener dismissListener) {

        LayoutMorePopAlignEndBinding binding = LayoutMorePopAlignEndBinding.inflate(LayoutInflater.from(getContext()));
        int width = anchorView.getWidth();
        if (width > 0) {
            if (binding.ivTopArrow.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.ivTopArrow.getLayoutParams();
                marginLayoutParams.setMarginEnd(width / 2);
                binding.ivTopArrow.setLayoutParams(marginLayoutParams);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.inventory_more_pop_item_layout, options);
        binding.contentList.setAdapter(adapter);


        binding.contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getTag() instanceof CustomPopWindow) {
                    CustomPopWindow popWindow = (CustomPopWindow) parent.getTag();
                    popWindow.dissmiss();
                    parent.setTag(null);
                }
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
            }
        });

        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(binding.getRoot())
                .setOnDissmissListener(dismissListener)
                .create();
        binding.contentList.setTag(popWindow);
        popWindow.showAsDropDown(anchorView, offX, offY);

    }

    public void showMessageDialog(String message) {
        DialogUtils.showDialog(getActivity(), "消息", message, "确认", null);
    }

    /**
     * Hook for one extra holder; null adds nothing.
     */
    public TargetHolder createOrderSubscribe() {
        return null;
    }

    /**
     * Hook for the subclass's holders; null adds nothing.
     */
    public List<TargetHolder> createSubscribes() {
        return null;
    }

    @Override
    public void animateView(View view, int drawable) {
        delegate.animateView(view,drawable);
    }

    /**
     * Calls trigger on every holder whose isEnabled is false, then empties the list in all cases.
     * Repeated calls are harmless, which matters because onDestroyView, onDestroy, onHiddenChanged
     * and initSubscribe all call it.
     */
    public void unSubscribe() {

        LogUtil.d(TAG, "BaseFrag unSubscribe.");

        if (subscriptions != null) {
            for (TargetHolder holder : subscriptions) {
                if (!holder.isEnabled()) {
                    holder.trigger();
                }
            }
            subscriptions.clear();
        }
    }

    @Override
    public void setLoading(boolean logout) {
        delegate.setLoading(logout);
    }

    /**
     * Needs a non-null titleBar; its callers are initTitleBar and the show branch of
     * onHiddenChanged, which checks for null first. The back press is routed to onLeftActionClick
     * only when a right action exists.
     */
    public void bindTitleBarListeners() {

        titleBar.init2();

        if (getTitleBar().getRightAction() != null) {
            getTitleBar().getRightAction().getmLeftAction().setOnBackPressListener(new CxmActionBar.ClickCallback() {
                @Override
                public void onClick() {
                    onLeftActionClick();
                }
            });
        }
    }

    @Override
    public void showInfo(String title, String message) {
        DialogUtils.showDialog(getActivity(), title, message, "确认", null);
    }

    public boolean checkPrinterReady() {

        return checkPrinterConnected(true);
    }

    @Override
    public boolean isActive() {
        return delegate.isActive();
    }

    /**
     * Returns false without any hint when printing is disabled. For cloud printers, a selected
     * printer is required, and a toast is shown if showHint is set. Otherwise PrintManager2
     * decides, and a failure also closes the loading dialog; the cloud branch does not close it.
     */
    public boolean checkPrinterConnected(boolean showHint) {

        if (!PrinterUtils.isPrintEnabled()) {
            return false;
        }

        if (PrinterUtils.isCloudPrinterConnectType()) {

            if (ReceiptTextUtils.getSelectedPrinter() == null) {

                if (showHint) {
                    ToastUtil.showShort("请选中一台云打印机.");
                }
                return false;

            }

        } else {

            if (!PrintManager2.getInstance().checkPrinterReady(showHint)) {

                dismissLoading();
                return false;
            }

        }

        return true;


    }

    /**
     * Returns null whenever binding is null, i.e. before onCreateView, after onDestroyView, or on
     * the login-timeout path.
     */
    public <T extends View> T findViewById2(int id) {
        if (binding != null) {
            return binding.getRoot().findViewById(id);
        }
        return null;
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * If the registry returns null, the field stays null and the lookup is repeated on the next
     * call; the getters below follow the same pattern.
     */
    public StallApi getPrinterServiceOrNull() {
        if (printerService == null) {
            printerService = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(StallApi.class);
        }

        return printerService;
    }

    public BatchSettlementApi getCashDrawerServiceOrNull() {

        if (cashDrawerService == null) {
            cashDrawerService = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(BatchSettlementApi.class);
        }

        return cashDrawerService;
    }

    public CartMemoApi getConfigServiceOrNull() {
        if (configService == null) {
            configService = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(CartMemoApi.class);
        }
        return configService;
    }

    public BatchApi getUserServiceOrNull() {
        if (userService == null) {
            userService = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(BatchApi.class);
        }
        return userService;
    }

    public CreditCustomerApi getOrderServiceOrNull() {
        if (orderService == null) {
            orderService = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(CreditCustomerApi.class);
        }
        return orderService;
    }

    public SaleStatApi getDataServiceOrNull() {
        if (dataService == null) {
            dataService = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(SaleStatApi.class);
        }
        return dataService;
    }

    /**
     * Does nothing when detached, since the keyboard is hidden through the activity.
     */
    public void hideKeyboard(View view) {
        if (getActivity() == null) {
            return;
        }
        KeyboardUtils2.hideKeyboard(getActivity(), view);
    }

    /**
     * Left empty, so nothing is written into outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * After super.onAttach, getActivity() is non-null, so the delegate finally receives the
     * activity it could not get in the constructor.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachActivity(getActivity());
        this.attachedContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashLogger.getInstance().info("BaseFrag onCreate: " + this);
    }

    /**
     * The login check exits before inflation, so such pages get no binding, refresh list, title
     * bar or subscriptions.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView " + this.toString());

        if (!(this instanceof BaseMarker) && !SessionManager.getInstance().isLogin()) {
            return inflater.inflate(R.layout.layout_login_timeout, null);
        }

        // Inflates the subclass's generic binding type into container without attaching it.
        binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater(), container, false);
        rootView = binding.getRoot();

        // The refresh list and title bar are set up before onInitData so subclass code can use
        // them there.
        initRefreshList();
        initTitleBar();

        // A failure in onInitData is logged and swallowed, so subscriptions are still registered
        // and the view is still returned.
        try {
            onInitData();
        } catch (Exception e) {
            LogUtil.e(TAG, "onInitData fail.", e);
        }

        initSubscribe();

        return binding.getRoot();
    }

    /**
     * Usually a no-op, because onDestroyView has already emptied the list; kept so holders are
     * still released if the view step did not run.
     */
    @Override
    public void onDestroy() {

        this.unSubscribe();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes isLoaded false, so later handler messages are swallowed by
        // dispatchMessage and showLoading does nothing.
        binding = null;
        this.unSubscribe();

        if (titleBar != null) {
            titleBar.clearSubscriptions();
        }

        CrashLogger.getInstance().info("BaseFrag onDestroyView: " + this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // This is stored before anything else so that isPageShown() sees the new state during the
        // dispatch below.
        this.hidden = hidden;

        super.onHiddenChanged(hidden);

        LogUtil.d(TAG, getClass().getSimpleName() + " onHiddenChanged hidden: " + hidden);

        // A detached fragment only drops its subscriptions and skips the title bar and child
        // dispatch.
        if (getContext() == null) {

            this.unSubscribe();

            return;
        }

        // Hiding releases the page's own and the title bar's subscriptions; showing rebuilds them
        // and rebinds the title-bar listeners.
        if (hidden) {
            this.unSubscribe();
            if (titleBar != null) {

                titleBar.clearSubscriptions();
            }
        } else {
            initSubscribe();
            if (titleBar != null) {
                this.bindTitleBarListeners();
            }
        }

        /*
         * 手动分发给子 fragment.
         * */

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {

            LogUtil.d(TAG, getClass().getSimpleName() + " onHiddenChanged dispatch " + fragments.size());
            // Each child gets the same flag; children that extend this class then update their own
            // subscriptions and pass the flag on to their own children.
            for (Fragment item : fragments) {

                LogUtil.d(TAG, getClass().getSimpleName() + " onHiddenChanged dispatch " + item.getClass().getSimpleName());

                item.onHiddenChanged(hidden);
            }
        }

    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    /**
     * By default the refresh ends immediately; subclasses override this to load data.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        showPaymentSuccess();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * firstLoaded is never reset, so onFirstLoad runs once per fragment instance even if the view
     * is recreated, and never on the login-timeout path, where binding stays null. It is always
     * given a null bundle.
     */
    @Override
    public void onResume() {
        paused = false;
        super.onResume();
        // The first time the page shows (lazy first load of the pages that load on demand).
        if (!firstLoaded && binding != null) {
            firstLoaded = true;
            onFirstLoad(null);
        }
    }

    private boolean firstLoaded;

    public void onFirstLoad(Bundle savedInstanceState) {
    }

    /**
     * Called once per view creation from onCreateView, after the refresh list and title bar exist;
     * exceptions are logged, not rethrown.
     */
    public abstract void onInitData();

    /**
     * Return null to use the default vertical LinearLayoutManager.
     */
    @Nullable
    public RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    /**
     * Default allows only pull-down refresh.
     */
    public PullToRefreshBase.Mode getRefreshMode() {

        return PullToRefreshBase.Mode.PULL_FROM_START;
    }


    /**
     * Requires binding to be set; a new controller is built on each view creation, over the same
     * root view.
     */
    public final void initTitleBar() {
        titleBar = new OrderActionBarController(binding.getRoot());
        bindTitleBarListeners();
    }

    /**
     * The argument is not used; the current getActivity() is passed instead.
     */
    @Override
    public void attachActivity(Activity context) {
        delegate.attachActivity(getActivity());
    }

    public Context getAttachedContext() {
        return attachedContext;
    }

    @Override
    public boolean isPageShown() {
        return !this.hidden;
    }

    @Override
    public void showProgress(boolean isCancelable, String message) {
        delegate.showProgress(isCancelable, message);
    }

    /**
     * All four conditions must hold: a context, added, not detached, and a live binding.
     */
    @Override
    public boolean isLoaded() {
        return this.getContext() != null && isAdded() && !isDetached() && this.getBinding() != null;
    }

    @Override
    public String formatMessage(Message message, boolean close, boolean invoke) {
        return delegate.formatMessage(message,close,invoke);
    }

    @Override
    public void dismissLoading() {
        delegate.dismissLoading();
    }

    /**
     * The handler runs on the main looper and forwards each message to handleMessage, which
     * continues through handleMessageQuietly to dispatchMessage.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    BaseFrag.this.handleMessage(msg);
                }
            };
        }
        return handler;
    }

    @Override
    public void showLoading() {
        // Skipped when the view is not loaded, so no loading dialog opens for a page that is gone.
        if (isLoaded()) {
            delegate.showLoading();
        }
    }

    @Override
    public void setRefreshing(boolean loading) {
        delegate.setRefreshing(loading);
    }

    @Override
    public ApiService getNavigator() {
        return delegate.getNavigator();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {

        return handleMessageQuietly(msg);
    }

    @Override
    public void showTip(String msg) {
        delegate.showTip(msg);
    }

    /**
     * Same path as postTask, both going to the delegate's postTask.
     */
    public void post(Runnable runnable) {
        delegate.postTask(runnable);
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        delegate.runOnUiThread(runnable);
    }

    @Override
    public void showToast(String message) {
        delegate.showToast(message);
    }

    @Override
    public void showAlertDialog(boolean singleButton, String title, String message,
                                 String yesText, String centerText, OnSweetClickListener onYesListener,
                                 OnSweetClickListener onCenterListener) {
        delegate.showAlertDialog(singleButton, title, message, yesText, centerText, onYesListener, onCenterListener);
    }

    @Override
    public void showDialogWithButtons(boolean singleButton, String title, String message,
                                      String yesText, String centerText, OnSweetClickListener onYesListener,
                                      OnSweetClickListener onCenterListener) {
        delegate.showDialogWithButtons(singleButton, title, message, yesText, centerText, onYesListener, onCenterListener);
    }

    @Override
    public void showCustomDialog(boolean singleButton, String title, String subtitle, String yesText,
                                   String centerText, OnSweetClickListener onYesListener,
                                   OnSweetClickListener onCenterListener) {
        delegate.showCustomDialog(singleButton, title, subtitle, yesText, centerText, onYesListener, onCenterListener);
    }

    @Override
    public void showFullDialog(String title, String message, String yesText, String centerText,
                                 OnSweetClickListener onYesListener, OnSweetClickListener onCenterListener) {
        delegate.showFullDialog(title, message, yesText, centerText, onYesListener, onCenterListener);
    }

}
