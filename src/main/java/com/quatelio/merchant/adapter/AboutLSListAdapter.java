/*
 * Shows a list of strings as tappable rows and reports the tapped string to a hosting
 * MerchantRegistrationActivity. onBindViewHolder fills each row and tints the row whose text
 * equals stringSelected. It also sets a click listener that passes the row's string back, and a
 * touch listener that shows the same tint while the row is pressed. Null entries become blank rows
 * with both listeners removed.
 */
package com.quatelio.merchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.merchant.activity.MerchantRegistrationActivity;

import java.util.ArrayList;

public class AboutLSListAdapter extends RecyclerView.Adapter<AboutLSListAdapter.ViewHolder> {

    private ArrayList<String> arrayListLSCoupon;
    private Context mContext;
    /**
     * Compared with case-sensitive equals against each non-null row, so it must not be null. For
     * example, "Gold" tints a "Gold" row but not a "gold" row.
     */
    private String stringSelected;

    public AboutLSListAdapter(ArrayList<String> arrayListLSCoupon, Context context, String stringSelectedForm) {

        this.mContext = context;
        this.arrayListLSCoupon = arrayListLSCoupon;
        this.stringSelected = stringSelectedForm;
    }

    @NonNull
    @Override
    public AboutLSListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);
        return new AboutLSListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // A null entry still takes a row, because getItemCount counts it. The else branch clears
        // the text, the tint and both listeners so a recycled view keeps nothing from an earlier
        // row.
        if (arrayListLSCoupon.get(position) != null) {
            holder.tvSubCategory.setText(arrayListLSCoupon.get(position));

            if (stringSelected.equals(arrayListLSCoupon.get(position))) {
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                            try {
                                // With any other context type the callback is skipped and the tap
                                // has no effect. The string is read at the position captured when
                                // the row was bound.
                                if (mContext instanceof MerchantRegistrationActivity) {
                                    ((MerchantRegistrationActivity) mContext).getAboutLSCoupon(arrayListLSCoupon.get(position));
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

            });

            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        v.setBackgroundColor(Color.parseColor("#FF9999"));
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        v.setBackgroundColor(Color.TRANSPARENT);
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // runs after the press. On release or cancel the tint is cleared on any row,
                    // the selected one included, until that row is bound again.
                    return false;
                }
            });
        } else {
            holder.tvSubCategory.setText("");
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnTouchListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListLSCoupon.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubCategory;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);
        }
    }
}
