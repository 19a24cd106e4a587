/*
 * Runs a merchant sign-up form: the user types business and contact details, picks country, state,
 * city, business category and a source from list dialogs, and the form is posted to a registration
 * endpoint. Each picker first opens a shared dialog through openDialogBox, then loads its list
 * from the network or from fixed strings and shows it in the dialog's RecyclerView. A pick comes
 * back through one of the public get…NameID or getAboutLSCoupon methods, which store the ID and
 * name and close the dialog. Every network call first builds a fresh IResult into resultCallback
 * and then creates a VolleyService with it, so building the callback must come first. A successful
 * registration leads to LoginScreenActivity with the task cleared.
 */
package com.quatelio.merchant.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.quatelio.LoginScreenActivity;
import com.quatelio.R;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.model.CategoryListModel;
import com.quatelio.customer.model.CityListModel;
import com.quatelio.merchant.adapter.AboutLSListAdapter;
import com.quatelio.merchant.adapter.BusinessCategoryListAdapter;
import com.quatelio.merchant.adapter.CityListAdapter;
import com.quatelio.merchant.adapter.CountryListAdapter;
import com.quatelio.merchant.adapter.StateListAdapter;
import com.quatelio.merchant.model.StateListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the form's fields and buttons and keeps the chosen IDs
 * between dialog picks.
 */
public class MerchantRegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tv_alreadyLogin, tvNoDataFound;
    MaterialButton btn_login;
    /**
     * Dialog widgets, not activity widgets: openDialogBox reassigns all three from each newly
     * inflated dialog, and the list callbacks draw into whichever dialog was opened last.
     */
    RecyclerView rvCategoryCity;
    ProgressBar progressBar;
    /**
     * Picker fields such as et_selectCountry are clicked to open a dialog and are filled from the
     * pick; the others are typed into and read only when the form is submitted.
     */
    EditText et_aboutLSCoupon, et_password, et_emailID, et_mobileNo, et_fullName,
    et_selectBusinessCat, et_selectCity, et_selectState, et_selectCountry, et_businessName;

    /**
     * Replaced by a new instance on every request, built around whatever resultCallback holds at
     * that moment.
     */
    VolleyService mVolleyService;
    /**
     * Set by one of the initCallback… methods just before each request; it must be assigned before
     * the VolleyService is constructed, or the service would get the previous request's handler.
     */
    private IResult resultCallback;

    /**
     * The currently open picker dialog; each selection method and the close icon dismiss it, so it
     * must have been shown first.
     */
    AlertDialog alertDialog;
    /**
     * Copies of the typed fields taken at submit time; stringAboutLSCoupon is also set by a pick
     * and is passed to the source adapter as the current choice.
     */
    String stringBusinessName="", stringFullName="", stringMobileNo="", stringEmailID="", stringPassword="", stringAboutLSCoupon="";
    /**
     * Empty string means "nothing chosen"; the submit checks and the state and city pickers test
     * for "" rather than null. IDs are stored as text, for example pick 12 gives "12".
     */
    String countryID="", stateID ="", cityID = "", businessCategoryID="";
    /**
     * Holds both city and country rows: the country callback clears and fills this same list, so
     * it contains whichever of the two lists loaded last.
     */
    ArrayList<CityListModel> cityListModelArrayList = new ArrayList<>();
    ArrayList<StateListModel> stateListModelArrayList = new ArrayList<>();
    ArrayList<CategoryListModel> categoryListModelArrayList = new ArrayList<>();
    ArrayList<String> arrayListAboutLSCoupon = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Display names of the current picks, handed to the list adapters along with the rows.
     */
    String stringCountryName="", stringCityName="", stringStateName="", stringBusinessCategory="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_merchant_registration);
        // getCurrentFocus can be null while the view is just being created, which would throw
        // here; the catch ignores that case so creation goes on.
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        // Must run after setContentView, since it looks the views up in that layout.
        initView();
    }

    /**
     * Binds the form views and routes clicks on the login link, the submit button and the five
     * picker fields to onClick.
     */
    private void initView() {
        tv_alreadyLogin = findViewById(R.id.tv_alreadyLogin);
        btn_login = findViewById(R.id.btn_login);
        et_aboutLSCoupon = findViewById(R.id.et_aboutLSCoupon);
        et_password = findViewById(R.id.et_password);
        et_emailID = findViewById(R.id.et_emailID);
        et_mobileNo = findViewById(R.id.et_mobileNo);
        et_fullName = findViewById(R.id.et_fullName);
        et_selectBusinessCat = findViewById(R.id.et_selectBusinessCat);
        et_selectCity = findViewById(R.id.et_selectCity);
        et_selectState = findViewById(R.id.et_selectState);
        et_selectCountry = findViewById(R.id.et_selectCountry);
        et_businessName = findViewById(R.id.et_businessName);

        tv_alreadyLogin.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        et_selectCountry.setOnClickListener(this);
        et_selectState.setOnClickListener(this);
        et_selectCity.setOnClickListener(this);
        et_selectBusinessCat.setOnClickListener(this);
        et_aboutLSCoupon.setOnClickListener(this);

    }

    /**
     * Dispatches on the clicked view's ID; picker cases open the dialog before loading, since the
     * loaders and their callbacks draw into the dialog's views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Goes back to the previous screen and also finishes this activity.
            case R.id.tv_alreadyLogin:
                onBackPressed();
                finish();
                break;

            case R.id.btn_login:
                // Same guarded keyboard hide as in onCreate, so the error dialog is not covered; a
                // null focus is ignored.
                try {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }

                // Field text is read fresh on each submit, so edits made after an earlier failed
                // attempt are picked up.
                stringBusinessName = et_businessName.getText().toString();
                stringFullName = et_fullName.getText().toString();
                stringMobileNo = et_mobileNo.getText().toString();
                stringEmailID = et_emailID.getText().toString();
                stringPassword = et_password.getText().toString();
                stringAboutLSCoupon = et_aboutLSCoupon.getText().toString();

                // Checks run in form order and only the first failing rule is shown; for example,
                // with a business name typed but no country picked, only country_error appears.
                // The email must be non-empty and pass Utils.isValidEmail. The request is sent
                // only when every check passes.
                if (stringBusinessName.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.business_name_error));
                else if (countryID.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.country_error));
                else if (stateID.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.state_error));
                else if (cityID.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.city_error));
                else if (businessCategoryID.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.business_category_error));
                else if (stringFullName.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.full_name_error));
                else if (stringMobileNo.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.mobile_error));
                else if (stringEmailID.equals("") || !Utils.isValidEmail(stringEmailID))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.email_valid_error));
                else if (stringPassword.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.pass_error));
                else if (stringAboutLSCoupon.equals(""))
                    Utils.showDialog(MerchantRegistrationActivity.this, getResources().getString(R.string.about_error));
                else
                    callWSRegistration();

                break;

            // The country picker has no precondition and is always loaded from the network.
            case R.id.et_selectCountry:
                openDialogBox(getString(R.string.select_country));
                getCountryList();
                break;

            // States depend on the chosen country, so the dialog opens only after a country is
            // picked; otherwise a toast asks for one.
            case R.id.et_selectState:
                if (!countryID.equals(""))
                {
                    openDialogBox(getString(R.string.select_state));
                    getStateList();
                }
                else
                {
                    Toast.makeText(this, getString(R.string.pease_select_country), Toast.LENGTH_SHORT).show();
                }
                break;

            // Cities are requested by state ID, so a state must be picked first.
            case R.id.et_selectCity:
                if (!stateID.equals(""))
                {
                    openDialogBox(getString(R.string.select_city));
                    getCityList();
                }
                else
                {
                    Toast.makeText(this, R.string.please_select_state, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.et_selectBusinessCat:
                openDialogBox(getString(R.string.select_business_category));
                getBusinessCategoryList();
                break;

            // This list is built locally, so it shows without a network call.
            case R.id.et_aboutLSCoupon:
                openDialogBox(getString(R.string.how_did_hear_about));
                getHearAboutLSCouponList();
                break;

            default:
                break;

        }
    }

    /**
     * Fills the dialog with fixed source options and hands the current choice to the adapter; it
     * runs right after openDialogBox, so progressBar and rvCategoryCity belong to the dialog just
     * shown.
     */
    private void getHearAboutLSCouponList() {
        // No request is made, so the dialog's progress bar is hidden at once.
        progressBar.setVisibility(View.GONE);
        // Cleared first so reopening the picker does not add the five entries again.
        arrayListAboutLSCoupon.clear();

        arrayListAboutLSCoupon.add("Through a Friend");
        arrayListAboutLSCoupon.add("Social Media");
        arrayListAboutLSCoupon.add("Radio");
        arrayListAboutLSCoupon.add("Billboards and Banners");
        arrayListAboutLSCoupon.add("I already know about the Platform");

        AboutLSListAdapter aboutLSListAdapter = new AboutLSListAdapter(arrayListAboutLSCoupon, this, stringAboutLSCoupon);
        rvCategoryCity.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCategoryCity.setLayoutManager(layoutManager);
        rvCategoryCity.setAdapter(aboutLSListAdapter);
        rvCategoryCity.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Loads business categories with a GET, no parameters and an empty token; rows arrive in the
     * callback set up just before.
     */
    private void getBusinessCategoryList() {
        initCallbackGetBusinessCategoryListData();
        mVolleyService = new VolleyService(resultCallback, this);
        // getParamsCountryList is reused only because it returns an empty map.
        mVolleyService.getStringRequest(this, "GET", "https://merchant-portal.example/new/api/merchants/businesslist", getParamsCountryList(), "");
    }

    /**
     * Loads cities of the chosen state with a POST that carries HomeActivity.TOKEN; the body comes
     * from getParamsCityList.
     */
    private void getCityList() {
        initCallbackGetCityListData();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://merchant-portal.example/new/api/merchants/citylist", getParamsCityList(), HomeActivity.TOKEN);
    }

    /**
     * Loads states of the chosen country with a POST; same order as the other loaders: callback,
     * then service, then request.
     */
    private void getStateList() {
        initCallbackGetStateList();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://merchant-portal.example/new/api/merchants/statelist", getParamsStateList(), HomeActivity.TOKEN);
    }

    /**
     * Wraps the state ID as JSON text in a single form field named "data"; for stateID "7" the
     * field holds {"id":"7"}.
     */
    private Map<String, String> getParamsCityList() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id",stateID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        // The server reads one "data" field holding JSON text, not separate form fields.
        params.put("data", jsonObject.toString());
        Log.d("stateID","res -"+jsonObject.toString());
        return params;
    }

    /**
     * Clears the city rows when the request is set up, so the list is empty before new rows
     * arrive, and builds the handler for the city reply.
     */
    private void initCallbackGetCityListData() {

        if (cityListModelArrayList!=null)
            cityListModelArrayList.clear();

        // The reply is JSON with response_status, response_msg and response_data; status is
        // compared without case to "success".
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("getCityList", "df" + response);

                    // A body missing response_status or response_msg throws JSONException, which
                    // ends in the catch below and is only printed.
                    String responseStatus = jsonObject.getString("response_status");
                    String responseMsg = jsonObject.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success"))
                    {
                        progressBar.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonObject.getJSONArray("response_data");

                        if (jsonArray==null)
                        {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(R.string.no_city_added_of_this_state);
                        }

                        // Each array element is turned back into text and mapped onto
                        // CityListModel by Gson.
                        for (int i =0; i<jsonArray.length(); i++)
                        {
                            CityListModel cityListModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), CityListModel.class);
                            cityListModelArrayList.add(cityListModel);

                        }

                        // A new adapter and layout manager are set on every reply, since the
                        // RecyclerView belongs to a freshly inflated dialog.
                        CityListAdapter cityListAdapter = new CityListAdapter(cityListModelArrayList, MerchantRegistrationActivity.this, "", stringCityName);
                        rvCategoryCity.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MerchantRegistrationActivity.this, LinearLayoutManager.VERTICAL, false);
                        rvCategoryCity.setLayoutManager(layoutManager);
                        rvCategoryCity.setAdapter(cityListAdapter);
                        rvCategoryCity.setItemAnimator(new DefaultItemAnimator());

                        // A success reply with an empty array still shows the "no city" text
                        // instead of a blank list.
                        if (cityListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(R.string.no_city_added_of_this_state);
                        }
                    }

                    else
                    {
                        // Any status other than success is treated as "no cities" and response_msg
                        // is not shown.
                        progressBar.setVisibility(View.GONE);
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        tvNoDataFound.setText(R.string.no_city_added_of_this_state);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Utils.getErrors(MerchantRegistrationActivity.this, error.toString());
            }
        };

    }

    /**
     * Same "data" wrapping as for cities, keyed by country ID; countryID "3" gives {"id":"3"}.
     */
    private Map<String, String> getParamsStateList() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id",countryID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());
        Log.d("stateID","res -"+jsonObject.toString());
        return params;
    }

    /**
     * Builds the state reply handler; it follows the city handler step for step but fills
     * stateListModelArrayList and shows the "no state" text.
     */
    private void initCallbackGetStateList() {

        // Emptied before the request so rows from an earlier country do not stay in the list.
        if (stateListModelArrayList!=null)
            stateListModelArrayList.clear();

        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("getSubCategory", "Rses" + response);

                    String responseStatus = jsonObject.getString("response_status");
                    String responseMsg = jsonObject.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success"))
                    {
                        progressBar.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonObject.getJSONArray("response_data");

                        for (int i =0; i<jsonArray.length(); i++)
                        {
                            StateListModel stateListModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), StateListModel.class);
                            stateListModelArrayList.add(stateListModel);

                        }

                        StateListAdapter stateListAdapter = new StateListAdapter(stateListModelArrayList, MerchantRegistrationActivity.this, "",  stringStateName);
                        rvCategoryCity.setHasFixedSize(true);
                        // Uses the default constructor, which gives the same vertical,
                        // non-reversed layout as the explicit form used in the other callbacks.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MerchantRegistrationActivity.this);
                        rvCategoryCity.setLayoutManager(layoutManager);
                        rvCategoryCity.setAdapter(stateListAdapter);
                        rvCategoryCity.setItemAnimator(new DefaultItemAnimator());

                        if (stateListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(R.string.no_state_added_of_this);
                        }
                    }

                    else
                    {
                        progressBar.setVisibility(View.GONE);
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        tvNoDataFound.setText(R.string.no_state_added_of_this);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Utils.getErrors(MerchantRegistrationActivity.this, error.toString());
            }
        };
    }

    /**
     * Loads countries with a GET, an empty parameter map and an empty token.
     */
    private void getCountryList() {
        initCallbackGetCountryListData();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.getStringRequest(this, "GET", "https://merchant-portal.example/new/api/merchants/countrylist", getParamsCountryList(), "");
    }

    /**
     * Always returns a new empty map; the country and business category GETs send no parameters.
     */
    private Map<String, String> getParamsCountryList() {

        Map<String, String> params = new HashMap<>();
        return params;
    }

    /**
     * Builds the country reply handler; rows are parsed as CityListModel and stored in the city
     * list.
     */
    private void initCallbackGetCountryListData() {

        // Clears the city list here too, because country rows are kept in it.
        if (cityListModelArrayList!=null)
            cityListModelArrayList.clear();

        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String responseStatus = jsonObject.getString("response_status");
                    String responseMsg = jsonObject.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success"))
                    {
                        progressBar.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonObject.getJSONArray("response_data");

                        for (int i =0; i<jsonArray.length(); i++)
                        {
                            CityListModel cityListModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), CityListModel.class);
                            cityListModelArrayList.add(cityListModel);

                        }

                        // The country adapter gets the shared city list and the currently chosen
                        // country name.
                        CountryListAdapter adapter = new CountryListAdapter(cityListModelArrayList, MerchantRegistrationActivity.this, "", stringCountryName);
                        rvCategoryCity.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MerchantRegistrationActivity.this, LinearLayoutManager.VERTICAL, false);
                        rvCategoryCity.setLayoutManager(layoutManager);
                        rvCategoryCity.setAdapter(adapter);
                        rvCategoryCity.setItemAnimator(new DefaultItemAnimator());

                        if (cityListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(R.string.no_country_added);
                        }
                    }

                    else
                    {
                        progressBar.setVisibility(View.GONE);
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        tvNoDataFound.setText(R.string.no_country_added);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Utils.getErrors(MerchantRegistrationActivity.this, error.toString());
            }
        };

    }

    /**
     * Builds the business category reply handler, which parses rows as CategoryListModel and shows
     * the "no category" text when the list is empty or the status is not success.
     */
    private void initCallbackGetBusinessCategoryListData() {

        if (categoryListModelArrayList!=null)
            categoryListModelArrayList.clear();

        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String responseStatus = jsonObject.getString("response_status");
                    String responseMsg = jsonObject.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success"))
                    {
                        progressBar.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonObject.getJSONArray("response_data");

                        for (int i =0; i<jsonArray.length(); i++)
                        {
                            CategoryListModel categoryListModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), CategoryListModel.class);
                            categoryListModelArrayList.add(categoryListModel);

                        }

                        // Unlike the other list adapters, this one takes no empty-string argument,
                        // only the rows, the activity and the chosen category name.
                        BusinessCategoryListAdapter adapter = new BusinessCategoryListAdapter(categoryListModelArrayList, MerchantRegistrationActivity.this, stringBusinessCategory);
                        rvCategoryCity.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(MerchantRegistrationActivity.this, LinearLayoutManager.VERTICAL, false);
                        rvCategoryCity.setLayoutManager(layoutManager);
                        rvCategoryCity.setAdapter(adapter);
                        rvCategoryCity.setItemAnimator(new DefaultItemAnimator());

                        if (categoryListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(R.string.no_bussiness_category_added);
                        }
                    }

                    else
                    {
                        progressBar.setVisibility(View.GONE);
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        tvNoDataFound.setText(R.string.no_bussiness_category_added);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Utils.getErrors(MerchantRegistrationActivity.this, error.toString());
            }
        };

    }

    /**
     * Inflates a new list dialog with the given title and points rvCategoryCity, progressBar and
     * tvNoDataFound at its views, then shows it; callers must call this before loading a list, or
     * the list would fill the previous dialog.
     */
    private void openDialogBox(String title) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(true);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent because AlertDialog.Builder gives the view its own container.
        View dialogView = layoutInflater.inflate(R.layout.dialog_category_city_list, null);
        alertDialogBuilder.setView(dialogView);

        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        // The activity-level fields are overwritten here, so only the newest dialog receives list
        // updates.
        rvCategoryCity = dialogView.findViewById(R.id.rvCategoryCity);
        progressBar = dialogView.findViewById(R.id.progressBar);
        tvNoDataFound = dialogView.findViewById(R.id.tvNoDataFound);

        tvTitle.setText(title);

        // Besides the close icon, setCancelable(true) also lets back or an outside tap close the
        // dialog.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Stored so the selection methods can dismiss this same dialog after a pick.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sends the checked form as a POST with an empty token; it is called only after every field in
     * onClick has passed.
     */
    private void callWSRegistration() {
        initCallbackRegistration();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://merchant-portal.example/new/api/merchants/register", getParamsRegistration(), "");
    }

    /**
     * Packs all form values into one JSON object under the form field "data"; the key names are
     * what the server reads, so spelling must match exactly, including "busineess_name".
     */
    private Map<String, String> getParamsRegistration() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("busineess_name",stringBusinessName);
            jsonObject.put("country_id",countryID);
            jsonObject.put("state_id",stateID);
            jsonObject.put("city_id",cityID);
            jsonObject.put("business_type",businessCategoryID);
            jsonObject.put("name",stringFullName);
            jsonObject.put("contact",stringMobileNo);
            jsonObject.put("email_address",stringEmailID);
            jsonObject.put("password",stringPassword);
            jsonObject.put("source_of_info_about_us",stringAboutLSCoupon);
            // The device ID is a fixed literal and the device type is always "android".
            jsonObject.put("device_id","121");
            jsonObject.put("device_type","android");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());
        return params;
    }

    /**
     * Builds the registration reply handler; success shows the server message with an action, and
     * any other status shows the message in a plain dialog.
     */
    private void initCallbackRegistration() {

        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    final String responseStatus = object.getString("response_status");
                    final String responseMsg = object.getString("response_msg");

                    Log.d("getRegisterRes", "Res - "+response);

                    // The action runs only when the user acts on the success dialog, not when the
                    // reply arrives.
                    if (responseStatus.equalsIgnoreCase("success"))
                    {
                        Utils.showDialogAction(MerchantRegistrationActivity.this,responseMsg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // NEW_TASK with CLEAR_TASK starts login in a fresh task and
                                // removes this form and earlier screens from the back stack.
                                startActivity(new Intent(MerchantRegistrationActivity.this, LoginScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        });

                    }
                    else
                    {
                        Utils.showDialog(MerchantRegistrationActivity.this,responseMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Network errors are passed to Utils.getErrors; this handler touches no progress
                // bar.
                Utils.getErrors(MerchantRegistrationActivity.this, error.toString());
            }
        };
    }

    /**
     * Stores a picked country; because states and cities depend on it, it also clears both, so a
     * new state and city must be picked before submit. For example, ID 12 with "Kenya" sets
     * countryID to "12" and empties stateID and cityID.
     */
    public void getCountryNameID(Integer numberID, String stringCountryName)
    {
        this.stringCountryName = stringCountryName;
        countryID = String.valueOf(numberID);
        et_selectCountry.setText(stringCountryName);

        stringStateName = "";
        stateID = "";
        et_selectState.setText("");

        stringCityName = "";
        cityID = "";
        et_selectCity.setText("");
        // Requires openDialogBox to have shown a dialog first, since alertDialog is dismissed
        // directly.
        alertDialog.dismiss();
    }

    /**
     * Stores a picked state and clears the city, since cities are loaded per state; the country is
     * left as it is.
     */
    public void getStateNameID(Integer numberID, String stringStateName)
    {
        this.stringStateName = stringStateName;
        stateID = String.valueOf(numberID);
        et_selectState.setText(stringStateName);

        stringCityName = "";
        cityID = "";
        et_selectCity.setText("");
        alertDialog.dismiss();
    }

    /**
     * Stores a picked city as text ID and name; nothing depends on it, so nothing else is reset.
     */
    public void getCityNameID(Integer numberID, String stringCityName)
    {
        this.stringCityName = stringCityName;
        cityID = String.valueOf(numberID);
        et_selectCity.setText(stringCityName);
        alertDialog.dismiss();
    }

    /**
     * Stores the picked source text; the submit reads it back from et_aboutLSCoupon, so the field
     * text and this value match.
     */
    public void getAboutLSCoupon(String stringAboutLSCoupon)
    {
        this.stringAboutLSCoupon = stringAboutLSCoupon;
        et_aboutLSCoupon.setText(stringAboutLSCoupon);
        alertDialog.dismiss();
    }

    /**
     * Stores a picked business category; its ID is sent as "business_type" in the registration
     * body.
     */
    public void getBusinessCategoryID(Integer numberID, String stringBusinessCategory)
    {
        this.stringBusinessCategory = stringBusinessCategory;
        businessCategoryID = String.valueOf(numberID);
        et_selectBusinessCat.setText(stringBusinessCategory);
        alertDialog.dismiss();
    }

    /**
     * Watches only ACTION_DOWN before normal dispatch; the event always continues to super, so the
     * touched view still gets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Only a focused EditText is handled; other focused views or no focus leave the
                // keyboard alone.
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    // Tapping outside the focused field drops focus and hides the keyboard
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
