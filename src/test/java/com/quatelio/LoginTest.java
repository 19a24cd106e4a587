package com.quatelio;

import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;

/** Logging in against the replacement backend lands on the home screen of the account's role. */
public class LoginTest extends AppTest {

    @Test
    public void customerLandsOnHome() {
        loginCustomer();
        assertFalse(HomeActivity.TOKEN.isEmpty());
    }

    @Test
    public void merchantLandsOnMerchantHome() {
        loginMerchant();
        assertFalse(MerchantHomeActivity.TOKEN.isEmpty());
    }
}
