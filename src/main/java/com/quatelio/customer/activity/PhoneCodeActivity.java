/*
 * Takes the one-time code sent by SMS to the number in the phone extra, verifies it with the
 * server and, on success, stores the number and moves on to ChangingPasswordActivity. The code can
 * be typed, or filled in from an SMS obtained through the SMS User Consent API. In that flow,
 * onResume registers a receiver for SMS_RETRIEVED_ACTION, the receiver launches the consent prompt
 * for a result, and onActivityResult extracts four digits from the message. A countdown started in
 * onResume hides the resend link until it ends, and a successful resend restarts it. onPause
 * cancels the timer and unregisters the receiver, so onResume and onPause work as a pair.
 */
package com.quatelio.customer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.quatelio.AppSignatureHelper;
import com.quatelio.R;
import com.quatelio.SmsBroadcastReceiver;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCodeActivity extends AppCompatActivity {

    /**
     * Intent extra key read by getCallingPackageOrExtra when getCallingPackage returns null.
     */
    public final static String EXTRA_CALLING_PACKAGE = "androidx.core.app.EXTRA_CALLING_PACKAGE";

    EditText codeInputEditText;
    TextView resendTextView;
    TextView resendLinkTextView;
    private CountDownTimer timer;
    Button nextButton;
    private String country;
    private String number;

    /**
     * The number to verify, taken from the phone extra. Every request body built below puts it
     * under "phone".
     */
    private String phone;

    //default set to 30 secs
    private int defaultResendTime = 30;

    VolleyService mVolleyService;
    /**
     * resultCallback handles resend responses and resultCallbackVotp handles verification
     * responses; each is rebuilt just before the request that uses it.
     */
    private IResult resultCallback, resultCallbackVotp;
    ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle intentData = getIntent().getExtras();
        if (intentData != null) {

            phone = intentData.getString("phone");

            //生成哈希代码
            AppSignatureHelper appSignatureHelper = new AppSignatureHelper(this);
            // The app signature hashes are only written to the log here.
            ArrayList<String> appSignature = appSignatureHelper.getAppSignatures();
            for (String hash : appSignature) {
                Log.e("HASH", "onCreate: " + hash);
            }

            codeInputEditText = findViewById(R.id.codeInputEditText);
            startSmartUserConsent();
            setContentView(R.layout.activity_phone_code);



            // After the layout is set, configureView looks up the views again and wires the
            // watcher and both buttons.
            configureView();
        }
    }

    //开始使用短信验证器
    private void startSmartUserConsent() {
        // A null sender number lets the consent flow accept a matching message from any sender.
        // When one arrives, Play services broadcasts SMS_RETRIEVED_ACTION, which the receiver
        // registered in onResume handles.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        client.startSmsUserConsent(null);
    }

    //获取otp
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQ_USER_CONSENT ties this result to the consent prompt launched from the receiver.
        // RESULT_OK means the user allowed the message to be read, and its full text comes in
        // EXTRA_SMS_MESSAGE.
        if ((requestCode == REQ_USER_CONSENT) && (resultCode == RESULT_OK) && (data != null)) {
            //消息已捕获，从意图获取消息
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);

            //提取otp的功能
            getOtpFromMessage(message);
        }
    }


    //获取OTP代码和填充otp文件
    private void getOtpFromMessage(String message) {
        // The empty alternative lets a match start anywhere, so find takes the first four
        // consecutive digits. "Your code is 4821." gives "4821", "123456" gives "1234", and "Code
        // 12" gives no match, leaving the field unchanged. Setting the text fires the watcher,
        // which submits the code.
        Pattern otpPattern = Pattern.compile("(|^)\\d{4}");//4 digit
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            codeInputEditText.setText(matcher.group(0));
        }
    }

    //广播接收器初始化
   SmsBroadcastReceiver smsBroadcastReceiver;
    /**
     * Request code for the consent prompt, checked in onActivityResult.
     */
    private static final int REQ_USER_CONSENT = 200;


   /**
    * Prefers the package of the activity that started this one for a result, and falls back to the
    * package the launching intent was addressed to. An empty result is only logged and still
    * returned.
    */
   static String getCallingPackageName(@NonNull Activity activity) {
        String callingPackageName = activity.getCallingActivity().getPackageName();
        if (TextUtils.isEmpty(callingPackageName)) {
            Intent  intent = activity.getIntent();
            callingPackageName = intent.getPackage();
        }
        if (TextUtils.isEmpty(callingPackageName)) {
            Log.e(activity.getPackageName(), "Received blank Panic.ACTION_DISCONNECT Intent, it must be sent using startActivityForResult()!");
        }
        return callingPackageName;
    }

    /**
     * getCallingPackage is set only when this activity was started with startActivityForResult;
     * otherwise the EXTRA_CALLING_PACKAGE string extra is used. The result can still be null.
     */
    public static String getCallingPackageOrExtra(Activity activity) {
        String callingPackage = activity.getCallingPackage();
        //如果getCallingPackage()为null，则尝试利用getstringextra()获取EXTRA_CALLING_PACKAGE
        if (callingPackage == null) {
            Intent  intent = activity.getIntent();
            callingPackage = intent.getStringExtra(EXTRA_CALLING_PACKAGE);
        }
        return callingPackage;
    }


    //注册广播接收器的功能
    private void registerBroadcastReceiver() {
        // A new receiver is built on each onResume and stored in the field, so onPause unregisters
        // the instance registered most recently.
        smsBroadcastReceiver = new SmsBroadcastReceiver();

        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                if (intent.resolveActivity(getPackageManager()) != null) {
                    ComponentName resolvedActivity = intent.resolveActivity(getPackageManager());
                    ComponentName consentActivity = new ComponentName("com.google.android.gms",
                            "com.google.android.gms.auth.api.phone.ui.UserConsentPromptActivity");
                    int grantFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION;

                    // The consent intent arrives inside the broadcast. It is launched only if it
                    // resolves to the Play services UserConsentPromptActivity, matched by both
                    // package and class, and carries none of the four URI-grant flags; otherwise
                    // nothing starts.
                    if (consentActivity.getPackageName().equals(resolvedActivity.getPackageName())
                            && consentActivity.getClassName().equals(resolvedActivity.getClassName())
                            && (intent.getFlags() & grantFlags) == 0) {

                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, REQ_USER_CONSENT);
                    }
                }
            }

            @Override
            public void onFailure() {
                // Receiver failures are only logged; the code can still be typed by hand.
                Log.e("Faileur", "Echec SmsBroadcastReceiverListener");
            }
        };

        // Only SMS_RETRIEVED_ACTION broadcasts reach this receiver.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsBroadcastReceiver, intentFilter);

    }

    public void configureView() {

        codeInputEditText = findViewById(R.id.codeInputEditText);
        codeInputEditText.addTextChangedListener(textWatcher);

        resendTextView = findViewById(R.id.resendTextView);

        resendLinkTextView = findViewById(R.id.resendLinkTextView);

        nextButton = findViewById(R.id.nextButton);
        // Next starts dimmed to match the empty field; afterTextChanged raises it to full opacity
        // once four characters are present.
        nextButton.setAlpha(0.5f);

        spinner = findViewById(R.id.progressBar);

        TextView infoTextView = findViewById(R.id.infoTextView);
        // The translated prompt, followed by the phone number on a new line.
        infoTextView.setText(getResources().getString(R.string.tr_phone_code_info) + "\n" + phone);

        nextButtonTap();
        resendLinkTap();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change that leaves four or more characters posts a verification, so a pasted or
            // SMS-filled code is submitted without pressing Next. Each further change at that
            // length sends another request with the current text.
            if (codeInputEditText.getText().toString().length() >= 4) {
                spinner.setVisibility(View.VISIBLE);

                initCallbackVerifOtp();
                mVolleyService = new VolleyService(resultCallbackVotp, PhoneCodeActivity.this);
                mVolleyService.postStringRequest(PhoneCodeActivity.this, "POST", "https://shop-app.example/new/api/users/verifotp", getParamsVerifotp(), "");

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only exactly four characters enable Next; for example, 3 or 5 characters disable it
            // and dim it to 0.5.
            nextButton.setEnabled(s.length() == 4);
            nextButton.setAlpha(s.length() == 4 ? 1f : 0.5f);
        }
    };

    /**
     * Each resume restarts the countdown from the full time and registers a fresh receiver.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTimer();
        registerBroadcastReceiver();
    }

    /**
     * Counterpart of onResume: cancels the countdown, which also shows the resend link, and
     * unregisters the receiver registered there.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopTimer();

        unregisterReceiver(smsBroadcastReceiver);
    }


    /**
     * Asks for RECEIVE_SMS with request code 100, and only when it is not already granted.
     */
    private void requestPermissions() {
        if (ContextCompat.checkSelfPermission(PhoneCodeActivity.this, Manifest.permission.RECEIVE_SMS)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECEIVE_SMS},
                    100);
        }
    }

    /**
     * Wraps the number as a JSON object string under the single form key "data", for example
     * data={"phone":"P"}.
     */
    private Map<String, String> getParamsLogin() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", obj.toString());

        return params;
    }

    /**
     * The resend callback is built before the service because the service is constructed with it.
     * The body has the same data shape, holding only the phone number.
     */
    private void resendLinkTap() {

        resendLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCallback();
                mVolleyService = new VolleyService(resultCallback, PhoneCodeActivity.this);
                mVolleyService.postStringRequest(PhoneCodeActivity.this, "POST", "https://shop-app.example/new/api/users/resendotp", getParamsotp(), "");
            }
        });
    }

    /**
     * Same body as getParamsLogin; the number is also logged.
     */
    private Map<String, String> getParamsotp() {

        JSONObject obj = new JSONObject();
        Log.e("ResendLink", "Phone:" + phone);
        try {
            obj.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", obj.toString());

        return params;
    }

    /**
     * A success status with response_msg exactly "ok" restarts the countdown, which hides the
     * resend link again. Any other message, or a non-success status, is shown in a dialog.
     * Transport errors go to Utils.getErrors.
     */
    private void initCallback() {
        resultCallback = new IResult() {

            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject jObj = new JSONObject(response);

                    String responseStatus = jObj.getString("response_status");
                    String responseMessage = jObj.getString("response_msg");
                    if (responseStatus.equalsIgnoreCase("success")) {

                        if(responseMessage.equals("ok")){
                            //重新开始倒计时
                            startTimer();


                        }else{
                            Utils.showDialog(PhoneCodeActivity.this, responseMessage);
                        }

                    } else {
                        Utils.showDialog(PhoneCodeActivity.this, responseMessage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(PhoneCodeActivity.this, error.toString());
            }
        };
    }

    /**
     * Sends the same verification request as the text watcher, using whatever the field holds at
     * the moment of the tap.
     */
    private void nextButtonTap() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.setVisibility(View.VISIBLE);
                initCallbackVerifOtp();
                mVolleyService = new VolleyService(resultCallbackVotp, PhoneCodeActivity.this);
                mVolleyService.postStringRequest(PhoneCodeActivity.this, "POST", "https://shop-app.example/new/api/users/verifotp", getParamsVerifotp(), "");
            }
        });
    }

    /**
     * Puts the phone and the entered code in one JSON object under "data"; for example, phone P
     * and code 4821 give data={"phone":"P","code":"4821"}.
     */
    private Map<String, String> getParamsVerifotp() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("phone", phone);
            obj.put("code", codeInputEditText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("data", obj.toString());

        return params;
    }

    private void initCallbackVerifOtp() {
        resultCallbackVotp = new IResult() {

            public void notifySuccess(String requestType, String response) {
                // The spinner shown when the request was sent is hidden on both success and error.
                spinner.setVisibility(View.GONE);
                try {
                    JSONObject jObj = new JSONObject(response);

                    String responseStatus = jObj.getString("response_status");
                    String responseMessage = jObj.getString("response_msg");

                    if (responseStatus.equalsIgnoreCase("success")) {

                        // Only a success status with response_msg exactly "ok" counts as verified.
                        // commit writes UPHONE to PMANGTOP synchronously, before
                        // ChangingPasswordActivity starts. finishAffinity then closes this
                        // activity and those below it in the task that share its affinity.
                        if(responseMessage.equals("ok")){
                            SharedPreferences preferences1 = getSharedPreferences("PMANGTOP", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = preferences1.edit();
                            editor1.putString("UPHONE", phone);
                            editor1.commit();

                            Intent in = new Intent(PhoneCodeActivity.this, ChangingPasswordActivity.class);
                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(in);
                            finishAffinity();
                        }else{
                            Utils.showDialog(PhoneCodeActivity.this, responseMessage);
                        }

                    } else {
                        Utils.showDialog(PhoneCodeActivity.this, responseMessage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void notifyError(String requestType, VolleyError error) {
                spinner.setVisibility(View.GONE);
                Utils.getErrors(PhoneCodeActivity.this, error.toString());
            }
        };
    }

    private void startTimer() {
        resendTextView.setVisibility(View.VISIBLE);
        resendLinkTextView.setVisibility(View.INVISIBLE);
        // Runs defaultResendTime seconds with one-second ticks. millisUntilFinished / 1000
        // truncates, so 29,600 ms shows 29. When it ends, the resend link replaces the countdown
        // text. Each call creates a new timer and replaces the field.
        timer = new CountDownTimer(defaultResendTime * 1000, 1000) {//1 sec interval

            public void onTick(long millisUntilFinished) {
                resendTextView.setText(getString(R.string.tr_resend_code_time, millisUntilFinished / 1000));
            }

            public void onFinish() {
                resendTextView.setVisibility(View.INVISIBLE);
                resendLinkTextView.setVisibility(View.VISIBLE);
            }

        }.start();
    }

    /**
     * Cancels the current countdown and shows the resend link at once; onResume starts a fresh
     * countdown when the screen returns.
     */
    private void stopTimer() {
        timer.cancel();
        resendTextView.setVisibility(View.INVISIBLE);
        resendLinkTextView.setVisibility(View.VISIBLE);
    }


}
