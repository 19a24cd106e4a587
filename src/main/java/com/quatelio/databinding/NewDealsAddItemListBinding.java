/*
 * Binds a deal row of three text views under a LinearLayout root. Inflating goes through bind,
 * which looks up the three ids once in a fixed order and keeps them in final fields. If an id is
 * not found, bind throws a NullPointerException naming the first missing one, so nothing partial
 * is returned.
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

public final class NewDealsAddItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDealCalculation;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDealTotalAmt;

  /**
   * Reachable only from bind, which has already checked each view for null.
   */
  private NewDealsAddItemListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDealCalculation, @NonNull TextView tvDealName,
      @NonNull TextView tvDealTotalAmt) {
    this.rootView = rootView;
    this.tvDealCalculation = tvDealCalculation;
    this.tvDealName = tvDealName;
    this.tvDealTotalAmt = tvDealTotalAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDealsAddItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDealsAddItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here so the inflater returns the row rather than parent; attaching happens on the next
    // lines instead.
    View root = inflater.inflate(R.layout.new_deals_add_item_list, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDealsAddItemListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the one that was not found.
    int id;
    // Order is tvDealCalculation, tvDealName, tvDealTotalAmt, so a row missing the last two
    // reports tvDealName.
    missingId: {
      id = R.id.tvDealCalculation;
      TextView tvDealCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvDealCalculation == null) {
        break missingId;
      }

      id = R.id.tvDealName;
      TextView tvDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tvDealTotalAmt;
      TextView tvDealTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTotalAmt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NewDealsAddItemListBinding((LinearLayout) rootView, tvDealCalculation, tvDealName,
          tvDealTotalAmt);
    }
    // id is still the failed lookup's id because the break skips the remaining assignments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
