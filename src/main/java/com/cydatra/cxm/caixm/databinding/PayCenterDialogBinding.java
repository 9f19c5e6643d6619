/*
 * Holds typed references to the views of the pay_center_dialog layout: a LinearLayout root and
 * thirteen required descendants. Both inflate overloads build the tree and pass it to bind, which
 * looks up each id in a fixed order. bind builds the binding only when all thirteen views are
 * found. Otherwise it throws, naming the first id that is missing. Every field is final and set
 * once in the constructor, so a binding always points at the tree it was built from.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.TextContainer;

public final class PayCenterDialogBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it receives to LinearLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final View layoutClose;

  @NonNull
  public final FormContainer layoutGoods;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final FormContainer layoutPayMethod;

  @NonNull
  public final RecyclerView layoutPayMethodList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextContainer tvPayNow;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are, with no lookups or checks; bind is the path that first
   * checks that each view exists.
   */
  public PayCenterDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutBottom, @NonNull View layoutClose,
      @NonNull FormContainer layoutGoods, @NonNull ConstraintLayout layoutHeader,
      @NonNull FormContainer layoutPayMethod, @NonNull RecyclerView layoutPayMethodList,
      @NonNull TextView tvAmount, @NonNull TextContainer tvPayNow, @NonNull TextView tvProductSpec,
      @NonNull TextView tvProductType, @NonNull TextView tvReceiverName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutBottom = layoutBottom;
    this.layoutClose = layoutClose;
    this.layoutGoods = layoutGoods;
    this.layoutHeader = layoutHeader;
    this.layoutPayMethod = layoutPayMethod;
    this.layoutPayMethodList = layoutPayMethodList;
    this.tvAmount = tvAmount;
    this.tvPayNow = tvPayNow;
    this.tvProductSpec = tvProductSpec;
    this.tvProductType = tvProductType;
    this.tvReceiverName = tvReceiverName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root element are not turned into LayoutParams, and
   * nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PayCenterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCenterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that fit
    // parent's type, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.pay_center_dialog, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups read only the tree under root, so attaching first does not change which views
    // are found.
    return bind(root);
  }

  @NonNull
  public static PayCenterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if ivClose through
    // tvAmount are found but tvPayNow is not, id keeps R.id.tvPayNow, the last four ids are never
    // checked, and control jumps to the throw below.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutGoods;
      FormContainer layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutPayMethod;
      FormContainer layoutPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayMethod == null) {
        break missingId;
      }

      id = R.id.layoutPayMethodList;
      RecyclerView layoutPayMethodList = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayMethodList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPayNow;
      TextContainer tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tvProductSpec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast is the last check and fails
      // with ClassCastException if the tree's top is not a LinearLayout.
      return new PayCenterDialogBinding((LinearLayout) rootView, ivClose, layoutBottom, layoutClose,
          layoutGoods, layoutHeader, layoutPayMethod, layoutPayMethodList, tvAmount, tvPayNow,
          tvProductSpec, tvProductType, tvReceiverName, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view gets this exception; no binding is returned, not even a
    // partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
