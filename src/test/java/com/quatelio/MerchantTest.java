/*
 * Drives the merchant side of the app through Robolectric, each test logging in as the merchant
 * and acting on real activities and fragments against the data held by AppTest's server. Tests
 * click views, type into fields and tap list rows, then wait on the looper until a list, dialog or
 * screen reaches the expected state before asserting, and some also check the stored JSON through
 * server.data. The open helper records the logged-in home screen in the merchant field and signOut
 * reads it back, so signOut only works after open in the same test.
 */
package com.quatelio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.activity.OrderDetailsActivity;
import com.quatelio.merchant.activity.MerchantAddDealsActivity;
import com.quatelio.merchant.activity.MerchantChangePasswordActivity;
import com.quatelio.merchant.activity.MerchantEditProfile;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.merchant.activity.MerchantProfile;
import com.quatelio.merchant.activity.RedeemVoucherActivity;
import com.quatelio.merchant.fragment.MerchantOrderFragment;
import com.quatelio.merchant.fragment.MerchantWalletFragment;
import com.quatelio.merchant.fragment.MoreMerchantFragment;
import com.quatelio.merchant.fragment.MyDealFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's jobs from login: tabs, deals, orders, wallet, profile, vouchers and password. */
public class MerchantTest extends AppTest {

    @Test
    public void tabsShowTheirFragmentAndColourTheTabs() {
        MerchantHomeActivity home = loginMerchant();
        // The wallet tab may be left before the server answers it.
        home.findViewById(R.id.llWallet).performClick();
        home.findViewById(R.id.llHome).performClick();
        // Runs the looper until the server calls started above have answered, so a late wallet
        // answer lands while Home is shown and the loop below starts from a settled screen.
        idleWhileServerAnswers();
        // The three arrays are parallel: index i pairs a tab with its label and with the fragment
        // it must put in fragContainer, with Home last so the loop ends on Home.
        int[] tabs = {R.id.llOrders, R.id.llWallet, R.id.llMore, R.id.llHome};
        int[] labels = {R.id.tvOrders, R.id.tvWallet, R.id.tvMore, R.id.tvHome};
        Class<?>[] shown = {MerchantOrderFragment.class, MerchantWalletFragment.class, MoreMerchantFragment.class, MyDealFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            assertEquals(shown[i], home.getSupportFragmentManager().findFragmentById(R.id.fragContainer).getClass());
            for (int label : labels) {
                // Only the clicked tab's label takes purple_700 and the other three take tabColor;
                // at i = 1, for example, tvWallet is purple while tvOrders, tvMore and tvHome are
                // not.
                int colour = ContextCompat.getColor(home, label == labels[i] ? R.color.purple_700 : R.color.tabColor);
                assertEquals(colour, ((TextView) home.findViewById(label)).getCurrentTextColor());
            }
        }
        // Back from a tab returns Home, and from Home leaves, never showing an empty screen.
        click(home, R.id.llOrders);
        // The first press goes from Orders back to MyDealFragment; the second finishes the
        // activity while MyDealFragment is still in place, which is why both passes assert the
        // same class.
        for (int press = 0; press < 2; press++) {
            home.onBackPressed();
            // Idling lets the fragment transaction queued by the back press run before the
            // container is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MyDealFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.fragContainer).getClass());
        }
        assertTrue(home.isFinishing());
    }

    @Test
    public void myDealsAreListedAndDeletedOnConfirm() {
        MerchantHomeActivity home = loginMerchant();
        // The deal list starts with the three deals held by the server, and row 0 is the one
        // compared by name below.
        RecyclerView deals = list(home.getWindow(), R.id.rvDealsList, 3);
        assertEquals("Seafood platter for two", text(row(deals, 0), R.id.tvDealName));
        tap(deals, 0, R.id.ivDelete);
        // button2 is the dialog's negative button, so the delete is cancelled and all three rows
        // stay.
        clickInDialog(android.R.id.button2);
        assertEquals(3, deals.getAdapter().getItemCount());
        // Each pass deletes row 0 and confirms with the positive button1, so the count drops from
        // 3 to 2, 2 to 1 and 1 to 0.
        for (int left = 3; left > 0; left--) {
            tap(deals, 0, R.id.ivDelete);
            clickInDialog(android.R.id.button1);
            assertEquals(left - 1, deals.getAdapter().getItemCount());
        }
        // The list empties as soon as the delete is confirmed, so the server store is waited on
        // separately before Home reloads.
        waitFor(() -> server.data("deals").size() == 0);
        // Leaving for Orders and coming back makes Home fetch the deals again, and with none left
        // it shows tvNoDataFound.
        click(home, R.id.llOrders);
        click(home, R.id.llHome);
        waitFor(() -> home.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dealIsAddedWithAmenityAndImage() {
        MerchantHomeActivity home = loginMerchant();
        click(home, R.id.fab);
        MerchantAddDealsActivity add = next(MerchantAddDealsActivity.class);
        // Submitting the empty form shows the name error first; with a name but no description the
        // description error follows, so the checks run in that order.
        click(add, R.id.btnSubmit);
        waitForDialog("Please enter the deal name");
        type(add, R.id.etDealName, "Coffee and cake");
        click(add, R.id.btnSubmit);
        waitForDialog("Please enter a description");
        type(add, R.id.etDealDescription, "A coffee and a slice of cake");
        // A discount of 20 on a voucher price of 300 gives the final_price of 240 asserted below:
        // 300 less 20 % of 300.
        type(add, R.id.etDiscount, "20");
        type(add, R.id.etVoucherPrice, "300");
        type(add, R.id.etValidFor, "1 person");
        type(add, R.id.etExpiryDate, "2026-09-30");
        click(add, R.id.etAmenities);
        // Ticking row 1 of the three amenities in the picker dialog fills etAmenities with that
        // row's name and puts amenity id 2 into the stored deal.
        tap(list(ShadowDialog.getLatestDialog().getWindow(), R.id.rvCategoryCity, 3), 1, R.id.checkedView);
        assertEquals("Parking", text(add, R.id.etAmenities));
        clickInDialog(R.id.tvOk);
        // The image button starts an activity for result; the test answers it with a content URI
        // whose three bytes the shadow resolver serves, after which the deal image list holds one
        // row.
        click(add, R.id.ivAddImage);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(add.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        list(add.getWindow(), R.id.rvDealImages, 1);
        click(add, R.id.btnSubmit);
        waitFor(add::isFinishing);
        // The new deal is appended after the three existing ones, at index 3, and its JSON text
        // carries the computed price, the amenity id and the name of the uploaded image.
        String stored = server.data("deals").get(3).toString();
        assertTrue(stored.contains("\"final_price\":240") && stored.contains("\"amenities\":[2]") && stored.contains("\"images\":[\"upload_1.jpg\"]"));
        // The tab round trip reloads the deal list, which must now show four rows.
        click(home, R.id.llOrders);
        click(home, R.id.llHome);
        list(home.getWindow(), R.id.rvDealsList, 4);
    }

    @Test
    public void dealIsLoadedForEditAndUpdated() {
        MerchantHomeActivity home = loginMerchant();
        // The edit icon on row 0 opens the same add screen, which fills its fields from the
        // server, so the name is waited for before anything is read.
        tap(list(home.getWindow(), R.id.rvDealsList, 3), 0, R.id.ivEdit);
        MerchantAddDealsActivity edit = next(MerchantAddDealsActivity.class);
        waitFor(() -> text(edit, R.id.etDealName).equals("Seafood platter for two"));
        // The loaded amenity names are joined with commas and no spaces.
        assertEquals("Wi-Fi,Air conditioning", text(edit, R.id.etAmenities));
        click(edit, R.id.etAmenities);
        RecyclerView amenities = list(ShadowDialog.getLatestDialog().getWindow(), R.id.rvCategoryCity, 3);
        // Unticking row 0 leaves only the second amenity, which is saved as id 3 below.
        tap(amenities, 0, R.id.checkedView);
        // Rows bound again into views that showed a ticked row keep their own state, and the untick stays.
        assertFalse(checked(rebound(amenities, 2, 1)));
        assertFalse(checked(rebound(amenities, 2, 0)));
        assertEquals("Air conditioning", text(edit, R.id.etAmenities));
        clickInDialog(R.id.tvOk);
        type(edit, R.id.etDealName, "Seafood platter for four");
        // btnUpdate, not btnSubmit, saves an existing deal; the screen finishes once the server
        // has stored it at its old index 0.
        click(edit, R.id.btnUpdate);
        waitFor(edit::isFinishing);
        assertTrue(server.data("deals").get(0).toString().contains("\"amenities\":[3]"));
        click(home, R.id.llOrders);
        click(home, R.id.llHome);
        // After the tab round trip the reloaded row 0 shows the new name, and the list still holds
        // three deals.
        assertEquals("Seafood platter for four", text(row(list(home.getWindow(), R.id.rvDealsList, 3), 0), R.id.tvDealName));
    }

    @Test
    public void ordersShowTheCustomerAndOpenDetailsWithPayment() {
        MerchantHomeActivity home = loginMerchant();
        click(home, R.id.llOrders);
        // The orders tab lists two orders, and row 0's tvOrderVoucherID holds the customer's name.
        RecyclerView orders = list(home.getWindow(), R.id.rvOrdersList, 2);
        assertEquals("Asha Ramdin", text(row(orders, 0), R.id.tvOrderVoucherID));
        // Id 0 makes tap click the whole row, which opens the order details.
        tap(orders, 0, 0);
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        // The details load asynchronously, so the payment status is waited for before the customer
        // and payment fields are read.
        waitFor(() -> text(details, R.id.tvPaymentStatus).equals("Paid"));
        assertEquals("Asha Ramdin", text(details, R.id.tvCustomerName));
        assertEquals("asha@example.com", text(details, R.id.tvEmailAddress));
        assertEquals("ORD000001", text(details, R.id.tvTransactionID));
        assertEquals("wallet", text(details, R.id.tvPaymentType));
    }

    @Test
    public void walletShowsBalanceAndRecordsAWithdrawal() {
        MerchantHomeActivity home = loginMerchant();
        click(home, R.id.llWallet);
        list(home.getWindow(), R.id.rvPaymentList, 2);
        // The balance is 1300 of the 1500 earned; a withdrawal of 300 should leave 1000, which is
        // checked after the tab round trip reloads the wallet.
        assertEquals("Wallet balance: 1300$", text(home, R.id.tvWalletBalance));
        assertEquals("Total earned: 1500", text(home, R.id.tvTotalEarned));
        click(home, R.id.tvSendWithdrawRequest);
        withdraw(ShadowDialog.getLatestDialog(), "300", "Payout");
        waitForDialog("Your withdrawal request is sent");
        clickInDialog(android.R.id.button1);
        click(home, R.id.llOrders);
        click(home, R.id.llWallet);
        waitFor(() -> text(home, R.id.tvWalletBalance).equals("Wallet balance: 1000$"));
    }

    @Test
    public void withdrawalNeedsAmountAndDescriptionWithinTheBalance() {
        MerchantHomeActivity home = loginMerchant();
        click(home, R.id.llWallet);
        click(home, R.id.tvSendWithdrawRequest);
        // The same dialog stays open across all three sends, so each call below refills both
        // fields before clicking.
        Dialog dialog = ShadowDialog.getLatestDialog();
        withdraw(dialog, "", "");
        waitForDialog("Please enter an amount");
        // The checks run amount, then description, then balance: 5000 with no description still
        // fails on the description, and only once one is given does 5000 fail for exceeding the
        // 1300 balance.
        withdraw(dialog, "5000", "");
        waitForDialog("Please enter a description");
        withdraw(dialog, "5000", "Payout");
        waitForDialog("Your balance does not cover this amount");
    }

    @Test
    public void profileShowsDetailsAndEditIsSaved() {
        // A locality with a city_id and a name but no id is added before login, so the locality
        // picker later lists three rows with this one last.
        JsonObject unnamed = new JsonObject();
        unnamed.addProperty("city_id", 1);
        unnamed.addProperty("name", "Harbour Front");
        server.data("localities").add(unnamed);
        MerchantProfile profile = open(R.id.llProfile, MerchantProfile.class);
        waitFor(() -> text(profile, R.id.tvBusinessName).equals("Le Petit Port"));
        assertEquals("Caudan", text(profile, R.id.tvLocality));
        assertEquals("Monday", text(profile, R.id.tvFirstDay));
        // The opening and closing times are joined by eight spaces.
        assertEquals("11:00        22:00", text(profile, R.id.tvFirstDayTime));
        // Tapping the first of the two profile images shows it in a dialog.
        tap(list(profile.getWindow(), R.id.rvImages, 2), 0, R.id.ll);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogImage).isShown());

        click(profile, R.id.ivEditProfile);
        MerchantEditProfile edit = next(MerchantEditProfile.class);
        waitFor(() -> text(edit, R.id.etBusinessName).equals("Le Petit Port"));
        type(edit, R.id.etBusinessName, "Le Grand Port");
        click(edit, R.id.etSubCategory);
        RecyclerView subs = list(ShadowDialog.getLatestDialog().getWindow(), R.id.rvCategoryCity, 2);
        // After row 1 is ticked, the row bound again from row 0 is not ticked and the field holds
        // only the one name.
        tap(subs, 1, R.id.checkedView);
        assertFalse(checked(rebound(subs, 0, 1)));
        assertEquals("Seafood", text(edit, R.id.etSubCategory));
        clickInDialog(R.id.tvOk);
        click(edit, R.id.etLocality);
        RecyclerView localities = list(ShadowDialog.getLatestDialog().getWindow(), R.id.rvCategoryCity, 3);
        // Only the chosen locality is marked, and one without an id is blank and can't be picked.
        assertFalse(highlighted(rebound(localities, 0, 1)));
        View noId = rebound(localities, 0, 2);
        assertEquals("", text(noId, R.id.tvSubCategory));
        assertFalse(noId.hasOnClickListeners());
        // Clicking the second locality row picks it, and the saved profile shows it as the
        // locality.
        tap(localities, 1, 0);
        // Sunday's box goes with its two time fields, and the saved hours appear as the seventh
        // day of the profile.
        click(edit, R.id.checkBoxSunday);
        type(edit, R.id.etStartTimeSunday, "09:00");
        type(edit, R.id.etEndTimeSunday, "13:00");
        click(edit, R.id.btnUpdateProfile);
        // Saving starts a new profile screen rather than returning to the old one, so next fetches
        // it.
        MerchantProfile updated = next(MerchantProfile.class);
        waitFor(() -> text(updated, R.id.tvBusinessName).equals("Le Grand Port"));
        assertEquals("Chinatown", text(updated, R.id.tvLocality));
        assertEquals("09:00        13:00", text(updated, R.id.tvSeventhDayTime));
    }

    @Test
    public void editIconOfTheMoreTabOpensTheProfileEditor() {
        MerchantHomeActivity home = loginMerchant();
        click(home, R.id.llMore);
        // The edit icon is looked up inside the More fragment's own view, so the icon clicked is
        // that tab's.
        home.getSupportFragmentManager().findFragmentById(R.id.fragContainer).requireView().findViewById(R.id.ivEditProfile).performClick();
        MerchantEditProfile edit = next(MerchantEditProfile.class);
        waitFor(() -> text(edit, R.id.etBusinessName).equals("Le Petit Port"));
    }

    @Test
    public void voucherIsVerifiedThenRedeemedForTheCustomer() {
        // open logs in and records the home screen, which the signOut call below needs.
        RedeemVoucherActivity voucher = open(R.id.llRedeemVoucher, RedeemVoucherActivity.class);
        type(voucher, R.id.et_voucherID, "VQ7K2M9P");
        click(voucher, R.id.tvVerifyVoucher);
        // Verifying only reports on the voucher; the positive button closes the report, and
        // redeeming takes a separate click.
        waitForDialog("Valid voucher: Asha Ramdin");
        clickInDialog(android.R.id.button1);
        click(voucher, R.id.tvRedeemVoucher);
        waitForDialog("Voucher redeemed");
        clickInDialog(android.R.id.button1);
        // Closing the redeemed dialog also finishes the voucher screen.
        assertTrue(voucher.isFinishing());

        signOut();
        // The customer who owns the voucher logs in and opens My orders from the drawer menu,
        // where the redemption done on the merchant side shows as the order's status.
        HomeActivity customer = loginCustomer();
        ((NavigationView) customer.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.myorders, 0);
        RecyclerView orders = list(customer.getWindow(), R.id.rvOrdersList, 2);
        assertEquals("VQ7K2M9P", text(row(orders, 0), R.id.tvOrderVoucherID));
        assertEquals("Redeemed", text(row(orders, 0), R.id.tvOrderStatus));
    }

    @Test
    public void voucherErrorsShowTheirMessages() {
        RedeemVoucherActivity voucher = open(R.id.llRedeemVoucher, RedeemVoucherActivity.class);
        click(voucher, R.id.tvVerifyVoucher);
        // An empty id is refused before any server check.
        waitForDialog("Please enter a voucher ID");
        type(voucher, R.id.et_voucherID, "VNOTMINE");
        click(voucher, R.id.tvVerifyVoucher);
        waitForDialog("Unknown voucher");
        // This id is redeemed directly, without verifying, and the server data already marks it
        // redeemed, so the redeem error is shown.
        type(voucher, R.id.et_voucherID, "VR3D8M1X");
        click(voucher, R.id.tvRedeemVoucher);
        waitForDialog("This voucher is already redeemed");
    }

    @Test
    public void changedPasswordLogsIn() {
        MerchantChangePasswordActivity change = open(R.id.llChangePassword, MerchantChangePasswordActivity.class);
        type(change, R.id.et_oldPassword, MERCHANT_PASSWORD);
        type(change, R.id.et_newPassword, "merchant22");
        type(change, R.id.et_confirmPassword, "merchant22");
        // The new password is typed twice; after the success dialog, signing out and logging in
        // with it must reach the merchant home screen.
        click(change, R.id.btn_update);
        waitForDialog("Password changed");
        clickInDialog(android.R.id.button1);
        signOut();
        login(MERCHANT_PHONE, "merchant22", MerchantHomeActivity.class);
    }

    /**
     * Set by open and read by signOut; it stays null in tests that call loginMerchant directly.
     */
    private MerchantHomeActivity merchant;

    /** Logs in as the merchant and opens this entry of the More tab. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        merchant = loginMerchant();
        click(merchant, R.id.llMore);
        click(merchant, entry);
        // next returns the screen the entry started, with the type the caller asked for.
        return next(screen);
    }

    /** Signs out from the More tab, which leads back to the login screen. */
    private void signOut() {
        click(merchant, R.id.llLogout);
        clickInDialog(android.R.id.button1);
        // The logout is confirmed with the positive button and the login screen is waited for, so
        // the next login starts there.
        next(LoginScreenActivity.class);
    }

    /** Waits until the list in this window holds this many rows and has laid out its first. */
    private static RecyclerView list(Window window, int id, int rows) {
        View root = window.getDecorView();
        waitFor(() -> {
            RecyclerView list = root.findViewById(id);
            // A count of zero passes without a laid-out child, since an empty list has none;
            // otherwise at least one row must be laid out so row can find a view holder.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && (rows == 0 || list.getChildCount() > 0);
        });
        // The list is looked up again because the lambda's local variable is not visible here.
        return root.findViewById(id);
    }

    private static String text(Activity screen, int id) {
        // Reads from the activity's whole window, so views inside its fragments are found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static boolean checked(View row) {
        return ((CheckedTextView) row.findViewById(R.id.checkedView)).isChecked();
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only for a row laid out at the moment, so callers read rows after
        // list has waited for layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view with this id in a row, or the row itself for 0. */
    private static void tap(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Idling runs what the click posted, such as opening a dialog or starting a screen, before
        // the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void withdraw(Dialog dialog, String amount, String description) {
        ((EditText) dialog.findViewById(R.id.etEnterAmount)).setText(amount);
        ((EditText) dialog.findViewById(R.id.etDescription)).setText(description);
        // The send button is pressed whether or not the fields are valid, so the error messages
        // can be tested, and idling then runs the reply.
        dialog.findViewById(R.id.btnSendRequest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
