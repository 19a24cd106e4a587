/*
 * Binds a list of category models to rows that show only a banner image, and opens the sub
 * category screen when a row is tapped. Each bind asks Picasso for the banner from its local cache
 * only, and on a miss or error repeats the request with the default network policy. Rows whose
 * category name is null cancel any pending load, show the fallback drawable and drop their click
 * listener, so a recycled view keeps nothing from the row it showed before. The list is held by
 * reference, so changes to it appear only after the owner notifies the adapter.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatelio.R;
import com.quatelio.customer.activity.SubCategoryActivity;
import com.quatelio.customer.model.CategoryListModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {
    /**
     * Context used to start the sub category screen from a row tap; it is kept for the adapter's
     * lifetime.
     */
    private Context mContext;
    /**
     * The caller's list itself, not a copy: positions and the item count are read from it on every
     * bind.
     */
    private List<CategoryListModel> CategoryLists;

    public CategoryListAdapter(List<CategoryListModel> CategoryLists, Context applicationContext) {
        mContext=applicationContext;
        this.CategoryLists=CategoryLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout's own params are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The model is final so the image callbacks and the click listener created below can still
        // read it after this method returns.
        final CategoryListModel  list=CategoryLists.get(position);
        // Rows with a null category name show the placeholder and cannot be tapped.
        if(list.getCategoryName()!=null) {

            // Try the cached image first, fall back to loading it from the network
            Picasso.get()
                    .load("https://www.deals-portal.example/new/public/files/category/full/"+list.getCategoryBanImage())
                    .placeholder(R.drawable.nobannermobile)
                    .error(R.drawable.nobannermobile)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into( holder.ivCategoryImg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // The retry drops the offline policy, so Picasso may now fetch the
                            // banner over the network. It keeps the same placeholder and error
                            // drawable, so the image view never stays empty even if both requests
                            // fail.
                            Picasso.get()
                                    .load("https://www.deals-portal.example/new/public/files/category/full/"+list.getCategoryBanImage())
                                    .placeholder(R.drawable.nobannermobile)
                                    .error(R.drawable.nobannermobile)
                                    .into( holder.ivCategoryImg, new Callback() {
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

                // The extras carry the id, name, description and banner file name.
                // SubCategoryActivity reads the id and name under these keys.
                mContext.startActivity(new Intent(mContext,
                        SubCategoryActivity.class)
                        .putExtra("categoryID", list.getId())
                        .putExtra("category_name", list.getCategoryName())
                        .putExtra("category_desc", list.getCategoryDesc())
                        .putExtra("category_image", list.getCategoryBanImage()));

                }
            });
        } else {
            // A recycled view may still have a load running for its earlier row. Cancelling it
            // stops that load from replacing the fallback drawable when it finishes.
            Picasso.get().cancelRequest(holder.ivCategoryImg);
            holder.ivCategoryImg.setImageResource(R.drawable.nobannermobile);
            // Clearing the listener stops a tap on this row from opening the category of the row
            // the view showed before.
            holder.itemView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // Follows the size of the shared list, so an empty list shows no rows.
        return CategoryLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivCategoryImg;
        TextView tvCategoryTitle;

        public ViewHolder(View view) {
            super(view);
            // Only the image view is looked up, so the banner is the row's only bound content.
            ivCategoryImg = view.findViewById(R.id.ivCategoryImg);
        }
    }
}
