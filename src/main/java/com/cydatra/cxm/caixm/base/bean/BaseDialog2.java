/*
 * Sizes this dialog's window to a fixed square from one dimension resource, turns off background
 * dimming, and marks the window not focusable when the session asks for it. It also reads the
 * framework Dialog's private cancelable flag through reflection. The constructor calls init right
 * after super, so these window attributes are applied before the dialog is ever shown.
 */
package com.cydatra.cxm.caixm.base.bean;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cydatra.cxm.caixm.R;

import java.lang.reflect.Field;

public class BaseDialog2 extends Dialog {
    public BaseDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Width and height both come from the same dimension, rounded from the float pixel value
     * getDimension returns, so the window is always square. A dimAmount of 0 leaves whatever is
     * behind the dialog undimmed. Because the method is public it can be called again, and each
     * call reapplies the same attributes.
     */
    public void init(Context context) {
        Window w = getWindow();
        if (w != null) {
            WindowManager.LayoutParams params = w.getAttributes();
            if (params != null) {
                params.width = Math.round(context.getResources().getDimension(R.dimen.common_length_size_120));
                params.height = Math.round(context.getResources().getDimension(R.dimen.common_length_size_120));
                params.alpha = 1f;
                params.dimAmount = 0f;
                w.setAttributes(params);
            }
            // FLAG_NOT_FOCUSABLE also keeps the window from taking key input. A dialog built while
            // this session setting is on therefore won't receive keyboard focus.
            if (SessionManager.getInstance().isEnableHideNavigator()){
                w.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//目的是隐藏虚拟按键
            }
        }
    }

    /**
     * Dialog offers no public getter for this flag, so the method scans the fields Dialog.class
     * itself declares and picks one by name. Fields declared by subclasses are not searched.
     */
    public boolean isCancelEnable() {
        try {
            Field[] fs = Dialog.class.getDeclaredFields();
            for (Field f : fs) {
                if ("mCancelable".equals(f.getName())) {
                    f.setAccessible(true);
                    // The field is looked up on the Dialog class. If no field named
                    // mCancelable is found, or reading it throws, the method returns true.
                    return f.getBoolean(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }
}
