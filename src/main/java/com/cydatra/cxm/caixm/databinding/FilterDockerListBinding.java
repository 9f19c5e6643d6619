/*
 * Gives typed access to the four form widgets of the filter_docker_list layout. inflate builds the
 * tree and hands it to bind. bind checks that each widget exists, then wraps them with the root
 * ConstraintLayout, or throws with the resource name of the first one it cannot find.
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
import com.cydatra.cxm.caixm.base.view.form.FilterFormDate;

import pro.cn.com.common.widget.form.FormCheckBox;

public final class FilterDockerListBinding implements ViewBinding {
  /**
   * Also what getRoot returns. bind fills it by casting the inflated root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FilterFormDate layoutFormDeliveredDate;

  @NonNull
  public final FormCheckBox layoutPackStatus;

  @NonNull
  public final FormCheckBox layoutPriceStatus;

  @NonNull
  public final FormCheckBox layoutType;

  /**
   * Stores the views without checks. bind is what guarantees none of them is null.
   */
  public FilterDockerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterFormDate layoutFormDeliveredDate, @NonNull FormCheckBox layoutPackStatus,
      @NonNull FormCheckBox layoutPriceStatus, @NonNull FormCheckBox layoutType) {
    this.rootView = rootView;
    this.layoutFormDeliveredDate = layoutFormDeliveredDate;
    this.layoutPackStatus = layoutPackStatus;
    this.layoutPriceStatus = layoutPriceStatus;
    this.layoutType = layoutType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDockerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDockerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here, so the root gets parent-based layout params but
    // is only added by the step below.
    View root = inflater.inflate(R.layout.filter_docker_list, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDockerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutFormDeliveredDate;
      FilterFormDate layoutFormDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormDeliveredDate == null) {
        break missingId;
      }

      id = R.id.layoutPackStatus;
      FormCheckBox layoutPackStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackStatus == null) {
        break missingId;
      }

      id = R.id.layoutPriceStatus;
      FormCheckBox layoutPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceStatus == null) {
        break missingId;
      }

      id = R.id.layoutType;
      FormCheckBox layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree passed in is not a ConstraintLayout.
      return new FilterDockerListBinding((ConstraintLayout) rootView, layoutFormDeliveredDate,
          layoutPackStatus, layoutPriceStatus, layoutType);
    }
    // The resource name, such as package:id/layoutType, identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
