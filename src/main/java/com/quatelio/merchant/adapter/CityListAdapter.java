/*
 * Shows cities as tappable rows and reports the tapped city's id and name to one of two hosting
 * screens, chosen by a form string given at construction. Binding fills in the name, tints the row
 * whose name equals stringSelected, and sets click and touch listeners. Models with a null id
 * become blank rows with both listeners removed. The constructor takes the form string before the
 * selected name.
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

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

    private Context mContext;
    private List<CityListModel> cityListModels;
    /**
     * stringSelected is the name to highlight and is read on every bind of a row that has an id.
     * stringSelectedForm is read only when a row is tapped. Both are used with equals, so neither
     * may be null at that point.
     */
    private String stringSelected, stringSelectedForm;

    public CityListAdapter(List<CityListModel> cityListModels, Context mContext, String stringForm, String stringSelected) {
        this.mContext = mContext;
        this.cityListModels = cityListModels;
        this.stringSelectedForm = stringForm;
        this.stringSelected = stringSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);

        return new CityListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final CityListModel list = cityListModels.get(position);

        // Rows whose model has a null id are left blank, and their listeners are cleared so a
        // recycled view cannot report an earlier city.
        if (list.getId() != null) {
            holder.tvSubCategory.setText(list.getName());

            if (stringSelected.equals(list.getName())) {
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the exact value "edit_profile" routes the pick to MerchantEditProfile.
                    // Every other value, "" included, goes to MerchantRegistrationActivity. If the
                    // context is not the chosen activity type, the tap does nothing.
                    if (stringSelectedForm.equals("edit_profile")) {
                        try {
                            if (mContext instanceof MerchantEditProfile) {
                                ((MerchantEditProfile) mContext).getCityNameID(list.getId(), list.getName());
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A NullPointerException thrown inside either getCityNameID call is
                        // printed and swallowed rather than ending the tap with a crash.
                        try {
                            if (mContext instanceof MerchantRegistrationActivity) {
                                ((MerchantRegistrationActivity) mContext).getCityNameID(list.getId(), list.getName());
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
                    // Returning false keeps the touch from consuming the gesture, so the click
                    // still fires. Release or cancel resets the tint to transparent even on the
                    // selected city, until it is bound again.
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
        // Blank rows with a null id are included in this count.
        return cityListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubCategory;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);
        }
    }
}
