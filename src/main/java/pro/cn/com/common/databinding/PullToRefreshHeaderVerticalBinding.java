/*
 * Wraps the vertical pull-to-refresh header: an inner FrameLayout, an image, a progress bar, a
 * main text and a sub text under a given root. It has no inflate; the caller supplies an inflated
 * root to bind, which finds five children by id in a fixed order. The root stays a plain View, so
 * it may be any view type.
 */
package pro.cn.com.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
  /**
   * Kept as View with no cast, so any root type can be bound.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final TextView pullToRefreshSubText;

  @NonNull
  public final TextView pullToRefreshText;

  public PullToRefreshHeaderVerticalBinding(@NonNull View rootView, @NonNull FrameLayout flInner,
      @NonNull ImageView pullToRefreshImage, @NonNull ProgressBar pullToRefreshProgress,
      @NonNull TextView pullToRefreshSubText, @NonNull TextView pullToRefreshText) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // All five lookups must succeed; the first null stops the search and skips the rest.
      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      // A child with this id but of another type fails the ImageView assignment with
      // ClassCastException rather than the missing-view error.
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_sub_text;
      // The sub text is searched before the main text, so when both are missing, the sub text's id
      // is the one reported.
      TextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      // The root is passed through uncast, together with the five children found above.
      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
    }
    // id names the failed lookup. If only pull_to_refresh_text is missing, id is
    // R.id.pull_to_refresh_text, after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
