/*
 * Gives typed access to a dialog layout. Its ConstraintLayout root holds a close image, four
 * FormDropList fields for basket, category, status and stock, a submit text and a title text.
 * inflate builds the tree and delegates to bind. bind resolves the seven children in a fixed order
 * and stops at the first absent one. Because the constructor is reached only after every lookup
 * succeeds, all eight fields refer to real views.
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

import pro.cn.com.common.widget.form.FormDropList;

public final class GoodsBatchUpdateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final FormDropList layoutBasket;

  @NonNull
  public final FormDropList layoutCategory;

  @NonNull
  public final FormDropList layoutStatus;

  @NonNull
  public final FormDropList layoutStock;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  public GoodsBatchUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull FormDropList layoutBasket,
      @NonNull FormDropList layoutCategory, @NonNull FormDropList layoutStatus,
      @NonNull FormDropList layoutStock, @NonNull TextView submitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.layoutBasket = layoutBasket;
    this.layoutCategory = layoutCategory;
    this.layoutStatus = layoutStatus;
    this.layoutStock = layoutStock;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsBatchUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsBatchUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because that would return the parent instead of the
    // dialog root. A requested attach is done afterwards with addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.goods_batch_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsBatchUpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so after a break id names the missing view. If ivClose
    // and layoutBasket exist but layoutCategory does not, the message names layoutCategory and the
    // last four ids are never searched.
    missingId: {
      id = R.id.ivClose;
      // The found view is cast to the declared type on assignment. A view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layoutBasket;
      FormDropList layoutBasket = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasket == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      FormDropList layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      FormDropList layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutStock;
      FormDropList layoutStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutStock == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new GoodsBatchUpdateDialogBinding((ConstraintLayout) rootView, closeImage, layoutBasket,
          layoutCategory, layoutStatus, layoutStock, submitText, titleText);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
