/*
 * Gives typed access to a titled radio row: a LinearLayout root holding a title text and an
 * AutoChangeLineRadioGroup. The inflate overloads produce the tree and hand its root to bind. bind
 * finds both children by id, radio list first, and either constructs the binding or throws a
 * NullPointerException carrying the resource name of the absent view.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.supercashier.view.AutoChangeLineRadioGroup;

public final class SettingConfigRadioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoChangeLineRadioGroup radioList;

  @NonNull
  public final TextView tvTitle;

  public SettingConfigRadioBinding(@NonNull LinearLayout rootView,
      @NonNull AutoChangeLineRadioGroup radioList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.radioList = radioList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingConfigRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingConfigRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent by
    // hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.setting_config_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingConfigRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.radio_list;
      // A view with id radio_list that is not an AutoChangeLineRadioGroup fails with
      // ClassCastException at this assignment, not with the missing-view error.
      AutoChangeLineRadioGroup radioList = ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SettingConfigRadioBinding((LinearLayout) rootView, radioList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
