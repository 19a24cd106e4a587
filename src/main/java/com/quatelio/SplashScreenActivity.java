/*
 * Shows a splash layout and, after 3000 ms, picks the first screen from the login data that
 * LoginScreenActivity saved in the PMANG preferences.
 */
package com.quatelio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;

public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh_screen);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                // Missing keys read as empty strings, so with no saved user the app goes to login.
                SharedPreferences shpref_user = getSharedPreferences("PMANG", MODE_PRIVATE);
                String USER_ID = shpref_user.getString("USER_ID", "");
                String MERCHANT_BUSINESS_NAME = shpref_user.getString("MERCHANT_BUSINESS_NAME", "");
                String MERCHANT_BUSINESS_TYPE = shpref_user.getString("MERCHANT_BUSINESS_TYPE", "");
                String TOKEN = shpref_user.getString("TOKEN", "");


                if (USER_ID.equals("")) {
                    startActivity(new Intent(SplashScreenActivity.this, LoginScreenActivity.class));
                } else {
                    // Same rule as the login callback: an empty business type or name opens the
                    // customer home, both set opens the merchant home, and the saved token goes
                    // into the static TOKEN first.
                    if(MERCHANT_BUSINESS_TYPE.equals("") || MERCHANT_BUSINESS_NAME.equals("")) {
                        HomeActivity.TOKEN=TOKEN;
                        startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));

                    }else{
                        MerchantHomeActivity.TOKEN=TOKEN;
                        startActivity(new Intent(SplashScreenActivity.this, MerchantHomeActivity.class));

                    }

                }
                // Finishing removes this screen so back does not return to it.
                finish();
            }
        }, 3000);
    }
}
