/*
 * Binds a deal list row whose LinearLayout root holds two image views, a nested LinearLayout and
 * seven text views. Callers get it either by inflating through one of the two inflate overloads or
 * by wrapping an existing row with bind; both routes run the same lookup. bind searches for each
 * of the ten ids once, in a fixed order. The first one missing aborts with a NullPointerException
 * naming it, so every field of a returned binding is non-null.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class MerchantDealsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout linearDealCount;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDealTitle;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvIntegerNumber;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvValidFor;

  @NonNull
  public final TextView tvVoucherPrice;

  /**
   * Private, so instances come only from bind and the fields hold views from a single row.
   */
  private MerchantDealsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull LinearLayout linearDealCount, @NonNull TextView tvAdd,
      @NonNull TextView tvDealTitle, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvIntegerNumber, @NonNull TextView tvTimings, @NonNull TextView tvValidFor,
      @NonNull TextView tvVoucherPrice) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.linearDealCount = linearDealCount;
    this.tvAdd = tvAdd;
    this.tvDealTitle = tvDealTitle;
    this.tvFinalPrice = tvFinalPrice;
    this.tvIntegerNumber = tvIntegerNumber;
    this.tvTimings = tvTimings;
    this.tvValidFor = tvValidFor;
    this.tvVoucherPrice = tvVoucherPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantDealsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantDealsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read the row's layout_ attributes against the
    // parent while returning the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.merchant_deals_list_item, parent, false);
    // Must not be true with a null parent, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a row inflated elsewhere, provided it has all ten ids under its root.
   */
  @NonNull
  public static MerchantDealsListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the one that was not found.
    int id;
    // Lookups run in field order, so if ivPlus and tvVoucherPrice were both absent, id would be
    // R.id.ivPlus when the break fires.
    missingId: {
      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.linearDealCount;
      LinearLayout linearDealCount = ViewBindings.findChildViewById(rootView, id);
      if (linearDealCount == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvDealTitle;
      TextView tvDealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTitle == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvIntegerNumber;
      TextView tvIntegerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegerNumber == null) {
        break missingId;
      }

      id = R.id.tvTimings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.tvValidFor;
      TextView tvValidFor = ViewBindings.findChildViewById(rootView, id);
      if (tvValidFor == null) {
        break missingId;
      }

      id = R.id.tvVoucherPrice;
      TextView tvVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherPrice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, even after all lookups succeed.
      return new MerchantDealsListItemBinding((LinearLayout) rootView, ivMinus, ivPlus,
          linearDealCount, tvAdd, tvDealTitle, tvFinalPrice, tvIntegerNumber, tvTimings, tvValidFor,
          tvVoucherPrice);
    }
    // Converts the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
