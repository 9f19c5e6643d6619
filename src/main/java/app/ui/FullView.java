/*
 * Merges MainView and CheckableView into one type and adds no members.
 */
package app.ui;

public interface FullView extends MainView, CheckableView {

}
