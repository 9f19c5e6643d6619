package app.ui;

/**
 * Adds no members; createPresenterH returns this type.
 */
public interface ViewContractTwo extends MainView {

}
