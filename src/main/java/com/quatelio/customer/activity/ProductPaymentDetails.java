/*
 * Reads the order from the launching intent, fetches the wallet balance on start, then sends one
 * buy request whose payment mode is either wallet or paypal. The intent supplies the merchant id,
 * the picked deals as parcelable models, the business name, the total and the saving text. The
 * PayPal path runs the drop-in first and buys only once onDropInSuccess supplies a nonce. Both
 * server calls share resultCallback and mVolleyService: each request method first installs its own
 * callback, then builds a fresh VolleyService around it. A successful purchase leads back to the
 * home screen's orders tab through openHome.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.DropInListener;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PayPalVaultRequest;
import com.google.android.material.navigation.NavigationView;
import com.quatelio.R;
import com.quatelio.customer.adapter.NewDealsAddAdapter;
import com.quatelio.customer.model.MerchantDealsModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checkout for the deals picked on DealDetailsActivity. It shows them with the total, the saving
 * and the wallet balance, and buys them (users/buydeals) from the wallet or through the PayPal
 * drop-in.
 */
public class ProductPaymentDetails extends AppCompatActivity implements View.OnClickListener,
        NavigationView.OnNavigationItemSelectedListener, DropInListener {
    Context context;
    VolleyService mVolleyService;
    private IResult resultCallback;
    private DrawerLayout drawerLayout;
    private DropInClient dropInClient;
    TextView tvWalletBalance;
    /**
     * Sent as merchant_id with every purchase.
     */
    int merchantID;
    /**
     * The picked deals; each model's id and count become one entry of the deals array, and the
     * same list feeds the on-screen adapter.
     */
    ArrayList<MerchantDealsModel> orderList;
    /**
     * Up to two decimals with trailing zeros dropped: 12.5 shows as 12.5, 12.0 as 12 and 3.456 as
     * 3.46.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_payment_details);
        context = this;
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the extra is absent.
        merchantID = extras.getInt("merchant_id");
        orderList = extras.getParcelableArrayList("merchantNewDealsList");
        ((TextView) findViewById(R.id.tvBusinessName)).setText(extras.getString("business_name"));
        ((TextView) findViewById(R.id.tvFinalPrice)).setText(decimalFormat.format(extras.getDouble("amount_total")) + getString(R.string.dollar));
        // Already the display text of DealDetailsActivity, prefix and currency included.
        ((TextView) findViewById(R.id.tvSavingAmt)).setText(extras.getString("saving_amt"));
        tvWalletBalance = findViewById(R.id.tvWalletBalance);

        RecyclerView rvNewDealsAddList = findViewById(R.id.rvNewDealsAddList);
        rvNewDealsAddList.setLayoutManager(new LinearLayoutManager(this));
        rvNewDealsAddList.setAdapter(new NewDealsAddAdapter(orderList, this, null));

        findViewById(R.id.btn_pay_with_wallet).setOnClickListener(this);
        findViewById(R.id.btn_pay_with_paypal).setOnClickListener(this);
        findViewById(R.id.homeApp).setOnClickListener(this);
        findViewById(R.id.userMenu).setOnClickListener(this);
        findViewById(R.id.tpmenu).setOnClickListener(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        ((NavigationView) findViewById(R.id.navigation_view)).setNavigationItemSelectedListener(this);

        // Built during onCreate with this activity as listener, so a drop-in result reaches
        // onDropInSuccess or onDropInFailure.
        dropInClient = new DropInClient(ProductPaymentDetails.this, "YOUR_BRAINTREE_TOKENIZATION_KEY");
        dropInClient.setListener(this);
        // The balance is asked for once, when the screen is created; nothing here refreshes it
        // afterwards.
        getWalletBalance();
    }

    private void getWalletBalance() {
        initCallbackWalletBalance();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://shop.example/new/api/users/mywallet", new HashMap<String, String>(), HomeActivity.TOKEN);
    }

    private void initCallbackWalletBalance() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply other than success leaves the balance text as the layout set it,
                    // with no message.
                    if (jsonObject.getString("response_status").equalsIgnoreCase("success")) {
                        // Example: a wallet_balance of 25.5 is shown as the wallet_balance_ label,
                        // then 25.5, then the dollar string.
                        double balance = jsonObject.getJSONObject("response_data").getDouble("wallet_balance");
                        tvWalletBalance.setText(getString(R.string.wallet_balance_) + decimalFormat.format(balance) + getString(R.string.dollar));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Network and server errors go to the shared Utils handler with the error's text.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    /**
     * Buys every picked deal with its count; nonce is null for the wallet.
     */
    private void buyDeals(String paymentMode, String nonce) {
        initCallbackBuyDeals();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST", "https://shop.example/new/api/users/buydeals", getParamsBuyDeals(paymentMode, nonce), HomeActivity.TOKEN);
    }

    private Map<String, String> getParamsBuyDeals(String paymentMode, String nonce) {
        // Example body for two of deal 3 bought from the wallet of merchant 7:
        // {"merchant_id":7,"payment_mode":"wallet","deals":[{"deal_id":3,"quantity":2}]}.
        JSONObject object = new JSONObject();
        try {
            object.put("merchant_id", merchantID);
            object.put("payment_mode", paymentMode);
            // A null value adds no key, so the wallet request carries no nonce.
            object.put("nonce", nonce);
            JSONArray deals = new JSONArray();
            // Every deal in orderList is sent, in list order, with the count held on its model.
            for (MerchantDealsModel deal : orderList) {
                deals.put(new JSONObject().put("deal_id", deal.getId()).put("quantity", deal.getCount()));
            }
            object.put("deals", deals);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        // The whole order travels as one JSON string in the data form field.
        params.put("data", object.toString());
        return params;
    }

    private void initCallbackBuyDeals() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    // The server's response_msg is shown either way; only a success adds the OK
                    // action.
                    if (response_status.equalsIgnoreCase("success")) {
                        // OK opens My orders, where the new order and its voucher are listed.
                        Utils.showDialogAction(context, response_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Order selects the orders tab in the HomeActivity brought
                                // forward.
                                openHome("Order");
                            }
                        });
                    } else {
                        // A refused purchase keeps the user on this screen with the server's
                        // message.
                        Utils.showDialog(context, response_msg);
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
     * CLEAR_TOP returns to the HomeActivity below, which opens the tab named by callFrag.
     */
    private void openHome(String callFrag) {
        // Both the orders shortcuts and the user menu route through here, always naming the tab in
        // callFrag.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("callFrag", callFrag);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay_with_wallet:
                // The wallet purchase is sent straight away, with no confirmation step.
                buyDeals("wallet", null);
                break;
            case R.id.btn_pay_with_paypal:
                DropInRequest dropInRequest = new DropInRequest();
                // The drop-in is offered only a PayPal vault request; the buy request follows only
                // from onDropInSuccess.
                dropInRequest.setPayPalRequest(new PayPalVaultRequest());
                dropInRequest.setCustomUrlScheme("my-custom-url-scheme");
                dropInClient.launchDropIn(dropInRequest);
                break;
            case R.id.homeApp:
                // Unlike openHome, this starts HomeActivity with no flags and no callFrag extra.
                startActivity(new Intent(context, HomeActivity.class));
                break;
            case R.id.userMenu:
                openHome("morefrag");
                break;
            case R.id.tpmenu:
                // The drawer opens from the end edge, matching the closeDrawer call below.
                drawerLayout.openDrawer(GravityCompat.END);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.myorders:
                openHome("Order");
                break;
            case R.id.monportefeuille:
                openHome("walletfrag");
                break;
        }
        // Closed for every item, including ones with no case above.
        drawerLayout.closeDrawer(GravityCompat.END);
        // Returning false tells NavigationView not to show the item as selected.
        return false;
    }

    @Override
    public void onDropInSuccess(@NonNull DropInResult dropInResult) {
        // The nonce string from the drop-in goes into the buy request with payment mode paypal.
        buyDeals("paypal", dropInResult.getPaymentMethodNonce().getString());
    }

    @Override
    public void onDropInFailure(@NonNull Exception error) {
        // Any drop-in failure shows the same payment_cancel message, and no purchase is sent.
        Utils.showDialog(context, getString(R.string.payment_cancel));
    }
}
