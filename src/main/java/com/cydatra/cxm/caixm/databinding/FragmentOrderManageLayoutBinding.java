/*
 * Binds the thirteen child views of fragment_order_manage_layout under a ConstraintLayout root.
 * They are a FormFilter, header and search-type ConstraintLayouts, a RelativeLayout list
 * container, a PullToRefreshRecyclerView, a FormListEmptyPage, a SearchView, a FilterFormDate,
 * four TextViews and a plain View. Inflation always ends in bind, which looks up every child by id
 * before building the binding, so a binding returned by bind holds no null fields. If a layout
 * edit removes or renames any of these ids, bind throws at runtime rather than leaving a field
 * null.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.form.FilterFormDate;
import com.cydatra.cxm.caixm.base.view.form.FormListEmptyPage;

import pro.cn.com.common.widget.form.FormFilter;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.SearchView;

public final class FragmentOrderManageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormFilter layoutFilter;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutListContainer;

  @NonNull
  public final ConstraintLayout layoutSearchType;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final FormListEmptyPage listEmptyContent;

  @NonNull
  public final TextView searchByCreator;

  @NonNull
  public final TextView searchByTodayNo;

  @NonNull
  public final SearchView searchTypeView;

  @NonNull
  public final FilterFormDate selectDateLayout;

  @NonNull
  public final TextView tvDutyOnly;

  @NonNull
  public final TextView tvSearchByBuyer;

  /**
   * The field is typed as plain View, so bind accepts any view class for this id.
   */
  @NonNull
  public final View viewSplitLine;

  /**
   * Takes views that are already resolved. bind is the path that checks them for null, so direct
   * callers must supply non-null views themselves.
   */
  public FragmentOrderManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormFilter layoutFilter, @NonNull ConstraintLayout layoutHeader,
      @NonNull RelativeLayout layoutListContainer, @NonNull ConstraintLayout layoutSearchType,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull FormListEmptyPage listEmptyContent,
      @NonNull TextView searchByCreator, @NonNull TextView searchByTodayNo,
      @NonNull SearchView searchTypeView, @NonNull FilterFormDate selectDateLayout,
      @NonNull TextView tvDutyOnly, @NonNull TextView tvSearchByBuyer, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.layoutHeader = layoutHeader;
    this.layoutListContainer = layoutListContainer;
    this.layoutSearchType = layoutSearchType;
    this.listContent = listContent;
    this.listEmptyContent = listEmptyContent;
    this.searchByCreator = searchByCreator;
    this.searchByTodayNo = searchByTodayNo;
    this.searchTypeView = searchTypeView;
    this.selectDateLayout = selectDateLayout;
    this.tvDutyOnly = tvDutyOnly;
    this.tvSearchByBuyer = tvSearchByBuyer;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false here and adding the root below keeps the inflated root, not the
    // parent, as the view that gets bound. With attachToParent true and a null parent, addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_order_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run top to bottom, and the first one that returns null breaks out with id
    // still pointing at it. So if list_content is missing, layoutFilter through layoutSearchType
    // are found first and the thrown message names list_content.
    missingId: {
      id = R.id.layoutFilter;
      FormFilter layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutListContainer;
      RelativeLayout layoutListContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutListContainer == null) {
        break missingId;
      }

      id = R.id.layoutSearchType;
      ConstraintLayout layoutSearchType = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchType == null) {
        break missingId;
      }

      // The ids here are spelled as in the layout, in both snake_case and camelCase. Renaming one
      // in the layout without changing its line here makes bind throw.
      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.listEmptyContent;
      FormListEmptyPage listEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyContent == null) {
        break missingId;
      }

      id = R.id.searchByCreator;
      TextView searchByCreator = ViewBindings.findChildViewById(rootView, id);
      if (searchByCreator == null) {
        break missingId;
      }

      id = R.id.searchByTodayNo;
      TextView searchByTodayNo = ViewBindings.findChildViewById(rootView, id);
      if (searchByTodayNo == null) {
        break missingId;
      }

      id = R.id.searchTypeView;
      SearchView searchTypeView = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeView == null) {
        break missingId;
      }

      id = R.id.selectDateLayout;
      FilterFormDate selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.tv_duty_only;
      TextView tvDutyOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyOnly == null) {
        break missingId;
      }

      id = R.id.tvSearchByBuyer;
      TextView tvSearchByBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByBuyer == null) {
        break missingId;
      }

      id = R.id.viewSplitLine;
      // No view class beyond View is required here, so only absence, not type, can fail this step.
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeed, and the root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentOrderManageLayoutBinding((ConstraintLayout) rootView, layoutFilter,
          layoutHeader, layoutListContainer, layoutSearchType, listContent, listEmptyContent,
          searchByCreator, searchByTodayNo, searchTypeView, selectDateLayout, tvDutyOnly,
          tvSearchByBuyer, viewSplitLine);
    }
    // Turns the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
