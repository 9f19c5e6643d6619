/*
 * Wraps the single TextView that makes up the from_drop_list_pop_item layout, so a list row can be
 * inflated and its text view reached through getRoot or rootView. Both inflate overloads inflate
 * the layout and pass the result to bind, which has no child ids to look up and only checks for
 * null and casts.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pro.cn.com.common.R;

/**
 * 下拉数据item
 */
public final class FromDropListPopItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public FromDropListPopItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FromDropListPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromDropListPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.from_drop_list_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromDropListPopItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must itself be a TextView; any other view type fails here with
    // ClassCastException.
    return new FromDropListPopItemBinding((TextView) rootView);
  }
}
