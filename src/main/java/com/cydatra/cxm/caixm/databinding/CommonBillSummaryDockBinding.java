/*
 * Wraps the views of the common_bill_summary_dock layout so callers reach the reprint button, the
 * customer and bill text views and three TagView children as typed final fields. Both inflate
 * overloads build the tree from that layout and hand its root to bind. bind resolves each child by
 * id in a fixed order and either returns a fully populated binding or throws, naming the first id
 * it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

public final class CommonBillSummaryDockBinding implements ViewBinding {
  /**
   * The root is the inflated view itself, passed in by bind after a cast, so it is never looked up
   * by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton reprintButton;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView customerPhoneText;

  @NonNull
  public final TagView tagNoComplete;

  @NonNull
  public final TagView tagPack;

  @NonNull
  public final TagView tagPrepare;

  @NonNull
  public final TextView billSnText;

  @NonNull
  public final TextView createBillDateText;

  @NonNull
  public final TextView preTimeText;

  @NonNull
  public final TextView preUserText;

  public CommonBillSummaryDockBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialButton reprintButton, @NonNull TextView customerNameText,
      @NonNull TextView customerPhoneText, @NonNull TagView tagNoComplete, @NonNull TagView tagPack,
      @NonNull TagView tagPrepare, @NonNull TextView billSnText,
      @NonNull TextView createBillDateText, @NonNull TextView preTimeText,
      @NonNull TextView preUserText) {
    this.rootLayout = rootLayout;
    this.reprintButton = reprintButton;
    this.customerNameText = customerNameText;
    this.customerPhoneText = customerPhoneText;
    this.tagNoComplete = tagNoComplete;
    this.tagPack = tagPack;
    this.tagPrepare = tagPrepare;
    this.billSnText = billSnText;
    this.createBillDateText = createBillDateText;
    this.preTimeText = preTimeText;
    this.preUserText = preUserText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonBillSummaryDockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, so
    // whoever adds the root later supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBillSummaryDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which is what bind
    // needs, and attaching is then done by addView; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_bill_summary_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBillSummaryDockBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      // Each step sets id before searching, and the first null breaks out without searching later
      // views; for example, if customer_name is absent, the reprint button is found, then id is
      // left as R.id.customer_name.
      id = R.id.btn_bill_reprint;
      MaterialButton reprintButton = ViewBindings.findChildViewById(rootView, id);
      if (reprintButton == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.customer_phone_number;
      TextView customerPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneText == null) {
        break missingId;
      }

      id = R.id.tag_no_complete;
      TagView tagNoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagNoComplete == null) {
        break missingId;
      }

      id = R.id.tagPack;
      TagView tagPack = ViewBindings.findChildViewById(rootView, id);
      if (tagPack == null) {
        break missingId;
      }

      id = R.id.tag_prepare;
      TagView tagPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tagPrepare == null) {
        break missingId;
      }

      id = R.id.tv_bill_sn;
      TextView billSnText = ViewBindings.findChildViewById(rootView, id);
      if (billSnText == null) {
        break missingId;
      }

      id = R.id.tv_create_bill_date;
      TextView createBillDateText = ViewBindings.findChildViewById(rootView, id);
      if (createBillDateText == null) {
        break missingId;
      }

      id = R.id.tv_pre_time;
      TextView preTimeText = ViewBindings.findChildViewById(rootView, id);
      if (preTimeText == null) {
        break missingId;
      }

      id = R.id.tv_pre_user;
      TextView preUserText = ViewBindings.findChildViewById(rootView, id);
      if (preUserText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CommonBillSummaryDockBinding((LinearLayout) rootView, reprintButton,
          customerNameText, customerPhoneText, tagNoComplete, tagPack, tagPrepare, billSnText,
          createBillDateText, preTimeText, preUserText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which layout child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
