/*
 * Binds the icon_text_view_layout tree, a ConstraintLayout holding two ImageViews and one
 * TextView, into public final fields. inflate builds the tree and defers to bind, which finds the
 * three children by id and throws, naming the first id it cannot find, rather than return a partly
 * filled binding.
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

public final class IconTextViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextView;

  @NonNull
  public final ImageView ivTextViewEnd;

  @NonNull
  public final TextView tvTextView;

  public IconTextViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTextView, @NonNull ImageView ivTextViewEnd,
      @NonNull TextView tvTextView) {
    this.rootView = rootView;
    this.ivTextView = ivTextView;
    this.ivTextViewEnd = ivTextViewEnd;
    this.tvTextView = tvTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout_ size attributes have no container to build
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_text_view_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order ivTextView, ivTextViewEnd, tvTextView; when several are absent only
      // the first of these is reported.
      id = R.id.ivTextView;
      ImageView ivTextView = ViewBindings.findChildViewById(rootView, id);
      if (ivTextView == null) {
        break missingId;
      }

      id = R.id.ivTextViewEnd;
      ImageView ivTextViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivTextViewEnd == null) {
        break missingId;
      }

      id = R.id.tvTextView;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new IconTextViewLayoutBinding((ConstraintLayout) rootView, ivTextView, ivTextViewEnd,
          tvTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
