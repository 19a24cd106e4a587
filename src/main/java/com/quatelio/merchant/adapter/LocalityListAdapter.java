/*
 * Shows localities as tappable rows and reports the tapped locality's id and name to a hosting
 * MerchantEditProfile. Binding shows the locality name and tints the row whose name equals
 * stringSelected. It also sets a click listener and a touch listener that flashes the tint while
 * pressed. Models with a null id become blank rows without listeners. Unlike the city and country
 * lists, taps are reported only when the form string is "edit_profile".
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
import com.quatelio.merchant.activity.MerchantEditProfile;
import com.quatelio.merchant.model.LocalityListModel;

import java.util.List;

public class LocalityListAdapter extends RecyclerView.Adapter<LocalityListAdapter.ViewHolder> {

    private Context mContext;
    private List<LocalityListModel> localityListModels;
    /**
     * stringSelected is compared on each bind of a row with an id, and stringSelectedForm on each
     * tap. Both use equals, so a null value throws at that point.
     */
    private String stringSelected, stringSelectedForm;

    public LocalityListAdapter(List<LocalityListModel> localityListModels, Context mContext, String stringForm, String stringSelected) {
        this.mContext = mContext;
        this.localityListModels = localityListModels;
        this.stringSelectedForm = stringForm;
        this.stringSelected = stringSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);

        return new LocalityListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final LocalityListModel list = localityListModels.get(position);

        // A null id turns the row into a blank entry. Clearing both listeners keeps a recycled
        // view from reporting the locality it showed before.
        if (list.getId() != null) {
            holder.tvSubCategory.setText(list.getLocalityName());

            if (stringSelected.equals(list.getLocalityName())) {
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Only the exact value "edit_profile" does anything. With any other value, or
                    // a context that is not a MerchantEditProfile, the row still flashes on press
                    // but no callback runs.
                    if (stringSelectedForm.equals("edit_profile")) {

                        try {
                            if (mContext instanceof MerchantEditProfile) {
                                ((MerchantEditProfile) mContext).getLocalityNameID(list.getId(), list.getLocalityName());
                            }
                        } catch (NullPointerException e) {
                            // A NullPointerException thrown inside getLocalityNameID is printed
                            // and swallowed.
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
                    // Returning false leaves the gesture to the click listener. On release or
                    // cancel the tint is cleared on any row, the selected locality included, until
                    // that row is bound again.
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
        // Blank rows count toward the total as well.
        return localityListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubCategory;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);
        }
    }
}
