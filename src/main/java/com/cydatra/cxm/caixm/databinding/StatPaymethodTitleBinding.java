/*
 * Binds the stat_paymethod_title layout, whose root is itself a single TextView with no children
 * to look up. Both inflate overloads end in bind, which checks the root for null, casts it, and
 * stores it twice.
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

public final class StatPaymethodTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * This is the same TextView as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final TextView rootLayout;

  public StatPaymethodTitleBinding(@NonNull TextView rootView, @NonNull TextView rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatPaymethodTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatPaymethodTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stat_paymethod_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatPaymethodTitleBinding bind(@NonNull View rootView) {
    // This check applies to callers that pass null despite the annotation, and the exception
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a TextView, this cast throws ClassCastException.
    TextView rootLayout = (TextView) rootView;

    return new StatPaymethodTitleBinding((TextView) rootView, rootLayout);
  }
}
