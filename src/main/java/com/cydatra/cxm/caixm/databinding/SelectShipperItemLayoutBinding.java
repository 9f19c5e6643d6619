/*
 * Binds select_shipper_item_layout, a ConstraintLayout row, and exposes its image, edit area, two
 * text views and divider as typed final fields. The inflate overloads create the view and pass it
 * to bind. bind casts the root and then looks up five children one after another, each time
 * storing the id first. The first lookup that returns null jumps past the constructor to throw
 * NullPointerException with that id's name, so a returned binding has all seven fields set.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SelectShipperItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not found by id: it is the root cast to ConstraintLayout, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivModifySpend;

  @NonNull
  public final RelativeLayout layoutEdit;

  @NonNull
  public final TextView shipperName;

  @NonNull
  public final TextView tvSaleModel;

  /**
   * Declared as plain View, so any view class with the viewLine id is accepted, unlike the typed
   * fields above.
   */
  @NonNull
  public final View viewLine;

  public SelectShipperItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ImageView ivModifySpend,
      @NonNull RelativeLayout layoutEdit, @NonNull TextView shipperName,
      @NonNull TextView tvSaleModel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.ivModifySpend = ivModifySpend;
    this.layoutEdit = layoutEdit;
    this.shipperName = shipperName;
    this.tvSaleModel = tvSaleModel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectShipperItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller adds the returned root wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectShipperItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root instead of parent, which is the
    // view bind must receive; addView then attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_shipper_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectShipperItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // A ClassCastException here comes before any missing-view error, because the root is cast
      // before the first lookup.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: ivModifySpend, layoutEdit, shipper_name, tv_sale_model,
      // viewLine. If both layoutEdit and viewLine were missing, the break happens at layoutEdit
      // and only that id is reported.
      id = R.id.ivModifySpend;
      ImageView ivModifySpend = ViewBindings.findChildViewById(rootView, id);
      if (ivModifySpend == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      RelativeLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.shipper_name;
      TextView shipperName = ViewBindings.findChildViewById(rootView, id);
      if (shipperName == null) {
        break missingId;
      }

      id = R.id.tv_sale_model;
      TextView tvSaleModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleModel == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new SelectShipperItemLayoutBinding((ConstraintLayout) rootView, containerLayout,
          ivModifySpend, layoutEdit, shipperName, tvSaleModel, viewLine);
    }
    // id keeps the value set just before the failed lookup; for a missing viewLine the message
    // ends with a name of the form package:id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
