/*
 * Starts a password reset from a phone number. On send, the phone text and the picker's country
 * code are captured into fields. A dialog then asks whether the account is a customer or a
 * merchant, and each choice posts the same "+country+phone" body to a different endpoint. One
 * shared callback reads the reply and, on a success status with message "ok", opens
 * PhoneCodeActivity with that phone string. Taps outside a focused text field clear its focus and
 * hide the keyboard.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.hbb20.CountryCodePicker;
import com.quatelio.R;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    EditText et_emailID;
    EditText et_phone;
    MaterialButton btn_send;
    TextView tv_alreadyLogin ;
    /**
     * Holds the account-type dialog so that its own click handlers can dismiss it.
     */
    AlertDialog dialogalert;
    CountryCodePicker countryPicker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // getCurrentFocus() returns null when no view has focus, and the empty catch absorbs the
        // resulting exception, so failing to hide the keyboard never stops the screen from
        // opening.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
        context = this;
        initView();
    }

    private void initView() {
        tv_alreadyLogin = findViewById(R.id.tv_alreadyLogin);
        btn_send = findViewById(R.id.btn_send);
        et_phone = findViewById(R.id.et_phone);
        countryPicker = findViewById(R.id.countryPicker);
        et_phone.setOnClickListener(this);
        tv_alreadyLogin.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }
    /**
     * These are set when send is tapped and read again later by getParamsLogin and by the success
     * callback.
     */
    String phone = "";
    String email = "";
    String country = "";
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_alreadyLogin:
                onBackPressed();
                finish();
                break;
            case R.id.btn_send:
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }
                // The phone text is taken as typed, and the country code comes from the picker
                // without a leading plus sign.
                phone = et_phone.getText().toString();
                country = countryPicker.getSelectedCountryCode();
                // Only an empty phone field is rejected before the dialog opens.
                if (phone.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.phone_valid_error));
                }  else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPasswordActivity.this);
                    builder.setCancelable(true);
                    View view = getLayoutInflater().inflate(R.layout.fragment_ask_login, null);
                    builder.setView(view);
                    // let the user choose whether to reset a customer or a merchant account
                    TextView tv_customer = view.findViewById(R.id.tv_customer);
                    TextView tv_merchant = view.findViewById(R.id.tv_merchant);
                    ImageView iv_close = view.findViewById(R.id.iv_close);
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogalert.dismiss();
                        }
                    });
                    tv_customer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each account choice dismisses the dialog before sending the request,
                            // so the request runs with the dialog closed.
                            dialogalert.dismiss();
                            callCustomerForgotPassword();
                        }
                    });
                    tv_merchant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogalert.dismiss();
                            callMerchantForgotPassword();
                        }
                    });

                    dialogalert = builder.create();
                    dialogalert.show();
                }

                break;
        }

    }

    VolleyService mVolleyService;
    private IResult resultCallback;

    /**
     * Posts the reset request for a merchant account, with an empty token string.
     */
    private void callMerchantForgotPassword() {
        String urlData = "https://deals-app.example/new/api/merchants/forgotPassword";
        // initCallback has to run first because VolleyService receives the current resultCallback
        // when it is built.
        initCallback();

        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", urlData, getParamsLogin(), "");
    }

    /**
     * Same as the merchant request except for the customer endpoint.
     */
    private void callCustomerForgotPassword() {
        String urlData = "https://deals-app.example/new/api/users/forgotPassword";
        initCallback();

        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", urlData, getParamsLogin(), "");
    }

    /**
     * Builds the form field data holding JSON with the full number; country 91 and phone
     * 9876543210 give {"phone":"+919876543210"}.
     */
    private Map<String, String> getParamsLogin() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", "+" + country + phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());
        return params;
    }

    private void initCallback() {

        resultCallback = new IResult() {

            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    JSONObject jsonRootObject = new JSONObject(response);
                    String responseStatus = jsonRootObject.getString("response_status");
                    String responseMsg = jsonRootObject.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success")) {
                        // Only a status of "success" with the exact message "ok" moves on; any
                        // other message, including one sent with a success status, is shown in a
                        // dialog.
                        if (responseMsg.equals("ok")) {
                            Intent intent = new Intent(ForgotPasswordActivity.this, PhoneCodeActivity.class);
                            // The number is rebuilt from the same fields, so it matches the one
                            // that was sent.
                            intent.putExtra("phone", "+" + country + phone);
                            startActivity(intent);
                        } else {
                            Utils.showDialog(context, responseMsg);
                        }

                    } else {
                        Utils.showDialog(context, responseMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Network errors are passed as text to Utils.getErrors.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    /**
     * On each ACTION_DOWN, if a text field has focus and the touch falls outside its on-screen
     * bounds, it clears that focus and hides the keyboard. The event is still passed to super, so
     * the tap also reaches whatever view was touched.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {

                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
