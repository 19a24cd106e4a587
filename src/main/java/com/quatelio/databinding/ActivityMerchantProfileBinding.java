/*
 * Builds a typed holder for the views of the activity_merchant_profile layout, so callers read
 * each view through a field instead of looking it up by id. Callers either use one of the inflate
 * methods, which create the view tree from the layout and pass its root to bind, or call bind
 * directly on a tree that already exists. bind looks up a RecyclerView and 32 TextViews under the
 * root in a fixed order, and calls the private constructor only when every one is found. The
 * object keeps final references and never repeats the lookup, so getRoot and every field refer to
 * the tree that was bound.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quatelio.R;

public final class ActivityMerchantProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the LinearLayout type, which bind enforces by
   * casting the root before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field that is not a TextView; because findChildViewById is generic, the cast to
   * RecyclerView happens at the assignment in bind, so a view of another class under this id
   * throws ClassCastException there instead of producing the missing-view error.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFacebookLink;

  /**
   * The seven day and day-time pairs sit in alphabetical order (Fifth before First), not day
   * order, and the constructor and bind use the same order.
   */
  @NonNull
  public final TextView tvFifthDay;

  @NonNull
  public final TextView tvFifthDayTime;

  @NonNull
  public final TextView tvFirstDay;

  @NonNull
  public final TextView tvFirstDayTime;

  @NonNull
  public final TextView tvFourthDay;

  @NonNull
  public final TextView tvFourthDayTime;

  @NonNull
  public final TextView tvLinkedinLink;

  @NonNull
  public final TextView tvLocality;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecondDay;

  @NonNull
  public final TextView tvSecondDayTime;

  @NonNull
  public final TextView tvSeventhDay;

  @NonNull
  public final TextView tvSeventhDayTime;

  @NonNull
  public final TextView tvSixthDay;

  @NonNull
  public final TextView tvSixthDayTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvThirdDay;

  @NonNull
  public final TextView tvThirdDayTime;

  @NonNull
  public final TextView tvTwitterLink;

  @NonNull
  public final TextView tvYoutubeLink;

  @NonNull
  public final TextView tvZipcode;

  @NonNull
  public final TextView tvinstagramLink;

  /**
   * Only stores references without checking them, because bind has already rejected any missing
   * view. Every parameter after rvImages is a TextView, so the argument list in bind must match
   * this order position by position; a swap would still compile and silently put text in the wrong
   * view.
   */
  private ActivityMerchantProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull TextView tvAboutUs, @NonNull TextView tvAddress,
      @NonNull TextView tvBusinessName, @NonNull TextView tvCategoryName, @NonNull TextView tvCity,
      @NonNull TextView tvContactNumber, @NonNull TextView tvCountry, @NonNull TextView tvEmail,
      @NonNull TextView tvFacebookLink, @NonNull TextView tvFifthDay,
      @NonNull TextView tvFifthDayTime, @NonNull TextView tvFirstDay,
      @NonNull TextView tvFirstDayTime, @NonNull TextView tvFourthDay,
      @NonNull TextView tvFourthDayTime, @NonNull TextView tvLinkedinLink,
      @NonNull TextView tvLocality, @NonNull TextView tvName, @NonNull TextView tvSecondDay,
      @NonNull TextView tvSecondDayTime, @NonNull TextView tvSeventhDay,
      @NonNull TextView tvSeventhDayTime, @NonNull TextView tvSixthDay,
      @NonNull TextView tvSixthDayTime, @NonNull TextView tvState,
      @NonNull TextView tvSubCategory, @NonNull TextView tvThirdDay,
      @NonNull TextView tvThirdDayTime, @NonNull TextView tvTwitterLink,
      @NonNull TextView tvYoutubeLink, @NonNull TextView tvZipcode,
      @NonNull TextView tvinstagramLink) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.tvAboutUs = tvAboutUs;
    this.tvAddress = tvAddress;
    this.tvBusinessName = tvBusinessName;
    this.tvCategoryName = tvCategoryName;
    this.tvCity = tvCity;
    this.tvContactNumber = tvContactNumber;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvFacebookLink = tvFacebookLink;
    this.tvFifthDay = tvFifthDay;
    this.tvFifthDayTime = tvFifthDayTime;
    this.tvFirstDay = tvFirstDay;
    this.tvFirstDayTime = tvFirstDayTime;
    this.tvFourthDay = tvFourthDay;
    this.tvFourthDayTime = tvFourthDayTime;
    this.tvLinkedinLink = tvLinkedinLink;
    this.tvLocality = tvLocality;
    this.tvName = tvName;
    this.tvSecondDay = tvSecondDay;
    this.tvSecondDayTime = tvSecondDayTime;
    this.tvSeventhDay = tvSeventhDay;
    this.tvSeventhDayTime = tvSeventhDayTime;
    this.tvSixthDay = tvSixthDay;
    this.tvSixthDayTime = tvSixthDayTime;
    this.tvState = tvState;
    this.tvSubCategory = tvSubCategory;
    this.tvThirdDay = tvThirdDay;
    this.tvThirdDayTime = tvThirdDayTime;
    this.tvTwitterLink = tvTwitterLink;
    this.tvYoutubeLink = tvYoutubeLink;
    this.tvZipcode = tvZipcode;
    this.tvinstagramLink = tvinstagramLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which is the inflated layout root when an inflate method
    // was used.
    return rootView;
  }

  @NonNull
  public static ActivityMerchantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent; the caller must add it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the call returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout params. Attaching is then
    // done explicitly below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_merchant_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required view is missing the exception is
    // thrown with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling out of this labeled block by break is the only way to reach the error path below; a
    // complete set of views returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. If both tvCity and tvEmail are missing, the break happens at tvCity and only that
      // id is reported.
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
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

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFacebookLink;
      TextView tvFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookLink == null) {
        break missingId;
      }

      id = R.id.tvFifthDay;
      TextView tvFifthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthDay == null) {
        break missingId;
      }

      id = R.id.tvFifthDayTime;
      TextView tvFifthDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthDayTime == null) {
        break missingId;
      }

      id = R.id.tvFirstDay;
      TextView tvFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDay == null) {
        break missingId;
      }

      id = R.id.tvFirstDayTime;
      TextView tvFirstDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDayTime == null) {
        break missingId;
      }

      id = R.id.tvFourthDay;
      TextView tvFourthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthDay == null) {
        break missingId;
      }

      id = R.id.tvFourthDayTime;
      TextView tvFourthDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthDayTime == null) {
        break missingId;
      }

      id = R.id.tvLinkedinLink;
      TextView tvLinkedinLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkedinLink == null) {
        break missingId;
      }

      id = R.id.tvLocality;
      TextView tvLocality = ViewBindings.findChildViewById(rootView, id);
      if (tvLocality == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSecondDay;
      TextView tvSecondDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDay == null) {
        break missingId;
      }

      id = R.id.tvSecondDayTime;
      TextView tvSecondDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDayTime == null) {
        break missingId;
      }

      id = R.id.tvSeventhDay;
      TextView tvSeventhDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventhDay == null) {
        break missingId;
      }

      id = R.id.tvSeventhDayTime;
      TextView tvSeventhDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeventhDayTime == null) {
        break missingId;
      }

      id = R.id.tvSixthDay;
      TextView tvSixthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSixthDay == null) {
        break missingId;
      }

      id = R.id.tvSixthDayTime;
      TextView tvSixthDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSixthDayTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvSubCategory;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }

      id = R.id.tvThirdDay;
      TextView tvThirdDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDay == null) {
        break missingId;
      }

      id = R.id.tvThirdDayTime;
      TextView tvThirdDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdDayTime == null) {
        break missingId;
      }

      id = R.id.tvTwitterLink;
      TextView tvTwitterLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitterLink == null) {
        break missingId;
      }

      id = R.id.tvYoutubeLink;
      TextView tvYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeLink == null) {
        break missingId;
      }

      id = R.id.tvZipcode;
      TextView tvZipcode = ViewBindings.findChildViewById(rootView, id);
      if (tvZipcode == null) {
        break missingId;
      }

      id = R.id.tvinstagramLink;
      TextView tvinstagramLink = ViewBindings.findChildViewById(rootView, id);
      if (tvinstagramLink == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout; any other root throws
      // ClassCastException here even when all child views were found.
      return new ActivityMerchantProfileBinding((LinearLayout) rootView, rvImages, tvAboutUs,
          tvAddress, tvBusinessName, tvCategoryName, tvCity, tvContactNumber, tvCountry, tvEmail,
          tvFacebookLink, tvFifthDay, tvFifthDayTime, tvFirstDay, tvFirstDayTime, tvFourthDay,
          tvFourthDayTime, tvLinkedinLink, tvLocality, tvName, tvSecondDay, tvSecondDayTime,
          tvSeventhDay, tvSeventhDayTime, tvSixthDay, tvSixthDayTime, tvState, tvSubCategory,
          tvThirdDay, tvThirdDayTime, tvTwitterLink, tvYoutubeLink, tvZipcode, tvinstagramLink);
    }
    // getResourceName turns the int id into a readable "package:type/entry" string, so a missing
    // tvCity is reported ending in ":id/tvCity" rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to handle it; it
    // signals a layout that does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
