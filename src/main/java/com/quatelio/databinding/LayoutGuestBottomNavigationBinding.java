/*
 * Binds the guest variant of the bottom navigation, which has six required children: two image
 * views, two linear layouts and two text views, one of each for the home and more ids. Every
 * inflation path funnels into bind. bind looks each id up once in a fixed order, stores the result
 * in final fields, and throws on the first one not found. The root must be a LinearLayout.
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

public final class LayoutGuestBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMore;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private LayoutGuestBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHome, @NonNull ImageView ivMore, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llMore, @NonNull TextView tvHome, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMore = ivMore;
    this.llHome = llHome;
    this.llMore = llMore;
    this.tvHome = tvHome;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout params, so the view handed to bind is the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_guest_bottom_navigation, parent, false);
    // A true flag with a null parent fails at addView, so callers that want the view attached must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestBottomNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the one that was not found.
    int id;
    // A missing view jumps past the return to the throw, so the throw is reached only with id set
    // to that view's id.
    missingId: {
      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new LayoutGuestBottomNavigationBinding((LinearLayout) rootView, ivHome, ivMore, llHome,
          llMore, tvHome, tvMore);
    }
    // If tvHome is absent but the image and layout views are present, id holds R.id.tvHome here
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
