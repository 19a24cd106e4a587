/*
 * One shape serves several replies. Any key a reply lacks leaves its field null after Gson
 * parsing, and no field has a setter, so the object cannot change once it is built.
 */
package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account record of users/login, merchants/login and users/getprofile, filled by Gson. The
 * getters keep the server's snake_case key names, including its spelling "busineess_name".
 */
public class UserData {

    /**
     * The id arrives and stays a String, not a number.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;
    /**
     * Session token string as the login reply returns it; this class only holds it.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("busineess_name")
    @Expose
    private String busineess_name;
    @SerializedName("business_type")
    @Expose
    private String business_type;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("email_address")
    @Expose
    private String email_address;
    /**
     * Kept as the server's value; nothing here builds a full address from it.
     */
    @SerializedName("profile_image")
    @Expose
    private String profile_image;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getBusineess_name() {
        return busineess_name;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getContact() {
        return contact;
    }

    public String getEmail_address() {
        return email_address;
    }

    public String getProfile_image() {
        return profile_image;
    }
}
