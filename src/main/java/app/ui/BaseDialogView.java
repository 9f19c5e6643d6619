package app.ui;

/**
 * Adds no members; createPresenterF returns this type and BaseDialog implements it.
 */
public interface BaseDialogView extends MainView {

}
