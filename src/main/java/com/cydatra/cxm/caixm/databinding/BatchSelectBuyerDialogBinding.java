/*
 * Holds direct references to the views of the batch_select_buyer_dialog tree, which has a
 * LinearLayout root, two lists, a search widget, select-all and close controls, a submit control
 * and text views. inflate builds the tree and passes its root to bind. bind finds the thirteen
 * required children in a fixed order and either returns a new binding or throws naming the first
 * missing ID. Nothing here sets adapters, listeners or text.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.IconTextView;
import pro.cn.com.common.widget.form.TextContainer;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class BatchSelectBuyerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Required like every other child, even though a Guideline draws nothing; a layout without
   * bottom_line or top_line fails bind.
   */
  @NonNull
  public final Guideline bottomLine;

  /**
   * One of the two RecyclerView fields, with productList; this code sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ConstraintLayout layoutSelectAll;

  /**
   * Typed as the common FormContainer widget; the view under layoutTips must be that class or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final FormContainer layoutTips;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final IconTextView tvCountLimit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextContainer tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the arguments unchecked; only bind confirms each one was found in the layout.
   */
  public BatchSelectBuyerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline bottomLine, @NonNull RecyclerView categoryList,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSelect,
      @NonNull ConstraintLayout layoutSelectAll, @NonNull FormContainer layoutTips,
      @NonNull RecyclerView productList, @NonNull NewSearchView searchView,
      @NonNull Guideline topLine, @NonNull IconTextView tvCountLimit, @NonNull TextView tvNum,
      @NonNull TextContainer tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.categoryList = categoryList;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.layoutSelectAll = layoutSelectAll;
    this.layoutTips = layoutTips;
    this.productList = productList;
    this.searchView = searchView;
    this.topLine = topLine;
    this.tvCountLimit = tvCountLimit;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout root, typed as such so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchSelectBuyerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchSelectBuyerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog's own root and not parent; addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.batch_select_buyer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchSelectBuyerDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception below names the first view that was not
    // found.
    int id;
    // Unlike the item bindings, no field here is the root itself; the root is cast only in the
    // return, after all lookups succeed.
    missingId: {
      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.category_list;
      // Assigning the result of findChildViewById to a declared type casts it, so an ID on a view
      // of another class throws ClassCastException and not the missing-view message.
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layoutSelectAll;
      ConstraintLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.layoutTips;
      FormContainer layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.search_view;
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCountLimit;
      IconTextView tvCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLimit == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextContainer tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child was found; a root that is not a LinearLayout throws ClassCastException here.
      return new BatchSelectBuyerDialogBinding((LinearLayout) rootView, bottomLine, categoryList,
          ivClose, ivSelect, layoutSelectAll, layoutTips, productList, searchView, topLine,
          tvCountLimit, tvNum, tvSubmit, tvTitle);
    }
    // For example, a layout without search_view leaves id at R.id.search_view, and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
