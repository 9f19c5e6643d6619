/*
 * Wraps the left-aligned spinner row layout: a ConstraintLayout root holding the ivMenu image, the
 * tvShow text and the viewLine view. inflate builds R.layout.layout_spinner_item_left and gives
 * the detached root to bind. bind looks the three children up by id in a fixed order, and the
 * holder it returns keeps final references, so each holder belongs to one inflated tree.
 */
package pro.cn.com.common.databinding;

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

import pro.cn.com.common.R;

public final class LayoutSpinnerItemLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final View viewLine;

  public LayoutSpinnerItemLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenu, @NonNull TextView tvShow, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.tvShow = tvShow;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching here would make the inflater return the
    // parent rather than the row.
    View root = inflater.inflate(R.layout.layout_spinner_item_left, parent, false);
    // With true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerItemLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivMenu;
      // A view with this id but of another type fails the ImageView assignment with
      // ClassCastException, not with the missing-view error below.
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutSpinnerItemLeftBinding((ConstraintLayout) rootView, ivMenu, tvShow, viewLine);
    }
    // Only the first missing id is reported. If ivMenu and viewLine are both absent, id is
    // R.id.ivMenu, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
