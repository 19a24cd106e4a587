/*
 * Binds the fragment_my_wallet layout: a RecyclerView and three text views under a LinearLayout
 * root. Inflation from either overload passes the new root to bind. bind looks up the four
 * children in order and stops at the first one missing, throwing a NullPointerException with its
 * name. A returned binding therefore has every field set, and getRoot gives the view to display.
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

public final class FragmentMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final TextView tvAddMoney;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Called only from bind once all four lookups have returned views.
   */
  private FragmentMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPaymentList, @NonNull TextView tvAddMoney,
      @NonNull TextView tvNoDataFound, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.rvPaymentList = rvPaymentList;
    this.tvAddMoney = tvAddMoney;
    this.tvNoDataFound = tvNoDataFound;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which id is reported. Example: if tvAddMoney and tvWalletBalance are both
    // missing, the break happens at tvAddMoney, so only that id is named.
    missingId: {
      id = R.id.rvPaymentList;
      RecyclerView rvPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentList == null) {
        break missingId;
      }

      id = R.id.tvAddMoney;
      TextView tvAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMoney == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new FragmentMyWalletBinding((LinearLayout) rootView, rvPaymentList, tvAddMoney,
          tvNoDataFound, tvWalletBalance);
    }
    // Builds a readable resource name from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
