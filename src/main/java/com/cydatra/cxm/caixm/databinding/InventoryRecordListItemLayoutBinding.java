/*
 * Holds typed references to one inventory record row: an arrow icon, a divider line, cost and
 * cost-tag texts, a supplier name and a time text. Both inflate overloads end in bind. bind looks
 * up six required children in order, casts the root to ConstraintLayout, and builds the binding
 * only when every lookup succeeded. A missing child ends in a NullPointerException naming its
 * resource. The root is stored as both rootView and containerLayout.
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

public final class InventoryRecordListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostTag;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView supplierNameText;

  @NonNull
  public final TextView timeText;

  /**
   * The parameters costText and costTagText fill the fields tvCost and tvCostTag. The order is
   * root, arrow, line, container, then the texts, which differs from the field order, so callers
   * must follow it exactly as bind does.
   */
  public InventoryRecordListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull View lineView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView costText,
      @NonNull TextView costTagText, @NonNull TextView supplierNameText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.containerLayout = containerLayout;
    this.tvCost = costText;
    this.tvCostTag = costTagText;
    this.lineView = lineView;
    this.supplierNameText = supplierNameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryRecordListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryRecordListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only, and attachment happens through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inventory_record_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryRecordListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break reports the first missing
    // child. The order is iv_arrow, line_view, tv_cost, tv_cost_tag, tvSupplierName, tvTime, so
    // with tv_cost_tag and tvTime both absent the message names only tv_cost_tag.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing arrow or line is reported before a root of the
      // wrong type raises ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_cost;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.tv_cost_tag;
      TextView costTagText = ViewBindings.findChildViewById(rootView, id);
      if (costTagText == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      TextView supplierNameText = ViewBindings.findChildViewById(rootView, id);
      if (supplierNameText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // containerLayout is passed twice, as rootView and as containerLayout, so both fields name
      // the same view.
      return new InventoryRecordListItemLayoutBinding(containerLayout, arrowIcon, lineView,
          containerLayout, costText, costTagText, supplierNameText, timeText);
    }
    // getResourceName turns the failing id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
