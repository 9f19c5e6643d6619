/*
 * Adds nothing to MainView; PresenterFactory.createPresenterE returns this type.
 */
package app.ui;

public interface ViewContract extends MainView {


}
