/*
 * Wraps the fragment_goods_management layout in an object whose final fields hold the root and
 * fourteen views beneath it, so callers reach each one without their own lookups. Callers either
 * use inflate, which builds the view tree from the layout resource and passes its root to bind, or
 * call bind on a tree they already have. bind looks up every required view by ID under that root
 * and constructs the binding only when all are found; the first absent one ends the process with
 * an exception naming its resource.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class FragmentGoodsManagementBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to ConstraintLayout; getRoot returns it, and
   * every other field lies somewhere beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView categoryList;

  @NonNull
  public final ExpandSideBar filterGoodsSideBar;

  @NonNull
  public final ImageView ivSortFlag;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final CardView manageLayout;

  @NonNull
  public final PullToRefreshRecyclerView productList;

  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final ConstraintLayout sortLayout;

  @NonNull
  public final ConstraintLayout topContainerLayout;

  @NonNull
  public final TextView tvAllProduct;

  @NonNull
  public final MaterialButton tvCreateProduct;

  @NonNull
  public final TextView tvMultiModifyCategory;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvSortFlag;

  /**
   * Stores the references as given with no checks; the non-null guarantee on the fields comes from
   * bind, which reaches this constructor only after every lookup has succeeded.
   */
  public FragmentGoodsManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView categoryList, @NonNull ExpandSideBar filterGoodsSideBar,
      @NonNull ImageView ivSortFlag, @NonNull ConstraintLayout listContainer,
      @NonNull CardView manageLayout, @NonNull PullToRefreshRecyclerView productList,
      @NonNull NewSearchView searchView, @NonNull ConstraintLayout sortLayout,
      @NonNull ConstraintLayout topContainerLayout, @NonNull TextView tvAllProduct,
      @NonNull MaterialButton tvCreateProduct, @NonNull TextView tvMultiModifyCategory,
      @NonNull TextView tvProductNum, @NonNull TextView tvSortFlag) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.filterGoodsSideBar = filterGoodsSideBar;
    this.ivSortFlag = ivSortFlag;
    this.listContainer = listContainer;
    this.manageLayout = manageLayout;
    this.productList = productList;
    this.searchView = searchView;
    this.sortLayout = sortLayout;
    this.topContainerLayout = topContainerLayout;
    this.tvAllProduct = tvAllProduct;
    this.tvCreateProduct = tvCreateProduct;
    this.tvMultiModifyCategory = tvMultiModifyCategory;
    this.tvProductNum = tvProductNum;
    this.tvSortFlag = tvSortFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout parameters for the root, so its layout_
   * attributes have no effect until it is added somewhere; the view comes back unattached.
   */
  @NonNull
  public static FragmentGoodsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout parameters; attachToRoot stays false
    // so inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_goods_management, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; a null parent here raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsManagementBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and control breaks out, id still holds
    // the ID that was not found.
    int id;
    // Every break jumps past the return at the end of this block to the error path below; only a
    // run in which all fourteen lookups succeed returns normally.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both category_list and
      // search_view were absent the error would name category_list only.
      id = R.id.category_list;
      PullToRefreshRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.filter_goods_side_bar;
      ExpandSideBar filterGoodsSideBar = ViewBindings.findChildViewById(rootView, id);
      if (filterGoodsSideBar == null) {
        break missingId;
      }

      id = R.id.ivSortFlag;
      ImageView ivSortFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSortFlag == null) {
        break missingId;
      }

      id = R.id.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.manage_layout;
      CardView manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.product_list;
      PullToRefreshRecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.search_view;
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.top_container_layout;
      ConstraintLayout topContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContainerLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_product;
      TextView tvAllProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProduct == null) {
        break missingId;
      }

      id = R.id.tv_create_product;
      MaterialButton tvCreateProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateProduct == null) {
        break missingId;
      }

      id = R.id.tv_multi_modify_category;
      TextView tvMultiModifyCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiModifyCategory == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tvSortFlag;
      TextView tvSortFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFlag == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of another type fails here
      // with ClassCastException, after all ID checks have passed.
      return new FragmentGoodsManagementBinding((ConstraintLayout) rootView, categoryList,
          filterGoodsSideBar, ivSortFlag, listContainer, manageLayout, productList, searchView,
          sortLayout, topContainerLayout, tvAllProduct, tvCreateProduct, tvMultiModifyCategory,
          tvProductNum, tvSortFlag);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/entry, so a
    // missing tv_product_num is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
