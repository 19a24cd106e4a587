/*
 * Binds one payment_list_item row: a LinearLayout root holding a CardView and six TextViews.
 * inflate builds the view tree and always ends in bind, while bind alone can wrap a view already
 * inflated elsewhere. bind resolves each of the seven children by id in one pass and stores them
 * in final fields, so a returned binding never has a missing child.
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

public final class PaymentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card container is looked up like the text views and is required too, so a layout without
   * it fails bind even if every TextView is present.
   */
  @NonNull
  public final CardView cvPaymentList;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvTransactionID;

  private PaymentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPaymentList, @NonNull TextView tvAmount,
      @NonNull TextView tvMerchantName, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentType,
      @NonNull TextView tvTransactionID) {
    this.rootView = rootView;
    this.cvPaymentList = cvPaymentList;
    this.tvAmount = tvAmount;
    this.tvMerchantName = tvMerchantName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentType = tvPaymentType;
    this.tvTransactionID = tvTransactionID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the parent, if any, only provides layout
    // params. Attaching happens on the next line when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is cvPaymentList, then the six TextViews in field order. id always holds the
      // id being searched, so a missing card is reported before any missing text view.
      id = R.id.cvPaymentList;
      CardView cvPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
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

      // Needs a LinearLayout root; any other root type throws ClassCastException on this cast.
      return new PaymentListItemBinding((LinearLayout) rootView, cvPaymentList, tvAmount,
          tvMerchantName, tvOrderDate, tvOrderNumber, tvPaymentType, tvTransactionID);
    }
    // getResourceName maps the failed id to its resource name, so the NullPointerException message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
