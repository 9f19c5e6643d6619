/*
 * Binds the transfer_goods_empty_footer layout, a LinearLayout root with three plain View children
 * and one TextView, to typed fields. Both inflate overloads pass the new root to bind. bind finds
 * each child by ID in order and either returns the full binding or throws once a child is missing.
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

public final class TransferGoodsEmptyFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three line fields are typed only as View, so callers get no widget-specific methods
   * through them.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final TextView tvGoodsName;

  public TransferGoodsEmptyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull View lineBottom, @NonNull View lineEnd, @NonNull View lineStart,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferGoodsEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferGoodsEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters. Attachment happens next, and only
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.transfer_goods_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferGoodsEmptyFooterBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id on that view, so the exception names the first
    // gap. For example, if lineBottom is found but lineEnd is missing, the message ends in
    // lineEnd.
    missingId: {
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new TransferGoodsEmptyFooterBinding((LinearLayout) rootView, lineBottom, lineEnd,
          lineStart, tvGoodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
