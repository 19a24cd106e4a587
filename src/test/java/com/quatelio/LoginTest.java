package com.quatelio;

import com.hbb20.CountryCodePicker;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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
