/*
 * Binds R.layout.printer_setting_body, a ConstraintLayout that holds a Guideline and a
 * PullToRefreshRecyclerView, and exposes both as final fields. The inflate overloads inflate the
 * layout and pass it to bind. bind checks gl_line and then list_content, and throws naming the
 * first one that is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class PrinterSettingBodyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  public PrinterSettingBodyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLine,
      @NonNull PullToRefreshRecyclerView listContent) {
    this.rootView = rootView;
    this.glLine = glLine;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterSettingBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterSettingBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The view is added to parent only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.printer_setting_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterSettingBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If gl_line is absent, id still holds R.id.gl_line at the break, so the message names
      // gl_line even when list_content is missing too.
      id = R.id.gl_line;
      Guideline glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PrinterSettingBodyBinding((ConstraintLayout) rootView, glLine, listContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
