/*
 * Displays a list of orders fetched over HTTP inside a HomeActivity screen, with toolbar buttons
 * for navigation. When the view is created, getOrderList builds a fresh IResult callback and hands
 * it to a VolleyService, which sends a GET with an empty parameter map and HomeActivity.TOKEN. On
 * a "success" reply the callback turns each element of response_data into a CustomerOrderListModel
 * with Gson. It then either binds the list to rvOrdersList through OrdersListAdapter or shows the
 * no-data text. The callback reads context, rvOrdersList and tvNoDataFound, so all three are set
 * in onCreateView before the request is sent.
 */
package com.quatelio.customer.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.adapter.OrdersListAdapter;
import com.quatelio.customer.model.CustomerOrderListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple @link {@link Fragment} subclass.
 * Use the @link MyOrdersFragment#newInstance factory method to
 * create an instance of this fragment.
 */
public class MyOrdersFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host activity captured in onAttach; it is also the context used for the request, the adapter
     * and the navigation intents.
     */
    HomeActivity homeActivity;
    private String mParam1;
    private String mParam2;
    private DrawerLayout drawerLayout;
    Context context;
    RecyclerView rvOrdersList;
    VolleyService mVolleyService;
    private IResult resultCallback;
    TextView tvNoDataFound;
    /**
     * Builds the fragment with an empty arguments bundle, so onCreate finds non-null arguments but
     * no value under either key.
     */
    public static Fragment newInstance() {
        MyOrdersFragment fragment = new MyOrdersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    private Gson gson = new Gson();
    /**
     * Holds the parsed orders; it is cleared whenever a new callback is built, so reloading the
     * view does not append duplicates.
     */
    ArrayList<CustomerOrderListModel> ordersListModelArrayList = new ArrayList<>();

    ImageView homeApp, userMenu,tpmenu;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        homeActivity = (HomeActivity) activity;
    }
    public MyOrdersFragment() {
        // Required empty public constructor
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
        View view = inflater.inflate(R.layout.fragment_my_orders, container, false);
        // Must be set before getOrderList runs, because both the VolleyService and the callback
        // use it.
        context = homeActivity;
        setupToolbar(view);

        rvOrdersList = view.findViewById(R.id.rvOrdersList);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);

        // Runs after the list and empty-state views are found so the callback can fill them, and
        // runs again each time the view is recreated.
        getOrderList();

        homeApp = view.findViewById(R.id.homeApp);
        userMenu = view.findViewById(R.id.userMenu);
        tpmenu = view.findViewById(R.id.tpmenu);
        // The drawer belongs to the host activity's layout, not to this fragment's view, so it is
        // looked up through getActivity().
        drawerLayout = getActivity().findViewById(R.id.drawer_layout);

        homeApp.setOnClickListener(this);
        userMenu.setOnClickListener(this);
        tpmenu.setOnClickListener(this);

        if (homeApp != null) {
            homeApp.setOnClickListener(this);
            userMenu.setOnClickListener(this);
            tpmenu.setOnClickListener(this);
        }

        return view;
    }
    private void getOrderList() {
        // The callback is built first because VolleyService takes it in its constructor.
        initCallbackGetOrderListData();
        // we want to make an http call now
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET",
                "https://api.example/new/api/users/myorders", getParamsOrderList(), HomeActivity.TOKEN);
    }
    /**
     * No request parameters are sent; the token passed separately is the only caller data.
     */
    private Map<String, String> getParamsOrderList() {
        return new HashMap<>();
    }
    private void initCallbackGetOrderListData() {
        if (ordersListModelArrayList != null)
            ordersListModelArrayList.clear();
        resultCallback = new IResult() {
            public void notifySuccess(String requestType, String response) {
                try {
                    // Expects an object with response_status, response_msg and response_data; a
                    // missing key throws JSONException, which is caught below and leaves the
                    // screen as it was.
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("response_status");
                    String message = jsonObject.getString("response_msg");
                    // Compared case-insensitively, so "SUCCESS" also matches; any other status
                    // leaves the screen unchanged.
                    if (status.equalsIgnoreCase("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("response_data");
                        Log.d("getOrdersList", "fe - " + jsonArray);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is turned back into a string and mapped by Gson, so an
                            // array of three orders gives three models in array order.
                            CustomerOrderListModel ordersListModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), CustomerOrderListModel.class);
                            ordersListModelArrayList.add(ordersListModel);
                        }

                        if (!ordersListModelArrayList.isEmpty()) {
                            OrdersListAdapter ordersListAdapter = new OrdersListAdapter(ordersListModelArrayList, context, "customer");
                            // A new adapter and layout manager are attached on each successful
                            // load; fixed size tells RecyclerView that item changes do not resize
                            // the list itself.
                            rvOrdersList.setHasFixedSize(true);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            rvOrdersList.setLayoutManager(layoutManager);
                            rvOrdersList.setAdapter(ordersListAdapter);
                            rvOrdersList.setItemAnimator(new DefaultItemAnimator());

                        } else if (ordersListModelArrayList.size() == 0) {
                            // Reached only when response_data was an empty array, and then shows
                            // the no_order_found text.
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(R.string.no_order_found);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            public void notifyError(String requestType, VolleyError error) {
            }
        };
    }
    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.my_order);
    }

    @Override
    public void onClick(View v) {
        // Only homeApp, tpmenu and userMenu register this listener, so every click arrives with
        // one of these three ids.
        switch (v.getId()) {
            case R.id.homeApp:
                // Starts a HomeActivity with no flags or extras.
                startActivity(new Intent(context, HomeActivity.class));
                break;
            case R.id.tpmenu:
                // Gravity.END opens the drawer anchored to the end edge, which is the right edge
                // in left-to-right layouts.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.userMenu:
                Intent homeAct = new Intent(getActivity(), HomeActivity.class);
                homeAct.putExtra("callFrag", "morefrag");
                // CLEAR_TOP finishes any activities above an existing HomeActivity in the task;
                // the callFrag extra carries "morefrag" for HomeActivity to read.
                homeAct.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeAct);
                break;
        }
    }
}
