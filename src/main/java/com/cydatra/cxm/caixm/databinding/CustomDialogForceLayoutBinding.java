/*
 * Binds the custom_dialog_force_layout layout to typed fields: a ConstraintLayout root with two
 * Guidelines, a LinearLayout, a ScrollView and seven TextViews. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind is also the entry point for a tree
 * built elsewhere. bind checks eleven IDs in turn and builds the binding only if all are present;
 * otherwise it throws a NullPointerException with the missing ID's name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CustomDialogForceLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child, so removing either guideline from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline bottomTagLine;

  @NonNull
  public final LinearLayout consButton;

  @NonNull
  public final ScrollView msgScroll;

  @NonNull
  public final Guideline topTagGuideline;

  @NonNull
  public final TextView greenFontText;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView spaceEndText;

  @NonNull
  public final TextView spaceStartText;

  @NonNull
  public final TextView titleText;

  /**
   * versionCancelText and versionCommitText come from IDs with the versionchecklib_version_dialog
   * prefix, so the layout must keep those exact names.
   */
  @NonNull
  public final TextView versionCancelText;

  @NonNull
  public final TextView versionCommitText;

  public CustomDialogForceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomTagLine, @NonNull LinearLayout consButton,
      @NonNull ScrollView msgScroll, @NonNull Guideline topTagGuideline,
      @NonNull TextView greenFontText, @NonNull TextView msgText, @NonNull TextView spaceEndText,
      @NonNull TextView spaceStartText, @NonNull TextView titleText,
      @NonNull TextView versionCancelText, @NonNull TextView versionCommitText) {
    this.rootView = rootView;
    this.bottomTagLine = bottomTagLine;
    this.consButton = consButton;
    this.msgScroll = msgScroll;
    this.topTagGuideline = topTagGuideline;
    this.greenFontText = greenFontText;
    this.msgText = msgText;
    this.spaceEndText = spaceEndText;
    this.spaceStartText = spaceStartText;
    this.titleText = titleText;
    this.versionCancelText = versionCancelText;
    this.versionCommitText = versionCommitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogForceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogForceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_force_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogForceLayoutBinding bind(@NonNull View rootView) {
    // On the success path each lookup overwrites id, so only a failed lookup leaves a meaningful
    // value. With all eleven views found, the block returns before id is read.
    int id;
    missingId: {
      id = R.id.bottom_tag_line;
      Guideline bottomTagLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomTagLine == null) {
        break missingId;
      }

      id = R.id.cons_btn;
      LinearLayout consButton = ViewBindings.findChildViewById(rootView, id);
      if (consButton == null) {
        break missingId;
      }

      id = R.id.msg_scroll;
      ScrollView msgScroll = ViewBindings.findChildViewById(rootView, id);
      if (msgScroll == null) {
        break missingId;
      }

      id = R.id.top_tag_guideline;
      Guideline topTagGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topTagGuideline == null) {
        break missingId;
      }

      id = R.id.tv_green_font;
      TextView greenFontText = ViewBindings.findChildViewById(rootView, id);
      if (greenFontText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_space_end;
      TextView spaceEndText = ViewBindings.findChildViewById(rootView, id);
      if (spaceEndText == null) {
        break missingId;
      }

      id = R.id.tv_space_start;
      TextView spaceStartText = ViewBindings.findChildViewById(rootView, id);
      if (spaceStartText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_cancel;
      TextView versionCancelText = ViewBindings.findChildViewById(rootView, id);
      if (versionCancelText == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_commit;
      TextView versionCommitText = ViewBindings.findChildViewById(rootView, id);
      if (versionCommitText == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout happens last, after all children have resolved. A
      // root of another type fails with ClassCastException rather than the missing-view error.
      return new CustomDialogForceLayoutBinding((ConstraintLayout) rootView, bottomTagLine,
          consButton, msgScroll, topTagGuideline, greenFontText, msgText, spaceEndText,
          spaceStartText, titleText, versionCancelText, versionCommitText);
    }
    // For example, a layout without tv_msg passes the first five lookups, breaks at the sixth, and
    // the message names tv_msg's resource. Later views such as tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
