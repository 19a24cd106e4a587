/*
 * Binds one amenities list row, a LinearLayout root holding a label and a checkable text view, to
 * typed fields. bind finds checkboxText and then checkedView by id, and throws a
 * NullPointerException naming the first absent one. The inflate methods only create the row and
 * hand it to bind.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class AminitiesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final CheckedTextView checkedView;

  private AminitiesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkboxText, @NonNull CheckedTextView checkedView) {
    this.rootView = rootView;
    this.checkboxText = checkboxText;
    this.checkedView = checkedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AminitiesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AminitiesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the row gets the parent's layout params without being attached. If
    // attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.aminities_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AminitiesListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkboxText;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.checkedView;
      CheckedTextView checkedView = ViewBindings.findChildViewById(rootView, id);
      if (checkedView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root throws ClassCastException even after
      // both children were found.
      return new AminitiesListItemBinding((LinearLayout) rootView, checkboxText, checkedView);
    }
    // Example: if checkboxText exists but checkedView does not, id is R.id.checkedView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
