/*
 * Wraps the dock center detail layout. It holds four nested child bindings (amount, summary, trace
 * and product list), the remark block, the file list and two texts. inflate builds the tree from
 * the layout resource and passes the root to bind. bind looks each child up in a fixed order and,
 * for the dock sections, immediately builds the nested binding from the found view. The first
 * missing id stops the lookups and raises a NullPointerException naming it.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutDockCenterDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four dock fields hold child bindings rather than raw views, so callers reach those
   * sections' children through the nested objects.
   */
  @NonNull
  public final CommonBillAmountDockBinding billAmountDock;

  @NonNull
  public final CommonBillSummaryDockBinding billSummaryDock;

  @NonNull
  public final CommonBillTraceDockBinding billTraceDock;

  /**
   * Holds the same object as rootView; it is filled by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final ConstraintLayout layoutRemark;

  @NonNull
  public final RecyclerView listFiles;

  @NonNull
  public final CommonBillProductListDockBinding productListDock;

  @NonNull
  public final TextView tvFileUploadTitle;

  @NonNull
  public final TextView tvRemark;

  public LayoutDockCenterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonBillAmountDockBinding billAmountDock,
      @NonNull CommonBillSummaryDockBinding billSummaryDock,
      @NonNull CommonBillTraceDockBinding billTraceDock, @NonNull LinearLayout linearRoot,
      @NonNull ConstraintLayout layoutRemark, @NonNull RecyclerView listFiles,
      @NonNull CommonBillProductListDockBinding productListDock,
      @NonNull TextView tvFileUploadTitle, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.billAmountDock = billAmountDock;
    this.billSummaryDock = billSummaryDock;
    this.billTraceDock = billTraceDock;
    this.linearRoot = linearRoot;
    this.layoutRemark = layoutRemark;
    this.listFiles = listFiles;
    this.productListDock = productListDock;
    this.tvFileUploadTitle = tvFileUploadTitle;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDockCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDockCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is this layout's root, which bind requires.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_dock_center_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDockCenterDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view when one is not found.
    int id;
    // id is reassigned before each lookup; a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.bill_amount_dock;
      View billAmountDock = ViewBindings.findChildViewById(rootView, id);
      if (billAmountDock == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before any later lookup. Whatever
      // that nested bind raises therefore surfaces before this method checks the remaining ids.
      CommonBillAmountDockBinding billAmountDockBinding = CommonBillAmountDockBinding.bind(billAmountDock);

      id = R.id.bill_summary_dock;
      View billSummaryDock = ViewBindings.findChildViewById(rootView, id);
      if (billSummaryDock == null) {
        break missingId;
      }
      CommonBillSummaryDockBinding billSummaryDockBinding = CommonBillSummaryDockBinding.bind(billSummaryDock);

      id = R.id.bill_trace_dock;
      View billTraceDock = ViewBindings.findChildViewById(rootView, id);
      if (billTraceDock == null) {
        break missingId;
      }
      CommonBillTraceDockBinding billTraceDockBinding = CommonBillTraceDockBinding.bind(billTraceDock);

      // This is not a lookup, so it can never trigger the missing-id path. It only requires the
      // root to be a LinearLayout.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.id.layoutRemark;
      ConstraintLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.listFiles;
      RecyclerView listFiles = ViewBindings.findChildViewById(rootView, id);
      if (listFiles == null) {
        break missingId;
      }

      // The product list dock is resolved after the remark block and file list, so a missing
      // remark is reported before any problem in the product section.
      id = R.id.product_list_dock;
      View productListDock = ViewBindings.findChildViewById(rootView, id);
      if (productListDock == null) {
        break missingId;
      }
      CommonBillProductListDockBinding productListDockBinding = CommonBillProductListDockBinding.bind(productListDock);

      id = R.id.tvFileUploadTitle;
      TextView tvFileUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when every lookup and nested bind has completed. The root is passed twice:
      // once as rootView and once as linearRoot.
      return new LayoutDockCenterDetailBinding((LinearLayout) rootView, billAmountDockBinding,
          billSummaryDockBinding, billTraceDockBinding, linearRoot, layoutRemark, listFiles,
          productListDockBinding, tvFileUploadTitle, tvRemark);
    }
    // The message appends the package:id/entry name of the last id tried, for example the
    // tvFileUploadTitle entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
