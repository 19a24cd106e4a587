/*
 * Wraps one inflated order_list_item layout, whose root is a LinearLayout, and exposes six
 * TextViews as fields. inflate creates the view tree and passes it to bind, and bind can also be
 * called on an existing view. Every field is found once in bind and then held as final, so a
 * binding either has all six views or is never created.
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

public final class OrderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoginAs;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderVoucherID;

  private OrderListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoginAs,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderVoucherID) {
    this.rootView = rootView;
    this.tvLoginAs = tvLoginAs;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderVoucherID = tvOrderVoucherID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: the row is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params. The attach is done below by addView only when attachToParent is true, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is rewritten before each lookup, so after a break it still holds the id that failed.
      // The six checks run in declaration order, so with tvOrderDate and tvOrderStatus both
      // missing the error names tvOrderDate.
      id = R.id.tvLoginAs;
      TextView tvLoginAs = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAs == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderVoucherID;
      TextView tvOrderVoucherID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVoucherID == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast needs the root itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new OrderListItemBinding((LinearLayout) rootView, tvLoginAs, tvOrderAmount,
          tvOrderDate, tvOrderNo, tvOrderStatus, tvOrderVoucherID);
    }
    // Reached only by a break. getResourceName converts the failed int id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
