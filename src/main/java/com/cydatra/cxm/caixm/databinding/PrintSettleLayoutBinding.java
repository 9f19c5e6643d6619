/*
 * Wraps a view tree inflated from R.layout.print_settle_layout and keeps final references to its
 * LinearLayout root and twenty-one descendant views, so callers can fill them in without repeated
 * lookups. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing tree to bind. Both paths end in bind, which looks up every required ID in a fixed order
 * and builds the instance only when all of them are found. The binding holds nothing beyond these
 * references, so one instance serves for as long as its view tree does.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class PrintSettleLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView batchCreateTv;

  @NonNull
  public final TextView createNameTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final LinearLayout headerInfoLayout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llDeduction;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llSaleInfo;

  /**
   * Declared as a RelativeLayout. If the layout holds a different view type under this ID, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSettleAmount;

  @NonNull
  public final LinearLayout spaceLayout;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvCarNo;

  @NonNull
  public final TextView tvPageNo;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvSettleAmount;

  @NonNull
  public final TextView tvSettleAmountCapitalize;

  @NonNull
  public final TextView tvSettleRemake;

  @NonNull
  public final TextView tvSettleRemarkList;

  @NonNull
  public final TextView tvShipperSignature;

  @NonNull
  public final TextView tvStallName;

  @NonNull
  public final TextView tvSupplierName;

  /**
   * Stores the views exactly as passed, with no checks. bind is the path that ensures none is
   * null, so anyone calling this constructor directly must give the same guarantee.
   */
  public PrintSettleLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView batchCreateTv,
      @NonNull TextView createNameTv, @NonNull TextView createTimeTv,
      @NonNull LinearLayout headerInfoLayout, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout llDeduction, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llSaleInfo, @NonNull RelativeLayout llSettleAmount,
      @NonNull LinearLayout spaceLayout, @NonNull RelativeLayout titleRl, @NonNull TextView tvCarNo,
      @NonNull TextView tvPageNo, @NonNull TextView tvPlateNumber, @NonNull TextView tvSettleAmount,
      @NonNull TextView tvSettleAmountCapitalize, @NonNull TextView tvSettleRemake,
      @NonNull TextView tvSettleRemarkList, @NonNull TextView tvShipperSignature,
      @NonNull TextView tvStallName, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.batchCreateTv = batchCreateTv;
    this.createNameTv = createNameTv;
    this.createTimeTv = createTimeTv;
    this.headerInfoLayout = headerInfoLayout;
    this.layoutBottom = layoutBottom;
    this.llDeduction = llDeduction;
    this.llGoods = llGoods;
    this.llSaleInfo = llSaleInfo;
    this.llSettleAmount = llSettleAmount;
    this.spaceLayout = spaceLayout;
    this.titleRl = titleRl;
    this.tvCarNo = tvCarNo;
    this.tvPageNo = tvPageNo;
    this.tvPlateNumber = tvPlateNumber;
    this.tvSettleAmount = tvSettleAmount;
    this.tvSettleAmountCapitalize = tvSettleAmountCapitalize;
    this.tvSettleRemake = tvSettleRemake;
    this.tvSettleRemarkList = tvSettleRemarkList;
    this.tvShipperSignature = tvShipperSignature;
    this.tvStallName = tvStallName;
    this.tvSupplierName = tvSupplierName;
  }

  /**
   * Returns the LinearLayout root, which callers add to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to resolve against and
   * the view stays detached.
   */
  @NonNull
  public static PrintSettleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself afterwards, so the returned
   * root is the inflated layout and not the parent. A non-null parent still supplies layout
   * params. Passing attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PrintSettleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.print_settle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands off to bind, so both inflate paths share its missing-view check.
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and stops at the first one not found under rootView. Each
   * failed check breaks out of the labelled block with id still holding that ID.
   */
  @NonNull
  public static PrintSettleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label has the same name as the String declared after the block. Labels and variables
    // live in separate namespaces, so both compile.
    missingId: {
      // Example: if batch_create_tv is found but create_name_tv is not, the second check breaks
      // with id equal to R.id.create_name_tv, and the exception names that view.
      id = R.id.batch_create_tv;
      TextView batchCreateTv = ViewBindings.findChildViewById(rootView, id);
      if (batchCreateTv == null) {
        break missingId;
      }

      id = R.id.create_name_tv;
      TextView createNameTv = ViewBindings.findChildViewById(rootView, id);
      if (createNameTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.header_info_layout;
      LinearLayout headerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoLayout == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.llDeduction;
      LinearLayout llDeduction = ViewBindings.findChildViewById(rootView, id);
      if (llDeduction == null) {
        break missingId;
      }

      id = R.id.llGoods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.llSaleInfo;
      LinearLayout llSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSaleInfo == null) {
        break missingId;
      }

      id = R.id.llSettleAmount;
      RelativeLayout llSettleAmount = ViewBindings.findChildViewById(rootView, id);
      if (llSettleAmount == null) {
        break missingId;
      }

      id = R.id.space_layout;
      LinearLayout spaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (spaceLayout == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tvCarNo;
      TextView tvCarNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNo == null) {
        break missingId;
      }

      id = R.id.tvPageNo;
      TextView tvPageNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNo == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvSettleAmount;
      TextView tvSettleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleAmount == null) {
        break missingId;
      }

      id = R.id.tvSettleAmountCapitalize;
      TextView tvSettleAmountCapitalize = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleAmountCapitalize == null) {
        break missingId;
      }

      id = R.id.tvSettleRemake;
      TextView tvSettleRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleRemake == null) {
        break missingId;
      }

      id = R.id.tvSettleRemarkList;
      TextView tvSettleRemarkList = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleRemarkList == null) {
        break missingId;
      }

      id = R.id.tvShipperSignature;
      TextView tvShipperSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperSignature == null) {
        break missingId;
      }

      id = R.id.tvStallName;
      TextView tvStallName = ViewBindings.findChildViewById(rootView, id);
      if (tvStallName == null) {
        break missingId;
      }

      id = R.id.tvSupplierName;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast assumes the layout's root
      // element is a LinearLayout.
      return new PrintSettleLayoutBinding((LinearLayout) rootView, batchCreateTv, createNameTv,
          createTimeTv, headerInfoLayout, layoutBottom, llDeduction, llGoods, llSaleInfo,
          llSettleAmount, spaceLayout, titleRl, tvCarNo, tvPageNo, tvPlateNumber, tvSettleAmount,
          tvSettleAmountCapitalize, tvSettleRemake, tvSettleRemarkList, tvShipperSignature,
          tvStallName, tvSupplierName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it. A
    // mismatched layout fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
