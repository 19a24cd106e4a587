/*
 * Runs the customer's main screen, where a bottom bar and a drawer at the END edge swap fragments
 * inside one container. onCreate binds the views and wires the drawer, which also sets the
 * navigationView field. It then shows the fragment named by a "callFrag" extra, or HomeFragment,
 * fills the drawer header from a JSON user record in shared preferences, and requests the category
 * list. The network callback appends each category to the drawer menu, and picking a category
 * opens SubCategoryActivity. Every fragment change goes through replaceFragment, which tags each
 * back stack entry with the fragment's class name, so each screen is added at most once.
 */
package com.quatelio.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.fragments.HomeFragment;
import com.quatelio.customer.fragments.MoreFragment;
import com.quatelio.customer.fragments.MyOrdersFragment;
import com.quatelio.customer.fragments.MyWalletFragment;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.OnFragmentInteractionListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener,
        OnFragmentInteractionListener, NavigationView.OnNavigationItemSelectedListener,
        DrawerLayout.DrawerListener {
    Context context;
    private Gson gson = new Gson();
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    /**
     * Shared static bearer value sent with the category request; onCreate only logs whether it is
     * present, never its content.
     */
    public static String TOKEN ="";
    LinearLayout llHome, llOrders, llWallet, llMore;
    TextView header_title;
    ImageView ProfImgview;
    ImageView ivHome, ivOrders, ivWallet, ivMore;
    TextView tvHome, tvOrders, tvWallet, tvMore;

    VolleyService mVolleyService;
    private IResult resultCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("getToken", "TOKEN- " + (TOKEN == null || TOKEN.isEmpty() ? "none" : "present"));

        context = HomeActivity.this;

        // init views
        llHome = findViewById(R.id.llHome);
        llOrders = findViewById(R.id.llOrders);
        llWallet = findViewById(R.id.llWallet);
        llMore = findViewById(R.id.llMore);

        ivHome = findViewById(R.id.ivHome);
        ivOrders = findViewById(R.id.ivOrders);
        ivWallet = findViewById(R.id.ivWallet);
        ivMore = findViewById(R.id.ivMore);

        tvHome = findViewById(R.id.tvHome);
        tvOrders = findViewById(R.id.tvOrders);
        tvWallet = findViewById(R.id.tvWallet);
        tvMore = findViewById(R.id.tvMore);
        llHome.setOnClickListener(this);
        llMore.setOnClickListener(this);
        // The guest bar (HomeGuestUserActivity) has only Home and More.
        if (llOrders != null) {
            llOrders.setOnClickListener(this);
            llWallet.setOnClickListener(this);
        }

        // This local shadows the navigationView field, which only gets its value inside
        // setupDrawer; the category callback depends on that field.
        NavigationView navigationView = findViewById(R.id.navigation_view);
        View headerView = navigationView.getHeaderView(0);
        TextView navUsername = headerView.findViewById(R.id.header_title);
        ImageView navUserImage = headerView.findViewById(R.id.ProfImgview);
        setupDrawer();
        // A "callFrag" of "Order", "morefrag" or "walletfrag" selects the opening fragment. When
        // extras are present, the HomeFragment branch below is skipped whatever the name.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String fragName = bundle.getString("callFrag");
            Log.d("bundle", "++" + fragName);
            if (fragName.equals("Order")) {
                replaceFragment(MyOrdersFragment.newInstance());
            }
            if (fragName.equals("morefrag")) {
                replaceFragment(MoreFragment.newInstance());
            }
            if (fragName.equals("walletfrag")) {
                replaceFragment(MyWalletFragment.newInstance());
            }
        } else {
            replaceFragment(HomeFragment.newInstance());
        }

        // If the stored user record is absent or lacks a field, the parse throws, only a log line
        // is written, and the header keeps its layout defaults.
        SharedPreferences prf = getSharedPreferences("PMANG", Context.MODE_PRIVATE);
        String uData = prf.getString("USER_DETAIL", "");
        try {
            JSONObject data = new JSONObject(uData);
            // The newline puts first and last name on separate lines of the header.
            String UserName = data.getString("first_name") + "\n" + data.getString("last_name");
            String UserImg = data.getString("profile_image");
            navUsername.setText(UserName);
            // The image is loaded only for a non-empty file name, which is appended to a fixed
            // folder path.
            if (!UserImg.equals("")) {
                Picasso.get()
                        .load("https://www.shop.example/new/public/files/users/full/" + UserImg)
                        .into(navUserImage);
            }


        } catch (Throwable tx) {
            Log.e("uData_JSONObject", "Could not read the stored user record");
        }
        // Runs after setupDrawer, so navigationView is already set when the response arrives.
        getCategoryList();
    }

    /**
     * GetCategoryListData must run first because VolleyService receives resultCallback at
     * construction; reversing the two lines would pass the earlier, unset callback.
     */
    private void getCategoryList() {
        GetCategoryListData();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(
                context,
                "GET",
                "https://shop.example/new/api/users/categorylist",
                getParamsCategoryList(),
                TOKEN
        );
    }
    /**
     * The category list is a GET with no parameters, so an empty map is sent.
     */
    private Map<String, String> getParamsCategoryList() {
        return new HashMap<>();
    }
    private void GetCategoryListData() {
        // Parses a response with response_status, response_msg and response_data. Only a "success"
        // status (any case) adds menu items; a JSONException is printed and ends processing, so
        // items already added stay.
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestName, String response) {
                try {

                    JSONObject data = new JSONObject(response);
                    String responseStatus = data.getString("response_status");
                    String responseMsg = data.getString("response_msg");
                    Menu drawerLayoutNav =  navigationView.getMenu();
                    Log.d("CatListmenu", "Inside");
                    if (responseStatus.equalsIgnoreCase("success")) {
                        JSONArray catList=data.getJSONArray("response_data");
                        for (int i=0;i<catList.length();i++){
                            JSONObject rowDt = catList.getJSONObject(i);
                            int catId=rowDt.getInt("id");
                            String catName=rowDt.getString("category_name");
                            int order=3;
                            // Each category becomes an item in group 2 whose item id is the
                            // category id. That id is what onNavigationItemSelected forwards as
                            // "categoryID". All items share order 3, so their relative position
                            // follows arrival order.
                            drawerLayoutNav.add(2, catId, order, catName);
                            MenuItem menuItem=   drawerLayoutNav.findItem(catId);
                            menuItem.setIcon(R.drawable.catlabel);
                            Log.d("CatListmenu", "**"+catList.getJSONObject(i).toString());
                        }

                    } else {
                        Log.d("CatListmenu", "Error");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the drawer keeps only its static items.
            @Override
            public void notifyError(String requestName, VolleyError error) {

            }
        };
    }

    /**
     * Assigns the field read by the category callback and by setDefaultMenuItem, and routes drawer
     * item taps to this activity.
     */
    private void setupNavigationView() {
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(HomeActivity.this);
    }

    private void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(this);
        setupNavigationView();
    }

    /**
     * Runs the same handling as a user tap on the first menu item, then marks that item checked.
     */
    private void setDefaultMenuItem() {
        MenuItem menuItem = navigationView.getMenu().getItem(0);
        onNavigationItemSelected(menuItem);
        menuItem.setChecked(true);
    }

    @Override
    public void onClick(View view) {
        // Drawer or toolbar ids (myorders, userMenu, homeApp) share cases with the bottom bar, so
        // both lead to the same fragment.
        switch (view.getId()) {
            case R.id.myorders:
            case R.id.llOrders:
                replaceFragment(MyOrdersFragment.newInstance());
                break;
            case R.id.userMenu:
            case R.id.llMore:
                replaceFragment(MoreFragment.newInstance());
                break;
            case R.id.homeApp:
            case R.id.llHome:
                replaceFragment(HomeFragment.newInstance());
                break;

            case R.id.llWallet:
                replaceFragment(MyWalletFragment.newInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void setSelection(int position) {

    }

    @Override
    public void updateData() {

    }

    @Override
    public void replaceFragment(Fragment newFragment) {
        // Hides any open keyboard before the screen changes.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        String fragmentId = newFragment.getClass().getName();
        FragmentManager fManager = getSupportFragmentManager();
        // popBackStackImmediate with flag 0 pops back to the newest entry with this name and keeps
        // that entry, returning true if one existed. Example: with stack Home, Orders, choosing
        // Home pops Orders and leaves Home; choosing Wallet instead finds nothing and adds it,
        // giving Home, Orders, Wallet.
        if (!fManager.popBackStackImmediate(fragmentId, 0)) {
            // If the tag is present without a back stack entry, nothing happens, so a second
            // instance is never added.
            if (fManager.findFragmentByTag(fragmentId) == null) {
                FragmentTransaction transaction = fManager.beginTransaction();
                transaction.replace(R.id.fragContainer, newFragment, fragmentId);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                transaction.addToBackStack(fragmentId);
                transaction.commit();
                // Runs the commit at once, so the back stack count that onBackPressed reads is
                // current right after this call.
                getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onBackPressed() {
        // Back first closes the open drawer (it sits at END); only a closed drawer lets the normal
        // back navigation run. That pops one tab, and on the first tab leaves the screen, so the
        // container is never left empty.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only at finger-down, and only when an EditText has focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw screen coordinates are compared with the field's global visible rect, both
                // in screen space. A touch outside the field clears its focus and hides the
                // keyboard.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only wallet and orders map to fragments. Any other id, including each category added
        // from the network, opens SubCategoryActivity with the item id and its title as the
        // category name.
        switch (item.getItemId()) {
            case R.id.monportefeuille:
                replaceFragment(MyWalletFragment.newInstance());
                break;
            case R.id.myorders:
                replaceFragment(MyOrdersFragment.newInstance());
                break;
            default:
                Intent intent=new Intent(HomeActivity.this,SubCategoryActivity.class);
                intent.putExtra("categoryID",item.getItemId());
                intent.putExtra("category_name",item.toString());
                startActivity(intent);
                break;
        }
        // Returning true marks the item as the selected one; the drawer is closed after each
        // choice.
        drawerLayout.closeDrawer(Gravity.END);
        return true;
    }

    /**
     * Drawer events are registered in setupDrawer but cause no action.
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
