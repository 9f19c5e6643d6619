/*
 * Binds the layout_form_checkbox_vertical tree into public final fields: a ConstraintLayout root,
 * a RelativeLayout, a RecyclerView and two TextViews. Field types and ids are the same as in
 * LayoutFormCheckboxBinding; only the layout resource inflated differs. Either inflate overload
 * leads to bind, which resolves the four children in a fixed order and throws, naming the first
 * missing id, instead of returning a binding with gaps.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class LayoutFormCheckboxVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layoutCheckBoxContent;

  @NonNull
  public final RecyclerView listCheckBoxContent;

  @NonNull
  public final TextView tvCheckBoxTitle;

  @NonNull
  public final TextView tvReadValue;

  /**
   * Takes the views as given without checks; bind is the route that first confirms each exists.
   */
  public LayoutFormCheckboxVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layoutCheckBoxContent, @NonNull RecyclerView listCheckBoxContent,
      @NonNull TextView tvCheckBoxTitle, @NonNull TextView tvReadValue) {
    this.rootView = rootView;
    this.layoutCheckBoxContent = layoutCheckBoxContent;
    this.listCheckBoxContent = listCheckBoxContent;
    this.tvCheckBoxTitle = tvCheckBoxTitle;
    this.tvReadValue = tvReadValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormCheckboxVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormCheckboxVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root itself, which bind then casts; parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_form_checkbox_vertical, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormCheckboxVerticalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is layoutCheckBoxContent, listCheckBoxContent, tvCheckBoxTitle, tvReadValue.
      id = R.id.layoutCheckBoxContent;
      RelativeLayout layoutCheckBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckBoxContent == null) {
        break missingId;
      }

      id = R.id.listCheckBoxContent;
      RecyclerView listCheckBoxContent = ViewBindings.findChildViewById(rootView, id);
      if (listCheckBoxContent == null) {
        break missingId;
      }

      id = R.id.tvCheckBoxTitle;
      TextView tvCheckBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBoxTitle == null) {
        break missingId;
      }

      id = R.id.tvReadValue;
      TextView tvReadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReadValue == null) {
        break missingId;
      }

      return new LayoutFormCheckboxVerticalBinding((ConstraintLayout) rootView,
          layoutCheckBoxContent, listCheckBoxContent, tvCheckBoxTitle, tvReadValue);
    }
    // Example: a tree lacking only tvReadValue passes the first three checks, leaves with id equal
    // to R.id.tvReadValue, and the message ends in id/tvReadValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
