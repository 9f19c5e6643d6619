/*
 * Single callback invoked as a custom hook when a window closes.
 */
package app.popup;

public interface DismissCallback {
    void onDismiss2();//窗口关闭的定制重载函数
}
