/*
 * Binds the window_msg_result layout: a LinearLayout root plus four required descendants found by
 * id. inflate builds the tree and passes its root to bind. bind returns a populated binding or
 * throws, naming the first id it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class WindowMsgResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final TextView tvMsgResult;

  /**
   * Declared as a plain View, so a view of any class under the viewClose id satisfies the lookup;
   * only its presence is checked.
   */
  @NonNull
  public final View viewClose;

  public WindowMsgResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPayResult, @NonNull TextView tvMsgResult, @NonNull View viewClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPayResult = ivPayResult;
    this.tvMsgResult = tvMsgResult;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowMsgResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowMsgResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.window_msg_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowMsgResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // These ids are snake_case (iv_pay_result, tv_msg_result) while the fields are camelCase, so
      // search the layout XML by the id.
      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.tv_msg_result;
      TextView tvMsgResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgResult == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new WindowMsgResultBinding((LinearLayout) rootView, ivClose, ivPayResult, tvMsgResult,
          viewClose);
    }
    // Lookups run in the order ivClose, iv_pay_result, tv_msg_result, viewClose. If the last two
    // are both absent, the message names tv_msg_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
