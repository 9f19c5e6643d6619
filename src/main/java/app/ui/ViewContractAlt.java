/*
 * Adds nothing to MainView; PresenterFactory.createPresenterG returns this type.
 */
package app.ui;

public interface ViewContractAlt extends MainView {

}
