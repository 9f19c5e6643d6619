/*
 * Hosts two tabbed pages: buyer management and order management. The titles from getTabTitles line
 * up with getFragments by position.
 */
package com.cydatra.cxm.caixm.supercashier.ordercenter;

import androidx.fragment.app.Fragment;

import com.cydatra.cxm.caixm.base.BaseViewPagerFragment;
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.BuyerManagementFragment;

import java.util.List;

import collection.CollectionUtils;

/**
 * 买家管理页面容器
 */
public final class BuyerManageContainerFragment extends BaseViewPagerFragment {

    @Override
    public void onInitData() {

    }

    @Override
    public List<Fragment> getFragments() {
        // Index 0 pairs with the first title and index 1 with the second, so both arrays must be
        // reordered together.
        return CollectionUtils.listOf(
                new BuyerManagementFragment(),
                new OrderManageFragment()
        );
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{"买家管理", "订单管理"};
    }
}
