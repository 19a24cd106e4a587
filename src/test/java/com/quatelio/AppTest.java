package com.quatelio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the replacement backend runs on the port that server_url names, and each test
 * walks the app from its start as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String CUSTOMER_PHONE = "5123456";
    public static final String MERCHANT_PHONE = "5765432";
    public static final String CUSTOMER_PASSWORD = "customer1";
    public static final String MERCHANT_PASSWORD = "merchant1";

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(8765);
        server.start();
        HomeActivity.TOKEN = "";
        MerchantHomeActivity.TOKEN = "";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, while Volley answers on its own threads. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for a second, while the server answers the requests in flight. */
    protected static void idleWhileServerAnswers() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Binds the row at first and then the row at then into one holder, as a list does with a row's view when it scrolls. */
    @SuppressWarnings("unchecked")
    protected static View rebound(RecyclerView list, int first, int then) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** Whether a list row has the colour that marks the chosen entry. */
    protected static boolean highlighted(View row) {
        return row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() == Color.parseColor("#FF9999");
    }

    /** Waits until Picasso puts a picture this wide into the view; it hands its results on in batches 200 ms apart. */
    protected static void waitForPicture(ImageView view, int width) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width;
        });
    }

    /** Creates and shows the screen that the app last asked to start, which must be of this class. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** Starts the app at its launcher screen and follows the splash screen to where it leads. */
    protected static <T extends Activity> T startApp(Class<T> landing) {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(landing);
    }

    /** Logs in from the login screen with the country code 230, as a customer or a merchant. */
    protected <T extends Activity> T login(String phone, String password, Class<T> home) {
        LoginScreenActivity screen = startApp(LoginScreenActivity.class);
        ((CountryCodePicker) screen.findViewById(R.id.countryPicker)).setCountryForPhoneCode(230);
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, password);
        click(screen, R.id.btn_login);
        clickInDialog(home == MerchantHomeActivity.class ? R.id.tv_merchant : R.id.tv_customer);
        return next(home);
    }

    protected HomeActivity loginCustomer() {
        return login(CUSTOMER_PHONE, CUSTOMER_PASSWORD, HomeActivity.class);
    }

    protected MerchantHomeActivity loginMerchant() {
        return login(MERCHANT_PHONE, MERCHANT_PASSWORD, MerchantHomeActivity.class);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog showing this message. */
    protected static void waitForDialog(String message) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
            TextView text = dialog.findViewById(android.R.id.message);
            return text != null && message.equals(text.getText().toString());
        });
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
