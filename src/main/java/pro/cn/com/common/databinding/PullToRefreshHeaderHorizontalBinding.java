/*
 * Wraps the horizontal pull-to-refresh header: an inner FrameLayout, an image and a progress bar
 * found under a given root view. Unlike the other bindings, it offers no inflate, so callers must
 * inflate or own the tree themselves and pass its root to bind. bind keeps the root as a plain
 * View, so any root type is accepted.
 */
package pro.cn.com.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class PullToRefreshHeaderHorizontalBinding implements ViewBinding {
  /**
   * Typed as View, not as a layout class, so bind performs no cast on the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  public PullToRefreshHeaderHorizontalBinding(@NonNull View rootView,
      @NonNull FrameLayout flInner, @NonNull ImageView pullToRefreshImage,
      @NonNull ProgressBar pullToRefreshProgress) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_inner;
      // Children are searched in order fl_inner, pull_to_refresh_image, pull_to_refresh_progress,
      // and the first null ends the search.
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      // The root is stored without a cast, so this holder never fails with ClassCastException on
      // the root itself.
      return new PullToRefreshHeaderHorizontalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress);
    }
    // id holds the failed lookup. If the image is missing, id is R.id.pull_to_refresh_image, and
    // the progress bar is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
