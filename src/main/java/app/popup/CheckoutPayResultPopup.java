/*
 * Shows a small window announcing the amount received, formatted as 到账{amount}元, and closes it on
 * a tap, on an outside touch, or after five seconds. When registerSwitchReceiver runs, it fills
 * the text and picks an anchor: the weakly held view, or else the order action bar's right-action
 * root view. It then shows itself there, or dismisses at once when neither exists, and posts
 * message 1001 with a 5000 ms delay. handleMessage closes the window on that message, and
 * onDismiss drops the anchor reference and removes any pending 1001.
 */
package app.popup;

import android.app.Activity;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BasePopupWindow;
import com.cydatra.cxm.caixm.utils.BigDecimalUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.MessageFormat;

import app.textinput.OrderActionBarController;

public class CheckoutPayResultPopup extends BasePopupWindow {
    public BigDecimal amount;
    /**
     * Held weakly so the window does not keep the anchor view alive; nulled in onDismiss.
     */
    public WeakReference<View> anchorRef;

    public CheckoutPayResultPopup(BigDecimal amount, View anchorView, Activity activity) {
        super(activity);
        this.anchorRef = new WeakReference<>(anchorView);
        setAnimationStyle(R.style.checkout_pay_result);
        this.amount = amount;
    }

    @Override
    public void registerSwitchReceiver() {
        super.registerSwitchReceiver();
        TextView viewById = (TextView) findViewById(R.id.tv_pay_amount);
        // The amount is passed as a string, so MessageFormat applies no locale number formatting:
        // 1234.50 prints as 到账1234.50元, without grouping.
        viewById.setText(MessageFormat.format("到账{0}元", BigDecimalUtils.nonNullDecimal(amount).toString()));
        setOutsideTouchable(true);
        setFocusable(false);
        View view = (anchorRef != null) ? anchorRef.get() : null;
        // 锚点视图已回收时，改用操作栏的根视图
        if (view == null && OrderActionBarController.getInstance() != null && OrderActionBarController.getInstance().getRightAction() != null) {
            view = OrderActionBarController.getInstance().getRightAction().getmRootView();
        }
        // Without any anchor the window cannot be placed, so it closes before sizing or showing.
        if (view == null) {
            dismiss();
            return;
        }
        setWidth(Math.round(context.getResources().getDimension(R.dimen.checkout_pay_result_window_width)));
        setHeight(Math.round(context.getResources().getDimension(R.dimen.checkout_pay_result_window_height)));
        showAtLocation(view, 49, 0, Math.round(context.getResources().getDimension(R.dimen.common_length_size_20)));
        setBackgroundDrawable(null);
        rootView.setOnClickListener(clickedView -> dismissOnClick(clickedView));
        // Auto-close timer; onDismiss cancels it so a closed window gets no late message.
        getHandler().sendEmptyMessageDelayed(1001, 5000);
    }

    public final void dismissOnClick(View clickedView) {
        dismiss();
    }

    @Override
    public boolean handleMessage(Message message) {
        if (1001 == message.what) {
            // Skips dismiss when the window is no longer active; the message is still reported as
            // handled.
            if (isActive()) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        if (anchorRef != null) {
            anchorRef.clear();
            anchorRef = null;
        }
        getHandler().removeMessages(1001);
        super.onDismiss();
    }

    @Override
    public View createContentView(final LayoutInflater inflater) {
        return inflater.inflate(R.layout.window_pay_result, null);
    }
}
