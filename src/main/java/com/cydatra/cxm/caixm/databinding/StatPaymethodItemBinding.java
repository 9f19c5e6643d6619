/*
 * Binds the stat_paymethod_item layout: a ConstraintLayout root with two image views and two text
 * views. inflate builds the layout and calls bind, which finds the four children by id and only
 * then casts the root while constructing the binding. Unlike the other bindings, it keeps no
 * separate rootLayout field.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class StatPaymethodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaymethodArrow;

  @NonNull
  public final TextView tvPaymethodAmount;

  @NonNull
  public final ImageView ivPaymethodIcon;

  @NonNull
  public final TextView tvPaymethodName;

  /**
   * The constructor only stores the given views and never checks them.
   */
  public StatPaymethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaymethodArrow, @NonNull TextView tvPaymethodAmount,
      @NonNull ImageView ivPaymethodIcon, @NonNull TextView tvPaymethodName) {
    this.rootView = rootView;
    this.ivPaymethodArrow = ivPaymethodArrow;
    this.tvPaymethodAmount = tvPaymethodAmount;
    this.ivPaymethodIcon = ivPaymethodIcon;
    this.tvPaymethodName = tvPaymethodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatPaymethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatPaymethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.stat_paymethod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatPaymethodItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No cast precedes the lookups here, so the root type is only checked when the binding is
      // constructed.
      id = R.id.ivPaymethodArrow;
      ImageView ivPaymethodArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymethodArrow == null) {
        break missingId;
      }

      id = R.id.tvPaymethodAmount;
      TextView tvPaymethodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymethodAmount == null) {
        break missingId;
      }

      // ivPaymethodIcon is filled from the view whose id is tvPaymethodIcon, so the layout must
      // keep that id for this lookup to succeed.
      id = R.id.tvPaymethodIcon;
      ImageView ivPaymethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymethodIcon == null) {
        break missingId;
      }

      id = R.id.tvPaymethodName;
      TextView tvPaymethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymethodName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, so a root of another type throws
      // ClassCastException only after all four children were found.
      return new StatPaymethodItemBinding((ConstraintLayout) rootView, ivPaymethodArrow,
          tvPaymethodAmount, ivPaymethodIcon, tvPaymethodName);
    }
    // Example: with the arrow and amount views present but no tvPaymethodIcon, id holds
    // R.id.tvPaymethodIcon and the message ends with id/tvPaymethodIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
