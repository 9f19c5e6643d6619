/*
 * Selectable list entry with attribute, code, id, value and a selection flag, exposing an item
 * type through the ListItem interface.
 */
package app.sale.model;

import app.list.ListItem;

public final class SelectOption implements ListItem {
    private String attribute;
    private String code;
    private int id;
    private boolean isSelect;
    private String value;

    /**
     * Returns itemType, which starts at 1 and changes only through setItemType.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Declared after its accessors, yet Java still sets it to 1 before the constructor body runs.
     */
    private int itemType = 1;

    public SelectOption() {
    }

    public final String getAttribute() {
        return attribute;
    }

    public final String getCode() {
        return code;
    }

    public final int getId() {
        return id;
    }

    public final String getValue() {
        return value;
    }

    public final boolean isSelect() {
        return isSelect;
    }

    public final void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets the selection flag that isSelect reads.
     */
    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
