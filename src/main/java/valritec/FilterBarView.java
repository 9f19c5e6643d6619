/*
 * View contract for a paged list screen with pull-to-refresh and a side-bar filter. A presenter
 * reads the filter's open state, selected keys and selected position, and drives refresh and the
 * empty state. It pages data through setItems, appendItems, hasMore and the page number and size,
 * and requests further pages through a Kotlin callback.
 */
package valritec;

import android.content.Context;
import android.widget.PopupWindow;

import app.ui.ViewHost;

import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem;

import java.util.List;
import java.util.Set;

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;

public interface FilterBarView extends ViewHost {
    void setRefreshing3(boolean shouldStartRefresh);
    // 设置标题
    void setTitle(CharSequence name);

    boolean isFilterOpen();

    // 判断是否正在刷新
    boolean isRefreshing();

    PopupWindow getPopupWindow();

    void setEmptyVisible(boolean visible);

    // 获取选中项key
    Set<String> getSelectedKeys();

    // 获取下拉刷新状态
    PullToRefreshBase.State getRefreshState();

    //获取侧拉侧边栏
    ExpandSideBar getSideBar();

    //获取侧拉栏Item
    List<SideBarItem> getFilterItems();

    // 设置过滤项Items
    void setFilterItems(List<SideBarItem> filterItems);

    //设置侧拉侧边栏适配器
    void setSideBarAdapter(SideBarFilterAdapter sideBarAdapter);

    //设置选中的位置
    void setSelectedPosition(int position);

    //获取选中的index;
    int getSelectedPosition();

    void resetFilter();

    boolean isLoaded();

    void setItems(List<?> items) ;

    /**
     * Receives a no-argument Kotlin callback that the view invokes to request the next page.
     */
    void setOnLoadMore(kotlin.jvm.functions.Function0<kotlin.Unit> function0);

    boolean hasMore();

    void showLoading3();

    void appendItems(List<?> items);

    int getPageNumber();

    void finishLoading();

    Context requireContext();

    int getPageSize();
}
