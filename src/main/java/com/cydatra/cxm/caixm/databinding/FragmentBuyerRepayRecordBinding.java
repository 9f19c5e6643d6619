/*
 * Binds the fragment_buyer_repay_record layout, a LinearLayout root with six children found by id.
 * bind looks them up in a fixed order and throws a NullPointerException naming the first one
 * missing. If all six are found, it passes them to the constructor with the root cast to
 * LinearLayout. inflate builds the layout, attaches it only when asked, and defers to bind.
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

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentBuyerRepayRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCleanDate;

  /**
   * Typed as plain View, so any view class under R.id.layoutCleanDate is accepted, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View layoutCleanDate;

  /**
   * Found under R.id.list_content, the same id constant the buyer detail binding uses; each lookup
   * searches only the tree below this binding's root.
   */
  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final ConstraintLayout selectDateLayout;

  @NonNull
  public final TextView tvSearchCreateDate;

  /**
   * Only stores the views; nothing here checks them, so bind is the path that guarantees they are
   * non-null.
   */
  public FragmentBuyerRepayRecordBinding(@NonNull LinearLayout root, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivCleanDate, @NonNull View layoutCleanDate,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull ConstraintLayout selectDateLayout,
      @NonNull TextView tvSearchCreateDate) {
    this.root = root;
    this.ivCalendar = ivCalendar;
    this.ivCleanDate = ivCleanDate;
    this.layoutCleanDate = layoutCleanDate;
    this.listContent = listContent;
    this.selectDateLayout = selectDateLayout;
    this.tvSearchCreateDate = tvSearchCreateDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBuyerRepayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerRepayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buyer_repay_record, parent, false);
    // parent must be non-null when this flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyerRepayRecordBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    // For example, if select_date_layout is missing, the first four lookups succeed, id becomes
    // R.id.select_date_layout, and the break skips the constructor so the exception below names
    // that id.
    missingId: {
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
      // Assigning to View needs no narrowing cast, so only a missing view can fail this step.
      View layoutCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanDate == null) {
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

      id = R.id.tv_search_create_date;
      TextView tvSearchCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCreateDate == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top-level view
      // is another type.
      return new FragmentBuyerRepayRecordBinding((LinearLayout) rootView, ivCalendar, ivCleanDate,
          layoutCleanDate, listContent, selectDateLayout, tvSearchCreateDate);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
