/*
 * Gives typed access to the views of the activity_order_details layout, whose root is a
 * DrawerLayout holding two cards, a navigation view, a deal list and many text views. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * has all of its view fields set to non-null views. bind looks the views up in a fixed order,
 * stops at the first one absent and throws with that view's resource name. getRoot returns the
 * root, which is the same object as the drawerLayout field.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.quatelio.R;

/**
 * Keeps one final reference per view that has an id in the layout, assigned once in the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView cardViewMerchantDetails;

  @NonNull
  public final CardView cvCustomerDetails;

  /**
   * This is the root itself rather than a child, which is why bind takes it by casting instead of
   * by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Filled from the id navigation_view, so when this view is absent the error names
   * navigation_view, not this field.
   */
  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView rvDealList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvConvenienceFees;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvGrandTotal;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentDateTime;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPlaceDateTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransactionID;

  @NonNull
  public final TextView tvVoucherID;

  @NonNull
  public final TextView tvVoucherStatus;

  /**
   * The argument order in bind must match this list exactly; many neighbouring parameters are
   * TextViews, so swapping two would still compile and bind the wrong views.
   */
  private ActivityOrderDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull CardView cardViewMerchantDetails, @NonNull CardView cvCustomerDetails,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView,
      @NonNull RecyclerView rvDealList, @NonNull TextView tvAddress,
      @NonNull TextView tvBusinessName, @NonNull TextView tvContactNumber,
      @NonNull TextView tvConvenienceFees, @NonNull TextView tvCustomerName,
      @NonNull TextView tvEmailAddress, @NonNull TextView tvGrandTotal,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentDateTime,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPlaceDateTime, @NonNull TextView tvTotal,
      @NonNull TextView tvTransactionID, @NonNull TextView tvVoucherID,
      @NonNull TextView tvVoucherStatus) {
    this.rootView = rootView;
    this.cardViewMerchantDetails = cardViewMerchantDetails;
    this.cvCustomerDetails = cvCustomerDetails;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.rvDealList = rvDealList;
    this.tvAddress = tvAddress;
    this.tvBusinessName = tvBusinessName;
    this.tvContactNumber = tvContactNumber;
    this.tvConvenienceFees = tvConvenienceFees;
    this.tvCustomerName = tvCustomerName;
    this.tvEmailAddress = tvEmailAddress;
    this.tvGrandTotal = tvGrandTotal;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentDateTime = tvPaymentDateTime;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentType = tvPaymentType;
    this.tvPlaceDateTime = tvPlaceDateTime;
    this.tvTotal = tvTotal;
    this.tvTransactionID = tvTransactionID;
    this.tvVoucherID = tvVoucherID;
    this.tvVoucherStatus = tvVoucherStatus;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent and is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, whatever the caller asked. The parent still supplies
    // layout params, but the inflated root itself is returned for bind, and attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout that lacks a required view has already been added
    // to parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup and only overwritten by the next one, so after a break it names
    // exactly the view that was not found.
    missingId: {
      id = R.id.cardViewMerchantDetails;
      CardView cardViewMerchantDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMerchantDetails == null) {
        break missingId;
      }

      id = R.id.cvCustomerDetails;
      CardView cvCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      // For example, if cvCustomerDetails is absent, the break leaves id at
      // R.id.cvCustomerDetails, and neither the cast below nor any later lookup runs.
      if (cvCustomerDetails == null) {
        break missingId;
      }

      // The cast comes after the two card lookups, so a root that is not a DrawerLayout fails with
      // the missing-view message when a card is also absent, but with a ClassCastException here
      // when both cards are present.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rvDealList;
      RecyclerView rvDealList = ViewBindings.findChildViewById(rootView, id);
      if (rvDealList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvConvenienceFees;
      TextView tvConvenienceFees = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceFees == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGrandTotal == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentDateTime;
      TextView tvPaymentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDateTime == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvPlaceDateTime;
      TextView tvPlaceDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDateTime == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTransactionID;
      TextView tvTransactionID = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionID == null) {
        break missingId;
      }

      id = R.id.tvVoucherID;
      TextView tvVoucherID = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherID == null) {
        break missingId;
      }

      id = R.id.tvVoucherStatus;
      TextView tvVoucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherStatus == null) {
        break missingId;
      }

      // The root is cast again and also goes in as drawerLayout, so both fields hold the same
      // view.
      return new ActivityOrderDetailsBinding((DrawerLayout) rootView, cardViewMerchantDetails,
          cvCustomerDetails, drawerLayout, navigationView, rvDealList, tvAddress, tvBusinessName,
          tvContactNumber, tvConvenienceFees, tvCustomerName, tvEmailAddress, tvGrandTotal,
          tvOrderNumber, tvPaymentDateTime, tvPaymentStatus, tvPaymentType, tvPlaceDateTime, tvTotal,
          tvTransactionID, tvVoucherID, tvVoucherStatus);
    }
    // id still holds the lookup that failed. Its full resource name, such as
    // "com.quatelio:id/tvTotal", makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws here, so callers never receive one with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
