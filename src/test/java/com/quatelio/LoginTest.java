package com.quatelio;

import android.content.Context;
import android.content.SharedPreferences;

import com.hbb20.CountryCodePicker;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;

/** Logging in against the replacement backend lands on the home screen of the account's role. */
public class LoginTest extends AppTest {

    /** Login also saves the session, so the next start opens the same home with the token. */
    @Test
    public void customerLandsOnHome() {
        loginCustomer();
        assertFalse(HomeActivity.TOKEN.isEmpty());
        HomeActivity.TOKEN = "";
        startApp(HomeActivity.class);
        assertFalse(HomeActivity.TOKEN.isEmpty());
    }

    /** A saved user record that the home header can't read stays out of the log. */
    @Test
    public void unreadableUserRecordIsNotLogged() throws Exception {
        loginCustomer();
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        JSONObject record = new JSONObject(saved.getString("USER_DETAIL", ""));
        record.remove("profile_image");
        saved.edit().putString("USER_DETAIL", record.toString()).commit();
        ShadowLog.clear();
        startApp(HomeActivity.class);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("asha@example.com"));
        }
    }

    @Test
    public void merchantLandsOnMerchantHome() {
        loginMerchant();
        assertFalse(MerchantHomeActivity.TOKEN.isEmpty());
        MerchantHomeActivity.TOKEN = "";
        startApp(MerchantHomeActivity.class);
        assertFalse(MerchantHomeActivity.TOKEN.isEmpty());
    }

    /** An empty phone or password is refused before the role dialog; a wrong password gets the server's word. */
    @Test
    public void errorsAreShown() {
        LoginScreenActivity screen = startApp(LoginScreenActivity.class);
        ((CountryCodePicker) screen.findViewById(R.id.countryPicker)).setCountryForPhoneCode(230);
        type(screen, R.id.et_password, CUSTOMER_PASSWORD);
        click(screen, R.id.btn_login);
        waitForDialog(screen.getString(R.string.phone_error));
        type(screen, R.id.et_phone, CUSTOMER_PHONE);
        type(screen, R.id.et_password, "");
        click(screen, R.id.btn_login);
        waitForDialog(screen.getString(R.string.pass_error));
        ShadowDialog.getLatestDialog().dismiss();

        type(screen, R.id.et_password, "wrong");
        click(screen, R.id.btn_login);
        clickInDialog(R.id.tv_customer);
        waitForDialog("Wrong phone number or password");
        assertEquals("", HomeActivity.TOKEN);
    }
}
