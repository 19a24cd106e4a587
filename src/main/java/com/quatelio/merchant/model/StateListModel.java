/*
 * Gson fills id and name by reflection from the JSON keys "id" and "name"; a missing key leaves
 * the field null, so getId can return null.
 */
package com.quatelio.merchant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A state of merchants/statelist, filled by Gson. */
public class StateListModel {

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
