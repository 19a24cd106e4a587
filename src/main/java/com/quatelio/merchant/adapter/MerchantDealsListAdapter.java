/*
 * Shows a merchant's deals as list rows and handles each row's edit and delete icons. Binding
 * fills a row with the deal's created date, name, discount and expiry date and attaches both icon
 * listeners. Edit opens MerchantAddDealsActivity with the deal id and an empty "condition" extra.
 * Delete asks for confirmation, then posts a delete request and at once drops the row from the
 * shared list and redraws. The response callback acts only on failure: a response_status other
 * than "success" shows a dialog, and a network error is passed to Utils.getErrors.
 */
package com.quatelio.merchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.quatelio.R;
import com.quatelio.merchant.activity.MerchantAddDealsActivity;
import com.quatelio.merchant.activity.MerchantHomeActivity;
import com.quatelio.merchant.model.MerchantDealListModel;
import com.quatelio.networkscall.IResult;
import com.quatelio.networkscall.VolleyService;
import com.quatelio.utility.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantDealsListAdapter extends RecyclerView.Adapter<MerchantDealsListAdapter.ViewHolder> {

    private Context mContext;

    private List<MerchantDealListModel> merchantDealListModels;
    /**
     * A new service object is built for each delete request, wrapping whatever resultCallback
     * holds at that moment.
     */
    VolleyService mVolleyService;
    /**
     * Replaced by initCallDeleteDealslist before each request; it must be assigned before
     * VolleyService is constructed, because the service gets it as an argument.
     */
    private IResult resultCallback;

    public MerchantDealsListAdapter(List<MerchantDealListModel> merchantDealListModels, Context mContext) {
        this.mContext = mContext;
        this.merchantDealListModels = merchantDealListModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_deals_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A null entry skips all binding, so its row gets neither text nor click listeners.
        final MerchantDealListModel list = merchantDealListModels.get(position);
        if (list != null) {
            holder.tvDealDate.setText(list.getCreatedAt());
            holder.tvDealName.setText(list.getDealName());
            // The discount is joined with a literal percent sign, so a discount of 15 shows as
            // "15%".
            holder.tvDiscount.setText(list.getDiscount() + "%");
            holder.tvExpiryDate.setText(list.getExpiryDate());

            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, MerchantAddDealsActivity.class).
                            putExtra("deal_id", list.getId()).putExtra("condition", ""));
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first listener runs on confirm and the second on cancel; cancel does
                    // nothing.
                    Utils.showDialogActionDeals(mContext, mContext.getString(R.string.are_you_sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The row is removed as soon as the request is queued, not when the
                            // server answers, so a failed delete only shows a dialog while the row
                            // is already gone.
                            deleteDealsList(list.getId());
                            merchantDealListModels.remove(position);
                           notifyDataSetChanged();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
            });

        }
    }

    //! Call Delete Deal List  Service
    private void deleteDealsList(final Integer dealId) {
        // This call must come first: it sets resultCallback, which the next line hands to the
        // service.
        initCallDeleteDealslist();
        mVolleyService = new VolleyService(resultCallback, mContext);
        // Sends the deal id as the form field "data", authorised with the token held in
        // MerchantHomeActivity.TOKEN.
        mVolleyService.postStringRequest(mContext,
                "POST",
                "https://shop.example/new/api/merchants/deletedeal",
                getParamsDeleteDealsList(dealId), MerchantHomeActivity.TOKEN);
    }

    //!Passing Parameter In Delete Dealslist
    private Map<String, String> getParamsDeleteDealsList(Integer dealId) {
        // For deal id 42 the request carries data={"id":42}; a null id removes the key under
        // org.json rules and sends "{}".
        JSONObject object = new JSONObject();
        try {
            object.put("id", dealId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", object.toString());
        return params;
    }

    //!Initialize Response Get DeleteDealsList
    private void initCallDeleteDealslist() {
        resultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    // A body without response_status throws JSONException, which is only printed,
                    // so no dialog appears.
                    String response_status = mainObject.getString("response_status");
                    // The status is compared ignoring case, so "SUCCESS" also counts as success.
                    if (!response_status.equalsIgnoreCase("success")) {

                        Utils.dialog(mContext,mContext.getString(R.string.failed_to_remove_to));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                Utils.getErrors(mContext, error.toString());
            }
        };
    }

    @Override
    public int getItemCount() {
        return merchantDealListModels.size();
    }

    /**
     * Looks up each row's views once when the row is created, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDiscount, tvDealName, tvDealDate, tvExpiryDate;
        ImageView ivEdit, ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDealName = itemView.findViewById(R.id.tvDealName);
            tvDealDate = itemView.findViewById(R.id.tvDealDate);
            tvDiscount = itemView.findViewById(R.id.tvDiscount);
            tvExpiryDate = itemView.findViewById(R.id.tvExpiryDate);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }

}
