package valritec;

import app.ui.ViewHost;

/**
 * ReloadableView
 *
 * 可重新加载数据的页面
 */
public interface ReloadableView extends ViewHost {
    /**
     * 重新加载数据和状态
     */
    void reload();
}
