/*
 * Binds fee_type_folde_item, whose root is itself the only TextView. bind casts that root and
 * stores it in both rootView and itemTextView. Setting text through either field therefore changes
 * the same view.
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

public final class FeeTypeFoldeItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView itemTextView;

  public FeeTypeFoldeItemBinding(@NonNull TextView rootView, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeTypeFoldeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeTypeFoldeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only determines layout params. Attaching is a separate step below, and it
    // throws if attachToParent is true but the parent is null.
    View root = inflater.inflate(R.layout.fee_type_folde_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeTypeFoldeItemBinding bind(@NonNull View rootView) {
    // Explicit null guard, because the cast below would let null through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemTextView = (TextView) rootView;
    // The root is used twice, as the binding's root and as its item text view.
    return new FeeTypeFoldeItemBinding(itemTextView, itemTextView);
  }
}
