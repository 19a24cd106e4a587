/*
 * Binds a merchant's wallet transactions into list rows, showing the order number, date, customer
 * name and transaction id as given, and the amount as a currency prefix from resources followed by
 * the value with at most two decimals.
 */
package com.quatelio.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.merchant.model.MerchantWalletList;

import java.text.DecimalFormat;
import java.util.List;

public class MerchantWalletListAdapter extends RecyclerView.Adapter<MerchantWalletListAdapter.ViewHolder> {
    private List<MerchantWalletList> walletListModels;


    private Context mContext;

    public MerchantWalletListAdapter(List<MerchantWalletList> walletListModels, Context mContext) {
        this.mContext = mContext;
        this.walletListModels = walletListModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_wallet_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A null entry leaves the row unbound, so a recycled view keeps the text of its previous
        // item.
        final MerchantWalletList list = walletListModels.get(position);
        if (list != null) {

            // "#.##" drops trailing zeros and rounds to two places: 12.50 shows as "12.5", 7.0 as
            // "7" and 3.456 as "3.46". A new formatter is built on every bind.
            DecimalFormat fmt = new DecimalFormat("#.##");

            holder.tvOrderID.setText(list.getOrderNumber());
            holder.tvDate.setText(list.getCreatedDate());
            holder.tvCustomerName.setText(list.getCustomerName());
            holder.tvTransactionID.setText(list.getTransactionId());

            try {
                // The currency string is joined in front of the formatted amount; only a
                // NumberFormatException is caught, and it leaves the amount text unchanged.
                holder.tvAmount.setText(mContext.getString(R.string.dollar) + fmt.format(list.getAmount()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return walletListModels.size();
    }

    /**
     * Holds the row's five text views, found once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderID, tvDate, tvTransactionID, tvCustomerName, tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrderID = itemView.findViewById(R.id.tvOrderID);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
            tvTransactionID = itemView.findViewById(R.id.tvTransactionID);
            tvAmount = itemView.findViewById(R.id.tvAmount);

        }
    }
}
