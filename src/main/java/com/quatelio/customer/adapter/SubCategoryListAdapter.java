/*
 * Lists the subcategories of one parent category and opens SubCategoryWiseDataActivity for the one
 * tapped. The parent id is fixed for each adapter instance and sent with every tap as
 * "category_id", together with the row's own id as "sub_category_id". The model list is held by
 * reference, and its size sets the row count.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.activity.SubCategoryWiseDataActivity;
import com.quatelio.customer.model.CategoryListModel;

import java.util.List;

public class SubCategoryListAdapter extends RecyclerView.Adapter<SubCategoryListAdapter.ViewHolder> {

    private List<CategoryListModel> CategoryLists;
    private Context mContext;
    /**
     * Set once in the constructor, so every row of this adapter sends the same parent id.
     */
    int categoryId;

    public SubCategoryListAdapter(List<CategoryListModel> model, int categoryId, Context mContext) {
        this.mContext = mContext;
        this.categoryId = categoryId;
        this.CategoryLists = model;
    }

    @NonNull
    @Override
    public SubCategoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sub_category_list, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryListAdapter.ViewHolder holder, int position) {

        // Only the name is checked, so the model itself must be non-null.
        final CategoryListModel list = CategoryLists.get(position);

        // A row with a null name is left blank and cannot be tapped.
        if (list.getCategoryName() != null) {

            holder.tvSubCategory.setText(list.getCategoryName());

            // The listener captures this row's model, so it is replaced on every bind along with
            // the text.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mContext.startActivity(new Intent(mContext, SubCategoryWiseDataActivity.class)
                            .putExtra("category_id", categoryId).putExtra("sub_category_id", list.getId()));

                }
            });
        } else {
            // Clearing both the text and the listener matters because holders are recycled.
            // Without it, a blank row would still show, and open, the subcategory it held before.
            holder.tvSubCategory.setText("");
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return CategoryLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSubCategory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvSubCategory = itemView.findViewById(R.id.tvSubCategory);

        }
    }
}
