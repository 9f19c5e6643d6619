/*
 * Binds the form_filter_list_item4multiple layout, a ConstraintLayout row with a selection icon
 * and a title text. Inflation feeds the root to bind, which finds both children by ID, icon first.
 * It returns a binding or throws, naming the missing ID.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FormFilterListItem4multipleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView titleText;

  public FormFilterListItem4multipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectedIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFilterListItem4multipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFilterListItem4multipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the root is added here,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.form_filter_list_item4multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFilterListItem4multipleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.ivSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FormFilterListItem4multipleBinding((ConstraintLayout) rootView, selectedIcon,
          titleText);
    }
    // If both views are absent, only ivSelected is reported, since the lookups stop at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
