/*
 * Shows a list of orders in a RecyclerView, one order_list_item row for each entry of the list
 * passed to the constructor, and opens OrderDetailsActivity when a row is tapped. The adapter
 * keeps the caller's list by reference, so the row count follows that list. After changing the
 * list, the caller has to notify the adapter itself. Each tap sends only the order id and the
 * login type on to the detail screen.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.activity.OrderDetailsActivity;
import com.quatelio.customer.model.OrdersListModel;

import java.util.List;

public class MerchantOrdersListAdapter extends RecyclerView.Adapter<MerchantOrdersListAdapter.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    private List<OrdersListModel> ordersListModels;
    private Context mContext;
    /**
     * Passed unchanged into the detail screen's "login_type" extra on every tap.
     */
    private String stringLoginType;

    public MerchantOrdersListAdapter(List<OrdersListModel> model, Context mContext, String stringLoginType) {
        this.mContext = mContext;
        this.ordersListModels = model;
        this.stringLoginType = stringLoginType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // RecyclerView supplies a position within 0..getItemCount()-1, so this get stays in range
        // as long as the list is not shrunk without a notify.
        final OrdersListModel list = ordersListModels.get(position);

        // A fresh listener is set on each bind, so a recycled row view opens the order now bound
        // to it and not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("order_id", list.getId()).putExtra("login_type", stringLoginType));
            }
        });

    }

    @Override
    public int getItemCount() {
        return ordersListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderDate, tvOrderNo, tvOrderVoucherID, tvOrderAmount, tvOrderStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvOrderVoucherID = itemView.findViewById(R.id.tvOrderVoucherID);
            tvOrderAmount = itemView.findViewById(R.id.tvOrderAmount);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);

        }
    }

}
