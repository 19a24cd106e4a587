/*
 * Builds a typed holder for the views of the activity_merchant_registration layout: one
 * MaterialButton, ten EditTexts and one TextView under a LinearLayout root. The flow matches other
 * view bindings: inflate creates the tree and passes its root to bind, bind finds each view in a
 * fixed order, and only a complete set reaches the private constructor. The first id not found is
 * turned into its resource name and thrown as a NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.quatelio.R;

/**
 * The private constructor means bind is the only way to obtain an instance, so every field is
 * non-null once an object exists.
 */
public final class ActivityMerchantRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton, so the view found under R.id.btn_login must be that class or a
   * subclass; otherwise bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final EditText etAboutLSCoupon;

  @NonNull
  public final EditText etBusinessName;

  @NonNull
  public final EditText etEmailID;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSelectBusinessCat;

  @NonNull
  public final EditText etSelectCity;

  @NonNull
  public final EditText etSelectCountry;

  @NonNull
  public final EditText etSelectState;

  @NonNull
  public final TextView tvAlreadyLogin;

  /**
   * The ten EditText parameters share one type, so the argument order in bind must follow this
   * list exactly; a swap compiles and silently wires the wrong fields.
   */
  private ActivityMerchantRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull EditText etAboutLSCoupon,
      @NonNull EditText etBusinessName, @NonNull EditText etEmailID, @NonNull EditText etFullName,
      @NonNull EditText etMobileNo, @NonNull EditText etPassword,
      @NonNull EditText etSelectBusinessCat, @NonNull EditText etSelectCity,
      @NonNull EditText etSelectCountry, @NonNull EditText etSelectState,
      @NonNull TextView tvAlreadyLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAboutLSCoupon = etAboutLSCoupon;
    this.etBusinessName = etBusinessName;
    this.etEmailID = etEmailID;
    this.etFullName = etFullName;
    this.etMobileNo = etMobileNo;
    this.etPassword = etPassword;
    this.etSelectBusinessCat = etSelectBusinessCat;
    this.etSelectCity = etSelectCity;
    this.etSelectCountry = etSelectCountry;
    this.etSelectState = etSelectState;
    this.tvAlreadyLogin = tvAlreadyLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the parent
    // only supplies layout params. A true attachToParent needs a non-null parent, because the
    // parent's addView is called directly.
    View root = inflater.inflate(R.layout.activity_merchant_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names are the camel-cased ids (btn_login becomes btnLogin, et_aboutLSCoupon becomes
      // etAboutLSCoupon); renaming an id in the layout changes which constant this lookup uses.
      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_aboutLSCoupon;
      EditText etAboutLSCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etAboutLSCoupon == null) {
        break missingId;
      }

      id = R.id.et_businessName;
      EditText etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = R.id.et_emailID;
      EditText etEmailID = ViewBindings.findChildViewById(rootView, id);
      if (etEmailID == null) {
        break missingId;
      }

      id = R.id.et_fullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_mobileNo;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_selectBusinessCat;
      EditText etSelectBusinessCat = ViewBindings.findChildViewById(rootView, id);
      if (etSelectBusinessCat == null) {
        break missingId;
      }

      id = R.id.et_selectCity;
      EditText etSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (etSelectCity == null) {
        break missingId;
      }

      id = R.id.et_selectCountry;
      EditText etSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSelectCountry == null) {
        break missingId;
      }

      id = R.id.et_selectState;
      EditText etSelectState = ViewBindings.findChildViewById(rootView, id);
      if (etSelectState == null) {
        break missingId;
      }

      id = R.id.tv_alreadyLogin;
      TextView tvAlreadyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyLogin == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout, independent of
      // whether the children were found.
      return new ActivityMerchantRegistrationBinding((LinearLayout) rootView, btnLogin,
          etAboutLSCoupon, etBusinessName, etEmailID, etFullName, etMobileNo, etPassword,
          etSelectBusinessCat, etSelectCity, etSelectCountry, etSelectState, tvAlreadyLogin);
    }
    // Reached only after a break, when id holds the first failed lookup; for example, a missing
    // et_password produces a message ending in ":id/et_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
