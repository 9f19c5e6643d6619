/*
 * Gives typed access to the views of the dialog_select_shipper_batch layout. Inflating hands the
 * root to bind, which finds eighteen required children by id, one after another. bind then passes
 * them with the root to the constructor, whose object keeps them in final fields. The first id the
 * layout lacks ends bind with a NullPointerException naming it, so the ids here and in the layout
 * file must stay in step.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class DialogSelectShipperBatchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox btStockSwitch;

  @NonNull
  public final CheckBox btSwitch;

  @NonNull
  public final NewClearEditText etBatch;

  @NonNull
  public final NewClearEditText etPlateNumber;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to the views it
   * references, so changing this view's visibility shows or hides that whole set.
   */
  @NonNull
  public final Group grpBatchStock;

  /**
   * Guidelines are invisible anchors for constraints, yet bind requires both of them, so deleting
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final LinearLayout selectShipperLayout;

  @NonNull
  public final TextView tvAddShipper;

  @NonNull
  public final TextView tvBatchTag;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPlateNumberTag;

  @NonNull
  public final TextView tvShipperName;

  @NonNull
  public final TextView tvTakeLastBatch;

  @NonNull
  public final TextView tvTakeLastBatchStock;

  /**
   * Takes the root and eighteen views by position, in the order bind passes them. Adding a view
   * means changing this parameter list, the fields and the call at the end of bind together.
   */
  public DialogSelectShipperBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox btStockSwitch, @NonNull CheckBox btSwitch, @NonNull NewClearEditText etBatch,
      @NonNull NewClearEditText etPlateNumber, @NonNull Group grpBatchStock,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineVertical,
      @NonNull AppCompatImageView imgCancel, @NonNull PullToRefreshRecyclerView listContent,
      @NonNull NewSearchView searchView, @NonNull LinearLayout selectShipperLayout,
      @NonNull TextView tvAddShipper, @NonNull TextView tvBatchTag, @NonNull TextView tvNextStep,
      @NonNull TextView tvPlateNumberTag, @NonNull TextView tvShipperName,
      @NonNull TextView tvTakeLastBatch, @NonNull TextView tvTakeLastBatchStock) {
    this.rootView = rootView;
    this.btStockSwitch = btStockSwitch;
    this.btSwitch = btSwitch;
    this.etBatch = etBatch;
    this.etPlateNumber = etPlateNumber;
    this.grpBatchStock = grpBatchStock;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineVertical = guidelineVertical;
    this.imgCancel = imgCancel;
    this.listContent = listContent;
    this.searchView = searchView;
    this.selectShipperLayout = selectShipperLayout;
    this.tvAddShipper = tvAddShipper;
    this.tvBatchTag = tvBatchTag;
    this.tvNextStep = tvNextStep;
    this.tvPlateNumberTag = tvPlateNumberTag;
    this.tvShipperName = tvShipperName;
    this.tvTakeLastBatch = tvTakeLastBatch;
    this.tvTakeLastBatchStock = tvTakeLastBatchStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectShipperBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectShipperBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // requires; with true it would return parent. A given parent is still used for the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.dialog_select_shipper_batch, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The root is added before bind, so
      // it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectShipperBatchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this fixed order, and id always holds the current one. For example, if
    // guideline_vertical is absent, the block exits at the seventh lookup with id equal to
    // R.id.guideline_vertical, and the other eleven views are never searched for.
    missingId: {
      id = R.id.btStockSwitch;
      CheckBox btStockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btStockSwitch == null) {
        break missingId;
      }

      id = R.id.btSwitch;
      CheckBox btSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btSwitch == null) {
        break missingId;
      }

      id = R.id.et_batch;
      NewClearEditText etBatch = ViewBindings.findChildViewById(rootView, id);
      if (etBatch == null) {
        break missingId;
      }

      id = R.id.et_plate_number;
      NewClearEditText etPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPlateNumber == null) {
        break missingId;
      }

      id = R.id.grpBatchStock;
      Group grpBatchStock = ViewBindings.findChildViewById(rootView, id);
      if (grpBatchStock == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.search_view;
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_shipper_layout;
      LinearLayout selectShipperLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectShipperLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_shipper;
      TextView tvAddShipper = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShipper == null) {
        break missingId;
      }

      id = R.id.tv_batch_tag;
      TextView tvBatchTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTag == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_tag;
      TextView tvPlateNumberTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumberTag == null) {
        break missingId;
      }

      // Here the field tvShipperName uses the id tvShipperName, whereas
      // DialogSelectShipperBatch4retailBinding maps its field of that name to tv_shipper_name; an
      // id change must follow each layout separately.
      id = R.id.tvShipperName;
      TextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      id = R.id.tv_take_last_batch;
      TextView tvTakeLastBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeLastBatch == null) {
        break missingId;
      }

      // The ids mix styles, with tv_take_last_batch above but tvTakeLastBatchStock here, so field
      // names cannot be turned back into ids by a single rule.
      id = R.id.tvTakeLastBatchStock;
      TextView tvTakeLastBatchStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeLastBatchStock == null) {
        break missingId;
      }

      // Reached only after every lookup found its view. The cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new DialogSelectShipperBatchBinding((ConstraintLayout) rootView, btStockSwitch,
          btSwitch, etBatch, etPlateNumber, grpBatchStock, guidelineHorizontal, guidelineVertical,
          imgCancel, listContent, searchView, selectShipperLayout, tvAddShipper, tvBatchTag,
          tvNextStep, tvPlateNumberTag, tvShipperName, tvTakeLastBatch, tvTakeLastBatchStock);
    }
    // Reached only through a break. getResourceName gives the id's full package:type/entry name
    // for the message and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither inflate nor bind declares it, and callers meet
    // it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
