/*
 * Shows the deals of one order, with name, unit price, quantity and subtotal in each row, and
 * money formatted to at most two decimals. The list is held by reference and read on each bind. A
 * null entry is bound without touching the row's views.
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
import com.quatelio.customer.model.DealListModel;

import java.text.DecimalFormat;
import java.util.List;

public class OrderDealListAdapter extends RecyclerView.Adapter<OrderDealListAdapter.ViewHolder> {

    private List<DealListModel> dealListModels;
    private Context mContext;

    public OrderDealListAdapter(List<DealListModel> dealListModels, Context mContext) {
        this.mContext = mContext;
        this.dealListModels = dealListModels;
    }

    @NonNull
    @Override
    public OrderDealListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_deal_list_item, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull OrderDealListAdapter.ViewHolder holder, int position) {

        final DealListModel list = dealListModels.get(position);

        if (list != null) {

            holder.tvDealName.setText(list.getDealName());

            // The pattern "#.##" keeps at most two decimals and drops trailing zeros: 12.5 prints
            // as 12.5, 12.456 as 12.46 and 12.0 as 12.
            final DecimalFormat formatter = new DecimalFormat("#.##");

            try {
                // getDealPrice is parsed from text. If it is not a number, the
                // NumberFormatException skips this call and the next two, so quantity and subtotal
                // are left unset for this row.
                holder.tvDealPrice.setText("$" + formatter.format(Double.parseDouble(list.getDealPrice())));
                // Concatenating with "" makes the quantity a string, so the CharSequence overload
                // of setText runs and never the int resource-id one.
                holder.tvDealQuantity.setText("" + list.getQuantity());
                holder.tvSubTotal.setText("$" + formatter.format(list.getSubTotal()));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return dealListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDealName, tvDealPrice, tvDealQuantity, tvSubTotal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDealName = itemView.findViewById(R.id.tvDealName);
            tvDealPrice = itemView.findViewById(R.id.tvDealPrice);
            tvDealQuantity = itemView.findViewById(R.id.tvDealQuantity);
            tvSubTotal = itemView.findViewById(R.id.tvSubTotal);

        }
    }
}
