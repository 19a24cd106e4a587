/*
 * Binds the activity_redeem_voucher layout, whose root is a LinearLayout, to one edit field for
 * the voucher id and two text views. inflate builds the tree and passes it to bind, which requires
 * all three children and otherwise throws a NullPointerException naming the first absent id.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class ActivityRedeemVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVoucherID;

  @NonNull
  public final TextView tvRedeemVoucher;

  @NonNull
  public final TextView tvVerifyVoucher;

  /**
   * Private, so every instance comes from bind with all three references already checked for null.
   */
  private ActivityRedeemVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etVoucherID, @NonNull TextView tvRedeemVoucher,
      @NonNull TextView tvVerifyVoucher) {
    this.rootView = rootView;
    this.etVoucherID = etVoucherID;
    this.tvRedeemVoucher = tvRedeemVoucher;
    this.tvVerifyVoucher = tvVerifyVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating so bind gets the layout root; passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_redeem_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemVoucherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // The layout id is et_voucherID while the field is etVoucherID; a missing-view message uses
      // the id name.
      id = R.id.et_voucherID;
      EditText etVoucherID = ViewBindings.findChildViewById(rootView, id);
      if (etVoucherID == null) {
        break missingId;
      }

      id = R.id.tvRedeemVoucher;
      TextView tvRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemVoucher == null) {
        break missingId;
      }

      id = R.id.tvVerifyVoucher;
      TextView tvVerifyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyVoucher == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // throws ClassCastException only once all three children were found.
      return new ActivityRedeemVoucherBinding((LinearLayout) rootView, etVoucherID,
          tvRedeemVoucher, tvVerifyVoucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
