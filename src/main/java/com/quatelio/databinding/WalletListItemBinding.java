/*
 * Binds one wallet_list_item row: a LinearLayout root holding a CardView and four TextViews.
 * inflate builds the tree and always hands it to bind, and bind can also wrap a view that was
 * already inflated. Each of the five children is found once by id and kept in a final field, so a
 * binding exists only when the layout has all five.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class WalletListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card is required like the text views; a layout without it fails bind even when every
   * TextView exists.
   */
  @NonNull
  public final CardView cvOrderList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvTransactionID;

  private WalletListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvOrderList,
      @NonNull TextView tvAmount, @NonNull TextView tvOrderDate, @NonNull TextView tvPaymentType,
      @NonNull TextView tvTransactionID) {
    this.rootView = rootView;
    this.cvOrderList = cvOrderList;
    this.tvAmount = tvAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvPaymentType = tvPaymentType;
    this.tvTransactionID = tvTransactionID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params only. The attach is done by addView below when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.wallet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks start with the card and then take the four TextViews in field order. id is
      // overwritten before each lookup, so after a break it holds exactly the id that failed.
      id = R.id.cvOrderList;
      CardView cvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (cvOrderList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvTransactionID;
      TextView tvTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionID == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new WalletListItemBinding((LinearLayout) rootView, cvOrderList, tvAmount, tvOrderDate,
          tvPaymentType, tvTransactionID);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
