/*
 * Binds the tree inflated from layout_select_customer to a LinearLayout root and twenty-two typed
 * children. The children mix standard widgets with the project's own NewSearchView, ExpandSideBar
 * and PullToRefreshRecyclerView types. The inflate overloads create the tree and pass it to bind.
 * bind looks up each child in declaration order and returns a binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first absent id. Holders of an instance built this way can use every field without null
 * checks, but the field types must match the widgets declared in the layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class LayoutSelectCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.btnAddCustomer, so the field name and the layout id differ. Renaming one
   * leaves the other unchanged, and a search for the field name will not find the id.
   */
  @NonNull
  public final TextView addCustomerButton;

  @NonNull
  public final TextView btnNextPage;

  @NonNull
  public final TextView btnPreviousPage;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final NewSearchView etSearchCustomer;

  @NonNull
  public final ExpandSideBar filterBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmptyData;

  /**
   * Declared as plain View, so any widget under R.id.layoutClose binds without a cast failure.
   * Callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View layoutClose;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutFilterContainer;

  @NonNull
  public final ConstraintLayout layoutFooter;

  /**
   * Typed as a ConstraintLayout Guideline even though its name starts with layout. The view under
   * R.id.layoutHeader must be a Guideline or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Guideline layoutHeader;

  @NonNull
  public final LinearLayout layoutLastBuyer;

  @NonNull
  public final ConstraintLayout layoutSearchCustomer;

  @NonNull
  public final ConstraintLayout layoutSearchType;

  @NonNull
  public final LinearLayout layoutType;

  /**
   * The lookup for R.id.listCustomer is cast to this project widget type, so the layout must
   * declare that type or a subclass under that id.
   */
  @NonNull
  public final PullToRefreshRecyclerView listCustomer;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvLastBuyer;

  @NonNull
  public final TextView tvPageInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the twenty-two resolved children and the root without checks. Its parameter order must
   * stay in step with the constructor call at the end of bind.
   */
  public LayoutSelectCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addCustomerButton, @NonNull TextView btnNextPage,
      @NonNull TextView btnPreviousPage, @NonNull RecyclerView categoryList,
      @NonNull NewSearchView etSearchCustomer, @NonNull ExpandSideBar filterBar,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmptyData, @NonNull View layoutClose,
      @NonNull ConstraintLayout layoutEmpty, @NonNull LinearLayout layoutFilterContainer,
      @NonNull ConstraintLayout layoutFooter, @NonNull Guideline layoutHeader,
      @NonNull LinearLayout layoutLastBuyer, @NonNull ConstraintLayout layoutSearchCustomer,
      @NonNull ConstraintLayout layoutSearchType, @NonNull LinearLayout layoutType,
      @NonNull PullToRefreshRecyclerView listCustomer, @NonNull TextView tvEmptyData,
      @NonNull TextView tvLastBuyer, @NonNull TextView tvPageInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCustomerButton = addCustomerButton;
    this.btnNextPage = btnNextPage;
    this.btnPreviousPage = btnPreviousPage;
    this.categoryList = categoryList;
    this.etSearchCustomer = etSearchCustomer;
    this.filterBar = filterBar;
    this.ivClose = ivClose;
    this.ivEmptyData = ivEmptyData;
    this.layoutClose = layoutClose;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilterContainer = layoutFilterContainer;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutLastBuyer = layoutLastBuyer;
    this.layoutSearchCustomer = layoutSearchCustomer;
    this.layoutSearchType = layoutSearchType;
    this.layoutType = layoutType;
    this.listCustomer = listCustomer;
    this.tvEmptyData = tvEmptyData;
    this.tvLastBuyer = tvLastBuyer;
    this.tvPageInfo = tvPageInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the inflater build layout params for that
    // container while deferring the actual add to the check below.
    View root = inflater.inflate(R.layout.layout_select_customer, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids here mix snake case, such as btn_next_page and tv_title, with camel case, such as
   * layoutFooter and tvLastBuyer. Each constant must match the layout's id exactly. The lookups
   * search only below the root, never the root itself.
   */
  @NonNull
  public static LayoutSelectCustomerBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on a break it identifies the child that returned
    // null; no later lookup runs after that.
    int id;
    missingId: {
      id = R.id.btnAddCustomer;
      TextView addCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (addCustomerButton == null) {
        break missingId;
      }

      id = R.id.btn_next_page;
      TextView btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btn_previous_page;
      TextView btnPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousPage == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.et_search_customer;
      NewSearchView etSearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCustomer == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      ExpandSideBar filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutFilterContainer;
      LinearLayout layoutFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterContainer == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      Guideline layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutLastBuyer;
      LinearLayout layoutLastBuyer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastBuyer == null) {
        break missingId;
      }

      id = R.id.layout_search_customer;
      ConstraintLayout layoutSearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchCustomer == null) {
        break missingId;
      }

      id = R.id.layoutSearchType;
      ConstraintLayout layoutSearchType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchType == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.listCustomer;
      PullToRefreshRecyclerView listCustomer = ViewBindings.findChildViewById(rootView, id);
      if (listCustomer == null) {
        break missingId;
      }

      id = R.id.tvEmptyData;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tvLastBuyer;
      TextView tvLastBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBuyer == null) {
        break missingId;
      }

      id = R.id.tv_page_info;
      TextView tvPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children have been found. A root of
      // another type throws ClassCastException only when every child id resolved.
      return new LayoutSelectCustomerBinding((LinearLayout) rootView, addCustomerButton, btnNextPage,
          btnPreviousPage, categoryList, etSearchCustomer, filterBar, ivClose, ivEmptyData,
          layoutClose, layoutEmpty, layoutFilterContainer, layoutFooter, layoutHeader,
          layoutLastBuyer, layoutSearchCustomer, layoutSearchType, layoutType, listCustomer,
          tvEmptyData, tvLastBuyer, tvPageInfo, tvTitle);
    }
    // The message reports one id. For example, if both filter_bar and tv_page_info are absent,
    // only filter_bar is named because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
