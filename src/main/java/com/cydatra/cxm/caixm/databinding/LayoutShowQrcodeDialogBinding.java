/*
 * Holds the views of the QR code dialog layout so callers can fill and wire them directly. inflate
 * creates the tree from R.layout.layout_show_qrcode_dialog and calls bind. bind looks up six
 * required children by id in a fixed order and throws on the first one absent. The constructor
 * then only stores what bind found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutShowQrcodeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView explainText1;

  @NonNull
  public final TextView explainText2;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView printText;

  @NonNull
  public final TextView titleText;

  public LayoutShowQrcodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelIcon, @NonNull TextView explainText1, @NonNull TextView explainText2,
      @NonNull ImageView qrCodeImage, @NonNull TextView printText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.explainText1 = explainText1;
    this.explainText2 = explainText2;
    this.qrCodeImage = qrCodeImage;
    this.printText = printText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is typed as LinearLayout; the cast in bind ensures that it is one.
    return rootView;
  }

  @NonNull
  public static LayoutShowQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is added to it separately, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_show_qrcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowQrcodeDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after an early break it names the view that was missing.
    int id;
    missingId: {
      // The root is not cast until construction. A root that is not a LinearLayout therefore fails
      // with ClassCastException only after all six children are found.
      id = R.id.cancel_iv;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.explain_tv_1;
      TextView explainText1 = ViewBindings.findChildViewById(rootView, id);
      if (explainText1 == null) {
        break missingId;
      }

      id = R.id.explain_tv_2;
      TextView explainText2 = ViewBindings.findChildViewById(rootView, id);
      if (explainText2 == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.print_tv;
      TextView printText = ViewBindings.findChildViewById(rootView, id);
      if (printText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutShowQrcodeDialogBinding((LinearLayout) rootView, cancelIcon, explainText1,
          explainText2, qrCodeImage, printText, titleText);
    }
    // The full resource name goes into the exception message. For example, it ends in id/print_tv
    // when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
