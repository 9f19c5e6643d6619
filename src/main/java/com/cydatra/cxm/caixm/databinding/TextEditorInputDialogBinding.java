/*
 * Binds the text_editor_input_dialog layout, whose root is a ConfirmLayout, to its seven required
 * child views: an EditText, a ConstraintLayout, a RecyclerView and four TextViews. The inflate
 * overloads create the view tree and defer to bind, so every view is resolved and checked in bind.
 * A binding exists only when all seven lookups succeed; otherwise bind throws a
 * NullPointerException naming the first ID that was not found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.container.ConfirmLayout;

public final class TextEditorInputDialogBinding implements ViewBinding {
  @NonNull
  public final ConfirmLayout rootView;

  @NonNull
  public final EditText etInputValue;

  @NonNull
  public final ConstraintLayout layoutUploadFile;

  @NonNull
  public final RecyclerView listFiles;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvFileUploadCount;

  @NonNull
  public final TextView tvFileUploadTitle;

  @NonNull
  public final TextView tvInputMsg;

  public TextEditorInputDialogBinding(@NonNull ConfirmLayout rootView,
      @NonNull EditText etInputValue, @NonNull ConstraintLayout layoutUploadFile,
      @NonNull RecyclerView listFiles, @NonNull TextView tvClean,
      @NonNull TextView tvFileUploadCount, @NonNull TextView tvFileUploadTitle,
      @NonNull TextView tvInputMsg) {
    this.rootView = rootView;
    this.etInputValue = etInputValue;
    this.layoutUploadFile = layoutUploadFile;
    this.listFiles = listFiles;
    this.tvClean = tvClean;
    this.tvFileUploadCount = tvFileUploadCount;
    this.tvFileUploadTitle = tvFileUploadTitle;
    this.tvInputMsg = tvInputMsg;
  }

  @Override
  @NonNull
  public ConfirmLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextEditorInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextEditorInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters of the parent's kind while leaving
    // the root detached. Attaching is then done only when requested, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.text_editor_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextEditorInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup and breaks out on null, so after a break id names
    // the missing view. With et_input_value present but layoutUploadFile absent, the message names
    // layoutUploadFile and no later view is searched.
    missingId: {
      id = R.id.et_input_value;
      EditText etInputValue = ViewBindings.findChildViewById(rootView, id);
      if (etInputValue == null) {
        break missingId;
      }

      id = R.id.layoutUploadFile;
      ConstraintLayout layoutUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadFile == null) {
        break missingId;
      }

      id = R.id.listFiles;
      RecyclerView listFiles = ViewBindings.findChildViewById(rootView, id);
      if (listFiles == null) {
        break missingId;
      }

      // The resource ID is tVClean while the field is tvClean; any rename must keep this lookup
      // matched to the ID in the layout.
      id = R.id.tVClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvFileUploadCount;
      TextView tvFileUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadCount == null) {
        break missingId;
      }

      id = R.id.tvFileUploadTitle;
      TextView tvFileUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileUploadTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_msg;
      TextView tvInputMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInputMsg == null) {
        break missingId;
      }

      // The root is cast to ConfirmLayout, so this binding only fits a tree whose top view is that
      // type; any other root type throws ClassCastException.
      return new TextEditorInputDialogBinding((ConfirmLayout) rootView, etInputValue,
          layoutUploadFile, listFiles, tvClean, tvFileUploadCount, tvFileUploadTitle, tvInputMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
