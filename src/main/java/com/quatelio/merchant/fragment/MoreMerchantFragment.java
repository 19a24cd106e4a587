/*
 * Builds the merchant's "More" tab: a menu of rows that open settings, static web pages, contact,
 * voucher redemption or sign-out, with the app's version and the merchant's name and email in the
 * header. onCreateView finds every view, registers this fragment as the click listener for all
 * menu rows and the edit icon, then fills the version label at once and starts a profile request
 * whose callback sets the name and email. onClick sends each row id to its activity, browser page
 * or dialog.
 */
package com.quatelio.merchant.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.activity.ContactUsActivity;
import com.quatelio.merchant.activity.MerchantChangePasswordActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.merchant.activity.MerchantEditProfile;
import com.quatelio.merchant.activity.MerchantProfile;
import com.quatelio.merchant.activity.RedeemVoucherActivity;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreMerchantFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    Context context;
    /**
     * Each row is clickable; onClick tells them apart by view id.
     */
    LinearLayout llChangePassword, llProfile, llAboutUS, llPrivacyPolicy, llContactUs, llUniversalFinePrint, llLogout, llRedeemVoucher;
    TextView tvVersionCode, tvUserName, tvEmail;
    ImageView ivEditProfile;
    MerchantHomeActivity merchantHomeActivity;
    private Gson gson = new Gson();
    VolleyService mVolleyService;
    private IResult resultCallback;

    public MoreMerchantFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MerchantHomeActivity, or this cast throws ClassCastException on
        // attach.
        merchantHomeActivity = (MerchantHomeActivity) activity;
    }

    public static Fragment newInstance() {
        MoreMerchantFragment fragment = new MoreMerchantFragment();
        // The Bundle is empty, so onCreate reads null for both keys.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_merchant, container, false);
        // onAttach has already stored the activity, so context is non-null from here on.
        context = merchantHomeActivity;
        llProfile = view.findViewById(R.id.llProfile);
        llChangePassword = view.findViewById(R.id.llChangePassword);
        llAboutUS = view.findViewById(R.id.llAboutUS);
        llPrivacyPolicy = view.findViewById(R.id.llPrivacyPolicy);
        llUniversalFinePrint = view.findViewById(R.id.llUniversalFinePrint);
        llContactUs = view.findViewById(R.id.llContactUs);
        llLogout = view.findViewById(R.id.llLogout);
        llRedeemVoucher = view.findViewById(R.id.llRedeemVoucher);
        tvVersionCode = view.findViewById(R.id.tvVersionCode);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvEmail = view.findViewById(R.id.tvEmail);
        ivEditProfile = view.findViewById(R.id.ivEditProfile);
        // The edit icon is made visible in code and given the same click listener as the menu
        // rows.
        ivEditProfile.setVisibility(View.VISIBLE);
        llProfile.setOnClickListener(this);
        llChangePassword.setOnClickListener(this);
        llAboutUS.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llUniversalFinePrint.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        llRedeemVoucher.setOnClickListener(this);
        ivEditProfile.setOnClickListener(this);
        setupToolbar(view);
        // The version label is filled at once from the package data, while the name and email
        // arrive later through the profile callback.
        getApplicationVersionName();
        getUserData();
        return view;
    }

    void getApplicationVersionName() {
        try {
            // Reads the installed package's own info; flags 0 returns the basic fields, including
            // versionName.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // The label text and versionName are joined with no separator, so any spacing has to
            // be part of the string resource.
            tvVersionCode.setText(getString(R.string.ls_coupons) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is only printed and the label keeps its layout text.
            e.printStackTrace();
        }
    }

    private void getUserData() {
        // The profile callback has to be stored in resultCallback before the VolleyService is
        // built with it.
        initCallbackGetUserData();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://app.example/new/api/merchants/getprofile"
                , getParamsViewProfile(), MerchantHomeActivity.TOKEN);
    }

    private Map<String, String> getParamsViewProfile() {
        // The profile endpoint is called with no extra parameters.
        Map<String, String> params = new HashMap();
        return params;
    }

    private void initCallbackGetUserData() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONObject userProfileObject = jsonObject.getJSONObject("response_data");
                        Log.d("getProfile", "dfd = " + userProfileObject);
                        // Both keys are read with getString, so a missing busineess_name or
                        // email_address throws JSONException; the name may already be set when the
                        // email lookup fails.
                        tvUserName.setText(userProfileObject.getString("busineess_name"));
                        tvEmail.setText(userProfileObject.getString("email_address"));
                    } else {
                        // A non-success status shows the server message in a dialog and leaves the
                        // header fields unchanged.
                        Utils.dialog(context, response_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Network errors are passed to Utils.getErrors as text.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.more);
    }

    @Override
    public void onClick(View v) {
        // Every registered view id has its own case; a click from any other view does nothing.
        switch (v.getId()) {

            case R.id.llChangePassword:
                startActivity(new Intent(getContext(), MerchantChangePasswordActivity.class));
                break;

            case R.id.llAboutUS:
                // About, privacy and fine-print rows hand a fixed page address to
                // Utils.openBrowser instead of starting an activity.
                Utils.openBrowser(context, "https://app.example/new/about-us");
                break;

            case R.id.llPrivacyPolicy:
                Utils.openBrowser(context, "https://app.example/new/privacy-policy");
                break;

            case R.id.llUniversalFinePrint:
                Utils.openBrowser(context, "https://app.example/new/universal-fine-print");
                break;

            case R.id.llContactUs:
                Intent intent = new Intent(getContext(), ContactUsActivity.class);
                // The "login" extra tells ContactUsActivity which kind of account opened it; here
                // it is always "merchant".
                intent.putExtra("login", "merchant");
                startActivity(intent);
                break;
            case R.id.llLogout:
                // Sign-out is only asked for here; the confirm dialog comes from
                // Utils.showDialogSignOut.
                Utils.showDialogSignOut(context, getString(R.string.msg_sign_out));
                break;
            case R.id.llProfile:
                startActivity(new Intent(getContext(), MerchantProfile.class));
                break;
            case R.id.llRedeemVoucher:
                // Redeem voucher, profile, edit profile and change password each start their own
                // activity with no extras.
                startActivity(new Intent(getContext(), RedeemVoucherActivity.class));
                break;
            case R.id.ivEditProfile:
                startActivity(new Intent(getContext(), MerchantEditProfile.class));
                break;
            default:
                break;
        }
    }
}
