/*
 * Gives typed access to a titled group container: a LinearLayout root holding a LinearLayout
 * container, a FlexboxLayout container and a title text. Callers inflate the layout or bind an
 * existing tree. bind looks up the three children in a fixed order and either builds the binding
 * or throws with the name of the first missing id. Both containers are required, so a constructed
 * binding always carries both.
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

import com.google.android.flexbox.FlexboxLayout;
import com.cydatra.cxm.caixm.R;

public final class SettingConfigTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutConfigGroupContainer;

  @NonNull
  public final FlexboxLayout layoutConfigGroupContainerFlow;

  @NonNull
  public final TextView tvConfigGroupTitle;

  public SettingConfigTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutConfigGroupContainer,
      @NonNull FlexboxLayout layoutConfigGroupContainerFlow,
      @NonNull TextView tvConfigGroupTitle) {
    this.rootView = rootView;
    this.layoutConfigGroupContainer = layoutConfigGroupContainer;
    this.layoutConfigGroupContainerFlow = layoutConfigGroupContainerFlow;
    this.tvConfigGroupTitle = tvConfigGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingConfigTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingConfigTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; the manual addView
    // below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_config_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingConfigTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With both containers absent, the block is left here and the message names
      // layout_config_group_container.
      id = R.id.layout_config_group_container;
      LinearLayout layoutConfigGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigGroupContainer == null) {
        break missingId;
      }

      id = R.id.layout_config_group_container_flow;
      // The declared type is applied by a cast at this assignment, so a view with this id that is
      // not a FlexboxLayout throws ClassCastException here.
      FlexboxLayout layoutConfigGroupContainerFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfigGroupContainerFlow == null) {
        break missingId;
      }

      id = R.id.tv_config_group_title;
      TextView tvConfigGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigGroupTitle == null) {
        break missingId;
      }

      return new SettingConfigTemplateBinding((LinearLayout) rootView, layoutConfigGroupContainer,
          layoutConfigGroupContainerFlow, tvConfigGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
