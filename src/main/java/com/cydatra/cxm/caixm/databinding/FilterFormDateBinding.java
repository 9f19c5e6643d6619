/*
 * Gives typed access to the views of the filter_form_date layout: the title and value text, an
 * arrow icon, and the clean-value image with its container. inflate creates the tree and calls
 * bind. bind finds the five children in order and either returns the binding around the root
 * ConstraintLayout or throws, naming the first one it could not find.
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

import pro.cn.com.common.widget.form.TextContainer;

public final class FilterFormDateBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot. It is filled by casting the inflated root view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivValueClean;

  @NonNull
  public final ConstraintLayout layoutCleanDate;

  @NonNull
  public final TextContainer tvDate;

  @NonNull
  public final TextView tvDateTitle;

  /**
   * Keeps the views exactly as given. Only bind checks that they exist.
   */
  public FilterFormDateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivValueClean, @NonNull ConstraintLayout layoutCleanDate,
      @NonNull TextContainer tvDate, @NonNull TextView tvDateTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivValueClean = ivValueClean;
    this.layoutCleanDate = layoutCleanDate;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFormDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFormDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that attaching stays under the control of attachToParent
    // below.
    View root = inflater.inflate(R.layout.filter_form_date, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFormDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivValueClean;
      ImageView ivValueClean = ViewBindings.findChildViewById(rootView, id);
      if (ivValueClean == null) {
        break missingId;
      }

      id = R.id.layoutCleanDate;
      ConstraintLayout layoutCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanDate == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextContainer tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed in is not topped by a
      // ConstraintLayout.
      return new FilterFormDateBinding((ConstraintLayout) rootView, ivArrow, ivValueClean,
          layoutCleanDate, tvDate, tvDateTitle);
    }
    // Turns the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
