/*
 * Binds a wallet list row made of a LinearLayout root and five text views. inflate inflates
 * detached, adds the root to parent when asked, then calls bind. bind finds each id once in a
 * fixed order, stores the views in final fields, and throws naming the first id it cannot find.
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

public final class MerchantWalletListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderID;

  @NonNull
  public final TextView tvTransactionID;

  /**
   * Only bind calls this, after all five lookups succeed.
   */
  private MerchantWalletListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDate, @NonNull TextView tvOrderID,
      @NonNull TextView tvTransactionID) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvOrderID = tvOrderID;
    this.tvTransactionID = tvTransactionID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantWalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static MerchantWalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true the inflater would return parent, and bind would then look for the five ids under
    // the container instead of under this row.
    View root = inflater.inflate(R.layout.merchant_wallet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantWalletListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the one that was not found.
    int id;
    // tvAmount is checked first and tvTransactionID last, so a row missing both reports tvAmount.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      TextView tvOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID == null) {
        break missingId;
      }

      id = R.id.tvTransactionID;
      TextView tvTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionID == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is of another type.
      return new MerchantWalletListItemBinding((LinearLayout) rootView, tvAmount, tvCustomerName,
          tvDate, tvOrderID, tvTransactionID);
    }
    // Runs only after a break, when id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
