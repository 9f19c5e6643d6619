/*
 * Binds select_modify_category_item_layout, a ConstraintLayout row with an image and two text
 * views, into typed final fields. An inflate overload creates the view and calls bind, or a caller
 * binds an existing root directly. bind casts the root first, then looks up iv_select, tv_name and
 * tv_select in that order, and throws NullPointerException naming the first absent id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SelectModifyCategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root itself, taken by cast in bind, so it and rootView are the same view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSelect;

  public SelectModifyCategoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView ivSelect,
      @NonNull TextView tvName, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectModifyCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectModifyCategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while still
    // returning the root itself; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.select_modify_category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectModifyCategoryItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The cast comes before every lookup, so a wrong root type fails with ClassCastException
      // before any missing view is reported.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      // The found view must be an AppCompatImageView; the generic result is cast on assignment and
      // a view of another class throws ClassCastException.
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Checked last. If only this view is absent, the first two were found and the message names
      // tv_select.
      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new SelectModifyCategoryItemLayoutBinding((ConstraintLayout) rootView,
          containerLayout, ivSelect, tvName, tvSelect);
    }
    // getResourceName turns the stored int id into a readable name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
