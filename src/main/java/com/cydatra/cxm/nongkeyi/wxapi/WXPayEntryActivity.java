/*
 * Empty subclass; every behaviour is inherited from WXEntryBaseActivity under this package name.
 */
package com.cydatra.cxm.nongkeyi.wxapi;

import androidx.compose.runtime.internal.StabilityInferred;

import com.cydatra.cxm.caixm.base.WXEntryBaseActivity;

@StabilityInferred(parameters = 1)
public final class WXPayEntryActivity extends WXEntryBaseActivity {
}
