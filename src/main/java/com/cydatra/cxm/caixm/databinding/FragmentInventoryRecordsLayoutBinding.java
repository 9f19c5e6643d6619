/*
 * Binds the fragment_inventory_records_layout view tree, a ConstraintLayout root with 29 required
 * children, to typed fields. The children include a search header, date filter views, two
 * pull-to-refresh lists, cost totals and action texts. bind checks every id in a fixed order and
 * returns a fully populated binding only if all of them are found. Otherwise it throws for the
 * first id that is absent. Two children are included layouts, and bind wraps them in their own
 * nested bindings. Several field names differ from the ids they come from, so match fields to ids
 * through bind rather than by name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyPullToRefreshRecyclerView;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.SearchView;

public final class FragmentInventoryRecordsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which positions constraints and draws nothing itself.
   */
  @NonNull
  public final Barrier barrHeader;

  @NonNull
  public final CardView costTotalLayout;

  /**
   * Bound from the id et_search_shipper; the field name and the id differ.
   */
  @NonNull
  public final SearchView searchShipper;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group grpCleanDate;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCleanDate;

  /**
   * Bound from the id layout_action_bar.
   */
  @NonNull
  public final CxmActionBar actionBar;

  /**
   * Typed as plain View and bound from the id layoutCleanDate, so callers get no layout-specific
   * API from it.
   */
  @NonNull
  public final View cleanDateLayout;

  /**
   * Bound from the id layoutDate; the constructor receives it as dateLayout.
   */
  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout searchHeaderLayout;

  /**
   * Bound from the id layoutTableHeader; the constructor receives it as tableHeaderLayout.
   */
  @NonNull
  public final LinearLayout layoutTableHeader;

  @NonNull
  public final ConstraintLayout listContainer;

  /**
   * A nested binding that InventoryRecordsListHeaderLayoutBinding.bind builds over the view with
   * the id list_header_layout. Its child views are reached through this object rather than through
   * fields here.
   */
  @NonNull
  public final InventoryRecordsListHeaderLayoutBinding listHeaderBinding;

  /**
   * A nested binding built over the view with the id listHeaderLayout4NoCost, which exists
   * alongside the header above.
   */
  @NonNull
  public final InventoryRecordsListHeaderLayout4noCostBinding listHeaderNoCostBinding;

  /**
   * Uses MyPullToRefreshRecyclerView, while recordList below is typed as
   * PullToRefreshRecyclerView.
   */
  @NonNull
  public final MyPullToRefreshRecyclerView productList;

  @NonNull
  public final PullToRefreshRecyclerView recordList;

  /**
   * Bound from the id tv_cost_amount; the field name and the id differ.
   */
  @NonNull
  public final TextView costAmountText;

  @NonNull
  public final TextView tvCostTitle;

  /**
   * Bound from the id tv_create_time.
   */
  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView tvDeleteBatch;

  @NonNull
  public final TextView tvModify;

  /**
   * Bound from the id tv_operator_name.
   */
  @NonNull
  public final TextView operatorNameText;

  /**
   * Despite the tv prefix, this is a MaterialButton, bound from the id tv_print.
   */
  @NonNull
  public final MaterialButton tvPrint;

  @NonNull
  public final TextView tvPurchaseRefund;

  @NonNull
  public final TextView tvSearchByGoods;

  @NonNull
  public final TextView tvSearchBySupplier;

  /**
   * Bound from the id tv_search_create_date.
   */
  @NonNull
  public final TextView searchCreateDateText;

  @NonNull
  public final View viewSplitLine;

  /**
   * Arguments are positional, and many share the type TextView or ConstraintLayout, so swapping
   * two of them still compiles but wires fields to the wrong views. bind passes them in this exact
   * order, so change both places together.
   */
  public FragmentInventoryRecordsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrHeader, @NonNull CardView costTotalLayout,
      @NonNull SearchView etSearchShipper, @NonNull Group grpCleanDate,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivCleanDate,
      @NonNull CxmActionBar actionBar, @NonNull View layoutCleanDate,
      @NonNull ConstraintLayout dateLayout, @NonNull ConstraintLayout searchLayout,
      @NonNull ConstraintLayout searchHeaderLayout, @NonNull LinearLayout tableHeaderLayout,
      @NonNull ConstraintLayout listContainer,
      @NonNull InventoryRecordsListHeaderLayoutBinding listHeaderLayout,
      @NonNull InventoryRecordsListHeaderLayout4noCostBinding listHeaderLayout4NoCost,
      @NonNull MyPullToRefreshRecyclerView productList, @NonNull PullToRefreshRecyclerView recordList,
      @NonNull TextView tvCostAmount, @NonNull TextView tvCostTitle,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDeleteBatch,
      @NonNull TextView tvModify, @NonNull TextView tvOperatorName,
      @NonNull MaterialButton tvPrint, @NonNull TextView tvPurchaseRefund,
      @NonNull TextView tvSearchByGoods, @NonNull TextView tvSearchBySupplier,
      @NonNull TextView tvSearchCreateDate, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.barrHeader = barrHeader;
    this.costTotalLayout = costTotalLayout;
    this.searchShipper = etSearchShipper;
    this.grpCleanDate = grpCleanDate;
    this.ivCalendar = ivCalendar;
    this.ivCleanDate = ivCleanDate;
    this.actionBar = actionBar;
    this.cleanDateLayout = layoutCleanDate;
    this.layoutDate = dateLayout;
    this.searchLayout = searchLayout;
    this.searchHeaderLayout = searchHeaderLayout;
    this.layoutTableHeader = tableHeaderLayout;
    this.listContainer = listContainer;
    this.listHeaderBinding = listHeaderLayout;
    this.listHeaderNoCostBinding = listHeaderLayout4NoCost;
    this.productList = productList;
    this.recordList = recordList;
    this.costAmountText = tvCostAmount;
    this.tvCostTitle = tvCostTitle;
    this.createTimeText = tvCreateTime;
    this.tvDeleteBatch = tvDeleteBatch;
    this.tvModify = tvModify;
    this.operatorNameText = tvOperatorName;
    this.tvPrint = tvPrint;
    this.tvPurchaseRefund = tvPurchaseRefund;
    this.tvSearchByGoods = tvSearchByGoods;
    this.tvSearchBySupplier = tvSearchBySupplier;
    this.searchCreateDateText = tvSearchCreateDate;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryRecordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryRecordsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not parent, is returned and bound. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_inventory_records_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryRecordsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from barrHeader to viewSplitLine and stop at the first miss, so only one missing
    // id is reported even if several are absent.
    missingId: {
      id = R.id.barrHeader;
      // findChildViewById returns the declared type through an unchecked generic cast. A view of
      // another class under this id fails with ClassCastException here, not with the missing-view
      // error.
      Barrier barrHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrHeader == null) {
        break missingId;
      }

      id = R.id.cost_total_layout;
      CardView costTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (costTotalLayout == null) {
        break missingId;
      }

      id = R.id.et_search_shipper;
      SearchView etSearchShipper = ViewBindings.findChildViewById(rootView, id);
      if (etSearchShipper == null) {
        break missingId;
      }

      id = R.id.grpCleanDate;
      Group grpCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (grpCleanDate == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_clean_date;
      ImageView ivCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanDate == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      CxmActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layoutCleanDate;
      View layoutCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanDate == null) {
        break missingId;
      }

      id = R.id.layoutDate;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.layoutSearchHeader;
      ConstraintLayout searchHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      LinearLayout tableHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLayout == null) {
        break missingId;
      }

      id = R.id.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.list_header_layout;
      // Found first as a plain View so the null check can report list_header_layout by its own id.
      // The nested bind that follows may throw its own missing-view exception for ids inside the
      // included header.
      View listHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLayout == null) {
        break missingId;
      }
      InventoryRecordsListHeaderLayoutBinding binding_listHeaderLayout = InventoryRecordsListHeaderLayoutBinding.bind(listHeaderLayout);

      id = R.id.listHeaderLayout4NoCost;
      View listHeaderLayout4NoCost = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLayout4NoCost == null) {
        break missingId;
      }
      // Built only after the preceding null check, for the same reason as the header above.
      InventoryRecordsListHeaderLayout4noCostBinding binding_listHeaderLayout4NoCost = InventoryRecordsListHeaderLayout4noCostBinding.bind(listHeaderLayout4NoCost);

      id = R.id.product_list;
      MyPullToRefreshRecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.record_list;
      PullToRefreshRecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_cost_amount;
      TextView tvCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCostAmount == null) {
        break missingId;
      }

      id = R.id.tv_cost_title;
      TextView tvCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDeleteBatch;
      TextView tvDeleteBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBatch == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_operator_name;
      TextView tvOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tv_print;
      // Must be a MaterialButton in the layout; a plain TextView here would fail the cast despite
      // the tv_ name.
      MaterialButton tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvPurchaseRefund;
      TextView tvPurchaseRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseRefund == null) {
        break missingId;
      }

      id = R.id.tvSearchByGoods;
      TextView tvSearchByGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByGoods == null) {
        break missingId;
      }

      id = R.id.tvSearchBySupplier;
      TextView tvSearchBySupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBySupplier == null) {
        break missingId;
      }

      id = R.id.tv_search_create_date;
      TextView tvSearchCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCreateDate == null) {
        break missingId;
      }

      id = R.id.viewSplitLine;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded. A
      // missing id is therefore reported before a wrong root type would be.
      return new FragmentInventoryRecordsLayoutBinding((ConstraintLayout) rootView, barrHeader,
          costTotalLayout, etSearchShipper, grpCleanDate, ivCalendar, ivCleanDate, actionBar,
          layoutCleanDate, dateLayout, searchLayout, searchHeaderLayout, tableHeaderLayout,
          listContainer, binding_listHeaderLayout, binding_listHeaderLayout4NoCost, productList,
          recordList, tvCostAmount, tvCostTitle, tvCreateTime, tvDeleteBatch, tvModify,
          tvOperatorName, tvPrint, tvPurchaseRefund, tvSearchByGoods, tvSearchBySupplier,
          tvSearchCreateDate, viewSplitLine);
    }
    // Resolves the id left by the last assignment before the break into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
