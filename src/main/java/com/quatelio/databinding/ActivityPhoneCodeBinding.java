/*
 * Gives typed access to the activity_phone_code layout, whose ConstraintLayout root holds a code
 * input field, a next button, a progress bar, resend texts, images and a toolbar. Both inflate
 * overloads route through bind, which checks eleven child ids in a fixed order and throws naming
 * the first one absent. The private constructor is reached only from bind, so every field is
 * non-null. The root has no public field and is reachable only through getRoot.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class ActivityPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeInputEditText;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView logopm;

  /**
   * Typed as a LinearLayout, so the view with id mtoolbar must be a LinearLayout or a subclass;
   * another widget type under that id fails in bind with a ClassCastException, not with the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout mtoolbar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resendLinkTextView;

  @NonNull
  public final TextView resendTextView;

  @NonNull
  public final Toolbar toolbarHome;

  /**
   * The argument order in bind must match this list; three ImageViews sit side by side, as do two
   * resend TextViews, so a swap would compile and bind the wrong views.
   */
  private ActivityPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeInputEditText, @NonNull TextView infoTextView,
      @NonNull ImageView ivEditProfile, @NonNull ImageView ivFilter, @NonNull ImageView logopm,
      @NonNull LinearLayout mtoolbar, @NonNull Button nextButton, @NonNull ProgressBar progressBar,
      @NonNull TextView resendLinkTextView, @NonNull TextView resendTextView,
      @NonNull Toolbar toolbarHome) {
    this.rootView = rootView;
    this.codeInputEditText = codeInputEditText;
    this.infoTextView = infoTextView;
    this.ivEditProfile = ivEditProfile;
    this.ivFilter = ivFilter;
    this.logopm = logopm;
    this.mtoolbar = mtoolbar;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.resendLinkTextView = resendLinkTextView;
    this.resendTextView = resendTextView;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever the caller passed. parent only supplies layout params,
    // and addView below attaches when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // For example, with no progressBar in the layout, the seven lookups before it succeed, the
    // break leaves id at R.id.progressBar, and the last three lookups are never tried.
    missingId: {
      id = R.id.codeInputEditText;
      EditText codeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeInputEditText == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.ivEditProfile;
      ImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.logopm;
      ImageView logopm = ViewBindings.findChildViewById(rootView, id);
      if (logopm == null) {
        break missingId;
      }

      id = R.id.mtoolbar;
      LinearLayout mtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (mtoolbar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendLinkTextView;
      TextView resendLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendLinkTextView == null) {
        break missingId;
      }

      id = R.id.resendTextView;
      TextView resendTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendTextView == null) {
        break missingId;
      }

      id = R.id.toolbarHome;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed, so a root
      // of another type fails with a ClassCastException only once all eleven views are found.
      return new ActivityPhoneCodeBinding((ConstraintLayout) rootView, codeInputEditText,
          infoTextView, ivEditProfile, ivFilter, logopm, mtoolbar, nextButton, progressBar,
          resendLinkTextView, resendTextView, toolbarHome);
    }
    // getResourceName turns the failed id into its full name, such as
    // "com.quatelio:id/nextButton".
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or ends here, so it never returns one with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
