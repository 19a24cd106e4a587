/*
 * Shows the account menu: the app version, the user's name, contact and photo fetched from the
 * profile endpoint, and rows that open other activities, web pages or a sign-out dialog.
 * onCreateView binds the views, sets listeners and starts the profile request, whose callback
 * fills the header and caches the raw profile JSON in the "PMANG" preferences under USER_DETAIL.
 * Shared state is the context taken from the host activity in onAttach and the resultCallback
 * field, which is assigned before each VolleyService is built. Every click target is routed
 * through the single onClick switch.
 */
package com.quatelio.customer.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.activity.ChangePasswordActivity;
import com.quatelio.customer.activity.ContactUsActivity;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.activity.PaymentHistoryActivity;
import com.quatelio.customer.activity.ProfileEditActivity;
import com.quatelio.customer.model.UserData;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreFragment extends Fragment implements View.OnClickListener {
    HomeActivity homeActivity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LinearLayout llPaymentHistory, llChangePassword, llLogout, llPrivacyPolicy, llContactUs, llUniversalFinePrint, llAboutUS;
    Context context;
    private DrawerLayout drawerLayout;
    private String mParam1;
    private String mParam2;
    ImageView tpmenu, homeApp, userMenu;
    VolleyService mVolleyService;
    private IResult resultCallback;
    private Gson gson = new Gson();
    TextView tvVersionCode, tvUserName, tvEmail;
    ImageView ivEditPro, userImgprof;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires a HomeActivity host; this reference also becomes the fragment's context in
        // onCreateView.
        homeActivity = (HomeActivity) activity;
    }

    public static Fragment newInstance() {
        MoreFragment fragment = new MoreFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Relies on onAttach having already run, which the fragment lifecycle guarantees before
        // onCreateView. The version lookup and the profile request below both use this context.
        context = homeActivity;
        llPaymentHistory = view.findViewById(R.id.llPaymentHistory);
        llChangePassword = view.findViewById(R.id.llChangePassword);
        llAboutUS = view.findViewById(R.id.llAboutUS);
        llPrivacyPolicy = view.findViewById(R.id.llPrivacyPolicy);
        llUniversalFinePrint = view.findViewById(R.id.llUniversalFinePrint);
        llContactUs = view.findViewById(R.id.llContactUs);
        llLogout = view.findViewById(R.id.llLogout);
        tvVersionCode = view.findViewById(R.id.tvVersionCode);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvEmail = view.findViewById(R.id.tvEmail);
        ivEditPro = view.findViewById(R.id.ivEditPro);
        userImgprof = view.findViewById(R.id.userImgprof);
        ivEditPro.setClickable(true);
        ivEditPro.setOnClickListener(this);
        llPaymentHistory.setOnClickListener(this);
        llChangePassword.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        llAboutUS.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llUniversalFinePrint.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        setupToolbar(view);
        getApplicationVersionName();
        // Starts the profile request after the header views are bound, since its callback writes
        // into tvUserName, tvEmail and userImgprof.
        getUserData();
        homeApp = view.findViewById(R.id.homeApp);
        userMenu = view.findViewById(R.id.userMenu);
        tpmenu = view.findViewById(R.id.tpmenu);
        // The drawer lives in the host activity's layout, so it is looked up there rather than in
        // this view.
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);
        homeApp.setOnClickListener(this);
        userMenu.setOnClickListener(this);
        tpmenu.setOnClickListener(this);

        if (homeApp != null) {
            homeApp.setOnClickListener(this);
            userMenu.setOnClickListener(this);
            tpmenu.setOnClickListener(this);
        }
        return view;
    }

    void getApplicationVersionName() {
        PackageInfo pInfo = null;
        try {
            // Flag 0 asks only for basic package information, which is enough to read versionName.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appVersionName = pInfo.versionName;
            // The shown text is the ls_coupons string followed directly by the version name, with
            // no separator added.
            tvVersionCode.setText(getString(R.string.ls_coupons) + appVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The package looks up its own name here; if that lookup fails, the error is only
            // logged and the version text stays unset.
            e.printStackTrace();
        }
    }

    private void setupToolbar(View view) {
        Toolbar toolbarHome = view.findViewById(R.id.toolbarHome);
        toolbarHome.setTitle(R.string.more);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPaymentHistory:
                startActivity(new Intent(context, PaymentHistoryActivity.class));
                break;

            case R.id.llChangePassword:
                startActivity(new Intent(context, ChangePasswordActivity.class));
                break;

            case R.id.ivEditPro:
                startActivity(new Intent(context, ProfileEditActivity.class));
                break;

            case R.id.llAboutUS:
                Utils.openBrowser(context, "https://dealsapp.example/new/about-us");
                break;

            case R.id.llContactUs:
                // The "login" extra tells the contact screen that the caller is a customer.
                startActivity(new Intent(context, ContactUsActivity.class).putExtra("login", "customer"));
                break;

            case R.id.llUniversalFinePrint:
                Utils.openBrowser(context, "https://dealsapp.example/new/universal-fine-print");
                break;

            case R.id.llLogout:
                // Only shows the confirmation dialog; any sign-out work is done inside Utils.
                Utils.showDialogSignOut(context, getString(R.string.msg_sign_out));
                break;

            case R.id.llPrivacyPolicy:
                Utils.openBrowser(context, "https://dealsapp.example/new/privacy-policy");
                break;

            case R.id.homeApp:
                startActivity(new Intent(context, HomeActivity.class));
                break;


            case R.id.userMenu:
                Intent intent1 = new Intent(getActivity(), HomeActivity.class);
                intent1.putExtra("callFrag", "morefrag");
                // Same navigation as the home screen's user menu: CLEAR_TOP returns to an existing
                // HomeActivity and passes "callFrag".
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.tpmenu:
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    private void getUserData() {
        initCallbackGetUserData();
        // The callback must already be assigned here, because the service is built with the
        // current value of resultCallback.
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://dealsapp.example/new/api/users/getprofile", getParamsViewProfile(), HomeActivity.TOKEN);
    }

    private Map<String, String> getParamsViewProfile() {
        Map<String, String> params = new HashMap<>();
        SharedPreferences prefs = context.getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        // Reads the stored user id; if none is saved, an empty string is sent.
        params.put("user_id", prefs.getString("USER_ID", ""));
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
                        // Unlike the home lists, response_data is expected to be a single object
                        // here, and an array makes getJSONObject throw.
                        JSONObject responseData = jsonObject.getJSONObject("response_data");
                        Log.e("responseData", "  " + '"' + responseData + '"');
                        UserData user = gson.fromJson(responseData.toString(), UserData.class);
                        SharedPreferences prefs1 = context.getSharedPreferences("PMANG", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs1.edit();
                        editor.putString("USER_DETAIL", responseData.toString());
                        // commit writes the preferences synchronously, so USER_DETAIL is stored
                        // before the views are updated.
                        editor.commit();
                        // The name is shown as first name, a space, then last name. The second
                        // text view shows the contact field.
                        tvUserName.setText(user.getFirst_name() + " " + user.getLast_name());
                        tvEmail.setText(user.getContact());
                        // The image loads only when a file name is present; it is appended to the
                        // fixed image path and Picasso fills userImgprof.
                        if (user.getProfile_image() != null) {
                            Picasso.get().load("https://www.dealsapp.example/new/public/files/users/full/" + user.getProfile_image()).into(userImgprof);
                        }
                    } else {
                        // A non-success status leaves the header unchanged and shows the server's
                        // message instead.
                        Utils.dialog(context, response_msg);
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
}
