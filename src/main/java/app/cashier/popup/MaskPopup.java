/*
 * Shows a mask popup the size of the screen over an anchor view. When no anchor is given or it has
 * been collected, it falls back to the activity's content root. registerSwitchReceiver sizes and
 * shows it. The event-bus subscription from createSubscribe dismisses it when a FlagValue event
 * with a true value arrives. Factory offers both construction paths.
 */
package app.cashier.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.BasePopupWindow;
import com.cydatra.cxm.caixm.utils.EventBusHelper;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import app.action.FlagValue;
import app.action.TargetHolder;
import app.action.TypedHolder;

import java.lang.ref.WeakReference;

import pro.cn.com.common.log.LogUtil;

public class MaskPopup extends BasePopupWindow {

    public static final String logTag = "v1";
    /**
     * Held weakly, so the popup does not keep a detached view alive; as a result it can be empty
     * at any call.
     */
    public WeakReference<View> anchorRef;

    public MaskPopup(Activity act) {
        super(act);
    }

    public MaskPopup(View anchor, Activity act) {
        super(act);
        this.anchorRef = new WeakReference<>(anchor);
    }

    /**
     * 以锚点视图（默认为根布局）全屏显示遮罩
     */
    @Override
    public void registerSwitchReceiver() {
        super.registerSwitchReceiver();
        // 从window.getDecorView()中得到根布局
        if ((anchorRef == null || anchorRef.get() == null) && getActivity() != null) {
            try {
                anchorRef = new WeakReference<>(getActivity().getWindow().getDecorView()
                        .findViewById(android.R.id.content));
            } catch (Exception e) {
                LogUtil.e(logTag, "getActivity().getWindow().getDecorView() error.", e);
            }
        }

        // With no anchor at all, the popup dismisses itself instead of showing.
        if (anchorRef == null || anchorRef.get() == null) {
            dismiss();
            return;
        }

        // Width and height are the full screen size taken from the application context, so the
        // mask covers everything whatever the anchor's size.
        int fullWidth = PrinterUtils.getScreenWidth(BaseApplication.getInstance2());
        int fullHeight = PrinterUtils.getScreenHeight(BaseApplication.getInstance2());
        setWidth(fullWidth);
        setHeight(fullHeight);
        // An anchor that is not attached to a window has no token to show against, so the popup is
        // dismissed instead.
        if (anchorRef == null || anchorRef.get() == null || anchorRef.get().getWindowToken() == null) {
            LogUtil.d(logTag, "locationArchor or windowToken is null.");
            dismiss();
        } else {
            showAtLocation(anchorRef.get(), Gravity.END, 0, 0);
            setOutsideTouchable(false);
            setFocusable(false);
            PrinterUtils.hideNavigationBar(getContentView());
        }
    }

    @Override
    public TargetHolder createSubscribe() {
        return EventBusHelper.getInstance().subscribe(new TypedHolder<FlagValue>(FlagValue.class) {
            @Override
            public void onEvent(FlagValue o) {

                // A false flag leaves the mask showing; only a true flag dismisses it.
                if (!o.getValue()) {
                    return;
                }

                MaskPopup.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated without a parent root, so the width and height set on the popup in
        // registerSwitchReceiver decide its size.
        return inflater.inflate(R.layout.dialog_mask_bg, null);
    }

    public static class Factory {
        public MaskPopup create(Activity act) {
            return new MaskPopup(act);
        }

        public MaskPopup createWithAnchor(View anchor, Activity act) {
            return new MaskPopup(anchor, act);
        }
    }
}
