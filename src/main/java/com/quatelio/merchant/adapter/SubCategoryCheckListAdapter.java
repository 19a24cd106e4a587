/*
 * Shows a checklist of categories and reports the ticked ones to MerchantEditProfile, which is the
 * type the context is always cast to. The initial ticks come from the comma-separated names in
 * stringSelected. Tick state is stored on each model, and the ticked models are collected in
 * newSubCategoryListModel. After every change, and when a preselected item is first bound, the
 * same list instance is sent to the host's getSubCategoryNameList.
 */
package com.quatelio.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.model.CategoryListModel;
import com.quatelio.merchant.activity.MerchantEditProfile;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryCheckListAdapter extends RecyclerView.Adapter<SubCategoryCheckListAdapter.ViewHolder> {
    private List<CategoryListModel> categoryListModelList;
    String stringSelected;
    String value = "";
    private Context mContext;
    private String stringSelectedForm;
    /**
     * Holds the models currently ticked, in the order they were added; the host receives this same
     * object, not a copy.
     */
    private List<CategoryListModel> newSubCategoryListModel = new ArrayList<>();

    public SubCategoryCheckListAdapter(List<CategoryListModel> categoryListModelList, Context mContext, String stringSelectedForm, String stringSelected) {
        this.mContext = mContext;
        this.categoryListModelList = categoryListModelList;
        this.stringSelectedForm = stringSelectedForm;
        this.stringSelected = stringSelected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aminities_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CategoryListModel list = categoryListModelList.get(position);
        holder.checkboxText.setText(list.getCategoryName());
        // stringSelected is a comma-separated list of names, split without trimming. "Food,Drinks"
        // matches both names, but in "Food, Drinks" the second part is " Drinks" and matches
        // nothing. An item the list has already handled (its newCategoryID is set) keeps its
        // flag, so an untick stays.
        String[] selectedNames = stringSelected.split(",");

            for (String selectedName : selectedNames) {
                if (selectedName.equals(list.getCategoryName()) && list.getNewCategoryID() == null) {
                    list.setIsSelected(1);
                    value = "Checked";
                }
            }
            // Selection is kept on the model itself, so a checked item stays checked when its view
            // is recycled and rebound, and an unchecked one is shown unchecked.
            holder.checkedView.setChecked(list.getIsSelected() == 1);
            // Preselected items reach the host on bind, without a tap. The contains guard stops a
            // rebind from adding them twice. For example, with stringSelected "Food,Drinks", the
            // "Food" row is ticked, given its newCategoryID, added and reported. A later rebind of
            // that row skips this branch.
            if (list.getIsSelected() == 1 && !newSubCategoryListModel.contains(list)) {
                list.setNewCategoryID(list.getId());
                list.setNewCategoryName(list.getCategoryName());
                newSubCategoryListModel.add(list);
                ((MerchantEditProfile) mContext).getSubCategoryNameList(newSubCategoryListModel);
            }



        // The toggle is decided by the view's current checked state, and each branch updates the
        // view, the model and the collected list together, so the three agree.
        holder.checkedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.checkedView.isChecked()) {
                    value = "un-Checked";
                    holder.checkedView.setChecked(false);
                    list.setIsSelected(0);
                    // Setting newCategoryID on an untick is what makes the preselection loop leave
                    // this item unticked when it is rebound.
                    list.setNewCategoryID(list.getId());
                    list.setNewCategoryName(list.getCategoryName());
                    // Removal uses the model's equals, and the host is then sent the smaller list.
                    newSubCategoryListModel.remove(list);
                    ((MerchantEditProfile) mContext).getSubCategoryNameList(newSubCategoryListModel);
                } else {
                    value = "Checked";
                    holder.checkedView.setChecked(true);
                    list.setIsSelected(1);
                    list.setNewCategoryID(list.getId());
                    list.setNewCategoryName(list.getCategoryName());
                    // The guard keeps an item from appearing twice if it is ticked again while
                    // still in the list.
                    if (!newSubCategoryListModel.contains(list))
                        newSubCategoryListModel.add(list);
                    // Only this host call catches exceptions; the calls on bind and on untick let
                    // them propagate.
                    try {
                        ((MerchantEditProfile) mContext).getSubCategoryNameList(newSubCategoryListModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return categoryListModelList.size();
    }

    /**
     * Holds the check mark view and the label view; the label shows the name and the check mark
     * carries the selection.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView checkedView;
        TextView checkboxText;

        public ViewHolder(View itemView) {
            super(itemView);
            checkedView = itemView.findViewById(R.id.checkedView);
            checkboxText = itemView.findViewById(R.id.checkboxText);

        }
    }
}
