/*
 * Connects the goods_incoming_header4retail layout to a typed holder with a LinearLayout root and
 * the tv_event_2 and tv_num text views. Both inflate overloads pass the inflated root to bind,
 * which looks up each child by id and then runs the constructor. Callers then read the public
 * final fields instead of searching the view tree themselves.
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

public final class GoodsIncomingHeader4retailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEvent2;

  @NonNull
  public final TextView tvNum;

  public GoodsIncomingHeader4retailBinding(@NonNull LinearLayout root,
      @NonNull TextView tvEvent2, @NonNull TextView tvNum) {
    this.root = root;
    this.tvEvent2 = tvEvent2;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsIncomingHeader4retailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsIncomingHeader4retailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the returned value tied to the inflated
    // root. With attach set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.goods_incoming_header4retail, parent, false);
    // A true flag needs a non-null parent, or addView has nothing to call on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsIncomingHeader4retailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_event_2;
      TextView tvEvent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new GoodsIncomingHeader4retailBinding((LinearLayout) rootView, tvEvent2, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
