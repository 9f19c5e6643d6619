/*
 * Inflates common_dialog_with_close_layout or takes an already inflated view, then finds
 * layout_close and tv_left_title below the root and keeps them in final fields. layout_close is
 * held as a plain View, so any view type with that id satisfies the lookup. Both inflate overloads
 * end in bind, where the first missing id ends in a NullPointerException naming it.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

/** View binding for common_dialog_with_close_layout.xml. */
public final class CommonDialogWithCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutClose;

  @NonNull
  public final TextView tvLeftTitle;

  private CommonDialogWithCloseLayoutBinding(@NonNull LinearLayout rootView, @NonNull View layoutClose, @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.layoutClose = layoutClose;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogWithCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogWithCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params here; attaching happens through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.common_dialog_with_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogWithCloseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still set to the view that was missing.
    missingId: {
      id = R.id.layout_close;
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      return new CommonDialogWithCloseLayoutBinding((LinearLayout) rootView, layoutClose, tvLeftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
