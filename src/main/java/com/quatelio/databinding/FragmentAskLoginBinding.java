/*
 * Holds typed references to the close icon and the customer and merchant text views of the
 * ask-login layout. The inflate overloads create the tree and pass it to bind, which finds the
 * three views in order. bind either returns a binding or throws for the first missing id.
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

public final class FragmentAskLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvMerchant;

  /**
   * Private, so bind is the only way in, and it calls this only after all three views were found;
   * no field is ever null.
   */
  private FragmentAskLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCustomer, @NonNull TextView tvMerchant) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCustomer = tvCustomer;
    this.tvMerchant = tvMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what reaches bind; a true attachToParent is
    // handled by the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ask_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so a missing close icon is reported even if both text views are missing as
      // well.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise this line throws a
      // ClassCastException.
      return new FragmentAskLoginBinding((LinearLayout) rootView, ivClose, tvCustomer, tvMerchant);
    }
    // With only tv_merchant absent, id still holds R.id.tv_merchant when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
