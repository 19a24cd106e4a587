/*
 * Lists the deals for one subcategory in one city, passed in as the sub_category_id, category_id
 * and city_id extras, and lets the user narrow the list with a search box. onCreate reads the
 * extras and sends a single POST to the dashboard endpoint. The IResult built just before that
 * request parses response_data into DealsListModel entries and installs a DealsListAdapter. Text
 * typed into the SearchView goes to that adapter's filter, so filtering only works once a
 * successful response has created the adapter. The header buttons, drawer routing and user header
 * follow the same pattern as the subcategory screen, except that user details come from the PMANG
 * shared preferences.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.adapter.DealsListAdapter;
import com.quatelio.customer.model.DealsListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryWiseDataActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, View.OnClickListener, OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {
    private Toolbar toolbar;
    Context context;
    VolleyService mVolleyService;
    /**
     * Callback handed to the VolleyService; initCallbackGetDealsList replaces it just before each
     * request.
     */
    private IResult resultCallback;
    /**
     * Cleared when the request handler is built and filled from the response; the adapter is given
     * this same list.
     */
    ArrayList<DealsListModel> dealsListModelArrayList;
    private Gson gson = new Gson();
    RecyclerView rvDealsList;
    /**
     * All three ids come from int extras and default to 0 when a key is missing.
     */
    int sub_category_id, category_id, cityID;
    /**
     * Stays null until a successful response arrives; onQueryTextChange relies on its catch for
     * that case.
     */
    DealsListAdapter dealsListAdapter;

    SearchView searchView;
    ImageView ivFilter, userMenu, homeApp, tpmenu;
    TextView tvNoDataFound;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    /**
     * Creating the list here means the clear and adds in initCallbackGetDealsList never see null.
     */
    public SubCategoryWiseDataActivity() {
        dealsListModelArrayList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_wise_data);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = SubCategoryWiseDataActivity.this;
        rvDealsList = findViewById(R.id.rvDealsList);
        // Looked up before getDealsList runs, because the response handler may make it visible.
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
        //search view
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbarHome);
        ivFilter = findViewById(R.id.ivFilter);
        ivFilter.setVisibility(View.VISIBLE);
        toolbar.setTitle(getString(R.string.deals));

        //to get Extras
        Bundle extras = getIntent().getExtras();
        // Without extras no request is sent, and the list and adapter stay unset.
        if (extras != null) {
            sub_category_id = extras.getInt("sub_category_id");
            category_id = extras.getInt("category_id");
            cityID = extras.getInt("city_id");
            // Sent before the header buttons and drawer are looked up; the response handler only
            // touches rvDealsList and tvNoDataFound, which are already assigned at this point.
            getDealsList(); //To get the deals list
        }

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
        // Opens FilterDealsActivity with no extras, adding CLEAR_TOP and NEW_TASK to the intent.
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubCategoryWiseDataActivity.this, FilterDealsActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        setupDrawer();

        NavigationView navigationView = findViewById(R.id.navigation_view);

        View headerLayout = navigationView.getHeaderView(0);
        TextView tvUserName = headerLayout.findViewById(R.id.header_title);
        ImageView ProfImgview = headerLayout.findViewById(R.id.ProfImgview);
        // User details are read from the PMANG preferences file under the key USER_DETAIL rather
        // than through the Preference helper.
        SharedPreferences prefs = getSharedPreferences("PMANG", MODE_PRIVATE);
        String uData = prefs.getString("USER_DETAIL", "");
        try {
            JSONObject uData_JSONObject = new JSONObject(uData);
            String firstName = uData_JSONObject.getString("first_name");
            String lastName = uData_JSONObject.getString("last_name");
            // The names go on separate lines, so first_name "A" and last_name "B" show as "A\nB".
            String fullName = firstName + "\n" + lastName;
            String profileImage = uData_JSONObject.getString("profile_image");
            tvUserName.setText(fullName);
            if (!profileImage.equals("")) {
                Picasso.get().load("https://www.marketplace.example/new/public/files/users/full/" + profileImage).into(ProfImgview);
            }
        } catch (Throwable t) {
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + uData + "\"");
        }
    }

    private void setupNavigationView() {
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(this);
        setupNavigationView();
    }

    private void getDealsList() {
        // The callback must be built first, because the VolleyService constructor receives
        // whatever resultCallback holds at that moment.
        initCallbackGetDealsList();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://marketplace.example/new/api/users/dashboard", getParamsDealsList(), HomeActivity.TOKEN);
    }

    /**
     * Packs all three ids into one JSON string under the form field data; for example, category 3,
     * subcategory 7 and city 1 give data={"category_id":3,"subcategory_id":7,"city_id":1}.
     */
    private Map<String, String> getParamsDealsList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category_id", category_id);
            jsonObject.put("subcategory_id", sub_category_id);
            jsonObject.put("city_id", cityID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", jsonObject.toString());
        return params;
    }

    private void initCallbackGetDealsList() {
        if (dealsListModelArrayList != null) {
            dealsListModelArrayList.clear();
        }
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONArray jsonResponseArray = jsonObject.getJSONArray("response_data");
                        Log.d("getDealsRes", "Deals -" + jsonResponseArray);
                        for (int i = 0; i < jsonResponseArray.length(); i++) {
                            JSONObject jsonDeals = jsonResponseArray.getJSONObject(i);
                            // Gson maps each entry onto DealsListModel by field name.
                            DealsListModel dealsListModel = gson.fromJson(jsonDeals.toString(), DealsListModel.class);
                            dealsListModelArrayList.add(dealsListModel);
                        }
                        // A new adapter is built on each success and becomes the one the search
                        // box filters.
                        dealsListAdapter = new DealsListAdapter(dealsListModelArrayList, SubCategoryWiseDataActivity.this);
                        rvDealsList.setHasFixedSize(true);
                        // A vertical grid with one span lays the deals out as a single column.
                        RecyclerView.LayoutManager RecyclerViewLayoutManager = new GridLayoutManager(SubCategoryWiseDataActivity.this, 1, GridLayoutManager.VERTICAL, false);
                        rvDealsList.setLayoutManager(RecyclerViewLayoutManager);
                        rvDealsList.setAdapter(dealsListAdapter);
                        // An empty response_data still counts as success, so the empty-state text
                        // is shown here.
                        if (dealsListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-success status shows the server's response_msg in a dialog.
                        Utils.dialog(SubCategoryWiseDataActivity.this, response_msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network and server errors are passed to Utils.getErrors as the VolleyError's text.
            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(SubCategoryWiseDataActivity.this, error.toString());
            }
        };
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow as a back press before handing over to the default up
        // handling.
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

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default action; filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        try {
            // Before a successful response dealsListAdapter is null, so the resulting exception is
            // caught and printed and typing has no effect.
            dealsListAdapter.getFilter().filter(newText);
            dealsListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning false lets the SearchView continue with its default handling.
        return false;
    }

    /**
     * Routes the three header buttons; the monportefeuille and myorders cases use the same routing
     * as the drawer menu.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeApp:
                startActivity(new Intent(context, HomeActivity.class));
                break;
            case R.id.userMenu:
                Intent fragEdit = new Intent(SubCategoryWiseDataActivity.this, HomeActivity.class);
                fragEdit.putExtra("callFrag", "morefrag");
                // setFlags replaces any other flags, and CLEAR_TOP brings an existing HomeActivity
                // forward by finishing the activities above it.
                fragEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(fragEdit);
                break;
            case R.id.tpmenu:
                // Gravity.END opens the drawer attached to the end edge of the layout.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.monportefeuille:
                Intent walletIntent = new Intent(SubCategoryWiseDataActivity.this, HomeActivity.class);
                walletIntent.putExtra("callFrag", "walletfrag");
                walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(walletIntent);
                break;
            case R.id.myorders:
                Intent orderIntent = new Intent(SubCategoryWiseDataActivity.this, HomeActivity.class);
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
                walletIntent = new Intent(SubCategoryWiseDataActivity.this, HomeActivity.class);
                walletIntent.putExtra("callFrag", "walletfrag");
                walletIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(walletIntent);
                break;
            case R.id.myorders:
                orderIntent = new Intent(SubCategoryWiseDataActivity.this, HomeActivity.class);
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
