/*
 * Binds the fragment_more layout's views to typed fields, so callers reach them without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * every required child by id and calls the private constructor only when all twelve are found. A
 * missing child ends binding with a NullPointerException naming its id, so a returned binding
 * holds only non-null references. Callers keep the binding and show getRoot as the fragment's
 * view.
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

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to LinearLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditPro;

  @NonNull
  public final LinearLayout llAboutUS;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPaymentHistory;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llUniversalFinePrint;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final ImageView userImgprof;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditPro,
      @NonNull LinearLayout llAboutUS, @NonNull LinearLayout llChangePassword,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llPaymentHistory, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llUniversalFinePrint, @NonNull TextView tvEmail,
      @NonNull TextView tvUserName, @NonNull TextView tvVersionCode,
      @NonNull ImageView userImgprof) {
    this.rootView = rootView;
    this.ivEditPro = ivEditPro;
    this.llAboutUS = llAboutUS;
    this.llChangePassword = llChangePassword;
    this.llContactUs = llContactUs;
    this.llLogout = llLogout;
    this.llPaymentHistory = llPaymentHistory;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llUniversalFinePrint = llUniversalFinePrint;
    this.tvEmail = tvEmail;
    this.tvUserName = tvUserName;
    this.tvVersionCode = tvVersionCode;
    this.userImgprof = userImgprof;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view to hand back as the fragment's
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout parameters derived from
   * a container.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false here: the inflater can build the root's
    // layout parameters from the parent without adding it, and adding is left to the check below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // With attachToParent true the caller must supply a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Example: if ivEditPro is found but llAboutUS is not, the break leaves id equal to
    // R.id.llAboutUS. Later children are never searched, so the message names only the first
    // missing view in this order.
    missingId: {
      id = R.id.ivEditPro;
      // Looks up the view carrying this id under rootView; a null result means the layout has no
      // such child.
      ImageView ivEditPro = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPro == null) {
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

      id = R.id.llPaymentHistory;
      LinearLayout llPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentHistory == null) {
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

      id = R.id.userImgprof;
      ImageView userImgprof = ViewBindings.findChildViewById(rootView, id);
      if (userImgprof == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so the constructor never receives null.
      return new FragmentMoreBinding((LinearLayout) rootView, ivEditPro, llAboutUS,
          llChangePassword, llContactUs, llLogout, llPaymentHistory, llPrivacyPolicy,
          llUniversalFinePrint, tvEmail, tvUserName, tvVersionCode, userImgprof);
    }
    // getResourceName returns the full name, for example "com.quatelio:id/tvEmail" when
    // tvEmail is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends here instead of surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
