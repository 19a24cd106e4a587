/*
 * Binds the activity_product_payment_details layout, whose root is a DrawerLayout, to typed fields
 * for its buttons, text views, list and drawer. inflate builds the tree and passes its root to
 * bind, which looks up nine required children in a fixed order and gives them to the private
 * constructor. A missing child stops the lookups and throws a NullPointerException naming that id.
 * drawerLayout is the root itself, so it and getRoot() return the same view.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.quatelio.R;

public final class ActivityProductPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton btnPayWithPaypal;

  @NonNull
  public final MaterialButton btnPayWithWallet;

  /**
   * Not found by id; bind sets it to the root view cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout lineOpz;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView rvNewDealsAddList;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvSavingAmt;

  @NonNull
  public final TextView tvWalletBalance;

  private ActivityProductPaymentDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialButton btnPayWithPaypal, @NonNull MaterialButton btnPayWithWallet,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout lineOpz,
      @NonNull NavigationView navigationView, @NonNull RecyclerView rvNewDealsAddList,
      @NonNull TextView tvBusinessName, @NonNull TextView tvFinalPrice,
      @NonNull TextView tvSavingAmt, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.btnPayWithPaypal = btnPayWithPaypal;
    this.btnPayWithWallet = btnPayWithWallet;
    this.drawerLayout = drawerLayout;
    this.lineOpz = lineOpz;
    this.navigationView = navigationView;
    this.rvNewDealsAddList = rvNewDealsAddList;
    this.tvBusinessName = tvBusinessName;
    this.tvFinalPrice = tvFinalPrice;
    this.tvSavingAmt = tvSavingAmt;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then calls addView itself, so bind sees the layout root
   * rather than parent. parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityProductPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPaymentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // Ids in this layout use snake_case, such as btn_pay_with_paypal, while the fields are
      // camelCase. Because this lookup runs first, btn_pay_with_paypal is the name reported if
      // both buttons are missing.
      id = R.id.btn_pay_with_paypal;
      MaterialButton btnPayWithPaypal = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithPaypal == null) {
        break missingId;
      }

      id = R.id.btn_pay_with_wallet;
      MaterialButton btnPayWithWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithWallet == null) {
        break missingId;
      }

      // The cast comes after the two button checks. So if both buttons exist but rootView is not a
      // DrawerLayout, a ClassCastException is thrown here instead of the missing-view
      // NullPointerException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.lineOpz;
      LinearLayout lineOpz = ViewBindings.findChildViewById(rootView, id);
      if (lineOpz == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rvNewDealsAddList;
      RecyclerView rvNewDealsAddList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewDealsAddList == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvSavingAmt;
      TextView tvSavingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingAmt == null) {
        break missingId;
      }

      id = R.id.tvWalletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // Returned only when all nine lookups succeed; the root is passed both as rootView and,
      // through drawerLayout, as a public field.
      return new ActivityProductPaymentDetailsBinding((DrawerLayout) rootView, btnPayWithPaypal,
          btnPayWithWallet, drawerLayout, lineOpz, navigationView, rvNewDealsAddList,
          tvBusinessName, tvFinalPrice, tvSavingAmt, tvWalletBalance);
    }
    // id still holds the id that failed, for example R.id.lineOpz when only that view is absent.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
