/*
 * Binds the activity_profile_edit layout to typed public fields: a DrawerLayout root holding an
 * update button, three edit fields, two text views, an image and the navigation drawer. inflate
 * creates the tree and hands its root to bind, which finds the eight required children in order
 * and builds the binding through the private constructor. The first child not found ends the
 * search and raises a NullPointerException carrying that id's resource name.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.quatelio.R;

public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * The root view itself, cast in bind; it is the same object that getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etEmailID;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImgprof;

  private ActivityProfileEditBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialButton btnUpdate, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText etEmailID, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull NavigationView navigationView, @NonNull TextView tvEmail,
      @NonNull TextView tvUserName, @NonNull ImageView userImgprof) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.drawerLayout = drawerLayout;
    this.etEmailID = etEmailID;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.navigationView = navigationView;
    this.tvEmail = tvEmail;
    this.tvUserName = tvUserName;
    this.userImgprof = userImgprof;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for
    // parent's type while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // Layout ids differ in form from the field names (btn_update, et_emailID, et_firstName,
      // et_lastName), so a missing-view message shows the id name, not the field name.
      id = R.id.btn_update;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a DrawerLayout; it is reached only after
      // btn_update was found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.et_emailID;
      EditText etEmailID = ViewBindings.findChildViewById(rootView, id);
      if (etEmailID == null) {
        break missingId;
      }

      id = R.id.et_firstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_lastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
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

      id = R.id.userImgprof;
      ImageView userImgprof = ViewBindings.findChildViewById(rootView, id);
      if (userImgprof == null) {
        break missingId;
      }

      return new ActivityProfileEditBinding((DrawerLayout) rootView, btnUpdate, drawerLayout,
          etEmailID, etFirstName, etLastName, navigationView, tvEmail, tvUserName, userImgprof);
    }
    // With etFirstName missing, the search stops at the third lookup and id holds
    // R.id.et_firstName, so the message names et_firstName. Later views such as et_lastName are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
