/*
 * Binds the image preview layout to typed view references, so callers reach the pager, the
 * indicator text, the close and download images, the origin button and the containers directly.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and builds the binding only when every lookup succeeds. A missing
 * child stops the search and raises an exception naming that id. The instance holds only final
 * references and no other state.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.shinichi.library.view.HackyViewPager;

import com.cydatra.cxm.caixm.R;

public final class LayoutImagePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button showOriginButton;

  @NonNull
  public final FrameLayout centerProgressContainer;

  @NonNull
  public final FrameLayout imageShowOriginContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView previewCloseImage;

  /**
   * This is the same object as rootView. bind casts the root instead of looking up a child id, so
   * this field can never cause a missing-id failure.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout rootViewContent;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Only stores the references. The null checks happen in bind, which is the usual way to get an
   * instance.
   */
  public LayoutImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button showOriginButton,
      @NonNull FrameLayout centerProgressContainer, @NonNull FrameLayout imageShowOriginContainer,
      @NonNull ImageView closeButton, @NonNull ImageView downloadImage,
      @NonNull ImageView previewCloseImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout rootViewContent, @NonNull TextView indicatorText,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.showOriginButton = showOriginButton;
    this.centerProgressContainer = centerProgressContainer;
    this.imageShowOriginContainer = imageShowOriginContainer;
    this.closeButton = closeButton;
    this.downloadImage = downloadImage;
    this.previewCloseImage = previewCloseImage;
    this.contentLayout = contentLayout;
    this.rootViewContent = rootViewContent;
    this.indicatorText = indicatorText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params come from it, and attaching is done by hand below. With attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before searching. A break therefore leaves id naming the
    // first child that was not found, and all later lookups are skipped.
    missingId: {
      id = R.id.btn_show_origin;
      Button showOriginButton = ViewBindings.findChildViewById(rootView, id);
      if (showOriginButton == null) {
        break missingId;
      }

      id = R.id.fm_center_progress_container;
      FrameLayout centerProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressContainer == null) {
        break missingId;
      }

      id = R.id.fm_image_show_origin_container;
      FrameLayout imageShowOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageShowOriginContainer == null) {
        break missingId;
      }

      id = R.id.imgCloseButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.ivImagePreviewClose;
      ImageView previewCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (previewCloseImage == null) {
        break missingId;
      }

      // Casting the root needs no lookup. If the inflated root is not a ConstraintLayout, this
      // throws ClassCastException instead of the missing-id exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rootViewContent;
      RelativeLayout rootViewContent = ViewBindings.findChildViewById(rootView, id);
      if (rootViewContent == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutImagePreviewBinding((ConstraintLayout) rootView, showOriginButton,
          centerProgressContainer, imageShowOriginContainer, closeButton, downloadImage,
          previewCloseImage, contentLayout, rootViewContent, indicatorText, viewPager);
    }
    // Reached only through a break. Example: if btn_show_origin and fm_center_progress_container
    // are found but fm_image_show_origin_container is not, id still holds that third id here, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
