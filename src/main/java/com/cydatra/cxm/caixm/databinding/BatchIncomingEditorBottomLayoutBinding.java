/*
 * Holds direct references to the views of the batch_incoming_editor_bottom_layout tree, whose root
 * is a CardView, so callers can reach them without repeated ID lookups. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind finds each required
 * child by ID and either returns a new binding or throws naming the first view it could not find.
 * Each call builds a fresh binding, and instances share no state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class BatchIncomingEditorBottomLayoutBinding implements ViewBinding {
  /**
   * The view getRoot returns; bind makes it the same object as cardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Barrier barrAmount;

  /**
   * Not found as a child: bind casts the root itself to CardView, so this field and rootView refer
   * to one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivModifySpend;

  @NonNull
  public final ConstraintLayout layoutModifySpend;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final AppCompatTextView tvAddSpend;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCapitationWay;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPurchasingTotal;

  @NonNull
  public final TextView tvPurchasingTotalTag;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTotalSpend;

  @NonNull
  public final TextView tvTotalSpendTag;

  /**
   * Stores each argument without checking it; only bind confirms that every view came from this
   * layout.
   */
  public BatchIncomingEditorBottomLayoutBinding(@NonNull CardView rootView,
      @NonNull Barrier barrAmount, @NonNull CardView cardView, @NonNull ImageView ivModifySpend,
      @NonNull ConstraintLayout layoutModifySpend, @NonNull View lineView,
      @NonNull LinearLayout remarkLayout, @NonNull AppCompatTextView tvAddSpend,
      @NonNull TextView tvCancel, @NonNull TextView tvCapitationWay, @NonNull TextView tvConfirm,
      @NonNull TextView tvPurchasingTotal, @NonNull TextView tvPurchasingTotalTag,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvTotalSpend,
      @NonNull TextView tvTotalSpendTag) {
    this.rootView = rootView;
    this.barrAmount = barrAmount;
    this.cardView = cardView;
    this.ivModifySpend = ivModifySpend;
    this.layoutModifySpend = layoutModifySpend;
    this.lineView = lineView;
    this.remarkLayout = remarkLayout;
    this.tvAddSpend = tvAddSpend;
    this.tvCancel = tvCancel;
    this.tvCapitationWay = tvCapitationWay;
    this.tvConfirm = tvConfirm;
    this.tvPurchasingTotal = tvPurchasingTotal;
    this.tvPurchasingTotalTag = tvPurchasingTotalTag;
    this.tvRemark = tvRemark;
    this.tvTotalSpend = tvTotalSpend;
    this.tvTotalSpendTag = tvTotalSpendTag;
  }

  /**
   * Returns the root typed as CardView, so callers can use card methods without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container until the caller adds
   * it somewhere.
   */
  @NonNull
  public static BatchIncomingEditorBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from it. attachToRoot is
   * always false so that inflate returns the layout's own root rather than parent; addView then
   * attaches it, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static BatchIncomingEditorBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batch_incoming_editor_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass the root of this layout, because once barrAmount is found the root is
   * cast to CardView, and any other root type throws ClassCastException.
   */
  @NonNull
  public static BatchIncomingEditorBottomLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after any break it names exactly the view that
    // was not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the rest; only a
    // full pass reaches the return inside it.
    missingId: {
      id = R.id.barrAmount;
      Barrier barrAmount = ViewBindings.findChildViewById(rootView, id);
      if (barrAmount == null) {
        break missingId;
      }

      // Runs only after barrAmount is found, so a root that is not a CardView fails here with
      // ClassCastException and not with the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.ivModifySpend;
      ImageView ivModifySpend = ViewBindings.findChildViewById(rootView, id);
      if (ivModifySpend == null) {
        break missingId;
      }

      id = R.id.layoutModifySpend;
      ConstraintLayout layoutModifySpend = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifySpend == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.remark_layout;
      LinearLayout remarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_spend;
      AppCompatTextView tvAddSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSpend == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCapitationWay;
      TextView tvCapitationWay = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitationWay == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_purchasing_total;
      TextView tvPurchasingTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasingTotal == null) {
        break missingId;
      }

      id = R.id.tv_purchasing_total_tag;
      TextView tvPurchasingTotalTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasingTotalTag == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_total_spend;
      AppCompatTextView tvTotalSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpend == null) {
        break missingId;
      }

      id = R.id.tv_total_spend_tag;
      TextView tvTotalSpendTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpendTag == null) {
        break missingId;
      }

      // Every lookup succeeded; the root is passed both as rootView and as cardView, so both
      // fields hold the same object.
      return new BatchIncomingEditorBottomLayoutBinding((CardView) rootView, barrAmount, cardView,
          ivModifySpend, layoutModifySpend, lineView, remarkLayout, tvAddSpend, tvCancel,
          tvCapitationWay, tvConfirm, tvPurchasingTotal, tvPurchasingTotalTag, tvRemark,
          tvTotalSpend, tvTotalSpendTag);
    }
    // For example, if tv_cancel is absent, id still holds R.id.tv_cancel here, and the message
    // ends with its full name in package:id/tv_cancel form.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException, so only the message tells this apart from an ordinary null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
