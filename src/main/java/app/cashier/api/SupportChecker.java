/*
 * Queried by an operate-type string; CashierView.getSupportChecker supplies one.
 */
package app.cashier.api;

/**
 * 用于检查是否支持特定操作
 */
public interface SupportChecker {

    boolean isSupported(String operateType);
}
