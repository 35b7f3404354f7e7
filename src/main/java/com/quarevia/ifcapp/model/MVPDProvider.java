package com.quarevia.ifcapp.model;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.google.gson.annotations.SerializedName;

/**
 * One TV provider of the MVPD service: the AccessEnabler's Mvpd (id, displayName, spUrl,
 * logoUrl) plus the app's logos and error texts for it.
 */
public class MVPDProvider {

    @SerializedName("mvpd")
    private Mvpd mvpd;

    @SerializedName("nav_logo")
    private String navLogo;

    @SerializedName("picker_logo")
    private String pickerLogo;

    @SerializedName("is_preferred")
    private boolean isPreferred;

    @SerializedName("parental_control_error_message")
    private String parentalControlErrorMessage;

    @SerializedName("network_error_message")
    private String networkErrorMessage;

    public Mvpd getMvpd() {
        return mvpd;
    }

    /**
     * Logo URL for the toolbar.
     */
    public String getNavLogo() {
        return navLogo;
    }

    /**
     * Logo URL for the provider picker.
     */
    public String getPickerLogo() {
        return pickerLogo;
    }

    public boolean isPreferredProvider() {
        return isPreferred;
    }

    public String getParentalControlErrorMessage() {
        return parentalControlErrorMessage;
    }

    public String getNetworkErrorMessage() {
        return networkErrorMessage;
    }
}
