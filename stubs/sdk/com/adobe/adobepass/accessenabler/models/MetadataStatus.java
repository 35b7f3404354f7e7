// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here):
// the answer to a metadata request.
package com.adobe.adobepass.accessenabler.models;

import java.io.Serializable;

public class MetadataStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Boolean mSimpleResult;
    private final Serializable mUserMetadataResult;
    private final boolean mEncrypted;

    public MetadataStatus(Boolean simpleResult, Serializable userMetadataResult, boolean encrypted) {
        mSimpleResult = simpleResult;
        mUserMetadataResult = userMetadataResult;
        mEncrypted = encrypted;
    }

    public Boolean getSimpleResult() {
        return mSimpleResult;
    }

    public Object getUserMetadataResult() {
        return mUserMetadataResult;
    }

    public boolean isEncrypted() {
        return mEncrypted;
    }
}
