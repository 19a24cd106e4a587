package com.quatelio.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One opening day of a merchant (users/dealdetails "daytime"); both times "" mean closed. */
public class DayTimeListModel {

    @SerializedName("days")
    @Expose
    private String days;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;

    public String getDays() {
        return days;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
