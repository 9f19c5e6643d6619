/*
 * Binds the fragment_bt_scale_setting layout, a ConstraintLayout root holding one included block
 * found under the id deviceSetting. Rather than keep that block as a raw View, bind wraps it with
 * CommonDeviceSettingBinding.bind. Callers therefore reach the block's children through the nested
 * binding held in deviceSetting. inflate creates the layout and then defers to bind.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentBtScaleSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding built from the view found under R.id.deviceSetting, not the view itself.
   */
  @NonNull
  public final CommonDeviceSettingBinding deviceSetting;

  public FragmentBtScaleSettingBinding(@NonNull ConstraintLayout root,
      @NonNull CommonDeviceSettingBinding deviceSetting) {
    this.root = root;
    this.deviceSetting = deviceSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBtScaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bt_scale_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtScaleSettingBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing it is reported below.
    int id;
    missingId: {
      id = R.id.deviceSetting;
      // Looked up as a plain View because only CommonDeviceSettingBinding.bind needs its concrete
      // type.
      View deviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetting == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives a missing view from
      // here.
      CommonDeviceSettingBinding binding_deviceSetting = CommonDeviceSettingBinding.bind(deviceSetting);

      return new FragmentBtScaleSettingBinding((ConstraintLayout) rootView, binding_deviceSetting);
    }
    // Reached only when the deviceSetting lookup returned null, so id still holds
    // R.id.deviceSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
