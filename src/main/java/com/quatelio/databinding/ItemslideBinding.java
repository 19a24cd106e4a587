/*
 * Binds the itemslide layout: a title text view, an image view and a description text view under a
 * LinearLayout root. Either inflate overload creates the tree and passes it to bind. bind confirms
 * each child exists before building the binding. It throws a NullPointerException naming the first
 * id not found, so returned fields are never null.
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

public final class ItemslideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps the same name as its layout id, R.id.TitleBan, unlike shortDescription below.
   */
  @NonNull
  public final TextView TitleBan;

  @NonNull
  public final ImageView imageViewMain;

  @NonNull
  public final TextView shortDescription;

  /**
   * Reached only through bind, after each of the three views has been found.
   */
  private ItemslideBinding(@NonNull LinearLayout rootView, @NonNull TextView TitleBan,
      @NonNull ImageView imageViewMain, @NonNull TextView shortDescription) {
    this.rootView = rootView;
    this.TitleBan = TitleBan;
    this.imageViewMain = imageViewMain;
    this.shortDescription = shortDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemslideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemslideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.itemslide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemslideBinding bind(@NonNull View rootView) {
    int id;
    // If TitleBan is missing, the break happens at once with id set to R.id.TitleBan, and the
    // image and description are not searched.
    missingId: {
      id = R.id.TitleBan;
      TextView TitleBan = ViewBindings.findChildViewById(rootView, id);
      if (TitleBan == null) {
        break missingId;
      }

      id = R.id.imageViewMain;
      ImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

      // The layout id uses an underscore, short_description, while the field is camel-cased;
      // renaming either side means changing this lookup.
      id = R.id.short_description;
      TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
      if (shortDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemslideBinding((LinearLayout) rootView, TitleBan, imageViewMain,
          shortDescription);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
