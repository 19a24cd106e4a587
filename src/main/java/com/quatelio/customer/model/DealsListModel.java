/*
 * Gson target for one deal listing. It maps business, city, category and deal names, a price,
 * services text, an image and two counters from the JSON keys given in @SerializedName. The
 * accessors are plain reads and writes with no checks or conversions. The category has a getter
 * but no setter, so it only gets a value when Gson fills the field by reflection.
 */
package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealsListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The JSON key is matched exactly as written, busineess_name. Renaming the Java field alone
     * leaves the mapping unchanged, while editing the annotation string changes which key is read.
     */
    @SerializedName("busineess_name")
    @Expose
    private String busineessName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("deal_name")
    @Expose
    private String dealName;
    /**
     * The price stays a String exactly as received, so callers that need a number must parse it
     * and handle text that is not numeric.
     */
    @SerializedName("final_price")
    @Expose
    private String finalPrice;
    /**
     * Services arrive as one string, and any splitting into separate entries is left to callers.
     */
    @SerializedName("services")
    @Expose
    private String services;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    /**
     * Boxed Integer counts: an absent key leaves them null, and unboxing into an int would then
     * throw NullPointerException.
     */
    @SerializedName("bought")
    @Expose
    private Integer bought;
    @SerializedName("rating")
    @Expose
    private Integer rating;

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The busineessName
     */
    public String getBusineessName() {
        return busineessName;
    }

    /**
     *
     * @param busineessName
     * The busineess_name
     */
    public void setBusineessName(String busineessName) {
        this.busineessName = busineessName;
    }

    /**
     *
     * @return
     * The cityName
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * Only read access exists, so categoryName is set solely by Gson writing the field directly.
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     *
     * @param cityName
     * The city_name
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     *
     * @return
     * The dealName
     */
    public String getDealName() {
        return dealName;
    }

    /**
     *
     * @param dealName
     * The deal_name
     */
    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    /**
     *
     * @return
     * The finalPrice
     */
    public String getFinalPrice() {
        return finalPrice;
    }

    /**
     *
     * @param finalPrice
     * The final_price
     */
    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    /**
     *
     * @return
     * The services
     */
    public String getServices() {
        return services;
    }

    /**
     *
     * @param services
     * The services
     */
    public void setServices(String services) {
        this.services = services;
    }

    /**
     *
     * @return
     * The profileImage
     */
    public String getProfileImage() {
        return profileImage;
    }

    /**
     *
     * @param profileImage
     * The profile_image
     */
    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     *
     * @return
     * The bought
     */
    public Integer getBought() {
        return bought;
    }

    /**
     *
     * @param bought
     * The bought
     */
    public void setBought(Integer bought) {
        this.bought = bought;
    }

    /**
     *
     * @return
     * The rating
     */
    public Integer getRating() {
        return rating;
    }

    /**
     *
     * @param rating
     * The rating
     */
    public void setRating(Integer rating) {
        this.rating = rating;
    }

}
