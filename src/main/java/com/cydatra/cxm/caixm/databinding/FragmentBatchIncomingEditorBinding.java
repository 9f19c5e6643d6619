/*
 * Holds direct references to the views of the batch incoming editor layout, with a RelativeLayout
 * as its root. It covers the views of the retail variant plus batch-edit, plate-number and batch
 * label views, and it has its own bottom-bar binding type. The inflate overloads build the tree
 * from R.layout.fragment_batch_incoming_editor and delegate to bind. bind resolves nineteen child
 * ids in order, wraps the two included layouts in nested bindings and constructs the instance only
 * if none is missing. Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.TextContainer;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentBatchIncomingEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the passed root to be a RelativeLayout, and any
   * other class fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivCleanDate;

  @NonNull
  public final ImageView ivEditBatch;

  /**
   * Unlike the retail editor, this bar is wrapped by BatchIncomingEditorBottomLayoutBinding, so
   * its child fields come from that class.
   */
  @NonNull
  public final BatchIncomingEditorBottomLayoutBinding layoutBottomButton;

  @NonNull
  public final View layoutCalculatorMask;

  @NonNull
  public final View layoutCleanDate;

  @NonNull
  public final ConstraintLayout layoutDatePick;

  /**
   * Only a plain View is required for this id, so any view class satisfies bind.
   */
  @NonNull
  public final View layoutEditBatch;

  @NonNull
  public final LinearLayout layoutEditRoot;

  @NonNull
  public final LinearLayout layoutEditTableHeader;

  @NonNull
  public final LayoutGoodsStockEditPanelBinding layoutGoodsStockEditPanel;

  @NonNull
  public final LinearLayout layoutTouchView;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final LinearLayout plateNumberLayout;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBatchCreateTime;

  @NonNull
  public final TextContainer tvGoodsSort;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under tv_plate_number must be
   * that class or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvPlateNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the twenty references as given without validation; bind is the path that ensures they
   * are non-null and belong to one tree.
   */
  public FragmentBatchIncomingEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivCleanDate,
      @NonNull ImageView ivEditBatch,
      @NonNull BatchIncomingEditorBottomLayoutBinding layoutBottomButton,
      @NonNull View layoutCalculatorMask, @NonNull View layoutCleanDate,
      @NonNull ConstraintLayout layoutDatePick, @NonNull View layoutEditBatch,
      @NonNull LinearLayout layoutEditRoot, @NonNull LinearLayout layoutEditTableHeader,
      @NonNull LayoutGoodsStockEditPanelBinding layoutGoodsStockEditPanel,
      @NonNull LinearLayout layoutTouchView, @NonNull PullToRefreshRecyclerView listContent,
      @NonNull LinearLayout plateNumberLayout, @NonNull TextView tvBatch,
      @NonNull TextView tvBatchCreateTime, @NonNull TextContainer tvGoodsSort,
      @NonNull AppCompatTextView tvPlateNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivCleanDate = ivCleanDate;
    this.ivEditBatch = ivEditBatch;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutCalculatorMask = layoutCalculatorMask;
    this.layoutCleanDate = layoutCleanDate;
    this.layoutDatePick = layoutDatePick;
    this.layoutEditBatch = layoutEditBatch;
    this.layoutEditRoot = layoutEditRoot;
    this.layoutEditTableHeader = layoutEditTableHeader;
    this.layoutGoodsStockEditPanel = layoutGoodsStockEditPanel;
    this.layoutTouchView = layoutTouchView;
    this.listContent = listContent;
    this.plateNumberLayout = plateNumberLayout;
    this.tvBatch = tvBatch;
    this.tvBatchCreateTime = tvBatchCreateTime;
    this.tvGoodsSort = tvGoodsSort;
    this.tvPlateNumber = tvPlateNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchIncomingEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true also requires a non-null parent, since the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentBatchIncomingEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent shape the root's layout params;
    // adding the root by hand afterwards means bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_batch_incoming_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nineteen lookups are mandatory. For example, if plate_number_layout is missing but every
   * earlier id is present, bind throws with that name and never checks tv_batch or the later ids.
   */
  @NonNull
  public static FragmentBatchIncomingEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it identifies the view that was not
    // found.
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

      id = R.id.ivEditBatch;
      ImageView ivEditBatch = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBatch == null) {
        break missingId;
      }

      id = R.id.layout_bottom_button;
      View layoutBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButton == null) {
        break missingId;
      }
      // The nested bind runs only after its included root is confirmed non-null.
      BatchIncomingEditorBottomLayoutBinding binding_layoutBottomButton = BatchIncomingEditorBottomLayoutBinding.bind(layoutBottomButton);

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

      id = R.id.layoutEditBatch;
      View layoutEditBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditBatch == null) {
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
      // The stock edit panel uses the same binding class as in the retail editor and is resolved
      // right after its null check.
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

      id = R.id.plate_number_layout;
      LinearLayout plateNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberLayout == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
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

      id = R.id.tv_plate_number;
      AppCompatTextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when no lookup failed; the argument order must track the constructor's
      // parameter order exactly.
      return new FragmentBatchIncomingEditorBinding((RelativeLayout) rootView, ivCalendar,
          ivCleanDate, ivEditBatch, binding_layoutBottomButton, layoutCalculatorMask, layoutCleanDate,
          layoutDatePick, layoutEditBatch, layoutEditRoot, layoutEditTableHeader,
          binding_layoutGoodsStockEditPanel, layoutTouchView, listContent, plateNumberLayout,
          tvBatch, tvBatchCreateTime, tvGoodsSort, tvPlateNumber, tvTitle);
    }
    // Maps the failing numeric id to its resource name so the exception message shows the view's
    // id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
