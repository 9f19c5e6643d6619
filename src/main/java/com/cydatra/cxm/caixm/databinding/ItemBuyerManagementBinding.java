/*
 * Holds the fifteen views of one buyer row. They cover the name, status image, tag and stop-group
 * texts, credit and prestore amount blocks, the back-record tip and the lacking-basket count,
 * label and arrow. Both inflate overloads load item_buyer_management and hand the root to bind.
 * bind resolves every id in declaration order and throws NullPointerException naming the first one
 * absent, so any change to the layout ids must be matched here.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * Binding for item_buyer_management, one buyer row: name, status and tags, credit and
 * prestore amounts, the back-record tip and the lacking-basket area. The tip and
 * lack_basket_layout are child click targets of BuyerManagementAdapter.
 */
public final class ItemBuyerManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility is pushed to the views the
   * layout lists in it, so hiding it hides those views together.
   */
  @NonNull
  public final Group grpPrestore;

  /**
   * Field name is the full id item_buyer_management_back_record_tips in camelCase, as is
   * itemBuyerManagementCreditMoneyCl.
   */
  @NonNull
  public final TextView itemBuyerManagementBackRecordTips;

  /**
   * Typed ConstraintLayout; if the layout puts this id on another class, the assignment in bind
   * throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout itemBuyerManagementCreditMoneyCl;

  @NonNull
  public final ImageView ivLackBasketArrow;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Read from lack_basket_layout, while the other lack-basket views use camelCase ids
   * (ivLackBasketArrow, tvLackBasketCount, tvLackBasketLabel).
   */
  @NonNull
  public final ConstraintLayout lackBasketLayout;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvCreditLabel;

  @NonNull
  public final TextView tvLackBasketCount;

  @NonNull
  public final TextView tvLackBasketLabel;

  @NonNull
  public final TextView tvPrestoreAmount;

  @NonNull
  public final TextView tvPrestoreLabel;

  /**
   * Read from tv_stop_group; tvTagHasAlias reads tv_tag_has_alias, the last id bind checks.
   */
  @NonNull
  public final TextView tvStopGroup;

  @NonNull
  public final TextView tvTagHasAlias;

  public ItemBuyerManagementBinding(@NonNull ConstraintLayout rootView, @NonNull Group grpPrestore,
      @NonNull TextView itemBuyerManagementBackRecordTips,
      @NonNull ConstraintLayout itemBuyerManagementCreditMoneyCl,
      @NonNull ImageView ivLackBasketArrow, @NonNull ImageView ivStatus,
      @NonNull ConstraintLayout lackBasketLayout, @NonNull TextView tvBuyerName,
      @NonNull TextView tvCreditAmount, @NonNull TextView tvCreditLabel,
      @NonNull TextView tvLackBasketCount, @NonNull TextView tvLackBasketLabel,
      @NonNull TextView tvPrestoreAmount, @NonNull TextView tvPrestoreLabel,
      @NonNull TextView tvStopGroup, @NonNull TextView tvTagHasAlias) {
    this.rootView = rootView;
    this.grpPrestore = grpPrestore;
    this.itemBuyerManagementBackRecordTips = itemBuyerManagementBackRecordTips;
    this.itemBuyerManagementCreditMoneyCl = itemBuyerManagementCreditMoneyCl;
    this.ivLackBasketArrow = ivLackBasketArrow;
    this.ivStatus = ivStatus;
    this.lackBasketLayout = lackBasketLayout;
    this.tvBuyerName = tvBuyerName;
    this.tvCreditAmount = tvCreditAmount;
    this.tvCreditLabel = tvCreditLabel;
    this.tvLackBasketCount = tvLackBasketCount;
    this.tvLackBasketLabel = tvLackBasketLabel;
    this.tvPrestoreAmount = tvPrestoreAmount;
    this.tvPrestoreLabel = tvPrestoreLabel;
    this.tvStopGroup = tvStopGroup;
    this.tvTagHasAlias = tvTagHasAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params match the container, yet attaching waits for the
    // explicit check below; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_buyer_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyerManagementBinding bind(@NonNull View rootView) {
    // Holds the id being resolved so the fall-through after the block can name it. For instance,
    // if grpPrestore is found and item_buyer_management_back_record_tips is not, the message
    // carries the tips id.
    int id;
    missingId: {
      id = R.id.grpPrestore;
      Group grpPrestore = ViewBindings.findChildViewById(rootView, id);
      if (grpPrestore == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_tips;
      TextView itemBuyerManagementBackRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementBackRecordTips == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_credit_money_cl;
      ConstraintLayout itemBuyerManagementCreditMoneyCl = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyerManagementCreditMoneyCl == null) {
        break missingId;
      }

      id = R.id.ivLackBasketArrow;
      ImageView ivLackBasketArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLackBasketArrow == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.lack_basket_layout;
      ConstraintLayout lackBasketLayout = ViewBindings.findChildViewById(rootView, id);
      if (lackBasketLayout == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvCreditLabel;
      TextView tvCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLabel == null) {
        break missingId;
      }

      id = R.id.tvLackBasketCount;
      TextView tvLackBasketCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLackBasketCount == null) {
        break missingId;
      }

      id = R.id.tvLackBasketLabel;
      TextView tvLackBasketLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLackBasketLabel == null) {
        break missingId;
      }

      id = R.id.tvPrestoreAmount;
      TextView tvPrestoreAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreAmount == null) {
        break missingId;
      }

      id = R.id.tvPrestoreLabel;
      TextView tvPrestoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_stop_group;
      TextView tvStopGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvStopGroup == null) {
        break missingId;
      }

      id = R.id.tv_tag_has_alias;
      TextView tvTagHasAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHasAlias == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; rootView must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemBuyerManagementBinding((ConstraintLayout) rootView, grpPrestore,
          itemBuyerManagementBackRecordTips, itemBuyerManagementCreditMoneyCl, ivLackBasketArrow,
          ivStatus, lackBasketLayout, tvBuyerName, tvCreditAmount, tvCreditLabel, tvLackBasketCount,
          tvLackBasketLabel, tvPrestoreAmount, tvPrestoreLabel, tvStopGroup, tvTagHasAlias);
    }
    // getResourceName turns the int id back into its resource name, so the exception text shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
