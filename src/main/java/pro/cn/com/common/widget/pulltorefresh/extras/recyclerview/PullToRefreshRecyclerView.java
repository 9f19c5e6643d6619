/*
 * Plugs a RecyclerView into the pull-to-refresh base class: the base gets its inner view from
 * createRefreshableView, which builds one with the same context and attributes. Both constructors
 * only pass their arguments up to the base.
 */
package pro.cn.com.common.widget.pulltorefresh.extras.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh container around a RecyclerView.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context, attrs);
    }
}
