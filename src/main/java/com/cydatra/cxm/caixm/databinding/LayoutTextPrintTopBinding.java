/*
 * Holds the four text views at the top of the text print layout so callers can set them directly.
 * inflate builds the tree from R.layout.layout_text_print_top and passes the root to bind. bind
 * finds each child by id, stops at the first one absent, and hands the views to the constructor.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutTextPrintTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView memoNo;

  @NonNull
  public final TextView printStatus;

  @NonNull
  public final TextView todayNo;

  @NonNull
  public final TextView type;

  public LayoutTextPrintTopBinding(@NonNull LinearLayout rootView, @NonNull TextView memoNo,
      @NonNull TextView printStatus, @NonNull TextView todayNo, @NonNull TextView type) {
    this.rootView = rootView;
    this.memoNo = memoNo;
    this.printStatus = printStatus;
    this.todayNo = todayNo;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is typed as LinearLayout; the cast in bind ensures that it is one.
    return rootView;
  }

  @NonNull
  public static LayoutTextPrintTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextPrintTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. The root is attached afterwards when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_text_print_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextPrintTopBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order. If tvMemoNo and tvType were both missing, the exception reports
      // tvMemoNo.
      id = R.id.tvMemoNo;
      TextView memoNo = ViewBindings.findChildViewById(rootView, id);
      if (memoNo == null) {
        break missingId;
      }

      id = R.id.tvPrintStatus;
      TextView printStatus = ViewBindings.findChildViewById(rootView, id);
      if (printStatus == null) {
        break missingId;
      }

      id = R.id.tvTodayNo;
      TextView todayNo = ViewBindings.findChildViewById(rootView, id);
      if (todayNo == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found.
      return new LayoutTextPrintTopBinding((LinearLayout) rootView, memoNo, printStatus, todayNo,
          type);
    }
    // The message carries the full resource name, for example one ending in id/tvPrintStatus when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
