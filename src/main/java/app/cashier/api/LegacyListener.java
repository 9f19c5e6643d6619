/*
 * Deprecated callback with the single request method requestCalculateConfig.
 */
package app.cashier.api;

@Deprecated
public interface LegacyListener {
    void requestCalculateConfig();
}
