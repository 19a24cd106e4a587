/*
 * Loads the merchant's profile into a form, lets the merchant change it, and posts it back, with
 * every request carrying MerchantHomeActivity.TOKEN. getUserData fills the text fields, the
 * location ids, the chosen sub-category ids, the weekly hours and the server images from one GET.
 * The location and sub-category fields each open a list dialog whose reply builds an adapter, and
 * that adapter reports picks back through the public get...NameID and getSubCategoryNameList
 * methods. Before each request, resultCallback is replaced and a new VolleyService is built with
 * it, so the handler matches the request just sent. Update checks a few fields, then posts one
 * JSON string under the key data.
 */
package com.quatelio.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.model.CategoryListModel;
import com.quatelio.customer.model.CityListModel;
import com.quatelio.merchant.adapter.CityListAdapter;
import com.quatelio.merchant.adapter.CountryListAdapter;
import com.quatelio.merchant.adapter.LocalityListAdapter;
import com.quatelio.merchant.adapter.StateListAdapter;
import com.quatelio.merchant.adapter.SubCategoryCheckListAdapter;
import com.quatelio.merchant.model.ImagesList;
import com.quatelio.merchant.model.LocalityListModel;
import com.quatelio.merchant.model.StateListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the merchant profile of merchants/getprofile. The location pickers and the sub-category
 * checklist call back getCountryNameID, getStateNameID, getCityNameID, getLocalityNameID and
 * getSubCategoryNameList. A saved profile reopens MerchantProfile, which finished when this opened.
 */
public class MerchantEditProfile extends AppCompatActivity implements View.OnClickListener {

    /** Monday to Sunday, the order of working_days, start_time and end_time. */
    private static final int[] CHECK_BOX_IDS = {R.id.checkBoxMonday, R.id.checkBoxTuesday, R.id.checkBoxWednesday, R.id.checkBoxThursday, R.id.checkBoxFriday, R.id.checkBoxSaturday, R.id.checkBoxSunday};
    /**
     * Index i in each of these four arrays is the same weekday, so initView can wire day i from
     * START_TIME_IDS[i], END_TIME_IDS[i] and OFF_IDS[i] in one loop.
     */
    private static final int[] START_TIME_IDS = {R.id.etStartTimeMonday, R.id.etStartTimeTuesday, R.id.etStartTimeWednesday, R.id.etStartTimeThursday, R.id.etStartTimeFriday, R.id.etStartTimeSaturday, R.id.etStartTimeSunday};
    private static final int[] END_TIME_IDS = {R.id.etEndTimeMonday, R.id.etEndTimeTuesday, R.id.etEndTimeWednesday, R.id.etEndTimeThursday, R.id.etEndTimeFriday, R.id.etEndTimeSaturday, R.id.etEndTimeSunday};
    private static final int[] OFF_IDS = {R.id.tvOffMonday, R.id.tvOffTuesday, R.id.tvOffWednesday, R.id.tvOffThursday, R.id.tvOffFriday, R.id.tvOffSaturday, R.id.tvOffSunday};

    Context context;
    EditText etName, etEmail, etBusinessName, etBusinessType, etCategoryName, etSubCategory, etAddress, etZipcode;
    EditText etCountry, etState, etCity, etLocality, etContactNumber, etAboutUs;
    EditText etFacebookLink, etinstagramLink, etLinkedinLink, etTwitterLink, etYoutubeLink;
    /**
     * Filled by initView from the id arrays above; index 0 is Monday, index 6 is Sunday.
     */
    CheckBox[] checkBoxes = new CheckBox[7];
    EditText[] etStartTimes = new EditText[7], etEndTimes = new EditText[7];
    TextView[] tvOffs = new TextView[7];
    RecyclerView rvImages, rvCategoryCity;
    ProgressBar progressBar;
    TextView tvNoDataFound;
    AlertDialog alertDialog;
    VolleyService mVolleyService;
    private IResult resultCallback;
    private Gson gson = new Gson();
    /**
     * 0 means nothing chosen: onClick refuses a lower list while the level above is 0, and the
     * update refuses a state or city of 0.
     */
    int countryID, stateID, cityID, localityID;
    /**
     * Sent as the id of the sub-category list request; set from business_type when the profile
     * loads and empty until then.
     */
    String businessCategoryID = "";
    /**
     * Ids sent as sub_category. Seeded from the loaded profile, then rebuilt by
     * getSubCategoryNameList from the flags on subCategoryList.
     */
    ArrayList<Integer> subCategoryIDs = new ArrayList<>();
    /**
     * Replaced each time the sub-category list loads; its isSelected flags are what
     * getSubCategoryNameList reads.
     */
    List<CategoryListModel> subCategoryList = new ArrayList<>();
    /**
     * Shared by the image adapter, onActivityResult, the profile load and the update: ID 1 entries
     * hold a server path, ID 0 entries hold a picked bitmap.
     */
    ArrayList<ImagesList> imagesLists = new ArrayList<>();
    ImagesListAdapter imagesListAdapter = new ImagesListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_edit_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        // Views must be bound before getUserData, whose reply writes into them.
        initView();
        getUserData();
    }

    private void initView() {
        etName = findViewById(R.id.etName);
        etEmail = findViewById(R.id.etEmail);
        etBusinessName = findViewById(R.id.etBusinessName);
        etBusinessType = findViewById(R.id.etBusinessType);
        etCategoryName = findViewById(R.id.etCategoryName);
        etSubCategory = findViewById(R.id.etSubCategory);
        etAddress = findViewById(R.id.etAddress);
        etZipcode = findViewById(R.id.etZipcode);
        etCountry = findViewById(R.id.etCountry);
        etState = findViewById(R.id.etState);
        etCity = findViewById(R.id.etCity);
        etLocality = findViewById(R.id.etLocality);
        etContactNumber = findViewById(R.id.etContactNumber);
        etAboutUs = findViewById(R.id.etAboutUs);
        etFacebookLink = findViewById(R.id.etFacebookLink);
        etinstagramLink = findViewById(R.id.etinstagramLink);
        etLinkedinLink = findViewById(R.id.etLinkedinLink);
        etTwitterLink = findViewById(R.id.etTwitterLink);
        etYoutubeLink = findViewById(R.id.etYoutubeLink);
        rvImages = findViewById(R.id.rvImages);

        // Seven days, matching the length of each id array and view array.
        for (int i = 0; i < 7; i++) {
            checkBoxes[i] = findViewById(CHECK_BOX_IDS[i]);
            etStartTimes[i] = findViewById(START_TIME_IDS[i]);
            etEndTimes[i] = findViewById(END_TIME_IDS[i]);
            tvOffs[i] = findViewById(OFF_IDS[i]);
            // The lambda needs a final local; reading tvOffs[i] inside it would not compile, since
            // i changes.
            final TextView tvOff = tvOffs[i];
            // A ticked day hides its "off" label and an unticked one shows it; the listener runs
            // only when the checked state actually changes.
            checkBoxes[i].setOnCheckedChangeListener((button, checked) -> tvOff.setVisibility(checked ? View.GONE : View.VISIBLE));
        }

        // Images scroll sideways in one row.
        rvImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvImages.setAdapter(imagesListAdapter);

        etCountry.setOnClickListener(this);
        etState.setOnClickListener(this);
        etCity.setOnClickListener(this);
        etLocality.setOnClickListener(this);
        etSubCategory.setOnClickListener(this);
        findViewById(R.id.ivAddImage).setOnClickListener(this);
        findViewById(R.id.btnUpdateProfile).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each text field here acts as a button that opens a picker instead of taking typed input.
        switch (v.getId()) {
            case R.id.etCountry:
                // The country list is the top level, so it needs no parent id and openList sends a
                // GET.
                openList(R.string.select_country, "https://merchant-app.example/new/api/merchants/countrylist", null, 0);
                break;

            // Each level needs the one above it, whose id its list request sends.
            case R.id.etState:
                // The state list is posted as data={"id": countryID}, so a country must be picked
                // first.
                if (countryID == 0)
                    Toast.makeText(this, R.string.pease_select_country, Toast.LENGTH_SHORT).show();
                else
                    openList(R.string.select_state, "https://merchant-app.example/new/api/merchants/statelist", "id", countryID);
                break;

            case R.id.etCity:
                if (stateID == 0)
                    Toast.makeText(this, R.string.please_select_state, Toast.LENGTH_SHORT).show();
                else
                    openList(R.string.select_city, "https://merchant-app.example/new/api/merchants/citylist", "id", stateID);
                break;

            case R.id.etLocality:
                if (cityID == 0)
                    Toast.makeText(this, R.string.please_select_city, Toast.LENGTH_SHORT).show();
                else
                    openList(R.string.select_locality, "https://merchant-app.example/new/api/merchants/localitylist", "city_id", cityID);
                break;

            // The sub-categories of the business category chosen at registration.
            case R.id.etSubCategory:
                // businessCategoryID is a String, which is why openList takes its id as Object; if
                // the profile has not loaded yet, it is sent empty.
                openList(R.string.select_sub_category, "https://merchant-app.example/new/api/users/subcategorylist", "id", businessCategoryID);
                break;

            case R.id.ivAddImage:
                // Request code 2 is what onActivityResult checks for.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                break;

            case R.id.btnUpdateProfile:
                // Choosing a country or state clears the levels below it, so they are checked too.
                if (etBusinessName.getText().toString().equals(""))
                    Utils.showDialog(context, getString(R.string.business_name_error));
                else if (!Utils.isValidEmail(etEmail.getText().toString()))
                    Utils.showDialog(context, getString(R.string.email_valid_error));
                else if (stateID == 0)
                    Utils.showDialog(context, getString(R.string.state_error));
                else if (cityID == 0)
                    Utils.showDialog(context, getString(R.string.city_error));
                else
                    callWSEditProfile();
                break;

            default:
                break;
        }
    }

    /**
     * A picked image is kept in memory as an ID 0 entry and uploaded as base64 JPEG on update.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code must match the one used for ivAddImage; a cancelled pick or a null
        // result adds nothing.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            try {
                ImagesList imagesList = new ImagesList();
                // Decodes the full image at once; an IOException only logs, and the list stays as
                // it was.
                imagesList.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
                // ID 0 marks the entry as new: the adapter shows its bitmap and offers removal,
                // and getParamsEditProfile uploads it.
                imagesList.setImageID(0);
                imagesLists.add(imagesList);
                imagesListAdapter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new country clears the state, city and locality chosen under the old one.
     */
    public void getCountryNameID(Integer numberID, String stringCountryName) {
        // Called by CountryListAdapter with the picked row's id and name.
        countryID = numberID;
        etCountry.setText(stringCountryName);
        // Passing 0 and "" down the chain clears every level below. For example, picking country 5
        // leaves state, city and locality at 0 with empty text, and the dialog is dismissed once
        // at the end of the chain.
        getStateNameID(0, "");
    }

    /**
     * Called by StateListAdapter, or by getCountryNameID with 0 to clear; it always clears city
     * and locality.
     */
    public void getStateNameID(Integer numberID, String stringStateName) {
        stateID = numberID;
        etState.setText(stringStateName);
        getCityNameID(0, "");
    }

    /**
     * Called by CityListAdapter, or with 0 by getStateNameID; it always clears the locality.
     */
    public void getCityNameID(Integer numberID, String stringCityName) {
        cityID = numberID;
        etCity.setText(stringCityName);
        getLocalityNameID(0, "");
    }

    /**
     * The last link in every chain, so it is the one that closes the list dialog.
     */
    public void getLocalityNameID(Integer numberID, String stringLocalityName) {
        localityID = numberID;
        etLocality.setText(stringLocalityName);
        // alertDialog is the dialog opened by the latest openList call; every path here starts
        // from a pick in that dialog.
        alertDialog.dismiss();
    }

    /**
     * Called by SubCategoryCheckListAdapter on every tick. The flags on the loaded list decide, so
     * rows not yet bound still count.
     */
    public void getSubCategoryNameList(List<CategoryListModel> selectedList) {
        // Cleared and rebuilt on every tick, so unticking a row removes its id.
        subCategoryIDs.clear();
        StringBuilder names = new StringBuilder();
        // Reads the flags on the loaded list, not the list passed in.
        for (CategoryListModel model : subCategoryList) {
            if (model.getIsSelected() == 1) {
                subCategoryIDs.add(model.getId());
                // The names are joined with ", ". For example, ticked rows A and B give "A, B" and
                // ids [idA, idB].
                names.append(names.length() == 0 ? "" : ", ").append(model.getCategoryName());
            }
        }
        // This text is later turned into "A,B" and handed to the next checklist adapter as its
        // preselection.
        etSubCategory.setText(names);
    }

    /**
     * Runs once, from onCreate; the profile fills the form only after the reply arrives.
     */
    private void getUserData() {
        initCallbackGetUserData();
        mVolleyService = new VolleyService(resultCallback, context);
        // A plain GET with no parameters; the token alone tells the server which merchant this is.
        mVolleyService.getStringRequest(context, "GET", "https://merchant-app.example/new/api/merchants/getprofile", new HashMap<String, String>(), MerchantHomeActivity.TOKEN);
    }

    /**
     * Must run before the VolleyService is built, since the service gets the callback at
     * construction.
     */
    private void initCallbackGetUserData() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("response_status").equalsIgnoreCase("success")) {
                        JSONObject profile = jsonObject.getJSONObject("response_data");
                        etName.setText(profile.optString("name"));
                        etEmail.setText(profile.optString("email_address"));
                        etBusinessName.setText(profile.optString("busineess_name"));
                        // business_type is the id of the business category named by category.
                        etBusinessType.setText(profile.optString("category"));
                        etCategoryName.setText(profile.optString("category"));
                        // Kept as the id for the sub-category list request.
                        businessCategoryID = profile.optString("business_type");
                        etSubCategory.setText(profile.optString("subcategories"));
                        etAddress.setText(profile.optString("address"));
                        etZipcode.setText(profile.optString("zip_code"));
                        etCountry.setText(profile.optString("country"));
                        etState.setText(profile.optString("state"));
                        etCity.setText(profile.optString("city"));
                        etLocality.setText(profile.optString("locality"));
                        // optInt gives 0 for a missing key, which is the same "nothing chosen"
                        // value that the pickers and the checks use.
                        countryID = profile.optInt("country_id");
                        stateID = profile.optInt("state_id");
                        cityID = profile.optInt("city_id");
                        localityID = profile.optInt("locality_id");
                        etContactNumber.setText(profile.optString("contact"));
                        etAboutUs.setText(profile.optString("about_us"));
                        etFacebookLink.setText(profile.optString("facebook_link"));
                        etinstagramLink.setText(profile.optString("instagram_link"));
                        etLinkedinLink.setText(profile.optString("linkedin_link"));
                        etTwitterLink.setText(profile.optString("twitter_link"));
                        etYoutubeLink.setText(profile.optString("youtube_link"));

                        // Adds to subCategoryIDs without clearing it; this runs once per screen,
                        // so the list starts empty.
                        JSONArray subCategories = profile.optJSONArray("sub_category");
                        for (int i = 0; subCategories != null && i < subCategories.length(); i++) {
                            // These ids pre-tick rows when the sub-category checklist is first
                            // built.
                            subCategoryIDs.add(subCategories.getInt(i));
                        }

                        // A day with no start time is closed.
                        JSONArray startTimes = profile.optJSONArray("start_time");
                        JSONArray endTimes = profile.optJSONArray("end_time");
                        // Both arrays must be present, or the hours keep their layout defaults.
                        // Each is read for exactly seven days, with optString giving "" past its
                        // end.
                        for (int i = 0; startTimes != null && endTimes != null && i < 7; i++) {
                            etStartTimes[i].setText(startTimes.optString(i));
                            etEndTimes[i].setText(endTimes.optString(i));
                            // For example, a day with start "" is unchecked, and a day with
                            // "09:00" is checked.
                            checkBoxes[i].setChecked(!startTimes.optString(i).equals(""));
                            // Set directly because setChecked(false) on a box that is already
                            // unchecked does not fire the listener, which would leave the label as
                            // the layout had it.
                            tvOffs[i].setVisibility(checkBoxes[i].isChecked() ? View.GONE : View.VISIBLE);
                        }

                        // Server images are ID 1 entries; empty names are skipped.
                        JSONArray images = profile.optJSONArray("profile_image");
                        // Each non-empty name becomes an ID 1 entry, which the adapter loads from
                        // the server's merchant files folder.
                        for (int i = 0; images != null && i < images.length(); i++) {
                            if (!images.getString(i).equals("")) {
                                ImagesList imagesList = new ImagesList();
                                imagesList.setImagePath(images.getString(i));
                                imagesList.setImageID(1);
                                imagesLists.add(imagesList);
                            }
                        }
                        // A single refresh after all server images are added.
                        imagesListAdapter.notifyDataSetChanged();
                    } else {
                        // Shows the server's message when the status is not success; the form
                        // stays unfilled.
                        Utils.dialog(context, jsonObject.getString("response_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(context, error.toString());
            }
        };
    }

    /**
     * Opens the list dialog titled titleID and loads its list: a GET when idKey is null, else a POST
     * of data={idKey: id}. The title also tells the reply which adapter to build.
     */
    private void openList(int titleID, String url, String idKey, Object id) {
        // The dialog is shown first, so its progress bar and empty-text views exist before any
        // reply arrives.
        openDialogBox(getString(titleID));
        // The title id is captured by the callback and picks both the empty message and the
        // adapter.
        initCallbackGetList(titleID);
        mVolleyService = new VolleyService(resultCallback, context);
        // A null idKey means a top-level list with no parent; only the country list is sent this
        // way.
        if (idKey == null) {
            mVolleyService.getStringRequest(context, "GET", url, new HashMap<String, String>(), MerchantHomeActivity.TOKEN);
        } else {
            // For example, the city list for state 12 posts data={"id":12}, and the locality list
            // for city 7 posts data={"city_id":7}.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(idKey, id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Map<String, String> params = new HashMap<>();
            // The server reads one form field, data, that holds the JSON text.
            params.put("data", jsonObject.toString());
            mVolleyService.postStringRequest(context, "POST", url, params, MerchantHomeActivity.TOKEN);
        }
    }

    /**
     * Writes into the dialog views held in the fields at reply time, which openDialogBox set for
     * the latest dialog.
     */
    private void initCallbackGetList(final int titleID) {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The spinner is hidden on every successful reply, whether or not there is
                    // data.
                    progressBar.setVisibility(View.GONE);
                    JSONArray jsonArray = jsonObject.optJSONArray("response_data");
                    // A failed status, a missing array and an empty array all show the same "none"
                    // text, and no adapter is set.
                    if (!jsonObject.getString("response_status").equalsIgnoreCase("success") || jsonArray == null || jsonArray.length() == 0) {
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        // Matched by title: a country title gets the country message, and anything
                        // not matched above, in practice the sub-category title, gets the
                        // sub-category message.
                        tvNoDataFound.setText(titleID == R.string.select_country ? R.string.no_country_added
                                : titleID == R.string.select_state ? R.string.no_state_added_of_this
                                : titleID == R.string.select_city ? R.string.no_city_added_of_this_state
                                : titleID == R.string.select_locality ? R.string.no_locality_added
                                : R.string.no_sub_category_added_yet);
                        return;
                    }
                    // Each dialog has a new RecyclerView, so it needs its own layout manager.
                    rvCategoryCity.setLayoutManager(new LinearLayoutManager(context));
                    // Each location adapter gets the current field text, so it can mark the entry
                    // already chosen, and the edit_profile tag that selects this screen's
                    // callbacks.
                    switch (titleID) {
                        case R.string.select_country:
                            rvCategoryCity.setAdapter(new CountryListAdapter(parse(jsonArray, CityListModel.class), context, "edit_profile", etCountry.getText().toString()));
                            break;
                        case R.string.select_state:
                            rvCategoryCity.setAdapter(new StateListAdapter(parse(jsonArray, StateListModel.class), context, "edit_profile", etState.getText().toString()));
                            break;
                        case R.string.select_city:
                            rvCategoryCity.setAdapter(new CityListAdapter(parse(jsonArray, CityListModel.class), context, "edit_profile", etCity.getText().toString()));
                            break;
                        case R.string.select_locality:
                            rvCategoryCity.setAdapter(new LocalityListAdapter(parse(jsonArray, LocalityListModel.class), context, "edit_profile", etLocality.getText().toString()));
                            break;
                        default:
                            // The chosen ones are flagged before binding, so rows not yet shown
                            // still count; the adapter ticks the rows named in the text.
                            subCategoryList = parse(jsonArray, CategoryListModel.class);
                            for (CategoryListModel model : subCategoryList) {
                                model.setIsSelected(subCategoryIDs.contains(model.getId()) ? 1 : 0);
                            }
                            // For example, "A, B" becomes "A,B", the form that the adapter
                            // compares row names against.
                            rvCategoryCity.setAdapter(new SubCategoryCheckListAdapter(subCategoryList, context, "edit_profile", etSubCategory.getText().toString().replace(", ", ",")));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(context, error.toString());
            }
        };
    }

    /**
     * Each element is turned back into JSON text and mapped by Gson onto the given model; an
     * element that is not an object throws JSONException, and the whole list is dropped by the
     * caller's catch.
     */
    private <T> List<T> parse(JSONArray jsonArray, Class<T> type) throws JSONException {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Gson fills the fields of the model from matching keys.
            list.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), type));
        }
        return list;
    }

    /**
     * Same list dialog as MerchantRegistrationActivity; the sub-categories are a checklist, so OK
     * closes it too.
     */
    private void openDialogBox(String title) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_category_city_list, null);
        alertDialogBuilder.setView(dialogView);

        ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(title);
        // These fields are replaced for each new dialog, so the list callbacks always draw into
        // the newest one.
        rvCategoryCity = dialogView.findViewById(R.id.rvCategoryCity);
        progressBar = dialogView.findViewById(R.id.progressBar);
        tvNoDataFound = dialogView.findViewById(R.id.tvNoDataFound);
        // Both the close icon and OK only dismiss; picks are already applied through the adapter
        // callbacks.
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> alertDialog.dismiss());
        dialogView.findViewById(R.id.tvOk).setOnClickListener(v -> alertDialog.dismiss());

        // Stored in the field so the picker callbacks, via getLocalityNameID, can close it.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Called only after the checks in onClick pass.
     */
    private void callWSEditProfile() {
        initCallbackEditProfile();
        mVolleyService = new VolleyService(resultCallback, context);
        // The parameters are built right before sending, so they reflect the form and the images
        // as they are at that moment.
        mVolleyService.postStringRequest(context, "POST", "https://merchant-app.example/new/api/merchants/editprofile", getParamsEditProfile(), MerchantHomeActivity.TOKEN);
    }

    /**
     * A closed day sends empty start and end times. Only newly picked (ID 0) images are sent; the
     * server keeps the ones it has.
     */
    private Map<String, String> getParamsEditProfile() {
        // Keys mirror the ones read in the profile load, including the busineess_name spelling.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", etName.getText().toString());
            jsonObject.put("email_address", etEmail.getText().toString());
            jsonObject.put("busineess_name", etBusinessName.getText().toString());
            jsonObject.put("address", etAddress.getText().toString());
            jsonObject.put("zip_code", etZipcode.getText().toString());
            jsonObject.put("contact", etContactNumber.getText().toString());
            jsonObject.put("about_us", etAboutUs.getText().toString());
            jsonObject.put("facebook_link", etFacebookLink.getText().toString());
            jsonObject.put("instagram_link", etinstagramLink.getText().toString());
            jsonObject.put("linkedin_link", etLinkedinLink.getText().toString());
            jsonObject.put("twitter_link", etTwitterLink.getText().toString());
            jsonObject.put("youtube_link", etYoutubeLink.getText().toString());
            jsonObject.put("country_id", countryID);
            jsonObject.put("state_id", stateID);
            jsonObject.put("city_id", cityID);
            jsonObject.put("locality_id", localityID);
            // The current sub-category ids, whether they came from the profile or from checklist
            // ticks.
            jsonObject.put("sub_category", new JSONArray(subCategoryIDs));

            JSONArray startTimes = new JSONArray();
            JSONArray endTimes = new JSONArray();
            // Each array always has seven entries, Monday first. An unticked day sends "" even if
            // its fields hold text, and the load treats "" as closed.
            for (int i = 0; i < 7; i++) {
                startTimes.put(checkBoxes[i].isChecked() ? etStartTimes[i].getText().toString() : "");
                endTimes.put(checkBoxes[i].isChecked() ? etEndTimes[i].getText().toString() : "");
            }
            jsonObject.put("start_time", startTimes);
            jsonObject.put("end_time", endTimes);

            JSONArray images = new JSONArray();
            for (ImagesList imagesList : imagesLists) {
                if (imagesList.getImageID() == 0) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Recompressed as JPEG at quality 80, whatever format was picked.
                    imagesList.getBitmap().compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    // NO_WRAP keeps the base64 string on a single line inside the JSON.
                    images.put(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP));
                }
            }
            jsonObject.put("images", images);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        // Same data wrapper as the list requests.
        params.put("data", jsonObject.toString());
        return params;
    }

    /**
     * Set before the VolleyService is built in callWSEditProfile, like the other callbacks.
     */
    private void initCallbackEditProfile() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("response_status").equalsIgnoreCase("success")) {
                        // MerchantProfile is opened again so it shows the saved data, since it
                        // finished when this screen opened.
                        startActivity(new Intent(context, MerchantProfile.class));
                        // Finishing takes the editor off the back stack, so Back from the profile
                        // does not return to the form.
                        finish();
                    } else {
                        Utils.showDialog(context, jsonObject.getString("response_msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(context, error.toString());
            }
        };
    }

    /**
     * The profile's images: server files (ID 1) and new picks (ID 0). Only a new pick can be
     * dropped, since the update adds images and never removes them.
     */
    private class ImagesListAdapter extends RecyclerView.Adapter<ImagesListAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from row_image.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            ImagesList data = imagesLists.get(position);
            // A new pick is drawn from memory; a server image is fetched by Picasso from its file
            // name.
            if (data.getImageID() == 0) {
                holder.ivImg.setImageBitmap(data.getBitmap());
            } else {
                // no_img is shown while loading and when the load fails.
                Picasso.get().load("https://www.merchant-app.example/new/public/files/merchant/full/" + data.getImagePath()).placeholder(R.drawable.no_img).error(R.drawable.no_img).into(holder.ivImg);
            }
            // The overlay in the row layout is always hidden on this screen.
            holder.llTrans.setVisibility(View.GONE);
            // Only ID 0 rows show the clear icon, so server images cannot be removed here.
            holder.ivClear.setVisibility(data.getImageID() == 0 ? View.VISIBLE : View.GONE);
            holder.ivClear.setOnClickListener(v -> {
                // The position is read at click time, not bind time, so it stays right after
                // earlier rows are removed.
                imagesLists.remove(holder.getAdapterPosition());
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // The adapter has no list of its own and reads the activity's imagesLists directly.
            return imagesLists.size();
        }

        /**
         * Holds the three views that onBindViewHolder sets for each image.
         */
        public class Holder extends RecyclerView.ViewHolder {
            ImageView ivImg, ivClear;
            LinearLayout llTrans;

            public Holder(View v) {
                super(v);
                ivImg = v.findViewById(R.id.ivImg);
                ivClear = v.findViewById(R.id.ivClear);
                llTrans = v.findViewById(R.id.llTrans);
            }
        }
    }
}
