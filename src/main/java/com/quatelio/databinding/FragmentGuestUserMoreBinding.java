/*
 * Holds typed references to ten views of the guest "more" layout: five LinearLayout rows and five
 * text views, all under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind. bind finds the rows first and then the text views, each time stopping at the first missing
 * id. A binding is built only when all ten are present, so every public field is non-null for as
 * long as the binding exists.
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

public final class FragmentGuestUserMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a container when inflate was called
   * without attaching.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutUS;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llHowWork;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUniversalFinePrint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMerchantRegister;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Private; reached only from bind after every lookup succeeded, so the ten arguments are always
   * non-null.
   */
  private FragmentGuestUserMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAboutUS, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llHowWork, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llUniversalFinePrint, @NonNull TextView tvLogin,
      @NonNull TextView tvMerchantRegister, @NonNull TextView tvSignUp,
      @NonNull TextView tvUserName, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.llAboutUS = llAboutUS;
    this.llContactUs = llContactUs;
    this.llHowWork = llHowWork;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUniversalFinePrint = llUniversalFinePrint;
    this.tvLogin = tvLogin;
    this.tvMerchantRegister = tvMerchantRegister;
    this.tvSignUp = tvSignUp;
    this.tvUserName = tvUserName;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the inflated root as the return value while
    // still letting the parent shape its layout params.
    View root = inflater.inflate(R.layout.fragment_guest_user_more, parent, false);
    // A true attachToParent with a null parent fails at addView, because parent is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestUserMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order matches the constructor's parameter order; it decides which id is
      // reported when several are missing, e.g. llAboutUS wins over tvVersionCode.
      id = R.id.llAboutUS;
      LinearLayout llAboutUS = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUS == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llHowWork;
      LinearLayout llHowWork = ViewBindings.findChildViewById(rootView, id);
      if (llHowWork == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.llUniversalFinePrint;
      LinearLayout llUniversalFinePrint = ViewBindings.findChildViewById(rootView, id);
      if (llUniversalFinePrint == null) {
        break missingId;
      }

      // The text-view lookups start here, so a missing row is always reported ahead of any missing
      // text view.
      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvMerchantRegister;
      TextView tvMerchantRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantRegister == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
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

      // Every lookup above has succeeded by now; the only remaining failure is the cast, if the
      // root is not a LinearLayout.
      return new FragmentGuestUserMoreBinding((LinearLayout) rootView, llAboutUS, llContactUs,
          llHowWork, llPrivacyPolicy, llUniversalFinePrint, tvLogin, tvMerchantRegister, tvSignUp,
          tvUserName, tvVersionCode);
    }
    // The name includes package and type, e.g. "com.quatelio:id/llHowWork" if that row were
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
