/*
 * View contract for a paged list with pull-to-refresh, loading state, page replacement and
 * appending, and a Kotlin load-more callback.
 */
package valritec;

import java.util.List;

import app.ui.ViewHost;

public interface ProductListView extends ViewHost {

    void showLoading2();
    void setRefreshing2(boolean shouldStartRefresh) ;
    boolean isLoaded() ;

    void setItems(List<?> items) ;

    void setOnLoadMore(kotlin.jvm.functions.Function0<kotlin.Unit> function0);

    boolean hasMore();

    void appendItems(List<?> items);

    void finishRefresh();
}
