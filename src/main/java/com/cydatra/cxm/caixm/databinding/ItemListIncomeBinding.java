/*
 * Binds the item_list_income layout, a LinearLayout root with eight child views, to final fields.
 * inflate creates the tree and hands its root to bind. bind resolves the eight ids one after
 * another and returns a new instance only when every one is found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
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

public final class ItemListIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout clIncomeTitle;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvMemoNo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvReturnTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Stores the references without checking them. Only bind ensures the non-null promise.
   */
  public ItemListIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clIncomeTitle, @NonNull TextView tvBuyerName,
      @NonNull TextView tvMemoNo, @NonNull TextView tvMoney, @NonNull TextView tvNo,
      @NonNull TextView tvReturnTag, @NonNull TextView tvTime, @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.clIncomeTitle = clIncomeTitle;
    this.tvBuyerName = tvBuyerName;
    this.tvMemoNo = tvMemoNo;
    this.tvMoney = tvMoney;
    this.tvNo = tvNo;
    this.tvReturnTag = tvReturnTag;
    this.tvTime = tvTime;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the item root. The parent only shapes
    // its LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_list_income, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListIncomeBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup came back null.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If tv_no and tv_view_detail were
      // both missing, only tv_no would be reported.
      id = R.id.cl_income_title;
      LinearLayout clIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (clIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_memo_no;
      TextView tvMemoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoNo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_return_tag;
      TextView tvReturnTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      TextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other type fails this cast with
      // ClassCastException instead of the missing-id exception.
      return new ItemListIncomeBinding((LinearLayout) rootView, clIncomeTitle, tvBuyerName,
          tvMemoNo, tvMoney, tvNo, tvReturnTag, tvTime, tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
