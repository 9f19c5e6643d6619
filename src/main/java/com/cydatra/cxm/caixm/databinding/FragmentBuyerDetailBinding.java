/*
 * Binds the fragment_buyer_detail layout. bind looks up thirteen views under a LinearLayout root
 * and passes them all to the constructor. One of them is an included header, which bind wraps in a
 * LayoutBuyerDetailHeaderBinding. inflate creates the layout and defers to bind, so both paths
 * share the same checks. Three fields are named differently from their ids (backRecordCheck,
 * actionBar and listHeader), which matters when matching fields to the layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.form.FilterFormDate;
import com.cydatra.cxm.caixm.base.view.form.FormListEmptyPage;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

import pro.cn.com.common.widget.form.FormFilter;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentBuyerDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout checkLayout;

  /**
   * Found under R.id.item_buyer_management_back_record_check, not an id matching the field name.
   */
  @NonNull
  public final ImageView backRecordCheck;

  @NonNull
  public final ConstraintLayout layoutAmountSummary;

  @NonNull
  public final FormFilter layoutFilter;

  @NonNull
  public final FilterFormDate layoutFilterDate;

  /**
   * Found under R.id.layoutRoot, but it is a CxmActionBar searched for among the children; the
   * root itself is the view passed to bind.
   */
  @NonNull
  public final CxmActionBar actionBar;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final FormListEmptyPage listEmptyContent;

  /**
   * A nested binding over the view found under R.id.list_header_layout, not that view itself.
   */
  @NonNull
  public final LayoutBuyerDetailHeaderBinding listHeader;

  @NonNull
  public final LinearLayout llEmptyContent;

  @NonNull
  public final TextView tvDockerCalculate;

  @NonNull
  public final TextView tvOrderSelectAll;

  @NonNull
  public final TextView tvSelectTotalCount;

  /**
   * Only stores what it is given. Nothing here checks the views, so bind is the path that ensures
   * they are non-null and from one tree.
   */
  public FragmentBuyerDetailBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout checkLayout, @NonNull ImageView backRecordCheck,
      @NonNull ConstraintLayout layoutAmountSummary, @NonNull FormFilter layoutFilter,
      @NonNull FilterFormDate layoutFilterDate, @NonNull CxmActionBar actionBar,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull FormListEmptyPage listEmptyContent,
      @NonNull LayoutBuyerDetailHeaderBinding listHeader, @NonNull LinearLayout llEmptyContent,
      @NonNull TextView tvDockerCalculate, @NonNull TextView tvOrderSelectAll,
      @NonNull TextView tvSelectTotalCount) {
    this.root = root;
    this.checkLayout = checkLayout;
    this.backRecordCheck = backRecordCheck;
    this.layoutAmountSummary = layoutAmountSummary;
    this.layoutFilter = layoutFilter;
    this.layoutFilterDate = layoutFilterDate;
    this.actionBar = actionBar;
    this.listContent = listContent;
    this.listEmptyContent = listEmptyContent;
    this.listHeader = listHeader;
    this.llEmptyContent = llEmptyContent;
    this.tvDockerCalculate = tvDockerCalculate;
    this.tvOrderSelectAll = tvOrderSelectAll;
    this.tvSelectTotalCount = tvSelectTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBuyerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buyer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyerDetailBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    // The first missing id ends the lookups. For example, if tvOrderSelectAll is absent, id equals
    // R.id.tvOrderSelectAll at the break, the views already found are dropped, and the exception
    // names that id.
    missingId: {
      id = R.id.check_layout;
      ConstraintLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.item_buyer_management_back_record_check;
      ImageView backRecordCheck = ViewBindings.findChildViewById(rootView, id);
      if (backRecordCheck == null) {
        break missingId;
      }

      id = R.id.layout_amount_summary;
      ConstraintLayout layoutAmountSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountSummary == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      FormFilter layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layoutFilterDate;
      FilterFormDate layoutFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterDate == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      // The generic result is cast to CxmActionBar at this assignment, so a different view type
      // under layoutRoot throws ClassCastException instead of reaching the break.
      CxmActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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

      id = R.id.list_header_layout;
      // Kept as a plain View, since its concrete type matters only to the nested binding's bind.
      View listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header binding is already built if a later id
      // such as llEmptyContent is missing; in that case it is discarded with the rest.
      LayoutBuyerDetailHeaderBinding binding_listHeader = LayoutBuyerDetailHeaderBinding.bind(listHeader);

      id = R.id.llEmptyContent;
      LinearLayout llEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_docker_calculate;
      TextView tvDockerCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvDockerCalculate == null) {
        break missingId;
      }

      id = R.id.tvOrderSelectAll;
      TextView tvOrderSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_total_count;
      TextView tvSelectTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTotalCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after every lookup has succeeded.
      return new FragmentBuyerDetailBinding((LinearLayout) rootView, checkLayout, backRecordCheck,
          layoutAmountSummary, layoutFilter, layoutFilterDate, actionBar, listContent,
          listEmptyContent, binding_listHeader, llEmptyContent, tvDockerCalculate, tvOrderSelectAll,
          tvSelectTotalCount);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
