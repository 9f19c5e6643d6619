/*
 * Links a menu entry's key to the FilterHost page it belongs to, plus a flag for whether the menu
 * is shown, which defaults to true.
 */
package app.cart;

import app.widget.FilterHost;

// 菜单项状态
public class MenuItemState {
    /**
     * Stays true unless setShowMenu(false) is called.
     */
    private boolean isShowMenu = true;

    private FilterHost page;

    private String key;

    public MenuItemState() {
    }

    public final String getKey() {
        return this.key;
    }

    public final FilterHost getPage() {
        return this.page;
    }

    public final boolean isShowMenu() {
        return this.isShowMenu;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setPage(FilterHost page) {
        this.page = page;
    }

    public final void setShowMenu(boolean showMenu) {
        this.isShowMenu = showMenu;
    }
}
