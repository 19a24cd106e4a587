/*
 * Binds the deals-by-sub-category screen layout, rooted in a DrawerLayout, to typed fields for its
 * navigation drawer, deals list and empty-state text. Inflation and binding follow one path:
 * inflate creates the view tree and passes it to bind. bind finds the three children by id in
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.quatelio.R;

public final class ActivitySubCategoryWiseDataBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView rvDealsList;

  @NonNull
  public final TextView tvNoDataFound;

  private ActivitySubCategoryWiseDataBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView,
      @NonNull RecyclerView rvDealsList, @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.rvDealsList = rvDealsList;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryWiseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryWiseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding happens below. attachToParent set to
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub_category_wise_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryWiseDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Root and drawerLayout are one object, so a root of any other type throws
      // ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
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

      return new ActivitySubCategoryWiseDataBinding((DrawerLayout) rootView, drawerLayout,
          navigationView, rvDealsList, tvNoDataFound);
    }
    // Example: with navigation_view present but rvDealsList absent, id holds R.id.rvDealsList and
    // tvNoDataFound is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
