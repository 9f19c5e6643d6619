/*
 * Binds R.layout.printer_setting_header and exposes its ConstraintLayout root, a CheckBox and two
 * TextViews as final fields. Both inflate overloads end in bind. bind looks up chk_switch,
 * tv_switch_title and tv_title in that order and builds the binding only if all three exist.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class PrinterSettingHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chkSwitch;

  @NonNull
  public final TextView tvSwitchTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks. Direct callers must pass non-null views of the declared types.
   */
  public PrinterSettingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chkSwitch, @NonNull TextView tvSwitchTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chkSwitch = chkSwitch;
    this.tvSwitchTitle = tvSwitchTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent, when present, only provides layout params.
    // Attaching happens on the next line, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.printer_setting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterSettingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order decides the message: with chk_switch present and tv_switch_title missing, id is
      // R.id.tv_switch_title when the break runs.
      id = R.id.chk_switch;
      CheckBox chkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chkSwitch == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PrinterSettingHeaderBinding((ConstraintLayout) rootView, chkSwitch, tvSwitchTitle,
          tvTitle);
    }
    // Converts the int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
