/*
 * Binds filter_buyer_details, a ConstraintLayout holding a text input, a date filter, two
 * drop-down lists, three title texts and two Groups. Both inflate overloads end in bind, which
 * looks up the nine children in field order. It throws on the first missing child and names it in
 * the message. Callers then reach each filter control through the public final fields.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.form.FilterFormDate;

import pro.cn.com.common.widget.form.FormDropList;
import pro.cn.com.common.widget.form.FormInput;

public final class FilterBuyerDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormInput etTodayNo;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout, so one call can show or hide a whole set of views.
   */
  @NonNull
  public final Group grpSubBuyer;

  @NonNull
  public final Group grpSupplier;

  /**
   * Found under the id layoutFormDeliveredDate and cast to this app's FilterFormDate type.
   */
  @NonNull
  public final FilterFormDate layoutFormDeliveredDate;

  @NonNull
  public final FormDropList layoutSubBuyerList;

  @NonNull
  public final FormDropList layoutSupplierList;

  @NonNull
  public final TextView tvSubBuyerTitle;

  @NonNull
  public final TextView tvSupplierTitle;

  @NonNull
  public final TextView tvTodayNo;

  public FilterBuyerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormInput etTodayNo, @NonNull Group grpSubBuyer, @NonNull Group grpSupplier,
      @NonNull FilterFormDate layoutFormDeliveredDate, @NonNull FormDropList layoutSubBuyerList,
      @NonNull FormDropList layoutSupplierList, @NonNull TextView tvSubBuyerTitle,
      @NonNull TextView tvSupplierTitle, @NonNull TextView tvTodayNo) {
    this.rootView = rootView;
    this.etTodayNo = etTodayNo;
    this.grpSubBuyer = grpSubBuyer;
    this.grpSupplier = grpSupplier;
    this.layoutFormDeliveredDate = layoutFormDeliveredDate;
    this.layoutSubBuyerList = layoutSubBuyerList;
    this.layoutSupplierList = layoutSupplierList;
    this.tvSubBuyerTitle = tvSubBuyerTitle;
    this.tvSupplierTitle = tvSupplierTitle;
    this.tvTodayNo = tvTodayNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBuyerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBuyerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. The parent only decides layout params, and the
    // root is attached below by addView, which throws if the parent is null.
    View root = inflater.inflate(R.layout.filter_buyer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBuyerDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its id goes into id, and a null result breaks out of this labeled block.
    // The code after the block therefore always sees the id of the first missing view, and the
    // return inside the block is reached only when none is missing.
    missingId: {
      id = R.id.etTodayNo;
      FormInput etTodayNo = ViewBindings.findChildViewById(rootView, id);
      if (etTodayNo == null) {
        break missingId;
      }

      id = R.id.grpSubBuyer;
      // Groups are looked up like ordinary children, so each must be a view inside the root's
      // tree.
      Group grpSubBuyer = ViewBindings.findChildViewById(rootView, id);
      if (grpSubBuyer == null) {
        break missingId;
      }

      id = R.id.grpSupplier;
      Group grpSupplier = ViewBindings.findChildViewById(rootView, id);
      if (grpSupplier == null) {
        break missingId;
      }

      id = R.id.layoutFormDeliveredDate;
      // The lookup checks only the id, and the assignment casts the result. A view of another
      // class under this id throws a ClassCastException instead of the missing-view error.
      FilterFormDate layoutFormDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormDeliveredDate == null) {
        break missingId;
      }

      id = R.id.layoutSubBuyerList;
      FormDropList layoutSubBuyerList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubBuyerList == null) {
        break missingId;
      }

      id = R.id.layoutSupplierList;
      FormDropList layoutSupplierList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupplierList == null) {
        break missingId;
      }

      id = R.id.tvSubBuyerTitle;
      TextView tvSubBuyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubBuyerTitle == null) {
        break missingId;
      }

      id = R.id.tvSupplierTitle;
      TextView tvSupplierTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayNo;
      TextView tvTodayNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNo == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The root is cast last, so a root that
      // is not a ConstraintLayout fails here after all the children were found.
      return new FilterBuyerDetailsBinding((ConstraintLayout) rootView, etTodayNo, grpSubBuyer,
          grpSupplier, layoutFormDeliveredDate, layoutSubBuyerList, layoutSupplierList,
          tvSubBuyerTitle, tvSupplierTitle, tvTodayNo);
    }
    // For example, if only tvTodayNo is missing, every earlier lookup succeeded and id equals
    // R.id.tvTodayNo. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
