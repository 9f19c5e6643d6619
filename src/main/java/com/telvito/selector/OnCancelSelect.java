/*
 * Cancel callback; CalendarList only stores it and hands it back.
 */
package com.telvito.selector;

/**
 * 取消选择
 */
public interface OnCancelSelect {
    void onCancel();
}
