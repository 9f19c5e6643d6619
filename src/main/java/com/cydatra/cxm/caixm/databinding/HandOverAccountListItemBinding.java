/*
 * Binds hand_over_account_list_item, whose whole layout is a single TextView. That TextView serves
 * as both root and content, and binding does no child lookups.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class HandOverAccountListItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public HandOverAccountListItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandOverAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandOverAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hand_over_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandOverAccountListItemBinding bind(@NonNull View rootView) {
    // Explicit guard despite the @NonNull annotation. A null root gets an exception naming the
    // argument instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    return new HandOverAccountListItemBinding((TextView) rootView);
  }
}
