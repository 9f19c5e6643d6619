/*
 * Binds the fragment_self_inventory_manage_layout layout: two pull-to-refresh lists, a card, an
 * expandable side bar, a constraint container and two included sub-layouts. The inflate overloads
 * inflate the resource and pass the root to bind. bind looks up each child by id in order. For the
 * two included sections it finds the include's root view and passes it to that section's own
 * binding class, so those fields hold nested bindings rather than views. A missing view throws a
 * NullPointerException naming the first id not found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentSelfInventoryManageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PullToRefreshRecyclerView categoryList;

  @NonNull
  public final CardView categoryManageLayout;

  @NonNull
  public final ExpandSideBar filterGoodsSideBar;

  @NonNull
  public final GoodsListHeaderSelfBinding goodsListHeaderContainer;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final PullToRefreshRecyclerView productList;

  @NonNull
  public final SelfInventoryManageTopLayoutBinding selfInventoryManageTopContainer;

  public FragmentSelfInventoryManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshRecyclerView categoryList, @NonNull CardView categoryManageLayout,
      @NonNull ExpandSideBar filterGoodsSideBar,
      @NonNull GoodsListHeaderSelfBinding goodsListHeaderContainer,
      @NonNull ConstraintLayout listContainer,
      @NonNull PullToRefreshRecyclerView productList,
      @NonNull SelfInventoryManageTopLayoutBinding selfInventoryManageTopContainer) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.categoryManageLayout = categoryManageLayout;
    this.filterGoodsSideBar = filterGoodsSideBar;
    this.goodsListHeaderContainer = goodsListHeaderContainer;
    this.listContainer = listContainer;
    this.productList = productList;
    this.selfInventoryManageTopContainer = selfInventoryManageTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfInventoryManageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfInventoryManageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root that bind expects; the
    // parent only determines its layout params.
    View root = inflater.inflate(R.layout.fragment_self_inventory_manage_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfInventoryManageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, leaving id set to the view that was
    // missing.
    missingId: {
      id = R.id.category_list;
      PullToRefreshRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.category_manage_layout;
      CardView categoryManageLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryManageLayout == null) {
        break missingId;
      }

      id = R.id.filter_goods_side_bar;
      ExpandSideBar filterGoodsSideBar = ViewBindings.findChildViewById(rootView, id);
      if (filterGoodsSideBar == null) {
        break missingId;
      }

      id = R.id.goods_list_header_container;
      // The include is first found as a plain View, because only its id is known here and its
      // concrete type comes from the included layout.
      View goodsListHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsListHeaderContainer == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before the remaining lookups run. Its
      // binding object is passed to the constructor in place of the raw view.
      GoodsListHeaderSelfBinding binding_goodsListHeaderContainer = GoodsListHeaderSelfBinding.bind(goodsListHeaderContainer);

      id = R.id.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.product_list;
      PullToRefreshRecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.self_inventory_manage_top_container;
      View selfInventoryManageTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfInventoryManageTopContainer == null) {
        break missingId;
      }
      // Same two-step handling as the header: find the included root by id, then bind it with its
      // own binding class.
      SelfInventoryManageTopLayoutBinding binding_selfInventoryManageTopContainer = SelfInventoryManageTopLayoutBinding.bind(selfInventoryManageTopContainer);

      return new FragmentSelfInventoryManageLayoutBinding((ConstraintLayout) rootView, categoryList,
          categoryManageLayout, filterGoodsSideBar, binding_goodsListHeaderContainer, listContainer,
          productList, binding_selfInventoryManageTopContainer);
    }
    // Reports only the first missing view in lookup order. If category_list and product_list were
    // both absent, the message names category_list, in the form package:id/category_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
