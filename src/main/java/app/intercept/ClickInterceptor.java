package app.intercept;

/**
 * Asked before a click is handled; false drops the click.
 */
public interface ClickInterceptor {
    boolean allowClick();
}
