package app.datepicker;

/**
 * A row of the single-choice picker (CommonItemSelectDialog): the title it shows and whether it
 * starts selected.
 */
public interface SelectableItem {
    String getTitle();

    boolean isSelected();
}
