/*
 * Drives the customer side of the app through whole journeys against the local backend: browsing
 * as a guest, home search, categories and sub-categories, the filter screen, a deal page with its
 * running totals, checkout by wallet or PayPal result, and navigation by bottom bar, drawer,
 * toolbar and back. Each test starts from login or the launcher and reaches screens through
 * next(), which pops the activity the app last started. Private helpers wrap the waiting: rows()
 * blocks until a list has laid out rows, openDeal() and checkout() build an order of a chosen
 * size, and several tests edit server.data(...) before login so the app loads the changed records.
 */
package com.quatelio;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PaymentMethodNonce;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatelio.customer.activity.ContactUsActivity;
import com.quatelio.customer.activity.CustomerRegistrationActivity;
import com.quatelio.customer.activity.DealDetailsActivity;
import com.quatelio.customer.activity.FilterDealsActivity;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.activity.ProductPaymentDetails;
import com.quatelio.customer.activity.SubCategoryActivity;
import com.quatelio.customer.activity.SubCategoryWiseDataActivity;
import com.quatelio.customer.fragments.HomeFragment;
import com.quatelio.customer.fragments.MoreFragment;
import com.quatelio.customer.fragments.MyOrdersFragment;
import com.quatelio.customer.fragments.MyWalletFragment;
import com.quatelio.merchant.activity.MerchantRegistrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guests and customers browse deals by home, category and filter, build an order and buy it. */
public class BrowseTest extends AppTest {

    @Test
    public void guestBrowsesOpensMoreRowsAndMustLogInToBuy() {
        click(startApp(LoginScreenActivity.class), R.id.tv_guestUser);
        HomeGuestUserActivity guest = next(HomeGuestUserActivity.class);
        // The guest home loads the same three deals a customer sees, read through rows(), which
        // waits for the server's answer.
        assertEquals(3, rows(guest.findViewById(R.id.rvDealsList)));

        click(guest, R.id.llMore);
        click(guest, R.id.tvLogin);
        // started() takes the next started intent off Robolectric's queue, so each click's target
        // is checked and removed before the next click.
        assertEquals(LoginScreenActivity.class.getName(), started().getComponent().getClassName());
        click(guest, R.id.tvSignUp);
        assertEquals(CustomerRegistrationActivity.class.getName(), started().getComponent().getClassName());
        click(guest, R.id.tvMerchantRegister);
        assertEquals(MerchantRegistrationActivity.class.getName(), started().getComponent().getClassName());
        click(guest, R.id.llContactUs);
        assertEquals(ContactUsActivity.class.getName(), started().getComponent().getClassName());
        click(guest, R.id.llAboutUS);
        assertEquals(Uri.parse("https://shop.example/new/about-us"), started().getData());

        click(guest, R.id.llHome);
        // With one offer added, Buy now must send a guest to the login screen instead of the
        // payment page.
        DealDetailsActivity deal = openDeal(guest, 1);
        click(deal, R.id.btnBuyNow);
        next(LoginScreenActivity.class);
    }

    @Test
    public void homeShowsBannersCategoriesAndDealsThatSearchNarrows() {
        HomeActivity home = loginCustomer();
        RecyclerView deals = home.findViewById(R.id.rvDealsList);
        assertEquals(3, rows(deals));
        RecyclerView categories = home.findViewById(R.id.rvCategoryList);
        assertEquals(3, rows(categories));
        // The first category's picture is fetched through Picasso; the wait ends only once a
        // 480-pixel-wide bitmap is in its image view.
        waitForPicture(categories.getChildAt(0).findViewById(R.id.ivCategoryImg), 480);
        ViewPager banners = home.findViewById(R.id.viewPagerMain);
        assertEquals(2, banners.getAdapter().getCount());

        SearchView search = home.findViewById(R.id.searchView);
        search.setQuery("pizza", false);
        // The query narrows the list as it changes: "pizza" leaves one deal and "petit port" shows
        // all three, so the list's count must be awaited.
        waitFor(() -> deals.getAdapter().getItemCount() == 1);
        search.setQuery("petit port", false);
        waitFor(() -> deals.getAdapter().getItemCount() == 3);
    }

    @Test
    public void categoryAndDrawerCategoryLeadToSubCategoriesAndTheirDeals() {
        HomeActivity home = loginCustomer();
        RecyclerView categories = home.findViewById(R.id.rvCategoryList);
        rows(categories);
        // rows() is called for its wait, so the first category row exists before it is clicked.
        categories.getChildAt(0).performClick();
        SubCategoryActivity restaurants = next(SubCategoryActivity.class);
        RecyclerView subs = restaurants.findViewById(R.id.rvSubCategoryList);
        assertEquals(2, rows(subs));
        // Position 1 of Restaurants' sub-categories is Pizza, whose deal list holds three entries.
        assertEquals("Pizza", text(subs.getChildAt(1), R.id.tvSubCategory));
        subs.getChildAt(1).performClick();
        assertEquals(3, rows(next(SubCategoryWiseDataActivity.class).findViewById(R.id.rvDealsList)));

        // Beauty & Spa from the drawer: its only sub-category has no deals.
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // The drawer's category items arrive with the server's answer, so item 2 must exist before
        // it is invoked.
        waitFor(() -> drawer.getMenu().findItem(2) != null);
        drawer.getMenu().performIdentifierAction(2, 0);
        SubCategoryActivity beauty = next(SubCategoryActivity.class);
        RecyclerView beautySubs = beauty.findViewById(R.id.rvSubCategoryList);
        assertEquals(1, rows(beautySubs));
        beautySubs.getChildAt(0).performClick();
        SubCategoryWiseDataActivity massage = next(SubCategoryWiseDataActivity.class);
        // The no-data label only becomes visible once the empty answer arrives, so it is awaited.
        waitFor(() -> massage.findViewById(R.id.tvNoDataFound).getVisibility() == View.VISIBLE);
    }

    @Test
    public void filterAsksForCategorySubCategoryAndCityThenListsTheirDeals() {
        HomeActivity home = loginCustomer();
        RecyclerView categories = home.findViewById(R.id.rvCategoryList);
        rows(categories);
        categories.getChildAt(0).performClick();
        RecyclerView subs = next(SubCategoryActivity.class).findViewById(R.id.rvSubCategoryList);
        rows(subs);
        subs.getChildAt(0).performClick();
        click(next(SubCategoryWiseDataActivity.class), R.id.ivFilter);
        FilterDealsActivity filter = next(FilterDealsActivity.class);

        // Apply checks its fields in a fixed order, category, then sub-category, then city, and
        // names the first one missing in a toast.
        click(filter, R.id.tv_apply);
        assertEquals(filter.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast());
        choose(filter, R.id.tv_Category, 0);
        click(filter, R.id.tv_apply);
        assertEquals(filter.getString(R.string.please_select_sub_category), ShadowToast.getTextOfLatestToast());
        choose(filter, R.id.tv_subCategory, 1);
        click(filter, R.id.tv_apply);
        assertEquals(filter.getString(R.string.please_select_city), ShadowToast.getTextOfLatestToast());
        choose(filter, R.id.tv_location, 0);
        // Row 0 of the city list is Port Louis, which the field then shows.
        assertEquals("Port Louis", text(filter.getWindow().getDecorView(), R.id.tv_location));
        // Each list marks only its chosen row, also once that row's view shows another entry.
        int[][] chosen = {{R.id.tv_Category, 0, 1}, {R.id.tv_subCategory, 1, 0}, {R.id.tv_location, 0, 1}};
        // Each entry holds the field's view id, the chosen position and another position to rebind
        // the same view to.
        for (int[] field : chosen) {
            click(filter, field[0]);
            RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvCategoryCity);
            rows(list);
            assertTrue(highlighted(list.findViewHolderForAdapterPosition(field[1]).itemView));
            assertFalse(highlighted(rebound(list, field[1], field[2])));
            // The dialog is dismissed so the next field's click opens a fresh one that
            // getLatestDialog() returns.
            ShadowDialog.getLatestDialog().dismiss();
        }
        click(filter, R.id.tv_apply);
        assertEquals(3, rows(next(SubCategoryWiseDataActivity.class).findViewById(R.id.rvDealsList)));
    }

    @Test
    public void dealPageShowsTheMerchantAndTotalsFollowTheChosenDeals() {
        DealDetailsActivity deal = openDeal(loginCustomer(), 1);
        View page = deal.getWindow().getDecorView();
        assertEquals("Le Petit Port", text(page, R.id.tvDealName));
        assertEquals("+2305765432", text(page, R.id.tvContactNumber));
        // Seven rows in the day and time list, one per weekday entry the merchant sends.
        assertEquals(7, rows(deal.findViewById(R.id.rvDealDayTimeList)));
        RecyclerView offers = deal.findViewById(R.id.rvMerchantDealsList);
        assertEquals(3, offers.getChildCount());
        // After openDeal with count 1, one unit of the first offer gives 1500$ with 500$ saved.
        assertEquals("1500$ / You are saving 500$", text(page, R.id.tvDealTotal) + " / " + text(page, R.id.tvSavingAmt));

        // Plus raises the first offer to two units, so totals become 3000$ and 1000$ before the
        // second offer is added.
        tap(offers.getChildAt(0), R.id.ivPlus);
        // A view that showed another offer shows this one's stepper and count when bound to it.
        View again = rebound(offers, 2, 0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.linearDealCount).getVisibility());
        assertEquals("2", text(again, R.id.tvIntegerNumber));
        tap(offers.getChildAt(1), R.id.tvAdd);
        // Adding one unit of the second offer gives 3000 + 700 = 3700$ and 1000 + 300 = 1300$
        // saved.
        assertEquals("3700$ / You are saving 1300$", text(page, R.id.tvDealTotal) + " / " + text(page, R.id.tvSavingAmt));
        tap(offers.getChildAt(0), R.id.ivMinus);
        // Minus takes the first offer back to one unit: 1500 + 700 = 2200$ and 500 + 300 = 800$.
        assertEquals("2200$ / You are saving 800$", text(page, R.id.tvDealTotal) + " / " + text(page, R.id.tvSavingAmt));
    }

    @Test
    public void dealPageOfAMerchantWithoutPicturesStillListsItsDaysAndDeals() {
        // The second user record loses its pictures before login, and the deal page must still
        // fill its day list.
        server.data("users").get(1).getAsJsonObject().add("images", new JsonArray());
        DealDetailsActivity deal = openDeal(loginCustomer(), 1);
        assertEquals(7, rows(deal.findViewById(R.id.rvDealDayTimeList)));
    }

    /** A category or deal that comes without a name is shown blank and opens nothing, even in a view that showed another. */
    @Test
    public void namelessCategoryAndDealRowsOpenNothing() {
        // The new category has an id and a parent_id of 0 but no name.
        JsonObject category = new JsonObject();
        category.addProperty("id", 4);
        category.addProperty("parent_id", 0);
        server.data("categories").add(category);
        // The copied deal keeps every field of the first deal except its name, under the new id 9.
        JsonObject deal = server.data("deals").get(0).getAsJsonObject().deepCopy();
        deal.addProperty("id", 9);
        deal.remove("deal_name");
        server.data("deals").add(deal);
        HomeActivity home = loginCustomer();
        RecyclerView categories = home.findViewById(R.id.rvCategoryList);
        assertEquals(4, rows(categories));
        // Position 3 is the nameless category; the view first bound to a named one must lose its
        // click listener.
        assertFalse(rebound(categories, 0, 3).hasOnClickListeners());
        RecyclerView deals = home.findViewById(R.id.rvDealsList);
        assertEquals(4, rows(deals));
        // The assertions treat position 0 as the nameless deal's row, bound after the named one at
        // position 1.
        View nameless = rebound(deals, 1, 0);
        assertFalse(nameless.hasOnClickListeners());
        assertEquals("", text(nameless, R.id.tvDealTitle));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void payingWithTheWalletPlacesTheOrderShownInMyOrders() {
        ProductPaymentDetails pay = checkout(2);
        View screen = pay.getWindow().getDecorView();
        assertEquals("Le Petit Port", text(screen, R.id.tvBusinessName));
        // Two units at 1500$ make 3000$, and the saving is 2 × 500 = 1000$.
        assertEquals("3000$", text(screen, R.id.tvFinalPrice));
        assertEquals("You are saving 1000$", text(screen, R.id.tvSavingAmt));
        assertEquals("1500.0 * 2", text(((RecyclerView) pay.findViewById(R.id.rvNewDealsAddList)).getChildAt(0), R.id.tvDealCalculation));
        // The wallet balance arrives from the server after the page opens, so it is awaited.
        waitFor(() -> text(screen, R.id.tvWalletBalance).equals("Wallet balance: 4300$"));

        click(pay, R.id.btn_pay_with_wallet);
        waitForDialog("Your order is placed");
        // Confirming the order dialog opens a new home screen that lists the orders.
        clickInDialog(android.R.id.button1);
        HomeActivity home = next(HomeActivity.class);
        RecyclerView orders = home.findViewById(R.id.rvOrdersList);
        // The server held two orders, so the third row and the record at index 2 are the new
        // order.
        assertEquals(3, rows(orders));
        String voucher = server.data("orders").get(2).getAsJsonObject().get("voucher_number").getAsString();
        assertEquals(voucher, text(orders.getChildAt(2), R.id.tvOrderVoucherID));
        click(home, R.id.llWallet);
        // 4300$ minus the 3000$ order leaves 1300, which the wallet tab writes as "1300 $".
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.tvWalletBalance).equals("1300 $"));
    }

    @Test
    public void aShortWalletOrTheUnpaidPayPalStandInBuysNothingWhileAPaidResultDoes() {
        // Three units cost 4500$, more than the 4300$ wallet, so the wallet payment is refused.
        ProductPaymentDetails pay = checkout(3);
        click(pay, R.id.btn_pay_with_wallet);
        waitForDialog("Your wallet balance is too low");
        click(pay, R.id.btn_pay_with_paypal);
        waitForDialog(pay.getString(R.string.payment_cancel));
        // Neither refusal adds an order; the server still holds its two.
        assertEquals(2, server.data("orders").size());

        // A drop-in result carrying a nonce string places the order, and the server records it as
        // paid by PayPal.
        pay.onDropInSuccess(new DropInResult() {
            @Override
            public PaymentMethodNonce getPaymentMethodNonce() {
                return new PaymentMethodNonce() {
                    @Override
                    public String getString() {
                        return "paid-nonce";
                    }
                };
            }
        });
        waitForDialog("Your order is placed");
        assertEquals("paypal", server.data("orders").get(2).getAsJsonObject().get("payment_mode").getAsString());
    }

    @Test
    public void bottomBarDrawerAndToolbarReachTheirScreens() {
        HomeActivity home = loginCustomer();
        click(home, R.id.llOrders);
        // Each bottom bar entry swaps the fragment in the container; shown() reads the one now
        // there.
        assertTrue(shown(home) instanceof MyOrdersFragment);
        click(home, R.id.llWallet);
        assertTrue(shown(home) instanceof MyWalletFragment);
        click(home, R.id.llMore);
        assertTrue(shown(home) instanceof MoreFragment);
        click(home, R.id.llHome);
        assertTrue(shown(home) instanceof HomeFragment);

        NavigationView drawer = home.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.myorders, 0);
        assertTrue(shown(home) instanceof MyOrdersFragment);
        drawer.getMenu().performIdentifierAction(R.id.monportefeuille, 0);
        assertTrue(shown(home) instanceof MyWalletFragment);

        // The toolbar's user menu starts a new home screen on the More tab, and its home icon
        // starts another on the Home tab.
        click(home, R.id.userMenu);
        HomeActivity more = next(HomeActivity.class);
        assertTrue(shown(more) instanceof MoreFragment);
        click(more, R.id.homeApp);
        assertTrue(shown(next(HomeActivity.class)) instanceof HomeFragment);
    }

    /** The home and wallet tabs may be left before the server answers them. */
    @Test
    public void leavingHomeOrTheWalletBeforeTheyLoad() {
        HomeActivity home = loginCustomer();
        // Each extra home screen runs its whole lifecycle at once while its requests are still
        // out, one opening on the wallet tab through the callFrag extra.
        Robolectric.buildActivity(HomeActivity.class).create().start().resume().pause().stop().destroy();
        Intent wallet = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("callFrag", "walletfrag");
        Robolectric.buildActivity(HomeActivity.class, wallet).create().start().resume().pause().stop().destroy();
        // The answers reach the destroyed screens during this wait; the first screen must still
        // show its three categories afterwards.
        idleWhileServerAnswers();
        assertEquals(3, rows(home.findViewById(R.id.rvCategoryList)));
    }

    @Test
    public void backClosesTheDrawerThenReturnsToHomeThenLeaves() {
        HomeActivity home = loginCustomer();
        click(home, R.id.llOrders);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        click(home, R.id.tpmenu);
        // The drawer slides rather than opening at once, so it is stepped to its end before being
        // checked.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        // Back first closes the open drawer and leaves the Orders tab in place.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertTrue(shown(home) instanceof MyOrdersFragment);
        // A second back returns to the Home tab, whose banners are loaded again and arrive later.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof HomeFragment);
        ViewPager banners = home.findViewById(R.id.viewPagerMain);
        waitFor(() -> banners.getAdapter() != null);
        assertEquals(2, banners.getAdapter().getCount());
        // A third back on the Home tab finishes the activity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /** Logs in, opens the first deal's page, adds its first offer count times and taps Buy now. */
    private ProductPaymentDetails checkout(int count) {
        // The deal is opened with count units of its first offer, so the payment page totals count
        // × 1500$.
        DealDetailsActivity deal = openDeal(loginCustomer(), count);
        click(deal, R.id.btnBuyNow);
        return next(ProductPaymentDetails.class);
    }

    /** Opens the first deal of the home list and adds the merchant's first offer count times. */
    private static DealDetailsActivity openDeal(HomeActivity home, int count) {
        RecyclerView deals = home.findViewById(R.id.rvDealsList);
        rows(deals);
        // The first deal row opens its deal page through the next started activity.
        deals.getChildAt(0).performClick();
        DealDetailsActivity deal = next(DealDetailsActivity.class);
        RecyclerView offers = deal.findViewById(R.id.rvMerchantDealsList);
        // Every offer must have a laid-out row, because offers are tapped by child index as if it
        // were the adapter position.
        assertEquals(rows(offers), offers.getChildCount());
        // Add shows the offer's stepper with a count of one; each plus then adds one, giving count
        // units in all.
        tap(offers.getChildAt(0), R.id.tvAdd);
        for (int i = 1; i < count; i++) {
            tap(offers.getChildAt(0), R.id.ivPlus);
        }
        return deal;
    }

    /** Opens a filter list and picks its row at this position. */
    private static void choose(FilterDealsActivity filter, int field, int position) {
        click(filter, field);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvCategoryCity);
        rows(list);
        // Child index stands for adapter position here, which holds while every row of the
        // dialog's list is laid out.
        list.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list shows rows and gives the number it holds. */
    private static int rows(RecyclerView list) {
        // Waiting for a first child keeps the count from being read before the server answered;
        // the adapter's count may exceed the rows laid out.
        waitFor(() -> list.getChildCount() > 0);
        return list.getAdapter().getItemCount();
    }

    private static void tap(View row, int id) {
        // Idling after the click runs what the tap posted to the main looper before the caller
        // checks the screen.
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // Returns null once every started activity has been taken.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Fragment shown(HomeActivity home) {
        // The tabs share one container, so the fragment found there is the tab on screen.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
    }

    /** Runs the drawer's slide to its end; nothing draws frames here, so its scroll is stepped by hand. */
    private static void settle(DrawerLayout drawer) {
        // Thirty steps of 20 ms give 600 ms of looper time, with computeScroll() moving the drawer
        // one step after each.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }
}
