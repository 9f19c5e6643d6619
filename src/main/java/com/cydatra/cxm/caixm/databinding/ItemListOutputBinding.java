/*
 * Binds the item_list_output layout, a LinearLayout root holding eight TextViews, to final fields.
 * inflate builds the tree and passes its root to bind. bind resolves the ids in a fixed order and
 * returns an instance only after all eight are found. The first id that resolves to null ends the
 * search with a NullPointerException carrying that id's resource name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemListOutputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvCashType;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOutputType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierInfo;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the references unchecked. Non-null fields are guaranteed only on the bind path.
   */
  public ItemListOutputBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuyerName,
      @NonNull TextView tvCashType, @NonNull TextView tvLine, @NonNull TextView tvMoney,
      @NonNull TextView tvOutputType, @NonNull TextView tvRemark, @NonNull TextView tvSupplierInfo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBuyerName = tvBuyerName;
    this.tvCashType = tvCashType;
    this.tvLine = tvLine;
    this.tvMoney = tvMoney;
    this.tvOutputType = tvOutputType;
    this.tvRemark = tvRemark;
    this.tvSupplierInfo = tvSupplierInfo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root, not the parent. The parent, if
    // given, only determines the LayoutParams.
    View root = inflater.inflate(R.layout.item_list_output, parent, false);
    // parent must be non-null here, because it is dereferenced without a check when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOutputBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the code after a break can still read the failing id.
    int id;
    missingId: {
      id = R.id.tv_buyer_name;
      // findChildViewById returns a generic type, so a matching view of the wrong class would
      // throw ClassCastException at this assignment rather than break out. A null result stops the
      // search at this id; for instance, if tv_buyer_name and tv_time are both missing,
      // tv_buyer_name is reported.
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvCashType;
      TextView tvCashType = ViewBindings.findChildViewById(rootView, id);
      if (tvCashType == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_output_type;
      TextView tvOutputType = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_supplier_info;
      TextView tvSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's outer
      // element has another type.
      return new ItemListOutputBinding((LinearLayout) rootView, tvBuyerName, tvCashType, tvLine,
          tvMoney, tvOutputType, tvRemark, tvSupplierInfo, tvTime);
    }
    // Only a break reaches this point. getResourceName turns the id into its readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
