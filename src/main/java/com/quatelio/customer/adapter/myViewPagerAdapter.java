/*
 * Feeds a ViewPager with banner pages. Each page inflates itemslide, fills in the title and short
 * description, and loads the banner's mobile image through Picasso, using the file name appended
 * to a fixed base address. instantiateItem returns the inflated view itself as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same object. Both of those
 * cast the key to LinearLayout, so the layout's root must be one.
 */
package com.quatelio.customer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.quatelio.R;
import com.quatelio.customer.model.BannerModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Objects;

public class myViewPagerAdapter extends PagerAdapter {


    Context context;
    LayoutInflater mLayoutInflater;
    /**
     * Shared fields that every instantiateItem overwrites. Once several pages exist, they point
     * only at the views of the page built last.
     */
    TextView TitleBan, short_description;
    public ArrayList<BannerModel> arrayList;


    public myViewPagerAdapter(Context context, ArrayList<BannerModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // The inflater is fetched from the context once and reused for every page.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        BannerModel getRowData = arrayList.get(position);

        String imgUrl = getRowData.banner_mobile_image;

        // Logs the full image address each time a page is built.
        Log.d("BannerData", "BannerData - https://www.banner-host.example/new/public/files/banner/full/" + imgUrl);


        View itemView = mLayoutInflater.inflate(R.layout.itemslide, container, false);


        TitleBan = itemView.findViewById(R.id.TitleBan);
        short_description = itemView.findViewById(R.id.short_description);

        TitleBan.setText(getRowData.title);
        short_description.setText(getRowData.short_description);


        ImageView imageView = itemView.findViewById(R.id.imageViewMain);

        // Picasso shows no_img while loading and also when the load fails, so a missing or bad
        // file name still leaves an image in place.
        Picasso.get().load("https://www.banner-host.example/new/public/files/banner/full/" + imgUrl).
                placeholder(R.drawable.no_img).error(R.drawable.no_img).into(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The page must be added to the container before it is returned, because the view itself
        // serves as the key that destroyItem later removes.
        Objects.requireNonNull(container).addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
