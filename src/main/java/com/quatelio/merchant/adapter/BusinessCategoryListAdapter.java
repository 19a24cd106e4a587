/*
 * Lists business categories as tappable rows and hands the tapped category's id and name to a
 * hosting MerchantRegistrationActivity. Each bound row shows the category name and is tinted when
 * that name equals stringSelected. The row also shows the same tint while it is pressed. Models
 * with a null id become blank rows with no listeners.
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
import com.quatelio.customer.model.CategoryListModel;
import com.quatelio.merchant.activity.MerchantRegistrationActivity;

import java.util.List;

public class BusinessCategoryListAdapter extends RecyclerView.Adapter<BusinessCategoryListAdapter.ViewHolder> {

    private Context mContext;
    private List<CategoryListModel> categoryListModels;
    /**
     * Matched by category name, not by id, using case-sensitive equals. A null value throws on the
     * first bound row that has an id.
     */
    private String stringSelected;

    public BusinessCategoryListAdapter(List<CategoryListModel> categoryListModels, Context mContext, String stringSelectedCategory) {
        this.mContext = mContext;
        this.categoryListModels = categoryListModels;
        this.stringSelected = stringSelectedCategory;
    }

    @NonNull
    @Override
    public BusinessCategoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);
        return new BusinessCategoryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BusinessCategoryListAdapter.ViewHolder holder, final int position) {

        final CategoryListModel list = categoryListModels.get(position);

        // The id, not the name, decides whether a row is live. A model that has a name but a null
        // id is shown blank and cannot be tapped.
        if (list.getId() != null) {
            holder.tvSubCategory.setText(list.getCategoryName());

            if (stringSelected.equals(list.getCategoryName())) {
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Only a MerchantRegistrationActivity host receives the pick, and with any
                        // other context the tap changes nothing. A NullPointerException thrown
                        // inside getBusinessCategoryID is printed and dropped.
                        if (mContext instanceof MerchantRegistrationActivity) {
                            ((MerchantRegistrationActivity) mContext).getBusinessCategoryID(list.getId(), list.getCategoryName());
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
                    // Returning false lets the press reach the click listener. Release or cancel
                    // clears the tint on any row, including the selected one, until that row is
                    // rebound.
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
        // Blank rows are counted too, so the row count always equals the size of the model list.
        return categoryListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubCategory;

        public ViewHolder(View itemView) {
            super(itemView);

            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);
        }
    }
}
