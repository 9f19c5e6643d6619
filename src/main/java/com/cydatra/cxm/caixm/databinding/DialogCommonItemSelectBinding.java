/*
 * Binds the dialog_common_item_select layout to typed fields: a content RecyclerView, two plain
 * View lines, and cancel, commit and title texts. inflate creates the tree and passes it to bind.
 * bind resolves all six children by ID in order and builds the binding only when none is missing.
 * The root is held as a LinearLayoutCompat, which is also what getRoot returns.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogCommonItemSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final View listBottomLine;

  @NonNull
  public final View listTopLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  public DialogCommonItemSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView contentList, @NonNull View listBottomLine, @NonNull View listTopLine,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.listBottomLine = listBottomLine;
    this.listTopLine = listTopLine;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree whose root has no container layout params, and the caller decides
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand keeps the returned root as the
    // layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.dialog_common_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonItemSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.listBottomLine;
      // Declared as plain View, so a view of any class with the listBottomLine ID passes; only its
      // absence makes bind throw.
      View listBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (listBottomLine == null) {
        break missingId;
      }

      id = R.id.listTopLine;
      View listTopLine = ViewBindings.findChildViewById(rootView, id);
      if (listTopLine == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast fails if the layout root is
      // not a LinearLayoutCompat.
      return new DialogCommonItemSelectBinding((LinearLayoutCompat) rootView, contentList,
          listBottomLine, listTopLine, tvCancel, tvCommit, tvTitle);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
