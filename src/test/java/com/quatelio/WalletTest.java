/*
 * Tests the customer's wallet, top-up, orders and payment history screens, each opening
 * HomeActivity on one tab through tab, which other test classes reuse. Lists are read through row,
 * which waits for the adapter, scrolls to the row and waits for its view holder, and text reads
 * from an activity's window. Amounts are checked against the server data held for the customer.
 */
package com.quatelio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braintreepayments.api.DropInResult;
import com.braintreepayments.api.PaymentMethodNonce;
import com.quatelio.customer.activity.AddMoneyActivity;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.activity.OrderDetailsActivity;
import com.quatelio.customer.activity.PaymentHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer's wallet, top-ups, orders and payments, from the home screen's tabs. */
public class WalletTest extends AppTest {

    /** Logs in as the customer and opens home on the tab callFrag names, as the toolbar and drawer links do. */
    static ActivityController<HomeActivity> tab(AppTest test, String callFrag) {
        test.loginCustomer();
        // setup() takes the activity through create, start, resume and visible; the controller is
        // returned so a test can pause and resume it later.
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("callFrag", callFrag)).setup();
    }

    /** The row at this position once the list shows it. */
    static View row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // The adapter must hold more than position items before scrolling, or there would be no
        // such row to bring on screen.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Scrolling brings the row into layout so its view holder exists.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void walletShowsBalanceAndTransactions() {
        HomeActivity home = tab(this, "walletfrag").get();
        // The balance of 4300 is the 5000 top-up less the 700 order paid from the wallet.
        waitFor(() -> text(home, R.id.tvWalletBalance).equals("4300 $"));
        View topUp = row(home, R.id.rvPaymentList, 0);
        assertEquals("credit", text(topUp, R.id.tvPaymentType));
        assertEquals("5000 $", text(topUp, R.id.tvAmount));
        assertEquals("paypal-nonce-0000", text(topUp, R.id.tvTransactionID));
        assertEquals("debit", text(row(home, R.id.rvPaymentList, 1), R.id.tvPaymentType));
    }

    /** Pay now: the stand-in answers unpaid first; a paid answer then credits the wallet. */
    @Test
    public void addMoneyCreditsTheWallet() {
        ActivityController<HomeActivity> home = tab(this, "walletfrag");
        click(home.get(), R.id.tvAddMoney);
        AddMoneyActivity add = next(AddMoneyActivity.class);
        // A lone point is no amount yet; the fee is 2.5 % plus 1, whenever the rates arrive.
        type(add, R.id.etEnterAmount, ".");
        type(add, R.id.etEnterAmount, "100");
        // For 100 the fee is 2.5 + 1 = 3.5 and the total 103.5; the fee field is waited on because
        // the rates arrive later.
        waitFor(() -> text(add, R.id.etServiceFee).equals("3.5"));
        assertEquals("103.5", text(add, R.id.etTotalAmount));
        type(add, R.id.etDescription, "Top up");
        click(add, R.id.btnPayNow);
        // The first pay attempt ends with the payment-cancelled dialog.
        waitForDialog(add.getString(R.string.payment_cancel));

        // The drop-in success is called directly with a result whose nonce string is paid-nonce-1,
        // and that nonce later shows as the new transaction's id.
        add.onDropInSuccess(new DropInResult() {
            @Override
            public PaymentMethodNonce getPaymentMethodNonce() {
                return new PaymentMethodNonce() {
                    @Override
                    public String getString() {
                        return "paid-nonce-1";
                    }
                };
            }
        });
        waitForDialog("Money added to your wallet");
        clickInDialog(android.R.id.button1);
        assertTrue(add.isFinishing());
        // Pausing and resuming home makes the wallet reload; 4300 plus the 100 entered gives 4400,
        // so the 3.5 fee is not credited, and the new transaction is the third row.
        home.pause().resume();
        waitFor(() -> text(home.get(), R.id.tvWalletBalance).equals("4400 $"));
        assertEquals("paid-nonce-1", text(row(home.get(), R.id.rvPaymentList, 2), R.id.tvTransactionID));
    }

    @Test
    public void addMoneyNeedsAmountAndDescription() {
        click(tab(this, "walletfrag").get(), R.id.tvAddMoney);
        AddMoneyActivity add = next(AddMoneyActivity.class);
        // The amount is checked before the description.
        click(add, R.id.btnPayNow);
        waitForDialog(add.getString(R.string.amount_error));
        type(add, R.id.etEnterAmount, "100");
        click(add, R.id.btnPayNow);
        waitForDialog(add.getString(R.string.description_error));
    }

    @Test
    public void orderOpensItsDetails() {
        // The callFrag value Order opens the orders tab.
        HomeActivity home = tab(this, "Order").get();
        View order = row(home, R.id.rvOrdersList, 0);
        assertEquals("VQ7K2M9P", text(order, R.id.tvOrderVoucherID));
        assertEquals("Redeemed", text(row(home, R.id.rvOrdersList, 1), R.id.tvOrderStatus));
        order.performClick();
        OrderDetailsActivity details = next(OrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.tvVoucherID).equals("VQ7K2M9P"));
        assertEquals("ORD000001", text(details, R.id.tvOrderNumber));
        assertEquals("Pending", text(details, R.id.tvVoucherStatus));
        assertEquals("Le Petit Port", text(details, R.id.tvBusinessName));
        // The grand total prints as 700.0$ while the deal row prints $700, so the two fields
        // format the same amount differently.
        assertEquals("700.0$", text(details, R.id.tvGrandTotal));
        assertEquals("wallet", text(details, R.id.tvPaymentType));
        View deal = row(details, R.id.rvDealList, 0);
        assertEquals("Two pizzas", text(deal, R.id.tvDealName));
        assertEquals("1", text(deal, R.id.tvDealQuantity));
        assertEquals("$700", text(deal, R.id.tvSubTotal));
    }

    @Test
    public void paymentHistoryListsOrdersAndTopUps() {
        click(tab(this, "morefrag").get(), R.id.llPaymentHistory);
        PaymentHistoryActivity history = next(PaymentHistoryActivity.class);
        // Orders and top-ups share one list: row 0 is the order and row 2 a top-up, which has no
        // order number and shows the na string.
        assertEquals("ORD000001", text(row(history, R.id.rvPaymentList, 0), R.id.tvOrderNumber));
        View topUp = row(history, R.id.rvPaymentList, 2);
        assertEquals(history.getString(R.string.na), text(topUp, R.id.tvOrderNumber));
        assertEquals("$5000", text(topUp, R.id.tvAmount));
    }
}
