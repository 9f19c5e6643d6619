/*
 * Shows a paged, searchable list of order entries in a pull-to-refresh RecyclerView. onInitData
 * binds a HistoryAdapter to the results list, wires the search box, and requests page 1 with an
 * empty keyword. Searches and pull gestures call queryMemos on getModel2() with the current text
 * and pageNum. handleMessage takes message 70067 carrying a PagedOrderList, replaces the list on
 * page 1 or appends to it otherwise, and picks the refresh mode from the page size. results and
 * pageNum are the state shared between the requests and the replies.
 */
package com.cydatra.cxm.caixm.supercashier.home.dock;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.cxm.caixm.base.BaseFrag;
import com.cydatra.cxm.caixm.databinding.FragmentHistoryBinding;
import com.cydatra.cxm.caixm.supercashier.adapter.HistoryAdapter;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.PagedOrderList;

import app.widget.FilterHost;

import java.util.ArrayList;
import java.util.List;

import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase;
import pro.cn.com.common.widget.searchWidget.SearchView;

public class MainDockOrderRecordFrag extends BaseFrag<FragmentHistoryBinding>
        implements FilterHost {

    public SearchView searchView;

    @Override
    public void onLeftActionClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onInitData() {
        // The adapter keeps this same results list, so a later clear or addAll followed by
        // notifyDataSetChanged updates the rows without setting a new adapter.
        refreshList.getRefreshableView().setAdapter(new HistoryAdapter(getContext(), results));
        searchView = (SearchView) findViewById2(com.cydatra.cxm.caixm.R.id.edit);
        searchView.setSearchListener(new SearchView.SearchListener() {
            @Override
            public void searchNow(String keyword, boolean isSearch) {
                showLoading();
                // A new search starts again at page 1, so its reply replaces the old rows instead
                // of being appended to them.
                pageNum = 1;
                getModel2().queryMemos(keyword, pageNum);
            }
        });
        getModel2().queryMemos("", pageNum);
    }

    public List<PagedOrderList.OrderEntry> results = new ArrayList<>();

    public void onRestoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class handles the message first; if it returns true, this method stops there.
        if (super.handleMessage(msg)) return true;
        switch (msg.what) {
            case 70067:
                PagedOrderList page = (PagedOrderList) msg.obj;
                // Only page 1 clears the list, so a refresh or a new search starts fresh while
                // later pages add to what is already shown.
                if (pageNum == 1) results.clear();
                if (page.getList() != null) {
                    results.addAll(page.getList());
                }
                refreshList.getRefreshableView().getAdapter().notifyDataSetChanged();
                // A full page (10 or more) means more data may follow, so allow pulling up
                if (page.getList() != null && page.getList().size() >= 10) {
                    refreshList.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    // A null list or fewer than 10 entries, for example 7, is taken as the last
                    // page, so pull-up is turned off and no further page is requested.
                    refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                break;
        }
        return false;
    }


    public int pageNum = 1;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-up is turned back on because a reloaded page 1 may be full again; handleMessage
        // narrows the mode once the reply arrives.
        refreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pageNum = 1;
        // Empty search text is sent as "", the same keyword the first load uses.
        getModel2().queryMemos(TextUtils.isEmpty(searchView.getSearchText()) ? "" : searchView.getSearchText().toString(), pageNum);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number goes up before the request, so the reply has pageNum above 1 and is
        // appended in handleMessage.
        pageNum++;
        getModel2().queryMemos(TextUtils.isEmpty(searchView.getSearchText()) ? "" : searchView.getSearchText().toString(), pageNum);

    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.BOTH;
    }
}
