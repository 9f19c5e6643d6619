/*
 * Binds the form_filter_list_item layout, a ConstraintLayout row holding a selection icon and a
 * title text. It uses the same ivSelected and tvTitle IDs and lookup order as
 * FormFilterListItem4multipleBinding. bind either returns both views with the root or throws on
 * the first missing ID.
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

public final class FormFilterListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView titleText;

  public FormFilterListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static FormFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFilterListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelected;
      // findChildViewById searches the root's descendants and returns null when none has this ID,
      // which sends control to the error path.
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FormFilterListItemBinding((ConstraintLayout) rootView, selectedIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
