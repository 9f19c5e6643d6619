/*
 * Binds the simple_dialog4editinventory layout, whose LinearLayout root holds a title, a close
 * icon, a scrollable content area, a footer with one right-hand button, several text views and a
 * divider view. The two inflate methods both end in bind. bind requires all ten child ids to
 * resolve before it builds the binding, and otherwise throws a NullPointerException naming the
 * first missing id. All fields are final, so one instance always refers to one view tree.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SimpleDialog4editinventoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView layoutContentScroll;

  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final LinearLayout listContent;

  @NonNull
  public final TextView tvAfterSave;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaringTips;

  @NonNull
  public final View viewLine;

  /**
   * Assigns the references without any null check. Only bind guarantees the arguments are
   * non-null.
   */
  public SimpleDialog4editinventoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRight, @NonNull ImageView ivClose,
      @NonNull ScrollView layoutContentScroll, @NonNull ConstraintLayout layoutFooter,
      @NonNull LinearLayout listContent, @NonNull TextView tvAfterSave,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvWaringTips,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.layoutContentScroll = layoutContentScroll;
    this.layoutFooter = layoutFooter;
    this.listContent = listContent;
    this.tvAfterSave = tvAfterSave;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWaringTips = tvWaringTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from a container until someone adds it
   * with their own.
   */
  @NonNull
  public static SimpleDialog4editinventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the layout root itself, which bind then
   * casts. With true it would return the parent. A null parent together with attachToParent true
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static SimpleDialog4editinventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_dialog4editinventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order btn_right, ivClose, layoutContentScroll, layout_footer,
   * list_content, tvAfterSave, tvContent, tv_title, tvWaringTips, viewLine. If ivClose and
   * tv_title are both absent, only ivClose is reported.
   */
  @NonNull
  public static SimpleDialog4editinventoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutContentScroll;
      ScrollView layoutContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentScroll == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.list_content;
      LinearLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tvAfterSave;
      TextView tvAfterSave = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSave == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWaringTips;
      TextView tvWaringTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaringTips == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so a view of any class under this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root has another type, even
      // after every child was found.
      return new SimpleDialog4editinventoryBinding((LinearLayout) rootView, btnRight, ivClose,
          layoutContentScroll, layoutFooter, listContent, tvAfterSave, tvContent, tvTitle,
          tvWaringTips, viewLine);
    }
    // The numeric id is converted to its package:type/entry name, for example ending in
    // id/tvWaringTips, so the error shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
