/*
 * Shows a list of states to pick from and reports the chosen one to the screen that opened it. The
 * row whose name equals stringSelected is tinted. Tapping a row passes its id and name to
 * MerchantEditProfile when stringSelectForm is "edit_profile", and otherwise to
 * MerchantRegistrationActivity. If the context is not that activity, the tap does nothing. A touch
 * listener tints a row while it is pressed and clears the tint on release or cancel.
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
import com.quatelio.merchant.activity.MerchantRegistrationActivity;
import com.quatelio.merchant.model.StateListModel;

import java.util.List;

public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.ViewHolder> {

    private List<StateListModel> stateListModels;
    private Context mContext;
    /**
     * stringSelectForm chooses which activity gets the pick, and stringSelected names the row to
     * highlight; equals is called on both, so neither may be null.
     */
    private String stringSelectForm, stringSelected;

    public StateListAdapter(List<StateListModel> stateListModels, Context mContext, String stringSelectForm, String stringSelected) {
        this.mContext = mContext;
        this.stateListModels = stateListModels;
        this.stringSelectForm = stringSelectForm;
        this.stringSelected = stringSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final StateListModel list = stateListModels.get(position);
        // Entries with a null id are left blank, with no highlight or listeners.
        if (list.getId() != null) {
            holder.tvSubCategory.setText(list.getName());

            // An exact, case-sensitive match on the name, so "Texas" does not highlight "texas".
            if (stringSelected.equals(list.getName())) {
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
            // Listeners are set again on every bind because recycled views still hold the previous
            // row's listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stringSelectForm.equals("edit_profile")) {
                        try {
                            // The instanceof check means a host of any other type just ignores the
                            // tap.
                            if (mContext instanceof MerchantEditProfile)
                                ((MerchantEditProfile) mContext).getStateNameID(list.getId(), list.getName());

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }


                    } else {
                        try {
                            if (mContext instanceof MerchantRegistrationActivity)
                                ((MerchantRegistrationActivity) mContext).getStateNameID(list.getId(), list.getName());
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
                    if (event.getAction() == MotionEvent.ACTION_UP ||
                            event.getAction() == MotionEvent.ACTION_CANCEL) {
                        // Releasing a row also removes the selected highlight set when binding.
                        v.setBackgroundColor(Color.TRANSPARENT);
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // receives the tap.
                    return false;
                }
            });
        } else {
            // Text, colour and both listeners are cleared so a recycled view shows nothing from
            // the row it held before.
            holder.tvSubCategory.setText("");
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnTouchListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return stateListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubCategory;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);
        }
    }
}
