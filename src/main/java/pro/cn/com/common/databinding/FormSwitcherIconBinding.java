/*
 * Binds the form_switcher_icon layout, a LinearLayout root with an ImageView and a TextView, to
 * typed fields. Both inflate methods pass their inflated root to bind. bind finds ivStatus and
 * tvTitle by id and reuses the root as layoutContainer. It throws NullPointerException naming the
 * first child not found.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class FormSwitcherIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Same instance as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvTitle;

  public FormSwitcherIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutContainer = layoutContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSwitcherIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormSwitcherIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params. The addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.form_switcher_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormSwitcherIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // This cast sits after the ivStatus lookup, so a root that is not a LinearLayout throws
      // ClassCastException only if ivStatus was found.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FormSwitcherIconBinding((LinearLayout) rootView, ivStatus, layoutContainer,
          tvTitle);
    }
    // Example: for a layout missing tvTitle, id stays at R.id.tvTitle, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
