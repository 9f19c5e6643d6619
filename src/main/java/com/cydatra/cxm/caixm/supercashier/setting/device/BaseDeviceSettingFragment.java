/*
 * Gives device setting screens a shared abstract base whose onInitData does nothing, so subclasses
 * need not override it.
 */
package com.cydatra.cxm.caixm.supercashier.setting.device;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.base.BaseFrag;

@StabilityInferred(parameters = 2)
public abstract class BaseDeviceSettingFragment<VB extends ViewBinding> extends BaseFrag<VB> {

    @Override
    public void onInitData() {

    }
}
