/*
 * Shows a full-screen popup with a message, placed at the top center of an anchor view. The anchor
 * is held weakly; if it is gone, the root view of the right action from OrderActionBarController
 * is used instead, and with neither available the popup dismisses itself. A close view in the
 * layout dismisses it, and onDismiss drops the anchor reference.
 */
package bluetooth;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.BasePopupWindow;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import java.lang.ref.WeakReference;

import app.textinput.OrderActionBarController;

public class PayResultPopup extends BasePopupWindow {
    public WeakReference<View> anchorRef;
    public String message;

    public PayResultPopup(String msg, View anchor, Activity a) {
        super(a);
        this.message = msg;
        // Weak, so the popup does not keep the anchor view reachable once its screen goes away.
        anchorRef = new WeakReference<>(anchor);
        setAnimationStyle(R.style.checkout_pay_result);
    }

    @Override
    public void registerSwitchReceiver() {
        // The base class's own work runs first; then the message is filled in and the window is
        // shown.
        super.registerSwitchReceiver();
        TextView tvMsg = (TextView) findViewById(R.id.tv_msg_result);
        // Set text
        tvMsg.setText(message);
        setTouchable(true);
        setOutsideTouchable(false);
        // Get display position
        View parent = null;
        if (anchorRef != null) {
            parent = anchorRef.get();
        }
        // Fallback anchor for when the weak reference was cleared or the anchor was null.
        if (parent == null && OrderActionBarController.getInstance() != null && OrderActionBarController.getInstance().getRightAction() != null) {
            parent = OrderActionBarController.getInstance().getRightAction().getmRootView();
        }
        // With no view to show against, the popup closes instead of showing.
        if (parent == null) {
            dismiss();
            return;
        }
        // Sized to the whole screen, so the window covers everything.
        setWidth(PrinterUtils.getScreenWidth(BaseApplication.getInstance2()));
        setHeight(PrinterUtils.getScreenHeight(BaseApplication.getInstance2()));
        showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        setBackgroundDrawable(null);
        findViewById(R.id.viewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss() {
        if (anchorRef != null) {
            // Clearing and nulling the reference means a later dismiss skips this block.
            anchorRef.clear();
            anchorRef = null;
        }
        super.onDismiss();
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.window_msg_result, null);
    }
}
