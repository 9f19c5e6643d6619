/*
 * Binds menu_pop_item_layout, whose whole tree is a single TextView. bind does no id lookups: it
 * only rejects null and casts the view, so any TextView passed in is accepted and any other view
 * type throws ClassCastException.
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

public final class MenuPopItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView, because the layout's root is the text view itself; text written
   * through either field changes the one view.
   */
  @NonNull
  public final TextView rootText;

  public MenuPopItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView rootText) {
    this.rootView = rootView;
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_pop_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootText = (TextView) rootView;

    return new MenuPopItemLayoutBinding((TextView) rootView, rootText);
  }
}
