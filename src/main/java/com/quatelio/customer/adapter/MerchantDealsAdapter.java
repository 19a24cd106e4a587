/*
 * Lists a merchant's deals with title, validity, prices, timings and a quantity stepper, and
 * reports each quantity change to a DealsListener given by the caller. On every bind, the model's
 * count decides which control shows: the Add button when the count is 0, the stepper when it is
 * above 0. Add sets the count to 1. Plus and minus read the current number from the text view,
 * change it by one, and write it back to both the view and the model. They then call the listener
 * with isSelected true, except when minus reaches zero, which passes false. Models are changed in
 * place, so the caller's list sees the new counts.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.model.MerchantDealsModel;

import java.util.List;

public class MerchantDealsAdapter extends RecyclerView.Adapter<MerchantDealsAdapter.ViewHolder> {
    private Context mContext;
    private List<MerchantDealsModel> merchantDealsModels;

    /**
     * Gets the changed model after every Add, plus or minus tap; keeping any selected-deals
     * collection is left to the caller.
     */
    private DealsListener dealsListener;

    public MerchantDealsAdapter(List<MerchantDealsModel> merchantDealsModels, Context applicationContext, DealsListener dealsListener) {
        mContext = applicationContext;
        this.merchantDealsModels = merchantDealsModels;
        this.dealsListener = dealsListener;
    }

    int pos = 0;

    public interface DealsListener {
        /**
         * isSelected is false only when a minus tap takes the count from 1 to 0; every other
         * change passes true.
         */
        void updateDealsList(MerchantDealsModel merchantDealsModel, boolean isSelected);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_deals_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MerchantDealsModel list = merchantDealsModels.get(position);
        if (list != null) {
            pos = position;
            holder.tvDealTitle.setText(list.getDealName());
            // Concatenating with "" turns the validity value into text whatever its type.
            holder.tvValidFor.setText(list.getValidFor() + "");
            try {
                // Both prices are shown as stored, each followed by the currency string resource.
                holder.tvFinalPrice.setText(list.getFinalPrice() + " " + mContext.getString(R.string.dollar));
                holder.tvVoucherPrice.setText(list.getVoucherPrice() + " " + mContext.getString(R.string.dollar));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            holder.tvTimings.setText(list.getDealStartTime() + " - " + list.getDealEndTime());
            // Gson leaves count 0 until the deal is added, so the row shows this deal's own
            // stepper and count, not those of the row its view showed before.
            holder.tvAdd.setVisibility(list.getCount() > 0 ? View.GONE : View.VISIBLE);
            holder.linearDealCount.setVisibility(list.getCount() > 0 ? View.VISIBLE : View.GONE);
            // Math.max keeps the hidden stepper's text at least 1 for a deal with count 0. When
            // Add is tapped, the stepper then appears already showing 1, which matches the count
            // Add sets.
            holder.tvIntegerNumber.setText(String.valueOf(Math.max(list.getCount(), 1)));

            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap swaps the two controls directly instead of rebinding the row, and
                    // then records count 1 in the model.
                    holder.tvAdd.setVisibility(View.GONE);
                    holder.linearDealCount.setVisibility(View.VISIBLE);
                    list.setCount(1);
                    dealsListener.updateDealsList(list, true);

                }
            });

            // Decreasing the count to zero deselects the deal
            holder.ivMinus.setOnClickListener(v -> {
                // The count is read from the text view, not the model. For example, "3" becomes 2
                // and the listener gets true, while "1" becomes 0 and the listener gets false. At
                // 0 neither branch runs, so further minus taps do nothing, and the Add button
                // returns only on the next bind.
                int count = Integer.parseInt(holder.tvIntegerNumber.getText().toString());

                if (count > 1) {
                    int nowcount = count - 1;
                    holder.tvIntegerNumber.setText(String.valueOf(nowcount));
                    list.setCount(nowcount);
                    dealsListener.updateDealsList(list, true);
                } else if (count == 1) {
                    int nowcount = count - 1;
                    holder.tvIntegerNumber.setText(String.valueOf(nowcount));
                    list.setCount(nowcount);
                    dealsListener.updateDealsList(list, false);
                }
            });

            holder.ivPlus.setOnClickListener(v -> {
                // Plus has no upper limit. From a shown 0 it goes to 1, and the deal is reported
                // as selected again.
                int count = Integer.parseInt(holder.tvIntegerNumber.getText().toString());
                int nowcount = count + 1;
                holder.tvIntegerNumber.setText(String.valueOf(nowcount));
                list.setCount(nowcount);
                dealsListener.updateDealsList(list, true);
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, which is held by reference.
        return merchantDealsModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDealTitle, tvValidFor, tvFinalPrice, tvTimings, tvVoucherPrice, tvAdd, tvIntegerNumber;
        LinearLayout linearDealCount;
        ImageView ivMinus, ivPlus;

        public ViewHolder(View view) {
            super(view);
            tvDealTitle = view.findViewById(R.id.tvDealTitle);
            tvValidFor = view.findViewById(R.id.tvValidFor);
            tvFinalPrice = view.findViewById(R.id.tvFinalPrice);
            tvTimings = view.findViewById(R.id.tvTimings);
            tvVoucherPrice = view.findViewById(R.id.tvVoucherPrice);
            tvAdd = view.findViewById(R.id.tvAdd);
            linearDealCount = view.findViewById(R.id.linearDealCount);
            ivMinus = view.findViewById(R.id.ivMinus);
            ivPlus = view.findViewById(R.id.ivPlus);
            tvIntegerNumber = view.findViewById(R.id.tvIntegerNumber);
        }
    }
}
