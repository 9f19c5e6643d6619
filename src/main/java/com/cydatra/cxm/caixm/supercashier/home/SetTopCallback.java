/*
 * Handles the server reply after a goods row is pinned to the top. The fragment has already
 * reordered the row locally, so on success this shows a toast and reloads the page through
 * loadGoodsPage(). A reply without status only dismisses the loading indicator.
 */
package com.cydatra.cxm.caixm.supercashier.home;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.base.network.BaseCallback;
import com.cydatra.cxm.caixm.base.network.CallHolder;

import app.ui.CheckableView;

/**
 * 置顶
 */
public class SetTopCallback extends BaseCallback<ComposeStabilityMarker> {
    private final CashierGoodsListFragment fragment;

    public SetTopCallback(CashierGoodsListFragment fragment, boolean disableCallbackAtPageNotAvailable, CheckableView client) {
        super(disableCallbackAtPageNotAvailable, client);
        this.fragment = fragment;
    }

    @Override
    public void onResponseResult(CallHolder holder, ComposeStabilityMarker result) {
        fragment.showToast("置顶成功");
        fragment.loadGoodsPage();
    }

    @Override
    public void onResponseNoStatus() {
        fragment.dismissLoading();
    }
}
