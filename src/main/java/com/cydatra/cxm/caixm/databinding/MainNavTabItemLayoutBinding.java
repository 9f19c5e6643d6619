/*
 * Wraps the inflated main_nav_tab_item_layout tree and exposes its root LinearLayout, a
 * ConstraintLayout, an ImageView and a TextView as final fields. Both inflate overloads end in
 * bind. bind looks up each child by id under the root and throws on the first absent one, so a
 * returned binding always holds every view. The root view also serves as tabLayout, so those two
 * fields point to the same object.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class MainNavTabItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView tabImageView;

  @NonNull
  public final TextView tabTextView;

  public MainNavTabItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutItem, @NonNull LinearLayout tabLayout,
      @NonNull ImageView tabImageView, @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tabLayout = tabLayout;
    this.tabImageView = tabImageView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the result the
    // inflated root rather than the parent. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.main_nav_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavTabItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout tabLayout = (LinearLayout) rootView;

      id = R.id.tab_imageview;
      ImageView tabImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabImageView == null) {
        break missingId;
      }

      id = R.id.tab_textview;
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      return new MainNavTabItemLayoutBinding((LinearLayout) rootView, layoutItem, tabLayout,
          tabImageView, tabTextView);
    }
    // getResourceName gives a package:id/name string, so a missing tab_textview is reported with
    // the entry name tab_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
