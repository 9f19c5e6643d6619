/*
 * Maps the settle_on_sale layout, headed 已上架, onto typed fields for a batch name, plate number,
 * creation time, a TagView and a print text inside an operation area. The root ConstraintLayout is
 * kept twice, as rootView and as rootLayout, because the layout's root is itself the view bound to
 * rootLayout. bind checks five children in order and throws on the first absent one; the inflate
 * overloads only produce the root and hand it to bind.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

/**
 * 已上架
 */
public final class SettleOnSaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken from the root by cast, not by id lookup, so it is never
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout onSaleOperationLayout;

  @NonNull
  public final TagView tagOnSale;

  @NonNull
  public final TextView tvBatchCreateTime;

  /**
   * Bound from tv_batch_name_settled_on_sale, not tv_batch_name, so renaming that id in the layout
   * must be matched in bind.
   */
  @NonNull
  public final TextView tvBatchName;

  /**
   * Likewise bound from tv_plate_number_on_sale rather than an id matching the field name.
   */
  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final AppCompatTextView tvPrintOnSale;

  public SettleOnSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout onSaleOperationLayout,
      @NonNull TagView tagOnSale, @NonNull TextView tvBatchCreateTime,
      @NonNull TextView tvBatchName, @NonNull TextView tvPlateNumber,
      @NonNull AppCompatTextView tvPrintOnSale) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.onSaleOperationLayout = onSaleOperationLayout;
    this.tagOnSale = tagOnSale;
    this.tvBatchCreateTime = tvBatchCreateTime;
    this.tvBatchName = tvBatchName;
    this.tvPlateNumber = tvPlateNumber;
    this.tvPrintOnSale = tvPrintOnSale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleOnSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleOnSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settle_on_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleOnSaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException before any id is
      // checked; id is still unassigned at this point, which Java allows because it is only read
      // after a break that follows an assignment.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.on_sale_operation_layout;
      LinearLayout onSaleOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (onSaleOperationLayout == null) {
        break missingId;
      }

      id = R.id.tagOnSale;
      TagView tagOnSale = ViewBindings.findChildViewById(rootView, id);
      if (tagOnSale == null) {
        break missingId;
      }

      id = R.id.tv_batch_create_time;
      TextView tvBatchCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_batch_name_settled_on_sale;
      TextView tvBatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_on_sale;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      // The view with tv_print_on_sale must be an AppCompatTextView or a subclass at runtime; a
      // plain TextView with this id raises ClassCastException here instead of the missing-view
      // error.
      id = R.id.tv_print_on_sale;
      AppCompatTextView tvPrintOnSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintOnSale == null) {
        break missingId;
      }

      return new SettleOnSaleBinding((ConstraintLayout) rootView, rootLayout, onSaleOperationLayout,
          tagOnSale, tvBatchCreateTime, tvBatchName, tvPlateNumber, tvPrintOnSale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
