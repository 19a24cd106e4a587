/*
 * Lists the deals added so far with a total for each row, and tells a listener after each bind so
 * it can recompute a grand total. On every bind the row total, final price times count, is written
 * back into the model in the shared list. So a model's final amount is filled in only once its row
 * has been bound. The listener callback carries no value, so any sum has to be read back from the
 * models in that list.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.model.MerchantDealsModel;

import java.util.List;

import org.json.JSONObject;

public class NewDealsAddAdapter extends RecyclerView.Adapter<NewDealsAddAdapter.ViewHolder> {

    private List<MerchantDealsModel> merchantDealsModels;
    private Context mContext;
    /**
     * May be null, in which case bind simply skips the callback.
     */
    private TotalAmountListener totalAmountListener;
    int position;

    public NewDealsAddAdapter(List<MerchantDealsModel> merchantDealsModels, Context mContext, TotalAmountListener totalAmountListener) {
        this.mContext = mContext;
        this.merchantDealsModels = merchantDealsModels;
        this.totalAmountListener = totalAmountListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_deals_add_item_list, parent, false);

        return new ViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {


        final MerchantDealsModel list = merchantDealsModels.get(position);

        // Example: a final price of 2.5 with a count of 4 gives 10.0. The product is turned into
        // text and parsed back to the same double, then stored on the model so that later calls to
        // getFinalAmount return it.
        merchantDealsModels.get(position).setFinalAmount(Double.parseDouble(list.getFinalPrice() * list.getCount() + ""));


        holder.tvDealName.setText(list.getDealName());
        // Shows the factors as text, e.g. "2.5 * 4", beside the computed total.
        holder.tvDealCalculation.setText(list.getFinalPrice() + " * " + list.getCount());
        holder.tvDealTotalAmt.setText(list.getFinalAmount().toString());

        if (totalAmountListener != null) {
            // Fires once per bound row, so scrolling or a data-set change can trigger it several
            // times in a row.
            totalAmountListener.onAmountListener();
        }


    }

    @Override
    public int getItemCount() {
        return merchantDealsModels.size();
    }

    public interface TotalAddedDealsListener {
        void onTotalDealsList(JSONObject jsonObject);
    }

    public interface TotalAmountListener {
        void onAmountListener();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDealName, tvDealCalculation, tvDealTotalAmt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDealName = itemView.findViewById(R.id.tvDealName);
            tvDealCalculation = itemView.findViewById(R.id.tvDealCalculation);
            tvDealTotalAmt = itemView.findViewById(R.id.tvDealTotalAmt);


        }
    }

    public void update(List<MerchantDealsModel> merchantDealsModels) {
        this.merchantDealsModels.isEmpty();
        notifyDataSetChanged();
    }

}
