/*
 * Reads old, new and confirmation passwords from three fields, checks them on the device, and
 * posts the old and new ones to the merchant change-password endpoint with the token held in
 * MerchantHomeActivity.TOKEN. A tap on the update button runs onClick, which copies the fields
 * into the oldPass, newPassword and conPas members. changePassword then builds a fresh callback
 * and VolleyService, and getParamsChangePassword reads those same members, so they must be set
 * first. The callback shows the server's message and, on success, leaves the screen when the
 * dialog's action is tapped. A tap outside a focused text field drops its focus and hides the
 * keyboard.
 */
package com.quatelio.merchant.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.quatelio.R;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    EditText et_oldPassword, et_newPassword, et_confirmPassword;
    MaterialButton btn_update;
    /**
     * Last values read from the fields; they stay empty until the first click on the update
     * button.
     */
    String oldPass = "", newPassword = "", conPas = "";
    VolleyService mVolleyService;
    /**
     * Replaced with a new instance by initCallback on every changePassword call.
     */
    private IResult resultCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;

        // The try block keeps a failure here, such as no focused view yet, from stopping onCreate.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        Toolbar toolbar = findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.change_password);

        initView();
    }

    private void initView() {
        et_oldPassword = findViewById(R.id.et_oldPassword);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                oldPass = et_oldPassword.getText().toString();
                newPassword = et_newPassword.getText().toString();
                conPas = et_confirmPassword.getText().toString();
                // Checks run in order and only the first failing one shows its message, e.g. an
                // empty old field reports that even when the other two are empty too.
                if (oldPass.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.pass_old_error));
                } else if (newPassword.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.pass_new_error));
                } else if (newPassword.length() <= 6) {
                    Utils.showDialog(context, getResources().getString(R.string.pass_length_error));
                } else if (conPas.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.confirm_pass_error));
                } else if (!newPassword.equals(conPas)) {
                    Utils.showDialog(context, getResources().getString(R.string.confirm_pass));
                } else {
                    changePassword();
                }
                break;
        }
    }

    private void changePassword() {
        // Must run before the VolleyService is built, because its constructor receives
        // resultCallback, which is null until the first call.
        initCallback();
        mVolleyService = new VolleyService(resultCallback, context);
        // TOKEN is a static field of the home screen and is read at call time, so whatever it
        // holds at that moment is sent.
        mVolleyService.postStringRequest(context, "POST", "https://merchant-shop.example/new/api/merchants/changepassword", getParamsChangePassword(), MerchantHomeActivity.TOKEN);
    }

    /**
     * The server gets one parameter named data whose value is JSON text holding old_password and
     * new_password.
     */
    private Map<String, String> getParamsChangePassword() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("old_password", oldPass);
            jsonObject.put("new_password", newPassword);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());
        return params;
    }

    private void initCallback() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    // getString throws if either key is absent; the catch only prints the trace,
                    // so no dialog appears in that case.
                    String response_status = mainObject.getString("response_status");
                    String response_msg = mainObject.getString("response_msg");
                    // Any status other than "success" (case ignored) shows the message but keeps
                    // the screen open for another try.
                    if (response_status.equalsIgnoreCase("success")) {
                        Utils.showDialogAction(context, response_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                    } else {
                        Utils.dialog(context, response_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Passes the VolleyError's text form to Utils.getErrors.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is checked, so a drag that starts inside a field does not hide
        // the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // A touch inside the focused field's visible rectangle leaves focus and keyboard
                // alone.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(event);
    }

}
