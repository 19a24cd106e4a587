/*
 * Gives an activity typed, ready-made references to every view in the merchant edit-profile
 * layout, so each view is looked up once instead of through repeated findViewById calls. Callers
 * get an instance from inflate, or call bind directly on a tree they already have. inflate builds
 * the view tree from R.layout.activity_merchant_edit_profile and hands it to bind. bind finds each
 * required view by id in a fixed sequence, then either passes them all to the private constructor
 * or throws, naming the first id it could not find. The instance holds nothing beyond those final
 * references, and getRoot hands back the top of the tree for display.
 */
package com.quatelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quatelio.R;

/**
 * Each instance belongs to one inflated tree, and its fields point into that tree only, so a newly
 * inflated tree needs a new binding. Besides the profile and social-link text fields, each of the
 * seven days has a matching set of four views: a CheckBox, a start-time EditText, an end-time
 * EditText and a TextView named tvOff.
 */
public final class ActivityMerchantEditProfileBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the supplied root to that type. A
   * layout whose top element is something else makes bind fail with ClassCastException, and only
   * after all the child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUpdateProfile;

  /**
   * Day fields run in alphabetical order, Friday first, not calendar order. The constructor
   * parameters, the assignments, the lookups in bind and the constructor call all follow that same
   * order, so a new day-related view has to be slotted into each of those lists at the matching
   * place.
   */
  @NonNull
  public final CheckBox checkBoxFriday;

  @NonNull
  public final CheckBox checkBoxMonday;

  @NonNull
  public final CheckBox checkBoxSaturday;

  @NonNull
  public final CheckBox checkBoxSunday;

  @NonNull
  public final CheckBox checkBoxThursday;

  @NonNull
  public final CheckBox checkBoxTuesday;

  @NonNull
  public final CheckBox checkBoxWednesday;

  @NonNull
  public final EditText etAboutUs;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBusinessName;

  @NonNull
  public final EditText etBusinessType;

  @NonNull
  public final EditText etCategoryName;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etContactNumber;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etEmail;

  /**
   * End-time fields, one per day. The binding only holds them; reading and checking what the user
   * typed is left to the caller.
   */
  @NonNull
  public final EditText etEndTimeFriday;

  @NonNull
  public final EditText etEndTimeMonday;

  @NonNull
  public final EditText etEndTimeSaturday;

  @NonNull
  public final EditText etEndTimeSunday;

  @NonNull
  public final EditText etEndTimeThursday;

  @NonNull
  public final EditText etEndTimeTuesday;

  @NonNull
  public final EditText etEndTimeWednesday;

  @NonNull
  public final EditText etFacebookLink;

  @NonNull
  public final EditText etLinkedinLink;

  @NonNull
  public final EditText etLocality;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etStartTimeFriday;

  @NonNull
  public final EditText etStartTimeMonday;

  @NonNull
  public final EditText etStartTimeSaturday;

  @NonNull
  public final EditText etStartTimeSunday;

  @NonNull
  public final EditText etStartTimeThursday;

  @NonNull
  public final EditText etStartTimeTuesday;

  @NonNull
  public final EditText etStartTimeWednesday;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etSubCategory;

  @NonNull
  public final EditText etTwitterLink;

  @NonNull
  public final EditText etYoutubeLink;

  @NonNull
  public final EditText etZipcode;

  /**
   * The field name mirrors the resource id R.id.etinstagramLink used in bind, including the
   * lowercase i.
   */
  @NonNull
  public final EditText etinstagramLink;

  @NonNull
  public final ImageView ivAddImage;

  /**
   * Only located here. It shows nothing until the caller gives it a layout manager and an adapter,
   * as RecyclerView requires.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * One TextView per day. The binding sets no text or visibility on them.
   */
  @NonNull
  public final TextView tvOffFriday;

  @NonNull
  public final TextView tvOffMonday;

  @NonNull
  public final TextView tvOffSaturday;

  @NonNull
  public final TextView tvOffSunday;

  @NonNull
  public final TextView tvOffThursday;

  @NonNull
  public final TextView tvOffTuesday;

  @NonNull
  public final TextView tvOffWednesday;

  private ActivityMerchantEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnUpdateProfile, @NonNull CheckBox checkBoxFriday,
      @NonNull CheckBox checkBoxMonday, @NonNull CheckBox checkBoxSaturday,
      @NonNull CheckBox checkBoxSunday, @NonNull CheckBox checkBoxThursday,
      @NonNull CheckBox checkBoxTuesday, @NonNull CheckBox checkBoxWednesday,
      @NonNull EditText etAboutUs, @NonNull EditText etAddress, @NonNull EditText etBusinessName,
      @NonNull EditText etBusinessType, @NonNull EditText etCategoryName, @NonNull EditText etCity,
      @NonNull EditText etContactNumber, @NonNull EditText etCountry, @NonNull EditText etEmail,
      @NonNull EditText etEndTimeFriday, @NonNull EditText etEndTimeMonday,
      @NonNull EditText etEndTimeSaturday, @NonNull EditText etEndTimeSunday,
      @NonNull EditText etEndTimeThursday, @NonNull EditText etEndTimeTuesday,
      @NonNull EditText etEndTimeWednesday, @NonNull EditText etFacebookLink,
      @NonNull EditText etLinkedinLink, @NonNull EditText etLocality, @NonNull EditText etName,
      @NonNull EditText etStartTimeFriday, @NonNull EditText etStartTimeMonday,
      @NonNull EditText etStartTimeSaturday, @NonNull EditText etStartTimeSunday,
      @NonNull EditText etStartTimeThursday, @NonNull EditText etStartTimeTuesday,
      @NonNull EditText etStartTimeWednesday, @NonNull EditText etState,
      @NonNull EditText etSubCategory, @NonNull EditText etTwitterLink,
      @NonNull EditText etYoutubeLink, @NonNull EditText etZipcode,
      @NonNull EditText etinstagramLink, @NonNull ImageView ivAddImage,
      @NonNull RecyclerView rvImages, @NonNull TextView tvOffFriday, @NonNull TextView tvOffMonday,
      @NonNull TextView tvOffSaturday, @NonNull TextView tvOffSunday,
      @NonNull TextView tvOffThursday, @NonNull TextView tvOffTuesday,
      @NonNull TextView tvOffWednesday) {
    this.rootView = rootView;
    this.btnUpdateProfile = btnUpdateProfile;
    this.checkBoxFriday = checkBoxFriday;
    this.checkBoxMonday = checkBoxMonday;
    this.checkBoxSaturday = checkBoxSaturday;
    this.checkBoxSunday = checkBoxSunday;
    this.checkBoxThursday = checkBoxThursday;
    this.checkBoxTuesday = checkBoxTuesday;
    this.checkBoxWednesday = checkBoxWednesday;
    this.etAboutUs = etAboutUs;
    this.etAddress = etAddress;
    this.etBusinessName = etBusinessName;
    this.etBusinessType = etBusinessType;
    this.etCategoryName = etCategoryName;
    this.etCity = etCity;
    this.etContactNumber = etContactNumber;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etEndTimeFriday = etEndTimeFriday;
    this.etEndTimeMonday = etEndTimeMonday;
    this.etEndTimeSaturday = etEndTimeSaturday;
    this.etEndTimeSunday = etEndTimeSunday;
    this.etEndTimeThursday = etEndTimeThursday;
    this.etEndTimeTuesday = etEndTimeTuesday;
    this.etEndTimeWednesday = etEndTimeWednesday;
    this.etFacebookLink = etFacebookLink;
    this.etLinkedinLink = etLinkedinLink;
    this.etLocality = etLocality;
    this.etName = etName;
    this.etStartTimeFriday = etStartTimeFriday;
    this.etStartTimeMonday = etStartTimeMonday;
    this.etStartTimeSaturday = etStartTimeSaturday;
    this.etStartTimeSunday = etStartTimeSunday;
    this.etStartTimeThursday = etStartTimeThursday;
    this.etStartTimeTuesday = etStartTimeTuesday;
    this.etStartTimeWednesday = etStartTimeWednesday;
    this.etState = etState;
    this.etSubCategory = etSubCategory;
    this.etTwitterLink = etTwitterLink;
    this.etYoutubeLink = etYoutubeLink;
    this.etZipcode = etZipcode;
    this.etinstagramLink = etinstagramLink;
    this.ivAddImage = ivAddImage;
    this.rvImages = rvImages;
    this.tvOffFriday = tvOffFriday;
    this.tvOffMonday = tvOffMonday;
    this.tvOffSaturday = tvOffSaturday;
    this.tvOffSunday = tvOffSunday;
    this.tvOffThursday = tvOffThursday;
    this.tvOffTuesday = tvOffTuesday;
    this.tvOffWednesday = tvOffWednesday;
  }

  /**
   * Returns the same LinearLayout on every call. This is the view to pass to setContentView or to
   * add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root element's layout_ attributes have no parent to produce
   * LayoutParams from, so LayoutInflater drops them. Use the three-argument form with a parent
   * when they matter.
   */
  @NonNull
  public static ActivityMerchantEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. A non-null parent is still used to build matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_merchant_edit_profile, parent, false);
    // Attaching is done by hand after inflation. A true flag requires a non-null parent, otherwise
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run below the inflated root itself, so they find only views inside this layout and
    // never siblings in parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it was inflated here or obtained
   * elsewhere; rootView must be the LinearLayout at the top of that tree.
   * ViewBindings.findChildViewById searches below rootView for each id and returns null when
   * nothing matches, which is what each check tests.
   */
  @NonNull
  public static ActivityMerchantEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block stands in for a chain of nested ifs. Any break skips the constructor call
    // and lands after the block, where id still holds the id of the lookup that failed.
    missingId: {
      // Lookups stop at the first miss. For example, if every view before etCity is present but
      // etCity is absent, the break happens with id equal to R.id.etCity and the later views are
      // never searched, so one failure hides any others.
      id = R.id.btnUpdateProfile;
      MaterialButton btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateProfile == null) {
        break missingId;
      }

      id = R.id.checkBoxFriday;
      CheckBox checkBoxFriday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFriday == null) {
        break missingId;
      }

      id = R.id.checkBoxMonday;
      CheckBox checkBoxMonday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMonday == null) {
        break missingId;
      }

      id = R.id.checkBoxSaturday;
      CheckBox checkBoxSaturday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSaturday == null) {
        break missingId;
      }

      id = R.id.checkBoxSunday;
      CheckBox checkBoxSunday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSunday == null) {
        break missingId;
      }

      id = R.id.checkBoxThursday;
      CheckBox checkBoxThursday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThursday == null) {
        break missingId;
      }

      id = R.id.checkBoxTuesday;
      CheckBox checkBoxTuesday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTuesday == null) {
        break missingId;
      }

      id = R.id.checkBoxWednesday;
      CheckBox checkBoxWednesday = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWednesday == null) {
        break missingId;
      }

      id = R.id.etAboutUs;
      EditText etAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (etAboutUs == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBusinessName;
      EditText etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = R.id.etBusinessType;
      EditText etBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessType == null) {
        break missingId;
      }

      id = R.id.etCategoryName;
      EditText etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etContactNumber;
      EditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // The null check catches only a missing id. A view of another class under this id, such as a
      // TextView, passes the check, and the assignment to the EditText local then throws
      // ClassCastException.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEndTimeFriday;
      EditText etEndTimeFriday = ViewBindings.findChildViewById(rootView, id);
      if (etEndTimeFriday == null) {
        break missingId;
      }

      id = R.id.etEndTimeMonday;
      EditText etEndTimeMonday = ViewBindings.findChildViewById(rootView, id);
      if (etEndTimeMonday == null) {
        break missingId;
      }

      id = R.id.etEndTimeSaturday;
      EditText etEndTimeSaturday = ViewBindings.findChildViewById(rootView, id);
      if (etEndTimeSaturday == null) {
        break missingId;
      }

      id = R.id.etEndTimeSunday;
      EditText etEndTimeSunday = ViewBindings.findChildViewById(rootView, id);
      if (etEndTimeSunday == null) {
        break missingId;
      }

      id = R.id.etEndTimeThursday;
      EditText etEndTimeThursday = ViewBindings.findChildViewById(rootView, id);
      if (etEndTimeThursday == null) {
        break missingId;
      }

      id = R.id.etEndTimeTuesday;
      EditText etEndTimeTuesday = ViewBindings.findChildViewById(rootView, id);
      if (etEndTimeTuesday == null) {
        break missingId;
      }

      id = R.id.etEndTimeWednesday;
      EditText etEndTimeWednesday = ViewBindings.findChildViewById(rootView, id);
      if (etEndTimeWednesday == null) {
        break missingId;
      }

      id = R.id.etFacebookLink;
      EditText etFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (etFacebookLink == null) {
        break missingId;
      }

      id = R.id.etLinkedinLink;
      EditText etLinkedinLink = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedinLink == null) {
        break missingId;
      }

      id = R.id.etLocality;
      EditText etLocality = ViewBindings.findChildViewById(rootView, id);
      if (etLocality == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etStartTimeFriday;
      EditText etStartTimeFriday = ViewBindings.findChildViewById(rootView, id);
      if (etStartTimeFriday == null) {
        break missingId;
      }

      id = R.id.etStartTimeMonday;
      EditText etStartTimeMonday = ViewBindings.findChildViewById(rootView, id);
      if (etStartTimeMonday == null) {
        break missingId;
      }

      id = R.id.etStartTimeSaturday;
      EditText etStartTimeSaturday = ViewBindings.findChildViewById(rootView, id);
      if (etStartTimeSaturday == null) {
        break missingId;
      }

      id = R.id.etStartTimeSunday;
      EditText etStartTimeSunday = ViewBindings.findChildViewById(rootView, id);
      if (etStartTimeSunday == null) {
        break missingId;
      }

      id = R.id.etStartTimeThursday;
      EditText etStartTimeThursday = ViewBindings.findChildViewById(rootView, id);
      if (etStartTimeThursday == null) {
        break missingId;
      }

      id = R.id.etStartTimeTuesday;
      EditText etStartTimeTuesday = ViewBindings.findChildViewById(rootView, id);
      if (etStartTimeTuesday == null) {
        break missingId;
      }

      id = R.id.etStartTimeWednesday;
      EditText etStartTimeWednesday = ViewBindings.findChildViewById(rootView, id);
      if (etStartTimeWednesday == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etSubCategory;
      EditText etSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (etSubCategory == null) {
        break missingId;
      }

      id = R.id.etTwitterLink;
      EditText etTwitterLink = ViewBindings.findChildViewById(rootView, id);
      if (etTwitterLink == null) {
        break missingId;
      }

      id = R.id.etYoutubeLink;
      EditText etYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeLink == null) {
        break missingId;
      }

      id = R.id.etZipcode;
      EditText etZipcode = ViewBindings.findChildViewById(rootView, id);
      if (etZipcode == null) {
        break missingId;
      }

      id = R.id.etinstagramLink;
      EditText etinstagramLink = ViewBindings.findChildViewById(rootView, id);
      if (etinstagramLink == null) {
        break missingId;
      }

      id = R.id.ivAddImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvOffFriday;
      TextView tvOffFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvOffFriday == null) {
        break missingId;
      }

      id = R.id.tvOffMonday;
      TextView tvOffMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvOffMonday == null) {
        break missingId;
      }

      id = R.id.tvOffSaturday;
      TextView tvOffSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvOffSaturday == null) {
        break missingId;
      }

      id = R.id.tvOffSunday;
      TextView tvOffSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvOffSunday == null) {
        break missingId;
      }

      id = R.id.tvOffThursday;
      TextView tvOffThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvOffThursday == null) {
        break missingId;
      }

      id = R.id.tvOffTuesday;
      TextView tvOffTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTuesday == null) {
        break missingId;
      }

      id = R.id.tvOffWednesday;
      TextView tvOffWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvOffWednesday == null) {
        break missingId;
      }

      // Reached only when all 50 child lookups succeeded. rootView itself is never searched; this
      // cast is the only check on its type.
      return new ActivityMerchantEditProfileBinding((LinearLayout) rootView, btnUpdateProfile,
          checkBoxFriday, checkBoxMonday, checkBoxSaturday, checkBoxSunday, checkBoxThursday,
          checkBoxTuesday, checkBoxWednesday, etAboutUs, etAddress, etBusinessName, etBusinessType,
          etCategoryName, etCity, etContactNumber, etCountry, etEmail, etEndTimeFriday,
          etEndTimeMonday, etEndTimeSaturday, etEndTimeSunday, etEndTimeThursday, etEndTimeTuesday,
          etEndTimeWednesday, etFacebookLink, etLinkedinLink, etLocality, etName, etStartTimeFriday,
          etStartTimeMonday, etStartTimeSaturday, etStartTimeSunday, etStartTimeThursday,
          etStartTimeTuesday, etStartTimeWednesday, etState, etSubCategory, etTwitterLink,
          etYoutubeLink, etZipcode, etinstagramLink, ivAddImage, rvImages, tvOffFriday,
          tvOffMonday, tvOffSaturday, tvOffSunday, tvOffThursday, tvOffTuesday, tvOffWednesday);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message names the missing view. It throws
    // Resources.NotFoundException if the id is not among the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; one absent view makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
