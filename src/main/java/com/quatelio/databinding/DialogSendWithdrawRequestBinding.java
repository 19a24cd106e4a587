/*
 * Holds typed references to the views of the withdraw-request dialog layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up the send button, the two text
 * fields and the close icon in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find. All references are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quatelio.R;

public final class DialogSendWithdrawRequestBinding implements ViewBinding {
  /**
   * The root of the inflated tree and the value getRoot returns; bind casts the given view to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendRequest;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etEnterAmount;

  @NonNull
  public final ImageView ivClose;

  private DialogSendWithdrawRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSendRequest, @NonNull EditText etDescription,
      @NonNull EditText etEnterAmount, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnSendRequest = btnSendRequest;
    this.etDescription = etDescription;
    this.etEnterAmount = etEnterAmount;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendWithdrawRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and its own layout_ attributes get no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendWithdrawRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent;
    // the parent is passed only so its layout params apply to the root.
    View root = inflater.inflate(R.layout.dialog_send_withdraw_request, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendWithdrawRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSendRequest;
      MaterialButton btnSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendRequest == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEnterAmount;
      EditText etEnterAmount = ViewBindings.findChildViewById(rootView, id);
      if (etEnterAmount == null) {
        break missingId;
      }

      // The resource id is iv_close while the field is ivClose. Renaming the id in the layout
      // means changing this lookup, not the field.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; any break skips this return and falls
      // through to the throw.
      return new DialogSendWithdrawRequestBinding((LinearLayout) rootView, btnSendRequest,
          etDescription, etEnterAmount, ivClose);
    }
    // If etDescription and ivClose are both absent, the break after etDescription leaves id at
    // R.id.etDescription, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
