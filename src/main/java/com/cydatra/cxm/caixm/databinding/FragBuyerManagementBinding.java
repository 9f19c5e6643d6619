/*
 * Binds the frag_buyer_management layout, giving typed access to its search view, filter bar and
 * container, side bar, pull-to-refresh list, scroll-to-top layout, credit summary texts and basket
 * views. inflate builds the tree and hands its root to bind. bind looks up thirteen required
 * children in a fixed order and stops at the first absent one with an exception naming it. On
 * success every child and the LinearLayout root are stored in final fields through the
 * constructor, so the binding cannot be pointed at a different tree afterwards.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;

import pro.cn.com.common.widget.form.FormFilter;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class FragBuyerManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout basketGroup;

  @NonNull
  public final TextView buyerAllCreditMoney;

  @NonNull
  public final TextView buyerAllCreditOrderCount;

  @NonNull
  public final TextView buyerAllCreditTips;

  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final ConstraintLayout fastScrollToTopLayout;

  @NonNull
  public final ExpandSideBar sideBar;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final FormFilter filterBar;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final TextView basketNumText;

  @NonNull
  public final AppCompatTextView moreText;

  /**
   * Arguments follow the same order as the lookups in bind. Several share a type, so swapping two
   * of the same type compiles but binds the wrong view.
   */
  public FragBuyerManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basketGroup, @NonNull TextView buyerAllCreditMoney,
      @NonNull TextView buyerAllCreditOrderCount, @NonNull TextView buyerAllCreditTips,
      @NonNull NewSearchView searchView, @NonNull ConstraintLayout fastScrollToTopLayout,
      @NonNull ExpandSideBar sideBar, @NonNull ImageView eyeIcon, @NonNull FormFilter filterBar,
      @NonNull LinearLayout filterContainer, @NonNull PullToRefreshRecyclerView listContent,
      @NonNull TextView basketNumText, @NonNull AppCompatTextView moreText) {
    this.rootView = rootView;
    this.basketGroup = basketGroup;
    this.buyerAllCreditMoney = buyerAllCreditMoney;
    this.buyerAllCreditOrderCount = buyerAllCreditOrderCount;
    this.buyerAllCreditTips = buyerAllCreditTips;
    this.searchView = searchView;
    this.fastScrollToTopLayout = fastScrollToTopLayout;
    this.sideBar = sideBar;
    this.eyeIcon = eyeIcon;
    this.filterBar = filterBar;
    this.filterContainer = filterContainer;
    this.listContent = listContent;
    this.basketNumText = basketNumText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view callers place into their own hierarchy.
    return rootView;
  }

  @NonNull
  public static FragBuyerManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so adding it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBuyerManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false here keeps
    // the tree detached until addView below. That call requires parent to be non-null.
    View root = inflater.inflate(R.layout.frag_buyer_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBuyerManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before its lookup. A null result breaks out of the labelled block,
    // leaving id on the view that was not found.
    missingId: {
      id = R.id.basket_group;
      LinearLayout basketGroup = ViewBindings.findChildViewById(rootView, id);
      if (basketGroup == null) {
        break missingId;
      }

      id = R.id.buyer_manager_all_credit_money;
      TextView buyerAllCreditMoney = ViewBindings.findChildViewById(rootView, id);
      if (buyerAllCreditMoney == null) {
        break missingId;
      }

      id = R.id.buyer_manager_all_credit_order_count;
      TextView buyerAllCreditOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (buyerAllCreditOrderCount == null) {
        break missingId;
      }

      id = R.id.buyer_manager_all_credit_tips;
      TextView buyerAllCreditTips = ViewBindings.findChildViewById(rootView, id);
      if (buyerAllCreditTips == null) {
        break missingId;
      }

      id = R.id.et_search_customer;
      // findChildViewById returns whatever type the variable declares, so the element with ID
      // et_search_customer must be a NewSearchView. Otherwise this assignment throws
      // ClassCastException at runtime.
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.fast_scroll_to_top;
      ConstraintLayout fastScrollToTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollToTopLayout == null) {
        break missingId;
      }

      id = R.id.filter_customers_side_bar;
      ExpandSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      FormFilter filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.layout_filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tv_basket_num;
      TextView basketNumText = ViewBindings.findChildViewById(rootView, id);
      if (basketNumText == null) {
        break missingId;
      }

      id = R.id.tvMore;
      // Typed as AppCompatTextView, unlike the plain TextView fields, so the layout element for
      // tvMore must be that class or a subclass.
      AppCompatTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragBuyerManagementBinding((LinearLayout) rootView, basketGroup,
          buyerAllCreditMoney, buyerAllCreditOrderCount, buyerAllCreditTips, searchView,
          fastScrollToTopLayout, sideBar, eyeIcon, filterBar, filterContainer, listContent,
          basketNumText, moreText);
    }
    // For example, if list_content is missing, the first ten lookups pass and the eleventh breaks
    // out, so the message ends with list_content's full resource name. tv_basket_num and tvMore
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
