package com.quatelio.merchant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An amenity of merchants/amenitieslist, filled by Gson. isSelected, aminitiesID and
 * aminitiesNameNew are set only on the device, by the amenity check-list.
 */
public class AminitiesListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("amenitie_name")
    @Expose
    private String amenitieName;

    private int isSelected;
    private Integer aminitiesID;
    private String aminitiesNameNew;

    public Integer getId() {
        return id;
    }

    public String getAmenitieName() {
        return amenitieName;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getAminitiesID() {
        return aminitiesID;
    }

    public void setAminitiesID(Integer aminitiesID) {
        this.aminitiesID = aminitiesID;
    }

    public void setAminitiesNameNew(String aminitiesNameNew) {
        this.aminitiesNameNew = aminitiesNameNew;
    }
}
