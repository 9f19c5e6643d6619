/*
 * Defines the dock screen operations, each paired with a code and a module. The first 11 constants
 * belong to "DOCK_CENTER" and the last 4 to "DOCK_DETAIL". Each code equals its constant name,
 * including the DOCK_CENTER_SEACH_BY_MEMO spelling, so lookups by code must use that exact text.
 */
package app.action;

public enum DockOperation {
    DOCK_CENTER_BACK("DOCK_CENTER_BACK", "DOCK_CENTER"),
    DOCK_CENTER_FILTER_BY_FIRST_CHAR("DOCK_CENTER_FILTER_BY_FIRST_CHAR", "DOCK_CENTER"),
    DOCK_CENTER_SEACH_BY_MEMO("DOCK_CENTER_SEACH_BY_MEMO", "DOCK_CENTER"),
    DOCK_CENTER_GOTO_RECORD("DOCK_CENTER_GOTO_RECORD", "DOCK_CENTER"),
    DOCK_CENTER_ONE_KEY_FILL_PRICE("DOCK_CENTER_ONE_KEY_FILL_PRICE", "DOCK_CENTER"),
    DOCK_CENTER_SELECT_ORDER("DOCK_CENTER_SELECT_ORDER", "DOCK_CENTER"),
    DOCK_CENTER_GOTO_DETAIL("DOCK_CENTER_GOTO_DETAIL", "DOCK_CENTER"),
    DOCK_CENTER_SELECT_BUYER("DOCK_CENTER_SELECT_BUYER", "DOCK_CENTER"),
    DOCK_CENTER_TAKE_ORDER("DOCK_CENTER_TAKE_ORDER", "DOCK_CENTER"),
    DOCK_CENTER_GOTO_CHECKOUT("DOCK_CENTER_GOTO_CHECKOUT", "DOCK_CENTER"),
    DOCK_CENTER_DELETE_ORDER("DOCK_CENTER_DELETE_ORDER", "DOCK_CENTER"),
    DOCK_DETAIL_DELETE("DOCK_DETAIL_DELETE", "DOCK_DETAIL"),
    DOCK_DETAIL_TAKE_ORDER("DOCK_DETAIL_TAKE_ORDER", "DOCK_DETAIL"),
    DOCK_DETAIL_GOTO_CHECKOUT("DOCK_DETAIL_GOTO_CHECKOUT", "DOCK_DETAIL"),
    DOCK_DETAIL_GOTO_FILL_PRICE("DOCK_DETAIL_GOTO_FILL_PRICE", "DOCK_DETAIL");

    /**
     * These fields are public and mutable, like those in the other operation enums, so writes to
     * them show up everywhere the constant is used.
     */
    public String code;
    public String module;

    DockOperation(String code, String module) {
        this.code = code;
        this.module = module;
    }

    /**
     * Builds a new 15-element array in declaration order on every call, so no caller can change
     * the set another caller sees.
     */
    public static DockOperation[] getAll() {
        return new DockOperation[]{
                DOCK_CENTER_BACK,
                DOCK_CENTER_FILTER_BY_FIRST_CHAR,
                DOCK_CENTER_SEACH_BY_MEMO,
                DOCK_CENTER_GOTO_RECORD,
                DOCK_CENTER_ONE_KEY_FILL_PRICE,
                DOCK_CENTER_SELECT_ORDER,
                DOCK_CENTER_GOTO_DETAIL,
                DOCK_CENTER_SELECT_BUYER,
                DOCK_CENTER_TAKE_ORDER,
                DOCK_CENTER_GOTO_CHECKOUT,
                DOCK_CENTER_DELETE_ORDER,
                DOCK_DETAIL_DELETE,
                DOCK_DETAIL_TAKE_ORDER,
                DOCK_DETAIL_GOTO_CHECKOUT,
                DOCK_DETAIL_GOTO_FILL_PRICE
        };
    }

    public String getCode() {
        return code;
    }

    /**
     * Only two values come back, "DOCK_CENTER" or "DOCK_DETAIL", which lets callers group
     * operations by screen.
     */
    public String getModule() {
        return module;
    }
}
