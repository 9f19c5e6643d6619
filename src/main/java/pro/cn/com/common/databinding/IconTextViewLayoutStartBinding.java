/*
 * Binds the icon_text_view_layout_start tree into public final fields: a ConstraintLayout root,
 * two ImageViews and a TextView. Its ids and field names match IconTextViewLayoutBinding, so code
 * that uses one can read the other's views by the same names, while inflate loads a different
 * layout resource. bind looks the three children up in a fixed order and either returns the full
 * binding or throws.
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

public final class IconTextViewLayoutStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextView;

  @NonNull
  public final ImageView ivTextViewEnd;

  @NonNull
  public final TextView tvTextView;

  public IconTextViewLayoutStartBinding(@NonNull ConstraintLayout rootView,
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
  public static IconTextViewLayoutStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconTextViewLayoutStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root itself because attachToRoot is false; passing true
    // would return parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.icon_text_view_layout_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconTextViewLayoutStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivTextView;
      ImageView ivTextView = ViewBindings.findChildViewById(rootView, id);
      if (ivTextView == null) {
        break missingId;
      }

      // Reached only when ivTextView was found; if ivTextViewEnd is missing, the exception names
      // ivTextViewEnd and tvTextView is never looked up.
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

      return new IconTextViewLayoutStartBinding((ConstraintLayout) rootView, ivTextView,
          ivTextViewEnd, tvTextView);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
