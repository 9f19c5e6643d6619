/*
 * Binds the spend_basket_item layout, a ConstraintLayout root holding four line views and two
 * TextViews, to final fields so callers need no further lookups. Both inflate overloads end in
 * bind, and bind also works on a root inflated elsewhere. bind finds each child by id in a fixed
 * order. It either returns a binding with all six children set or throws at the first one that is
 * absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SpendBasketItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public SpendBasketItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom,
      @NonNull View lineEnd, @NonNull View lineStart, @NonNull View lineTop,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineTop = lineTop;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpendBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and the call returns
    // the layout root itself; when attaching is requested, the addView below does it.
    View root = inflater.inflate(R.layout.spend_basket_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendBasketItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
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

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // Field names differ from ids here: titleText is found under tvTitle and valueText under
      // tvValue.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SpendBasketItemBinding((ConstraintLayout) rootView, lineBottom, lineEnd, lineStart,
          lineTop, titleText, valueText);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
