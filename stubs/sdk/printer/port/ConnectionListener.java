// Stand-in for the printer vendor SDK's connection listener (printer.port.ConnectionListener):
// only the callbacks the app's drivers call and implement.
package printer.port;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();

    void onConnectFailed();
}
