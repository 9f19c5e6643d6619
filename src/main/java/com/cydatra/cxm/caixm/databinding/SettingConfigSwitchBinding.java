/*
 * Gives typed access to a titled toggle row: a LinearLayout root with a CheckBox and a title text.
 * inflate creates the tree, adds it to a parent only on request, and passes the root to bind. bind
 * resolves chk_switch, then tv_title, and throws with the resource name of the first one not
 * found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SettingConfigSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chkSwitch;

  @NonNull
  public final TextView tvTitle;

  public SettingConfigSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chkSwitch = chkSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingConfigSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingConfigSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.setting_config_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingConfigSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.chk_switch;
      CheckBox chkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chkSwitch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The binding is built only after both lookups succeed, so none of its fields is ever null.
      return new SettingConfigSwitchBinding((LinearLayout) rootView, chkSwitch, tvTitle);
    }
    // getResourceName gives a package:type/entry name, so a missing checkbox yields a message
    // ending in id/chk_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
