/*
 * Binds the common_device_setting layout: a status switcher, an included empty-list layout wrapped
 * in its own CommonListEmptyBinding, and a pull-to-refresh list. inflate creates the layout and
 * passes its root to bind. bind finds each child in order and nests the empty-layout binding
 * before looking for the list. A missing child ends with a NullPointerException naming its
 * resource.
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

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormSwitcherIcon;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class CommonDeviceSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormSwitcherIcon statusSwitcherIcon;

  /**
   * Nested holder for the included empty layout, built by CommonListEmptyBinding.bind from the
   * view found under layoutEmpty.
   */
  @NonNull
  public final CommonListEmptyBinding emptyBinding;

  @NonNull
  public final PullToRefreshRecyclerView listContentView;

  public CommonDeviceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormSwitcherIcon statusSwitcherIcon, @NonNull CommonListEmptyBinding emptyBinding,
      @NonNull PullToRefreshRecyclerView listContentView) {
    this.rootView = rootView;
    this.statusSwitcherIcon = statusSwitcherIcon;
    this.emptyBinding = emptyBinding;
    this.listContentView = listContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached, without layout params from its root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView below attaches the root. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.common_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDeviceSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.chkStatus;
      FormSwitcherIcon statusSwitcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusSwitcherIcon == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // Looked up as a plain View, because only its presence is checked here. Its inner views are
      // resolved by the nested bind call that follows.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding runs before list_content is checked, so an included layout that fails
      // its own binding stops this method before the list is searched.
      CommonListEmptyBinding emptyBinding = CommonListEmptyBinding.bind(layoutEmpty);

      id = R.id.list_content;
      PullToRefreshRecyclerView listContentView = ViewBindings.findChildViewById(rootView, id);
      if (listContentView == null) {
        break missingId;
      }

      // Unlike the other holders, this one exposes no separate content layout field; the root is
      // stored only in rootView.
      return new CommonDeviceSettingBinding((ConstraintLayout) rootView, statusSwitcherIcon,
          emptyBinding, listContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
