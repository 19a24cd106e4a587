/*
 * Shows the details of one order, fetched from a customer or a merchant endpoint depending on the
 * "login_as" extra the activity was started with. onCreate binds the views and reads the extras.
 * It picks which details card is visible, then installs the matching IResult callback before
 * building a VolleyService around it, so the callback must be assigned before the service is
 * constructed. On success the callback parses "response_data" into the text views and fills a
 * RecyclerView with the order's deals. The header image buttons and an end-side navigation drawer
 * send the user back to HomeActivity, and the drawer header is filled from user JSON kept in
 * shared preferences.
 */
package com.quatelio.customer.activity;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.adapter.OrderDealListAdapter;
import com.quatelio.customer.model.DealListModel;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks, drawer events and navigation selections. The fragment-interaction and
 * drawer-listener methods are implemented with empty bodies.
 */
public class OrderDetailsActivity extends AppCompatActivity implements View.OnClickListener, OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    ImageView homeApp, userMenu, tpmenu;
    VolleyService mVolleyService;
    private IResult resultCallback;
    TextView tvOrderNumber, tvVoucherID, tvVoucherStatus, tvPlaceDateTime, tvBusinessName, tvAddress, tvTransactionID,
            tvPaymentType, tvPaymentStatus, tvPaymentDateTime, tvCustomerName, tvEmailAddress, tvContactNumber, tvTotal,
            tvConvenienceFees, tvGrandTotal;
    CardView cvCustomerDetails, cardViewMerchantDetails;
    /**
     * Read from the "order_id" extra and sent as the "id" field of the request. Bundle.getInt
     * gives 0 when the key is absent.
     */
    int orderID;
    RecyclerView rvDealList;
    private Gson gson = new Gson();
    /**
     * Filled by whichever success callback runs, then handed to a new OrderDealListAdapter.
     */
    ArrayList<DealListModel> dealListModelArrayList = new ArrayList<>();
    /**
     * A value equal to "merchant" selects the merchant endpoint and the customer-details card; any
     * other non-null value selects the customer flow.
     */
    String stringLoginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Views are bound before the request starts so the asynchronous callbacks find their
        // fields already set.
        initView();
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.order_details);
        // Without extras no request is sent and both cards keep their layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderID = bundle.getInt("order_id");
            stringLoginType = bundle.getString("login_as");
            // In the merchant flow the buyer's name, email and contact card is shown and the
            // business card is hidden; the customer flow does the reverse.
            if (stringLoginType.equals("merchant")) {
                cvCustomerDetails.setVisibility(View.VISIBLE);
                cardViewMerchantDetails.setVisibility(View.GONE);
                getOrderMerchantDetails();
            } else {
                cvCustomerDetails.setVisibility(View.GONE);
                cardViewMerchantDetails.setVisibility(View.VISIBLE);
                getOrderCustomerDetails();
            }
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
        setupDrawer();
        NavigationView nav_head = findViewById(R.id.navigation_view);
        View headerView = nav_head.getHeaderView(0);
        TextView nav_user = headerView.findViewById(R.id.header_title);
        ImageView ProfImgview = headerView.findViewById(R.id.ProfImgview);
        // The stored user details are JSON text. If nothing is stored or a key is missing, the
        // parse or lookup throws and the catch below only logs it, leaving the header untouched.
        SharedPreferences sh = getSharedPreferences("PMANG", MODE_PRIVATE);
        String uData = sh.getString("USER_DETAIL", "");
        try {
            JSONObject jObj = new JSONObject(uData);
            String fstn = jObj.getString("first_name");
            String lstn = jObj.getString("last_name");
            // First and last name are shown on separate lines of the header title.
            String displayName = fstn + "\n" + lstn;
            String profile_image = jObj.getString("profile_image");
            nav_user.setText(displayName);
            // The profile picture is fetched only when a file name is present; the name is
            // appended to a fixed base path.
            if (!profile_image.equals("")) {
                Picasso.get().load("https://www.deals.example/new/public/files/users/full/" + profile_image).into(ProfImgview);
            }
        } catch (Throwable t) {
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + uData + "\"");
        }
    }

    /**
     * Registers this activity as the drawer listener, then wires the navigation view's item
     * selection to onNavigationItemSelected.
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
        tvOrderNumber = findViewById(R.id.tvOrderNumber);
        tvVoucherID = findViewById(R.id.tvVoucherID);
        tvVoucherStatus = findViewById(R.id.tvVoucherStatus);
        tvPlaceDateTime = findViewById(R.id.tvPlaceDateTime);
        tvBusinessName = findViewById(R.id.tvBusinessName);
        tvAddress = findViewById(R.id.tvAddress);
        tvTransactionID = findViewById(R.id.tvTransactionID);
        tvPaymentType = findViewById(R.id.tvPaymentType);
        tvPaymentStatus = findViewById(R.id.tvPaymentStatus);
        tvPaymentDateTime = findViewById(R.id.tvPaymentDateTime);
        cvCustomerDetails = findViewById(R.id.cvCustomerDetails);
        cardViewMerchantDetails = findViewById(R.id.cardViewMerchantDetails);
        tvCustomerName = findViewById(R.id.tvCustomerName);
        tvEmailAddress = findViewById(R.id.tvEmailAddress);
        tvContactNumber = findViewById(R.id.tvContactNumber);
        tvTotal = findViewById(R.id.tvTotal);
        tvConvenienceFees = findViewById(R.id.tvConvenienceFees);
        tvGrandTotal = findViewById(R.id.tvGrandTotal);
        rvDealList = findViewById(R.id.rvDealList);
    }

    /**
     * The callback is built first because VolleyService receives resultCallback at construction.
     * The customer request authenticates with HomeActivity.TOKEN.
     */
    private void getOrderCustomerDetails() {
        initCallOrderDetails();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://deals.example/new/api/users/orderdetails", getParamsOrderDetails(), HomeActivity.TOKEN);
    }

    /**
     * Same order of steps as the customer path, but with the merchant endpoint and
     * MerchantHomeActivity.TOKEN.
     */
    private void getOrderMerchantDetails() {
        initCallMerchantOrderDetails();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://deals.example/new/api/merchants/orderdetails", getParamsOrderDetails(), MerchantHomeActivity.TOKEN);
    }

    /**
     * Sends one form field, "data", holding JSON text; for example, orderID 42 gives
     * data={"id":42}.
     */
    private Map<String, String> getParamsOrderDetails() {
        JSONObject data = new JSONObject();
        try {
            data.put("id", orderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", data.toString());
        return params;
    }

    /**
     * Success callback for the customer flow. The response carries response_status, response_msg
     * and response_data; only a "success" status (any letter case) fills the screen.
     */
    private void initCallOrderDetails() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    Log.d("getOrderDetail", "fdf = " + jObj);
                    String status = jObj.getString("response_status");
                    String status_msg = jObj.getString("response_msg");

                    if (status.equalsIgnoreCase("success")) {
                        cardViewMerchantDetails.setVisibility(View.VISIBLE);
                        // Reading response_data with getString and parsing it again accepts it
                        // either as a nested object or as JSON text.
                        JSONObject jsonObject = new JSONObject(jObj.getString("response_data"));
                        tvOrderNumber.setText(jsonObject.getString("order_number"));
                        tvVoucherID.setText(jsonObject.getString("voucher_number"));
                        // In this response one "status" value and one "date_time" value fill both
                        // the voucher fields and the payment fields.
                        tvPaymentStatus.setText(jsonObject.getString("status"));
                        tvVoucherStatus.setText(jsonObject.getString("status"));
                        tvPlaceDateTime.setText(jsonObject.getString("date_time"));
                        tvPaymentDateTime.setText(jsonObject.getString("date_time"));
                        tvBusinessName.setText(jsonObject.getString("busineess_name"));
                        tvAddress.setText(jsonObject.getString("address"));
                        tvTransactionID.setText(jsonObject.getString("transaction_id"));
                        // The double is concatenated as-is, so 12.5 shows as "12.5 " followed by
                        // the currency string, and 12 shows as "12.0 ".
                        tvTotal.setText(jsonObject.getDouble("total") + " " + getString(R.string.dollar));
                        tvConvenienceFees.setText(jsonObject.getDouble("convenience_fees") + " " + getString(R.string.dollar));
                        tvGrandTotal.setText(jsonObject.getDouble("grand_total") + getString(R.string.dollar));
                        // Each element of the "Deal" array is mapped by Gson onto DealListModel
                        // and appended to the shared list.
                        JSONArray jsonArray = jsonObject.getJSONArray("Deal");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DealListModel dealListModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), DealListModel.class);
                            dealListModelArrayList.add(dealListModel);
                        }
                        // A fresh adapter and a vertical LinearLayoutManager are attached on each
                        // successful response.
                        OrderDealListAdapter orderDealListAdapter = new OrderDealListAdapter(dealListModelArrayList, OrderDetailsActivity.this);
                        rvDealList.setHasFixedSize(true);
                        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(OrderDetailsActivity.this);
                        rvDealList.setLayoutManager(mLayoutManager1);
                        rvDealList.setAdapter(orderDealListAdapter);
                        rvDealList.setItemAnimator(new DefaultItemAnimator());
                        tvPaymentType.setText(jsonObject.getString("payment_mode"));
                    } else {
                        // A non-success status shows the server's response_msg in a dialog.
                        Utils.dialog(OrderDetailsActivity.this, status_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Network and HTTP failures are passed to Utils.getErrors as the error's string
                // form.
                Utils.getErrors(OrderDetailsActivity.this, error.toString());
            }
        };
    }

    /**
     * Success callback for the merchant flow. It uses the same envelope but adds customer contact
     * fields and reads payment data from a nested "Payment" object.
     */
    private void initCallMerchantOrderDetails() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    Log.d("getMerchantOrderDetail", "fdf = " + jObj);
                    String status = jObj.getString("response_status");
                    String status_msg = jObj.getString("response_msg");

                    if (status.equalsIgnoreCase("success")) {
                        cvCustomerDetails.setVisibility(View.VISIBLE);
                        // "#.##" prints up to two decimals and drops trailing zeros: 7.0 becomes
                        // "7", 12.5 becomes "12.5", and 3.14159 becomes "3.14".
                        DecimalFormat df = new DecimalFormat("#.##");
                        JSONObject jsonObject = new JSONObject(jObj.getString("response_data"));
                        tvOrderNumber.setText(jsonObject.getString("order_number"));
                        tvVoucherID.setText(jsonObject.getString("voucher_number"));
                        tvVoucherStatus.setText(jsonObject.getString("status"));
                        tvPlaceDateTime.setText(jsonObject.getString("date_time"));
                        tvTotal.setText(df.format(jsonObject.getDouble("total")) + getString(R.string.dollar));
                        tvConvenienceFees.setText(df.format(jsonObject.getDouble("convenience_fees")) + getString(R.string.dollar));
                        tvGrandTotal.setText(df.format(jsonObject.getDouble("grand_total")) + " " + getString(R.string.dollar));

                        tvCustomerName.setText(jsonObject.getString("customer_name"));
                        tvEmailAddress.setText(jsonObject.getString("email_address"));
                        tvContactNumber.setText(jsonObject.getString("contact"));
                        // Deals are parsed and displayed exactly as in the customer callback.
                        JSONArray jsonArray = jsonObject.getJSONArray("Deal");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DealListModel dealListModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), DealListModel.class);
                            dealListModelArrayList.add(dealListModel);
                        }
                        OrderDealListAdapter orderDealListAdapter = new OrderDealListAdapter(dealListModelArrayList, OrderDetailsActivity.this);
                        rvDealList.setHasFixedSize(true);
                        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(OrderDetailsActivity.this);
                        rvDealList.setLayoutManager(mLayoutManager1);
                        rvDealList.setAdapter(orderDealListAdapter);
                        rvDealList.setItemAnimator(new DefaultItemAnimator());

                        // Transaction id, payment status, payment time and payment mode come from
                        // "Payment" here, not from the top level as in the customer response.
                        JSONObject jsonObject2 = new JSONObject(jsonObject.getString("Payment"));
                        tvTransactionID.setText(jsonObject2.getString("transaction_id"));
                        tvPaymentStatus.setText(jsonObject2.getString("status"));
                        tvPaymentDateTime.setText(jsonObject2.getString("date_time"));
                        tvPaymentType.setText(jsonObject2.getString("payment_mode"));

                    } else {
                        Utils.dialog(OrderDetailsActivity.this, status_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(OrderDetailsActivity.this, error.toString());
            }
        };
    }

    @Override
    public void updateData() {

    }

    @Override
    public void setSelection(int id) {

    }

    @Override
    public void replaceFragment(Fragment fragment) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Triggers the back action first, then returns whatever the superclass reports.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View v) {
        // Each case starts HomeActivity. Several of them pass a "callFrag" extra whose value
        // HomeActivity receives.
        switch (v.getId()) {
            case R.id.homeApp:
                // Opens HomeActivity with no extras or flags.
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.tpmenu:
                // Opens the drawer from the end edge, the side the navigation view is set against.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.userMenu:
                Intent in = new Intent(OrderDetailsActivity.this, HomeActivity.class);
                in.putExtra("callFrag", "morefrag");
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task is brought
                // forward and the activities above it, including this one, are finished.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                break;
            case R.id.myorders:
                Intent in1 = new Intent(OrderDetailsActivity.this, HomeActivity.class);
                in1.putExtra("callFrag", "Order");
                in1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in1);
                break;
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.monportefeuille:
                Intent in = new Intent(OrderDetailsActivity.this, HomeActivity.class);
                in.putExtra("callFrag", "walletfrag");
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                break;
            case R.id.myorders:
                Intent in1 = new Intent(OrderDetailsActivity.this, HomeActivity.class);
                in1.putExtra("callFrag", "Order");
                in1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in1);
                break;
        }
        drawerLayout.closeDrawer(Gravity.END);
        // Returning false tells NavigationView not to show the tapped item as selected.
        return false;
    }
}
