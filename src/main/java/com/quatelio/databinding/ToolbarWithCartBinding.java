/*
 * Binds the toolbar_with_cart layout: a ConstraintLayout root holding an androidx Toolbar and six
 * ImageViews. inflate builds the tree and always ends in bind, and bind can also wrap a view that
 * was inflated elsewhere. bind finds all seven views by id in one pass and keeps them in final
 * fields, so the binding never holds a missing view.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class ToolbarWithCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeApp;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView logopm;

  /**
   * The Toolbar is found by id like the images and is equally required; it is the fifth lookup,
   * after logopm.
   */
  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final ImageView tpmenu;

  @NonNull
  public final ImageView userMenu;

  private ToolbarWithCartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeApp,
      @NonNull ImageView ivEditProfile, @NonNull ImageView ivFilter, @NonNull ImageView logopm,
      @NonNull Toolbar toolbarHome, @NonNull ImageView tpmenu, @NonNull ImageView userMenu) {
    this.rootView = rootView;
    this.homeApp = homeApp;
    this.ivEditProfile = ivEditProfile;
    this.ivFilter = ivFilter;
    this.logopm = logopm;
    this.toolbarHome = toolbarHome;
    this.tpmenu = tpmenu;
    this.userMenu = userMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because the inflater is told not to attach. addView
    // below does the attach on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_with_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, homeApp first and userMenu last. If ivFilter and tpmenu are
      // both absent, the search stops at ivFilter and only that id is reported.
      id = R.id.homeApp;
      ImageView homeApp = ViewBindings.findChildViewById(rootView, id);
      if (homeApp == null) {
        break missingId;
      }

      id = R.id.ivEditProfile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.logopm;
      ImageView logopm = ViewBindings.findChildViewById(rootView, id);
      if (logopm == null) {
        break missingId;
      }

      id = R.id.toolbarHome;
      // The lookup result is cast to the variable's type, so a view with this id that is not an
      // androidx Toolbar throws ClassCastException instead of counting as missing.
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.tpmenu;
      ImageView tpmenu = ViewBindings.findChildViewById(rootView, id);
      if (tpmenu == null) {
        break missingId;
      }

      id = R.id.userMenu;
      ImageView userMenu = ViewBindings.findChildViewById(rootView, id);
      if (userMenu == null) {
        break missingId;
      }

      // A ConstraintLayout root is required; another root type throws ClassCastException here.
      return new ToolbarWithCartBinding((ConstraintLayout) rootView, homeApp, ivEditProfile,
          ivFilter, logopm, toolbarHome, tpmenu, userMenu);
    }
    // Converts the failed id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
