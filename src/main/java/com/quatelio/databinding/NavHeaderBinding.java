/*
 * Binds the navigation header layout, a ConstraintLayout holding one image view and one text view.
 * It uses the same inflate-then-bind path: inflate produces a detached root and optionally adds it
 * to the parent. bind then looks up both ids and throws, naming whichever is missing first.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ProfImgview;

  /**
   * Bound from R.id.header_title; this field's name differs from its id name, so search for
   * header_title when changing the layout.
   */
  @NonNull
  public final TextView headerTitle;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ProfImgview,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.ProfImgview = ProfImgview;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the header root rather than parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the one that was not found.
    int id;
    missingId: {
      id = R.id.ProfImgview;
      ImageView ProfImgview = ViewBindings.findChildViewById(rootView, id);
      if (ProfImgview == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new NavHeaderBinding((ConstraintLayout) rootView, ProfImgview, headerTitle);
    }
    // If ProfImgview is absent, header_title is never looked up and the message names ProfImgview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
