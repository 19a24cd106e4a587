/*
 * Displays deals as rows with business name, category, city, formatted price, rating and merchant
 * image, and opens the deal details screen when the row or its button is tapped. As a Filterable,
 * it also supports text search. Two private copies of the input list are kept:
 * permanentDealsListModels is the full set that every search reads, and dealsListModels is the
 * shown subset, which the filter clears and refills in place. Images come from Picasso's cache
 * first, with a network retry. Rows whose deal name is null are reset to blank, so recycled views
 * carry nothing over.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.activity.DealDetailsActivity;
import com.quatelio.customer.model.DealsListModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DealsListAdapter extends RecyclerView.Adapter<DealsListAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    /**
     * The full, unfiltered set. It is fixed at construction, and each search starts from it, so
     * earlier searches never narrow later ones.
     */
    private List<DealsListModel> permanentDealsListModels;
    /**
     * The rows currently shown. The item count, binding and getItems all read this list, and the
     * filter replaces its contents.
     */
    private List<DealsListModel> dealsListModels;

    /**
     * Created on the first getFilter call and reused after that.
     */
    ValueFilter valueFilter;

    public DealsListAdapter(List<DealsListModel> dealsListModels, Context applicationContext) {
        mContext = applicationContext;
        // Both lists are new ArrayLists, so later changes to the caller's list, or to one of these
        // two, do not reach the other.
        this.permanentDealsListModels = new ArrayList<DealsListModel>(dealsListModels);
        this.dealsListModels = new ArrayList<DealsListModel>(dealsListModels);
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.deal_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DealsListModel list = dealsListModels.get(position);
        // Deals with a null name are left blank and cannot be tapped.
        if (list.getDealName() != null) {

            // The title view shows the business name, while the deal name is only tested for null.
            holder.tvDealTitle.setText(list.getBusineessName());
            holder.tvDealCats.setText(list.getCategoryName());
            holder.tvCityName.setText(list.getCityName());

            if (list.getFinalPrice() != null) {
                try {
                    DecimalFormat df = new DecimalFormat("#.##");
                    // "#.##" keeps at most two decimals and drops trailing zeros, e.g. "1500.50"
                    // shows as "1500.5" and "2000.0" as "2000". The decimal separator follows the
                    // default locale. Text that fails to parse shows no price, like a missing one.
                    String formattedPrice = df.format(Double.parseDouble(list.getFinalPrice()));
                    // The price text is the "from" string resource, a line break, the formatted
                    // amount and the fixed " F CFA" suffix.
                    holder.tvDealShortDesc.setText(mContext.getString(R.string.from_dollar) + "\n" + formattedPrice + " F CFA");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    holder.tvDealShortDesc.setText(" ");
                }

            } else {
                holder.tvDealShortDesc.setText(" ");
            }

            if (list.getRating() != null) {
                // The rating is converted to float for the rating bar. A null rating shows zero
                // stars instead of keeping a recycled value.
                float rating = list.getRating().floatValue();
                holder.rbDealRating.setRating(rating);
            } else {
                holder.rbDealRating.setRating(0);
            }

            // Try the cached image first, fall back to loading it from the network
            Picasso.get()
                    .load("https://www.deals-portal.example/new/public/files/merchant/full/" + list.getProfileImage())
                    .placeholder(R.drawable.no_img)
                    .error(R.drawable.no_img)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.ivDealImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // The retry drops the offline policy so the merchant image may be
                            // fetched over the network; the same no_img drawables cover both
                            // loading and failure.
                            Picasso.get()
                                    .load("https://www.deals-portal.example/new/public/files/merchant/full/" + list.getProfileImage())
                                    .placeholder(R.drawable.no_img)
                                    .error(R.drawable.no_img)
                                    .into(holder.ivDealImg, new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });
                        }
                    });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mContext.startActivity(new Intent(mContext,
                            DealDetailsActivity.class)
                            .putExtra("deal_id", list.getId()));

                }
            });

            // The button opens the same details screen with the same deal_id extra as a tap on the
            // row itself.
            holder.jenprofite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mContext.startActivity(new Intent(mContext,
                            DealDetailsActivity.class)
                            .putExtra("deal_id", list.getId()));

                }
            });
        } else {
            holder.tvDealTitle.setText("");
            holder.tvDealCats.setText("");
            holder.tvCityName.setText("");
            holder.tvDealShortDesc.setText(" ");
            holder.rbDealRating.setRating(0);
            // Cancels a load started for this view's earlier row, so it cannot replace the
            // placeholder when it finishes.
            Picasso.get().cancelRequest(holder.ivDealImg);
            holder.ivDealImg.setImageResource(R.drawable.no_img);
            holder.itemView.setOnClickListener(null);
            holder.jenprofite.setOnClickListener(null);
        }
    }

    /**
     * Returns the live shown list, not a copy, so it holds the current search result, and the
     * adapter is not notified if a caller changes it.
     */
    public List<DealsListModel> getItems() {
        return dealsListModels;
    }

    @Override
    public int getItemCount() {
        return dealsListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDealCats, tvDealTitle, tvDealShortDesc, tvDealSubTitle, tvDealBrought, tvCityName;
        ImageView ivDealImg;
        AppCompatRatingBar rbDealRating;
        Button jenprofite;

        public ViewHolder(View view) {
            super(view);
            tvDealCats = view.findViewById(R.id.tvDealCats);
            tvDealTitle = view.findViewById(R.id.tvDealTitle);
            tvDealShortDesc = view.findViewById(R.id.tvDealShortDesc);
            ivDealImg = view.findViewById(R.id.ivDealImg);
            rbDealRating = view.findViewById(R.id.rbDealRating);
            tvCityName = view.findViewById(R.id.tvCityName);
            jenprofite = view.findViewById(R.id.jenprofite);

        }
    }

    @Override
    public Filter getFilter() {
        // Lazy creation means every search reuses the same Filter instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        // Keeps deals whose name or business name contains any of the search words
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<DealsListModel> filterList = new ArrayList<>();
            FilterResults results = new FilterResults();
            // For example, the constraint "  Pizza Hut " is lowercased, trimmed and split on runs
            // of whitespace into ["pizza", "hut"]. A deal is kept when its deal name or business
            // name contains any term; break adds it at most once. Results keep the master list's
            // order.
            if (constraint != null && constraint.length() > 0) {
                String[] arr = constraint.toString().toLowerCase().trim().split("\\s+");
                for (final DealsListModel dealsListModel : permanentDealsListModels) {
                    for (final String term : arr) {
                        if (dealsListModel.getDealName().toLowerCase().contains(term)) {
                            filterList.add(dealsListModel);
                            break;
                        } else if (dealsListModel.getBusineessName().toLowerCase().contains(term)) {
                            filterList.add(dealsListModel);
                            break;
                        }
                    }
                }
            } else {
                // A null or empty constraint restores the full set, which clears a search.
                filterList.addAll(permanentDealsListModels);
            }
            results.values = filterList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after filtering. The shown list is refilled in place instead
            // of being replaced, so a reference taken earlier from getItems stays current.
            dealsListModels.clear();
            notifyDataSetChanged();
            dealsListModels.addAll((List) results.values);
            notifyDataSetChanged();
        }
    }
}
