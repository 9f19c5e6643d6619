/*
 * Gives code direct references to the views of the prestore_details_dialog layout, so they are not
 * looked up again on each use. Both inflate overloads load that layout and hand its root to bind.
 * bind finds each required child by id, wraps the layoutEmpty child in a CommonListEmptyBinding
 * and passes everything to the constructor. After that the object only holds the final references.
 * If any listed id is absent, or the root is not a RelativeLayout, bind throws rather than
 * returning a partly filled binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormFilter;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class PrestoreDetailsDialogBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; the same object is also stored in layoutRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id img_cancel, so search the layout for that id rather than for this
   * field's name.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCleanDate;

  /**
   * Typed as a plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View layoutCleanDate;

  /**
   * Holds a nested binding built over the view with id layoutEmpty, not the view itself; reach
   * that part of the layout through this binding.
   */
  @NonNull
  public final CommonListEmptyBinding layoutEmpty;

  @NonNull
  public final FormFilter layoutFilter;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Points at the same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final ConstraintLayout layoutTableHeader;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final ConstraintLayout selectDateLayout;

  /**
   * Filled from the view with id tv_1; the field name does not follow the id.
   */
  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSearchCreateDate;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewClose;

  public PrestoreDetailsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivCleanDate, @NonNull View layoutCleanDate,
      @NonNull CommonListEmptyBinding layoutEmpty, @NonNull FormFilter layoutFilter,
      @NonNull ConstraintLayout layoutHeader, @NonNull RelativeLayout layoutRoot,
      @NonNull ConstraintLayout layoutSummary, @NonNull ConstraintLayout layoutTableHeader,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull ConstraintLayout selectDateLayout,
      @NonNull TextView tvLabelOne, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSearchCreateDate, @NonNull TextView tvTotalAmount,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCalendar = ivCalendar;
    this.ivCleanDate = ivCleanDate;
    this.layoutCleanDate = layoutCleanDate;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilter = layoutFilter;
    this.layoutHeader = layoutHeader;
    this.layoutRoot = layoutRoot;
    this.layoutSummary = layoutSummary;
    this.layoutTableHeader = layoutTableHeader;
    this.listContent = listContent;
    this.selectDateLayout = selectDateLayout;
    this.tvLabelOne = tvLabelOne;
    this.tvMainTitle = tvMainTitle;
    this.tvSearchCreateDate = tvSearchCreateDate;
    this.tvTotalAmount = tvTotalAmount;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrestoreDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrestoreDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // attaching the view. bind therefore always gets the layout's own root, never the parent,
    // which is what the inflater would return if it attached.
    View root = inflater.inflate(R.layout.prestore_details_dialog, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrestoreDetailsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the view that was
    // just found missing. Lookups run in the order written, and only the first failure is
    // reported.
    missingId: {
      id = R.id.img_cancel;
      // findChildViewById searches below rootView, not rootView itself, and gives null when no
      // view carries this id.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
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

      id = R.id.layoutCleanDate;
      View layoutCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanDate == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built here, so its own child lookups run before the remaining ids
      // below are checked.
      CommonListEmptyBinding binding_layoutEmpty = CommonListEmptyBinding.bind(layoutEmpty);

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

      // The root needs no lookup and cannot be missing. If it is not a RelativeLayout, this cast
      // throws ClassCastException and the lookups after it never run.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layoutSummary;
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      ConstraintLayout layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.select_date_layout;
      ConstraintLayout selectDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateLayout == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_create_date;
      TextView tvSearchCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCreateDate == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new PrestoreDetailsDialogBinding((RelativeLayout) rootView, ivCancel, ivCalendar,
          ivCleanDate, layoutCleanDate, binding_layoutEmpty, layoutFilter, layoutHeader, layoutRoot,
          layoutSummary, layoutTableHeader, listContent, selectDateLayout, tvLabelOne, tvMainTitle,
          tvSearchCreateDate, tvTotalAmount, viewClose);
    }
    // Converts the numeric id left by the break into its resource name, in the form
    // package:id/entry. For example, if list_content is absent, id still holds R.id.list_content
    // and the message ends in id/list_content.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, never as a null field, so no caller ever receives
    // a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
