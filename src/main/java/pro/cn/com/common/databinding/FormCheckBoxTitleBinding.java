/*
 * Binds the form_check_box_title layout, a ConstraintLayout holding a TextView and a plain View,
 * to typed fields. The inflate methods hand the inflated root to bind. bind finds both children by
 * id and throws NullPointerException naming the first one that is absent.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class FormCheckBoxTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View viewLine;

  public FormCheckBoxTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormCheckBoxTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormCheckBoxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_check_box_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormCheckBoxTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of the block leaves it on the missing child.
    // tvName is checked before viewLine.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children have been found.
      return new FormCheckBoxTitleBinding((ConstraintLayout) rootView, tvName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
