package com.quatelio.merchant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One of the merchant's own deals (merchants/mydeals), filled by Gson. */
public class MerchantDealListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("deal_name")
    @Expose
    private String dealName;
    /** A percentage; the list shows it with "%" appended. */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public String getDealName() {
        return dealName;
    }

    public String getDiscount() {
        return discount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
