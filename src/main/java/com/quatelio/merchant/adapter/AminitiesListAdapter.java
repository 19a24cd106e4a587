package com.quatelio.merchant.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.merchant.activity.MerchantAddDealsActivity;
import com.quatelio.merchant.model.AminitiesListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkbox list of amenities for MerchantAddDealsActivity. Every change sends the whole running
 * selection to updateSelectedAmenities, not just the row that changed.
 */
public class AminitiesListAdapter extends RecyclerView.Adapter<AminitiesListAdapter.ViewHolder> {
    private Context mContext;
    private List<AminitiesListModel> aminitiesListModels;
    String stringSelected;
    String value = "";
    private List<AminitiesListModel> newAminitiesModels = new ArrayList<>();

    public AminitiesListAdapter(List<AminitiesListModel> aminitiesListModel, Context context, String stringSelectedForm) {
        this.mContext = context;
        this.aminitiesListModels = aminitiesListModel;
        this.stringSelected = stringSelectedForm;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aminities_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final AminitiesListModel list = aminitiesListModels.get(position);
        holder.checkboxText.setText(list.getAmenitieName());

        Log.d("getAminitiesLi", "sfdsa - "+ stringSelected);
        // stringSelected is a comma-separated list of names, compared exactly. For example,
        // "Wifi,Parking" preselects the rows named "Wifi" and "Parking". A space after a comma
        // would stop the next name from matching. A null stringSelected throws here. A row the
        // list has already handled (its aminitiesID is set) keeps its flag, so an untick stays.
        String selectedList[] = stringSelected.split(",");
        for (String selectedName : selectedList){
            if (selectedName.equals(list.getAmenitieName()) && list.getAminitiesID() == null) {
                list.setIsSelected(1);
                this.value = "Checked";
            }
        }
        // The flag on the model decides, so a row ticked earlier still counts when it is bound
        // again even if its name is not in stringSelected, and a recycled view shows this row's
        // own state. mContext must be a MerchantAddDealsActivity; any other context throws
        // ClassCastException here and in the tap handler.
        holder.checkedView.setChecked(list.getIsSelected() == 1);
        if (list.getIsSelected() == 1 && !newAminitiesModels.contains(list)) {
            list.setAminitiesID(list.getId());
            list.setAminitiesNameNew(list.getAmenitieName());
            newAminitiesModels.add(list);
            ((MerchantAddDealsActivity) mContext).updateSelectedAmenities(newAminitiesModels);
        }


        holder.checkedView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The handler flips the state itself by reading the current check. The list, the
                // flag and the view are all updated before updateSelectedAmenities is called.
                if (holder.checkedView.isChecked()) {
                    value = "un-Checked";
                    holder.checkedView.setChecked(false);
                    list.setIsSelected(0);
                    list.setAminitiesID(list.getId());
                    list.setAminitiesNameNew(list.getAmenitieName());
                    newAminitiesModels.remove(list);
                    ((MerchantAddDealsActivity) mContext).updateSelectedAmenities(newAminitiesModels);

                } else {
                    value = "Checked";
                    holder.checkedView.setChecked(true);
                    list.setIsSelected(1);

                    try {
                        list.setAminitiesID(list.getId());
                        list.setAminitiesNameNew(list.getAmenitieName());
                        newAminitiesModels.add(list);
                        ((MerchantAddDealsActivity) mContext).updateSelectedAmenities(newAminitiesModels);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (aminitiesListModels.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView checkedView;
        TextView checkboxText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkedView = itemView.findViewById(R.id.checkedView);
            checkboxText = itemView.findViewById(R.id.checkboxText);
        }
    }
}
