package app.widget;

/**
 * Marks a page (fragment) that a menu entry (MenuItemState) can host.
 */
public interface FilterHost {
}
