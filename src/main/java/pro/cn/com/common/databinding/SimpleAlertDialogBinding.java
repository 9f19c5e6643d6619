/*
 * Wraps a simple alert dialog layout: a ConstraintLayout root with title, content and
 * single-content texts, a focus text, left and right buttons, a close image, a close area and
 * content and footer LinearLayouts. inflate builds R.layout.simple_alert_dialog and passes its
 * root to bind. bind looks up all ten children by id in a fixed order and stops at the first one
 * missing. It returns a holder whose final fields all refer to one inflated tree. Because every
 * view is required, a layout variant lacking any of them cannot be bound here.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class SimpleAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as a TextView, so a different view type under this id fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View layoutClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvSingleContent;

  @NonNull
  public final TextView tvTitle;

  public SimpleAlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull ImageView ivClose, @NonNull View layoutClose,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutFooter,
      @NonNull TextView tvContent, @NonNull TextView tvFocus, @NonNull TextView tvSingleContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.layoutContent = layoutContent;
    this.layoutFooter = layoutFooter;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvSingleContent = tvSingleContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching here would make the inflater return the
    // parent and break the lookups in bind.
    View root = inflater.inflate(R.layout.simple_alert_dialog, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleAlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order, from btn_left to tv_title, so the
      // earliest missing id in that order is the one reported.
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      // The only lookup with no narrower type, so it fails only when nothing with this id exists
      // under the root.
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Both LinearLayout lookups need views of that type; another type under the same id throws
      // ClassCastException rather than the missing-view error.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_single_content;
      TextView tvSingleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The last lookup; reaching the return below means all ten children were found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child has been found.
      return new SimpleAlertDialogBinding((ConstraintLayout) rootView, btnLeft, btnRight, ivClose,
          layoutClose, layoutContent, layoutFooter, tvContent, tvFocus, tvSingleContent, tvTitle);
    }
    // id holds the failed lookup. If tv_focus and tv_title are both missing, id is R.id.tv_focus,
    // because the search stopped there and never reached tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
