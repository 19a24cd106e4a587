/*
 * Lists cities as selectable text rows in the filter screen, highlighting the row whose name
 * equals the city name given at construction. A row is active only when its city id is non-null. A
 * tap passes the id and name to FilterDealsActivity through getCityNameID, but only when the
 * context is that activity. The selected name is never changed here, so the highlight moves only
 * when a new adapter is built.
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
import com.quatelio.customer.model.CityListModel;

import java.util.List;

public class FilterCityListAdapter extends RecyclerView.Adapter<FilterCityListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Despite the field name, this holds city models. It is the caller's list, held by reference.
     */
    private List<CityListModel> CategoryLists;
    /**
     * Compared with equals against each city's name, so matching is exact and case-sensitive.
     */
    private String selectedCityName;

    public FilterCityListAdapter(List<CityListModel> CategoryLists, Context applicationContext,String selectedCityName) {
        mContext=applicationContext;
        this.CategoryLists=CategoryLists;
        this.selectedCityName=selectedCityName;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CityListModel  list=CategoryLists.get(position);
        // Unlike the category filters, the null test is on the id, because the id is what the tap
        // hands on. A row with an id but a null name still binds and stays clickable.
        if(list.getId()!=null) {
            holder.tvSubCategory.setText(list.getName());

           // Highlight the currently selected city
           if(selectedCityName.equals(list.getName())){
                holder.itemView.setBackgroundColor(Color.parseColor("#FF9999"));
            } else {
                // Resets a highlight a recycled view may carry from its earlier row.
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                try {
                    // With any context other than FilterDealsActivity, for example the application
                    // context, the tap does nothing.
                    if (mContext instanceof FilterDealsActivity){

                        ((FilterDealsActivity) mContext).getCityNameID(list.getId(),list.getName());
                    }
                }catch (NullPointerException e){
                    // A null pointer in the callback is logged and swallowed instead of crashing.
                    e.printStackTrace();
                }
                }
            });
        } else {
            // Rows with a null id are blanked, unhighlighted and not clickable.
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
