/*
 * An item that supplies the text shown for it in a picker.
 */
package app.picker;

public interface PickerItem extends u1.a_2 {
    /**
     * 显示的内容
     */
    public String getPickerViewText();

}
