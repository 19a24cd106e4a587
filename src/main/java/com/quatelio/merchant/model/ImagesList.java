package com.quatelio.merchant.model;

import android.graphics.Bitmap;

/**
 * A picture in a merchant's image strip, built by hand. imageID 1 is a file on the server named by
 * imagePath; imageID 0 is a picture just picked on the device, held in bitmap.
 */
public class ImagesList {

    private String imagePath;
    private int imageID;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
