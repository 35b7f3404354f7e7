package com.quarevia.ifcapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * The related-video service's answer: {"success":true,"status":200,"related":RelatedVideo}, or
 * {"success":false,"status":404} when there is none.
 */
public class RelatedDetailsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("related")
    private RelatedVideo related;

    public boolean isSuccess() {
        return success;
    }

    public RelatedVideo getRelated() {
        return related;
    }
}
