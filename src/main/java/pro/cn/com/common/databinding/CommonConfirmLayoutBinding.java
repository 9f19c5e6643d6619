/*
 * Inflates common_confirm_layout or takes an already inflated view, then finds tv_left, tv_middle
 * and tv_right below the root, in that order, and stores them in final fields. Both inflate
 * overloads end in bind, so every path runs the same lookups. The first id not found stops the
 * search and ends in a NullPointerException naming that resource.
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

/** View binding for common_confirm_layout.xml. */
public final class CommonConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRight;

  private CommonConfirmLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeft, @NonNull TextView tvMiddle, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for its layout params while attaching is left to addView, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonConfirmLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the id just searched: with tv_left present and tv_middle absent, the
    // message names tv_middle.
    missingId: {
      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new CommonConfirmLayoutBinding((LinearLayout) rootView, tvLeft, tvMiddle, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
