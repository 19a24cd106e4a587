/*
 * Binds a merchant deal item whose root is a ConstraintLayout, holding a CardView, two image views
 * and four text views as final fields. Each inflate overload inflates detached, optionally adds
 * the root to the parent, then hands it to bind. bind resolves the seven ids in a fixed order and
 * throws a NullPointerException naming the first missing id, so a partly built binding is never
 * returned.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class MerchantDealsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewFirst;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDealDate;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * Stores the views as given; bind is its only caller and has already ensured none is null.
   */
  private MerchantDealsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewFirst, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull TextView tvDealDate, @NonNull TextView tvDealName, @NonNull TextView tvDiscount,
      @NonNull TextView tvExpiryDate) {
    this.rootView = rootView;
    this.cardViewFirst = cardViewFirst;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvDealDate = tvDealDate;
    this.tvDealName = tvDealName;
    this.tvDiscount = tvDiscount;
    this.tvExpiryDate = tvExpiryDate;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use constraint-specific APIs
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantDealsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDealsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind receives this layout's own
    // root.
    View root = inflater.inflate(R.layout.merchant_deals_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantDealsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the one that was not found.
    int id;
    // cardViewFirst is checked first, so if it and tvDiscount were both absent the error would
    // name cardViewFirst.
    missingId: {
      id = R.id.cardViewFirst;
      CardView cardViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFirst == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvDealDate;
      TextView tvDealDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDealDate == null) {
        break missingId;
      }

      id = R.id.tvDealName;
      TextView tvDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MerchantDealsItemBinding((ConstraintLayout) rootView, cardViewFirst, ivDelete,
          ivEdit, tvDealDate, tvDealName, tvDiscount, tvExpiryDate);
    }
    // Reached only through a break, so id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
