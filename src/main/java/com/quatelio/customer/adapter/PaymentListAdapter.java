/*
 * Shows payment history rows with mode, date, transaction id, order number, merchant name and
 * amount. An empty order number or merchant name is replaced by the na string resource. The amount
 * is prefixed with the dollar string resource and formatted to at most two decimals. The list is
 * held by reference and read on each bind, and a null entry leaves its row untouched.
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
import com.quatelio.customer.model.PaymentListModel;

import java.text.DecimalFormat;
import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.ViewHolder> {

    private List<PaymentListModel> paymentListModels;
    private Context mContext;

    public PaymentListAdapter(List<PaymentListModel> model, Context mContext) {
        this.mContext = mContext;
        this.paymentListModels = model;
    }

    @NonNull
    @Override
    public PaymentListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentListAdapter.ViewHolder holder, int position) {

        final PaymentListModel list = paymentListModels.get(position);

        if (list != null) {

            final DecimalFormat formatter = new DecimalFormat("#.##");

            holder.tvPaymentType.setText(list.getPaymentMode());
            holder.tvOrderDate.setText(list.getCreatedAt());
            holder.tvTransactionID.setText(list.getTransactionId());


            // equals is called on the value itself, so the order number must be non-null. Both
            // branches set the text, so a recycled row never keeps an older number.
            if (list.getOrderNumber().equals("")) {
                holder.tvOrderNumber.setText(R.string.na);
            } else {
                holder.tvOrderNumber.setText(list.getOrderNumber());
            }

            // Same rule as for the order number: an empty merchant name shows the na resource
            // instead.
            if (list.getMerchantName().equals("")) {
                holder.tvMerchantName.setText(R.string.na);
            } else {
                holder.tvMerchantName.setText(list.getMerchantName());
            }


            // Example: an amount of 20.456 shows as the dollar resource followed by 20.46. A
            // NumberFormatException only prints its stack trace and leaves the amount view as it
            // was.
            try {
                holder.tvAmount.setText(mContext.getString(R.string.dollar) + formatter.format(list.getAmount()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        return paymentListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvPaymentType, tvTransactionID, tvAmount, tvOrderDate, tvMerchantName, tvOrderNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvPaymentType = itemView.findViewById(R.id.tvPaymentType);
            tvTransactionID = itemView.findViewById(R.id.tvTransactionID);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate);
            tvMerchantName = itemView.findViewById(R.id.tvMerchantName);
            tvOrderNumber = itemView.findViewById(R.id.tvOrderNumber);


        }
    }
}
