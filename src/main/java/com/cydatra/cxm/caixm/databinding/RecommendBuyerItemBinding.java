/*
 * Binds the recommend_buyer_item layout, a LinearLayout root with a single required TextView, to
 * typed fields. inflate builds the tree and delegates to bind, which can also be used on its own
 * for a view inflated elsewhere.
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

public final class RecommendBuyerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  public RecommendBuyerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBuyerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBuyerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand afterwards, so the parent can
    // provide layout parameters without the root being attached when attachToParent is false.
    View root = inflater.inflate(R.layout.recommend_buyer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBuyerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      // The search covers views beneath rootView; if tv_content is absent the labeled block is
      // left and the constructor is never reached.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new RecommendBuyerItemBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree lacking tv_content yields a message ending in id/tv_content, because
    // getResourceName returns the package, type and entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
