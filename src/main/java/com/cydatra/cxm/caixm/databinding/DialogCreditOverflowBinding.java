/*
 * Binds the views of the dialog_credit_overflow resource to typed fields. inflate builds the tree
 * and passes its root to bind. bind looks up nine required children in order and hands them, with
 * the root cast to LinearLayoutCompat, to the constructor. Lookups stop at the first missing view,
 * which is then named in a NullPointerException, so an instance exists only when every field
 * refers to a view in one tree.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogCreditOverflowBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * line1 and line2 are typed as plain View, so bind accepts any view class under these IDs, and
   * callers get only View methods on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvBuyerSign;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvShareOrder;

  @NonNull
  public final TextView tvTitle;

  public DialogCreditOverflowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutContent, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvBuyerSign, @NonNull TextView tvContent,
      @NonNull TextView tvContinue, @NonNull TextView tvShareOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.line1 = line1;
    this.line2 = line2;
    this.tvBuyerSign = tvBuyerSign;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvShareOrder = tvShareOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the inflater build the root's layout params
   * for that parent. Attaching is then done by addView, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static DialogCreditOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit_overflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditOverflowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. For example, if
    // tvContent is absent, the lookups for tvContinue, tvShareOrder and tvTitle never run and the
    // message names tvContent.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvBuyerSign;
      TextView tvBuyerSign = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerSign == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvShareOrder;
      TextView tvShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvShareOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCreditOverflowBinding((LinearLayoutCompat) rootView, ivClose, layoutContent,
          line1, line2, tvBuyerSign, tvContent, tvContinue, tvShareOrder, tvTitle);
    }
    // getResourceName turns the int ID into its full name, such as package:id/tvContent, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
