/*
 * Lets a signed-in user change their password from a form inside a screen that also has a toolbar,
 * bottom icons and a side drawer. onCreate fills the drawer header from a JSON user record kept in
 * SharedPreferences and then wires the form through initView. A tap on the update button copies
 * the three fields into shared fields and validates them in order. Only when every check passes
 * does changePassword build the result callback and POST a JSON body that getParamsLogin assembles
 * from those same fields. The bottom icons and the drawer items open HomeActivity with a
 * "callFrag" extra that names the section to show.
 */
package com.quatelio.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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
import androidx.core.view.GravityCompat;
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

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener {

    /**
     * Set by onClick just before validation and read later by getParamsLogin, so the request
     * always carries the values from the most recent tap.
     */
    String oldPass = "", newPassword = "", conPas = "";
    EditText et_oldPassword, et_newPassword, et_confirmPassword;
    MaterialButton btn_update;

    Context context;
    /**
     * Rebuilt by initCallback on every submit, and it must exist before the VolleyService that
     * receives it is constructed.
     */
    private IResult resultCallback = null;
    VolleyService mVolleyService;
    //bottom icons
    ImageView homeApp, userMenu, tpmenu;
    private Toolbar toolbar;
    private NavigationView navigationView; //nav drawer
    private DrawerLayout drawerLayout;// drawer

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        context = this;

        // Hides the keyboard at start; getCurrentFocus() can return null this early, and the empty
        // catch swallows the resulting exception so onCreate goes on.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.change_password);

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

        // Registers this activity as the drawer and navigation listener, which must happen before
        // a tap on tpmenu or a drawer item uses drawerLayout.
        setupDrawer();

        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerLayout = navigationView.getHeaderView(0);

        TextView headerText = headerLayout.findViewById(R.id.header_title);
        ImageView profPicUser = headerLayout.findViewById(R.id.ProfImgview);

        // USER_DETAIL holds the user as a JSON string; with the empty default, new JSONObject
        // throws, the catch below logs it, and the header keeps its layout defaults.
        SharedPreferences userPref = context.getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        String uData = userPref.getString("USER_DETAIL", "");


        try {

            JSONObject jsonObject = new JSONObject(uData);
            String f=jsonObject.getString("first_name");
            String l=jsonObject.getString("last_name");
            // Shows the first name and the last name on two separate lines in the drawer header.
            String uname=f+"\n"+l;
            String imgUrl = jsonObject.getString("profile_image");

            headerText.setText(uname);

            // With an empty profile_image no load is made; otherwise the stored file name is
            // appended to the fixed image path and Picasso loads the result into the header image.
            if(!imgUrl.equals("")) {
                Picasso.get().load("https://www.shopfront.example/new/public/files/users/full/" + imgUrl).into(profPicUser);
            }

        }

        catch (Throwable tx) {
            // Catching Throwable also covers a missing key, because getString throws when a key is
            // absent, not only when the JSON is malformed.
            Log.e("uData_JSONObject", "Could not parse malformed JSON: \"" + uData + "\"");
        }





        // Runs last, so the form listeners are attached only after the drawer and header are set
        // up.
        initView();
    }


    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(this);
        setupNavigationView();
    }

    private void setupNavigationView() {

        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void initView() {
        et_oldPassword = findViewById(R.id.et_oldPassword);
        et_newPassword = findViewById(R.id.et_newPassword);
        et_confirmPassword = findViewById(R.id.et_confirmPassword);

        btn_update = findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow as a back press.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View view) {

        // One handler serves the update button and the bottom icons, and it tells them apart by
        // view id.
        switch (view.getId()) {
            case R.id.btn_update:
                oldPass = et_oldPassword.getText().toString();
                newPassword = et_newPassword.getText().toString();
                conPas = et_confirmPassword.getText().toString();
                // The checks stop at the first failure, so each tap shows at most one dialog, and
                // empty fields are reported before length or mismatch.
                if (oldPass.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.pass_old_error));
                } else if (newPassword.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.pass_new_error));
                } else if (newPassword.length() <= 6) {
                    // Reached when the new password has six or fewer characters: "abcdef" (length
                    // 6) is rejected here, while "abcdefg" (length 7) moves on to the confirmation
                    // checks.
                    Utils.showDialog(context, getResources().getString(R.string.pass_length_error));
                } else if (conPas.equals("")) {
                    Utils.showDialog(context, getResources().getString(R.string.confirm_pass_error));
                } else if (!newPassword.equals(conPas)) {
                    // The comparison is exact and case-sensitive, so "Secret12" and "secret12" do
                    // not match.
                    Utils.showDialog(context, getResources().getString(R.string.confirm_pass));
                } else {
                    // This is the only path that reaches the network, and only after all five
                    // checks pass.
                    changePassword();
                }

                break;
            case R.id.homeApp:
                Intent i = new Intent(context, HomeActivity.class);
                startActivity(i);
                break;
            case R.id.userMenu:
                Intent moreIntent = new Intent(ChangePasswordActivity.this, HomeActivity.class);
                // HomeActivity reads callFrag to choose its section; FLAG_ACTIVITY_CLEAR_TOP
                // reuses an existing HomeActivity in the task and closes the activities above it,
                // this one included.
                moreIntent.putExtra("callFrag", "morefrag");
                moreIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(moreIntent);
                break;
            case R.id.myorders:
                Intent myOrders = new Intent(ChangePasswordActivity.this, HomeActivity.class);
                myOrders.putExtra("callFrag", "Order");
                myOrders.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myOrders);
                break;
            case R.id.tpmenu:
                // Opens the drawer from the end edge, the same edge that onNavigationItemSelected
                // closes.
                drawerLayout.openDrawer(GravityCompat.END);
                break;

        }
    }

    private void changePassword() {


        // Must come first, because VolleyService takes resultCallback when it is constructed.
        initCallback();
        mVolleyService = new VolleyService(resultCallback, context);
        // Sends the form map from getParamsLogin together with HomeActivity.TOKEN to the
        // change-password endpoint.
        mVolleyService.postStringRequest(context, "POST", "https://shopfront.example/new/api/users/changepassword", getParamsLogin(), HomeActivity.TOKEN);

    }

    /**
     * Returns a map with the single key "data", whose value is a JSON string such as
     * {"old_password":"...","new_password":"...","user_id":"..."}. user_id is the empty string
     * when USER_ID was never stored.
     */
    private Map<String, String> getParamsLogin() {
        Map<String, String> params = new HashMap<>();
        JSONObject jsonBody = new JSONObject();

        SharedPreferences userPref = context.getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        String userId = userPref.getString("USER_ID", "");
        try {
            jsonBody.put("old_password", oldPass);
            jsonBody.put("new_password", newPassword);
            jsonBody.put("user_id", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", jsonBody.toString());

        return params;
    }

    private void initCallback() {

        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("response_status");
                    String message = jsonObject.getString("response_msg");
                    // "success" is matched in any letter case; the server's message is shown
                    // either way, and only on success does the dialog action close this screen.
                    if (status.equalsIgnoreCase("success")) {
                        Utils.showDialogAction(context, message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });

                    } else {
                        Utils.dialog(context, message);
                    }

                } catch (JSONException e) {
                    // A response that is not JSON, or that lacks either key, is only printed, so
                    // the user sees no dialog.
                    e.printStackTrace();
                }

            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Hands the error's string form to Utils.getErrors for display.
                Utils.getErrors(context, error.toString());
            }
        };

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch-down outside the focused EditText, focus is cleared and the keyboard is
        // hidden. The event still goes to super, so the touched view also receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // The raw screen coordinates match the global visible rectangle, so the
                // containment test compares like with like.
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The listener interface methods have empty bodies in this activity.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void setSelection(int position) {

    }

    @Override
    public void replaceFragment(Fragment fragment) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        Log.d("onNavigation", "onNavigationItemSelected: " + menuItem.getItemId());
        // Only the wallet and orders items navigate; any other item just closes the drawer.
        switch (menuItem.getItemId()) {

            case R.id.monportefeuille:
                Intent homeLay = new Intent(ChangePasswordActivity.this, HomeActivity.class);
                homeLay.putExtra("callFrag", "walletfrag");
                homeLay.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeLay);
                break;
            case R.id.myorders:
                Intent myOrders = new Intent(ChangePasswordActivity.this, HomeActivity.class);
                myOrders.putExtra("callFrag", "Order");
                myOrders.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myOrders);
                break;
        }
        // Runs after every item, including ids the switch does not handle.
        drawerLayout.closeDrawer(GravityCompat.END);
        return false; //returning false meaning: don't want the menu item to be selected
    }

    /**
     * These drawer callbacks are required by DrawerListener and do nothing here.
     */
    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }
}
