/*
 * Shows the signed-in user's payment history. onCreate sets up the screen and requests the payment
 * list, sending the stored user id and the token held in HomeActivity.TOKEN. The success callback
 * turns response_data into PaymentListModel objects and binds them to a RecyclerView. The header
 * of the end-side navigation drawer is filled from the JSON user record cached in the PMANG
 * preferences. The home and user icons and the drawer items start HomeActivity; all but the home
 * icon pass a callFrag extra naming the fragment to show, while tpmenu only opens the drawer.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.adapter.PaymentListAdapter;
import com.quatelio.customer.model.PaymentListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    RecyclerView rvPaymentList;
    TextView tvNoDataFound;
    Context context;
    VolleyService mVolleyService;
    private IResult resultCallback;
    /**
     * Shared by initCallbackGetPaymentListData, which clears it before each request, and by the
     * success callback, which appends one model per response item; the adapter is handed this same
     * list.
     */
    ArrayList<PaymentListModel> paymentListModelArrayList = new ArrayList<>();
    private Gson gson = new Gson();
    ImageView homeApp, userMenu, tpmenu;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);

        //停止旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        context = this;

        //初始化元件
        Toolbar toolbarHome = findViewById(R.id.toolbarHome);
        toolbarHome.setTitle(R.string.payment_history);


        // The response callback reads rvPaymentList and tvNoDataFound, so initView looks them up
        // before getPaymentList sends the request.
        initView();
        getPaymentList();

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

        // Registers this activity as the drawer listener and the navigation-item listener, and
        // assigns drawerLayout, which onClick and onNavigationItemSelected use to open and close
        // the drawer at the end edge.
        setupDrawer();
        NavigationView nv = findViewById(R.id.navigation_view);
        View headerview = nv.getHeaderView(0);
        TextView nav_header_title = headerview.findViewById(R.id.header_title);
        ImageView ProfImgview = headerview.findViewById(R.id.ProfImgview);

        // USER_DETAIL is expected to hold a JSON object string; the empty default makes the
        // JSONObject constructor throw, so the catch below runs and the header keeps its layout
        // content.
        SharedPreferences preferences = getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        String uData = preferences.getString("USER_DETAIL", "");

        try {
            JSONObject uData_JSONObject = new JSONObject(uData);
            String fName = uData_JSONObject.getString("first_name");
            String lName = uData_JSONObject.getString("last_name");
            // First and last name go on two lines; for example first_name "A" and last_name "B"
            // show as "A" above "B".
            String user_name = fName + "\n" + lName;
            String userImg = uData_JSONObject.getString("profile_image");

            nav_header_title.setText(user_name);
            // An empty profile_image leaves the layout's default picture. Otherwise the file name
            // is appended to the full-size user image path and Picasso loads it into the header.
            if (!userImg.equals("")){
                Picasso.get().load("https://www.shop-app.example/new/public/files/users/full/"+userImg).into(ProfImgview);
            }

        }catch (Throwable tx) {
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + uData + "\"");
        }
    }

    /**
     * Looks up the drawer, attaches this activity as its listener, then hooks up the navigation
     * menu.
     */
    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(this);

        setupNavigationView();
    }

    private void setupNavigationView() {
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void initView() {
        rvPaymentList = findViewById(R.id.rvPaymentList);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);
    }

    /**
     * The callback is built first because the VolleyService is constructed with whatever
     * resultCallback holds at that moment. Building it also empties the current list. The GET
     * carries user_id from getParamsPaymentList and the HomeActivity token.
     */
    private void getPaymentList() {
        initCallbackGetPaymentListData();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://shop-app.example/new/api/users/mypayments", getParamsPaymentList(), HomeActivity.TOKEN);
    }


    /**
     * Reads USER_ID from the PMANG preferences; when it was never saved, user_id is still sent,
     * with an empty value.
     */
    private Map<String, String> getParamsPaymentList() {

        Map<String, String> params = new HashMap<String, String>();
        SharedPreferences preferences = context.getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        String uid = preferences.getString("USER_ID", "");
        params.put("user_id", uid);

        return params;
    }

    /**
     * Clearing earlier results first keeps a repeated call from stacking old payments onto new
     * ones.
     */
    private void initCallbackGetPaymentListData() {
        if (paymentListModelArrayList != null) {
            paymentListModelArrayList.clear();
        }
        resultCallback = new IResult() {
            public void notifySuccess(String requestTag, String response) {
                Log.e("getPaymentHistory", response);
                try {
                    // Expects an object with response_status and response_msg and, on success, a
                    // response_data array. A missing key or a non-JSON body throws JSONException,
                    // which is only printed, leaving the list and the no-data label as they were.
                    JSONObject jObj = new JSONObject(response);
                    String responseStatus = jObj.getString("response_status");
                    String responseMessage = jObj.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success")) {

                        JSONArray fd = jObj.getJSONArray("response_data");
                        Log.d("getPaymentHistory","fd= "+fd.toString());
                        // Each element is turned back into text and mapped by Gson onto
                        // PaymentListModel's fields. For example, an array of three elements adds
                        // three models, in server order.
                        for (int i = 0; i < fd.length(); i++) {
                            JSONObject obj = fd.getJSONObject(i);
                            PaymentListModel paymentListModel = gson.fromJson(obj.toString(), PaymentListModel.class);
                            paymentListModelArrayList.add(paymentListModel);
                        }

                        // A new adapter and layout manager are attached on every successful
                        // response, so the view shows the list built just above.
                        PaymentListAdapter paymentListAdapter = new PaymentListAdapter(paymentListModelArrayList, context);
                        rvPaymentList.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                        rvPaymentList.setLayoutManager(mLayoutManager);
                        rvPaymentList.setAdapter(paymentListAdapter);
                        rvPaymentList.setItemAnimator(new DefaultItemAnimator());

                        // The no-data label appears for a successful but empty response_data. A
                        // non-success status shows it too, whatever response_msg says.
                        if(paymentListModelArrayList.size() == 0){
                            tvNoDataFound.setVisibility(View.VISIBLE);
                        }else{
                            tvNoDataFound.setVisibility(View.GONE);
                        }


                    }else {

                        tvNoDataFound.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void notifyError(String requestTag, VolleyError error) {

            }

        };


    }

    /**
     * Treats the toolbar Up action like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }





    /**
     * homeApp starts HomeActivity with no extras. userMenu starts it with CLEAR_TOP and callFrag
     * "morefrag", so any activities above an existing HomeActivity in the task are removed. tpmenu
     * slides the drawer in from the end edge.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeApp:
                Intent homeIntent = new Intent(PaymentHistoryActivity.this,HomeActivity.class);
                startActivity(homeIntent);
                break;
            case R.id.myorders:
                Intent ordersIntent = new Intent(PaymentHistoryActivity.this,HomeActivity.class);
                ordersIntent.putExtra("callFrag", "Order");
                ordersIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ordersIntent);
                break;

            case R.id.tpmenu:
                drawerLayout.openDrawer(Gravity.END);
                break;

            case R.id.userMenu:
                Intent intent = new Intent(PaymentHistoryActivity.this,HomeActivity.class);
                intent.putExtra("callFrag", "morefrag");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;


        }
    }

    /**
     * Drawer items start HomeActivity with CLEAR_TOP and callFrag "walletfrag" or "Order". The
     * drawer is closed whichever item was tapped, and returning false means the tapped item is not
     * shown as selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){
            case R.id.monportefeuille:
                Intent intent = new Intent(PaymentHistoryActivity.this,HomeActivity.class);
                intent.putExtra("callFrag", "walletfrag");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

            case R.id.myorders:
                Intent ordersIntent = new Intent(PaymentHistoryActivity.this,HomeActivity.class);
                ordersIntent.putExtra("callFrag", "Order");
                ordersIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ordersIntent);
                break;

        }
        drawerLayout.closeDrawer(Gravity.END);
        return false;
    }

    /**
     * These four drawer callbacks are required by DrawerLayout.DrawerListener and have no effect
     * here.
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
