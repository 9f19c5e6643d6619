/*
 * Gives typed access to the fifteen views of one credit-order row: a select image, three
 * ConstraintLayout containers and eleven text views. The text views cover buyer, create time,
 * credit type, amounts, goods, remark, tvSaler and creator. Both inflate overloads load
 * item_buyer_manage_credit_order and delegate to bind, which resolves the fifteen ids one after
 * another in field order. bind either returns a fully populated binding or throws
 * NullPointerException naming the first id not found, so callers never get a binding with a
 * missing view.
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

/**
 * Binding for item_buyer_manage_credit_order, one credit order of a buyer: select box, ticket
 * number, buyer, credit type and time, credit and repaid amounts, goods, remark, seller and
 * creator.
 */
public final class ItemBuyerManageCreditOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from iv_select. The ids in this layout mix snake_case (iv_select, tv_remark) and
   * camelCase (layoutAmount, tvCreator), and the field names do not show which style an id uses.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * findChildViewById returns whatever type the assignment asks for. If the layout puts this id on
   * another view class, bind fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ConstraintLayout layoutAmount;

  @NonNull
  public final ConstraintLayout layoutRepaid;

  @NonNull
  public final ConstraintLayout layoutSelect;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvCreditType;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRepayAmount;

  @NonNull
  public final TextView tvRepayLabel;

  @NonNull
  public final TextView tvSaler;

  @NonNull
  public final TextView tvTodayNo;

  public ItemBuyerManageCreditOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout layoutAmount,
      @NonNull ConstraintLayout layoutRepaid, @NonNull ConstraintLayout layoutSelect,
      @NonNull TextView tvBuyerName, @NonNull TextView tvCreateTime, @NonNull TextView tvCreator,
      @NonNull TextView tvCreditAmount, @NonNull TextView tvCreditType, @NonNull TextView tvGoods,
      @NonNull TextView tvRemark, @NonNull TextView tvRepayAmount, @NonNull TextView tvRepayLabel,
      @NonNull TextView tvSaler, @NonNull TextView tvTodayNo) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutAmount = layoutAmount;
    this.layoutRepaid = layoutRepaid;
    this.layoutSelect = layoutSelect;
    this.tvBuyerName = tvBuyerName;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvCreditAmount = tvCreditAmount;
    this.tvCreditType = tvCreditType;
    this.tvGoods = tvGoods;
    this.tvRemark = tvRemark;
    this.tvRepayAmount = tvRepayAmount;
    this.tvRepayLabel = tvRepayLabel;
    this.tvSaler = tvSaler;
    this.tvTodayNo = tvTodayNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyerManageCreditOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached;
    // the three-argument overload gives it params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyerManageCreditOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; when attachToParent is true the row is added with
    // addView afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_buyer_manage_credit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyerManageCreditOrderBinding bind(@NonNull View rootView) {
    // Updated before every lookup. With fifteen checks, a row lacking only tv_today_no passes
    // fourteen of them, and the message then names tv_today_no.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      ConstraintLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layoutRepaid;
      ConstraintLayout layoutRepaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepaid == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_credit_amount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvCreditType;
      TextView tvCreditType = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditType == null) {
        break missingId;
      }

      id = R.id.tvGoods;
      TextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_repay_amount;
      TextView tvRepayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayAmount == null) {
        break missingId;
      }

      id = R.id.tvRepayLabel;
      TextView tvRepayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRepayLabel == null) {
        break missingId;
      }

      id = R.id.tvSaler;
      TextView tvSaler = ViewBindings.findChildViewById(rootView, id);
      if (tvSaler == null) {
        break missingId;
      }

      id = R.id.tv_today_no;
      TextView tvTodayNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayNo == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast requires the given view to
      // be a ConstraintLayout.
      return new ItemBuyerManageCreditOrderBinding((ConstraintLayout) rootView, ivSelect,
          layoutAmount, layoutRepaid, layoutSelect, tvBuyerName, tvCreateTime, tvCreator,
          tvCreditAmount, tvCreditType, tvGoods, tvRemark, tvRepayAmount, tvRepayLabel, tvSaler,
          tvTodayNo);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in id/tvSaler,
    // so the message points at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
