/*
 * Inflates simple_alert_dialog_v2 or takes an already inflated view, and binds seven children
 * below its root: two TextView buttons, the close image, the close area, and the content, focus
 * and title texts. Lookups run in field order, btn_left first and tv_title last, and stop at the
 * first child not found, which ends in a NullPointerException naming that id. Both inflate
 * overloads end in bind and the constructor is private, so a binding never holds a null view.
 */
package pro.cn.com.common.databinding;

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

import pro.cn.com.common.R;

/** View binding for simple_alert_dialog_v2.xml. */
public final class SimpleAlertDialogV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View layoutClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvTitle;

  private SimpleAlertDialogV2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull ImageView ivClose, @NonNull View layoutClose, @NonNull TextView tvContent, @NonNull TextView tvFocus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleAlertDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleAlertDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends its layout params to the root; attachToParent set to true makes addView
    // run, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.simple_alert_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleAlertDialogV2Binding bind(@NonNull View rootView) {
    int id;
    // Example: with btn_left and btn_right found but no iv_close, the break leaves id at
    // R.id.iv_close and the message names it.
    missingId: {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_close;
      // layout_close is looked up as a plain View, so its type in the layout is not checked.
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new SimpleAlertDialogV2Binding((ConstraintLayout) rootView, btnLeft, btnRight, ivClose, layoutClose, tvContent, tvFocus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
