/*
 * Shows countries as tappable rows and reports the tapped country's id and name to one of two
 * hosting screens, chosen by a form string. Country rows use CityListModel and read the name
 * through getName, the same as the city list. Binding sets the text and tints the row matching
 * stringSelected. It also adds a click listener that routes the pick and a touch listener that
 * flashes the tint. Models with a null id are bound as blank rows with no listeners.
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
import com.quatelio.customer.model.CityListModel;
import com.quatelio.merchant.activity.MerchantEditProfile;
import com.quatelio.merchant.activity.MerchantRegistrationActivity;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.ViewHolder> {

    private Context mContext;
    private List<CityListModel> countryListModels;
    /**
     * stringSelectForm is read only when a row is tapped, and stringSelected is read on each bind
     * of a row that has an id. Both use equals, so a null value throws at that point.
     */
    private String stringSelectForm, stringSelected;

    public CountryListAdapter(List<CityListModel> countryListModels, Context mContext, String stringSelectForm, String stringSelected) {
        this.mContext = mContext;
        this.countryListModels = countryListModels;
        this.stringSelectForm = stringSelectForm;
        this.stringSelected = stringSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);

        return new CountryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final CityListModel list = countryListModels.get(position);

        // The else branch clears the text, the tint and both listeners, so a recycled view that
        // showed a real country cannot be tapped as one.
        if (list.getId() != null) {
            holder.tvSubCategory.setText(list.getName());

            // Exact, case-sensitive match: a selected name of "India" tints an "India" row but not
            // an "india" row.
            if (stringSelected.equals(list.getName())) {
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // "edit_profile" sends the pick to MerchantEditProfile.getCountryNameID. Any
                    // other form value is treated as registration. In either branch a context of
                    // the wrong type makes the tap a no-op, and a NullPointerException raised in
                    // the callback is printed and dropped.
                    if (stringSelectForm.equals("edit_profile")) {
                        try {
                            if (mContext instanceof MerchantEditProfile) {
                                ((MerchantEditProfile) mContext).getCountryNameID(list.getId(), list.getName());
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (mContext instanceof MerchantRegistrationActivity) {
                                ((MerchantRegistrationActivity) mContext).getCountryNameID(list.getId(), list.getName());
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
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
                    // Returning false lets the click listener run after the press. Release or
                    // cancel sets the background to transparent on any row, so the selected
                    // country loses its tint until it is rebound.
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
        // Counts every model, including blank null-id rows.
        return countryListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubCategory;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);
        }
    }
}
