/*
 * Drives a filter screen where the user picks a category, a sub-category and a city, then opens
 * SubCategoryWiseDataActivity with the three ids. Tapping a field opens a list dialog first, then
 * sends a request whose callback fills that dialog's RecyclerView with the parsed items. Picks
 * come back through the public getCategoryNameID, getSubCategoryNameID and getCityNameID methods,
 * which store the id and name and close the dialog. The chosen ids, names, the current dialog and
 * its views, and the one resultCallback are all shared fields, rewritten on every tap. A
 * sub-category can only be listed once a category id is set, and changing the category clears the
 * sub-category.
 */
package com.quatelio.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.adapter.FilterCategoryListAdapter;
import com.quatelio.customer.adapter.FilterCityListAdapter;
import com.quatelio.customer.adapter.FilterSubCategoryListAdapter;
import com.quatelio.customer.model.CategoryListModel;
import com.quatelio.customer.model.CityListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterDealsActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tv_Category;
    TextView tv_subCategory;
    TextView tv_location;
    TextView tv_clear;
    TextView tv_apply;
    VolleyService mVolleyService;
    private IResult resultCallback;
    private Gson gson = new Gson();
    /**
     * These lists are reused for every request and cleared before each new callback is built. The
     * sub-category callback also fills the category list.
     */
    ArrayList<CategoryListModel> categoryListModelArrayList = new ArrayList<>();
    ArrayList<CityListModel> cityListModelArrayList = new ArrayList<>();
    /**
     * The ids are kept as strings, and "" means nothing is chosen yet. The apply step parses them
     * to int only after all three are non-empty.
     */
    String categoryID = "";
    String subCategoryID = "";
    String cityID = "";
    /**
     * The dialog and the views below belong to the dialog opened most recently; getDialogBoxOpen
     * rebinds them each time.
     */
    AlertDialog alertDialog;
    RecyclerView rvCategoryCity;
    ProgressBar progressBar;
    TextView tvNoDataFound;
    /**
     * The names of the current picks are handed to each list adapter when it is built.
     */
    String strCategoryName = "";
    String strSubCategoryName = "";
    String strCityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_screen_layout);
        tv_location = findViewById(R.id.tv_location);
        tv_subCategory = findViewById(R.id.tv_subCategory);
        tv_Category = findViewById(R.id.tv_Category);
        tv_clear = findViewById(R.id.tv_clear);
        tv_apply = findViewById(R.id.tv_apply);
        tv_Category.setOnClickListener(this);
        tv_subCategory.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_apply.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Category:
                // The dialog is opened before the request is sent because the response callback
                // writes into the RecyclerView, progress bar and empty-state text that
                // getDialogBoxOpen binds.
                getDialogBoxOpen(getString(R.string.select_category));
                getCategoryList();
                break;
            case R.id.tv_subCategory:
                // Sub-categories are requested by category id, so without a category only a toast
                // is shown.
                if (!categoryID.equals("")) {
                    getDialogBoxOpen(getString(R.string.select_sub_category));
                    getSubCategoryList();
                } else {
                    Toast.makeText(FilterDealsActivity.this, getString(R.string.please_select_category), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_location:
                getDialogBoxOpen(getString(R.string.select_city));
                getCityList();
                break;
            case R.id.tv_clear:
                // Resets the three ids and names to "not chosen" and restores the placeholder labels.
                categoryID = "";
                subCategoryID = "";
                cityID = "";
                strCategoryName = "";
                strSubCategoryName = "";
                strCityName = "";
                tv_Category.setText(getString(R.string.category));
                tv_subCategory.setText(getString(R.string.sub_category));
                tv_location.setText(getString(R.string.city));
                break;
            case R.id.tv_apply:

                // Checks run in a fixed order, category then sub-category then city, so only the
                // first missing pick is reported.
                if (categoryID.equals("")) {
                    Toast.makeText(FilterDealsActivity.this, getString(R.string.please_select_category), Toast.LENGTH_SHORT).show();
                } else if (subCategoryID.equals("")) {
                    Toast.makeText(FilterDealsActivity.this, getString(R.string.please_select_sub_category), Toast.LENGTH_SHORT).show();
                } else if (cityID.equals("")) {
                    Toast.makeText(FilterDealsActivity.this, getString(R.string.please_select_city), Toast.LENGTH_SHORT).show();
                } else {

                    // Each id string is parsed back to an int extra; for example, a categoryID of
                    // "12" is sent as category_id 12.
                    Intent intent = new Intent(FilterDealsActivity.this, SubCategoryWiseDataActivity.class)
                            .putExtra("category_id", Integer.parseInt(categoryID))
                            .putExtra("sub_category_id", Integer.parseInt(subCategoryID))
                            .putExtra("city_id", Integer.parseInt(cityID));
                    startActivity(intent);
                    // The filter screen is closed after launching, so going back from the results
                    // skips it.
                    finish();
                }
                break;
        }
    }

    /**
     * Builds and shows a cancelable dialog from dialog_category_city_list with the given title,
     * and stores its list, progress bar and empty-state views in fields for the pending callback
     * to use.
     */
    private void getDialogBoxOpen(String title) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(FilterDealsActivity.this);
        builder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.dialog_category_city_list, null);
        builder.setView(view);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        rvCategoryCity = view.findViewById(R.id.rvCategoryCity);
        progressBar = view.findViewById(R.id.progressBar);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        tvTitle.setText(title);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the field, which holds this dialog because it is assigned
                // below before the close icon can be tapped.
                alertDialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }
    // get City list

    private void getCityList() {
        String urlData = "https://deals-app.example/new/api/users/citylist";
        // The callback must be installed before VolleyService is constructed, since the
        // constructor is handed the current value of resultCallback.
        initCallbackGetCityListData();

        mVolleyService = new VolleyService(resultCallback, FilterDealsActivity.this);
        // The same empty parameter map as the category request is sent, with the token held in
        // HomeActivity.TOKEN.
        mVolleyService.getStringRequest(FilterDealsActivity.this, "GET", urlData, getParamsCategoryList(), HomeActivity.TOKEN);
    }

    /**
     * Requests the category list with GET, using the same order of steps as getCityList.
     */
    private void getCategoryList() {
        String urlData = "https://deals-app.example/new/api/users/categorylist";
        initCallbackGetCategoryListData();

        mVolleyService = new VolleyService(resultCallback, FilterDealsActivity.this);
        mVolleyService.getStringRequest(FilterDealsActivity.this, "GET", urlData, getParamsCategoryList(), HomeActivity.TOKEN);
    }

    /**
     * Returns a fresh empty map; the GET list requests send no parameters.
     */
    private Map<String, String> getParamsCategoryList() {
        return new HashMap<>();
    }

    /**
     * Empties the category list and installs a callback that parses the response into
     * CategoryListModel items and shows them in the open dialog.
     */
    private void initCallbackGetCategoryListData() {
        if (categoryListModelArrayList != null) {
            categoryListModelArrayList.clear();
        }
        resultCallback = new IResult() {

            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    // The response must be a JSON object with response_status, response_msg and a
                    // response_data array, or a JSONException is thrown and only its stack trace
                    // is printed.
                    JSONObject jsonRootObject = new JSONObject(response);
                    String responseStatus = jsonRootObject.getString("response_status");
                    String responseMsg = jsonRootObject.getString("response_msg");
                    // The list is filled only when the status equals "success", ignoring letter
                    // case.
                    if (responseStatus.equalsIgnoreCase("success")) {
                        progressBar.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("response_data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectAllData = jsonArray.getJSONObject(i);
                            // Each array element is converted to text and mapped onto the model by
                            // Gson.
                            CategoryListModel model = gson.fromJson(jsonObjectAllData.toString(), CategoryListModel.class);
                            categoryListModelArrayList.add(model);
                        }
                        // An empty response_data array leaves the list empty and shows the
                        // no-category text, while an empty adapter is still attached.
                        if (categoryListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(getString(R.string.no_category_added_yet));
                        }
                        // A new adapter and layout manager are attached on every response,
                        // replacing anything shown in the dialog before.
                        FilterCategoryListAdapter adapter = new FilterCategoryListAdapter(categoryListModelArrayList, FilterDealsActivity.this,strCategoryName);
                        rvCategoryCity.setHasFixedSize(true);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FilterDealsActivity.this, RecyclerView.VERTICAL, false);
                        rvCategoryCity.setLayoutManager(mLayoutManager);
                        rvCategoryCity.setAdapter(adapter);
                        rvCategoryCity.setItemAnimator(new DefaultItemAnimator());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Utils.getErrors(FilterDealsActivity.this, error.toString());
            }
        };
    }

    /**
     * Works like the category callback, but fills the city list and shows the no-city text when it
     * is empty.
     */
    private void initCallbackGetCityListData() {
        if (cityListModelArrayList != null) {
            cityListModelArrayList.clear();
        }
        resultCallback = new IResult() {

            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response);
                    String responseStatus = jsonRootObject.getString("response_status");
                    String responseMsg = jsonRootObject.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success")) {
                        progressBar.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("response_data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectAllData = jsonArray.getJSONObject(i);
                            CityListModel model = gson.fromJson(jsonObjectAllData.toString(), CityListModel.class);
                            cityListModelArrayList.add(model);
                        }
                        if (cityListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(getString(R.string.No_city_added_yet));
                        }
                        FilterCityListAdapter adapter = new FilterCityListAdapter(cityListModelArrayList, FilterDealsActivity.this,strCityName);
                        rvCategoryCity.setHasFixedSize(true);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FilterDealsActivity.this, RecyclerView.VERTICAL, false);
                        rvCategoryCity.setLayoutManager(mLayoutManager);
                        rvCategoryCity.setAdapter(adapter);
                        rvCategoryCity.setItemAnimator(new DefaultItemAnimator());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Utils.getErrors(FilterDealsActivity.this, error.toString());
            }
        };
    }

    /**
     * Unlike the other two lists, sub-categories are fetched with POST, sending the chosen
     * category id.
     */
    private void getSubCategoryList() {
        String urlData = "https://deals-app.example/new/api/users/subcategorylist";
        initCallbackGetSubCategoryList();
        mVolleyService = new VolleyService(resultCallback, FilterDealsActivity.this);
        mVolleyService.postStringRequest(FilterDealsActivity.this, "POST", urlData, getParamsSubCategoryList(), HomeActivity.TOKEN);
    }

    /**
     * Wraps the category id as JSON inside one form field named data; a categoryID of "7" gives
     * data = {"id":"7"}, with the id as a string.
     */
    private Map<String, String> getParamsSubCategoryList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", categoryID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());
        Log.d("subCategory", "res -" + jsonObject.toString());
        return params;
    }

    /**
     * Clears and refills categoryListModelArrayList, the same list the category dialog uses, with
     * the sub-category items.
     */
    private void initCallbackGetSubCategoryList() {
        if (categoryListModelArrayList != null) {
            categoryListModelArrayList.clear();
        }
        resultCallback = new IResult() {

            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response);
                    Log.d("getSubCategory", "Rses" + response);
                    String responseStatus = jsonRootObject.getString("response_status");
                    String responseMsg = jsonRootObject.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success")) {
                        progressBar.setVisibility(View.GONE);
                        JSONArray jsonArray = jsonRootObject.getJSONArray("response_data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectAllData = jsonArray.getJSONObject(i);
                            CategoryListModel model = gson.fromJson(jsonObjectAllData.toString(), CategoryListModel.class);
                            categoryListModelArrayList.add(model);
                        }
                        if (categoryListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(getString(R.string.no_sub_category_added_yet));
                        }
                        FilterSubCategoryListAdapter adapter = new FilterSubCategoryListAdapter(categoryListModelArrayList, FilterDealsActivity.this,strSubCategoryName);
                        rvCategoryCity.setHasFixedSize(true);
                        // The single-argument LinearLayoutManager constructor gives the same
                        // vertical, non-reversed layout as the other two lists.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FilterDealsActivity.this);
                        rvCategoryCity.setLayoutManager(mLayoutManager);
                        rvCategoryCity.setAdapter(adapter);
                        rvCategoryCity.setItemAnimator(new DefaultItemAnimator());

                    } else {
                        Utils.dialog(FilterDealsActivity.this, responseMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Utils.getErrors(FilterDealsActivity.this, error.toString());
            }
        };
    }

    /**
     * Stores the picked category and resets any sub-category, because the old sub-category id was
     * chosen from another category's list.
     */
    public void getCategoryNameID(Integer id, String strCategoryName) {
        categoryID = String.valueOf(id);
        tv_Category.setText(strCategoryName);
        this.strCategoryName=strCategoryName;
        subCategoryID = "";
        strSubCategoryName = "";
        tv_subCategory.setText(getString(R.string.sub_category));
        alertDialog.dismiss();
    }

    /**
     * Stores the picked sub-category id and name, shows the name, and closes the list dialog.
     */
    public void getSubCategoryNameID(Integer id, String strSubCategoryName) {
        subCategoryID = String.valueOf(id);
        this.strSubCategoryName=strSubCategoryName;
        tv_subCategory.setText(strSubCategoryName);
        alertDialog.dismiss();
    }

    /**
     * Stores the picked city id and name, shows the name, and closes the list dialog.
     */
    public void getCityNameID(Integer id, String strCityName) {
        cityID = String.valueOf(id);
        this.strCityName=strCityName;
        tv_location.setText(strCityName);
        alertDialog.dismiss();
    }
}
