/*
 * Holds typed references to the root LinearLayout of window_memo_share and to 14 of its
 * descendants, looked up by id. The inflate overloads build the view tree and pass its root to
 * bind. bind resolves every id in a fixed order and either returns a fully populated binding or
 * throws, naming the first id it could not find. Nothing is stored beyond the view references.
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

public final class WindowMemoShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing itself. It
   * is still a required lookup, so deleting it from the layout makes bind throw.
   */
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
   * Assigns the references without checks. Only bind guarantees that each one is non-null.
   */
  public WindowMemoShareBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowMemoShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater, and attaching happens afterwards
   * through addView. A true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static WindowMemoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_memo_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is typed by the variable it is assigned to. For instance, a btnPrint that is not a
   * MaterialButton fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static WindowMemoShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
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

      // Looks up the id ivPayResult. The message-result binding has a field with the same name
      // that is bound to iv_pay_result, so the two layouts use different ids for it.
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

      // Runs only after all 14 lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new WindowMemoShareBinding((LinearLayout) rootView, barrier, btnClose, btnClose2,
          btnLabelPrint, btnPrint, btnWechatShare, ivClose, ivClose2, ivPayResult, layoutClose,
          layoutClose2, tvOrderAmount, tvPayAmountTitle, tvPayTitle);
    }
    // id still holds the first failed lookup. For example, if btnClose2 and ivClose2 are both
    // absent, the message ends with package:id/btnClose2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
