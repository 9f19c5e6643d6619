/*
 * Shows centered toasts with a custom layout on the UI thread. showShort, showLong and showToast
 * each post a new toast through TaskExecutor. prepareToast inflates common_toast, puts the message
 * in tv_text, sets that layout as the toast's view and centers the toast. The shared instance's
 * updateToast keeps one Toast in its toast field: it reuses that toast by changing its text while
 * its view has no window token, and otherwise makes a new one.
 */
package app.util2;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import pro.cn.com.common.R;
import pro.cn.com.common.util.CommonApplication;

public final class ToastUtil {

    public static final String TAG = "t";
    public static ToastUtil instance = new ToastUtil();
    /**
     * Written only inside updateToast's posted runnable; a failure sets it back to null, so the
     * next call builds a fresh toast.
     */
    public Toast toast;

    /**
     * Every toast that passes through here has tv_text inside its view, and updateToast relies on
     * this when it looks that view up again to reuse the toast.
     */
    public static void prepareToast(String pMsg, Toast pToast) {
        View mLayoutView = LayoutInflater.from(CommonApplication.getInstance()).inflate(R.layout.common_toast, null);
        TextView mTvContent = mLayoutView.findViewById(R.id.tv_text);
        mTvContent.setText(pMsg);
        pToast.setView(mLayoutView);
        pToast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static ToastUtil getInstance(){
        return instance;
    }


    /**
     * Takes a CharSequence but hands its toString to the layout, so styled spans do not reach the
     * text that is shown.
     */
    public static void showLong(final CharSequence text) {
        TaskExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Errors while building or showing the toast are only logged inside the runnable;
                // they are never passed back to the caller.
                try {
                    Toast toast = Toast.makeText(CommonApplication.getInstance(), text, Toast.LENGTH_LONG);
                    ToastUtil.prepareToast(text.toString(), toast);
                    toast.show();
                } catch (Exception e) {
                    Log.e(TAG, "showMsg error.", e);
                }
            }
        });
    }

    public static void showShort(final String msg) {
        TaskExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast toast = Toast.makeText(CommonApplication.getInstance(), msg, Toast.LENGTH_SHORT);
                    ToastUtil.prepareToast(msg, toast);
                    toast.show();
                } catch (Exception e) {
                    Log.e(TAG, "showMsg error.", e);
                }
            }
        });
    }

    public void updateToast(final String text){
        TaskExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 复用尚未显示的 Toast，否则新建一个
                    if(null != toast && toast.getView().getWindowToken() == null) {
                        TextView mTvContent = toast.getView().findViewById(R.id.tv_text);
                        mTvContent.setText(text);
                    }else{
                        toast = Toast.makeText(CommonApplication.getInstance(), text, Toast.LENGTH_SHORT);
                        ToastUtil.prepareToast(text, toast);
                    }
                    toast.show();
                } catch (Exception e) {
                    toast = null;
                    Log.e(TAG, "showMsg error.", e);
                }
            }
        });
    }

    /**
     * 显示Short提示
     */
    public static void showToast(String msg) {
        showShort(msg);
    }

}
