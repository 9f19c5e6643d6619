/*
 * Cashier statistics container fragment bound to its layout through BaseFrag; it hosts filters and
 * item callbacks, but its init hooks are empty.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.cydatra.cxm.caixm.base.BaseFrag;
import com.cydatra.cxm.caixm.base.bean.PageParams;
import com.cydatra.cxm.caixm.databinding.CashierStatisticsContainerFragmentLayoutBinding;

import app.widget.FilterHost;

import app.callback2.ItemCallback;

import pro.cn.com.common.log.LogUtil;

/**
 * 收银统计入口.
 *
 */
@StabilityInferred(parameters = 1)
public final class CashierStatisticsContainerFragment extends BaseFrag<CashierStatisticsContainerFragmentLayoutBinding> implements FilterHost,
        ItemCallback {

    /**
     * Does nothing, so the bound layout is shown as inflated.
     */
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onResult(PageParams pageParams) {
        // Incoming PageParams are ignored; a warning is the only effect.
        LogUtil.w("CashierStatisticsContainerFragment", "onRouterLoad: not implement.");
    }
}
