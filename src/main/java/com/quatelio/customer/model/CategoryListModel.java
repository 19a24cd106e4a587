/*
 * Gson fills the four server fields by their JSON keys through @SerializedName. A key missing from
 * the response leaves its field null, which is why the id is an Integer rather than an int.
 */
package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A category, sub-category or business category, filled by Gson. isSelected, newCategoryID and
 * newCategoryName are set only on the device, by the check-list adapter.
 */
public class CategoryListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_desc")
    @Expose
    private String categoryDesc;
    /** Banner file name under files/category/full/. */
    @SerializedName("banner_mobile")
    @Expose
    private String categoryBanImage;

    /**
     * Starts at 0 on each new object and changes only through setIsSelected.
     */
    private int isSelected;
    /**
     * This and newCategoryName stay null until their setters run.
     */
    private Integer newCategoryID;
    private String newCategoryName;

    public Integer getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public String getCategoryBanImage() {
        return categoryBanImage;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getNewCategoryID() {
        return newCategoryID;
    }

    public void setNewCategoryID(Integer newCategoryID) {
        this.newCategoryID = newCategoryID;
    }

    public void setNewCategoryName(String newCategoryName) {
        this.newCategoryName = newCategoryName;
    }
}
