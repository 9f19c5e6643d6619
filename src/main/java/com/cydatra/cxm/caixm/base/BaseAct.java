/*
 * Base for activities that scales screen density to a 1366-wide design, sends users who are not
 * logged in to LoginActivity, and builds the content view before running subclass setup hooks.
 * onCreate fixes the order: onPreCreate, login check, network check, content view, then
 * initRecyclerView, initViews, initData and hideNavigationBar. Subclasses supply the view through
 * getCustomContentView or a layout id. When the navigator is not hidden, the layout is wrapped in
 * a full-size container that fits system windows, and the status bar is tinted.
 */
package com.cydatra.cxm.caixm.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.activity.LoginActivity;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.widget.statusbar.StatusBarCompat;

public abstract class BaseAct extends CommonAct{
    public static final String TAG2 = "BaseAct";

    /**
     * Returning a non-null view makes onCreate use it directly and skip getLayoutId and the
     * wrapping container.
     */
    public View getCustomContentView() {
        return null;
    }

    public void onPreCreate() {
        // 在 onCreate 最前面执行
    }

    @Deprecated
    public abstract int getLayoutId();

    @Deprecated
    public abstract void initViews();

    public abstract void initData();

    @Override
    public Resources getResources() {
        // Density is only converted on the main thread, so calls from other threads get the
        // resources unchanged. The last argument is true when the configured screen is wider than
        // it is tall, for example 1920 by 1080.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //finalWidth 和 finalHeight 从 AndroidAutoSize 的配置中获取
            int finalWidth = AutoSizeConfig.getInstance().getScreenWidth();
            int finalHeight = AutoSizeConfig.getInstance().getScreenHeight();
            AutoSizeCompat.autoConvertDensity(super.getResources(),1366f, finalWidth > finalHeight);
        }
        return super.getResources();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after the back press is handled, so the slide animation applies to leaving this
        // screen.
        overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onPreCreate();

        LogUtil.d(TAG2, "onCreate");

        // first step check loginState
        if (!(this instanceof BaseMarker)
                && !SessionManager.getInstance().isLogin()) {
            jumpToLogin(false);
            return;
        }

        LinearLayout customContainer = null;

        // The container exists only when the navigator is not hidden, which is the same case in
        // which the layout branch below adds the inflated layout to it.
        if (! SessionManager.getInstance().isEnableHideNavigator()) {
            // 1.创建自定义容器
            customContainer = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            customContainer.setLayoutParams(params);

            customContainer.setFitsSystemWindows(true);
        }

        // The result is not used here; the call only shows a toast when there is no active
        // network.
        checkNetworkConnected();
        View contentView = getCustomContentView();
        if (contentView != null) {
            setContentView(contentView);
        } else {
            int layoutId = getLayoutId();
            // A layout id of 0 leaves no content view set, but the setup hooks below still run.
            if (layoutId != 0) {
                if (SessionManager.getInstance().isEnableHideNavigator()) {
                    setContentView(layoutId);
                } else {
                    StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.main_bg_color));
                    // 2.把原始布局添加到自定义容器
                    LayoutInflater inflater = getLayoutInflater();
                    ViewGroup origin = (ViewGroup) inflater.inflate(layoutId, null);
                    origin.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                    customContainer.addView(origin);
                    // 3.设置自定义容器的布局
                    setContentView(customContainer);
                }
            }
        }

        initRecyclerView();
        initViews();
        initData();
        hideNavigationBar();
    }

    /**
     * 判断网络状态
     *
     * @return true 当前有网络连接
     */
    public boolean checkNetworkConnected() {
        boolean isConn = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // Any active network counts as connected, without checking that it can reach the internet.
        if (activeNetInfo != null) {
            isConn = true;
        }
        if (!isConn) {
            showToast("无法连接网络，请确定网络已打开");
        }
        return isConn;
    }


    /**
     * Opens the login screen in place of this one; the flag goes to LoginActivity as
     * forbiddenForceShowAppVersion.
     */
    public void jumpToLogin(boolean forbiddenForceShowAppVersion) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("forbiddenForceShowAppVersion", forbiddenForceShowAppVersion);
        startActivity(intent);
        finish();
    }
}
