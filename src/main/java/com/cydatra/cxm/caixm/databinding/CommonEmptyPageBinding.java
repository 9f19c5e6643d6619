/*
 * Gives typed access to the common_empty_page layout. inflate creates the tree and calls bind,
 * which finds the ivDoc image and the tvNodata text under the root and stores them, with the root,
 * in final fields. bind can also be called directly on a tree inflated elsewhere, and it fails
 * with NullPointerException when either id is absent.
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

public final class CommonEmptyPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final TextView tvNodata;

  public CommonEmptyPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDoc,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.ivDoc = ivDoc;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the addView below does the attaching; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyPageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      id = R.id.ivDoc;
      ImageView ivDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.tvNodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      return new CommonEmptyPageBinding((ConstraintLayout) rootView, ivDoc, tvNodata);
    }
    // id still holds the last id tried, so with ivDoc present and tvNodata absent the message
    // names tvNodata's resource, in the package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
