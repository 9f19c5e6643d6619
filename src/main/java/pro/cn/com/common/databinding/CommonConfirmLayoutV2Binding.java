/*
 * Inflates common_confirm_layout_v2 or takes an already inflated view, then finds layout_content,
 * tv_left, tv_right and tv_title below the root in that order and keeps each in a final field.
 * Every inflate call goes through bind, so a view built either way has passed the same checks. A
 * missing child makes bind throw a NullPointerException with that child's resource name.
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

/** View binding for common_confirm_layout_v2.xml. */
public final class CommonConfirmLayoutV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private CommonConfirmLayoutV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonConfirmLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonConfirmLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView after inflating, which needs a non-null
    // parent; otherwise parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.common_confirm_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonConfirmLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // If the first three children exist but tv_title does not, id still holds R.id.tv_title at the
    // break and the message names it.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CommonConfirmLayoutV2Binding((LinearLayout) rootView, layoutContent, tvLeft, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
