/*
 * Binds the custom_dialog layout to final fields: a RelativeLayout root with title, message and
 * blank text, OK and cancel buttons, and two divider views. Both inflate overloads build the tree
 * and delegate to bind, which looks up seven children by ID. Any missing child aborts with a
 * NullPointerException carrying its resource name, instead of returning a partly filled binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView blankText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView lineImage;

  /**
   * line is typed as a plain View, so bind accepts any view class under the line1 ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView titleText;

  public CustomDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView blankText,
      @NonNull Button cancelButton, @NonNull ImageView lineImage, @NonNull View line,
      @NonNull TextView messageText, @NonNull Button okButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.blankText = blankText;
    this.cancelButton = cancelButton;
    this.lineImage = lineImage;
    this.line = line;
    this.messageText = messageText;
    this.okButton = okButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root joins the parent solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // The labeled block lets any failed lookup jump to the shared error path with id still set to
    // the missing view's ID. Lookups run in the order blank, cancel, iv_line, line1, message, ok,
    // title, so when several views are absent, the earliest in that order is reported.
    int id;
    missingId: {
      id = R.id.blank;
      TextView blankText = ViewBindings.findChildViewById(rootView, id);
      if (blankText == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CustomDialogBinding((RelativeLayout) rootView, blankText, cancelButton, lineImage,
          line, messageText, okButton, titleText);
    }
    // getResourceName turns the numeric ID into its package-qualified name for the message, such
    // as a name ending in id/ok when the OK button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
