/*
 * Binds the fragment_buyer_center layout, a LinearLayout root with a single FrameLayout child
 * under the id frame_container. inflate creates the layout without attaching it and adds it to the
 * parent only when asked. It then passes the root to bind, which looks up the child and builds the
 * binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentBuyerCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Found under R.id.frame_container. bind throws when it is absent, so every binding it builds
   * holds this view.
   */
  @NonNull
  public final FrameLayout frameContainer;

  public FragmentBuyerCenterBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout frameContainer) {
    this.root = root;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBuyerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buyer_center, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyerCenterBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing it is reported below.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top-level view is another type throws
      // ClassCastException here.
      return new FragmentBuyerCenterBinding((LinearLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
