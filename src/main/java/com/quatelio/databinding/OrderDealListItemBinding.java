/*
 * Wraps one inflated order_deal_list_item layout, a LinearLayout holding four TextViews, and gives
 * callers direct references to them. Both inflate overloads end in bind, and bind can also wrap a
 * view that was inflated elsewhere. bind looks up every child by id once and stores it in a final
 * field, so a binding either has all four views or is never created.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class OrderDealListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDealPrice;

  @NonNull
  public final TextView tvDealQuantity;

  @NonNull
  public final TextView tvSubTotal;

  private OrderDealListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDealName,
      @NonNull TextView tvDealPrice, @NonNull TextView tvDealQuantity,
      @NonNull TextView tvSubTotal) {
    this.rootView = rootView;
    this.tvDealName = tvDealName;
    this.tvDealPrice = tvDealPrice;
    this.tvDealQuantity = tvDealQuantity;
    this.tvSubTotal = tvSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // params without adding it. The add happens just below, only on request, and a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.order_deal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDealListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDealName;
      // Checks run in field order and stop at the first miss. If tvDealPrice and tvSubTotal are
      // both absent, only tvDealPrice is reported.
      TextView tvDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tvDealPrice;
      TextView tvDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPrice == null) {
        break missingId;
      }

      id = R.id.tvDealQuantity;
      TextView tvDealQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDealQuantity == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderDealListItemBinding((LinearLayout) rootView, tvDealName, tvDealPrice,
          tvDealQuantity, tvSubTotal);
    }
    // Turns the numeric id into its resource name for the message. bind never returns null: it
    // either builds the binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
