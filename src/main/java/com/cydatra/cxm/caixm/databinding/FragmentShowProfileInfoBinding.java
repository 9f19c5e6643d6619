/*
 * Gives typed access to the views of the profile-info fragment layout, so callers avoid repeated
 * lookups. Callers either use inflate, which inflates the layout and passes its root to bind, or
 * call bind on a view that is already inflated. bind looks up six child views in a fixed order. It
 * then either builds the binding or throws, naming the first view it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentShowProfileInfoBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind casts the root to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final TextView gotoRenewText;

  @NonNull
  public final TextView stallNameText;

  @NonNull
  public final TextView vipLeftDayText;

  public FragmentShowProfileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView vipIcon, @NonNull ConstraintLayout vipLayout,
      @NonNull RecyclerView profileList, @NonNull TextView gotoRenewText,
      @NonNull TextView stallNameText, @NonNull TextView vipLeftDayText) {
    this.rootView = rootView;
    this.vipIcon = vipIcon;
    this.vipLayout = vipLayout;
    this.profileList = profileList;
    this.gotoRenewText = gotoRenewText;
    this.stallNameText = stallNameText;
    this.vipLeftDayText = vipLeftDayText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Inflating with attach
    // true would return the parent instead of the layout root that bind needs. The parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_show_profile_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if iv_vip_icon is found but layout_vip is not, the error reports layout_vip and
    // the other four views are never searched.
    missingId: {
      id = R.id.iv_vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.layout_vip;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.listProfile;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.tv_goto_renew;
      TextView gotoRenewText = ViewBindings.findChildViewById(rootView, id);
      if (gotoRenewText == null) {
        break missingId;
      }

      id = R.id.tvStallName;
      TextView stallNameText = ViewBindings.findChildViewById(rootView, id);
      if (stallNameText == null) {
        break missingId;
      }

      id = R.id.tvVipLeftDay;
      TextView vipLeftDayText = ViewBindings.findChildViewById(rootView, id);
      if (vipLeftDayText == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view.
      return new FragmentShowProfileInfoBinding((LinearLayout) rootView, vipIcon, vipLayout,
          profileList, gotoRenewText, stallNameText, vipLeftDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
