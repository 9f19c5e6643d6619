/*
 * Wraps the inflated fragment_docker_order_center_list layout in an object whose final fields hold
 * each view the layout must contain, so callers reach them without repeated findViewById calls.
 * Both inflate methods create the view tree and end in bind. bind looks up every required id below
 * the root in a fixed order, then either builds the binding or throws, naming the first id it
 * could not find. Instances share no state: each binding only references views of the tree it was
 * bound to, and getRoot returns that tree's top view.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;

import pro.cn.com.common.widget.form.FormFilter;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.SearchView;

/**
 * Implements ViewBinding, so generic code can get the top view through getRoot without knowing
 * this concrete layout.
 */
public final class FragmentDockerOrderCenterListBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts whatever view it receives to RelativeLayout, so the layout's
   * root element has to be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExpandSideBar filterGoodsSideBar;

  @NonNull
  public final FormFilter layoutFilter;

  @NonNull
  public final ConstraintLayout layoutHeaderNormal;

  @NonNull
  public final ConstraintLayout layoutHeaderScanMode;

  /**
   * The pull-to-refresh wrapper, which is a distinct field from the plain RecyclerView held in
   * recyclyerScanDockList; code that needs one list must pick the right field.
   */
  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final LinearLayout llDockerBottom;

  @NonNull
  public final RecyclerView recyclyerScanDockList;

  @NonNull
  public final SearchView searchTypeView;

  @NonNull
  public final TextView tvCleanAllScanOrderNo;

  @NonNull
  public final TextView tvDockRecord;

  @NonNull
  public final TextView tvDockerCalculate;

  @NonNull
  public final TextView tvFillPriceOneKey;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvQuickPost;

  @NonNull
  public final TextView tvScanModeTitle;

  @NonNull
  public final TextView tvSearchByBuyer;

  @NonNull
  public final TextView tvSearchByGoods;

  @NonNull
  public final TextView tvSearchByMemoNo;

  @NonNull
  public final TextView tvSearchBySupplier;

  @NonNull
  public final TextView tvSelectDockMsg;

  @NonNull
  public final TextView tvTakeDockOrder;

  /**
   * Typed as plain View, so the id may sit on any view class in the layout without breaking the
   * lookup.
   */
  @NonNull
  public final View viewSplitLine;

  /**
   * Stores the given views with no checks of its own; bind is the path that guarantees none is
   * null, so a direct caller must supply non-null views that match the annotations.
   */
  public FragmentDockerOrderCenterListBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandSideBar filterGoodsSideBar, @NonNull FormFilter layoutFilter,
      @NonNull ConstraintLayout layoutHeaderNormal, @NonNull ConstraintLayout layoutHeaderScanMode,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull LinearLayout llDockerBottom,
      @NonNull RecyclerView recyclyerScanDockList, @NonNull SearchView searchTypeView,
      @NonNull TextView tvCleanAllScanOrderNo, @NonNull TextView tvDockRecord,
      @NonNull TextView tvDockerCalculate, @NonNull TextView tvFillPriceOneKey,
      @NonNull TextView tvPrintLabel, @NonNull TextView tvQuickPost, @NonNull TextView tvScanModeTitle,
      @NonNull TextView tvSearchByBuyer, @NonNull TextView tvSearchByGoods,
      @NonNull TextView tvSearchByMemoNo, @NonNull TextView tvSearchBySupplier,
      @NonNull TextView tvSelectDockMsg, @NonNull TextView tvTakeDockOrder,
      @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.filterGoodsSideBar = filterGoodsSideBar;
    this.layoutFilter = layoutFilter;
    this.layoutHeaderNormal = layoutHeaderNormal;
    this.layoutHeaderScanMode = layoutHeaderScanMode;
    this.listContent = listContent;
    this.llDockerBottom = llDockerBottom;
    this.recyclyerScanDockList = recyclyerScanDockList;
    this.searchTypeView = searchTypeView;
    this.tvCleanAllScanOrderNo = tvCleanAllScanOrderNo;
    this.tvDockRecord = tvDockRecord;
    this.tvDockerCalculate = tvDockerCalculate;
    this.tvFillPriceOneKey = tvFillPriceOneKey;
    this.tvPrintLabel = tvPrintLabel;
    this.tvQuickPost = tvQuickPost;
    this.tvScanModeTitle = tvScanModeTitle;
    this.tvSearchByBuyer = tvSearchByBuyer;
    this.tvSearchByGoods = tvSearchByGoods;
    this.tvSearchByMemoNo = tvSearchByMemoNo;
    this.tvSearchBySupplier = tvSearchBySupplier;
    this.tvSelectDockMsg = tvSelectDockMsg;
    this.tvTakeDockOrder = tvTakeDockOrder;
    this.viewSplitLine = viewSplitLine;
  }

  /**
   * Returns the same RelativeLayout passed in as rootView, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params derived from a container.
   */
  @NonNull
  public static FragmentDockerOrderCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it;
   * with false, parent may be null.
   */
  @NonNull
  public static FragmentDockerOrderCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false, so LayoutInflater uses the parent only to build fitting layout
    // params for the root and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_docker_order_center_list, parent, false);
    // Attaching happens before bind, so the view is already in the parent even if bind then throws
    // for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a RelativeLayout containing all 22 ids looked
   * up below, and builds a new binding on each call without caching one.
   */
  @NonNull
  public static FragmentDockerOrderCenterListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: each break skips the return and lands
    // on the error code, with id still holding the id that failed. For example, if tv_quick_post
    // is absent, the thirteen lookups before it succeed, id is set to R.id.tv_quick_post, the
    // lookup returns null, and the break leads to an exception naming that id.
    missingId: {
      // The lookup searches rootView's descendants, and its result is typed by the assignment
      // target, so a view of another class under this id fails with a ClassCastException rather
      // than producing null.
      id = R.id.filter_goods_side_bar;
      ExpandSideBar filterGoodsSideBar = ViewBindings.findChildViewById(rootView, id);
      if (filterGoodsSideBar == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      FormFilter layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_header_normal;
      ConstraintLayout layoutHeaderNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderNormal == null) {
        break missingId;
      }

      id = R.id.layoutHeaderScanMode;
      ConstraintLayout layoutHeaderScanMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderScanMode == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.ll_docker_bottom;
      LinearLayout llDockerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDockerBottom == null) {
        break missingId;
      }

      id = R.id.recyclyerScanDockList;
      RecyclerView recyclyerScanDockList = ViewBindings.findChildViewById(rootView, id);
      if (recyclyerScanDockList == null) {
        break missingId;
      }

      id = R.id.searchTypeView;
      SearchView searchTypeView = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeView == null) {
        break missingId;
      }

      id = R.id.tvCleanAllScanOrderNo;
      TextView tvCleanAllScanOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanAllScanOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_dock_record;
      TextView tvDockRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDockRecord == null) {
        break missingId;
      }

      id = R.id.tv_docker_calculate;
      TextView tvDockerCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvDockerCalculate == null) {
        break missingId;
      }

      id = R.id.tv_fill_price_one_key;
      TextView tvFillPriceOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFillPriceOneKey == null) {
        break missingId;
      }

      id = R.id.tvPrintLabel;
      TextView tvPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLabel == null) {
        break missingId;
      }

      id = R.id.tv_quick_post;
      TextView tvQuickPost = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickPost == null) {
        break missingId;
      }

      id = R.id.tvScanModeTitle;
      TextView tvScanModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanModeTitle == null) {
        break missingId;
      }

      id = R.id.tvSearchByBuyer;
      TextView tvSearchByBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByBuyer == null) {
        break missingId;
      }

      id = R.id.tvSearchByGoods;
      TextView tvSearchByGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByGoods == null) {
        break missingId;
      }

      id = R.id.tvSearchByMemoNo;
      TextView tvSearchByMemoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByMemoNo == null) {
        break missingId;
      }

      id = R.id.tvSearchBySupplier;
      TextView tvSearchBySupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBySupplier == null) {
        break missingId;
      }

      id = R.id.tv_select_dock_msg;
      TextView tvSelectDockMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDockMsg == null) {
        break missingId;
      }

      id = R.id.tv_take_dock_order;
      TextView tvTakeDockOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeDockOrder == null) {
        break missingId;
      }

      id = R.id.viewSplitLine;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null views; the cast of rootView is not
      // checked first, so a root of another class fails here even though every child was found.
      return new FragmentDockerOrderCenterListBinding((RelativeLayout) rootView, filterGoodsSideBar,
          layoutFilter, layoutHeaderNormal, layoutHeaderScanMode, listContent, llDockerBottom,
          recyclyerScanDockList, searchTypeView, tvCleanAllScanOrderNo, tvDockRecord,
          tvDockerCalculate, tvFillPriceOneKey, tvPrintLabel, tvQuickPost, tvScanModeTitle,
          tvSearchByBuyer, tvSearchByGoods, tvSearchByMemoNo, tvSearchBySupplier,
          tvSelectDockMsg, tvTakeDockOrder, viewSplitLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/tv_quick_post, which identifies the view in a crash log better than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: callers either get a binding with every field
    // set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
