/*
 * Wraps one spinner row layout: a LinearLayout root with the tvShow TextView and the viewLine
 * view. inflate creates the tree from R.layout.layout_spinner_item and hands its root to bind,
 * which finds both children by id and keeps final references to them and to the root. Each call
 * inflates or binds a single row.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class LayoutSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final View viewLine;

  public LayoutSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShow,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvShow = tvShow;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the row; attaching here with true would
    // return the parent instead of the row's root.
    View root = inflater.inflate(R.layout.layout_spinner_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvShow;
      // Lookups run in order tvShow, then viewLine, and the first null stops the search.
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSpinnerItemBinding((LinearLayout) rootView, tvShow, viewLine);
    }
    // id names the lookup that failed. For a missing viewLine, id is R.id.viewLine and the message
    // gives that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
