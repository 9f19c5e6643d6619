package analytics;

/**
 * Events tracked outside the screen groups of app.action. Each code equals its constant's name.
 */
public enum CustomAnalyticsEvent {
    SINGLE_ORDER_SHARE("SINGLE_ORDER_SHARE", "ORDER_DETAIL"),
    CHANGE_DEFAULT_PAY_METHOD("CHANGE_DEFAULT_PAY_METHOD", "SETTING");

    public String code;
    public String module;

    CustomAnalyticsEvent(String code, String module) {
        this.code = code;
        this.module = module;
    }
}
