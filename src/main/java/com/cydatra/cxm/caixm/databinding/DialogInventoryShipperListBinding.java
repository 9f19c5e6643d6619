/*
 * Wraps the inflated dialog_inventory_shipper_list layout in a holder whose final fields point at
 * its root LinearLayout and seven required child views. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated view straight to bind. Both paths
 * end in bind, which looks up each child by id in a fixed order and builds the holder only when
 * every lookup succeeds. The first id that is not found stops the lookups and becomes part of a
 * NullPointerException, so a layout edit that drops one of these views fails at bind time instead
 * of later in dialog code.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

/**
 * Holds view references and nothing else, so each bind call returns a new holder over whatever
 * tree it was given.
 */
public final class DialogInventoryShipperListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final View layoutSelectAll;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as passed, with no null checks, so only bind guarantees that every
   * child was actually found.
   */
  public DialogInventoryShipperListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgCancel, @NonNull ImageView ivSelectAll,
      @NonNull View layoutSelectAll, @NonNull PullToRefreshRecyclerView listContent,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.ivSelectAll = ivSelectAll;
    this.layoutSelectAll = layoutSelectAll;
    this.listContent = listContent;
    this.tvSelectAll = tvSelectAll;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryShipperListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's XML layout parameters
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryShipperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters and the add happens
    // in the next step; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_inventory_shipper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryShipperListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both img_cancel and tvTitle are missing, only img_cancel
      // is reported.
      id = R.id.img_cancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      View layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogInventoryShipperListBinding((LinearLayout) rootView, imgCancel, ivSelectAll,
          layoutSelectAll, listContent, tvSelectAll, tvSubmit, tvTitle);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
