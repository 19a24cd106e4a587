/*
 * Shows the subcategories of one category, passed in as the int extra categoryID, along with that
 * category's banner image. onCreate wires the header buttons and the end-side navigation drawer,
 * then sends two POST requests: one for the category banner and one for the subcategory list. Each
 * request is answered through an IResult that is built just before its VolleyService. The shared
 * resultCallback field is overwritten between the two requests, so each builder must run right
 * before the service that receives it. The drawer header is filled from the stored user_detail
 * JSON, and the drawer items and userMenu button reopen HomeActivity with a callFrag extra naming
 * the screen to show.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.adapter.SubCategoryListAdapter;
import com.quatelio.customer.model.CategoryListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.quatelio.utility.Preference;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryActivity extends AppCompatActivity implements View.OnClickListener,
        OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {
    private Toolbar toolbar;
    Context context;
    VolleyService mVolleyService;
    /**
     * Callback handed to the next VolleyService; each initCallback method replaces it, so its
     * value only matters right after one of them runs.
     */
    private IResult resultCallback;
    /**
     * Filled by the subcategory response, cleared whenever initCallbackGetSubCategoryList runs,
     * and given to the adapter as the same list object.
     */
    ArrayList<CategoryListModel> categoryListModelArrayList;
    private Gson gson = new Gson();
    RecyclerView rvSubCategoryList;
    /**
     * Read from the categoryID extra; stays 0 when the activity starts without extras.
     */
    int categoryID;
    ImageView userMenu, homeApp, tpmenu;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    ImageView ivDealImg;
    TextView tvCategoryDesc;
    /**
     * The description and image name are set from the last entry of the category response, and the
     * image name is appended to the banner URL.
     */
    String stringCategoryDesc, stringCategoryImg, stringCategoryName;
    TextView tvNoDataFound;

    /**
     * Creating the list here means the clear in initCallbackGetSubCategoryList and the adds in its
     * handler never see null.
     */
    public SubCategoryActivity() {
        categoryListModelArrayList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = SubCategoryActivity.this;
        rvSubCategoryList = findViewById(R.id.rvSubCategoryList);

        homeApp = findViewById(R.id.homeApp);
        userMenu = findViewById(R.id.userMenu);
        tpmenu = findViewById(R.id.tpmenu);
        drawerLayout = findViewById(R.id.drawer_layout);

        homeApp.setOnClickListener(this);
        userMenu.setOnClickListener(this);
        tpmenu.setOnClickListener(this);

        if (homeApp != null) {
            homeApp.setOnClickListener(this);
            userMenu.setOnClickListener(this);
            tpmenu.setOnClickListener(this);
        }

        // Must run before getCategoryData, because that response handler reads the navigationView
        // field that setupNavigationView assigns.
        setupDrawer();

        //to get Extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is missing.
            categoryID = extras.getInt("categoryID");
            // The request is sent before tvNoDataFound and ivDealImg are looked up below, and the
            // handlers use both views, so they must be assigned before any response is delivered.
            getCategoryData(); // To get the category banner and description
            stringCategoryName = extras.getString("category_name");
            // Runs second, so it replaces resultCallback; the banner request keeps the callback
            // reference it was already given in getCategoryData.
            getSubCategoryList(); // To get the SubCategory
            // This AppCompat toolbar from the layout is a local, separate from the
            // android.widget.Toolbar field, and is titled with the category_name extra.
            androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbarHome);
            toolbar.setTitle(stringCategoryName);
            tvNoDataFound = findViewById(R.id.tvNoDataFound);
            ivDealImg = findViewById(R.id.ivDealImg);
        }

        //To get the User Details

        NavigationView navigationView = findViewById(R.id.navigation_view);

        View headerLayout = navigationView.getHeaderView(0);
        TextView tvUserName = headerLayout.findViewById(R.id.header_title);
        ImageView ProfImgview = headerLayout.findViewById(R.id.ProfImgview);
        // Stored user JSON; the header needs its first_name, last_name and profile_image keys.
        String uData = Preference.getInstance(context).getString("user_detail");
        try {
            JSONObject uData_JSONObject = new JSONObject(uData);
            String firstName = uData_JSONObject.getString("first_name");
            String lastName = uData_JSONObject.getString("last_name");
            // The names go on separate lines, so first_name "A" and last_name "B" show as "A\nB".
            String fullName = firstName + "\n" + lastName;
            String profileImage = uData_JSONObject.getString("profile_image");
            tvUserName.setText(fullName);
            // An empty profile_image leaves the header's layout image in place.
            if (!profileImage.equals("")) {
                Picasso.get().load("https://www.marketplace.example/new/public/files/users/full/" + profileImage).into(ProfImgview);
            }
        } catch (Throwable t) {
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + uData + "\"");
        }
    }

    //To Get the Category Data
    private void getCategoryData() {
        // The callback must be built first, because the VolleyService constructor receives
        // whatever resultCallback holds at that moment.
        initCallbackGetCategoryData();
        mVolleyService = new VolleyService(resultCallback, SubCategoryActivity.this);
        mVolleyService.postStringRequest(context, "POST", "https://marketplace.example/new/api/users/categoryDatas", getParamsCategoryData(), HomeActivity.TOKEN);
    }

    /**
     * Wraps the category id in a JSON object and sends it as the single form field data; for
     * categoryID 12 the map holds data={"cat":12}.
     */
    private Map<String, String> getParamsCategoryData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cat", categoryID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", jsonObject.toString());
        Log.d("Category", "res -" + jsonObject.toString());
        return params;
    }

    /**
     * Builds the banner handler. On a success status it walks response_data and, for each entry,
     * records the description and the mobile banner name, then loads that banner into ivDealImg.
     * Because every entry loads into the same view, the last entry is the one left showing.
     */
    private void initCallbackGetCategoryData() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when either key is absent, which jumps to the JSONException
                    // catch and skips the rest of the handler.
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");

                    // Dereferences navigationView, so setupDrawer must have run before this
                    // response arrives.
                    navigationView.getMenu();

                    if (response_status.equalsIgnoreCase("success")) {
                        JSONArray jsonResponseArray = jsonObject.getJSONArray("response_data");
                        for (int i = 0; i < jsonResponseArray.length(); i++) {
                            JSONObject jsonObject1 = jsonResponseArray.getJSONObject(i);
                            stringCategoryDesc = jsonResponseArray.getJSONObject(i).getString("category_desc");
                            stringCategoryImg = jsonResponseArray.getJSONObject(i).getString("banner_mobile");
                            // Each entry overwrites both strings before the banner load below
                            // reads stringCategoryImg.
                            Log.d("CatListmenu", "Inside : " + stringCategoryDesc + " --- " + stringCategoryImg);
                            // Try the cached banner first, fall back to the network
                            Picasso.get().load("https://www.marketplace.example/new/public/files/category/full/" + stringCategoryImg)
                                    .placeholder(R.drawable.ic_categoty)
                                    .error(R.drawable.ic_categoty)
                                    .networkPolicy(NetworkPolicy.OFFLINE).into(ivDealImg, new Callback() {
                                // The banner was found in Picasso's cache, so nothing more is
                                // needed.
                                @Override
                                public void onSuccess() {

                                }

                                // The offline-only load failed, meaning the banner was not cached.
                                // This retries with the default network policy and keeps
                                // ic_categoty as placeholder and error image. It reads the
                                // stringCategoryImg field when the callback fires, so with several
                                // entries it uses the latest value.
                                @Override
                                public void onError(Exception e) {
                                    Picasso.get().load("https://www.marketplace.example/new/public/files/category/full/" + stringCategoryImg)
                                            .placeholder(R.drawable.ic_categoty)
                                            .error(R.drawable.ic_categoty)
                                            .into(ivDealImg, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                // If the network load also fails, the error drawable
                                                // set above stays shown.
                                                @Override
                                                public void onError(Exception e) {

                                                }
                                            });
                                }
                            });
                        }
                    } else {
                        // A non-success status leaves ivDealImg as the layout set it.
                        Log.d("CatListmenu", "Error");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request failures are not handled here, so the banner stays unset.
            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }

    /**
     * Assigns the navigationView field and routes drawer item taps to onNavigationItemSelected.
     */
    private void setupNavigationView() {
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Registers this activity for drawer events, whose handlers below are empty, and then sets up
     * the navigation view.
     */
    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(this);
        setupNavigationView();
    }

    private void getSubCategoryList() {
        initCallbackGetSubCategoryList();
        mVolleyService = new VolleyService(resultCallback, this);
        // Passes HomeActivity.TOKEN along with the form params.
        mVolleyService.postStringRequest(this, "POST", "https://marketplace.example/new/api/users/subcategorylist", getParamsSubCategoryList(), HomeActivity.TOKEN);
    }

    /**
     * Uses the same wrapping as the banner request but under the key id, so categoryID 12 gives
     * data={"id":12}.
     */
    private Map<String, String> getParamsSubCategoryList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", categoryID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", jsonObject.toString());
        Log.d("subCategory", "res -" + jsonObject.toString());
        return params;
    }

    /**
     * The list is cleared when the handler is built, just before the request, so a repeated call
     * does not append to earlier results.
     */
    private void initCallbackGetSubCategoryList() {
        if (categoryListModelArrayList != null) {
            categoryListModelArrayList.clear();
        }
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("getSubCategory", "Rses" + response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONArray jsonResponseArray = jsonObject.getJSONArray("response_data");
                        for (int i = 0; i < jsonResponseArray.length(); i++) {
                            JSONObject jsonCategory = jsonResponseArray.getJSONObject(i);
                            // Gson maps each entry onto CategoryListModel by field name.
                            CategoryListModel categoryListModel = gson.fromJson(jsonCategory.toString(), CategoryListModel.class);
                            categoryListModelArrayList.add(categoryListModel);
                        }
                        // The adapter receives the list, the parent categoryID and this activity;
                        // a new adapter and layout manager are installed on every success.
                        SubCategoryListAdapter subCategoryListAdapter = new SubCategoryListAdapter(categoryListModelArrayList, categoryID, SubCategoryActivity.this);
                        rvSubCategoryList.setHasFixedSize(true);
                        RecyclerView.LayoutManager categoryLayoutManager = new LinearLayoutManager(SubCategoryActivity.this);
                        rvSubCategoryList.setLayoutManager(categoryLayoutManager);
                        rvSubCategoryList.setAdapter(subCategoryListAdapter);
                        rvSubCategoryList.setItemAnimator(new DefaultItemAnimator());
                        // An empty response_data still counts as success, so the empty-state text
                        // is shown here.
                        if (categoryListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-success status shows the empty-state text and also displays the
                        // server's response_msg in a dialog.
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        Utils.dialog(SubCategoryActivity.this, response_msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };
    }

    /**
     * Treats the toolbar up arrow as a back press before handing over to the default up handling.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }


    /**
     * The OnFragmentInteractionListener methods do nothing in this activity.
     */
    @Override
    public void replaceFragment(Fragment fragment) {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void setSelection(int id) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Routes the three header buttons; the monportefeuille and myorders cases use the same routing
     * as the drawer menu.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeApp:
                // Starts HomeActivity with no extras or flags.
                startActivity(new Intent(context, HomeActivity.class));
                break;
            case R.id.userMenu:
                Intent fragEdit = new Intent(SubCategoryActivity.this, HomeActivity.class);
                fragEdit.putExtra("callFrag", "morefrag");
                // setFlags replaces any other flags, and CLEAR_TOP brings an existing HomeActivity
                // forward by finishing the activities above it instead of stacking a new one.
                fragEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(fragEdit);
                break;
            case R.id.tpmenu:
                // Gravity.END opens the drawer attached to the end edge of the layout.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.monportefeuille:
                Intent walletIntent = new Intent(SubCategoryActivity.this, HomeActivity.class);
                walletIntent.putExtra("callFrag", "walletfrag");
                walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(walletIntent);
                break;
            case R.id.myorders:
                Intent orderIntent = new Intent(SubCategoryActivity.this, HomeActivity.class);
                orderIntent.putExtra("callFrag", "Order");
                orderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(orderIntent);
                break;
        }
    }

    /**
     * The two known items reopen HomeActivity with a callFrag value for the wallet or orders
     * screen; any other item only closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        Intent walletIntent, orderIntent;
        switch (menuItem.getItemId()) {
            case R.id.monportefeuille:
                walletIntent = new Intent(SubCategoryActivity.this, HomeActivity.class);
                walletIntent.putExtra("callFrag", "walletfrag");
                walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(walletIntent);
                break;
            case R.id.myorders:
                orderIntent = new Intent(SubCategoryActivity.this, HomeActivity.class);
                orderIntent.putExtra("callFrag", "Order");
                orderIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(orderIntent);
                break;
        }
        drawerLayout.closeDrawer(Gravity.END);
        // Returning false tells NavigationView not to mark the tapped item as selected.
        return false;
    }

    /**
     * Drawer events are registered in setupDrawer but need no handling.
     */
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
