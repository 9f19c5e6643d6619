/*
 * Callback that receives a connection's new state; PrinterController.setStateListener takes one.
 */
package app.cashier.api;

// 连接状态回调
public interface ConnectionStateListener {
    void onStateChanged(boolean isConnected);
}
