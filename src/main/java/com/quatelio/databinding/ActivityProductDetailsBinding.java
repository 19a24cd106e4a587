/*
 * Holds typed references to the views of the activity_product_details layout, whose root is a
 * DrawerLayout, so callers can reach them without their own lookups. Both inflate overloads build
 * the view tree from that layout and hand its root to bind. bind finds each required child by id,
 * casts the root, and passes everything to the private constructor. If any of the twenty-three
 * children looked up in bind is absent, no binding is produced, and a NullPointerException names
 * the first missing id.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.quatelio.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  /**
   * Refers to the same object as drawerLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialButton btnBuyNow;

  /**
   * Not looked up by id: bind fills it with the root view itself cast to DrawerLayout, so this
   * field and getRoot() return the same instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ImageView ivFacebookLink;

  @NonNull
  public final ImageView ivGoogleLink;

  @NonNull
  public final ImageView ivInstagramLink;

  @NonNull
  public final ImageView ivLinkdinLink;

  @NonNull
  public final ImageView ivTwitterLink;

  @NonNull
  public final ImageView ivYoutubeLink;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView rvDealDayTimeList;

  @NonNull
  public final RecyclerView rvMerchantDealsList;

  @NonNull
  public final RecyclerView rvNewDealsAddList;

  @NonNull
  public final TextView tvAverageCost;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDealTiming;

  @NonNull
  public final TextView tvDealTotal;

  @NonNull
  public final TextView tvFollowSocialLink;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoMerchantDeals;

  @NonNull
  public final TextView tvNoSocialLinks;

  @NonNull
  public final TextView tvSavingAmt;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references without checking them and relies on bind to pass none that are null.
   */
  private ActivityProductDetailsBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialButton btnBuyNow, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageSlider imageSlider, @NonNull ImageView ivFacebookLink,
      @NonNull ImageView ivGoogleLink, @NonNull ImageView ivInstagramLink,
      @NonNull ImageView ivLinkdinLink, @NonNull ImageView ivTwitterLink,
      @NonNull ImageView ivYoutubeLink, @NonNull LinearLayout llOrder,
      @NonNull NavigationView navigationView, @NonNull RecyclerView rvDealDayTimeList,
      @NonNull RecyclerView rvMerchantDealsList, @NonNull RecyclerView rvNewDealsAddList,
      @NonNull TextView tvAverageCost, @NonNull TextView tvContactNumber,
      @NonNull TextView tvDealName, @NonNull TextView tvDealTiming, @NonNull TextView tvDealTotal,
      @NonNull TextView tvFollowSocialLink, @NonNull TextView tvLocation,
      @NonNull TextView tvNoMerchantDeals, @NonNull TextView tvNoSocialLinks,
      @NonNull TextView tvSavingAmt) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.drawerLayout = drawerLayout;
    this.imageSlider = imageSlider;
    this.ivFacebookLink = ivFacebookLink;
    this.ivGoogleLink = ivGoogleLink;
    this.ivInstagramLink = ivInstagramLink;
    this.ivLinkdinLink = ivLinkdinLink;
    this.ivTwitterLink = ivTwitterLink;
    this.ivYoutubeLink = ivYoutubeLink;
    this.llOrder = llOrder;
    this.navigationView = navigationView;
    this.rvDealDayTimeList = rvDealDayTimeList;
    this.rvMerchantDealsList = rvMerchantDealsList;
    this.rvNewDealsAddList = rvNewDealsAddList;
    this.tvAverageCost = tvAverageCost;
    this.tvContactNumber = tvContactNumber;
    this.tvDealName = tvDealName;
    this.tvDealTiming = tvDealTiming;
    this.tvDealTotal = tvDealTotal;
    this.tvFollowSocialLink = tvFollowSocialLink;
    this.tvLocation = tvLocation;
    this.tvNoMerchantDeals = tvNoMerchantDeals;
    this.tvNoSocialLinks = tvNoSocialLinks;
    this.tvSavingAmt = tvSavingAmt;
  }

  /**
   * Returns the layout's root with its concrete DrawerLayout type instead of the plain View the
   * interface declares, so callers can use drawer methods on it directly.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the root element
   * have no parent to build layout parameters from; the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so the root gets layout
    // parameters suited to that parent type. Attaching happens separately below, so bind always
    // receives the layout's own root and never the parent, which the inflater would return if it
    // attached.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and stops at the first one not
   * found. It builds the binding only when all are present. rootView must be a tree like
   * activity_product_details whose root is a DrawerLayout.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.btnBuyNow;
      // findChildViewById returns null when no view with this id exists beneath rootView. Its
      // generic return type lets the result be assigned to MaterialButton without an explicit
      // cast.
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      // The root itself backs drawerLayout. The cast throws ClassCastException if rootView is not
      // a DrawerLayout, and because it follows the btnBuyNow check, a missing button is reported
      // before a wrong root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The resource id image_slider is exposed as the field imageSlider.
      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.ivFacebookLink;
      ImageView ivFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebookLink == null) {
        break missingId;
      }

      id = R.id.ivGoogleLink;
      ImageView ivGoogleLink = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLink == null) {
        break missingId;
      }

      id = R.id.ivInstagramLink;
      ImageView ivInstagramLink = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagramLink == null) {
        break missingId;
      }

      id = R.id.ivLinkdinLink;
      ImageView ivLinkdinLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkdinLink == null) {
        break missingId;
      }

      id = R.id.ivTwitterLink;
      ImageView ivTwitterLink = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitterLink == null) {
        break missingId;
      }

      id = R.id.ivYoutubeLink;
      ImageView ivYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeLink == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rvDealDayTimeList;
      RecyclerView rvDealDayTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvDealDayTimeList == null) {
        break missingId;
      }

      id = R.id.rvMerchantDealsList;
      RecyclerView rvMerchantDealsList = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchantDealsList == null) {
        break missingId;
      }

      id = R.id.rvNewDealsAddList;
      RecyclerView rvNewDealsAddList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewDealsAddList == null) {
        break missingId;
      }

      id = R.id.tvAverageCost;
      TextView tvAverageCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageCost == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDealName;
      TextView tvDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tvDealTiming;
      TextView tvDealTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTiming == null) {
        break missingId;
      }

      id = R.id.tvDealTotal;
      TextView tvDealTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTotal == null) {
        break missingId;
      }

      id = R.id.tvFollowSocialLink;
      TextView tvFollowSocialLink = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowSocialLink == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNoMerchantDeals;
      TextView tvNoMerchantDeals = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMerchantDeals == null) {
        break missingId;
      }

      id = R.id.tvNoSocialLinks;
      TextView tvNoSocialLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSocialLinks == null) {
        break missingId;
      }

      id = R.id.tvSavingAmt;
      TextView tvSavingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingAmt == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's root argument; it is the same object as
      // drawerLayout, so both fields refer to one view.
      return new ActivityProductDetailsBinding((DrawerLayout) rootView, btnBuyNow, drawerLayout,
          imageSlider, ivFacebookLink, ivGoogleLink, ivInstagramLink, ivLinkdinLink, ivTwitterLink,
          ivYoutubeLink, llOrder, navigationView, rvDealDayTimeList, rvMerchantDealsList,
          rvNewDealsAddList, tvAverageCost, tvContactNumber, tvDealName, tvDealTiming, tvDealTotal,
          tvFollowSocialLink, tvLocation, tvNoMerchantDeals, tvNoSocialLinks, tvSavingAmt);
    }
    // Reached only through a break, while id still holds the resource id whose lookup returned
    // null. If a layout lacks tvDealName, the checks stop there with R.id.tvDealName in id, and
    // the views after it are never searched. getResourceName gives the package:type/entry form, so
    // the message ends in ":id/tvDealName".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // overloads that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
