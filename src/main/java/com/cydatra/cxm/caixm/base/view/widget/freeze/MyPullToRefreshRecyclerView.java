/*
 * Pull-to-refresh list whose refreshable inner view is a FreezeRecyclerView instead of a plain
 * RecyclerView. createRefreshableView is overridden to build it from the same context and
 * attributes, so the pull-to-refresh wrapper hosts that view.
 */
package com.cydatra.cxm.caixm.base.view.widget.freeze;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public class MyPullToRefreshRecyclerView extends PullToRefreshRecyclerView {

    public MyPullToRefreshRecyclerView(Context context) {
        super(context);
    }

    public MyPullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new FreezeRecyclerView(context, attrs);
    }
}
