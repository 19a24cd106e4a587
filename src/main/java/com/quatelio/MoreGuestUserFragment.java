/*
 * Shows a More tab for guest users, with links to information pages, contact, login and both
 * registration screens, plus the app version. The host activity is captured in onAttach and used
 * as the context for every launch, so view setup, the version lookup and click handling all rely
 * on onAttach having run first. Each tap is routed by view id in onClick.
 */
package com.quatelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.quatelio.customer.activity.ContactUsActivity;
import com.quatelio.customer.activity.CustomerRegistrationActivity;
import com.quatelio.merchant.activity.MerchantRegistrationActivity;
import com.quatelio.utility.Utils;

public class MoreGuestUserFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    LinearLayout llAboutUS, llPrivacyPolicy, llUniversalFinePrint, llContactUs, llHowWork;
    TextView tvVersionCode, tvLogin, tvSignUp, tvMerchantRegister;
    HomeGuestUserActivity homeActivity;
    Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be HomeGuestUserActivity; any other host throws
        // ClassCastException here.
        homeActivity = (HomeGuestUserActivity) activity;
    }

    public static Fragment newInstance() {
        MoreGuestUserFragment fragment = new MoreGuestUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the empty bundle from newInstance the arguments are non-null but hold neither key,
        // so both params come back null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_user_more, container, false);
        // context comes from the host captured in onAttach; getApplicationVersionName and onClick
        // use it, so it must be set before they run.
        context = homeActivity;
        llAboutUS = view.findViewById(R.id.llAboutUS);
        llPrivacyPolicy = view.findViewById(R.id.llPrivacyPolicy);
        llUniversalFinePrint = view.findViewById(R.id.llUniversalFinePrint);
        llContactUs = view.findViewById(R.id.llContactUs);
        llHowWork = view.findViewById(R.id.llHowWork);
        tvVersionCode = view.findViewById(R.id.tvVersionCode);
        tvLogin = view.findViewById(R.id.tvLogin);
        tvSignUp = view.findViewById(R.id.tvSignUp);
        tvMerchantRegister = view.findViewById(R.id.tvMerchantRegister);


        llAboutUS.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llUniversalFinePrint.setOnClickListener(this);
        llContactUs.setOnClickListener(this);

        tvMerchantRegister.setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        llHowWork.setOnClickListener(this);


        setupToolbar(view);
        // Called after the view lookups because it writes into tvVersionCode.
        getApplicationVersionName();
        return view;
    }

    /**
     * Reads this package's versionName and shows it after a string resource prefix; if the package
     * lookup fails, the error is only printed and the text stays as the layout set it.
     */
    void getApplicationVersionName() {
        String version;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            tvVersionCode.setText(getString(R.string.ls_coupons) + version);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.more);
    }

    @Override
    public void onClick(View view) {
        // There is no default case, so clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.llAboutUS:
                Utils.openBrowser(context, "https://shop.example/new/about-us");
                break;
            case R.id.llPrivacyPolicy:
                Utils.openBrowser(context, "https://shop.example/new/privacy-policy");
                break;
            case R.id.llUniversalFinePrint:
                Utils.openBrowser(context, "https://shop.example/new/universal-fine-print");
                break;
            case R.id.llContactUs:
                // Contact Us passes the extra login=customer; it is the only target here that
                // receives an extra.
                startActivity(new Intent(context, ContactUsActivity.class).putExtra("login", "customer"));
                break;
            case R.id.llHowWork:
                Utils.openBrowser(context, "https://shop.example/new/how-it-works");
                break;

            case R.id.tvLogin:
                startActivity(new Intent(context, LoginScreenActivity.class));
                break;
            case R.id.tvMerchantRegister:
                startActivity(new Intent(context, MerchantRegistrationActivity.class));
                break;
            case R.id.tvSignUp:
                startActivity(new Intent(context, CustomerRegistrationActivity.class));
                break;
        }
    }
}
