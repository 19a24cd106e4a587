/*
 * Shows the merchant's wallet: balance, total earned and a list of wallet entries fetched from the
 * server, plus a dialog for sending a withdrawal request. Each network call builds its IResult
 * into the shared resultCallback field just before constructing a new VolleyService with it, so
 * the wallet fetch and the withdrawal post each bring their own handler. The withdraw dialog is
 * kept in a field so the close icon and the post's callback can dismiss it, and the entered amount
 * and description are held in fields until the request parameters are built.
 */
package com.quatelio.merchant.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.quatelio.R;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.merchant.adapter.MerchantWalletListAdapter;
import com.quatelio.merchant.model.MerchantWalletList;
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

public class MerchantWalletFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Filled in by initView and then written by the wallet callback, which must not run before
     * initView has set them.
     */
    TextView tvTotalEarned, tvWalletBalance, tvSendWithdrawRequest;
    RecyclerView rvPaymentList;
    Context context;
    MerchantHomeActivity merchantHomeActivity;
    private Gson gson = new Gson();
    private IResult resultCallback;
    VolleyService mVolleyService;
    TextView tvNoDataFound;
    /**
     * Start empty and are overwritten by each tap on the send button, so they always hold the most
     * recent input when getParamsWithdrawRequest runs.
     */
    String stringAmt = "", stringDesc = "";
    /**
     * Assigned each time the withdraw dialog is built; the close icon and the withdrawal callback
     * dismiss it through this field.
     */
    AlertDialog dialogSendRequestWithdraw;

    private String mParam1;
    private String mParam2;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MerchantHomeActivity; any other activity makes this cast throw
        // ClassCastException.
        merchantHomeActivity = (MerchantHomeActivity) activity;
    }

    public MerchantWalletFragment() {
        // Required empty public constructor
    }


    public static Fragment newInstance() {
        MerchantWalletFragment fragment = new MerchantWalletFragment();
        // The Bundle is empty, so onCreate reads null for both argument keys.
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
        View view = inflater.inflate(R.layout.fragment_merchant_wallet, container, false);
        // onAttach has already run by now, so the activity reference is set.
        context = merchantHomeActivity;
        setupToolbar(view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvTotalEarned = view.findViewById(R.id.tvTotalEarned);
        tvWalletBalance = view.findViewById(R.id.tvWalletBalance);
        tvSendWithdrawRequest = view.findViewById(R.id.tvSendWithdrawRequest);
        rvPaymentList = view.findViewById(R.id.rvPaymentList);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        tvSendWithdrawRequest.setOnClickListener(this);
        // The wallet request is sent only after every view is found, because the callback writes
        // into tvWalletBalance, tvTotalEarned, tvNoDataFound and rvPaymentList.
        getWalletBalanceList();
    }

    private void getWalletBalanceList() {
        // The callback must exist before the VolleyService is built, since the service is given
        // resultCallback at construction.
        initCallbackGetWalletBalance();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.getStringRequest(context, "GET", "https://app.example/new/api/merchants/mywallet"
                , getParamsPaymentList(), MerchantHomeActivity.TOKEN);
    }

    private Map<String, String> getParamsPaymentList() {
        // The wallet endpoint takes no parameters.
        Map<String, String> params = new HashMap();
        return params;
    }

    /**
     * Shared between the wallet callback and MerchantWalletListAdapter, which receives this same
     * instance.
     */
    ArrayList<MerchantWalletList> walletListModelArrayList = new ArrayList<>();


    private void initCallbackGetWalletBalance() {
        if (walletListModelArrayList != null) {
            // Cleared before each fetch so a repeated load does not add the same entries twice.
            walletListModelArrayList.clear();
        }
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    // response_data is read as text and parsed again below; for an object value
                    // getString gives its JSON text, so the second parse yields the same object.
                    String response_data = jsonObject.getString("response_data");
                    Log.d("getWalletBalace", "fedf" + response_data);
                    if (response_status.equalsIgnoreCase("success")) {
                        JSONObject responseObject = new JSONObject(response_data);
                        // "#.##" keeps at most two decimals and drops trailing zeros: 3.14159
                        // becomes "3.14", 12.5 stays "12.5" and 10.0 becomes "10".
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");
                        // Only the balance gets the currency string appended; the total earned
                        // line shows the number right after its label.
                        tvWalletBalance.setText(context.getString(R.string.wallet_balance_) + decimalFormat.format(responseObject.getDouble("wallet_balance")) + context.getString(R.string.dollar));
                        tvTotalEarned.setText(context.getString(R.string.total_earned) + decimalFormat.format(responseObject.getDouble("total_earned_amount")));
                        // The array key is the capitalised "Wallet"; a missing key throws
                        // JSONException after the two amounts are already shown.
                        JSONArray jsonArray = responseObject.getJSONArray("Wallet");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MerchantWalletList model = gson.fromJson(jsonArray.getJSONObject(i).toString(), MerchantWalletList.class);
                                walletListModelArrayList.add(model);
                            }
                            // With zero entries the no-data text is shown, but the adapter below
                            // is still set, just with an empty list.
                            if (walletListModelArrayList.size() != 0) {
                                tvNoDataFound.setVisibility(View.GONE);
                            } else {
                                tvNoDataFound.setVisibility(View.VISIBLE);
                            }
                            // A new adapter and layout manager replace any earlier ones on every
                            // successful load.
                            MerchantWalletListAdapter adapter = new MerchantWalletListAdapter(walletListModelArrayList, context);
                            rvPaymentList.setHasFixedSize(true);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            rvPaymentList.setLayoutManager(layoutManager);
                            rvPaymentList.setAdapter(adapter);
                            rvPaymentList.setItemAnimator(new DefaultItemAnimator());
                        } else {
                            // A non-success status shows the no-data text and pops up the server's
                            // message.
                            tvNoDataFound.setVisibility(View.VISIBLE);
                        Utils.dialog(context, response_msg);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; views already updated before the failing
                    // key keep their new values.
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Volley errors go to Utils.getErrors with the error's text.
                Utils.getErrors(context, error.toString());
            }
        };
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbarHome);
        toolbar.setTitle(R.string.my_wallet);
    }

    @Override
    public void onClick(View view) {
        // Only the send-withdraw label is registered with this listener, so other ids fall through
        // and do nothing.
        if (view.getId() == R.id.tvSendWithdrawRequest) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(true);
            // A fresh dialog layout is inflated on every tap, so the fields start empty each time.
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_send_withdraw_request, null);
            builder.setView(dialogView);
            EditText etEnterAmount = dialogView.findViewById(R.id.etEnterAmount);
            TextView etDescription = dialogView.findViewById(R.id.etDescription);
            ImageView iv_close = dialogView.findViewById(R.id.iv_close);
            MaterialButton btnSendRequest = dialogView.findViewById(R.id.btnSendRequest);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is set by builder.create() further down, which happens before the
                    // user can tap this icon.
                    dialogSendRequestWithdraw.dismiss();
                }
            });

            btnSendRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The input is stored in fields because getParamsWithdrawRequest reads it when
                    // building the request.
                    stringAmt = etEnterAmount.getText().toString();
                    stringDesc = etDescription.getText().toString();
                    // The amount is checked first, so with both fields empty only the amount
                    // message appears; the request is sent only when both are non-empty.
                    if (stringAmt.equals("")) {
                        Utils.showDialog(context, getResources().getString(R.string.amount_error));
                    } else if (stringDesc.equals("")) {
                        Utils.showDialog(context, getResources().getString(R.string.description_error));
                    } else {
                        callWithDrawRequest();
                    }
                }
            });
            // Creating the dialog into the field before showing it is what lets the listeners
            // above and the withdrawal callback dismiss it.
            dialogSendRequestWithdraw = builder.create();
            dialogSendRequestWithdraw.show();
        }
    }

    private void callWithDrawRequest() {
        // Replaces resultCallback with the withdrawal handler before the new VolleyService
        // receives it.
        initCallback();
        mVolleyService = new VolleyService(resultCallback, context);
        mVolleyService.postStringRequest(context, "POST", "https://app.example/new/api/merchants/withdrawrequest"
                , getParamsWithdrawRequest(), MerchantHomeActivity.TOKEN);

    }

    private Map<String, String> getParamsWithdrawRequest() {
        // Amount and description are sent as strings inside one JSON object: amount "50" and
        // description "payout" give {"amount":"50","description":"payout"}.
        JSONObject parmas_data = new JSONObject();
        try {
            parmas_data.put("amount", stringAmt);
            parmas_data.put("description", stringDesc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap();
        // The server receives a single form field named "data" whose value is that JSON text.
        params.put("data", parmas_data.toString());
        Log.d("getWithdrawREq", "fd=" + parmas_data.toString());
        return params;
    }

    private void initCallback() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    Log.d("getWithDrawReqqq", "fds" + response.toString());
                    JSONObject jsonObject = new JSONObject(response);
                    String response_status = jsonObject.getString("response_status");
                    String response_msg = jsonObject.getString("response_msg");
                    if (response_status.equalsIgnoreCase("success")) {
                        // On success the withdraw dialog stays open until the user acts on the
                        // confirmation, whose listener dismisses it.
                        Utils.showDialogAction(context, response_msg, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogSendRequestWithdraw.dismiss();
                            }
                        });
                    } else {
                        // On failure the server message is shown and the withdraw dialog is closed
                        // at once.
                        Utils.dialog(context, response_msg);
                        dialogSendRequestWithdraw.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                // A network error leaves the withdraw dialog open so the user can try again.
                Utils.getErrors(context, error.toString());
            }
        };
    }
}
