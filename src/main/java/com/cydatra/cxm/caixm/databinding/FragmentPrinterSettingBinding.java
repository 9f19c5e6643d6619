/*
 * Binds fragment_printer_setting, a LinearLayout root whose single bound child is an included
 * layout. That child is exposed as a nested CommonDeviceSettingBinding rather than as a raw view.
 * bind finds the include by id, then lets CommonDeviceSettingBinding.bind resolve the views inside
 * it.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentPrinterSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding, so callers reach the views of the include through the fields of
   * deviceSetting.
   */
  @NonNull
  public final CommonDeviceSettingBinding deviceSetting;

  public FragmentPrinterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDeviceSettingBinding deviceSetting) {
    this.rootView = rootView;
    this.deviceSetting = deviceSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_printer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrinterSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceSetting;
      View deviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetting == null) {
        break missingId;
      }
      // This call sits outside the null check, so any exception from
      // CommonDeviceSettingBinding.bind propagates from here unchanged. The throw below reports
      // only a missing deviceSetting view.
      CommonDeviceSettingBinding binding_deviceSetting = CommonDeviceSettingBinding.bind(deviceSetting);

      return new FragmentPrinterSettingBinding((LinearLayout) rootView, binding_deviceSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
