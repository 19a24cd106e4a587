/*
 * Shows wallet transactions with amount type, date, transaction id and an amount formatted to at
 * most two decimals, followed by a space and the dollar string resource. A null entry is bound
 * without changing its row. The list is held by reference, so the count follows the caller's list.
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
import com.quatelio.customer.model.WalletListModel;

import java.text.DecimalFormat;
import java.util.List;

public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.ViewHolder> {

    private List<WalletListModel> walletListModels;
    private Context mContext;

    public WalletListAdapter(List<WalletListModel> model, Context mContext) {
        this.mContext = mContext;
        this.walletListModels = model;
    }

    @NonNull
    @Override
    public WalletListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletListAdapter.ViewHolder holder, int position) {

        final WalletListModel list = walletListModels.get(position);

        if (list != null) {

            final DecimalFormat formatter = new DecimalFormat("#.##");

            // Concatenating with "" turns the amount type into text whatever its type, so the
            // CharSequence overload of setText runs and never the int resource-id one.
            holder.tvPaymentType.setText("" + list.getAmountType());
            holder.tvOrderDate.setText(list.getCreatedAt());
            holder.tvTransactionID.setText(list.getTransactionId());

            try {

                // Here the currency string comes after the number: 7.5 shows as "7.5" then a space
                // and the resource, whereas the payment list puts it in front.
                holder.tvAmount.setText(formatter.format(list.getAmount()) + " " + mContext.getString(R.string.dollar));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        return walletListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPaymentType, tvTransactionID, tvAmount, tvOrderDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPaymentType = itemView.findViewById(R.id.tvPaymentType);
            tvTransactionID = itemView.findViewById(R.id.tvTransactionID);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);

        }
    }
}
