/*
 * Binds the dialog_select_batch_layout tree: a root ConstraintLayout holding a close image, a
 * Guideline, a RecyclerView and two TextViews. inflate builds the tree and always finishes by
 * calling bind. bind looks up the five children by id in a fixed order and then builds the final
 * fields. The first child that is not found ends the binding with a NullPointerException carrying
 * that child's resource name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogSelectBatchLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A Guideline draws nothing and only anchors constraints, yet bind still requires it, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline lineLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views without checking them.
   */
  public DialogSelectBatchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull Guideline lineLayout, @NonNull RecyclerView listView,
      @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineLayout = lineLayout;
    this.listView = listView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dialog_select_batch_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBatchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if list_view and tv_title were both absent,
    // only list_view would be reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_layout;
      Guideline lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DialogSelectBatchLayoutBinding((ConstraintLayout) rootView, ivClose, lineLayout,
          listView, tvEmpty, tvTitle);
    }
    // The name has the form package:id/entry, such as one ending in id/tv_empty, and it follows
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
