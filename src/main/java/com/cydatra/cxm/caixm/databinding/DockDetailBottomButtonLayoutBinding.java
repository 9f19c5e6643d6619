/*
 * Binds dock_detail_bottom_button_layout: a root ConstraintLayout holding a delete container and
 * four text views. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each child by id in field order and throws on the first one it cannot find, so any binding it
 * returns has every field set. Callers then reach the buttons through the public fields.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DockDetailBottomButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView tvCashier;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMendPrice;

  @NonNull
  public final TextView tvObtain;

  public DockDetailBottomButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteLayout, @NonNull TextView tvCashier, @NonNull TextView tvDelete,
      @NonNull TextView tvMendPrice, @NonNull TextView tvObtain) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
    this.tvCashier = tvCashier;
    this.tvDelete = tvDelete;
    this.tvMendPrice = tvMendPrice;
    this.tvObtain = tvObtain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DockDetailBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DockDetailBottomButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent is used only for layout params,
    // and the root is added by hand below. A true flag with a null parent therefore throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dock_detail_bottom_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DockDetailBottomButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id at the first
    // missing view. For example, if delete_layout is found but tv_cashier is not, id is
    // R.id.tv_cashier when the message is built.
    missingId: {
      id = R.id.delete_layout;
      // findChildViewById searches only the root's descendants, never the root itself.
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.tv_cashier;
      TextView tvCashier = ViewBindings.findChildViewById(rootView, id);
      if (tvCashier == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_mend_price;
      TextView tvMendPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMendPrice == null) {
        break missingId;
      }

      id = R.id.tv_obtain;
      TextView tvObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvObtain == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type shows up as
      // a ClassCastException here.
      return new DockDetailBottomButtonLayoutBinding((ConstraintLayout) rootView, deleteLayout,
          tvCashier, tvDelete, tvMendPrice, tvObtain);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view,
    // for example one ending in id/tv_cashier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
