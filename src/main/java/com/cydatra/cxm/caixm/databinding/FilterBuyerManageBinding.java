/*
 * Holds typed references to the views of the filter_buyer_manage layout, so callers can reach them
 * without doing their own lookups. A caller gets an instance from one of the inflate overloads,
 * which build the view tree and pass it to bind. A caller can also call bind directly on a tree
 * that is already inflated. bind resolves each required child by id and then either builds the
 * binding or throws, naming the first id it could not find. The fields hold the same objects that
 * sit in the tree, so changes made through them show on screen.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormDropList;

public final class FilterBuyerManageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object for this field and for layoutRoot, so
   * both fields point at one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chkSortByAmountAsc;

  @NonNull
  public final ImageView chkSortByAmountDesc;

  @NonNull
  public final ImageView chkSortByCreditBasketDesc;

  @NonNull
  public final CheckBox chkSwitch;

  @NonNull
  public final FormDropList layoutCategory;

  /**
   * Not looked up by id. bind casts the root view itself into this field, because the child lookup
   * never matches the root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSortByAmountAsc;

  @NonNull
  public final ConstraintLayout layoutSortByAmountDesc;

  @NonNull
  public final ConstraintLayout layoutSortByCreditBasketDesc;

  @NonNull
  public final TextView tvDisableBuyer;

  @NonNull
  public final TextView tvDisableBuyerDesc;

  @NonNull
  public final TextView tvRule2;

  @NonNull
  public final TextView tvRule3;

  @NonNull
  public final TextView tvSortByAmountAsc;

  @NonNull
  public final TextView tvSortByAmountDesc;

  @NonNull
  public final TextView tvSortByCreditBasketDesc;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Stores the given views as they are, with no checks of its own. bind is the path that confirms
   * each view exists before calling this.
   */
  public FilterBuyerManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chkSortByAmountAsc, @NonNull ImageView chkSortByAmountDesc,
      @NonNull ImageView chkSortByCreditBasketDesc, @NonNull CheckBox chkSwitch,
      @NonNull FormDropList layoutCategory, @NonNull ConstraintLayout layoutRoot,
      @NonNull ConstraintLayout layoutSortByAmountAsc,
      @NonNull ConstraintLayout layoutSortByAmountDesc,
      @NonNull ConstraintLayout layoutSortByCreditBasketDesc, @NonNull TextView tvDisableBuyer,
      @NonNull TextView tvDisableBuyerDesc, @NonNull TextView tvRule2, @NonNull TextView tvRule3,
      @NonNull TextView tvSortByAmountAsc, @NonNull TextView tvSortByAmountDesc,
      @NonNull TextView tvSortByCreditBasketDesc, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.chkSortByAmountAsc = chkSortByAmountAsc;
    this.chkSortByAmountDesc = chkSortByAmountDesc;
    this.chkSortByCreditBasketDesc = chkSortByCreditBasketDesc;
    this.chkSwitch = chkSwitch;
    this.layoutCategory = layoutCategory;
    this.layoutRoot = layoutRoot;
    this.layoutSortByAmountAsc = layoutSortByAmountAsc;
    this.layoutSortByAmountDesc = layoutSortByAmountDesc;
    this.layoutSortByCreditBasketDesc = layoutSortByCreditBasketDesc;
    this.tvDisableBuyer = tvDisableBuyer;
    this.tvDisableBuyerDesc = tvDisableBuyerDesc;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.tvSortByAmountAsc = tvSortByAmountAsc;
    this.tvSortByAmountDesc = tvSortByAmountDesc;
    this.tvSortByCreditBasketDesc = tvSortByCreditBasketDesc;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * Returns the top ConstraintLayout of the layout, which is the same object as layoutRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root's layout_ attributes have no parent
   * to build layout params from.
   */
  @NonNull
  public static FilterBuyerManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBuyerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false. The root still gets layout params built
    // from parent's type, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.filter_buyer_manage, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block. Any lookup that
   * returns null breaks out, and the code after the block reports it. Reaching the return means
   * every view was found.
   */
  @NonNull
  public static FilterBuyerManageBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that failed. Only
    // the first absent view in lookup order is reported: if both tvRule2 and viewLine2 are absent,
    // the message names tvRule2.
    int id;
    missingId: {
      id = R.id.chkSortByAmountAsc;
      // findChildViewById searches the descendants of rootView and skips rootView itself.
      ImageView chkSortByAmountAsc = ViewBindings.findChildViewById(rootView, id);
      if (chkSortByAmountAsc == null) {
        break missingId;
      }

      id = R.id.chkSortByAmountDesc;
      ImageView chkSortByAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (chkSortByAmountDesc == null) {
        break missingId;
      }

      id = R.id.chkSortByCreditBasketDesc;
      ImageView chkSortByCreditBasketDesc = ViewBindings.findChildViewById(rootView, id);
      if (chkSortByCreditBasketDesc == null) {
        break missingId;
      }

      id = R.id.chkSwitch;
      CheckBox chkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chkSwitch == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      FormDropList layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs only
      // after the first five lookups pass, so a view missing earlier in the order is reported
      // first.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutSortByAmountAsc;
      ConstraintLayout layoutSortByAmountAsc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByAmountAsc == null) {
        break missingId;
      }

      id = R.id.layoutSortByAmountDesc;
      ConstraintLayout layoutSortByAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByAmountDesc == null) {
        break missingId;
      }

      id = R.id.layoutSortByCreditBasketDesc;
      ConstraintLayout layoutSortByCreditBasketDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortByCreditBasketDesc == null) {
        break missingId;
      }

      id = R.id.tvDisableBuyer;
      TextView tvDisableBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableBuyer == null) {
        break missingId;
      }

      id = R.id.tvDisableBuyerDesc;
      TextView tvDisableBuyerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableBuyerDesc == null) {
        break missingId;
      }

      id = R.id.tvRule2;
      TextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule2 == null) {
        break missingId;
      }

      id = R.id.tvRule3;
      TextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRule3 == null) {
        break missingId;
      }

      id = R.id.tvSortByAmountAsc;
      TextView tvSortByAmountAsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByAmountAsc == null) {
        break missingId;
      }

      id = R.id.tvSortByAmountDesc;
      TextView tvSortByAmountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByAmountDesc == null) {
        break missingId;
      }

      id = R.id.tvSortByCreditBasketDesc;
      TextView tvSortByCreditBasketDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSortByCreditBasketDesc == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // layoutRoot is passed twice, once as rootView and once as layoutRoot.
      return new FilterBuyerManageBinding(layoutRoot, chkSortByAmountAsc,
          chkSortByAmountDesc, chkSortByCreditBasketDesc, chkSwitch, layoutCategory,
          layoutRoot, layoutSortByAmountAsc, layoutSortByAmountDesc, layoutSortByCreditBasketDesc,
          tvDisableBuyer, tvDisableBuyerDesc, tvRule2, tvRule3, tvSortByAmountAsc,
          tvSortByAmountDesc, tvSortByCreditBasketDesc, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception, so no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
