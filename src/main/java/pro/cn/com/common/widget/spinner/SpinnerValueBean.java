/*
 * Holds one popup entry: an id, display text, optional text colour and icon resources, and the
 * selection flag that the popup sets and clears. It is Serializable so it can be passed whole
 * between components.
 */
package pro.cn.com.common.widget.spinner;

import android.text.TextUtils;

import java.io.Serializable;

public class SpinnerValueBean implements Serializable {

    private String id;
    private String name;
    private String value;
    /**
     * -1 marks a resource that has not been set.
     */
    private int textColorRes = -1;
    private int menuIconRes = -1;
    private boolean isSelected = false;

    public SpinnerValueBean(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public SpinnerValueBean(String id, String value, int menuIconRes) {
        this.id = id;
        this.value = value;
        this.menuIconRes = menuIconRes;
    }

    public SpinnerValueBean() {
    }

    /**
     * When value is null or empty, name is copied into value and returned, so a later setName no
     * longer changes the result. Example: value null, name "A" returns "A" and stores it.
     */
    public String getValue() {
        if (TextUtils.isEmpty(value)) {
            setValue(this.name);
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public int getMenuIconRes() {
        return menuIconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
