/*
 * Wraps a layout whose root view is a TextContainer and which has no other bound children, so the
 * binding holds only that root. inflate creates the view and bind casts it; there are no id
 * lookups and no missing-id error path.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.TextContainer;

public final class LayoutSettlementGoodsItemBinding implements ViewBinding {
  @NonNull
  public final TextContainer rootView;

  public LayoutSettlementGoodsItemBinding(@NonNull TextContainer rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettlementGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettlementGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settlement_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettlementGoodsItemBinding bind(@NonNull View rootView) {
    // Explicit check so a null root fails with a NullPointerException named rootView; the
    // annotation alone does not stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextContainer; nothing else
    // is checked.
    return new LayoutSettlementGoodsItemBinding((TextContainer) rootView);
  }
}
