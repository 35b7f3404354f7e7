// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here):
// a name/value argument of a metadata request.
package com.adobe.adobepass.accessenabler.utils;

import java.io.Serializable;

public class SerializableNameValuePair implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String mName;
    private final String mValue;

    public SerializableNameValuePair(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
