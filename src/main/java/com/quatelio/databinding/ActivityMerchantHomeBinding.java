/*
 * Binds the merchant home layout, which holds a FrameLayout container and an included
 * bottom-navigation view wrapped in its own LayoutBottomNavigationBinding. inflate builds the tree
 * and passes it to bind. bind finds both views by id and throws, naming the first missing one, or
 * else stores them with the ConstraintLayout root.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class ActivityMerchantHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Starts as the layout left it; the binding adds nothing to it, so any content it shows is put
   * there by the caller.
   */
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final LayoutBottomNavigationBinding llToolBar;

  private ActivityMerchantHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragContainer, @NonNull LayoutBottomNavigationBinding llToolBar) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.llToolBar = llToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merchant_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragContainer;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.llToolBar;
      // Found as a plain View because what is stored is its binding, not the view itself.
      View llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }
      // The nested binding is built from the included view, so its fields are reached through
      // llToolBar.
      LayoutBottomNavigationBinding binding_llToolBar = LayoutBottomNavigationBinding.bind(llToolBar);

      // rootView is cast to ConstraintLayout here, so a tree with another root type throws
      // ClassCastException.
      return new ActivityMerchantHomeBinding((ConstraintLayout) rootView, fragContainer,
          binding_llToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
