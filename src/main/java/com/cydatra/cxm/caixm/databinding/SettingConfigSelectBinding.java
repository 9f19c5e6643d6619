/*
 * Gives typed access to a titled drop-down row: a LinearLayout root with a Spinner and a title
 * text. A caller either inflates the layout, which then runs bind on the new root, or binds a tree
 * it already has. bind requires both children and throws, naming the first absent id, when either
 * is missing.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SettingConfigSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerList;

  @NonNull
  public final TextView tvTitle;

  public SettingConfigSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner spinnerList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.spinnerList = spinnerList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingConfigSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingConfigSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_config_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingConfigSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // spinner_list is looked up before tv_title; if both are absent the message names
      // spinner_list only.
      id = R.id.spinner_list;
      Spinner spinnerList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SettingConfigSelectBinding((LinearLayout) rootView, spinnerList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
