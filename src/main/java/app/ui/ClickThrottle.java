/*
 * Static click state shared process-wide: isFastClick reports calls under 1000 ms apart and
 * records the time on every call, while enabled is a gate that resetRunnable reopens.
 */
package app.ui;

/**
 * 点击间隔限制为1秒
 */
public class ClickThrottle {
    public static long lastClickTime = 0;
    public static boolean enabled = true;

    public static final Runnable resetRunnable = ClickThrottle::enableClicks;

    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isSuperFast = (currentTime - lastClickTime) < 1000L; // 每秒不能快于1次点击
        lastClickTime = currentTime;
        return isSuperFast;
    }

    public static void enableClicks() {
        enabled = true;
    }
}
