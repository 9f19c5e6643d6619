package com.dylanc.viewbinding;

/**
 * Item 点击监听
 *
 * @param <T> item
 */
public interface OnItemClickListener<T> {
    /**
     * Called with the clicked item and its position in the list.
     */
    void onItemClick(T item, int position);
}
