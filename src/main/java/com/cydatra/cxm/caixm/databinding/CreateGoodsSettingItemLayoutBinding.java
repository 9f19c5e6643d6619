/*
 * Binds a settings row layout made of two ImageViews and two TextViews under a ConstraintLayout
 * root. bind checks the four children in a fixed order (arrow, cost icon, content, title) and
 * reports only the first absent one, so a layout missing several ids still names just the
 * earliest. The two inflate overloads share one path: the one-argument form passes no parent and
 * no attaching, and both end in bind.
 */
package com.cydatra.cxm.caixm.databinding;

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

import com.cydatra.cxm.caixm.R;

public final class CreateGoodsSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView costIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public CreateGoodsSettingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageView costIcon, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.costIcon = costIcon;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGoodsSettingItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so the code after the block always knows which view
    // was missing.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_cost;
      ImageView costIcon = ViewBindings.findChildViewById(rootView, id);
      if (costIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children are non-null by this point, matching the @NonNull fields. The root cast
      // requires a ConstraintLayout.
      return new CreateGoodsSettingItemLayoutBinding((ConstraintLayout) rootView, arrow, costIcon,
          content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CreateGoodsSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGoodsSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.create_goods_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
