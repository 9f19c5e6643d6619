/*
 * Binds the row layout R.layout.item_buyer_manage_back_record, whose ConstraintLayout root holds
 * seventeen required children: three nested ConstraintLayout containers, two ImageViews and twelve
 * TextViews. inflate builds the tree and hands its root to bind, which finds each child by ID in
 * field order and calls the constructor only when all of them are present. A missing child ends
 * bind with a NullPointerException naming its resource, so a returned binding has a non-null view
 * in every field. The binding keeps no state beyond these final references.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemBuyerManageBackRecordBinding implements ViewBinding {
  /**
   * The row's outer view, distinct from the three nested ConstraintLayout fields that follow.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested containers are typed ConstraintLayout. If the layout declares another ViewGroup under
   * this ID, bind fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout clCheckPlace;

  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * The itemBuyerManagementBackRecord fields map to IDs with the
   * item_buyer_management_back_record_ prefix. The layout file is named
   * item_buyer_manage_back_record, so searching by the file name's spelling will not find these
   * IDs.
   */
  @NonNull
  public final TextView itemBuyerManagementBackRecordBackCount;

  @NonNull
  public final TextView itemBuyerManagementBackRecordBackCountTips;

  @NonNull
  public final TextView itemBuyerManagementBackRecordBackMoney;

  @NonNull
  public final TextView itemBuyerManagementBackRecordBackMoneyTips;

  @NonNull
  public final TextView itemBuyerManagementBackRecordCashierMan;

  @NonNull
  public final TextView itemBuyerManagementBackRecordDiscount;

  @NonNull
  public final TextView itemBuyerManagementBackRecordDiscountTips;

  @NonNull
  public final TextView itemBuyerManagementBackRecordName;

  @NonNull
  public final TextView itemBuyerManagementBackRecordOpt;

  /**
   * Typed ImageView, although its neighbour itemBuyerManagementBackRecordOpt is a TextView. Both
   * are required, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView itemBuyerManagementBackRecordOptImg;

  @NonNull
  public final TextView itemBuyerManagementBackRecordTime;

  /**
   * item_pay_method lacks the shared prefix, and ivMore, layoutPaymethod and tvRepayRemark are
   * camelCase in R.id. Use each R.id spelling shown in bind when searching the layout.
   */
  @NonNull
  public final TextView itemPayMethod;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutPaymethod;

  @NonNull
  public final TextView tvRepayRemark;

  /**
   * Parameters are positional and many share the TextView type, so two swapped arguments at a call
   * site still compile but bind the wrong views. bind passes them in field order.
   */
  public ItemBuyerManageBackRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckPlace, @NonNull ConstraintLayout clLayout,
      @NonNull TextView itemBuyerManagementBackRecordBackCount,
      @NonNull TextView itemBuyerManagementBackRecordBackCountTips,
      @NonNull TextView itemBuyerManagementBackRecordBackMoney,
      @NonNull TextView itemBuyerManagementBackRecordBackMoneyTips,
      @NonNull TextView itemBuyerManagementBackRecordCashierMan,
      @NonNull TextView itemBuyerManagementBackRecordDiscount,
      @NonNull TextView itemBuyerManagementBackRecordDiscountTips,
      @NonNull TextView itemBuyerManagementBackRecordName,
      @NonNull TextView itemBuyerManagementBackRecordOpt,
      @NonNull ImageView itemBuyerManagementBackRecordOptImg,
      @NonNull TextView itemBuyerManagementBackRecordTime, @NonNull TextView itemPayMethod,
      @NonNull ImageView ivMore, @NonNull ConstraintLayout layoutPaymethod,
      @NonNull TextView tvRepayRemark) {
    this.rootView = rootView;
    this.clCheckPlace = clCheckPlace;
    this.clLayout = clLayout;
    this.itemBuyerManagementBackRecordBackCount = itemBuyerManagementBackRecordBackCount;
    this.itemBuyerManagementBackRecordBackCountTips = itemBuyerManagementBackRecordBackCountTips;
    this.itemBuyerManagementBackRecordBackMoney = itemBuyerManagementBackRecordBackMoney;
    this.itemBuyerManagementBackRecordBackMoneyTips = itemBuyerManagementBackRecordBackMoneyTips;
    this.itemBuyerManagementBackRecordCashierMan = itemBuyerManagementBackRecordCashierMan;
    this.itemBuyerManagementBackRecordDiscount = itemBuyerManagementBackRecordDiscount;
    this.itemBuyerManagementBackRecordDiscountTips = itemBuyerManagementBackRecordDiscountTips;
    this.itemBuyerManagementBackRecordName = itemBuyerManagementBackRecordName;
    this.itemBuyerManagementBackRecordOpt = itemBuyerManagementBackRecordOpt;
    this.itemBuyerManagementBackRecordOptImg = itemBuyerManagementBackRecordOptImg;
    this.itemBuyerManagementBackRecordTime = itemBuyerManagementBackRecordTime;
    this.itemPayMethod = itemPayMethod;
    this.ivMore = ivMore;
    this.layoutPaymethod = layoutPaymethod;
    this.tvRepayRemark = tvRepayRemark;
  }

  /**
   * Returns the ConstraintLayout given to the constructor. For a binding from bind, this is the
   * view that inflate produced or that the caller passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams until the row is added to
   * a container.
   */
  @NonNull
  public static ItemBuyerManageBackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyerManageBackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives LayoutParams for parent while returning the
    // row's own root for bind. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_buyer_manage_back_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches below rootView, so the root itself cannot satisfy any of the seventeen
   * IDs. The first miss skips all the remaining lookups.
   */
  @NonNull
  public static ItemBuyerManageBackRecordBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.cl_check_place;
      ConstraintLayout clCheckPlace = ViewBindings.findChildViewById(rootView, id);
      if (clCheckPlace == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_back_count;
      TextView itemBuyerManagementBackRecordBackCount = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordBackCount == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_back_count_tips;
      TextView itemBuyerManagementBackRecordBackCountTips = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordBackCountTips == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_back_money;
      TextView itemBuyerManagementBackRecordBackMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordBackMoney == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_back_money_tips;
      TextView itemBuyerManagementBackRecordBackMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordBackMoneyTips == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_cashier_man;
      TextView itemBuyerManagementBackRecordCashierMan = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordCashierMan == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_discount;
      TextView itemBuyerManagementBackRecordDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordDiscount == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_discount_tips;
      TextView itemBuyerManagementBackRecordDiscountTips = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordDiscountTips == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_name;
      TextView itemBuyerManagementBackRecordName = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordName == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_opt;
      TextView itemBuyerManagementBackRecordOpt = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordOpt == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_opt_img;
      // Assigning to ImageView checks the found view's class, so a different widget under this ID
      // throws ClassCastException from bind.
      ImageView itemBuyerManagementBackRecordOptImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordOptImg == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_time;
      TextView itemBuyerManagementBackRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordTime == null) {
        break missingId;
      }

      id = R.id.item_pay_method;
      TextView itemPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (itemPayMethod == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layoutPaymethod;
      ConstraintLayout layoutPaymethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymethod == null) {
        break missingId;
      }

      id = R.id.tvRepayRemark;
      TextView tvRepayRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayRemark == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. A root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new ItemBuyerManageBackRecordBinding((ConstraintLayout) rootView, clCheckPlace,
          clLayout, itemBuyerManagementBackRecordBackCount,
          itemBuyerManagementBackRecordBackCountTips, itemBuyerManagementBackRecordBackMoney,
          itemBuyerManagementBackRecordBackMoneyTips, itemBuyerManagementBackRecordCashierMan,
          itemBuyerManagementBackRecordDiscount, itemBuyerManagementBackRecordDiscountTips,
          itemBuyerManagementBackRecordName, itemBuyerManagementBackRecordOpt,
          itemBuyerManagementBackRecordOptImg, itemBuyerManagementBackRecordTime, itemPayMethod,
          ivMore, layoutPaymethod, tvRepayRemark);
    }
    // For example, with cl_check_place and cl_layout found but
    // item_buyer_management_back_record_back_count absent, id is left at that ID and the message
    // ends in id/item_buyer_management_back_record_back_count. Any later missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
