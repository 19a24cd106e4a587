/*
 * Lists categories as selectable text rows in the filter screen, highlighting the row whose name
 * equals the selected name passed at construction. A tap passes the category's id and name to
 * FilterDealsActivity through getCategoryNameID, but only when the adapter's context is that
 * activity; with any other context a tap does nothing. The adapter never changes the selected
 * name, so the highlight moves only when a new adapter is built with another one.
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

public class FilterCategoryListAdapter extends RecyclerView.Adapter<FilterCategoryListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list, held by reference, so positions and the item count follow it.
     */
    private List<CategoryListModel> CategoryLists;
    /**
     * Compared with equals against each row's name, so a row is highlighted only on an exact,
     * case-sensitive match.
     */
    String selectedCategoryName;

    public FilterCategoryListAdapter(List<CategoryListModel> CategoryLists, Context applicationContext,String selectedCategoryName) {
        mContext=applicationContext;
        this.CategoryLists=CategoryLists;
        this.selectedCategoryName=selectedCategoryName;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the sub category and city filter lists.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CategoryListModel  list=CategoryLists.get(position);
        if(list.getCategoryName()!=null) {
            holder.tvSubCategory.setText(list.getCategoryName());

           // Highlight the currently selected category
           if(selectedCategoryName.equals(list.getCategoryName())){
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                // Resetting to transparent is needed because a recycled view may still carry the
                // highlight from the row it showed before.
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                try {
                    // The context must be the FilterDealsActivity itself for the callback to run;
                    // an application context fails this check and the tap is ignored.
                    if (mContext instanceof FilterDealsActivity){

                        ((FilterDealsActivity) mContext).getCategoryNameID(list.getId(),list.getCategoryName());
                    }
                }catch (NullPointerException e){
                    // A null pointer during the callback is logged and swallowed, so a tap never
                    // crashes the list.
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
