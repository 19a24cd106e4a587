/*
 * Exercises the customer's More tab, profile editor and password change, each test logging in as
 * the customer and opening home on the More tab through WalletTest.tab. The editor is reached
 * through openProfile, which waits until the profile has loaded, and results are checked both on
 * screen and in the first user record of the server data, read by account. Text is read with
 * WalletTest.text, while dialogs, picked images and started activities are driven through
 * Robolectric shadows.
 */
package com.quatelio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.quatelio.customer.activity.ChangePasswordActivity;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.activity.ProfileEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More tab, the profile with its photo, and the password change, as the customer. */
public class ProfileTest extends AppTest {

    private JsonObject account() {
        // The first entry of the users data is the record the customer's edits change, as the
        // assertions below rely on.
        return server.data("users").get(0).getAsJsonObject();
    }

    private static ProfileEditActivity openProfile(HomeActivity more) {
        click(more, R.id.ivEditPro);
        ProfileEditActivity profile = next(ProfileEditActivity.class);
        // The email field fills only once the profile has loaded, so waiting on it keeps the
        // checks from reading empty fields.
        waitFor(() -> !WalletTest.text(profile, R.id.et_emailID).isEmpty());
        return profile;
    }

    @Test
    public void moreTabAndProfileUpdate() {
        HomeActivity more = WalletTest.tab(this, "morefrag").get();
        waitFor(() -> WalletTest.text(more, R.id.tvUserName).equals("Asha Ramdin"));
        assertEquals("+2305123456", WalletTest.text(more, R.id.tvEmail));
        // The More tab's tvEmail shows the phone number, and the version line is checked as plain
        // text.
        assertEquals("Quatelio version 1.0", WalletTest.text(more, R.id.tvVersionCode));

        ProfileEditActivity profile = openProfile(more);
        assertEquals("Asha", WalletTest.text(profile, R.id.et_firstName));
        assertEquals("asha@example.com", WalletTest.text(profile, R.id.et_emailID));
        type(profile, R.id.et_firstName, "Asha-Marie");
        type(profile, R.id.et_lastName, "Ramdin Lee");
        type(profile, R.id.et_emailID, "asha.lee@example.com");
        click(profile, R.id.btn_update);
        waitForDialog(profile.getString(R.string.your_profile_details));
        // The positive button on the success dialog finishes the editor.
        clickInDialog(android.R.id.button1);
        assertTrue(profile.isFinishing());
        assertEquals("Ramdin Lee", account().get("last_name").getAsString());

        // Opening the editor again shows the saved values rather than the ones first loaded.
        ProfileEditActivity again = openProfile(more);
        assertEquals("Asha-Marie", WalletTest.text(again, R.id.et_firstName));
        assertEquals("Ramdin Lee", WalletTest.text(again, R.id.et_lastName));
        assertEquals("asha.lee@example.com", WalletTest.text(again, R.id.et_emailID));
    }

    @Test
    public void profileNeedsNamesAndEmail() {
        ProfileEditActivity profile = openProfile(WalletTest.tab(this, "morefrag").get());
        int[] fields = {R.id.et_firstName, R.id.et_lastName, R.id.et_emailID};
        int[] errors = {R.string.first_name_error, R.string.last_name_error, R.string.email_error};
        for (int i = 0; i < fields.length; i++) {
            // Each pass empties one field only and restores it afterwards, so the error expected
            // is that field's: first name, then last name, then email.
            String kept = WalletTest.text(profile, fields[i]);
            type(profile, fields[i], "");
            click(profile, R.id.btn_update);
            waitForDialog(profile.getString(errors[i]));
            type(profile, fields[i], kept);
        }
    }

    /** With the permissions granted Dexter opens the chooser at once; the gallery answers with a 64x48 picture, which the More tab then loads from the server. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoIsShownAndSent() {
        // Granting both permissions up front lets the picture chooser open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity more = WalletTest.tab(this, "morefrag").get();
        ProfileEditActivity profile = openProfile(more);
        click(profile, R.id.userImgprof);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Item 1 of the chooser is the gallery, which starts an ACTION_PICK activity for result.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Native graphics mode lets a real 64 by 48 bitmap be encoded as JPEG at quality 90 and
        // decoded again by the app.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(profile.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ImageView shown = profile.findViewById(R.id.userImgprof);
        // A width of 64 shows the picked picture itself was decoded into the image view.
        assertEquals(64, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        click(profile, R.id.btn_update);
        waitForDialog(profile.getString(R.string.your_profile_details));
        // The server stores the upload under a name ending in .jpg.
        assertTrue(account().get("profile_image").getAsString().endsWith(".jpg"));
        clickInDialog(android.R.id.button1);
        // Switching tabs away and back makes the More tab reload and fetch the saved picture.
        click(more, R.id.llHome);
        click(more, R.id.llMore);
        waitForPicture(more.findViewById(R.id.userImgprof), 64);
    }

    @Test
    public void passwordChangeChecksAndLogsInWithTheNewOne() {
        HomeActivity more = WalletTest.tab(this, "morefrag").get();
        click(more, R.id.llChangePassword);
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        // Each case gives the old, new and confirm passwords, paired by index with the message it
        // must raise: empty old, empty new, a new one too short, an empty confirm, a confirm that
        // differs, and an old one the server rejects.
        String[][] cases = {{"", "newpass1", "newpass1"}, {CUSTOMER_PASSWORD, "", ""}, {CUSTOMER_PASSWORD, "short1", "short1"},
                {CUSTOMER_PASSWORD, "newpass1", ""}, {CUSTOMER_PASSWORD, "newpass1", "newpass2"}, {"wrong", "newpass1", "newpass1"}};
        String[] errors = {change.getString(R.string.pass_old_error), change.getString(R.string.pass_new_error),
                change.getString(R.string.pass_length_error), change.getString(R.string.confirm_pass_error),
                change.getString(R.string.confirm_pass), "The old password is wrong"};
        for (int i = 0; i < cases.length; i++) {
            type(change, R.id.et_oldPassword, cases[i][0]);
            type(change, R.id.et_newPassword, cases[i][1]);
            type(change, R.id.et_confirmPassword, cases[i][2]);
            click(change, R.id.btn_update);
            waitForDialog(errors[i]);
        }
        // The last case left new and confirm as newpass1, so only the old password needs
        // correcting.
        type(change, R.id.et_oldPassword, CUSTOMER_PASSWORD);
        click(change, R.id.btn_update);
        waitForDialog("Password changed");
        clickInDialog(android.R.id.button1);
        assertTrue(change.isFinishing());

        click(more, R.id.llLogout);
        clickInDialog(android.R.id.button1);
        // Clears the started activities left behind by the logout before the login runs.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        login(CUSTOMER_PHONE, "newpass1", HomeActivity.class);
        // A non-empty token shows that the login with the new password succeeded.
        assertTrue(!HomeActivity.TOKEN.isEmpty());
    }
}
