/*
 * Wraps the sub_category_list_item layout, a LinearLayout root around a single TextView, tied to
 * its own layout resource. inflate builds the view tree and finishes in bind. bind can also wrap a
 * view inflated elsewhere, and it either returns a binding with the TextView set or throws.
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

public final class SubCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubCategory;

  private SubCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubCategory) {
    this.rootView = rootView;
    this.tvSubCategory = tvSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut: the view gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added below instead, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubCategoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvSubCategory;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so the TextView must sit below the root.
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException.
      return new SubCategoryListItemBinding((LinearLayout) rootView, tvSubCategory);
    }
    // The message names tvSubCategory, the only view that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
