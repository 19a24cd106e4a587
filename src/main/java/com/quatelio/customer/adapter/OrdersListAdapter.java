/*
 * Shows order history for either a merchant or a customer in the shared order_list_item layout,
 * and opens OrderDetailsActivity when a row is tapped. The login string given by the caller
 * decides the label and value of the fourth field. When it equals "merchant" that field shows the
 * customer's name; any other value shows the voucher number. The same string is forwarded in the
 * "login_as" extra, so the detail screen receives the same role.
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
import com.quatelio.customer.model.CustomerOrderListModel;

import java.util.List;

public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.ViewHolder> {

    private List<CustomerOrderListModel> ordersListModels;
    private Context mContext;
    /**
     * Compared with equals on every bind, so it must not be null; any value other than "merchant"
     * takes the voucher branch.
     */
    String stringLogin;

    public OrdersListAdapter(List<CustomerOrderListModel> model, Context mContext, String stringLogin) {
        this.mContext = mContext;
        this.ordersListModels = model;
        this.stringLogin = stringLogin;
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

        final CustomerOrderListModel list = ordersListModels.get(position);

        holder.tvOrderDate.setText(list.getCreatedAt());
        holder.tvOrderNo.setText(list.getOrderNumber());
        // Shows the amount's default string form followed by " CFA", with no number formatting.
        holder.tvOrderAmount.setText(list.getAmount() + " CFA");
        // The status field shows the voucher-redeemed value exactly as the model returns it.
        holder.tvOrderStatus.setText(list.getIsVoucherRedeemed());

        // Each branch sets both the label and the value, so a recycled row never keeps the other
        // role's label.
        if (stringLogin.equals("merchant")) {
            holder.tvLoginAs.setText(R.string.customer_name);
            holder.tvOrderVoucherID.setText(list.getCustomer_name());
        } else {
            holder.tvLoginAs.setText(R.string.voucher_id);
            holder.tvOrderVoucherID.setText(list.getVoucherNumber());
        }


        // Re-set on each bind, so a recycled row opens the order it now shows, with the order id
        // and the role as extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, OrderDetailsActivity.class)
                        .putExtra("order_id", list.getId())
                        .putExtra("login_as", stringLogin));

            }
        });
    }

    @Override
    public int getItemCount() {
        return ordersListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderDate, tvOrderNo, tvOrderVoucherID,
                tvOrderAmount, tvOrderStatus, tvLoginAs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo);
            tvOrderVoucherID = itemView.findViewById(R.id.tvOrderVoucherID);
            tvOrderAmount = itemView.findViewById(R.id.tvOrderAmount);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvLoginAs = itemView.findViewById(R.id.tvLoginAs);

        }
    }

}
