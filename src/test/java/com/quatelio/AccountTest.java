/*
 * Drives the app's real screens through Robolectric, against the test server held by AppTest. Each
 * test starts at the login screen, taps and types through the screens, and waits for the dialog or
 * activity that should follow. It then checks the next activity, the started intent, the records
 * the server stored, or the cleared session stores. Reset codes are read back from the server by
 * full phone number, so tests never guess them.
 */
package com.quatelio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.quatelio.customer.activity.ChangingPasswordActivity;
import com.quatelio.customer.activity.ContactUsActivity;
import com.quatelio.customer.activity.CustomerRegistrationActivity;
import com.quatelio.customer.activity.ForgotPasswordActivity;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.activity.PhoneCodeActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.merchant.activity.MerchantRegistrationActivity;
import com.quatelio.utility.Preference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up, password reset, sign-out, contact and the info pages, each from the app's start. */
public class AccountTest extends AppTest {

    @Test
    public void customerSignsUp() {
        LoginScreenActivity login = startApp(LoginScreenActivity.class);
        // The register link opens a role dialog; tv_customer picks the customer form, tv_merchant
        // the merchant one.
        click(login, R.id.tvRegister);
        clickInDialog(R.id.tv_customer);
        CustomerRegistrationActivity form = next(CustomerRegistrationActivity.class);
        // Fields are broken one at a time in form order: first name, last name, email, password.
        // Each fix reveals the next error, so the form checks them in that order and stops at the
        // first failure.
        click(form, R.id.btn_register);
        waitForDialog(form.getString(R.string.first_name_error));
        type(form, R.id.et_firstName, "Nina");
        click(form, R.id.btn_register);
        waitForDialog(form.getString(R.string.last_name_error));
        type(form, R.id.et_lastName, "Joly");
        // "nina@" has no domain, so the email check fails even though the last name now passes.
        type(form, R.id.et_emailID, "nina@");
        click(form, R.id.btn_register);
        waitForDialog(form.getString(R.string.email_valid_error));
        type(form, R.id.et_emailID, "nina@example.com");
        click(form, R.id.btn_register);
        waitForDialog(form.getString(R.string.pass_error));

        type(form, R.id.et_password, "nina1234");
        click(form, R.id.btn_register);
        waitForDialog("Registration successful, please log in");
        clickInDialog(android.R.id.button1);
        next(LoginScreenActivity.class);
        JsonArray users = server.data("users");
        // The new account is taken to be the last user the server stored; its email and role must
        // be as sent.
        JsonObject stored = users.get(users.size() - 1).getAsJsonObject();
        assertEquals("nina@example.com", stored.get("email_address").getAsString());
        assertEquals("customer", stored.get("role").getAsString());
    }

    @Test
    public void merchantSignsUpThenLogsIn() {
        LoginScreenActivity login = startApp(LoginScreenActivity.class);
        click(login, R.id.tvRegister);
        clickInDialog(R.id.tv_merchant);
        MerchantRegistrationActivity form = next(MerchantRegistrationActivity.class);
        click(form, R.id.et_selectState);
        // Before a country is chosen, the state field only shows a toast instead of opening a
        // list.
        assertEquals(form.getString(R.string.pease_select_country), ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_businessName, "Blue Bay Spa");
        click(form, R.id.et_selectCountry);
        pick("Mauritius");
        click(form, R.id.et_selectState);
        pick("Plaines Wilhems");
        click(form, R.id.et_selectCity);
        pick("Curepipe");
        click(form, R.id.et_selectBusinessCat);
        pick("Beauty & Spa");
        // Each list marks only its chosen row, also once that row's view shows another entry.
        int[][] chosen = {{R.id.et_selectCountry, 0, 1}, {R.id.et_selectState, 1, 0}, {R.id.et_selectBusinessCat, 1, 0}};
        for (int[] field : chosen) {
            click(form, field[0]);
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvCategoryCity);
            // The list fills from a server answer, so this waits until the row to check exists.
            waitFor(() -> list.getChildCount() > field[1]);
            assertTrue(highlighted(list.getChildAt(field[1])));
            assertFalse(highlighted(rebound(list, field[1], field[2])));
            ShadowDialog.getLatestDialog().dismiss();
        }
        type(form, R.id.et_fullName, "Lea Perrin");
        type(form, R.id.et_mobileNo, "5888888");
        type(form, R.id.et_emailID, "lea@example.com");
        type(form, R.id.et_password, "spa12345");
        click(form, R.id.et_aboutLSCoupon);
        pick("Radio");
        click(form, R.id.btn_login);
        waitForDialog("Registration successful, please log in");
        clickInDialog(android.R.id.button1);
        next(LoginScreenActivity.class);

        // Reaching MerchantHomeActivity with the new phone and password shows that the account was
        // stored and can sign in.
        login("5888888", "spa12345", MerchantHomeActivity.class);
    }

    /** A wrong code is refused; after the timer a new code is sent, and it sets the new password. */
    @Test
    public void customerResetsPassword() {
        PhoneCodeActivity code = askCode(CUSTOMER_PHONE, R.id.tv_customer);
        String sent = server.otpFor("+230" + CUSTOMER_PHONE);
        // Types any code but the one sent: "1111" when the sent code is "0000", otherwise "0000".
        type(code, R.id.codeInputEditText, sent.equals("0000") ? "1111" : "0000");
        waitForDialog("Wrong code");
        ShadowDialog.getLatestDialog().dismiss();

        View resend = code.findViewById(R.id.resendLinkTextView);
        // Advances the main looper 30 seconds so the countdown ends and the resend link appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, resend.getVisibility());
        click(code, R.id.resendLinkTextView);
        // After the tap the link hides again while a new countdown runs; setNewPassword then reads
        // the newest code from the server.
        waitFor(() -> resend.getVisibility() != View.VISIBLE);

        setNewPassword(code, CUSTOMER_PHONE);
        login(CUSTOMER_PHONE, "newpass1", HomeActivity.class);
    }

    @Test
    public void merchantResetsPassword() {
        // Same path as the customer reset, without the wrong code and resend steps.
        setNewPassword(askCode(MERCHANT_PHONE, R.id.tv_merchant), MERCHANT_PHONE);
        login(MERCHANT_PHONE, "newpass1", MerchantHomeActivity.class);
    }

    /** Signing out forgets the session, so the next start opens the login screen. */
    @Test
    public void customerAndMerchantSignOut() {
        // The merchant logs in after the customer has signed out, so the second signOut also
        // checks that a session can be opened again after clearing.
        signOut(loginCustomer());
        signOut(loginMerchant());
    }

    @Test
    public void contactUs() {
        HomeActivity home = loginCustomer();
        click(home, R.id.llMore);
        click(home, R.id.llContactUs);
        ContactUsActivity form = next(ContactUsActivity.class);
        click(form, R.id.btn_submit);
        waitForDialog(form.getString(R.string.full_name_error));
        type(form, R.id.et_fullName, "Asha Ramdin");
        type(form, R.id.et_emailAddress, "asha@");
        click(form, R.id.btn_submit);
        waitForDialog(form.getString(R.string.email_valid_error));
        type(form, R.id.et_emailAddress, "asha@example.com");
        click(form, R.id.btn_submit);
        // A valid email with no contact number makes contact the next field to be refused.
        waitForDialog(form.getString(R.string.contact_error));

        type(form, R.id.et_contactNo, "5123456");
        type(form, R.id.et_message, "Where is my voucher?");
        click(form, R.id.btn_submit);
        waitForDialog("Thank you, we will get back to you soon");
        clickInDialog(android.R.id.button1);
        // OK on the success dialog finishes the form.
        assertTrue(form.isFinishing());
        // Index 0 assumes this is the first message the server has stored.
        JsonObject message = server.data("messages").get(0).getAsJsonObject();
        assertEquals("Where is my voucher?", message.get("message").getAsString());
        assertEquals("5123456", message.get("contact").getAsString());
    }

    /** The guest's More tab lists all four pages; each opens in the browser. */
    @Test
    public void infoPagesOpenInTheBrowser() {
        LoginScreenActivity login = startApp(LoginScreenActivity.class);
        click(login, R.id.tv_guestUser);
        HomeGuestUserActivity guest = next(HomeGuestUserActivity.class);
        click(guest, R.id.llMore);
        // links[i] and pages[i] pair by index; only each intent's path is compared, so the host
        // does not matter.
        int[] links = {R.id.llAboutUS, R.id.llPrivacyPolicy, R.id.llUniversalFinePrint, R.id.llHowWork};
        String[] pages = {"/new/about-us", "/new/privacy-policy", "/new/universal-fine-print", "/new/how-it-works"};
        for (int i = 0; i < links.length; i++) {
            click(guest, links[i]);
            // getNextStartedActivity removes the oldest unchecked intent, so each step of the loop
            // sees the intent its own click started.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getData().getPath());
        }
    }

    /** Taps the row with this text in the list dialog once the server's list has filled it. */
    private static void pick(String name) {
        // A one-element array lets the lambda store the found row, since locals captured by a
        // lambda must be effectively final.
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvCategoryCity);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only rows currently laid out are searched, and the last match wins.
                if (name.equals(text(list.getChildAt(i), R.id.tvSubCategory))) {
                    row[0] = list.getChildAt(i);
                }
            }
            // Returning false keeps waitFor polling until the server's list holds the name.
            return row[0] != null;
        });
        row[0].performClick();
    }

    /** Asks for a reset code from the login screen, for the account of this phone and role. */
    private static PhoneCodeActivity askCode(String phone, int role) {
        LoginScreenActivity login = startApp(LoginScreenActivity.class);
        click(login, R.id.btn_forgotPassword);
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        ((CountryCodePicker) forgot.findViewById(R.id.countryPicker)).setCountryForPhoneCode(230);
        type(forgot, R.id.et_phone, phone);
        click(forgot, R.id.btn_send);
        // role is the view id of tv_customer or tv_merchant in the role dialog, which picks whose
        // account gets the code.
        clickInDialog(role);
        return next(PhoneCodeActivity.class);
    }

    /** Types the code the phone got, then sets the password "newpass1" and lands on the login screen. */
    private void setNewPassword(PhoneCodeActivity code, String phone) {
        type(code, R.id.codeInputEditText, server.otpFor("+230" + phone));
        ChangingPasswordActivity change = next(ChangingPasswordActivity.class);
        type(change, R.id.et_newPassword, "newpass1");
        type(change, R.id.et_confirmPassword, "newpass1");
        click(change, R.id.btn_update);
        next(LoginScreenActivity.class);
    }

    private static void signOut(Activity home) {
        click(home, R.id.llMore);
        // Waits until tvUserName shows a name before Logout is tapped.
        waitFor(() -> !text(home.getWindow().getDecorView(), R.id.tvUserName).isEmpty());
        click(home, R.id.llLogout);
        waitForDialog(home.getString(R.string.msg_sign_out));
        clickInDialog(android.R.id.button1);
        next(LoginScreenActivity.class);
        // These checks mirror what the sign-out dialog clears: the PMANG file, Preference and both
        // tokens.
        assertTrue(home.getSharedPreferences("PMANG", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals("", Preference.getInstance(home).getString("user_id"));
        // Joining the two tokens checks that both are empty in one assertion.
        assertEquals("", HomeActivity.TOKEN + MerchantHomeActivity.TOKEN);
        startApp(LoginScreenActivity.class);
    }
}
