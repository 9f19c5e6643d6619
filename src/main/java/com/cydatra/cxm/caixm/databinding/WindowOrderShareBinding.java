/*
 * Wraps the order-share window layout. inflate builds the view tree from
 * R.layout.window_order_share and passes it to bind. bind looks up fourteen child views by ID and
 * stores them, with the LinearLayout root, in final fields, so callers reach each widget directly.
 * Once bind returns, every field is non-null. If any required child is absent, no object is built
 * and a NullPointerException names the first missing ID.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the exact
 * view instances it was built from.
 */
public final class WindowOrderShareBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnClose2;

  @NonNull
  public final MaterialButton btnLabelPrint;

  @NonNull
  public final MaterialButton btnPrint;

  @NonNull
  public final MaterialButton btnWechatShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final ConstraintLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutClose2;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayAmountTitle;

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one exists
   * before calling here.
   */
  public WindowOrderShareBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnClose, @NonNull TextView btnClose2,
      @NonNull MaterialButton btnLabelPrint, @NonNull MaterialButton btnPrint,
      @NonNull MaterialButton btnWechatShare, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose2, @NonNull ImageView ivPayResult,
      @NonNull ConstraintLayout layoutClose, @NonNull ConstraintLayout layoutClose2,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvPayAmountTitle,
      @NonNull TextView tvPayTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnClose = btnClose;
    this.btnClose2 = btnClose2;
    this.btnLabelPrint = btnLabelPrint;
    this.btnPrint = btnPrint;
    this.btnWechatShare = btnWechatShare;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivPayResult = ivPayResult;
    this.layoutClose = layoutClose;
    this.layoutClose2 = layoutClose2;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayAmountTitle = tvPayAmountTitle;
    this.tvPayTitle = tvPayTitle;
  }

  /**
   * Meets the ViewBinding contract with the concrete root type, so callers get a LinearLayout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until something adds it.
   */
  @NonNull
  public static WindowOrderShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static WindowOrderShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent, while the
    // adding is left to the step below.
    View root = inflater.inflate(R.layout.window_order_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Checks each required ID in a fixed order, and the first absent one decides the error. For
   * example, if both btnPrint and tvPayTitle are missing, the message names only btnPrint, because
   * the search stops there.
   */
  @NonNull
  public static WindowOrderShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it still holds the ID that failed.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnClose2;
      TextView btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btnLabelPrint;
      MaterialButton btnLabelPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelPrint == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      MaterialButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnWechatShare;
      MaterialButton btnWechatShare = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatShare == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClose2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.ivPayResult;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      ConstraintLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutClose2;
      ConstraintLayout layoutClose2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose2 == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAmountTitle;
      TextView tvPayAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new WindowOrderShareBinding((LinearLayout) rootView, barrier, btnClose, btnClose2,
          btnLabelPrint, btnPrint, btnWechatShare, ivClose, ivClose2, ivPayResult, layoutClose,
          layoutClose2, tvOrderAmount, tvPayAmountTitle, tvPayTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
