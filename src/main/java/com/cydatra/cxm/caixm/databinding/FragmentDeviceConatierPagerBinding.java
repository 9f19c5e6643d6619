/*
 * Binds fragment_device_conatier_pager, whose root is a ConstraintLayout. That layout holds a form
 * check box, an action bar and a ViewPager2. Both inflate overloads end in bind. bind looks them
 * up by id in that order and either returns an instance holding all three or throws naming the
 * first one absent. No nested bindings are built, since none of these views is an include.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

import pro.cn.com.common.widget.form.FormCheckBox;

public final class FragmentDeviceConatierPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A check box from the shared form widget package; bind requires the view under chkTitle to be
   * of this class.
   */
  @NonNull
  public final FormCheckBox chkTitle;

  @NonNull
  public final CxmActionBar layoutActionBar;

  /**
   * bind only finds the pager and attaches no adapter, so it shows no pages until one is set on
   * it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public FragmentDeviceConatierPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormCheckBox chkTitle, @NonNull CxmActionBar layoutActionBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chkTitle = chkTitle;
    this.layoutActionBar = layoutActionBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConatierPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConatierPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is the view that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_device_conatier_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConatierPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if chkTitle and view_pager are both missing, the break happens at chkTitle, so only
    // that first missing id is reported.
    missingId: {
      id = R.id.chkTitle;
      FormCheckBox chkTitle = ViewBindings.findChildViewById(rootView, id);
      if (chkTitle == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one.
      return new FragmentDeviceConatierPagerBinding((ConstraintLayout) rootView, chkTitle,
          layoutActionBar, viewPager);
    }
    // The resource name of the failing id goes into the message in place of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
