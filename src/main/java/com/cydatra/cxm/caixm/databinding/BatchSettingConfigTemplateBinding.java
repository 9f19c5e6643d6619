/*
 * Wraps the batch_setting_config_template layout, whose LinearLayout root holds a checkbox, a
 * flexbox group container, an inner LinearLayout and two text views. inflate builds the view tree
 * and passes its root to bind. bind can also be called directly on a view that is already
 * inflated. It looks up each child by id and builds no binding if any one is absent, so every
 * field of a constructed instance is non-null.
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

import com.google.android.flexbox.FlexboxLayout;
import com.cydatra.cxm.caixm.R;

public final class BatchSettingConfigTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chkConfig;

  @NonNull
  public final FlexboxLayout layoutConfigGroupContainer;

  @NonNull
  public final LinearLayout layoutConfigView;

  @NonNull
  public final TextView tvConfigGroupTitle;

  @NonNull
  public final TextView tvResetConfig;

  public BatchSettingConfigTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkConfig, @NonNull FlexboxLayout layoutConfigGroupContainer,
      @NonNull LinearLayout layoutConfigView, @NonNull TextView tvConfigGroupTitle,
      @NonNull TextView tvResetConfig) {
    this.rootView = rootView;
    this.chkConfig = chkConfig;
    this.layoutConfigGroupContainer = layoutConfigGroupContainer;
    this.layoutConfigView = layoutConfigView;
    this.tvConfigGroupTitle = tvConfigGroupTitle;
    this.tvResetConfig = tvResetConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchSettingConfigTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchSettingConfigTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but with false, so the inflater can build layout params from it while
    // still returning the layout's own root rather than the parent. bind needs that root because
    // it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.batch_setting_config_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchSettingConfigTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so breaking out of this labeled block leaves it
    // holding the id that was not found. The lookups run in a fixed order, and the first missing
    // view is the one reported.
    missingId: {
      id = R.id.chk_config;
      CheckBox chkConfig = ViewBindings.findChildViewById(rootView, id);
      if (chkConfig == null) {
        break missingId;
      }

      id = R.id.layout_config_group_container;
      FlexboxLayout layoutConfigGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigGroupContainer == null) {
        break missingId;
      }

      id = R.id.layout_config_view;
      LinearLayout layoutConfigView = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigView == null) {
        break missingId;
      }

      id = R.id.tv_config_group_title;
      TextView tvConfigGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_config;
      TextView tvResetConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvResetConfig == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
      return new BatchSettingConfigTemplateBinding((LinearLayout) rootView, chkConfig,
          layoutConfigGroupContainer, layoutConfigView, tvConfigGroupTitle, tvResetConfig);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_reset_config view
    // yields a message ending in id/tv_reset_config.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
