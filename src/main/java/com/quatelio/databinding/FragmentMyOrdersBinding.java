/*
 * Binds the fragment_my_orders layout: a RecyclerView and a text view under a LinearLayout root.
 * The inflate overloads create the tree and pass it to bind. bind requires both children, in that
 * order, and throws a NullPointerException naming the first one absent. Only after both are found
 * does the private constructor run.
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

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrdersList;

  @NonNull
  public final TextView tvNoDataFound;

  private FragmentMyOrdersBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here; the manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. If rvOrdersList is missing, the break reports it,
    // and tvNoDataFound is not checked.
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

      // Casting to LinearLayout fails with ClassCastException if the bound view has another type.
      return new FragmentMyOrdersBinding((LinearLayout) rootView, rvOrdersList, tvNoDataFound);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
