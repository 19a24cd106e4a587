/*
 * Lets a customer top up a wallet: it loads deposit commission rates from the server, prices the
 * typed amount live as amount plus a percentage-and-fixed service fee, then on Pay Now checks the
 * form and opens the Braintree drop-in with a PayPal vault request. Once a payment nonce comes
 * back, it posts the amounts, description and nonce to the server. The drop-in success and failure
 * callbacks are both routed into onActivityResult, so every payment outcome is handled in one
 * place. The two network calls share the resultCallback and mVolleyService fields, and each
 * request installs its own callback just before building its service. The screen also wires the
 * header icons, a right-side drawer, and a drawer header filled from the stored user details.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.DropInListener;
import com.braintreepayments.api.DropInRequest;
import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PayPalVaultRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many listener roles are implemented only to satisfy their interfaces; the search,
 * fragment-interaction and drawer-state methods below do nothing.
 */
public class AddMoneyActivity extends AppCompatActivity implements
        SearchView.OnQueryTextListener,
        View.OnClickListener,
        OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener, DropInListener {
    ImageView homeApp,userMenu,tpmenu;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    Context context;
    VolleyService mVolleyService;
    private IResult resultCallback;
    private Gson gson;
    EditText etEnterAmount,etServiceFee,etTotalAmount,etDescription;
    MaterialButton btnPayNow;
    /**
     * The four form strings are captured when Pay Now passes its checks and are read again later,
     * when the add-money request is built after the drop-in returns.
     */
    String stringAmount = "",stringServiceFees ="",stringTotalAmt ="",stringDescription ="",stringPaymentType ="";
    private DropInClient dropInClient;
    /**
     * onActivityResult compares against this code, and the drop-in callbacks pass it themselves.
     */
    int BRAINTREE_REQUEST_CODE = 100;
    /**
     * Holds the payment method nonce string from the drop-in result; it is sent to the server as
     * transaction_id.
     */
    String transaction = "";
    /**
     * Rates start at zero, so until the configuration reply arrives the fee is 0 and the total
     * equals the amount.
     */
    float perCommission = 0,fixedCommission= 0,adminCommission= 0;
    float totalAmount = 0,enterAmount = 0;

    public AddMoneyActivity() {
        gson = new Gson();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money);
        context = this;
        // getCurrentFocus may return null this early, which throws inside the try; the empty catch
        // lets onCreate continue.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.add_money);
        // initView must run before the watcher is attached below, because it assigns etEnterAmount
        // and the fee fields.
        initView();
        dropInClient = new DropInClient(AddMoneyActivity.this, "YOUR_BRAINTREE_TOKENIZATION_KEY");
        // The listener is set before any launch, so drop-in outcomes reach onDropInSuccess and
        // onDropInFailure.
        dropInClient.setListener(this);

        etEnterAmount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field, or one holding only a point or a sign, counts as no amount.
                try {
                    // For example, "12.5" gives 12.5; text such as "." throws and falls to the
                    // catch.
                    enterAmount = s.length() != 0 ? Float.parseFloat(s.toString()) : 0;
                } catch (NumberFormatException e) {
                    enterAmount = 0;
                }

                // Service fee is a percentage of the amount plus a fixed part
                adminCommission =  enterAmount * perCommission /100 + fixedCommission;
                totalAmount = enterAmount + adminCommission;
                etServiceFee.setText(""+adminCommission);
                etTotalAmount.setText(""+totalAmount);

            }
        });
        // The request goes out after the watcher is attached, so the reply handler can re-trigger
        // pricing through it.
        getServiceCharges();
        homeApp = (ImageView) findViewById(R.id.homeApp);
        userMenu = (ImageView) findViewById(R.id.userMenu);
        tpmenu = (ImageView) findViewById(R.id.tpmenu);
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
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        TextView userName = (TextView) headerView.findViewById(R.id.header_title);
        ImageView header_ImageView=(ImageView)headerView.findViewById(R.id.ProfImgview);

        // With no stored details the default empty string makes JSONObject throw, and the catch
        // only logs it, leaving the header unchanged.
        String uData = getSharedPreferences("PMANG", Context.MODE_PRIVATE).
                getString("USER_DETAIL", "");
        try {
            JSONObject json = new JSONObject(uData);
            // First and last names are shown on separate lines.
            String name = json.getString("first_name") + "\n" + json.getString("last_name");
            String imgProfile = json.getString("profile_image");
            userName.setText(name);
            // The picture is loaded only when the stored name is non-empty, so the layout's
            // default image stays otherwise.
            if (!imgProfile.equals("")) {
                Picasso.get().load("https://www.app.example/new/public/files/users/full/" + imgProfile).into(header_ImageView);
            }
        } catch (Throwable t) {
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + uData + "\"");
        }
    }

    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(this);

        setupNavigationView();
    }

    private void setupNavigationView() {
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * The callback is built first because VolleyService is given the current resultCallback value;
     * swapping these lines would report this reply to the previous handler.
     */
    private void getServiceCharges() {
        initCallbackGetServiceChargesData();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://app.example/new/api/merchants/getconfiguration", getParamsServiceData(), HomeActivity.TOKEN);
    }

    private Map<String, String> getParamsServiceData() {
        Map<String, String> params = new HashMap();
        return params;
    }

    private void initCallbackGetServiceChargesData() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");

                    // Rates are read only on a success status; on any other status the rates stay
                    // at their previous values and the server message is shown.
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONObject response_data = jsonObject.getJSONObject("response_data");
                        fixedCommission = (float) response_data.getDouble("deposit_fixed_commission");
                        perCommission = (float) response_data.getDouble("deposit_commission");
                        Log.d("getCommistion","fixed" +response_data.getInt("deposit_fixed_commission"));
                        Log.d("getCommistion","per" +response_data.getInt("deposit_commission"));
                        // An amount typed before the rates came is priced again with them.
                        if (etEnterAmount.length() != 0) {
                            // Setting the same text fires onTextChanged, which recomputes fee and
                            // total with the new rates; setSelection puts the cursor back at the
                            // end.
                            etEnterAmount.setText(etEnterAmount.getText().toString());
                            etEnterAmount.setSelection(etEnterAmount.length());
                        }


                    }else{
                        Utils.dialog(context,response_msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Network failures are passed as text to the shared error handler.
                Utils.getErrors(context,error.toString());
            }
        };
    }
    private void initView() {
        etEnterAmount = (EditText) findViewById(R.id.etEnterAmount);
        etServiceFee = (EditText) findViewById(R.id.etServiceFee);
        etTotalAmount = (EditText) findViewById(R.id.etTotalAmount);
        etDescription = (EditText) findViewById(R.id.etDescription);
        btnPayNow = (MaterialButton) findViewById(R.id.btnPayNow);
        btnPayNow.setOnClickListener(this);
    }
    @Override
    public void setSelection(int position) {

    }
    @Override
    public void replaceFragment(Fragment fragment) {

    }
    @Override
    public void updateData() {

    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
    @Override
    public void onClick(View v) {

        // Each case is chosen by the clicked view's id; only the three header icons and Pay Now
        // are registered with this listener here.
        switch (v.getId()) {
            case R.id.myorders:
                Intent intentHome = new Intent(this, HomeActivity.class);
                intentHome.putExtra("callFrag","Order");
                // With CLEAR_TOP, if HomeActivity is already in the task, the activities above it
                // are removed instead of stacking another copy; callFrag is read by HomeActivity.
                intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentHome);
                break;
            case R.id.homeApp:
                // No flags here, so a new HomeActivity is started on top of this screen.
                Intent myintent = new Intent(context, HomeActivity.class);
                startActivity(myintent);
                break;
            case R.id.userMenu:
                Intent moreIntent = new Intent(this, HomeActivity.class);
                moreIntent.putExtra("callFrag","morefrag");
                moreIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(moreIntent);
                break;
            case R.id.tpmenu:
                // The drawer opens from the end edge, matching the GravityCompat.END close in
                // onNavigationItemSelected.
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.btnPayNow:
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }

                 // The displayed text is sent rather than the float fields, so the server receives
                 // exactly what the user saw, such as "6.0".
                 stringAmount = etEnterAmount.getText().toString();
                 stringServiceFees = etServiceFee.getText().toString();
                 stringTotalAmt = etTotalAmount.getText().toString();
                 stringDescription = etDescription.getText().toString();

                // Checks run in order, and the first empty field shows its message and stops. The
                // fee and total fields are filled by the watcher, so they are non-empty once the
                // amount has been edited.
                if (stringAmount.equals("")) {
                    Utils.showDialog(context,getResources().getString(R.string.amount_error));
                    return;
                }else if (stringServiceFees.equals("")) {
                    Utils.showDialog(context,getResources().getString(R.string.service_fee_error));
                    return;
                }else if (stringTotalAmt.equals("")) {
                    Utils.showDialog(context,getResources().getString(R.string.amount_total_error));
                    return;
                }
                else if (stringDescription.equals("")) {
                    Utils.showDialog(context,getResources().getString(R.string.description_error));
                    return;
                }
                stringPaymentType ="PayPal";
                    PayPalVaultRequest payPalVaultRequest = new PayPalVaultRequest();


                    DropInRequest dropInRequest = new DropInRequest();
                    dropInRequest.setPayPalRequest(payPalVaultRequest);
                    dropInRequest.setCustomUrlScheme("my-custom-url-scheme");
                    // The outcome arrives through the DropInListener methods rather than directly
                    // through onActivityResult.
                    dropInClient.launchDropIn(dropInRequest);
                    Log.d("Pay","ProductPay AddMoneyActivitys");

                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls from the drop-in callbacks always carry this code, so they pass this check.
        if (requestCode == BRAINTREE_REQUEST_CODE) {
            if (RESULT_OK == resultCode) {
                // The extra key is the same one onDropInSuccess uses when it wraps the result.
                DropInResult dropInResult = data.getParcelableExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT");
                // Only the nonce string is kept. It becomes transaction_id in the add-money
                // request.
                transaction = dropInResult.getPaymentMethodNonce().getString();
                Log.d("getTransactionID","" +transaction);
                callAddMoneyToWallet();
            }else if (resultCode == RESULT_CANCELED) {
                // onDropInFailure also arrives here with RESULT_CANCELED, so payment errors show
                // the same cancel dialog.
                Utils.showDialog(this,getString(R.string.payment_cancel));
            }
            else {
                // Any other result code is only logged.
                Log.d("TAG", " error exception");

            }
        }
    }

    /**
     * The callback is replaced before the service is created, as in getServiceCharges, so the
     * reply goes to the add-money handler and not the configuration one.
     */
    private void callAddMoneyToWallet() {
        initCallbackAddMoneyToWallet();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST",  "https://app.example/new/api/users/addmoney", getParamsAddMoneyToWallet(), HomeActivity.TOKEN);
    }

private Map<String, String> getParamsAddMoneyToWallet() {


        // All fields go into one JSON object, serialised into a single "data" form value, for
        // example {"amount":"200","total_amount":"206.0",...}.
        JSONObject myData = new JSONObject();
        try {
            myData.put("amount", stringAmount);
            myData.put("total_amount", stringTotalAmt);
            myData.put("service_fee",stringServiceFees);
            myData.put("description", stringDescription);
            myData.put("transaction_id", transaction);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSONException above would leave some keys out, but the map is still returned and
        // posted.
        Map<String, String> params = new HashMap();
        params.put("data", myData.toString());
        return params;
    }
    private void initCallbackAddMoneyToWallet() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");

                    if (response_status.equalsIgnoreCase("success")) {
                        // Tapping the success dialog's action finishes this activity and returns
                        // to the previous screen.
                        Utils.showDialogAction(context, response_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });


                    }else{
                        // On a non-success status the activity stays open, so the user can see the
                        // server's message and try again.
                        Utils.showDialog(context,response_msg);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(context,error.toString());
            }
        };
    }
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed closes or pops this screen before the superclass handles up navigation.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
    @Override
    public boolean dispatchTouchEvent( MotionEvent ev) {
        // On a touch-down outside the focused text field's on-screen bounds, focus is cleared and
        // the keyboard hidden. Screen coordinates from getGlobalVisibleRect are compared with the
        // raw touch point.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }

        // The event is always passed on, so the tap still reaches whatever view was touched.
        return super.dispatchTouchEvent( ev );
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Items other than these two only close the drawer.
        switch (item.getItemId()) {
            case R.id.myorders:

                Intent intentOderid = new Intent(AddMoneyActivity.this, HomeActivity.class);
                intentOderid.putExtra("callFrag","Order");
                intentOderid.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentOderid);

                break;
            case R.id.monportefeuille:

                Intent intentwallet = new Intent(AddMoneyActivity.this, HomeActivity.class);
                intentwallet.putExtra("callFrag","walletfrag");
                intentwallet.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentwallet);

                break;


        }
        // Returning false leaves the tapped item unmarked as selected.
        drawerLayout.closeDrawer(GravityCompat.END);
        return false;
    }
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

    @Override
    public void onDropInSuccess(@NonNull DropInResult dropInResult) {
        // The result is wrapped in an Intent under the key onActivityResult reads, so success
        // reuses the normal result path.
        onActivityResult(BRAINTREE_REQUEST_CODE, RESULT_OK, new Intent().putExtra("com.braintreepayments.api.dropin.EXTRA_DROP_IN_RESULT", dropInResult));
    }

    @Override
    public void onDropInFailure(@NonNull Exception error) {
        // Null data is acceptable here because the cancel branch never reads the Intent.
        onActivityResult(BRAINTREE_REQUEST_CODE, RESULT_CANCELED, null);
    }
}
