/*
 * Binds one deal list row, a LinearLayout root, to typed fields for its image, the jenprofite
 * button, a rating bar and five text views. The inflate methods build the row and hand it to bind,
 * which finds the eight children by id in a fixed order. The holder exists only if every lookup
 * succeeds, so code given a DealListItemBinding can use each field without null checks. The first
 * absent id ends the search with a NullPointerException naming it.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class DealListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDealImg;

  /**
   * This field is held as a Button, so the view with id jenprofite must be a Button or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button jenprofite;

  @NonNull
  public final AppCompatRatingBar rbDealRating;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvDealCats;

  @NonNull
  public final TextView tvDealShortDesc;

  @NonNull
  public final TextView tvDealTitle;

  private DealListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDealImg,
      @NonNull Button jenprofite, @NonNull AppCompatRatingBar rbDealRating,
      @NonNull TextView tvCityName, @NonNull TextView tvDeal, @NonNull TextView tvDealCats,
      @NonNull TextView tvDealShortDesc, @NonNull TextView tvDealTitle) {
    this.rootView = rootView;
    this.ivDealImg = ivDealImg;
    this.jenprofite = jenprofite;
    this.rbDealRating = rbDealRating;
    this.tvCityName = tvCityName;
    this.tvDeal = tvDeal;
    this.tvDealCats = tvDealCats;
    this.tvDealShortDesc = tvDealShortDesc;
    this.tvDealTitle = tvDealTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the row gets the parent's layout params without being added.
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.deal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters. The order only decides
      // which id is reported when several are absent.
      id = R.id.ivDealImg;
      ImageView ivDealImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDealImg == null) {
        break missingId;
      }

      id = R.id.jenprofite;
      Button jenprofite = ViewBindings.findChildViewById(rootView, id);
      if (jenprofite == null) {
        break missingId;
      }

      id = R.id.rbDealRating;
      AppCompatRatingBar rbDealRating = ViewBindings.findChildViewById(rootView, id);
      if (rbDealRating == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tvDealCats;
      TextView tvDealCats = ViewBindings.findChildViewById(rootView, id);
      if (tvDealCats == null) {
        break missingId;
      }

      id = R.id.tvDealShortDesc;
      TextView tvDealShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDealShortDesc == null) {
        break missingId;
      }

      id = R.id.tvDealTitle;
      TextView tvDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTitle == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null. A root other than a
      // LinearLayout still throws ClassCastException here.
      return new DealListItemBinding((LinearLayout) rootView, ivDealImg, jenprofite, rbDealRating,
          tvCityName, tvDeal, tvDealCats, tvDealShortDesc, tvDealTitle);
    }
    // Example: if tvCityName and tvDealTitle are both absent, the search stops at tvCityName, the
    // fourth lookup, so only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
