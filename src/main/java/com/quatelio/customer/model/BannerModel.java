/*
 * Plain holder for a banner: a title, two URL strings in banner_url and banner_mobile_image, and a
 * short description, all public and set together by the constructor.
 */
package com.quatelio.customer.model;

public class BannerModel {


    public String title;
    public String banner_url;
    public String banner_mobile_image;
    public String short_description;

    public BannerModel(String title, String banner_url, String banner_mobile_image, String short_description) {

        this.title = title;

        this.banner_url = banner_url;
        this.banner_mobile_image = banner_mobile_image;

        this.short_description = short_description;


    }

}
