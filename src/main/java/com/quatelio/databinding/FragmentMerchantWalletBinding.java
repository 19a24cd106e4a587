/*
 * Holds typed references to the merchant wallet layout's payment list, empty-state text,
 * withdraw-request text and two amount text views, under a LinearLayout root. The inflate
 * overloads create the tree and pass it to bind. bind finds the five views in a fixed order and
 * builds the binding only when all are present. Otherwise it throws for the first missing id.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class FragmentMerchantWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvSendWithdrawRequest;

  @NonNull
  public final TextView tvTotalEarned;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Private, called only from bind once every view was found, so each field is non-null from
   * construction on.
   */
  private FragmentMerchantWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPaymentList, @NonNull TextView tvNoDataFound,
      @NonNull TextView tvSendWithdrawRequest, @NonNull TextView tvTotalEarned,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.rvPaymentList = rvPaymentList;
    this.tvNoDataFound = tvNoDataFound;
    this.tvSendWithdrawRequest = tvSendWithdrawRequest;
    this.tvTotalEarned = tvTotalEarned;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs; the parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_merchant_wallet, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvPaymentList;
      RecyclerView rvPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentList == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvSendWithdrawRequest;
      TextView tvSendWithdrawRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvSendWithdrawRequest == null) {
        break missingId;
      }

      id = R.id.tvTotalEarned;
      TextView tvTotalEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarned == null) {
        break missingId;
      }

      // Last lookup; if only tvWalletBalance is missing, the four earlier views were found but no
      // binding is built.
      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise a ClassCastException is thrown
      // even with every child present.
      return new FragmentMerchantWalletBinding((LinearLayout) rootView, rvPaymentList, tvNoDataFound,
          tvSendWithdrawRequest, tvTotalEarned, tvWalletBalance);
    }
    // If tvNoDataFound and tvTotalEarned are both absent, the break at tvNoDataFound leaves id at
    // R.id.tvNoDataFound, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
