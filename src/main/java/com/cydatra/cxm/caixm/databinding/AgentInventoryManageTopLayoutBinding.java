/*
 * Gives typed access to the views of the agent_inventory_manage_top_layout layout, whose root is a
 * ConstraintLayout. Views are built by calling inflate, which calls bind, which calls the
 * constructor. bind resolves fourteen children by id, one after another, and builds the binding
 * only when none is missing. Otherwise it throws a NullPointerException carrying the resource name
 * of the first absent id. All fields are final and assigned once, so each binding stays tied to
 * the one tree it was bound to.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class AgentInventoryManageTopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group is a helper that refers to other views in the same parent, and
   * changing its visibility applies to those views. bind treats it like any other required child.
   */
  @NonNull
  public final Group assignGroup;

  @NonNull
  public final LinearLayout inventoryOperationLayout;

  @NonNull
  public final ImageView setDrawerHeaderIcon;

  @NonNull
  public final NewSearchView searchAgentGoodsHeader;

  @NonNull
  public final TextView deleteBatchText;

  @NonNull
  public final AppCompatTextView inventoryOperationText;

  @NonNull
  public final MaterialButton modifyBatchButton;

  @NonNull
  public final TextView nameBatchHeaderText;

  @NonNull
  public final TextView plateNumberText;

  @NonNull
  public final TextView plateNumberTagText;

  @NonNull
  public final TextView salesManagerHeaderText;

  @NonNull
  public final TextView setDrawerHeaderText;

  @NonNull
  public final TextView soldOutHeaderText;

  @NonNull
  public final TextView timeHeaderText;

  /**
   * Assigns the views as given without checking them; bind is what guarantees they were all found.
   */
  public AgentInventoryManageTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group assignGroup,
      @NonNull LinearLayout inventoryOperationLayout, @NonNull ImageView setDrawerHeaderIcon,
      @NonNull NewSearchView searchAgentGoodsHeader, @NonNull TextView deleteBatchText,
      @NonNull AppCompatTextView inventoryOperationText,
      @NonNull MaterialButton modifyBatchButton, @NonNull TextView nameBatchHeaderText,
      @NonNull TextView plateNumberText, @NonNull TextView plateNumberTagText,
      @NonNull TextView salesManagerHeaderText, @NonNull TextView setDrawerHeaderText,
      @NonNull TextView soldOutHeaderText, @NonNull TextView timeHeaderText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.assignGroup = assignGroup;
    this.inventoryOperationLayout = inventoryOperationLayout;
    this.setDrawerHeaderIcon = setDrawerHeaderIcon;
    this.searchAgentGoodsHeader = searchAgentGoodsHeader;
    this.deleteBatchText = deleteBatchText;
    this.inventoryOperationText = inventoryOperationText;
    this.modifyBatchButton = modifyBatchButton;
    this.nameBatchHeaderText = nameBatchHeaderText;
    this.plateNumberText = plateNumberText;
    this.plateNumberTagText = plateNumberTagText;
    this.salesManagerHeaderText = salesManagerHeaderText;
    this.setDrawerHeaderText = setDrawerHeaderText;
    this.soldOutHeaderText = soldOutHeaderText;
    this.timeHeaderText = timeHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout rather than a plain View.
    return rootView;
  }

  @NonNull
  public static AgentInventoryManageTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentInventoryManageTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added manually afterwards. The
    // parent is still passed so it supplies layout params for the root. attachToParent set to true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.agent_inventory_manage_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing child throws after the root has
    // already been added.
    return bind(root);
  }

  @NonNull
  public static AgentInventoryManageTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the failing id. For
    // example, if tv_plate_number is absent, group_assign through tv_name_batch_header are found,
    // id is R.id.tv_plate_number at the break, and the lookups after it never run.
    missingId: {
      // This cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.group_assign;
      // findChildViewById returns null when no descendant has the id. Its result is cast to the
      // declared type, so a view of the wrong class fails with ClassCastException instead of the
      // missing-view error.
      Group assignGroup = ViewBindings.findChildViewById(rootView, id);
      if (assignGroup == null) {
        break missingId;
      }

      id = R.id.inventory_operation_layout;
      LinearLayout inventoryOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (inventoryOperationLayout == null) {
        break missingId;
      }

      id = R.id.iv_set_drawer_header;
      ImageView setDrawerHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (setDrawerHeaderIcon == null) {
        break missingId;
      }

      id = R.id.search_agent_goods_header;
      NewSearchView searchAgentGoodsHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchAgentGoodsHeader == null) {
        break missingId;
      }

      id = R.id.tvDeleteBatch;
      TextView deleteBatchText = ViewBindings.findChildViewById(rootView, id);
      if (deleteBatchText == null) {
        break missingId;
      }

      id = R.id.tv_inventory_operation;
      // The lookup's cast requires this view to be an AppCompatTextView or a subclass.
      AppCompatTextView inventoryOperationText = ViewBindings.findChildViewById(rootView, id);
      if (inventoryOperationText == null) {
        break missingId;
      }

      // The view with id tv_modify_batch_header must be a MaterialButton or a subclass, or the
      // cast here throws ClassCastException.
      id = R.id.tv_modify_batch_header;
      MaterialButton modifyBatchButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyBatchButton == null) {
        break missingId;
      }

      id = R.id.tv_name_batch_header;
      TextView nameBatchHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (nameBatchHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView plateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberText == null) {
        break missingId;
      }

      id = R.id.tv_plate_number_tag;
      TextView plateNumberTagText = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberTagText == null) {
        break missingId;
      }

      id = R.id.tv_sales_manager_header;
      TextView salesManagerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (salesManagerHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_set_drawer_header;
      TextView setDrawerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (setDrawerHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_sold_out_header;
      TextView soldOutHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (soldOutHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_time_header;
      TextView timeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (timeHeaderText == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeeded; the root cast cannot fail
      // here because it already passed above.
      return new AgentInventoryManageTopLayoutBinding((ConstraintLayout) rootView, contentLayout,
          assignGroup, inventoryOperationLayout, setDrawerHeaderIcon, searchAgentGoodsHeader,
          deleteBatchText, inventoryOperationText, modifyBatchButton, nameBatchHeaderText,
          plateNumberText, plateNumberTagText, salesManagerHeaderText, setDrawerHeaderText,
          soldOutHeaderText, timeHeaderText);
    }
    // id holds the failing id, and getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no binding with missing views ever reaches
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
