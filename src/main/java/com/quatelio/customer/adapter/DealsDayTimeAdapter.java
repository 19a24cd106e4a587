/*
 * Shows one row per day with its opening hours, binding each DayTimeListModel's day name and start
 * and end times into two text views. A day whose start and end times are both empty shows "Off"
 * instead of a time range.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.model.DayTimeListModel;

import java.util.List;

public class DealsDayTimeAdapter extends RecyclerView.Adapter<DealsDayTimeAdapter.ViewHolder> {
    private Context mContext;
    private List<DayTimeListModel> dayTimeListModels;

    public DealsDayTimeAdapter(List<DayTimeListModel> dayTimeListModels, Context applicationContext) {
        mContext = applicationContext;
        this.dayTimeListModels = dayTimeListModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.deals_day_time_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry is read by position from the caller's list, which is held by reference and
        // not copied.
        final DayTimeListModel list = dayTimeListModels.get(position);
        if (list != null) {
            // Both times must be empty for "Off". For example, start "09:00" with an empty end
            // does not match and is shown as "09:00 - ". Because equals is called on the returned
            // values, both getters must return non-null strings.
            if (list.getStartTime().equals("") && list.getEndTime().equals("")) {
                holder.tvStartEndTime.setText("Off");
            } else {
                // The two times are joined exactly as stored, with no parsing or reformatting.
                holder.tvStartEndTime.setText(list.getStartTime() + " - " + list.getEndTime());
            }
            holder.tvDay.setText(list.getDays());
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so an empty schedule shows no rows.
        return dayTimeListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDay, tvStartEndTime;

        public ViewHolder(View view) {
            super(view);
            tvDay = view.findViewById(R.id.tvDay);
            tvStartEndTime = view.findViewById(R.id.tvStartEndTime);

        }
    }
}
