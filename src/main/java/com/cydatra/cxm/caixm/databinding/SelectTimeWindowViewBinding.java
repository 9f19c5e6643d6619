/*
 * Binds select_time_window_view, a RelativeLayout that holds an image, a LinearLayout and a text
 * view, into typed final fields. The inflate overloads create the view and pass it to bind, and
 * bind may also be used on a root inflated elsewhere. bind looks up ivTimeSelect and
 * layoutCleanTime, casts the root for containerLayout, then looks up tvAddTime. The first absent
 * id is thrown as a NullPointerException naming it.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SelectTimeWindowViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTimeSelect;

  @NonNull
  public final LinearLayout layoutCleanTime;

  /**
   * The same object as rootView: bind takes it by casting the root, not by id.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView tvAddTime;

  public SelectTimeWindowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTimeSelect, @NonNull LinearLayout layoutCleanTime,
      @NonNull RelativeLayout containerLayout, @NonNull TextView tvAddTime) {
    this.rootView = rootView;
    this.ivTimeSelect = ivTimeSelect;
    this.layoutCleanTime = layoutCleanTime;
    this.containerLayout = containerLayout;
    this.tvAddTime = tvAddTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root and not parent; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_time_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeWindowViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.ivTimeSelect;
      ImageView ivTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSelect == null) {
        break missingId;
      }

      id = R.id.layoutCleanTime;
      LinearLayout layoutCleanTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanTime == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing ivTimeSelect or layoutCleanTime is reported
      // first, but if both were found and the root is not a RelativeLayout, a ClassCastException
      // is thrown before tvAddTime is checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      return new SelectTimeWindowViewBinding((RelativeLayout) rootView, ivTimeSelect,
          layoutCleanTime, containerLayout, tvAddTime);
    }
    // id names the failed lookup; a missing tvAddTime gives a message ending in a name of the form
    // package:id/tvAddTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
