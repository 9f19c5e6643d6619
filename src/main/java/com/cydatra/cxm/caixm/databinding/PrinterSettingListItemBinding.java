/*
 * Binds R.layout.printer_setting_list_item, whose ConstraintLayout root holds a GifImageView, two
 * ImageViews and three TextViews, all exposed as final fields. Callers get an instance either by
 * inflating through one of the inflate overloads or by passing an already-inflated row view to
 * bind. bind looks up the six IDs in declaration order and throws a NullPointerException naming
 * the first one it cannot find, so a mismatched row layout fails as soon as it is bound.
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

import pl.droidsonroids.gif.GifImageView;

public final class PrinterSettingListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as GifImageView rather than ImageView, so callers can reach its own methods without
   * casting.
   */
  @NonNull
  public final GifImageView glgif;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvConnectTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Stores the six views and the root as given. bind is the only path shown that checks they are
   * present.
   */
  public PrinterSettingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView glgif, @NonNull ImageView ivDeviceType, @NonNull ImageView ivStatus,
      @NonNull TextView tvConnectTitle, @NonNull TextView tvDeviceName,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.glgif = glgif;
    this.ivDeviceType = ivDeviceType;
    this.ivStatus = ivStatus;
    this.tvConnectTitle = tvConnectTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterSettingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterSettingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the row take layout params from a
    // parent container without being added to it, unless attachToParent asks for that.
    View root = inflater.inflate(R.layout.printer_setting_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterSettingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a row layout that lacks ivStatus passes the first two checks, then breaks with id
      // set to R.id.ivStatus, and the thrown message names ivStatus.
      id = R.id.glgif;
      GifImageView glgif = ViewBindings.findChildViewById(rootView, id);
      if (glgif == null) {
        break missingId;
      }

      id = R.id.ivDeviceType;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvConnectTitle;
      TextView tvConnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The root cast requires a
      // ConstraintLayout.
      return new PrinterSettingListItemBinding((ConstraintLayout) rootView, glgif, ivDeviceType,
          ivStatus, tvConnectTitle, tvDeviceName, tvStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
