/*
 * Collects first name, last name, email and password, validates them, and posts a customer
 * registration request. onCreate binds the views through initView. The register click copies the
 * fields into string fields, checks them in order and calls callWS. callWS builds a new callback
 * and VolleyService and sends the JSON that getParamsLogin builds from those fields. A success
 * reply shows a dialog whose button opens the login screen in a fresh task.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.quatelio.LoginScreenActivity;
import com.quatelio.R;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerRegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    private IResult resultCallback;
    VolleyService mVolleyService;
    TextView tv_alreadyLogin;
    MaterialButton btn_register;
    Context context;
    EditText et_firstName, et_lastName, et_emailID, et_password;

    String first_name = "", last_name = "", password = "",
            email_address = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_registration);

        //To hide virtual keyboard from edit text
        try {
            // getCurrentFocus() returns null when nothing has focus; the empty catch swallows the
            // resulting exception so setup continues.
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        context = CustomerRegistrationActivity.this;
        initView();
    }

    private void initView() {
        tv_alreadyLogin = findViewById(R.id.tv_alreadyLogin);
        btn_register = findViewById(R.id.btn_register);

        et_firstName = findViewById(R.id.et_firstName);
        et_lastName = findViewById(R.id.et_lastName);
        et_emailID = findViewById(R.id.et_emailID);
        et_password = findViewById(R.id.et_password);


        tv_alreadyLogin.setOnClickListener(this);
        btn_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        switch (viewId) {

            case R.id.tv_alreadyLogin:
                // finish() after onBackPressed makes sure this screen closes even if back handling
                // did not end it.
                onBackPressed();
                finish();
                break;

            case R.id.btn_register:

                //To hide virtual keyboard from edit text while done click
                try {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }

                // Copied into fields because getParamsLogin reads these strings when the request
                // is built.
                first_name = et_firstName.getText().toString();
                last_name = et_lastName.getText().toString();
                email_address = et_emailID.getText().toString();
                password = et_password.getText().toString();

                // The first failing check is shown and the rest are skipped: empty first name,
                // empty last name, empty or invalid email, then empty password; the password has
                // no rule beyond being non-empty.
                if (first_name.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.first_name_error));

                } else if (last_name.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.last_name_error));

                } else if (email_address.equals("") || !Utils.isValidEmail(email_address)) {
                    Utils.showDialog(context, getResources().getString(R.string.email_valid_error));

                } else if (password.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.pass_error));

                } else {
                    callWS();
                }

                break;
        }
    }

    private void callWS() {
        initCallback();
        // A new callback and service are made for each attempt, so repeated taps send separate
        // requests.
        mVolleyService = new VolleyService(resultCallback, this);
        mVolleyService.postStringRequest(this, "POST", "https://shop.example/new/api/users/register", getParamsLogin(), "");

    }

    private Map<String, String> getParamsLogin() {

        // Besides the typed fields, the body always carries user_type "customer", device_type
        // "android" and a fixed device_id; it is sent as the single form parameter "data".
        JSONObject registerObject = new JSONObject();
        try {

            registerObject.put("first_name", first_name);
            registerObject.put("last_name", last_name);
            registerObject.put("user_type", "customer");
            registerObject.put("password", password);
            registerObject.put("email_address", email_address);
            registerObject.put("device_id", "121");
            registerObject.put("device_type", "android");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("data", registerObject.toString());
        // Only the keys are logged so the password never reaches the log
        Log.d("setRegisterData", "fd = " + params.keySet());
        return params;
    }

    private void initCallback() {

        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");

                    // The whole reply body is logged before its status is checked.
                    Log.d("getRegisterRes", "Res - " + response);
                    // The status comparison ignores case; a reply without either key throws
                    // JSONException, which is only printed.
                    if (response_status.equalsIgnoreCase("success")) {

                        Utils.showDialogAction(context, response_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // NEW_TASK together with CLEAR_TASK removes every activity of the
                                // current task, so back cannot return to the registration form.
                                startActivity(new Intent(context, LoginScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        });

                    } else {
                        // Any non-success status shows the server's message and keeps the form
                        // open for another try.
                        Utils.showDialog(context, response_msg);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

                // Network and HTTP failures go to Utils.getErrors as the error's string form.
                Utils.getErrors(context, error.toString());

            }
        };
    }
}
