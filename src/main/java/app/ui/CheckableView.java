/*
 * Two boolean queries, isLoaded and isPageShown, which FullView combines.
 */
package app.ui;

public interface CheckableView {

    boolean isLoaded();

    boolean isPageShown();
}
