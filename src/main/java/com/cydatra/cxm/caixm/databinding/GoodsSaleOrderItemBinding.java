/*
 * Binds the goods_sale_order_item layout to four text views under a LinearLayoutCompat root.
 * inflate builds the tree and passes the root to bind. bind casts the root before any lookup and
 * checks each child in turn. It throws on the first one that is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class GoodsSaleOrderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, the result of one cast, exposed under a second field name.
   */
  @NonNull
  public final LinearLayoutCompat rootAlias;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Both root parameters are stored as given; bind passes the same view for both.
   */
  public GoodsSaleOrderItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat rootAlias, @NonNull TextView tvAmount, @NonNull TextView tvBuyer,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.tvAmount = tvAmount;
    this.tvBuyer = tvBuyer;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsSaleOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsSaleOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; a true attachToParent adds the root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.goods_sale_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsSaleOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast happens before any child lookup, so a root of the wrong type throws
      // ClassCastException even if all four children exist.
      LinearLayoutCompat rootAlias = (LinearLayoutCompat) rootView;
      id = R.id.tvAmount;
      // Assignment to TextView checks the type, so a non-TextView with this id throws rather than
      // breaking out.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyer;
      TextView tvBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only once all four text views were found.
      return new GoodsSaleOrderItemBinding((LinearLayoutCompat) rootView, rootAlias, tvAmount,
          tvBuyer, tvTime, tvType);
    }
    // Only a break gets here, and id still names the first absent view: if tvAmount and tvBuyer
    // were found, it holds R.id.tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
