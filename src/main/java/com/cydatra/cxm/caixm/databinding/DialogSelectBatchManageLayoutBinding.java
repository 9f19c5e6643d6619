/*
 * Binds the dialog_select_batch_manage_layout tree: a root ConstraintLayout holding a
 * RecyclerView, a cancel image, a search widget and a Guideline. inflate builds the tree without
 * attaching it through the inflater and then passes it to bind. bind checks the four children by
 * id in order and returns a binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class DialogSelectBatchManageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final AppCompatImageView imgCancel;

  /**
   * Holds the search widget found under id layoutSearch; the lookup succeeds only if the view with
   * that id is a NewSearchView.
   */
  @NonNull
  public final NewSearchView layoutSearch;

  @NonNull
  public final Guideline topLine;

  public DialogSelectBatchManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentList, @NonNull AppCompatImageView imgCancel,
      @NonNull NewSearchView layoutSearch, @NonNull Guideline topLine) {
    // Assigns the views as given, without any null or type checks.
    this.rootView = rootView;
    this.contentList = contentList;
    this.imgCancel = imgCancel;
    this.layoutSearch = layoutSearch;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBatchManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBatchManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees that the returned view is this layout's root;
    // the parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_select_batch_manage_layout, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBatchManageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The check order contentList, img_cancel, layoutSearch, top_line decides which id is reported
    // when several are absent; only the earliest one appears in the message.
    missingId: {
      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      NewSearchView layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // The Guideline is invisible but still required, so the layout must keep the top_line id.
      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new DialogSelectBatchManageLayoutBinding((ConstraintLayout) rootView, contentList,
          imgCancel, layoutSearch, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
