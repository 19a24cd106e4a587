/*
 * Holds typed references to the merchant order list's RecyclerView and its empty-state text view,
 * under a LinearLayout root. The inflate overloads create the tree and pass it to bind. bind looks
 * up the two views in order and either returns a binding or throws for the first one missing.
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

public final class FragmentMerchantOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrdersList;

  @NonNull
  public final TextView tvNoDataFound;

  private FragmentMerchantOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOrdersList, @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.rvOrdersList = rvOrdersList;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound;
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_merchant_order, parent, false);
    // This branch needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvOrdersList;
      RecyclerView rvOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdersList == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast still fails with a ClassCastException if the root is not
      // a LinearLayout.
      return new FragmentMerchantOrderBinding((LinearLayout) rootView, rvOrdersList, tvNoDataFound);
    }
    // If rvOrdersList is missing, tvNoDataFound is never checked and the message names
    // rvOrdersList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
