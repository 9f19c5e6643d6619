/*
 * Runs onDebouncedClick at most once per second across every subclass, because enabled and
 * lastClickTime are static. A click closes enabled, schedules resetRunnable 1000 ms later and then
 * calls the subclass; clicks inside that window return before isFastClick runs.
 */
package app.ui;

import android.view.View;

import app.util2.TaskExecutor;

/**
 * 防止快速重复点击的 OnClickListener
 */
public abstract class SafeClickListener extends ClickThrottle implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (!enabled) {
            return;
        }
        // 排除快速点击OR双击
        if (isFastClick()) {
            return;
        }

        enabled = false;
        if (v == null) {
            // 延迟重置enabled状态，避免快速多次点击
            TaskExecutor.getInstance().scheduleDelayed(resetRunnable, 1000L);
        } else {
            // 延迟重置enabled状态，避免快速多次点击
            v.postDelayed(resetRunnable, 1000L);
        }
        onDebouncedClick(v);
    }

    //子类继承，设置真实业务
    public abstract void onDebouncedClick(View v);
}
