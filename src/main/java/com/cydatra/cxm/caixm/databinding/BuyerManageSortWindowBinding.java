/*
 * Binds the buyer_manage_sort_window layout so callers can reach its views through public final
 * fields instead of repeated ID lookups. inflate builds the layout from
 * R.layout.buyer_manage_sort_window, can add it to a parent, and then hands the root to bind. bind
 * can also be called on a tree the caller already has. It resolves each child ID in a fixed order
 * and builds the object only when all of them are found, so an instance from bind never holds a
 * null field. The first missing ID ends binding with a NullPointerException that names that
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormDropList;

public final class BuyerManageSortWindowBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is another type fails there with a ClassCastException, and only after all child lookups
   * have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three sort ImageViews are found by their own IDs; this class sets no image on them and
   * does not tie them to the sort rows, so any pairing with layoutSortByAmountAsc and the other
   * rows is made by the caller.
   */
  @NonNull
  public final ImageView chkSortByAmountAsc;

  @NonNull
  public final ImageView chkSortByAmountDesc;

  @NonNull
  public final ImageView chkSortByCreditBasketDesc;

  @NonNull
  public final CheckBox chkSwitch;

  /**
   * This class attaches no adapter or layout manager to the RecyclerView; any that is needed must
   * come from the layout XML or the caller.
   */
  @NonNull
  public final RecyclerView layoutBuyerCategoryList;

  /**
   * bind requires only that the view under this ID is a FormDropList from the pro.cn.com.common
   * package.
   */
  @NonNull
  public final FormDropList layoutCategory;

  @NonNull
  public final ConstraintLayout layoutSort;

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
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  public BuyerManageSortWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chkSortByAmountAsc, @NonNull ImageView chkSortByAmountDesc,
      @NonNull ImageView chkSortByCreditBasketDesc, @NonNull CheckBox chkSwitch,
      @NonNull RecyclerView layoutBuyerCategoryList, @NonNull FormDropList layoutCategory,
      @NonNull ConstraintLayout layoutSort, @NonNull ConstraintLayout layoutSortByAmountAsc,
      @NonNull ConstraintLayout layoutSortByAmountDesc,
      @NonNull ConstraintLayout layoutSortByCreditBasketDesc, @NonNull TextView tvDisableBuyer,
      @NonNull TextView tvDisableBuyerDesc, @NonNull TextView tvRule2, @NonNull TextView tvRule3,
      @NonNull TextView tvSortByAmountAsc, @NonNull TextView tvSortByAmountDesc,
      @NonNull TextView tvSortByCreditBasketDesc, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.chkSortByAmountAsc = chkSortByAmountAsc;
    this.chkSortByAmountDesc = chkSortByAmountDesc;
    this.chkSortByCreditBasketDesc = chkSortByCreditBasketDesc;
    this.chkSwitch = chkSwitch;
    this.layoutBuyerCategoryList = layoutBuyerCategoryList;
    this.layoutCategory = layoutCategory;
    this.layoutSort = layoutSort;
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
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Returns the ConstraintLayout passed in, narrowing ViewBinding's View return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its XML layout_ attributes have no
   * parent to build LayoutParams from.
   */
  @NonNull
  public static BuyerManageSortWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyerManageSortWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make inflate return the parent
    // instead of the new root, and bind would then search the wrong view; parent still supplies
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.buyer_manage_sort_window, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with parent null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child ID throws while the root is already a child
    // of parent.
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere; it searches only under rootView and keeps no state beyond the
   * returned instance.
   */
  @NonNull
  public static BuyerManageSortWindowBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Labeled block used as a jump target: each step stores its ID in id before looking it up, so
    // a break leaves id naming the failed view, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.chkSortByAmountAsc;
      // findChildViewById returns null when nothing has this ID; a view found under it but of
      // another class is not reported as missing, because assigning it to ImageView throws a
      // ClassCastException instead.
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

      id = R.id.layoutBuyerCategoryList;
      RecyclerView layoutBuyerCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyerCategoryList == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      FormDropList layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutSort;
      ConstraintLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments must follow the constructor's
      // parameter order, since many share a type and a swapped pair would still compile but bind
      // the wrong views.
      return new BuyerManageSortWindowBinding((ConstraintLayout) rootView, chkSortByAmountAsc,
          chkSortByAmountDesc, chkSortByCreditBasketDesc, chkSwitch, layoutBuyerCategoryList,
          layoutCategory, layoutSort, layoutSortByAmountAsc, layoutSortByAmountDesc,
          layoutSortByCreditBasketDesc, tvDisableBuyer, tvDisableBuyerDesc, tvRule2, tvRule3,
          tvSortByAmountAsc, tvSortByAmountDesc, tvSortByCreditBasketDesc, viewLine, viewLine2,
          viewLine3);
    }
    // Example: if tvRule2 is the first missing view, id is R.id.tvRule2, and getResourceName
    // yields a package:type/entry name ending in id/tvRule2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
