package app.picker;

/**
 * Items shown in a picker supply their display text through getPickerViewText.
 */
public interface PickerItem {
    /**
     * 显示的内容
     */
    public String getPickerViewText();

}
