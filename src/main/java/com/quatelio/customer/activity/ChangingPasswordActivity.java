/*
 * Sets a new password for the account identified by a phone number stored in SharedPreferences,
 * then sends the user to the login screen. A tap on the update button copies the two fields into
 * shared fields and validates them in the same order and by the same length rule as the signed-in
 * form. When the checks pass, changePassword builds the callback and POSTs a JSON body of new
 * password and phone to the reset endpoint. The callback navigates only when the server reports
 * success with the message "ok"; any other reply is shown as a dialog.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.quatelio.LoginScreenActivity;
import com.quatelio.R;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.quatelio.utility.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangingPasswordActivity extends AppCompatActivity implements View.OnClickListener, OnFragmentInteractionListener {

    /**
     * Set by onClick before validation and read afterwards by getParamsLogin, so they always
     * reflect the latest tap.
     */
    String newPassword = "", conPas = "";
    EditText et_newPassword, et_confirmPassword;
    MaterialButton btn_update;

    Context context;
    private IResult resultCallback = null;
    VolleyService mVolleyService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changing_password);
        context = this;

        // getCurrentFocus() can return null during onCreate; the empty catch swallows the
        // resulting exception so setup continues.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        Toolbar toolbar = findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.change_your_password);


        initView();
    }

    private void initView() {

        et_newPassword = findViewById(R.id.et_newPassword);
        et_confirmPassword = findViewById(R.id.et_confirmPassword);

        btn_update = findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);

    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View view) {

        // Only the update button is handled; other views fall through without any action.
        switch (view.getId()) {
            case R.id.btn_update:
                newPassword = et_newPassword.getText().toString();
                conPas = et_confirmPassword.getText().toString();
                // The checks stop at the first failure, so each tap shows at most one dialog.
                if (newPassword.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.pass_new_error));
                } else if (newPassword.length() <= 6) {
                    // Six or fewer characters are rejected: a length of 6 fails, while a length of
                    // 7 goes on to the confirmation checks.
                    Utils.showDialog(context, getResources().getString(R.string.pass_length_error));
                } else if (conPas.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.confirm_pass_error));
                } else if (!newPassword.equals(conPas)) {
                    Utils.showDialog(context, getResources().getString(R.string.confirm_pass));
                } else {
                    // Reached only when both fields are filled and identical.
                    changePassword();
                }

                break;

        }
    }

    private void changePassword() {


        // Must precede the VolleyService construction, which takes resultCallback.
        initCallback();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST", "https://shopfront.example/new/api/users/resetpassword", getParamsLogin(), HomeActivity.TOKEN);

    }

    private Map<String, String> getParamsLogin() {
        Map<String, String> params = new HashMap<>();
        JSONObject jsonBody = new JSONObject();
        // UPHONE is read from the "PMANGTOP" preferences, a different file from "PMANG". When it
        // is absent, the empty string is sent as the phone.
        SharedPreferences userPref = context.getSharedPreferences("PMANGTOP", Context.MODE_PRIVATE);
        String userPhone = userPref.getString("UPHONE", "");
        try {
            jsonBody.put("new_password", newPassword);
            jsonBody.put("phone", userPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server receives a single form field, "data", holding the JSON string
        // {"new_password":"...","phone":"..."}.
        params.put("data", jsonBody.toString());

        return params;
    }

    private void initCallback() {

        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("response_status");
                    String message = jsonObject.getString("response_msg");
                    if (status.equalsIgnoreCase("success")) {
                        // Success needs both a status of "success" in any case and a message of
                        // exactly "ok". A success status with any other message only shows that
                        // message, and the screen stays open.
                        if (message.equals("ok")) {
                            Utils.dialog(context, "Votre mot de passe a été changé avec succès!");
                            Intent nxt = new Intent(ChangingPasswordActivity.this, LoginScreenActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TOP together with finishAffinity closes this
                            // activity and the activities below it in the task, so back does not
                            // return to this form.
                            nxt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(nxt);
                            finishAffinity();
                        } else {
                            Utils.dialog(context, message);
                        }

                    } else {
                        Utils.dialog(context, message);
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks either key, is only printed, and no
                    // dialog appears.
                    e.printStackTrace();
                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Hands the error's string form to Utils.getErrors for display.
                Utils.getErrors(context, error.toString());
            }
        };

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch-down outside the focused EditText, focus is cleared and the keyboard is
        // hidden; the event still reaches super.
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

    /**
     * The listener interface methods have empty bodies in this activity.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void setSelection(int position) {

    }

    @Override
    public void replaceFragment(Fragment fragment) {

    }
}
