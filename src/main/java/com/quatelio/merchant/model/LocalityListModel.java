/*
 * Gson fills the private id and localityName fields by reflection from the keys "id" and "name",
 * so no setters are needed; a missing key leaves the field null.
 */
package com.quatelio.merchant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A locality of merchants/localitylist, filled by Gson. */
public class LocalityListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String localityName;

    public Integer getId() {
        return id;
    }

    public String getLocalityName() {
        return localityName;
    }
}
