package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A city, or a country (merchants/countrylist uses the same shape), filled by Gson. */
public class CityListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
