/*
 * Inflates the modify_spend_dialog_layout resource, or accepts a view already inflated from it,
 * and holds a typed reference to its ConstraintLayout root and to nine child views found by id.
 * Both inflate overloads end in bind. bind looks the children up in a fixed order and then either
 * builds the object through the constructor or throws with the name of the first id it could not
 * find. The fields are final, so one binding stays tied to the views of a single inflation, and
 * getRoot returns that root.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

public final class ModifySpendDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline only positions other ConstraintLayout children, yet bind still fails when it is
   * absent, like any other view here.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RecyclerView spendList;

  @NonNull
  public final AppCompatTextView tvCapitationType;

  @NonNull
  public final AppCompatTextView tvCapitationTypeTitle;

  @NonNull
  public final MaterialButton tvCreateSpendCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalTitle;

  public ModifySpendDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull ImageView imgCancel,
      @NonNull RecyclerView spendList, @NonNull AppCompatTextView tvCapitationType,
      @NonNull AppCompatTextView tvCapitationTypeTitle,
      @NonNull MaterialButton tvCreateSpendCategory, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.imgCancel = imgCancel;
    this.spendList = spendList;
    this.tvCapitationType = tvCapitationType;
    this.tvCapitationTypeTitle = tvCapitationTypeTitle;
    this.tvCreateSpendCategory = tvCreateSpendCategory;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalTitle = tvTotalTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from any container and is not
   * attached anywhere.
   */
  @NonNull
  public static ModifySpendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ModifySpendDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets the root's layout params be
    // built for that container, and inflate then returns the inflated root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.modify_spend_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifySpendDialogLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // The lookup order decides which id is reported. If both img_cancel and spend_list are absent,
    // the block exits at img_cancel, and the message names only that one.
    missingId: {
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.spend_list;
      RecyclerView spendList = ViewBindings.findChildViewById(rootView, id);
      if (spendList == null) {
        break missingId;
      }

      id = R.id.tvCapitationType;
      AppCompatTextView tvCapitationType = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitationType == null) {
        break missingId;
      }

      id = R.id.tvCapitationTypeTitle;
      AppCompatTextView tvCapitationTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitationTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_spend_category;
      MaterialButton tvCreateSpendCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateSpendCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if bind
      // was called directly on a view that is not a ConstraintLayout.
      return new ModifySpendDialogLayoutBinding((ConstraintLayout) rootView, guidelineHorizontal,
          imgCancel, spendList, tvCapitationType, tvCapitationTypeTitle, tvCreateSpendCategory,
          tvTitle, tvTotalAmount, tvTotalTitle);
    }
    // id still holds the resource id that failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException that carries that name, so no binding
    // is ever built with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
