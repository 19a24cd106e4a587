/*
 * Binds the bottom-navigation layout. It inflates or accepts a root view, finds each of its twelve
 * required children by id once, and keeps them in final public fields so callers reach them
 * without further lookups. Both inflate overloads end in bind, so every instance has passed the
 * same check. bind walks the ids in a fixed order and either builds the object through the private
 * constructor or throws, naming the first id it could not find. The root must be a LinearLayout.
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

public final class LayoutBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOrders;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvWallet;

  /**
   * Reachable only from bind, which passes each found view in the same order as the fields;
   * nothing here checks them again.
   */
  private LayoutBottomNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHome,
      @NonNull ImageView ivMore, @NonNull ImageView ivOrders, @NonNull ImageView ivWallet,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMore, @NonNull LinearLayout llOrders,
      @NonNull LinearLayout llWallet, @NonNull TextView tvHome, @NonNull TextView tvMore,
      @NonNull TextView tvOrders, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMore = ivMore;
    this.ivOrders = ivOrders;
    this.ivWallet = ivWallet;
    this.llHome = llHome;
    this.llMore = llMore;
    this.llOrders = llOrders;
    this.llWallet = llWallet;
    this.tvHome = tvHome;
    this.tvMore = tvMore;
    this.tvOrders = tvOrders;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * own layout_ attributes are ignored and the root comes back detached.
   */
  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return the
    // parent instead of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the one that was not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return inside it runs
    // only when all twelve are found.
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

      id = R.id.ivOrders;
      ImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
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

      id = R.id.llOrders;
      LinearLayout llOrders = ViewBindings.findChildViewById(rootView, id);
      if (llOrders == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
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

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if rootView is not a
      // LinearLayout.
      return new LayoutBottomNavigationBinding((LinearLayout) rootView, ivHome, ivMore, ivOrders,
          ivWallet, llHome, llMore, llOrders, llWallet, tvHome, tvMore, tvOrders, tvWallet);
    }
    // Resolves id to its resource name for the message. Because the checks run in field order, if
    // both ivMore and tvHome were absent the message would name ivMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
