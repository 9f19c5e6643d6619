/*
 * Binds modify_batch_list_item_layout, a CardView whose ten required children are resolved by id
 * when the binding is built. inflate creates the tree from XML and delegates to bind, which checks
 * the children one at a time in a fixed order. It throws naming the first id it cannot find, so
 * callers either get a binding with every field set or no binding at all. Callers then reach the
 * views directly through the public final fields, which never change after construction.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ModifyBatchListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * A ConstraintLayout Group is not drawn itself; it applies its visibility to the views it
   * references, so toggling it shows or hides all of them together.
   */
  @NonNull
  public final Group remarkGroup;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ConstraintLayout layoutShareSupplier;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShareSupplier;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Typed as a plain View because only its presence is required, not any subclass behaviour.
   */
  @NonNull
  public final View viewRemarkLine;

  public ModifyBatchListItemLayoutBinding(@NonNull CardView rootView, @NonNull Group remarkGroup,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivEdit,
      @NonNull ConstraintLayout layoutShareSupplier, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvRemark, @NonNull TextView tvShareSupplier,
      @NonNull TextView tvShareTitle, @NonNull View viewRemarkLine) {
    this.rootView = rootView;
    this.remarkGroup = remarkGroup;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.layoutShareSupplier = layoutShareSupplier;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvShareSupplier = tvShareSupplier;
    this.tvShareTitle = tvShareTitle;
    this.viewRemarkLine = viewRemarkLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyBatchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyBatchListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_batch_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyBatchListItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id the error names. If both grpRemark and tv_price are
      // missing, only grpRemark is reported, since the block exits at the first null.
      id = R.id.grpRemark;
      Group remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layoutShareSupplier;
      ConstraintLayout layoutShareSupplier = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareSupplier == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvShareSupplier;
      TextView tvShareSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSupplier == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.viewRemarkLine;
      View viewRemarkLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRemarkLine == null) {
        break missingId;
      }

      // The CardView cast happens only after every child lookup succeeds, so a layout with a
      // different root type but all ten children still fails, with ClassCastException.
      return new ModifyBatchListItemLayoutBinding((CardView) rootView, remarkGroup, ivDelete, ivEdit,
          layoutShareSupplier, tvName, tvPrice, tvRemark, tvShareSupplier, tvShareTitle,
          viewRemarkLine);
    }
    // id still holds the value assigned just before the failed lookup, so it always names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
