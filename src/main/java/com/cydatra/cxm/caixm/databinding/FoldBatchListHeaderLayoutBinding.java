/*
 * Binds the fold_batch_list_header_layout layout, a LinearLayout root with one required text view,
 * so callers reach that text without their own lookups. bind throws if the text view is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FoldBatchListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allBatchText;

  public FoldBatchListHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allBatchText) {
    this.rootView = rootView;
    this.allBatchText = allBatchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldBatchListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldBatchListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches the root when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fold_batch_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldBatchListHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure reports tv_all_batch as the missing ID.
      id = R.id.tv_all_batch;
      TextView allBatchText = ViewBindings.findChildViewById(rootView, id);
      if (allBatchText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FoldBatchListHeaderLayoutBinding((LinearLayout) rootView, allBatchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
