/*
 * Shows a contact form inside a screen with a right-side navigation drawer, and posts the form to
 * a web service. onCreate wires the toolbar icons and the drawer, and fills the drawer header from
 * user details stored as JSON in shared preferences. It then binds the form through initView. On
 * submit, onClick copies the four fields into string fields, validates them in order and picks a
 * request method from the "login" extra; getParamsLogin reads those string fields, so they must be
 * set before the request is built. initCallback builds a fresh response handler for each request,
 * and a success reply shows a dialog whose button leaves the screen.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.quatelio.R;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.quatelio.utility.Utils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener, OnFragmentInteractionListener,
        NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    EditText et_fullName, et_emailAddress, et_contactNo, et_message;
    Context context;
    MaterialButton btn_submit;

    String stringFullName = "", stringEmail = "", stringContactNo = "", stringDesc = "", stringLoginType = "";
    ImageView homeApp, userMenu, tpmenu;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    VolleyService mVolleyService;
    private IResult resultCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        //To hide virtual keyboard from edit text
        try {
            // getCurrentFocus() returns null when no view has focus, and the empty catch absorbs
            // the resulting exception so onCreate carries on without hiding anything.
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

        context = ContactUsActivity.this;
        final androidx.appcompat.widget.Toolbar toolbar1 = findViewById(R.id.toolbarHome);
        toolbar1.setTitle(R.string.contact_us);

        // The "login" extra decides on submit which request method runs; when the intent has no
        // extras the field stays "" and the non-customer branch is taken.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stringLoginType = bundle.getString("login");
        }
        homeApp = findViewById(R.id.homeApp);
        userMenu = findViewById(R.id.userMenu);
        tpmenu = findViewById(R.id.tpmenu);
        drawerLayout = findViewById(R.id.drawer_layout);

        homeApp.setOnClickListener(this);
        userMenu.setOnClickListener(this);
        tpmenu.setOnClickListener(this);

        if (homeApp != null) {
            homeApp.setOnClickListener(this);
            userMenu.setOnClickListener(this);
            tpmenu.setOnClickListener(this);
        }

        setupDrawer();

        /* Right NavigationBar */
        NavigationView navigationView = findViewById(R.id.navigation_view);
        // The header at index 0 of the drawer holds the name and photo views that are filled from
        // stored user details below.
        View headerView = navigationView.getHeaderView(0);
        TextView navUser = headerView.findViewById(R.id.header_title);
        ImageView navuserImg = headerView.findViewById(R.id.ProfImgview);

        // The empty default makes new JSONObject throw, and so does a missing key; the catch only
        // logs it, leaving the drawer header unfilled.
        SharedPreferences mPref = getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        String uData = mPref.getString("USER_DETAIL", "");
        try {
            JSONObject jsonObject = new JSONObject(uData);

            String nuser = jsonObject.getString("first_name") + "\n" + jsonObject.getString("last_name");
            String uImg = jsonObject.getString("profile_image");

            navUser.setText(nuser);
            // The stored value is a file name; it is appended to a fixed base address and loaded
            // with Picasso only when non-empty, otherwise the layout's image stays.
            if (!uImg.equals("")) {
                uImg = "https://www.shop.example/new/public/files/users/full/" + uImg;
                Picasso.get().load(uImg).into(navuserImg);
            }

        } catch (Throwable tx) {
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + uData + "\"");
        }

        /*End NavigationBar */


        initView();
    }

    /**
     * Registers this activity as the drawer listener, whose callbacks are all empty, and as the
     * navigation item listener.
     */
    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(this);
        setupNavigationView();
    }

    private void setupNavigationView() {
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Must run before any submit click, since onClick reads these views.
     */
    private void initView() {
        et_fullName = findViewById(R.id.et_fullName);
        et_emailAddress = findViewById(R.id.et_emailAddress);
        et_contactNo = findViewById(R.id.et_contactNo);
        et_message = findViewById(R.id.et_message);
        btn_submit = findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Home and menu icons open HomeActivity with a "callFrag" extra naming the fragment to
        // show; FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeActivity in the task and drops the
        // activities above it.
        switch (view.getId()) {
            case R.id.homeApp:
                startActivity(new Intent(context, HomeActivity.class));
                break;

            case R.id.userMenu:
                startActivity(new Intent(this, HomeActivity.class).putExtra("callFrag", "morefrag").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;

            case R.id.myorders:
                startActivity(new Intent(this, HomeActivity.class).putExtra("callFrag", "Order").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;

            case R.id.tpmenu:
                // Opens from the end side, matching the closeDrawer(Gravity.END) call in
                // onNavigationItemSelected.
                drawerLayout.openDrawer(Gravity.END);
                break;

            case R.id.btn_submit:

                //To hide virtual keyboard from edit text while done click
                try {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }

                // Values are copied into fields because getParamsLogin builds the request body
                // from these strings, not from the views.
                stringFullName = et_fullName.getText().toString();
                stringEmail = et_emailAddress.getText().toString();
                stringContactNo = et_contactNo.getText().toString();
                stringDesc = et_message.getText().toString();

                // Checks stop at the first failure, shown in a dialog: empty name, then an email
                // that is empty or rejected by Utils.isValidEmail, then an empty contact number;
                // the message is never checked and may be sent empty.
                if (et_fullName.getText().toString().equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.full_name_error));

                } else if (stringEmail.equals("") || !Utils.isValidEmail(stringEmail)) {
                    Utils.showDialog(context, getResources().getString(R.string.email_valid_error));

                } else if (stringContactNo.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.contact_error));

                } else {

                    // The match is case-sensitive, so "Customer" takes the other branch.
                    if (stringLoginType.equals("customer")) {
                        callCustomerContactUS();
                    } else {
                        callMerchantContactUS();
                    }
                }

                break;
        }
    }

    /**
     * Each submit builds a new callback and VolleyService before posting, so the handler always
     * matches the latest request.
     */
    private void callCustomerContactUS() {
        initCallback();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST", "https://shop.example/new/api/users/contactus", getParamsLogin(), "");
    }

    private void callMerchantContactUS() {
        initCallback();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST", "https://shop.example/new/api/users/contactus", getParamsLogin(), "");
    }

    /**
     * Packs the four fields into one JSON object sent as the single form parameter "data", e.g.
     * data={"name":…,"email":…,"contact":…,"message":…}; the catch only satisfies the checked
     * exception, as string values under fixed keys do not make put throw.
     */
    private Map<String, String> getParamsLogin() {

        JSONObject contactObject = new JSONObject();
        try {

            contactObject.put("name", stringFullName);
            contactObject.put("email", stringEmail);
            contactObject.put("contact", stringContactNo);
            contactObject.put("message", stringDesc);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("data", contactObject.toString());
        Log.d("getContactIUs", "data - " + contactObject.toString());
        return params;
    }

    /**
     * Left empty, so calls through the fragment interaction interface have no effect on this
     * screen.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void replaceFragment(Fragment fragment) {

    }

    @Override
    public void setSelection(int position) {

    }


    private void initCallback() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {

                try {

                    // A body that is not JSON, or lacks "response_status" or "response_msg",
                    // throws JSONException; it is only printed, so the user sees no dialog.
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");

                    // The comparison ignores case; the dialog's button calls onBackPressed to
                    // leave the form, while any other status shows the server message through
                    // Utils.dialog.
                    if (response_status.equalsIgnoreCase("success")) {

                        Utils.showDialogAction(context, response_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onBackPressed();
                            }
                        });

                    } else {
                        Utils.dialog(context, response_msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Network and HTTP failures reach Utils.getErrors as the error's string form.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation runs the same path as the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /* * * * * Hide virtual keyboard from edit text while touch outside of edit text * * * * */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside the visible bounds of a focused EditText, focus is cleared and
        // the keyboard hidden; the event is still passed to super so the touched view gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        Log.d("onNavigation", "onNavigationItemSelected: " + menuItem.getItemId());

        // Wallet and orders items open HomeActivity with the matching fragment key; any other item
        // only closes the drawer.
        switch (menuItem.getItemId()) {

            case R.id.monportefeuille:
                startActivity(new Intent(this, HomeActivity.class).putExtra("callFrag", "walletfrag").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;


            case R.id.myorders:
                startActivity(new Intent(this, HomeActivity.class).putExtra("callFrag", "Order").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;

        }
        drawerLayout.closeDrawer(Gravity.END);

        // Returning false leaves the tapped item unhighlighted in the menu.
        return false;
    }

    /**
     * These drawer callbacks are empty, so the listener added in setupDrawer has no effect.
     */
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
