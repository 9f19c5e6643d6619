/*
 * Gives typed access to the views of the filter_form_dialog layout: title, close icon and area, a
 * scrolling form container, footer card with reset and confirm buttons, a guideline and a mask
 * layer. inflate creates the tree and calls bind. bind looks up all twelve children in a fixed
 * order, then either returns the binding around the root ConstraintLayout or throws with the
 * resource name of the first one it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FilterFormDialogBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot. bind fills it by casting the view it is given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View layoutClose;

  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final CardView layoutFooterCard;

  @NonNull
  public final LinearLayout layoutFormRoot;

  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final FrameLayout maskLayout;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the views without checks. bind is the path that ensures each one is non-null.
   */
  public FilterFormDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnReset, @NonNull Guideline guideLine,
      @NonNull ImageView ivClose, @NonNull View layoutClose, @NonNull ConstraintLayout layoutEnd,
      @NonNull ConstraintLayout layoutFooter, @NonNull CardView layoutFooterCard,
      @NonNull LinearLayout layoutFormRoot, @NonNull ScrollView layoutScroll,
      @NonNull FrameLayout maskLayout, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.layoutEnd = layoutEnd;
    this.layoutFooter = layoutFooter;
    this.layoutFooterCard = layoutFooterCard;
    this.layoutFormRoot = layoutFormRoot;
    this.layoutScroll = layoutScroll;
    this.maskLayout = maskLayout;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so nothing is attached.
   */
  @NonNull
  public static FilterFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. Attaching happens only in the step below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filter_form_dialog, parent, false);
    // parent must be non-null in this case, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFormDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // Guideline is a view in the ConstraintLayout tree, so it is found like any other child.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutEnd;
      ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutFooterCard;
      CardView layoutFooterCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooterCard == null) {
        break missingId;
      }

      id = R.id.layoutFormRoot;
      LinearLayout layoutFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormRoot == null) {
        break missingId;
      }

      id = R.id.layoutScroll;
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      // The resource id uses the name mask_layout while the field is maskLayout. A rename in the
      // layout must update this lookup.
      id = R.id.mask_layout;
      FrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed in is not topped by a
      // ConstraintLayout.
      return new FilterFormDialogBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          guideLine, ivClose, layoutClose, layoutEnd, layoutFooter, layoutFooterCard, layoutFormRoot,
          layoutScroll, maskLayout, txtTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
