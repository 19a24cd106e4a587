/*
 * Binds the full-image dialog layout, a LinearLayout holding one image view, to a typed field.
 * Both inflate methods end in bind, which finds ivDialogImage by id or else throws a
 * NullPointerException naming that id.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class DialogFullImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogImage;

  private DialogFullImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogImage) {
    this.rootView = rootView;
    this.ivDialogImage = ivDialogImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent's layout params are applied without the view being
    // added. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivDialogImage;
      ImageView ivDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException even though the
      // image was found.
      return new DialogFullImageBinding((LinearLayout) rootView, ivDialogImage);
    }
    // With a single lookup, id here is always R.id.ivDialogImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
