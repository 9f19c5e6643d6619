/*
 * Builds a PopupWindow from the builder's content view, size and dismiss listener, then wraps it;
 * the show methods forward to the window and return the wrapper, so a create() call can be chained
 * straight into showing. Width and height stay WRAP_CONTENT unless size is called. The PopupWindow
 * itself is reachable through getPopupWindow for anything the wrapper does not forward.
 */
package pro.cn.com.common.widget.customPopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 自定义弹窗: a PopupWindow made through PopupWindowBuilder, dismissed on an outside touch.
 */
public class CustomPopWindow {
    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // The last argument makes the window focusable, so it takes key input while shown.
            PopupWindow window = new PopupWindow(contentView, width, height, true);
            // The color drawable is fully transparent, leaving the content view's own background
            // as the only one seen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setOutsideTouchable(true);
            // When setOnDissmissListener was never called this is null, and dismissal goes
            // unobserved.
            window.setOnDismissListener(onDismissListener);
            return new CustomPopWindow(window);
        }
    }
}
