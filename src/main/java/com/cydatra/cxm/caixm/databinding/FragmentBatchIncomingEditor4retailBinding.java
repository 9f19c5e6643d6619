/*
 * Holds direct references to the views of the retail batch incoming editor layout, with a
 * RelativeLayout as its root. The inflate overloads build the tree from
 * R.layout.fragment_batch_incoming_editor4retail and pass it to bind. bind resolves fourteen child
 * ids in a fixed order and turns the bottom button bar and the stock edit panel into nested
 * binding objects. A successful bind returns an instance whose fields are all non-null and final.
 * The first missing id makes bind throw a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.TextContainer;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentBatchIncomingEditor4retailBinding implements ViewBinding {
  /**
   * Set from bind's cast of the passed root to RelativeLayout; a root of any other class fails
   * there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCleanDate;

  /**
   * Built by BatchIncomingEditorBottomLayout4retailBinding.bind from the included view under
   * layout_bottom_button, so callers reach its children through this object.
   */
  @NonNull
  public final BatchIncomingEditorBottomLayout4retailBinding layoutBottomButton;

  /**
   * Typed only as View, as are layoutCleanDate and the raw lookups for the included layouts,
   * because bind asks for nothing more specific than View.
   */
  @NonNull
  public final View layoutCalculatorMask;

  @NonNull
  public final View layoutCleanDate;

  @NonNull
  public final ConstraintLayout layoutDatePick;

  @NonNull
  public final LinearLayout layoutEditRoot;

  @NonNull
  public final LinearLayout layoutEditTableHeader;

  /**
   * Nested binding for the included stock edit panel, created right after its root is found.
   */
  @NonNull
  public final LayoutGoodsStockEditPanelBinding layoutGoodsStockEditPanel;

  @NonNull
  public final LinearLayout layoutTouchView;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final TextView tvBatchCreateTime;

  @NonNull
  public final TextContainer tvGoodsSort;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; consistency with one view tree comes from bind, which is the usual way
   * to create an instance.
   */
  public FragmentBatchIncomingEditor4retailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivCleanDate,
      @NonNull BatchIncomingEditorBottomLayout4retailBinding layoutBottomButton,
      @NonNull View layoutCalculatorMask, @NonNull View layoutCleanDate,
      @NonNull ConstraintLayout layoutDatePick, @NonNull LinearLayout layoutEditRoot,
      @NonNull LinearLayout layoutEditTableHeader,
      @NonNull LayoutGoodsStockEditPanelBinding layoutGoodsStockEditPanel,
      @NonNull LinearLayout layoutTouchView, @NonNull PullToRefreshRecyclerView listContent,
      @NonNull TextView tvBatchCreateTime, @NonNull TextContainer tvGoodsSort,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivCleanDate = ivCleanDate;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutCalculatorMask = layoutCalculatorMask;
    this.layoutCleanDate = layoutCleanDate;
    this.layoutDatePick = layoutDatePick;
    this.layoutEditRoot = layoutEditRoot;
    this.layoutEditTableHeader = layoutEditTableHeader;
    this.layoutGoodsStockEditPanel = layoutGoodsStockEditPanel;
    this.layoutTouchView = layoutTouchView;
    this.listContent = listContent;
    this.tvBatchCreateTime = tvBatchCreateTime;
    this.tvGoodsSort = tvGoodsSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchIncomingEditor4retailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static FragmentBatchIncomingEditor4retailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the parent only supplies layout params; the root is added
    // by hand afterwards, and bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_batch_incoming_editor4retail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent id in lookup order; for example, if ivCalendar is present but
   * ivCleanDate is not, bind stops there and reports ivCleanDate even if later views are also
   * missing.
   */
  @NonNull
  public static FragmentBatchIncomingEditor4retailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Writing id before every lookup lets the code after the block read which lookup failed
    // without a separate flag.
    missingId: {
      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivCleanDate;
      ImageView ivCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanDate == null) {
        break missingId;
      }

      id = R.id.layout_bottom_button;
      View layoutBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButton == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      BatchIncomingEditorBottomLayout4retailBinding binding_layoutBottomButton = BatchIncomingEditorBottomLayout4retailBinding.bind(layoutBottomButton);

      id = R.id.layoutCalculatorMask;
      View layoutCalculatorMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorMask == null) {
        break missingId;
      }

      id = R.id.layoutCleanDate;
      View layoutCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanDate == null) {
        break missingId;
      }

      id = R.id.layoutDatePick;
      ConstraintLayout layoutDatePick = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatePick == null) {
        break missingId;
      }

      id = R.id.layoutEditRoot;
      LinearLayout layoutEditRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditRoot == null) {
        break missingId;
      }

      id = R.id.layout_edit_table_header;
      LinearLayout layoutEditTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTableHeader == null) {
        break missingId;
      }

      id = R.id.layout_goods_stock_edit_panel;
      View layoutGoodsStockEditPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsStockEditPanel == null) {
        break missingId;
      }
      // Same pattern as the bottom bar: a plain View lookup, then the included panel's own binding
      // class.
      LayoutGoodsStockEditPanelBinding binding_layoutGoodsStockEditPanel = LayoutGoodsStockEditPanelBinding.bind(layoutGoodsStockEditPanel);

      id = R.id.layout_touch_view;
      LinearLayout layoutTouchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchView == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tvBatchCreateTime;
      TextView tvBatchCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCreateTime == null) {
        break missingId;
      }

      id = R.id.tvGoodsSort;
      TextContainer tvGoodsSort = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the casts and argument order must match the
      // constructor's parameter order.
      return new FragmentBatchIncomingEditor4retailBinding((RelativeLayout) rootView, ivCalendar,
          ivCleanDate, binding_layoutBottomButton, layoutCalculatorMask, layoutCleanDate,
          layoutDatePick, layoutEditRoot, layoutEditTableHeader, binding_layoutGoodsStockEditPanel,
          layoutTouchView, listContent, tvBatchCreateTime, tvGoodsSort, tvTitle);
    }
    // Converts the failing id to its resource name for the exception text; the name lookup itself
    // relies on id being a resource id defined in this package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
