/*
 * Shows a wallet balance and its transaction list, reloaded from the server each time the fragment
 * resumes, with toolbar navigation and an add-money button. onResume calls getWalletBalanceList,
 * which rebuilds the IResult callback (clearing the previous entries) and sends a GET with
 * HomeActivity.TOKEN through VolleyService. On success the callback formats wallet_balance into
 * tvWalletBalance and maps the Wallet array into WalletListModel objects with Gson. It binds those
 * through WalletListAdapter and shows or hides the no-data text by whether the list is empty. On a
 * non-success status it shows the no-data text and a dialog with response_msg. The views the
 * callback uses are found in onCreateView, which runs before onResume.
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
import com.quatelio.customer.activity.AddMoneyActivity;
import com.quatelio.customer.activity.HomeActivity;
import com.quatelio.customer.adapter.WalletListAdapter;
import com.quatelio.customer.model.WalletListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple @link {@link Fragment} subclass.
 * Use the @link MyWalletFragment#newInstance factory method to
 * create an instance of this fragment.
 */
public class MyWalletFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Host activity captured in onAttach; it is also the context for the request, the adapter, the
     * dialog and the intents.
     */
    HomeActivity homeActivity;
    private DrawerLayout drawerLayout;

    Context context;
    RecyclerView rvPaymentList;
    /**
     * Builds the fragment with an empty arguments bundle, so onCreate finds no value under either
     * key.
     */
    public static Fragment newInstance() {
        MyWalletFragment fragment = new MyWalletFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    TextView tvWalletBalance, tvAddMoney, tvNoDataFound;
    ImageView homeApp, userMenu,tpmenu;
    VolleyService mVolleyService;
    /**
     * Holds the parsed transactions; cleared at the start of each request so repeated resumes do
     * not stack duplicate rows.
     */
    ArrayList<WalletListModel> walletListModelArrayList = new ArrayList<WalletListModel>();
    private Gson gson = new Gson();
    private IResult resultCallback;

    public MyWalletFragment() {
        // Required empty public constructor
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a HomeActivity; any other activity throws
        // ClassCastException.
        homeActivity = (HomeActivity) activity;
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
        View view = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        // Set before onResume starts the request, since the callback formats the currency with it
        // and passes it to the adapter.
        context = homeActivity;
        tvWalletBalance = view.findViewById(R.id.tvWalletBalance);
        tvAddMoney = view.findViewById(R.id.tvAddMoney);
        rvPaymentList = view.findViewById(R.id.rvPaymentList);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        // A tap opens AddMoneyActivity; coming back from it resumes this fragment, which reloads
        // the balance.
        tvAddMoney.setOnClickListener(this);

        setupToolbar(view);

        homeApp = view.findViewById(R.id.homeApp);
        userMenu = view.findViewById(R.id.userMenu);
        tpmenu = view.findViewById(R.id.tpmenu);
        // The drawer is part of the host activity's layout, so it is found through getActivity()
        // rather than the inflated view.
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
    private void getWalletBalanceList() {
        // The callback must exist first because VolleyService receives it in its constructor.
        initCallbackGetWalletBalance();
        // we want to make an http call now
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET",
                "https://api.example/new/api/users/mywallet", getParamsWalletList(), HomeActivity.TOKEN);
    }
    /**
     * No request parameters are sent; the token passed separately is the only caller data.
     */
    private Map<String, String> getParamsWalletList() {
        return new HashMap<>();
    }
    private void initCallbackGetWalletBalance() {
        if (walletListModelArrayList != null)
            walletListModelArrayList.clear(); //clear list and add again
        resultCallback = new IResult() {
            public void notifySuccess(String requestType, String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("response_status");
                    String message = jsonObject.getString("response_msg");
                    // Read before the status check, so a reply without response_data throws
                    // JSONException and reaches neither branch below.
                    String data = jsonObject.getString("response_data");
                    Log.d("getWalletTransaction", "" + response);
                    if (status.equalsIgnoreCase("success")) {
                        JSONObject walletDetail = new JSONObject(data);
                        // "#.##" keeps at most two decimals and drops trailing zeros: 7.0 gives
                        // "7", 12.5 gives "12.5", 3.456 gives "3.46".
                        DecimalFormat df = new DecimalFormat("#.##");

                        // The dollar string is appended after a space, so a balance of 12.5 shows
                        // as "12.5" plus a space plus that string.
                        tvWalletBalance.setText(df.format(walletDetail.getDouble("wallet_balance")) + " " + context.getString(R.string.dollar));
                        // The key is matched case-sensitively as "Wallet"; if it is absent,
                        // JSONException skips the list update.
                        JSONArray jsonArray = walletDetail.getJSONArray("Wallet");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            WalletListModel walletListModel = gson.fromJson(jsonArray.getJSONObject(i).toString(), WalletListModel.class);
                            walletListModelArrayList.add(walletListModel);
                        }

                        // The adapter is rebuilt even for an empty list, so rows from an earlier
                        // load are replaced rather than kept.
                        WalletListAdapter walletListAdapter = new WalletListAdapter(walletListModelArrayList, context);
                        rvPaymentList.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        rvPaymentList.setLayoutManager(layoutManager);
                        rvPaymentList.setAdapter(walletListAdapter);
                        rvPaymentList.setItemAnimator(new DefaultItemAnimator());

                        // Visibility is set both ways because each resume reloads the list and an
                        // earlier result may have shown the text.
                        if (walletListModelArrayList.isEmpty()) {
                            tvNoDataFound.setVisibility(View.VISIBLE);
                        } else {
                            tvNoDataFound.setVisibility(View.GONE);
                        }
                    } else {
                        // On a non-success status the empty state is shown and Utils.dialog
                        // presents the server's response_msg.
                        tvNoDataFound.setVisibility(View.VISIBLE);
                        Utils.dialog(context, message);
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
        toolbar.setTitle(R.string.my_wallet);
    }

    @Override
    public void onResume() {
        // Reloading here rather than in onCreateView refreshes the balance whenever the user
        // returns from AddMoneyActivity or any other activity.
        super.onResume();
        getWalletBalanceList();
    }

    @Override
    public void onClick(View v) {
        // Only tvAddMoney, homeApp, tpmenu and userMenu register this listener, so each click
        // carries one of those four ids.
        switch (v.getId()) {
            case R.id.tvAddMoney:
                startActivity(new Intent(context, AddMoneyActivity.class));
                break;

            case R.id.homeApp:
                startActivity(new Intent(context, HomeActivity.class));
                break;

            case R.id.tpmenu:
                // Opens the host's drawer from the end edge, which is the right edge in
                // left-to-right layouts.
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
