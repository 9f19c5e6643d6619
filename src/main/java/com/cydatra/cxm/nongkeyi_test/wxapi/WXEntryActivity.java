/*
 * Declares nothing, so all its behaviour comes from WXEntryBaseActivity under this package.
 */
package com.cydatra.cxm.nongkeyi_test.wxapi;

import androidx.compose.runtime.internal.StabilityInferred;

import com.cydatra.cxm.caixm.base.WXEntryBaseActivity;

@StabilityInferred(parameters = 1)
public final class WXEntryActivity extends WXEntryBaseActivity {
}
