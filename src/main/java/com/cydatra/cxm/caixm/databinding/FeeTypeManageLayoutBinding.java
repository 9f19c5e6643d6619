/*
 * Binds fee_type_manage_layout: a root LinearLayout holding a RecyclerView list, a cancel image, a
 * Guideline, two text views and a bottom divider. Inflation ends in bind, which resolves the six
 * children by id in field order. It throws a NullPointerException naming the first child it cannot
 * find, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FeeTypeManageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView feeTypeList;

  @NonNull
  public final ImageView imgCancel;

  /**
   * A Guideline is a ConstraintLayout helper view. It is found by id like any other child, so it
   * has to be in the tree under the root.
   */
  @NonNull
  public final Guideline topLine;

  @NonNull
  public final AppCompatTextView tvAddSpendType;

  @NonNull
  public final TextView tvFeeTypeTitle;

  /**
   * Typed only as View, so subclass methods need a cast.
   */
  @NonNull
  public final View viewBottomLine;

  public FeeTypeManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView feeTypeList, @NonNull ImageView imgCancel, @NonNull Guideline topLine,
      @NonNull AppCompatTextView tvAddSpendType, @NonNull TextView tvFeeTypeTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.feeTypeList = feeTypeList;
    this.imgCancel = imgCancel;
    this.topLine = topLine;
    this.tvAddSpendType = tvAddSpendType;
    this.tvFeeTypeTitle = tvFeeTypeTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeTypeManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeTypeManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView below attaches the root when asked,
    // and throws if the parent is null.
    View root = inflater.inflate(R.layout.fee_type_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeTypeManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feeTypeList;
      // findChildViewById walks the root's descendants; the root's own id is never matched.
      RecyclerView feeTypeList = ViewBindings.findChildViewById(rootView, id);
      if (feeTypeList == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvAddSpendType;
      AppCompatTextView tvAddSpendType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSpendType == null) {
        break missingId;
      }

      id = R.id.tvFeeTypeTitle;
      TextView tvFeeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTypeTitle == null) {
        break missingId;
      }

      // This is the last of the six lookups. Reaching the return means every id resolved.
      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new FeeTypeManageLayoutBinding((LinearLayout) rootView, feeTypeList, imgCancel,
          topLine, tvAddSpendType, tvFeeTypeTitle, viewBottomLine);
    }
    // id still holds the id that broke out of the block. For example, it is R.id.top_line when
    // feeTypeList and img_cancel exist but top_line does not. getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
