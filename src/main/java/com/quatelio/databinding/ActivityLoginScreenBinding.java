/*
 * Wraps the login layout's view tree in an object whose fields give typed access to its buttons,
 * text fields and country picker. The inflate overloads build the tree from the layout resource
 * and pass its root to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first required view it cannot find; otherwise it hands every found view to the
 * private constructor. countryPicker, etEmailID and etPhone are looked up without a check, so
 * those fields can be null and callers must test them before use.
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
import com.hbb20.CountryCodePicker;
import com.quatelio.R;

public final class ActivityLoginScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnForgotPassword;

  @NonNull
  public final MaterialButton btnLogin;

  /**
   * Null when the tree holds no view with this id; etEmailID and etPhone behave the same way.
   */
  @Nullable
  public final CountryCodePicker countryPicker;

  @Nullable
  public final EditText etEmailID;

  @NonNull
  public final EditText etPassword;

  @Nullable
  public final EditText etPhone;

  @NonNull
  public final TextView tvGuestUser;

  @NonNull
  public final TextView tvRegister;

  /**
   * Only bind calls this, after the required views have been checked, so the non-null fields are
   * set only when those views exist.
   */
  private ActivityLoginScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnForgotPassword, @NonNull MaterialButton btnLogin,
      @Nullable CountryCodePicker countryPicker, @Nullable EditText etEmailID,
      @NonNull EditText etPassword, @Nullable EditText etPhone, @NonNull TextView tvGuestUser,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.countryPicker = countryPicker;
    this.etEmailID = etEmailID;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvGuestUser = tvGuestUser;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of the parent, and bind needs that
    // root; parent still supplies layout params. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginScreenBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Required views are checked in the order below. If both btn_login and et_password are
    // missing, the break happens while id still holds btn_login, so the message names only that
    // one.
    missingId: {
      id = R.id.btn_forgotPassword;
      MaterialButton btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      // There is no null check here, so an absent picker is not an error and its null goes
      // straight into the constructor.
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);

      id = R.id.et_emailID;
      EditText etEmailID = ViewBindings.findChildViewById(rootView, id);

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_guestUser;
      TextView tvGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestUser == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginScreenBinding((LinearLayout) rootView, btnForgotPassword, btnLogin,
          countryPicker, etEmailID, etPassword, etPhone, tvGuestUser, tvRegister);
    }
    // Turns the saved id into its full resource name (package, type and entry) so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
