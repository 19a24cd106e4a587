/*
 * Lets a merchant enter a voucher number and either verify or redeem it on the server. Each button
 * hides the keyboard, reads the field and refuses an empty value with a dialog. Otherwise it
 * builds the matching IResult into the shared resultCallback field, creates a VolleyService around
 * it, and POSTs the number as JSON in a single "data" parameter with the token from
 * MerchantHomeActivity.TOKEN. The two callbacks differ only after a successful reply: redeem
 * leaves the screen when the dialog action is tapped, while verify stays.
 */
package com.quatelio.merchant.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemVoucherActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tvRedeemVoucher, tvVerifyVoucher;
    EditText et_voucherID;
    /**
     * Holds the latest text from the voucher field. onClick assigns it before any request, and
     * getParamsVoucher reads it, so it must be set before the parameters are built.
     */
    String stringVoucherID = "";
    VolleyService mVolleyService;
    private Gson gson = new Gson();
    /**
     * Replaced by an init method just before each request. VolleyService receives it at
     * construction, so the init call must come first.
     */
    private IResult resultCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_voucher);


        // Hides any soft keyboard on opening. With no focused view a null token is passed, and any
        // exception is ignored so the screen still loads.
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus() != null ? getCurrentFocus().getWindowToken() : null, 0);
            }
        } catch (Exception e) {
        }

        Toolbar toolbar = findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.redeem_voucher);

        tvRedeemVoucher = findViewById(R.id.tvRedeemVoucher);
        tvVerifyVoucher = findViewById(R.id.tvVerifyVoucher);
        et_voucherID = findViewById(R.id.et_voucherID);

        // Both buttons go to onClick, which tells them apart by view id.
        tvRedeemVoucher.setOnClickListener(this);
        tvVerifyVoucher.setOnClickListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvRedeemVoucher:
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(getCurrentFocus() != null ? getCurrentFocus().getWindowToken() : null, 0);
                    }
                } catch (Exception e) {
                }

                stringVoucherID = et_voucherID.getText().toString();
                // Only a completely empty field is rejected; text made only of spaces is sent
                // unchanged.
                if (stringVoucherID.equals("")) {
                    Utils.showDialog(this, getResources().getString(R.string.voucherID_error));
                } else {
                    //    call redeem voucher api
                    callRedeemVoucher();
                }
                break;
            case R.id.tvVerifyVoucher:
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(getCurrentFocus() != null ? getCurrentFocus().getWindowToken() : null, 0);
                    }
                } catch (Exception e) {
                }

                stringVoucherID = et_voucherID.getText().toString();
                if (stringVoucherID.equals("")) {
                    Utils.showDialog(this, getResources().getString(R.string.voucherID_error));
                } else {
                    //    call Verify voucher api
                    callVerifyVoucher();
                }
                break;

        }
    }

    /**
     * Builds the verify callback before VolleyService is created with it. callRedeemVoucher
     * follows the same order with its own callback and endpoint.
     */
    private void callVerifyVoucher() {
        initCallbackVerifyVoucher();
        mVolleyService = new VolleyService(resultCallback, this);
        String url = "https://merchant-app.example/new/api/merchants/verifyVoucher";
        mVolleyService.postStringRequest(this, "POST", url, getParamsVoucher(), MerchantHomeActivity.TOKEN);
    }

    private void callRedeemVoucher() {
        initCallbackRedeemVoucher();
        mVolleyService = new VolleyService(resultCallback, this);
        String url = "https://merchant-app.example/new/api/merchants/redeemVoucher";
        mVolleyService.postStringRequest(this, "POST", url, getParamsVoucher(), MerchantHomeActivity.TOKEN);
    }

    /**
     * Wraps the number as JSON inside one form field; for example, voucher AB12 gives
     * data={"voucher_number":"AB12"}. A failed put is only logged, which leaves data as an empty
     * object.
     */
    private Map<String, String> getParamsVoucher() {
        JSONObject objVoucher = new JSONObject();
        try {
            objVoucher.put("voucher_number", stringVoucherID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", objVoucher.toString());
        return params;
    }

    private void initCallbackRedeemVoucher() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    Log.d("getVoucherRes", "Res - " + response);
                    if (response_status.equalsIgnoreCase("success")) {
                        // After a successful redemption, the dialog's action calls onBackPressed
                        // and leaves this screen.
                        Utils.showDialogAction(RedeemVoucherActivity.this, response_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                    } else {
                        Utils.showDialog(RedeemVoucherActivity.this, response_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String tag, VolleyError error) {
                // Transport failures pass their text to Utils.getErrors instead of the message
                // dialogs above.
                Utils.getErrors(RedeemVoucherActivity.this, error.toString());
            }
        };
    }

    private void initCallbackVerifyVoucher() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String tag, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    Log.d("getVoucherRes", "Res - " + response);
                    if (response_status.equalsIgnoreCase("success")) {
                        // A successful verification shows the message with an action that does
                        // nothing, so this screen stays open with the entered number in place.
                        Utils.showDialogAction(RedeemVoucherActivity.this, response_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else {
                        Utils.showDialog(RedeemVoucherActivity.this, response_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String tag, VolleyError error) {
                Utils.getErrors(RedeemVoucherActivity.this, error.toString());
            }
        };
    }

    // Hide the keyboard when the user touches outside the focused text field
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a touch is checked. The raw coordinates and the global visible rect
        // are both in screen space, so a press outside the focused EditText clears its focus and
        // hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }

                }
            }
        }
        // The event is always passed on, so the touched view still receives the press.
        return super.dispatchTouchEvent(event);
    }
}
