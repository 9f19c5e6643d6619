/*
 * Gives typed access to the views of the settle_batch_list layout: a search view, a
 * pull-to-refresh list, an empty-state layout and text, a status layout, a top line view, and the
 * on-sale, settled and unsettled entries. Each of those three entries has a layout, a text and a
 * view. inflate builds the tree and passes its root to bind. bind looks up fifteen children by id
 * in a fixed order and constructs the instance only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.SearchView;

public final class SettleBatchListBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout; bind casts the root to it only after all fifteen lookups pass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout onSaleLayout;

  @NonNull
  public final ConstraintLayout settledAccountLayout;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ConstraintLayout unSettleAccountLayout;

  /**
   * Typed as PullToRefreshRecyclerView, so the layout element with id list_batch must be that
   * class or a subclass.
   */
  @NonNull
  public final PullToRefreshRecyclerView batchList;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView onSaleText;

  @NonNull
  public final TextView settledAccountText;

  @NonNull
  public final TextView unSettleAccountText;

  /**
   * This field and the three that follow are typed only as View, so any view class in the layout
   * satisfies their lookups.
   */
  @NonNull
  public final View topLineView;

  @NonNull
  public final View onSaleView;

  @NonNull
  public final View settledAccountView;

  @NonNull
  public final View unSettleAccountView;

  public SettleBatchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ConstraintLayout onSaleLayout,
      @NonNull ConstraintLayout settledAccountLayout, @NonNull ConstraintLayout statusLayout,
      @NonNull ConstraintLayout unSettleAccountLayout,
      @NonNull PullToRefreshRecyclerView batchList, @NonNull SearchView searchView,
      @NonNull TextView emptyText, @NonNull TextView onSaleText,
      @NonNull TextView settledAccountText, @NonNull TextView unSettleAccountText,
      @NonNull View topLineView, @NonNull View onSaleView, @NonNull View settledAccountView,
      @NonNull View unSettleAccountView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.onSaleLayout = onSaleLayout;
    this.settledAccountLayout = settledAccountLayout;
    this.statusLayout = statusLayout;
    this.unSettleAccountLayout = unSettleAccountLayout;
    this.batchList = batchList;
    this.searchView = searchView;
    this.emptyText = emptyText;
    this.onSaleText = onSaleText;
    this.settledAccountText = settledAccountText;
    this.unSettleAccountText = unSettleAccountText;
    this.topLineView = topLineView;
    this.onSaleView = onSaleView;
    this.settledAccountView = settledAccountView;
    this.unSettleAccountView = unSettleAccountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root's layout attributes get no parent to build
    // LayoutParams from, and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the call returns the layout root and not the parent. Passing parent
    // still lets the root receive LayoutParams matching that container.
    View root = inflater.inflate(R.layout.settle_batch_list, parent, false);
    // attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleBatchListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below; with several views absent, only the first in this order is
    // reported, since the block is left at the first null.
    missingId: {
      id = R.id.layout_batch_empty;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast. A
      // view with the right id but the wrong class throws ClassCastException here instead of
      // breaking out.
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.layout_batch_on_sale;
      ConstraintLayout onSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (onSaleLayout == null) {
        break missingId;
      }

      id = R.id.layout_batch_settled_account;
      ConstraintLayout settledAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (settledAccountLayout == null) {
        break missingId;
      }

      id = R.id.layoutBatchStatus;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.layout_batch_un_settle_account;
      ConstraintLayout unSettleAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (unSettleAccountLayout == null) {
        break missingId;
      }

      id = R.id.list_batch;
      PullToRefreshRecyclerView batchList = ViewBindings.findChildViewById(rootView, id);
      if (batchList == null) {
        break missingId;
      }

      id = R.id.search_batch_list;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_batch_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_batch_on_sale;
      TextView onSaleText = ViewBindings.findChildViewById(rootView, id);
      if (onSaleText == null) {
        break missingId;
      }

      id = R.id.tv_batch_settled_account;
      TextView settledAccountText = ViewBindings.findChildViewById(rootView, id);
      if (settledAccountText == null) {
        break missingId;
      }

      id = R.id.tv_batch_un_settle_account;
      TextView unSettleAccountText = ViewBindings.findChildViewById(rootView, id);
      if (unSettleAccountText == null) {
        break missingId;
      }

      id = R.id.vieTopLine;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.view_batch_on_sale;
      View onSaleView = ViewBindings.findChildViewById(rootView, id);
      if (onSaleView == null) {
        break missingId;
      }

      id = R.id.view_batch_settled_account;
      View settledAccountView = ViewBindings.findChildViewById(rootView, id);
      if (settledAccountView == null) {
        break missingId;
      }

      id = R.id.view_batch_un_settle_account;
      View unSettleAccountView = ViewBindings.findChildViewById(rootView, id);
      if (unSettleAccountView == null) {
        break missingId;
      }

      // All fifteen lookups passed; the constructor argument order must match its parameter list,
      // since several parameters share a type and a swap would still compile.
      return new SettleBatchListBinding((ConstraintLayout) rootView, emptyLayout, onSaleLayout,
          settledAccountLayout, statusLayout, unSettleAccountLayout, batchList, searchView,
          emptyText, onSaleText, settledAccountText, unSettleAccountText, topLineView, onSaleView,
          settledAccountView, unSettleAccountView);
    }
    // Converts the failing numeric id to its resource name, so the exception says which id is
    // absent rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
