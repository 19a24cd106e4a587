/*
 * Binds the sub-category screen layout, rooted in a DrawerLayout, to typed fields for its image,
 * navigation drawer, list and empty-state text. Both inflate methods end in bind. bind looks up
 * each child by id in a fixed order and builds the holder only when every one is found. The first
 * absent id ends the lookup with a NullPointerException naming that id.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.quatelio.R;

public final class ActivitySubCategoryBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as the private root, because bind casts the one root view for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivDealImg;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView rvSubCategoryList;

  @NonNull
  public final TextView tvNoDataFound;

  private ActivitySubCategoryBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivDealImg,
      @NonNull NavigationView navigationView, @NonNull RecyclerView rvSubCategoryList,
      @NonNull TextView tvNoDataFound) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivDealImg = ivDealImg;
    this.navigationView = navigationView;
    this.rvSubCategoryList = rvSubCategoryList;
    this.tvNoDataFound = tvNoDataFound;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while this
    // method decides whether to attach. If attachToParent is true and the parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // A root that is not a DrawerLayout throws ClassCastException here, before any child lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivDealImg;
      ImageView ivDealImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDealImg == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rvSubCategoryList;
      RecyclerView rvSubCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategoryList == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      return new ActivitySubCategoryBinding((DrawerLayout) rootView, drawerLayout, ivDealImg,
          navigationView, rvSubCategoryList, tvNoDataFound);
    }
    // Example: if rvSubCategoryList is absent, id still holds R.id.rvSubCategoryList, so the
    // message names it and tvNoDataFound is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
