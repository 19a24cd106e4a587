/*
 * Lists sub categories as selectable text rows in the filter screen, highlighting the row whose
 * name equals the sub category name given at construction. A tap passes the row's id and name to
 * FilterDealsActivity through getSubCategoryNameID, only when the context is that activity. The
 * models are CategoryListModel, the same type the category filter uses, and the row layout is
 * shared with it. The selected name is fixed, so the highlight changes only when a new adapter is
 * built with another name.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.activity.FilterDealsActivity;
import com.quatelio.customer.model.CategoryListModel;

import java.util.List;

public class FilterSubCategoryListAdapter extends RecyclerView.Adapter<FilterSubCategoryListAdapter.ViewHolder> {
    private Context mContext;
    private List<CategoryListModel> CategoryLists;
    /**
     * Compared with equals against each row's category name: exact, case-sensitive matching.
     */
    private String selectedSubCategoryName;

    public FilterSubCategoryListAdapter(List<CategoryListModel> CategoryLists, Context applicationContext,String selectedSubCategoryName) {
        mContext=applicationContext;
        this.CategoryLists=CategoryLists;
        this.selectedSubCategoryName=selectedSubCategoryName;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CategoryListModel  list=CategoryLists.get(position);
        // The null test is on the name, so a row with a name but a null id still binds and
        // forwards that null id when tapped.
        if(list.getCategoryName()!=null) {
            holder.tvSubCategory.setText(list.getCategoryName());

           // Highlight the currently selected sub category
           if(selectedSubCategoryName.equals(list.getCategoryName())){
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                // Clears a highlight left on a recycled view by the row it showed before.
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                try {
                    // Only a FilterDealsActivity context receives the callback; any other context
                    // ignores taps.
                    if (mContext instanceof FilterDealsActivity){

                        ((FilterDealsActivity) mContext).getSubCategoryNameID(list.getId(),list.getCategoryName());
                    }
                }catch (NullPointerException e){
                    // A null pointer in the callback is logged and swallowed.
                    e.printStackTrace();
                }
                }
            });
        } else {
            // Rows with a null name are blanked, unhighlighted and not clickable.
            holder.tvSubCategory.setText("");
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return CategoryLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSubCategory;

        public ViewHolder(View view) {
            super(view);
            tvSubCategory = view.findViewById(R.id.tvSubCategory);
        }
    }
}
