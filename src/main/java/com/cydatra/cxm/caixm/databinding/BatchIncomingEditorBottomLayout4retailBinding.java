/*
 * Gives typed access to batch_incoming_editor_bottom_layout4retail, a CardView panel with purchase
 * and spend totals, three warning rows, a remark row, a divider and cancel and confirm text views.
 * Both inflate overloads end in bind. bind checks a ConstraintLayout barrier first, then casts the
 * root, then looks up the remaining views in a fixed order. The first view it cannot find stops
 * binding with a NullPointerException naming it, so a caller never receives a partly filled
 * binding.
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

/**
 * Every field is final and set once by the constructor, and none may be null when created through
 * bind.
 */
public final class BatchIncomingEditorBottomLayout4retailBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * A ConstraintLayout helper rather than visible content, yet bind still requires it and fails
   * when it is absent.
   */
  @NonNull
  public final Barrier amountBarrier;

  /**
   * Same CardView as rootView; bind passes the one cast root for both arguments.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView goodsRepeatWarningIcon;

  @NonNull
  public final ImageView modifySpendIcon;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final ConstraintLayout goodsRepeatWarningLayout;

  @NonNull
  public final ConstraintLayout modifySpendLayout;

  @NonNull
  public final ConstraintLayout warningLayout;

  /**
   * Plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout remarkLayout;

  /**
   * The view found under this ID must be an AppCompatTextView or a subclass, or the assignment in
   * bind throws ClassCastException. The same rule holds for remarkText and totalSpendText.
   */
  @NonNull
  public final AppCompatTextView addSpendText;

  /**
   * tv_cancel is also used in BatchDatePickWindowBinding. Lookups only search below the given
   * root, so the shared ID does not mix the two layouts.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView capitationWayText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView goodsRepeatWarningText;

  @NonNull
  public final TextView gotoModifyFeeText;

  @NonNull
  public final TextView purchasingTotalText;

  @NonNull
  public final TextView purchasingTotalTagText;

  @NonNull
  public final AppCompatTextView remarkText;

  @NonNull
  public final AppCompatTextView totalSpendText;

  @NonNull
  public final TextView totalSpendTagText;

  /**
   * Stores the views without checks; callers other than bind must pass valid views in this
   * parameter order.
   */
  public BatchIncomingEditorBottomLayout4retailBinding(@NonNull CardView rootView,
      @NonNull Barrier amountBarrier, @NonNull CardView root,
      @NonNull ImageView goodsRepeatWarningIcon, @NonNull ImageView modifySpendIcon,
      @NonNull ImageView warningIcon, @NonNull ConstraintLayout goodsRepeatWarningLayout,
      @NonNull ConstraintLayout modifySpendLayout, @NonNull ConstraintLayout warningLayout,
      @NonNull View lineView, @NonNull LinearLayout remarkLayout,
      @NonNull AppCompatTextView addSpendText, @NonNull TextView cancelText,
      @NonNull TextView capitationWayText, @NonNull TextView confirmText,
      @NonNull TextView goodsRepeatWarningText, @NonNull TextView gotoModifyFeeText,
      @NonNull TextView purchasingTotalText, @NonNull TextView purchasingTotalTagText,
      @NonNull AppCompatTextView remarkText, @NonNull AppCompatTextView totalSpendText,
      @NonNull TextView totalSpendTagText) {
    this.rootView = rootView;
    this.amountBarrier = amountBarrier;
    this.root = root;
    this.goodsRepeatWarningIcon = goodsRepeatWarningIcon;
    this.modifySpendIcon = modifySpendIcon;
    this.warningIcon = warningIcon;
    this.goodsRepeatWarningLayout = goodsRepeatWarningLayout;
    this.modifySpendLayout = modifySpendLayout;
    this.warningLayout = warningLayout;
    this.lineView = lineView;
    this.remarkLayout = remarkLayout;
    this.addSpendText = addSpendText;
    this.cancelText = cancelText;
    this.capitationWayText = capitationWayText;
    this.confirmText = confirmText;
    this.goodsRepeatWarningText = goodsRepeatWarningText;
    this.gotoModifyFeeText = gotoModifyFeeText;
    this.purchasingTotalText = purchasingTotalText;
    this.purchasingTotalTagText = purchasingTotalTagText;
    this.remarkText = remarkText;
    this.totalSpendText = totalSpendText;
    this.totalSpendTagText = totalSpendTagText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, which is the same object as the root field.
    return rootView;
  }

  @NonNull
  public static BatchIncomingEditorBottomLayout4retailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the panel detached and its root layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchIncomingEditorBottomLayout4retailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, so bind receives the CardView itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.batch_incoming_editor_bottom_layout4retail, parent, false);
    // A true flag with a null parent fails at addView, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchIncomingEditorBottomLayout4retailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // The barrier is checked before the root cast, so a missing barrier is reported even when
      // the root is not a CardView.
      id = R.id.barrAmount;
      Barrier amountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (amountBarrier == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, and only once the barrier
      // lookup has passed.
      CardView root = (CardView) rootView;

      id = R.id.ivGoodsRepeatWarning;
      ImageView goodsRepeatWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsRepeatWarningIcon == null) {
        break missingId;
      }

      id = R.id.ivModifySpend;
      ImageView modifySpendIcon = ViewBindings.findChildViewById(rootView, id);
      if (modifySpendIcon == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // The three warning rows are separate ConstraintLayouts, each with its own icon and text
      // looked up around it; a view under these IDs that is not a ConstraintLayout fails the cast.
      id = R.id.layoutGoodsRepeatWarning;
      ConstraintLayout goodsRepeatWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsRepeatWarningLayout == null) {
        break missingId;
      }

      id = R.id.layoutModifySpend;
      ConstraintLayout modifySpendLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifySpendLayout == null) {
        break missingId;
      }

      id = R.id.layoutWarning;
      ConstraintLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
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

      // Assigned to AppCompatTextView, so a view under this ID of another class throws
      // ClassCastException here instead of returning null.
      id = R.id.tv_add_spend;
      AppCompatTextView addSpendText = ViewBindings.findChildViewById(rootView, id);
      if (addSpendText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvCapitationWay;
      TextView capitationWayText = ViewBindings.findChildViewById(rootView, id);
      if (capitationWayText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvGoodsRepeatWarning;
      TextView goodsRepeatWarningText = ViewBindings.findChildViewById(rootView, id);
      if (goodsRepeatWarningText == null) {
        break missingId;
      }

      id = R.id.tvGotoModifyFee;
      TextView gotoModifyFeeText = ViewBindings.findChildViewById(rootView, id);
      if (gotoModifyFeeText == null) {
        break missingId;
      }

      id = R.id.tv_purchasing_total;
      TextView purchasingTotalText = ViewBindings.findChildViewById(rootView, id);
      if (purchasingTotalText == null) {
        break missingId;
      }

      id = R.id.tv_purchasing_total_tag;
      TextView purchasingTotalTagText = ViewBindings.findChildViewById(rootView, id);
      if (purchasingTotalTagText == null) {
        break missingId;
      }

      // As with tv_add_spend, the view found must be an AppCompatTextView.
      id = R.id.tv_remark;
      AppCompatTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_total_spend;
      AppCompatTextView totalSpendText = ViewBindings.findChildViewById(rootView, id);
      if (totalSpendText == null) {
        break missingId;
      }

      id = R.id.tv_total_spend_tag;
      TextView totalSpendTagText = ViewBindings.findChildViewById(rootView, id);
      if (totalSpendTagText == null) {
        break missingId;
      }

      // Returned only after all lookups pass; rootView is cast again, giving the same object as
      // root.
      return new BatchIncomingEditorBottomLayout4retailBinding((CardView) rootView, amountBarrier,
          root, goodsRepeatWarningIcon, modifySpendIcon, warningIcon, goodsRepeatWarningLayout,
          modifySpendLayout, warningLayout, lineView, remarkLayout, addSpendText, cancelText,
          capitationWayText, confirmText, goodsRepeatWarningText, gotoModifyFeeText,
          purchasingTotalText, purchasingTotalTagText, remarkText, totalSpendText, totalSpendTagText
          );
    }
    // getResourceName throws Resources.NotFoundException if the missing ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message joins the fixed prefix with the resource name, so a log
    // shows which layout view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
