/*
 * Binds the fragment_label_print_setting view tree, a ConstraintLayout root holding one included
 * device-settings layout. inflate builds the tree and passes it to bind. bind finds the included
 * view by the id deviceSetting and wraps it in a CommonDeviceSettingBinding.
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

public final class FragmentLabelPrintSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding; the views inside the included layout are reached through it.
   */
  @NonNull
  public final CommonDeviceSettingBinding deviceSetting;

  public FragmentLabelPrintSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDeviceSettingBinding deviceSetting) {
    this.rootView = rootView;
    this.deviceSetting = deviceSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root is returned. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_label_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelPrintSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.deviceSetting;
      // Looked up as a plain View so that a missing include is reported by the id deviceSetting.
      // The nested bind may throw separately for ids inside it.
      View deviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetting == null) {
        break missingId;
      }
      CommonDeviceSettingBinding binding_deviceSetting = CommonDeviceSettingBinding.bind(deviceSetting);

      // The ConstraintLayout cast runs only after the lookup succeeds.
      return new FragmentLabelPrintSettingBinding((ConstraintLayout) rootView,
          binding_deviceSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
