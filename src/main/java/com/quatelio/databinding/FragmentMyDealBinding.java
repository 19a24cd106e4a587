/*
 * Binds the fragment_my_deal layout to a floating action button, a RecyclerView and a text view
 * under a LinearLayout root. Both inflate overloads end in bind. bind checks the three children in
 * order and throws a NullPointerException naming the first missing one. On success it returns a
 * binding whose fields are all set.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quatelio.R;

public final class FragmentMyDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView rvDealsList;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * Private; bind is the only caller, after confirming all three views exist.
   */
  private FragmentMyDealBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView rvDealsList,
      @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.fab = fab;
    this.rvDealsList = rvDealsList;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout parameters, and addView below
    // attaches when requested with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDealBinding bind(@NonNull View rootView) {
    int id;
    // If fab is present but rvDealsList is missing, the break leaves id at R.id.rvDealsList, and
    // tvNoDataFound is never searched.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rvDealsList;
      RecyclerView rvDealsList = ViewBindings.findChildViewById(rootView, id);
      if (rvDealsList == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentMyDealBinding((LinearLayout) rootView, fab, rvDealsList, tvNoDataFound);
    }
    // Converts the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
