/*
 * Binds one goods row used for settlement input. inflate expands layout_settle_goods_input_item,
 * and bind finds the amount edit field, the ratio container and the name and sale-unit labels by
 * id, stopping with a NullPointerException at the first id it cannot find. A returned binding
 * holds these four non-null references plus the LinearLayout root, which callers place through
 * getRoot.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutSettleGoodsInputItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The editable amount field; this class neither reads nor restricts its text.
   */
  @NonNull
  public final EditText etGoodsSettleAmount;

  /**
   * The field name differs from its resource id, llGoodsAmountRatio; layout edits and error
   * messages use the id.
   */
  @NonNull
  public final LinearLayout layoutGoodsAmountRatio;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSaleUnit;

  public LayoutSettleGoodsInputItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGoodsSettleAmount, @NonNull LinearLayout layoutGoodsAmountRatio,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSaleUnit) {
    this.rootView = rootView;
    this.etGoodsSettleAmount = etGoodsSettleAmount;
    this.layoutGoodsAmountRatio = layoutGoodsAmountRatio;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSaleUnit = tvGoodsSaleUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettleGoodsInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets layout params only when a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettleGoodsInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's own root; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.layout_settle_goods_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettleGoodsInputItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etGoodsSettleAmount;
      EditText etGoodsSettleAmount = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsSettleAmount == null) {
        break missingId;
      }

      // A missing ratio container is reported as llGoodsAmountRatio, the id searched here.
      id = R.id.llGoodsAmountRatio;
      LinearLayout layoutGoodsAmountRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsAmountRatio == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsSaleUnit;
      TextView tvGoodsSaleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSaleUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new LayoutSettleGoodsInputItemBinding((LinearLayout) rootView, etGoodsSettleAmount,
          layoutGoodsAmountRatio, tvGoodsName, tvGoodsSaleUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
