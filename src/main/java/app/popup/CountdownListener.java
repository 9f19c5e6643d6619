/*
 * Callbacks for a countdown's start, each change of the remaining seconds, and its stop.
 */
package app.popup;

public interface CountdownListener {
    /**
     * 倒计时开始
     */
    void startCountdown(long downSecond);

    /**
     * 倒计时的改变
     */
    void updateCountdown(long downSecond);

    /**
     * 倒计时的停止
     */
    void stopCountdown();
}
