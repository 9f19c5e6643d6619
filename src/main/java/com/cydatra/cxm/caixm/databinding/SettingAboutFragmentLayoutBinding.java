/*
 * Gives typed access to the views of one settings layout with a LinearLayout root, so callers
 * reach them without their own id lookups. Both inflate overloads build the view tree and pass its
 * root to bind, and bind can also be called on a tree that already exists. bind looks up every
 * required child by id in a fixed order and either constructs the binding with all of them or
 * throws, so a constructed instance never carries a null view. The references are final and set
 * once.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

public final class SettingAboutFragmentLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this same object; bind fills it by casting the view it was given, so the
   * layout's root has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CxmActionBar actionBar;

  @NonNull
  public final LinearLayout settingRootView;

  @NonNull
  public final TextView tvAboutText1;

  @NonNull
  public final TextView tvAboutText2;

  @NonNull
  public final TextView tvAboutText3;

  @NonNull
  public final TextView tvPrivacyText1;

  @NonNull
  public final TextView tvPrivacyText2;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  public SettingAboutFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CxmActionBar actionBar, @NonNull LinearLayout settingRootView,
      @NonNull TextView tvAboutText1, @NonNull TextView tvAboutText2,
      @NonNull TextView tvAboutText3, @NonNull TextView tvPrivacyText1,
      @NonNull TextView tvPrivacyText2, @NonNull TextView tvTelephone, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.settingRootView = settingRootView;
    this.tvAboutText1 = tvAboutText1;
    this.tvAboutText2 = tvAboutText2;
    this.tvAboutText3 = tvAboutText3;
    this.tvPrivacyText1 = tvPrivacyText1;
    this.tvPrivacyText2 = tvPrivacyText2;
    this.tvTelephone = tvTelephone;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAboutFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAboutFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent is still passed so the inflater can give the
    // root layout params that fit it, and the add is done by hand below. attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.setting_about_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAboutFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      // The lookup casts to the declared type at this assignment, so a view with this id that is
      // not a CxmActionBar fails with ClassCastException instead of the missing-view error.
      CxmActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.setting_root_view;
      LinearLayout settingRootView = ViewBindings.findChildViewById(rootView, id);
      if (settingRootView == null) {
        break missingId;
      }

      id = R.id.tvAboutText1;
      TextView tvAboutText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutText1 == null) {
        break missingId;
      }

      id = R.id.tvAboutText2;
      TextView tvAboutText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutText2 == null) {
        break missingId;
      }

      id = R.id.tvAboutText3;
      TextView tvAboutText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutText3 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText1;
      TextView tvPrivacyText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText1 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyText2;
      TextView tvPrivacyText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyText2 == null) {
        break missingId;
      }

      id = R.id.tvTelephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Order matters for the report: with both tvAboutText2 and viewLine1 absent, the block is
      // left at tvAboutText2 and viewLine1 is never looked up.
      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new SettingAboutFragmentLayoutBinding((LinearLayout) rootView, actionBar,
          settingRootView, tvAboutText1, tvAboutText2, tvAboutText3, tvPrivacyText1, tvPrivacyText2,
          tvTelephone, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so a layout
    // missing only the second divider gives a message ending in id/viewLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
