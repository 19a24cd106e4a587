/*
 * Shows the signed-in merchant's orders in a list, loaded from the server each time the fragment's
 * view is created. onAttach stores the host activity, onCreateView inflates the layout and starts
 * the request, and the IResult callback built just before the request parses the reply and fills
 * the RecyclerView or shows the no-orders message. The callback and the view fill the shared
 * ordersListModelArrayList, which is cleared before each fetch.
 */
package com.quatelio.merchant.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.customer.adapter.OrdersListAdapter;
import com.quatelio.customer.model.CustomerOrderListModel;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MerchantOrderFragment extends Fragment {

    /**
     * Keys read in onCreate; newInstance stores nothing under them, so both fields end up null
     * unless a caller adds these keys itself.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    Context context;
    MerchantHomeActivity merchantHomeActivity;
    RecyclerView rvOrdersList;
    TextView tvNoDataFound;
    private Gson gson = new Gson();
    private IResult resultCallback;
    VolleyService mVolleyService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MerchantHomeActivity; any other activity makes this cast throw
        // ClassCastException when the fragment attaches.
        merchantHomeActivity = (MerchantHomeActivity) activity;
    }

    public MerchantOrderFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        // Always attaches a Bundle, even an empty one, so getArguments() in onCreate is non-null
        // for fragments made here.
        MerchantOrderFragment fragment = new MerchantOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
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
        View view = inflater.inflate(R.layout.fragment_merchant_order, container, false);
        // The fragment lifecycle runs onAttach before onCreateView, so the activity reference is
        // already set when it is copied here.
        context = merchantHomeActivity;
        setupToolbar(view);
        rvOrdersList = view.findViewById(R.id.rvOrdersList);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        // The views must be looked up before this call because the callback writes into them; it
        // runs on every view creation, so returning from the back stack fetches the list again.
        getOrderList();
        return view;
    }

    /**
     * The same list instance is handed to OrdersListAdapter, so the adapter shows whatever this
     * list holds.
     */
    ArrayList<CustomerOrderListModel> ordersListModelArrayList = new ArrayList<>();

    private void getOrderList() {
        // The callback has to be built before VolleyService is constructed, because the service
        // receives resultCallback in its constructor; swapping these lines would hand it the
        // previous or a null callback.
        initCallbackGetOrderListData();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET",
                "https://app.example/new/api/merchants/myorders", getParamsOrderList(),
                MerchantHomeActivity.TOKEN);
        // Logs only whether the token is present, not its value.
        Log.d("getTokens -", "token - " + (MerchantHomeActivity.TOKEN != null ? "set" : "null"));

    }

    private Map<String, String> getParamsOrderList() {
        // The orders endpoint is called with no extra parameters.
        Map<String, String> params = new HashMap();
        return params;
    }

    private void initCallbackGetOrderListData() {
        if (ordersListModelArrayList != null) {
            // Emptying the list before a new fetch keeps a refetch from appending the same orders
            // a second time.
            ordersListModelArrayList.clear();
        }
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    Log.d("getOrdersList", "fe - " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when a key is absent, so a reply without
                    // response_status or response_msg drops straight to the catch block.
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONArray responseArray = jsonObject.getJSONArray("response_data");
                        // Each element is turned back into JSON text and mapped by Gson onto
                        // CustomerOrderListModel; a response_data array of three orders adds three
                        // models.
                        for (int i = 0; i < responseArray.length(); i++) {
                            JSONObject finalObject = responseArray.getJSONObject(i);
                            CustomerOrderListModel ordersListModel = gson.fromJson(finalObject.toString(), CustomerOrderListModel.class);
                            ordersListModelArrayList.add(ordersListModel);
                        }
                        // An empty response_data array, such as [], leaves the list empty and
                        // shows the no-orders text instead of the list.
                        if (ordersListModelArrayList == null || ordersListModelArrayList.size() == 0) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                            tvNoDataFound.setText(R.string.no_order_found);
                        } else {
                            tvNoDataFound.setVisibility(View.GONE);
                            // A fresh adapter and layout manager are set on every successful
                            // reply, replacing whatever the RecyclerView showed before.
                            OrdersListAdapter adapter = new OrdersListAdapter(ordersListModelArrayList, context, "merchant");
                            rvOrdersList.setHasFixedSize(true);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            rvOrdersList.setLayoutManager(layoutManager);
                            rvOrdersList.setAdapter(adapter);
                            rvOrdersList.setItemAnimator(new DefaultItemAnimator());
                        }
                    } else {
                        // Any status other than "success", compared without case, shows the same
                        // no-orders text, and the server message only goes to the log.
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        tvNoDataFound.setText(R.string.no_order_found);
                        Log.e("getOrderError", "else- " + response_msg);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, so the screen keeps whatever state it had
                    // before the reply.
                    e.printStackTrace();
                    Log.e("getOrderError", " " + e.getMessage());
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Network errors are only logged; nothing on screen changes.
                Log.e("getOrderError", " " + error.getMessage());
            }
        };
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.my_orders);
    }

}
