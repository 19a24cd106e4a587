/*
 * Holds typed references to the five text views of the filter screen layout, under a LinearLayout
 * root. Each inflate overload creates the tree and passes it to bind. bind checks the ids in a
 * fixed order and returns a binding only when every one is found. Otherwise it throws for the
 * first one it could not find.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class FilterScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSubCategory;

  private FilterScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApply,
      @NonNull TextView tvCategory, @NonNull TextView tvClear, @NonNull TextView tvLocation,
      @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.tvApply = tvApply;
    this.tvCategory = tvCategory;
    this.tvClear = tvClear;
    this.tvLocation = tvLocation;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the inflated root,
    // and bind would then search the wrong view; attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.filter_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The id is spelled tv_Category with a capital C, and tv_subCategory further down mixes
      // cases too; each lookup must match the layout's spelling exactly, whatever the field is
      // called.
      id = R.id.tv_Category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_subCategory;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new FilterScreenLayoutBinding((LinearLayout) rootView, tvApply, tvCategory, tvClear,
          tvLocation, tvSubCategory);
    }
    // If tv_clear is missing, the lookups for tv_location and tv_subCategory never run and the
    // message names tv_clear alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
