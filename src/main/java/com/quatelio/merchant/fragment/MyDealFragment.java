/*
 * Shows the merchant's deals in a RecyclerView. onResume sends a GET through VolleyService with
 * MerchantHomeActivity.TOKEN. The callback built just before that parses the JSON answer with Gson
 * into dealListModelArrayList, then sets a new adapter over that list and toggles the empty-state
 * text. The view fields are set in onCreateView, which runs before onResume, so the callback can
 * use them. A network failure only shows a dialog through Utils.getErrors and leaves the previous
 * list on screen.
 */
package com.quatelio.merchant.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.merchant.activity.MerchantAddDealsActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.merchant.adapter.MerchantDealsListAdapter;
import com.quatelio.merchant.model.MerchantDealListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.IOnBackPressed;
import com.quatelio.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Merchant "Home" tab: the merchant's own deals (merchants/mydeals), loaded again each time the tab
 * is shown, so an added, edited or deleted deal shows up. The button adds a deal.
 */
public class MyDealFragment extends Fragment implements IOnBackPressed, View.OnClickListener {
    Context context;
    RecyclerView rvDealsList;
    TextView tvNoDataFound;
    private Gson gson = new Gson();
    private IResult resultCallback;
    VolleyService mVolleyService;
    ArrayList<MerchantDealListModel> dealListModelArrayList = new ArrayList<>();

    public static Fragment newInstance() {
        return new MyDealFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_deal, container, false);
        context = getActivity();
        rvDealsList = view.findViewById(R.id.rvDealsList);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        rvDealsList.setLayoutManager(new LinearLayoutManager(context));
        // The floating button is the only view given this listener, so onClick never checks which
        // view was tapped.
        view.findViewById(R.id.fab).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each call builds a fresh callback and VolleyService; a request still in flight keeps its
        // own callback, and all of them write into the same list field.
        getDealsList();
    }

    private void getDealsList() {
        initCallbackGetDealsList();
        // The service captures resultCallback as it is now, so initCallbackGetDealsList must run
        // first or the answer has no callback to reach.
        mVolleyService = new VolleyService(resultCallback, context);
        // No query parameters are added; VolleyService swaps this URL's scheme and host for
        // server_url and adds a Bearer header only when the token is not empty.
        mVolleyService.getStringRequest(context, "GET", "https://shop.example/new/api/merchants/mydeals", new HashMap<String, String>(), MerchantHomeActivity.TOKEN);
    }

    private void initCallbackGetDealsList() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException if either key is absent, which skips the
                    // whole update, including the clear below, and keeps the previous list.
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    // The list is emptied only when the new one arrives, so overlapping reloads
                    // do not mix.
                    dealListModelArrayList.clear();
                    // Only "success", in any letter case, fills the list; any other status leaves
                    // it empty after the dialog.
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONArray responseArray = jsonObject.getJSONArray("response_data");
                        for (int i = 0; i < responseArray.length(); i++) {
                            // Each element is turned back into a string and parsed by Gson; keys
                            // missing from an element leave those model fields null.
                            dealListModelArrayList.add(gson.fromJson(responseArray.getJSONObject(i).toString(), MerchantDealListModel.class));
                        }
                    } else {
                        Utils.dialog(context, response_msg);
                    }
                    // The adapter holds this same list; its delete removes from it.
                    rvDealsList.setAdapter(new MerchantDealsListAdapter(dealListModelArrayList, context));
                    // Example: a success with an empty response_data array, or any failure status,
                    // gives an empty list and shows the no-data text.
                    tvNoDataFound.setVisibility(dealListModelArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Throwable.toString() starts with the error's class name, which getErrors matches
                // to choose the message.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Add mode: no deal_id; an edit (MerchantDealsListAdapter) sends deal_id and condition "".
        startActivity(new Intent(context, MerchantAddDealsActivity.class).putExtra("condition", "add"));
    }

    /**
     * MerchantHomeActivity pops the back stack itself right after this call, so nothing is done
     * here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
