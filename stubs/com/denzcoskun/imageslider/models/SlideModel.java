// Stand-in for the com.denzcoskun image slider library, written for this project.
package com.denzcoskun.imageslider.models;

import android.widget.ImageView;

/** One slide: an image URL and how the image is scaled (null: centre crop); the title is not shown. */
public class SlideModel {
    private final String imageUrl;
    private final ImageView.ScaleType scaleType;

    public SlideModel(String imageUrl, String title, ImageView.ScaleType scaleType) {
        this.imageUrl = imageUrl;
        this.scaleType = scaleType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }
}
