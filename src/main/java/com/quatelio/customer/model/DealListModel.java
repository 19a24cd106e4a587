package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One deal line of an order (orderdetails "Deal"), filled by Gson. */
public class DealListModel {

    @SerializedName("deal_name")
    @Expose
    private String dealName;
    /** Text, parsed by the adapter with Double.parseDouble. */
    @SerializedName("deal_price")
    @Expose
    private String dealPrice;
    @SerializedName("quantity")
    @Expose
    private Integer quantity;
    @SerializedName("sub_total")
    @Expose
    private Double subTotal;

    public String getDealName() {
        return dealName;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Double getSubTotal() {
        return subTotal;
    }
}
