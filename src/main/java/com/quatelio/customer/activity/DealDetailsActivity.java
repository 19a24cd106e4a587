/*
 * Shows one merchant's details for the deal_id passed in the launching intent and lets the
 * customer build an order from that merchant's deals before paying. onCreate binds the views, then
 * getDealDetails posts the id, and the IResult built in initCallDealDetails fills the name,
 * contact, social icons, image slider, day-time list and deal list from the response.
 * MerchantDealsAdapter reports picks through updateDealsList, which edits orderList.
 * NewDealsAddAdapter shares that same list, and its TotalAmountListener callback onAmountListener
 * turns it into the total and the saving label. Buy Now sends these values to
 * ProductPaymentDetails, or opens login when HomeActivity.TOKEN is empty.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quatelio.LoginScreenActivity;
import com.quatelio.R;
import com.quatelio.customer.adapter.DealsDayTimeAdapter;
import com.quatelio.customer.adapter.MerchantDealsAdapter;
import com.quatelio.customer.adapter.NewDealsAddAdapter;
import com.quatelio.customer.model.DayTimeListModel;
import com.quatelio.customer.model.MerchantDealsModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the click, deal, amount and navigation callbacks do work here; the drawer and
 * fragment-interaction callbacks are left empty.
 */
public class DealDetailsActivity extends AppCompatActivity implements View.OnClickListener, MerchantDealsAdapter.DealsListener, NewDealsAddAdapter.TotalAmountListener, OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {
    VolleyService mVolleyService;
    ImageSlider imageSlider;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Reused to map each day-time and deal JSON object into its model class.
     */
    private Gson gson = new Gson();
    /**
     * Set only inside the day-time loop of the response handler, so it stays null when that array
     * is empty, and is then forwarded as the slug extra.
     */
    String slug;
    private IResult resultCallback;
    RecyclerView rvNewDealsAddList, rvDealDayTimeList, rvMerchantDealsList;
    LinearLayout llOrder;
    TextView tvDealName, tvFollowSocialLink, tvDealTiming, tvLocation, tvAverageCost, tvSavingAmt, tvNoSocialLinks, tvDealTotal, tvNoMerchantDeals, tvContactNumber;
    ImageView ivFacebookLink, ivLinkdinLink, ivTwitterLink, ivInstagramLink, ivGoogleLink, ivYoutubeLink, ivDealImg,tpmenu,userMenu,homeApp;
    MaterialButton btnBuyNow;
    /**
     * dealID stays 0 when no extras arrive, and that 0 is what gets posted; merchantID comes from
     * the response's id field, not from the intent.
     */
    int dealID, merchantID;
    /**
     * Links start empty so onClick has a non-null value to pass before the response arrives.
     */
    String stringBusinessName, stringYoutube = "", stringGoogle = "", stringTwitter = "",
            stringLinkdin = "", stringInstagram = "", stringFacebook = "";
    /**
     * These lists are appended to on each successful response and are never cleared here.
     */
    ArrayList<DayTimeListModel> dayTimeListModelArrayList = new ArrayList<>();
    ArrayList<MerchantDealsModel> merchantDealsModelArrayList = new ArrayList<>();
    List<MerchantDealsModel> orderList = new ArrayList<>();
    /**
     * The adapter holds the same orderList reference and reports total changes back to this
     * activity.
     */
    NewDealsAddAdapter newDealsAddAdapter = new NewDealsAddAdapter(orderList, this, this);
    /**
     * Last total computed by onAmountListener, 0.0 until it first runs; sent as the amount_total
     * extra.
     */
    double amountTotalNew = 0.0;
    List<SlideModel> slideModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        androidx.appcompat.widget.Toolbar tool = findViewById(R.id.toolbarHome);
        tool.setTitle(R.string.details);

        // getExtras returns null when the activity is started without extras, so the guard keeps
        // dealID at its default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dealID = extras.getInt("deal_id");
        }
        // initView must run before getDealDetails so the views and adapters exist when the
        // response handler writes to them.
        initView();
        getDealDetails();
        homeApp = findViewById(R.id.homeApp);
        userMenu = findViewById(R.id.userMenu);
        tpmenu = findViewById(R.id.tpmenu);
        drawerLayout =findViewById(R.id.drawer_layout);
        homeApp.setOnClickListener(this);
        userMenu.setOnClickListener(this);
        tpmenu.setOnClickListener(this);
        if (homeApp != null){
            homeApp.setOnClickListener(this);
            userMenu.setOnClickListener(this);
            tpmenu.setOnClickListener(this);
        }

        setupDrawer();
        // Header view at index 0 holds the title and profile image that are filled from the stored
        // user detail below.
        View navHeader = ((NavigationView)findViewById(R.id.navigation_view)).getHeaderView(0);
        TextView tv = navHeader.findViewById(R.id.header_title);
        ImageView imageView = navHeader.findViewById(R.id.ProfImgview);

        // With nothing stored, the default is empty text, which JSONObject cannot parse, so
        // control goes to the catch and the header keeps its layout content.
        String strData = getSharedPreferences("PMANG", Context.MODE_PRIVATE)
                .getString("USER_DETAIL", "");
        try {
            JSONObject object = new JSONObject(strData);
            // First and last name are shown on two lines.
            String userName =  object.getString("first_name") + "\n" + object.getString("last_name");
            String imageStr = object.getString("profile_image");
            tv.setText(userName);
            // A profile image is requested only when a file name is stored; the name is appended
            // to a fixed image path.
            if(!(imageStr.equals(""))){
                Picasso.get().load( "https://www.vendor.example/new/public/files/users/full/"+imageStr).into(imageView);
            }
        } catch (Throwable t) {
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + strData + "\"");
        }
    }
    /**
     * Registers this activity as drawer listener and, through setupNavigationView, as navigation
     * item listener.
     */
    private void setupDrawer() {
        drawerLayout =  findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(this);
        setupNavigationView();
    }
    private void setupNavigationView() {
        navigationView =  findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }
    private NavigationView navigationView;
    private void initView() {
        tvContactNumber = findViewById(R.id.tvContactNumber);
        tvDealName = findViewById(R.id.tvDealName);
        tvFollowSocialLink = findViewById(R.id.tvFollowSocialLink);
        tvDealTiming = findViewById(R.id.tvDealTiming);
        tvLocation = findViewById(R.id.tvLocation);
        tvAverageCost = findViewById(R.id.tvAverageCost);
        ivFacebookLink = findViewById(R.id.ivFacebookLink);
        tvNoSocialLinks = findViewById(R.id.tvNoSocialLinks);
        ivLinkdinLink = findViewById(R.id.ivLinkdinLink);
        ivTwitterLink = findViewById(R.id.ivTwitterLink);
        ivInstagramLink = findViewById(R.id.ivInstagramLink);
        ivGoogleLink = findViewById(R.id.ivGoogleLink);
        ivYoutubeLink = findViewById(R.id.ivYoutubeLink);
        rvDealDayTimeList = findViewById(R.id.rvDealDayTimeList);
        rvMerchantDealsList = findViewById(R.id.rvMerchantDealsList);
        rvNewDealsAddList = findViewById(R.id.rvNewDealsAddList);
        tvDealTotal = findViewById(R.id.tvDealTotal);
        tvSavingAmt = findViewById(R.id.tvSavingAmt);
        ivDealImg = findViewById(R.id.ivDealImg);
        tvNoMerchantDeals = findViewById(R.id.tvNoMerchantDeals);
        llOrder = findViewById(R.id.llOrder);
        btnBuyNow = findViewById(R.id.btnBuyNow);
        imageSlider = findViewById(R.id.image_slider);
        ivFacebookLink.setOnClickListener(this);
        ivLinkdinLink.setOnClickListener(this);
        ivTwitterLink.setOnClickListener(this);
        ivInstagramLink.setOnClickListener(this);
        ivGoogleLink.setOnClickListener(this);
        ivYoutubeLink.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);

        // The order list gets its adapter now, while still empty; updateDealsList fills it later.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvNewDealsAddList.setLayoutManager(mLayoutManager);
        rvNewDealsAddList.setAdapter(newDealsAddAdapter);
        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                Toast.makeText(DealDetailsActivity.this, position+"", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * initCallDealDetails must come first, because resultCallback is handed to the VolleyService
     * constructor and would otherwise be null; the request carries HomeActivity.TOKEN.
     */
    private void getDealDetails() {
        initCallDealDetails();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://vendor.example/new/api/users/dealdetails", getParamsDealDetails(), HomeActivity.TOKEN);
    }

    /**
     * Wraps the id in one form field holding JSON text, so dealID 42 gives data={"id":42}.
     */
    private Map<String, String> getParamsDealDetails() {
        Map<String, String> params = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("id", dealID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", object.toString());
        return params;
    }

    private void initCallDealDetails() {
        // Handles the reply: a status of success in any letter case fills the screen, any other
        // status shows response_msg in a dialog.
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestId, String response) {
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // Any missing key throws JSONException; the catch at the end only logs it, so
                    // UI updates after the failing key are skipped.
                    String responseStatus = responseObject.getString("response_status");
                    String responseMessage = responseObject.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success")) {
                        // response_data is read as a string and parsed again, so it works whether
                        // it arrives as a nested object or as JSON text.
                        String responseData = responseObject.getString("response_data");
                        JSONObject object = new JSONObject(responseData);
                        Log.d("getDealDetail", "fd = " + object);
                        merchantID = object.getInt("id");
                        // The business name fills the title, the follow text and the timings
                        // heading, and is kept for the payment screen.
                        tvDealName.setText(object.getString("busineess_name"));
                        tvFollowSocialLink.setText(getString(R.string.follow) + " " + object.getString("busineess_name"));
                        tvDealTiming.setText(object.getString("busineess_name") + " " + getString(R.string.timings));
                        stringBusinessName = object.getString("busineess_name");
                        tvLocation.setText(object.getString("city_name"));
                        tvContactNumber.setText(object.getString("contact"));
                        tvAverageCost.setText(getString(R.string.cpst_for_two) + " " + object.getString("cost_for_two") + " F CFA");

                        stringFacebook = object.getString("facebook_link");
                        stringInstagram = object.getString("instagram_link");
                        stringLinkdin = object.getString("linkedin_link");
                        stringTwitter = object.getString("twitter_link");
                        stringGoogle = object.getString("google_link");
                        stringYoutube = object.getString("youtube_link");

                        // Each non-empty link shows its icon and hides the no-links text; when all
                        // six are empty, both keep whatever visibility the layout gave them.
                        if (!stringFacebook.equals("")) {
                            ivFacebookLink.setVisibility(View.VISIBLE);
                            tvNoSocialLinks.setVisibility(View.GONE);
                        }

                        if (!stringInstagram.equals("")) {
                            ivInstagramLink.setVisibility(View.VISIBLE);
                            tvNoSocialLinks.setVisibility(View.GONE);
                        }

                        if (!stringLinkdin.equals("")) {
                            ivLinkdinLink.setVisibility(View.VISIBLE);
                            tvNoSocialLinks.setVisibility(View.GONE);
                        }

                        if (!stringTwitter.equals("")) {
                            ivTwitterLink.setVisibility(View.VISIBLE);
                            tvNoSocialLinks.setVisibility(View.GONE);
                        }

                        if (!stringGoogle.equals("")) {
                            ivGoogleLink.setVisibility(View.VISIBLE);
                            tvNoSocialLinks.setVisibility(View.GONE);
                        }

                        if (!stringYoutube.equals("")) {
                            ivYoutubeLink.setVisibility(View.VISIBLE);
                            tvNoSocialLinks.setVisibility(View.GONE);
                        }

                        // Each entry is a file name appended to the merchant image path;
                        // slideModels is not cleared, so a second successful response would add
                        // the slides again.
                        JSONArray jsonResponseImage = object.getJSONArray("profile_image");
                        Log.d("getImageRes", "res - " + jsonResponseImage);
                        for (int i = 0; i < jsonResponseImage.length(); i++) {
                            slideModels.add(new SlideModel("https://www.vendor.example/new/public/files/merchant/full/"+jsonResponseImage.get(i) , "", null));
                        }
                        imageSlider.setImageList(slideModels);

                        // Each day-time entry is mapped by Gson, and slug is re-read on every pass
                        // with the same value.
                        JSONArray getDealDayTime = object.getJSONArray("daytime");
                        for (int i = 0; i < getDealDayTime.length(); i++) {
                            DayTimeListModel dayTimeListModel = gson.fromJson(getDealDayTime.getJSONObject(i).toString(), DayTimeListModel.class);
                            dayTimeListModelArrayList.add(dayTimeListModel);
                            slug = object.getString("slug");
                        }

                        DealsDayTimeAdapter dealsDayTimeAdapter = new DealsDayTimeAdapter(dayTimeListModelArrayList, DealDetailsActivity.this);
                        RecyclerView.LayoutManager MLayoutManager = new LinearLayoutManager(DealDetailsActivity.this);
                        rvDealDayTimeList.setLayoutManager(MLayoutManager);
                        rvDealDayTimeList.setAdapter(dealsDayTimeAdapter);

                        // An empty deal array shows the no-deals text straight away; the check
                        // after the loop repeats it using the accumulated list.
                        JSONArray getDealListMerchant = object.getJSONArray("Deal");
                        if (getDealListMerchant.length() == 0) {
                            tvNoMerchantDeals.setVisibility(View.VISIBLE);
                        }
                        Log.d("getDealMerchant ", "get -" + getDealListMerchant);
                        for (int i = 0; i < getDealListMerchant.length(); i++) {
                            MerchantDealsModel merchantDealsModel = gson.fromJson(getDealListMerchant.getJSONObject(i).toString(), MerchantDealsModel.class);
                            merchantDealsModelArrayList.add(merchantDealsModel);
                        }

                        // The deal adapter is created only when there is at least one deal, with
                        // this activity as its DealsListener.
                        if (!merchantDealsModelArrayList.isEmpty()) {
                            tvNoMerchantDeals.setVisibility(View.GONE);
                            MerchantDealsAdapter merchantDealsAdapter = new MerchantDealsAdapter(merchantDealsModelArrayList, DealDetailsActivity.this, DealDetailsActivity.this);
                            RecyclerView.LayoutManager MerchantLayoutManager = new LinearLayoutManager(DealDetailsActivity.this);
                            rvMerchantDealsList.setLayoutManager(MerchantLayoutManager);
                            rvMerchantDealsList.setAdapter(merchantDealsAdapter);
                        } else {
                            tvNoMerchantDeals.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.dialog(DealDetailsActivity.this, responseMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestId, VolleyError error) {
                // Network failures are passed to Utils.getErrors as the error's text.
                Utils.getErrors(DealDetailsActivity.this, error.toString());
            }
        };
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each social icon opens the link string stored from
        // the response.
        switch (view.getId()) {
            case R.id.ivFacebookLink:
                Utils.openBrowser(DealDetailsActivity.this, stringFacebook);
                break;
            case R.id.ivInstagramLink:
                Utils.openBrowser(DealDetailsActivity.this, stringInstagram);
                break;
            case R.id.ivLinkdinLink:
                Utils.openBrowser(DealDetailsActivity.this, stringLinkdin);
                break;
            case R.id.ivTwitterLink:
                Utils.openBrowser(DealDetailsActivity.this, stringTwitter);
                break;
            case R.id.ivGoogleLink:
                Utils.openBrowser(DealDetailsActivity.this, stringGoogle);
                break;
            case R.id.ivYoutubeLink:
                Utils.openBrowser(DealDetailsActivity.this, stringYoutube);
                break;
            case R.id.btnBuyNow:
                // An empty token sends the user to login instead of payment.
                if (HomeActivity.TOKEN.equals("")) {
                    startActivity(new Intent(DealDetailsActivity.this, LoginScreenActivity.class));
                } else {
                    Intent paymentIntent = new Intent(DealDetailsActivity.this, ProductPaymentDetails.class);
                    paymentIntent.putExtra("business_name", stringBusinessName);
                    paymentIntent.putExtra("amount_total", amountTotalNew);
                    paymentIntent.putExtra("merchant_id", merchantID);
                    paymentIntent.putExtra("slug", slug);
                    // Passes the label text as shown, including its prefix and currency text, not
                    // a number.
                    paymentIntent.putExtra("saving_amt", tvSavingAmt.getText().toString());
                    // The cast works because orderList was created as an ArrayList; the elements
                    // must be Parcelable when the intent is written.
                    paymentIntent.putParcelableArrayListExtra("merchantNewDealsList", (ArrayList<? extends Parcelable>) orderList);
                    startActivity(paymentIntent);
                }
                break;
            case R.id.homeApp:
                // Home starts HomeActivity without flags.
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.userMenu:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("callFrag", "morefrag");
                // CLEAR_TOP closes activities above an existing HomeActivity, and callFrag tells
                // it which section to open.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.myorders:
                Intent intent1 = new Intent(this, HomeActivity.class);
                intent1.putExtra("callFrag", "Order");
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.tpmenu:
                // The drawer opens from the end edge, matching the closeDrawer call in
                // onNavigationItemSelected.
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateDealsList(MerchantDealsModel deal, boolean isAdd) {
        // The empty case is handled apart because the loop below would run zero times on an empty
        // list and add nothing.
        if (isAdd) {
            if (orderList.isEmpty()) {
                orderList.add(deal);
            } else {
                // The net effect of this loop is an upsert. An entry equal to deal under
                // MerchantDealsModel.equals is replaced in place. An absent one is appended once,
                // because after that append indexOf finds it on the next pass.
                for (int i = 0; i < orderList.size(); i++) {
                    int index = orderList.indexOf(deal);
                    if (index != -1) {
                        orderList.set(index, deal);
                    } else {
                        orderList.add(deal);
                    }
                }
            }
        } else {
            // remove drops only the first entry equal to deal. With the upsert above there is at
            // most one.
            orderList.remove(deal);
        }

        // The order panel is shown only while at least one deal is selected.
        if (!orderList.isEmpty()) {
            llOrder.setVisibility(View.VISIBLE);
        } else {
            llOrder.setVisibility(View.GONE);
        }
        // Passes the same list the adapter already holds, then forces a full redraw.
        newDealsAddAdapter.update(orderList);
        newDealsAddAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAmountListener() {
        double totalAmount = 0;
        double totalSaving = 0.0;
        for (int i = 0; i < orderList.size(); i++) {
            totalAmount += orderList.get(i).getFinalAmount();
            totalSaving += orderList.get(i).getVoucherPriceFinal();
        }
        try {
            // "#.##" keeps at most two decimals and drops trailing zeros, so 750.0 prints as 750
            // and 12.50 as 12.5.
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            tvDealTotal.setText(decimalFormat.format(totalAmount) + getString(R.string.dollar));
            tvSavingAmt.setText(getString(R.string.you_are_saving) + " " + decimalFormat.format(totalSaving - totalAmount) + getString(R.string.dollar));
            // Stores the unrounded total; the round trip through String.valueOf and parseDouble
            // gives back the same double.
            amountTotalNew = Double.parseDouble(String.valueOf(totalAmount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * These OnFragmentInteractionListener callbacks have empty bodies here.
     */
    @Override
    public void replaceFragment(Fragment fragments) {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void setSelection(int position) {

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.monportefeuille:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("callFrag", "walletfrag");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.myorders:
                Intent intent1 = new Intent(this, HomeActivity.class);
                intent1.putExtra("callFrag", "Order");
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;

        }
        drawerLayout.closeDrawer(GravityCompat.END);
        return false;
    }

    /**
     * Empty drawer callbacks, registered through setupDrawer.
     */
    @Override
    public void onDrawerSlide(@NonNull View view, float v) {

    }

    @Override
    public void onDrawerOpened(@NonNull View view) {

    }

    @Override
    public void onDrawerClosed(@NonNull View view) {

    }

    @Override
    public void onDrawerStateChanged(int i) {

    }
}
