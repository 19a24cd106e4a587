/*
 * Signs a user in by phone and password, letting them choose customer or merchant login in a
 * dialog, and also leads to password reset, guest browsing and registration. Tapping login copies
 * the picked country code and both inputs into the phone, password and country fields. After a
 * non-empty check, a chooser dialog calls one of two login methods. Each login method builds a
 * fresh result callback and network service and posts the same parameters to its own endpoint. On
 * success the callback saves the user record in two stores and opens the customer or merchant
 * home, clearing the task.
 */
package com.quatelio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.quatelio.customer.activity.CustomerRegistrationActivity;
import com.quatelio.customer.activity.ForgotPasswordActivity;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.model.UserData;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.merchant.activity.MerchantRegistrationActivity;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Preference;
import com.quatelio.utility.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginScreenActivity extends AppCompatActivity implements View.OnClickListener {
    MaterialButton btn_forgotPassword, btn_login;
    TextView tvRegister, tv_guestUser;
    EditText et_password, et_phone;
    /**
     * Holds whichever chooser dialog was created last; both dialogs' close and option listeners
     * read this field when tapped, after create() further down has filled it.
     */
    AlertDialog dialogalert;
    Gson gson = new Gson();
    Context context;
    VolleyService mVolleyService;
    private IResult resultCallback;
    CountryCodePicker countryPicker;

    /**
     * Filled from the inputs on each login tap and read later by getParamsLogin when a role is
     * picked, so the values sent are those captured when login was tapped.
     */
    String phone = "";
    String password = "";
    String country = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        // Hides the keyboard on start; getCurrentFocus() can be null at this point, and the empty
        // catch absorbs the resulting exception so the screen still opens.
        try {
            InputMethodManager imm = (InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        context = this;
        initView();

        Intent appLinkIntent = getIntent();
        appLinkIntent.getAction();
        appLinkIntent.getData();
    }

    private void initView() {
        tv_guestUser = findViewById(R.id.tv_guestUser);
        tvRegister = findViewById(R.id.tvRegister);
        btn_forgotPassword = findViewById(R.id.btn_forgotPassword);
        btn_login = findViewById(R.id.btn_login);
        et_password = findViewById(R.id.et_password);
        et_phone = findViewById(R.id.et_phone);
        countryPicker = findViewById(R.id.countryPicker);

        btn_forgotPassword.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_guestUser.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forgotPassword:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            case R.id.btn_login:


                // Same keyboard hiding as in onCreate, done before a dialog may appear over the
                // form.
                try {
                    InputMethodManager imm = (InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }


                country = countryPicker.getSelectedCountryCode();
                phone = et_phone.getText().toString();
                password = et_password.getText().toString();


                // Phone is checked first, so with both fields empty only the phone error shows;
                // whitespace-only input passes both checks.
                if (phone.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.phone_error));
                } else if (password.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.pass_error));
                } else {

                    // Chooser dialog: close only dismisses, while the customer and merchant
                    // options dismiss and then start the matching login request.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    @SuppressLint("InflateParams") final View v = getLayoutInflater().inflate(R.layout.fragment_ask_login, null);
                    builder.setView(v);
                    final TextView tv_customer = v.findViewById(R.id.tv_customer);
                    final TextView tv_merchant = v.findViewById(R.id.tv_merchant);
                    ImageView iv_close = v.findViewById(R.id.iv_close);

                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogalert.dismiss();

                        }
                    });


                    tv_customer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogalert.dismiss();
                            callCustomerLogin();

                        }
                    });
                    tv_merchant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogalert.dismiss();
                            callMerchantLogin();
                        }
                    });

                    dialogalert = builder.create();
                    dialogalert.show();
                }
                break;

            case R.id.tv_guestUser:
                startActivity(new Intent(this, HomeGuestUserActivity.class));
                break;

            case R.id.tvRegister:
                openRegisterDialog();
                break;

            default:
                break;
        }
    }


    /**
     * Reuses the chooser layout but sends the two options to registration screens instead of
     * login; it overwrites dialogalert, so the dismiss calls act on this dialog.
     */
    private void openRegisterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        @SuppressLint("InflateParams") final View v = getLayoutInflater().inflate(R.layout.fragment_ask_login, null);
        builder.setView(v);
        TextView tv_customer = v.findViewById(R.id.tv_customer);
        TextView tv_merchant = v.findViewById(R.id.tv_merchant);
        ImageView iv_close = v.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogalert.dismiss();
            }
        });

        tv_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogalert.dismiss();
                startActivity(new Intent(LoginScreenActivity.this, CustomerRegistrationActivity.class));
            }
        });

        tv_merchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogalert.dismiss();
                startActivity(new Intent(LoginScreenActivity.this, MerchantRegistrationActivity.class));
            }
        });

        dialogalert = builder.create();
        dialogalert.show();
    }

    /**
     * Rebuilds the callback and service on each call, then posts the shared login parameters; only
     * the endpoint differs from callMerchantLogin.
     */
    private void callCustomerLogin() {
        initCallback();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://shop.example/new/api/users/login", getParamsLogin(), "");
    }

    private void callMerchantLogin() {
        initCallback();
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://shop.example/new/api/merchants/login", getParamsLogin(), "");
    }

    /**
     * Packs the credentials into one JSON object, sent as a string under the single form key data;
     * e.g. country 91 and phone 9876543210 become phone +919876543210. device_id and device_type
     * are fixed values, and any JSONException is only printed, leaving the object partly filled.
     */
    private Map<String, String> getParamsLogin() {

        JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("phone", "+" + country + phone);
            dataJson.put("password", password);
            dataJson.put("device_id", "123");
            dataJson.put("device_type", "Android");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", dataJson.toString());

        return params;
    }

    private void initCallback() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String type, String response) {
                try {
                    // Expects a JSON body with response_status and response_msg; a missing key or
                    // non-JSON body throws JSONException, which is only printed at the end, so the
                    // user sees nothing.
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");

                    // The status match ignores case, so SUCCESS also counts.
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONObject response_data = jsonObject.getJSONObject("response_data");

                        // The response data holds the session token, so it is not logged
                        Log.d("getLoginRes", "Res - received");

                        // Gson maps response_data onto UserData, whose getters supply the id,
                        // token and business values below.
                        UserData userData = gson.fromJson(response_data.toString(), UserData.class);

                        // The same record goes to the Preference helper and, below, to the PMANG
                        // preferences, whose USER_ID, TOKEN and business keys SplashScreenActivity
                        // reads on the next launch to skip login.
                        Preference.getInstance(LoginScreenActivity.this).putString("user_detail", response_data.toString());
                        Preference.getInstance(LoginScreenActivity.this).putString("user_id", userData.getUser_id());
                        Preference.getInstance(LoginScreenActivity.this).putString("token", userData.getToken());
                        Preference.getInstance(LoginScreenActivity.this).putString("business_name", userData.getBusineess_name());
                        Preference.getInstance(LoginScreenActivity.this).putString("business_type", userData.getBusiness_type());

                        SharedPreferences sharedPreferences = LoginScreenActivity.this.getSharedPreferences("PMANG", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("USER_DETAIL", response_data.toString());
                        editor.putString("USER_ID", userData.getUser_id());
                        editor.putString("TOKEN", userData.getToken());
                        editor.putString("MERCHANT_BUSINESS_NAME", userData.getBusineess_name());
                        editor.putString("MERCHANT_BUSINESS_TYPE", userData.getBusiness_type());
                        // commit() writes synchronously, so the values are stored before the next
                        // screen starts.
                        editor.commit();

                        // An empty business type or name means the customer home: e.g. type ""
                        // with a non-empty name still opens HomeActivity, and only both non-empty
                        // opens MerchantHomeActivity. The static TOKEN is set before the start,
                        // and CLEAR_TASK with NEW_TASK removes this login screen from the back
                        // stack.
                        if (userData.getBusiness_type().equals("") || userData.getBusineess_name().equals("")) {
                            HomeActivity.TOKEN = userData.getToken();
                            startActivity(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK));

                        } else {
                            MerchantHomeActivity.TOKEN = userData.getToken();
                            startActivity(new Intent(context, MerchantHomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK));
                        }

                        Log.d("--TOKEN", "token");
                        Log.d("--UserID", "user_id");


                    } else {
                        // A failure reported by the server shows its response_msg.
                        Utils.showDialog(context, response_msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String type, VolleyError error) {
                // Network-level failures pass the error's text to Utils.getErrors.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * A touch outside the focused text field drops its focus and hides the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // Compares the raw touch point with the field's global visible rectangle; touches
                // inside the field keep focus.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // Always forwards the event, so the tap still reaches the view under it.
        return super.dispatchTouchEvent(event);
    }
}
