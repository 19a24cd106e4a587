/*
 * Builds the home screen from three independent server calls (categories, deals and banners) and
 * wires the search box, the toolbar icons and the banner pager to them. onCreateView starts all
 * three requests, and for each one the shared resultCallback field is replaced with a new IResult
 * just before a fresh VolleyService is built, so every request carries its own callback. Each
 * callback parses its JSON reply, fills its list and attaches an adapter to the matching view.
 * Search text filters the deals adapter, and the banner pager drives a row of dot indicators that
 * is built only after banners arrive.
 */
package com.quatelio.customer.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.adapter.CategoryListAdapter;
import com.quatelio.customer.adapter.DealsListAdapter;
import com.quatelio.customer.adapter.myViewPagerAdapter;
import com.quatelio.customer.model.BannerModel;
import com.quatelio.customer.model.CategoryListModel;
import com.quatelio.customer.model.DealsListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.IOnBackPressed;
import com.quatelio.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own search listener and click listener, so onQueryTextChange and onClick below
 * receive events from views bound in onCreateView.
 */
public class HomeFragment extends Fragment implements IOnBackPressed, SearchView.OnQueryTextListener,View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private DrawerLayout drawerLayout;
    ViewPager mViewPager;
    private String mParam1;
    private String mParam2;
    HomeActivity homeActivity;
    Context context;
    VolleyService mVolleyService;
    /**
     * Shared by the three request methods and overwritten by each init method, so it only holds
     * the callback of the most recently started request.
     */
    private IResult resultCallback;
    RecyclerView rvCategoryList, rvDealsList;
    TextView tvNoDataFound;
    SearchView searchView;
    private LinearLayout pager_indicator;
    ArrayList<BannerModel> BannerList = new ArrayList<>();
    private int dotsCount;
    /**
     * One dot per banner page, created in setPageViewIndicator, and indexed by page position in
     * onPageSelected.
     */
    private ImageView[] dots;
    private Gson gson = new Gson();
    ArrayList<CategoryListModel> categoryListModelArrayList = new ArrayList<>();
    ArrayList<DealsListModel> dealsListModelArrayList = new ArrayList<>();
    DealsListAdapter dealsListAdapter;
    myViewPagerAdapter mViewPagerAdapter;
    ImageView tpmenu,Imgprofmenu, homeApp, userMenu;
    TextView header_title;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Assumes the host is a HomeActivity; attaching to any other activity makes this cast
        // throw ClassCastException.
        homeActivity = (HomeActivity) activity;
    }

    public static Fragment newInstance() {
        // The bundle is empty, so onCreate finds arguments but both parameters read back as null.
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must be set before the request methods below run, because each of them passes this
        // context to VolleyService and the callbacks use it for adapters and dialogs.
        context = getActivity();
        rvCategoryList = view.findViewById(R.id.rvCategoryList);
        rvDealsList = view.findViewById(R.id.rvDealsList);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        homeApp = view.findViewById(R.id.homeApp);
        userMenu = view.findViewById(R.id.userMenu);
        tpmenu = view.findViewById(R.id.tpmenu);
        header_title=view.findViewById(R.id.header_title);
        // The drawer belongs to the host activity's layout, not to this fragment's view, so it is
        // looked up through getActivity().
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);
        mViewPager = view.findViewById(R.id.viewPagerMain);
        pager_indicator = view.findViewById(R.id.viewPagerCountDots);
        setupToolbar(view);


        // The three requests are started back to back without waiting. Their callbacks may fire in
        // any order, since each one touches only its own list and views.
        getCategoryList();
        getDealsList();
        getBanners();
        homeApp.setOnClickListener(this);
        userMenu.setOnClickListener(this);
        tpmenu.setOnClickListener(this);


        return view;
    }

    /**
     * Called from the banner callback once mViewPagerAdapter exists, because the dot count comes
     * from the adapter's page count.
     */
    private void setPageViewIndicator() {
        Log.d("###setPageViewIndicator", " : called");
        // For example, 3 banners give 3 dots, each with 4 pixels of margin on both sides, added
        // left to right into pager_indicator.
        dots = new ImageView[mViewPagerAdapter.getCount()];
        dotsCount = dots.length;
        for (int presentPosition = 0; presentPosition < dotsCount; presentPosition++) {
            dots[presentPosition] = new ImageView(context);
            dots[presentPosition].setImageDrawable(context.getResources().getDrawable(R.drawable.item_unselected));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);
            // Copied into a final local so each touch listener keeps its own page index; touching
            // dot 2 jumps the pager to page 2.
            final int dotPosition = presentPosition;
            dots[presentPosition].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mViewPager.setCurrentItem(dotPosition);
                    // Returning true consumes the touch, so the dot handles no further gestures.
                    return true;
                }
            });

            pager_indicator.addView(dots[presentPosition], params);
        }

        // Marks the first dot as selected, matching the pager's initial page 0. The guard skips
        // this when no banners were returned.
        if (dotsCount > 0) {
            dots[0].setImageDrawable(context.getResources().getDrawable(R.drawable.item_selected));
        }
    }

    /**
     * Keeps exactly one dot highlighted: every dot is reset to unselected, then only the dot at
     * the new position is set to selected.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            Log.d("###onPageSelected, pos ", String.valueOf(position));
            for (int i = 0; i < dotsCount; i++) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.item_unselected));
            }
            dots[position].setImageDrawable(getResources().getDrawable(R.drawable.item_selected));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return null;
    }

    private void setupToolbar(View view) {
        Toolbar toolbarHome = view.findViewById(R.id.toolbarHome);
        toolbarHome.setTitle(R.string.home);
        // The fragment's toolbar is hidden, so the title set above is never shown.
        toolbarHome.setVisibility(View.GONE);
    }


    /**
     * The callback must be assigned before the VolleyService is built. The service receives the
     * callback object current at that moment, so the reassignments in getBanners and
     * getCategoryList do not affect this request.
     */
    private void getDealsList() {
        initCallbackGetDealsList();
        mVolleyService = new VolleyService(resultCallback, context);
        // Sent with the session token held in HomeActivity.TOKEN, as are the banner and category
        // requests.
        mVolleyService.postStringRequest(context, "POST", "https://dealsapp.example/new/api/users/dashboard", getParamsDealsList(), HomeActivity.TOKEN);
    }

    private void getBanners() {
        initCallBanners();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST", "https://dealsapp.example/new/api/getbanners", getParamsBanList(), HomeActivity.TOKEN);
    }

    private Map<String, String> getParamsBanList() {
        return new HashMap<>();
    }

    private void initCallBanners() {
        // Cleared like the other lists, so a recreated view does not show every banner twice.
        BannerList.clear();
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray dataArray = jsonObject.getJSONArray("response_data");
                    // Every entry must contain all four keys. A missing key throws JSONException,
                    // which ends the loop and skips the adapter setup, even though the earlier
                    // entries have already been added to BannerList.
                    for(int i =0; dataArray.length()>i;i++){
                        JSONObject objectBanner = dataArray.getJSONObject(i);
                        String title = objectBanner.getString("title");
                        String short_desc = objectBanner.getString("short_description");
                        String img = objectBanner.getString("banner_mobile_image");
                        String banner_url = objectBanner.getString("banner_url");
                        // The constructor receives title, link, image and description in that
                        // order, which is not the order the fields are read above.
                        BannerList.add(new BannerModel(title,banner_url,img,short_desc));
                    }
                    mViewPagerAdapter = new myViewPagerAdapter(context, BannerList);
                    mViewPager.setAdapter(mViewPagerAdapter);

                    // The dots are built only after the adapter is set, because
                    // setPageViewIndicator reads its page count.
                    setPageViewIndicator();
                    // Added on every successful banner reply, so each reply registers one more
                    // listener on the pager.
                    mViewPager.addOnPageChangeListener(viewPagerPageChangeListener);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(context, error.toString());

            }
        };
    }


    /**
     * Wraps three empty filter fields into one JSON string sent under the single form key "data",
     * giving data={"category_id":"","subcategory_id":"","city_id":""}.
     */
    private Map<String, String> getParamsDealsList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category_id", "");
            jsonObject.put("subcategory_id", "");
            jsonObject.put("city_id", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", jsonObject.toString());
        return params;
    }


    private void getCategoryList() {
        initCallbackGetCategoryListData();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://dealsapp.example/new/api/users/categorylist", getParamsCategoryList(), HomeActivity.TOKEN);
    }

    private Map<String, String> getParamsCategoryList() {
        return new HashMap<>();
    }

    private void initCallbackGetDealsList() {
        // Clears entries from an earlier load so a rebuilt view does not append the same deals a
        // second time.
        if (dealsListModelArrayList != null) {
            dealsListModelArrayList.clear();
        }
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    // The status comparison ignores case, so "Success" also counts. Any other
                    // status shows response_msg in a dialog and leaves the list untouched.
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONArray responseArray = jsonObject.getJSONArray("response_data");
                        Log.d("getDealsRes", "Deals -" + responseArray);
                        for (int i = 0; i < responseArray.length(); i++) {
                            JSONObject object = responseArray.getJSONObject(i);
                            // Each array entry is converted back to a string so Gson can map it
                            // straight onto DealsListModel fields.
                            DealsListModel dealsListModel = gson.fromJson(object.toString(), DealsListModel.class);
                            dealsListModelArrayList.add(dealsListModel);
                        }
                        // The reply order is reversed before display; entries A, B, C arrive and
                        // are shown as C, B, A.
                        Collections.reverse(dealsListModelArrayList);
                        dealsListAdapter = new DealsListAdapter(dealsListModelArrayList, context);
                        rvDealsList.setHasFixedSize(true);
                        // A grid with one column, which lays the deals out as a single vertical
                        // list.
                        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
                        rvDealsList.setLayoutManager(mLayoutManager);
                        rvDealsList.setAdapter(dealsListAdapter);


                        // Only turns the "no data" label on. Nothing in this callback hides it
                        // again.
                        if (dealsListModelArrayList.isEmpty()) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Utils.dialog(context, response_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(context, error.toString());
            }
        };
    }

    private void initCallbackGetCategoryListData() {
        // Clears earlier categories for the same reason the deals list is cleared before a new
        // load.
        if (categoryListModelArrayList != null) {
            categoryListModelArrayList.clear();
        }
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    // The value is ignored, but getString still throws if the key is absent, which
                    // skips the whole list setup.
                    jsonObject.getString("response_msg");
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONArray responseArray = jsonObject.getJSONArray("response_data");
                        for (int i = 0; i < responseArray.length(); i++) {
                            JSONObject object = responseArray.getJSONObject(i);
                            CategoryListModel categoryListModel = gson.fromJson(object.toString(), CategoryListModel.class);
                            categoryListModelArrayList.add(categoryListModel);
                        }
                        // Built with getActivity() rather than the context field; both refer to
                        // the host activity here.
                        CategoryListAdapter categoryListAdapter = new CategoryListAdapter(categoryListModelArrayList, getActivity());
                        rvCategoryList.setHasFixedSize(true);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        rvCategoryList.setLayoutManager(linearLayoutManager);
                        rvCategoryList.setAdapter(categoryListAdapter);
                        rvCategoryList.setItemAnimator(new DefaultItemAnimator());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {

            }
        };

    }

    @Override
    public boolean onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
        // Returning true reports the back press as handled after the top back-stack entry is
        // popped.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        try {
            // The try block also covers the time before the deals reply has created
            // dealsListAdapter, so typing then has no effect.
            dealsListAdapter.getFilter().filter(newText);
            dealsListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false on both query callbacks leaves the SearchView's default handling in
        // place.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homeApp:
                // Starts a new HomeActivity with no extras.
                startActivity(new Intent(context, HomeActivity.class));
                break;
            case R.id.userMenu:
                Intent intent1 = new Intent(getActivity(), HomeActivity.class);
                intent1.putExtra("callFrag", "morefrag");
                // With CLEAR_TOP, an existing HomeActivity on the task stack is brought forward
                // and everything above it is removed, and the "callFrag" extra is passed along.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                break;
            case R.id.tpmenu:
                // Opens the host drawer from the end edge, which is the right side in
                // left-to-right layouts.
                drawerLayout.openDrawer(Gravity.END);
                break;
        }

    }
}
