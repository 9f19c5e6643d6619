/*
 * Holds typed references to the views of the fragment_batch_incoming_goods_list layout, so callers
 * do not repeat id lookups. There are two ways to get a binding. inflate builds the layout from
 * the resource and hands the new root to bind. bind can also be called alone on a view tree
 * inflated elsewhere. bind looks up sixteen children by id in a fixed order, then passes them to
 * the constructor together with the root cast to ConstraintLayout. Every field is final and is set
 * once, in the constructor.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class FragmentBatchIncomingGoodsListBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object that was passed to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.bt_add_goods, the only field in this class whose name does not follow its id.
   */
  @NonNull
  public final MaterialButton addGoodsButton;

  @NonNull
  public final ExpandSideBar filterGoodsSideBar;

  @NonNull
  public final RecyclerView goodsCategoryList;

  /**
   * Typed as PullToRefreshRecyclerView rather than a plain RecyclerView, so bind fails with
   * ClassCastException if goods_list is declared as another view type.
   */
  @NonNull
  public final PullToRefreshRecyclerView goodsList;

  @NonNull
  public final ImageView ivShadowRight;

  @NonNull
  public final LinearLayout layoutGoodsHeader;

  @NonNull
  public final LinearLayout layoutGoodsSideBar;

  @NonNull
  public final LinearLayout layoutGoodsTitle;

  @NonNull
  public final RelativeLayout llCategory;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ConstraintLayout llGoodsHeader;

  @NonNull
  public final NewSearchView searchGoods;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvOperateTitle;

  @NonNull
  public final TextView tvShipperName;

  public FragmentBatchIncomingGoodsListBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton addGoodsButton, @NonNull ExpandSideBar filterGoodsSideBar,
      @NonNull RecyclerView goodsCategoryList, @NonNull PullToRefreshRecyclerView goodsList,
      @NonNull ImageView ivShadowRight, @NonNull LinearLayout layoutGoodsHeader,
      @NonNull LinearLayout layoutGoodsSideBar, @NonNull LinearLayout layoutGoodsTitle,
      @NonNull RelativeLayout llCategory, @NonNull LinearLayout llClose,
      @NonNull ConstraintLayout llGoodsHeader, @NonNull NewSearchView searchGoods,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvOperateTitle, @NonNull TextView tvShipperName) {
    this.root = root;
    this.addGoodsButton = addGoodsButton;
    this.filterGoodsSideBar = filterGoodsSideBar;
    this.goodsCategoryList = goodsCategoryList;
    this.goodsList = goodsList;
    this.ivShadowRight = ivShadowRight;
    this.layoutGoodsHeader = layoutGoodsHeader;
    this.layoutGoodsSideBar = layoutGoodsSideBar;
    this.layoutGoodsTitle = layoutGoodsTitle;
    this.llCategory = llCategory;
    this.llClose = llClose;
    this.llGoodsHeader = llGoodsHeader;
    this.searchGoods = searchGoods;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvOperateTitle = tvOperateTitle;
    this.tvShipperName = tvShipperName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container until something adds
   * it to one.
   */
  @NonNull
  public static FragmentBatchIncomingGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind always receives the new root itself; a given
   * parent still supplies the root's layout params.
   */
  @NonNull
  public static FragmentBatchIncomingGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_batch_incoming_goods_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with an exception naming the first id not found, instead of returning a binding
   * with a null field.
   */
  @NonNull
  public static FragmentBatchIncomingGoodsListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    // Each break leaves this block with id still holding the id just looked up. For example, if
    // ll_close is absent, the lookups from bt_add_goods through ll_category succeed, id is
    // R.id.ll_close at the break, and the exception below names that id.
    missingId: {
      id = R.id.bt_add_goods;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to MaterialButton at this assignment, so a view of the wrong type throws
      // ClassCastException rather than reaching the break.
      MaterialButton addGoodsButton = ViewBindings.findChildViewById(rootView, id);
      if (addGoodsButton == null) {
        break missingId;
      }

      id = R.id.filter_goods_side_bar;
      ExpandSideBar filterGoodsSideBar = ViewBindings.findChildViewById(rootView, id);
      if (filterGoodsSideBar == null) {
        break missingId;
      }

      id = R.id.goods_category_list;
      RecyclerView goodsCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (goodsCategoryList == null) {
        break missingId;
      }

      id = R.id.goods_list;
      PullToRefreshRecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.iv_shadow_right;
      ImageView ivShadowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowRight == null) {
        break missingId;
      }

      id = R.id.layout_goods_header;
      LinearLayout layoutGoodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsHeader == null) {
        break missingId;
      }

      id = R.id.layout_goods_side_bar;
      LinearLayout layoutGoodsSideBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsSideBar == null) {
        break missingId;
      }

      id = R.id.layout_goods_title;
      LinearLayout layoutGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsTitle == null) {
        break missingId;
      }

      id = R.id.ll_category;
      RelativeLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_goods_header;
      ConstraintLayout llGoodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsHeader == null) {
        break missingId;
      }

      id = R.id.search_goods;
      NewSearchView searchGoods = ViewBindings.findChildViewById(rootView, id);
      if (searchGoods == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_operate_title;
      TextView tvOperateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipper_name;
      TextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all sixteen lookups succeed; a root of
      // another type throws ClassCastException here.
      return new FragmentBatchIncomingGoodsListBinding((ConstraintLayout) rootView, addGoodsButton,
          filterGoodsSideBar, goodsCategoryList, goodsList, ivShadowRight, layoutGoodsHeader,
          layoutGoodsSideBar, layoutGoodsTitle, llCategory, llClose, llGoodsHeader, searchGoods,
          tvCategoryTitle, tvGoodsTitle, tvOperateTitle, tvShipperName);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // failed id, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
