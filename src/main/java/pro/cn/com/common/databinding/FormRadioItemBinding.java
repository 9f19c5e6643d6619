/*
 * Binds the form_radio_item layout, a ConstraintLayout with an ImageView and a TextView, to typed
 * fields. Both inflate methods end in bind. bind looks up ivTextView, then tvTextView, by id and
 * throws NullPointerException with the resource name of the first one absent.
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

public final class FormRadioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextView;

  @NonNull
  public final TextView tvTextView;

  public FormRadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTextView,
      @NonNull TextView tvTextView) {
    this.rootView = rootView;
    this.ivTextView = ivTextView;
    this.tvTextView = tvTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a parent only supplies layout params. The addView below does
    // the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each null lookup breaks out with id still set to that view's id,
    // which skips the constructor.
    missingId: {
      id = R.id.ivTextView;
      ImageView ivTextView = ViewBindings.findChildViewById(rootView, id);
      if (ivTextView == null) {
        break missingId;
      }

      id = R.id.tvTextView;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type throws ClassCastException
      // only once both children are found.
      return new FormRadioItemBinding((ConstraintLayout) rootView, ivTextView, tvTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
