/*
 * Binds the fragment_more_merchant layout to fields for its edit image, nine LinearLayout rows and
 * three text views. The inflate overloads create the tree and pass its root to bind. bind checks
 * the required children one by one and constructs the binding only after every lookup has returned
 * a view. If any lookup fails, bind throws a NullPointerException carrying the readable name of
 * the first absent id. getRoot supplies the LinearLayout to display, so a successful binding
 * exposes no null fields.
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

public final class FragmentMoreMerchantBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the layout's top element must be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final LinearLayout llAboutUS;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRedeemVoucher;

  @NonNull
  public final LinearLayout llUniversalFinePrint;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Only bind calls this, and only once every reference has been confirmed present.
   */
  private FragmentMoreMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditProfile, @NonNull LinearLayout llAboutUS,
      @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llRedeemVoucher,
      @NonNull LinearLayout llUniversalFinePrint, @NonNull TextView tvEmail,
      @NonNull TextView tvUserName, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.ivEditProfile = ivEditProfile;
    this.llAboutUS = llAboutUS;
    this.llChangePassword = llChangePassword;
    this.llContactUs = llContactUs;
    this.llLogout = llLogout;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llProfile = llProfile;
    this.llRedeemVoucher = llRedeemVoucher;
    this.llUniversalFinePrint = llUniversalFinePrint;
    this.tvEmail = tvEmail;
    this.tvUserName = tvUserName;
    this.tvVersionCode = tvVersionCode;
  }

  /**
   * No new lookup happens here; the stored root from construction is returned each time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false; the caller
   * decides later where the root goes.
   */
  @NonNull
  public static FragmentMoreMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only informs layout parameters,
    // and attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_more_merchant, parent, false);
    // parent must be non-null when this is true, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreMerchantBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break out of the block leaves it pointing at the view
    // that could not be found.
    int id;
    // Each break jumps past the return to the error path below. Example: if llProfile is absent,
    // id is R.id.llProfile at the break, and llRedeemVoucher onward are not checked even if they
    // are also missing.
    missingId: {
      id = R.id.ivEditProfile;
      // Searches the view tree under rootView for this id; null means the layout lacks the child.
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.llAboutUS;
      LinearLayout llAboutUS = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUS == null) {
        break missingId;
      }

      id = R.id.llChangePassword;
      LinearLayout llChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llRedeemVoucher;
      LinearLayout llRedeemVoucher = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemVoucher == null) {
        break missingId;
      }

      id = R.id.llUniversalFinePrint;
      LinearLayout llUniversalFinePrint = ViewBindings.findChildViewById(rootView, id);
      if (llUniversalFinePrint == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersionCode;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // Only reachable with all twelve children found, which keeps every public field non-null.
      return new FragmentMoreMerchantBinding((LinearLayout) rootView, ivEditProfile, llAboutUS,
          llChangePassword, llContactUs, llLogout, llPrivacyPolicy, llProfile, llRedeemVoucher,
          llUniversalFinePrint, tvEmail, tvUserName, tvVersionCode);
    }
    // Turns the numeric id into a readable name such as "com.quatelio:id/llRedeemVoucher"
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding either returns a complete object or throws here; callers never receive one with
    // gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
