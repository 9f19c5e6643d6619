/*
 * Binds the goods_incoming_refund_header4retail layout, a LinearLayout root holding tv_delete and
 * tv_num text views. inflate builds the view tree and hands it to bind. bind resolves tv_delete
 * first, then tv_num, so a layout missing both reports only tv_delete.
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

public final class GoodsIncomingRefundHeader4retailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNum;

  public GoodsIncomingRefundHeader4retailBinding(@NonNull LinearLayout root,
      @NonNull TextView tvDelete, @NonNull TextView tvNum) {
    this.root = root;
    this.tvDelete = tvDelete;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsIncomingRefundHeader4retailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingRefundHeader4retailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_incoming_refund_header4retail, parent, false);
    // Attaching is done by hand after inflation, so the method still returns a binding built from
    // the new root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingRefundHeader4retailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new GoodsIncomingRefundHeader4retailBinding((LinearLayout) rootView, tvDelete, tvNum);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
