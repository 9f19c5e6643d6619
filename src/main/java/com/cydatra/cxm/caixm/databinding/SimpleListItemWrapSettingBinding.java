/*
 * Binds simple_list_item_wrap_setting, a RelativeLayout root with a single required TextView under
 * tv_text1. Both inflate methods end in bind. bind resolves that one id, throws a
 * NullPointerException naming it when absent, and otherwise wraps the root and the text view.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SimpleListItemWrapSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvText1;

  public SimpleListItemWrapSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemWrapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the inflater returns the item root rather than the parent. A
   * null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static SimpleListItemWrapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_item_wrap_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemWrapSettingBinding bind(@NonNull View rootView) {
    // With only one required view, the check is done inline and needs no labeled break block. A
    // root that is not a RelativeLayout causes a ClassCastException at the constructor call.
    int id = R.id.tv_text1;
    TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
    if (tvText1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimpleListItemWrapSettingBinding((RelativeLayout) rootView, tvText1);
  }
}
