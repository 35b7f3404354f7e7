/*
 * Gson model of the ad holiday response: a success flag, a status code and the AdHoliday payload.
 */
package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

public class AdHolidayResponse {

    @SerializedName("success")
    private boolean mSuccess;

    public boolean isSuccess() {
        return mSuccess;
    }

    @SerializedName("status")
    private Integer mStatus;

    public Integer getStatus() {
        return mStatus;
    }

    @SerializedName("data")
    private AdHoliday mAdHoliday;

    public AdHoliday getAdHoliday() {
        return mAdHoliday;
    }
}
