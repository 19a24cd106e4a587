/*
 * Wraps the deal-editing layout's view tree in an object whose fields give typed access to its two
 * buttons, seven text fields, image picker view, image list and four spinners. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated root to
 * bind. bind runs the view lookups in the order declared in its block, and every view is required.
 * The first absent id aborts the lookup with a NullPointerException naming it, so a returned
 * binding always has all fifteen view fields non-null.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quatelio.R;

/**
 * Instances come only from bind; the fields are final and set once, so a binding keeps pointing at
 * the views of the tree it was built from.
 */
public final class ActivityMerchantAddDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final EditText etAmenities;

  @NonNull
  public final EditText etDealDescription;

  @NonNull
  public final EditText etDealName;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etExpiryDate;

  @NonNull
  public final EditText etValidFor;

  @NonNull
  public final EditText etVoucherPrice;

  @NonNull
  public final ImageView ivAddImage;

  /**
   * This field only locates the list view; nothing here attaches an adapter or layout manager, so
   * that setup is left to the caller.
   */
  @NonNull
  public final RecyclerView rvDealImages;

  @NonNull
  public final Spinner spinnerEndTime;

  @NonNull
  public final Spinner spinnerStartTime;

  @NonNull
  public final Spinner spinnerTimeOfTheDay;

  @NonNull
  public final Spinner spinnerVoucherType;

  /**
   * Only bind reaches this constructor, after each argument has passed its null check.
   */
  private ActivityMerchantAddDealsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialButton btnUpdate,
      @NonNull EditText etAmenities, @NonNull EditText etDealDescription,
      @NonNull EditText etDealName, @NonNull EditText etDiscount, @NonNull EditText etExpiryDate,
      @NonNull EditText etValidFor, @NonNull EditText etVoucherPrice, @NonNull ImageView ivAddImage,
      @NonNull RecyclerView rvDealImages, @NonNull Spinner spinnerEndTime,
      @NonNull Spinner spinnerStartTime, @NonNull Spinner spinnerTimeOfTheDay,
      @NonNull Spinner spinnerVoucherType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.etAmenities = etAmenities;
    this.etDealDescription = etDealDescription;
    this.etDealName = etDealName;
    this.etDiscount = etDiscount;
    this.etExpiryDate = etExpiryDate;
    this.etValidFor = etValidFor;
    this.etVoucherPrice = etVoucherPrice;
    this.ivAddImage = ivAddImage;
    this.rvDealImages = rvDealImages;
    this.spinnerEndTime = spinnerEndTime;
    this.spinnerStartTime = spinnerStartTime;
    this.spinnerTimeOfTheDay = spinnerTimeOfTheDay;
    this.spinnerVoucherType = spinnerVoucherType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given; use it as the content view or add it to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityMerchantAddDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not taken from any container and
    // the tree is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantAddDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root, which bind needs,
    // while parent still shapes the layout params. parent must be non-null whenever attachToParent
    // is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_merchant_add_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantAddDealsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Each lookup stores its id in id before searching. If etDiscount and ivAddImage were both
    // absent, the break would leave id set to etDiscount, and only that view would be reported.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etAmenities;
      EditText etAmenities = ViewBindings.findChildViewById(rootView, id);
      if (etAmenities == null) {
        break missingId;
      }

      id = R.id.etDealDescription;
      EditText etDealDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDealDescription == null) {
        break missingId;
      }

      id = R.id.etDealName;
      EditText etDealName = ViewBindings.findChildViewById(rootView, id);
      if (etDealName == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.etExpiryDate;
      EditText etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.etValidFor;
      EditText etValidFor = ViewBindings.findChildViewById(rootView, id);
      if (etValidFor == null) {
        break missingId;
      }

      id = R.id.etVoucherPrice;
      EditText etVoucherPrice = ViewBindings.findChildViewById(rootView, id);
      if (etVoucherPrice == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.rvDealImages;
      // The list is required like the other views, so bind fails instead of returning a binding
      // whose rvDealImages is null.
      RecyclerView rvDealImages = ViewBindings.findChildViewById(rootView, id);
      if (rvDealImages == null) {
        break missingId;
      }

      id = R.id.spinnerEndTime;
      Spinner spinnerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEndTime == null) {
        break missingId;
      }

      id = R.id.spinnerStartTime;
      Spinner spinnerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStartTime == null) {
        break missingId;
      }

      id = R.id.spinnerTimeOfTheDay;
      Spinner spinnerTimeOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeOfTheDay == null) {
        break missingId;
      }

      id = R.id.spinnerVoucherType;
      Spinner spinnerVoucherType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVoucherType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than at getRoot.
      return new ActivityMerchantAddDealsBinding((LinearLayout) rootView, btnSubmit, btnUpdate,
          etAmenities, etDealDescription, etDealName, etDiscount, etExpiryDate, etValidFor,
          etVoucherPrice, ivAddImage, rvDealImages, spinnerEndTime, spinnerStartTime,
          spinnerTimeOfTheDay, spinnerVoucherType);
    }
    // Reached only through a break, so id holds the first view that was not found; getResourceName
    // turns it into a readable package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
