/*
 * Binds the row_image layout, whose root is a FrameLayout holding two ImageViews and a
 * LinearLayout. inflate builds the tree and passes it to bind, which finds the children by id and
 * keeps them in final fields. The ll field is the root view itself rather than a child, so ll and
 * getRoot() return the same object.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class RowImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same object as rootView. It is assigned in bind without a lookup, so it can never be reported
   * missing.
   */
  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final LinearLayout llTrans;

  private RowImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivImg, @NonNull FrameLayout ll, @NonNull LinearLayout llTrans) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivImg = ivImg;
    this.ll = ll;
    this.llTrans = llTrans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If the root is not a FrameLayout, this throws
      // ClassCastException before llTrans is checked.
      FrameLayout ll = (FrameLayout) rootView;

      id = R.id.llTrans;
      LinearLayout llTrans = ViewBindings.findChildViewById(rootView, id);
      if (llTrans == null) {
        break missingId;
      }

      return new RowImageBinding((FrameLayout) rootView, ivClear, ivImg, ll, llTrans);
    }
    // Only ivClear, ivImg or llTrans can land here; getResourceName turns the failed id into its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
