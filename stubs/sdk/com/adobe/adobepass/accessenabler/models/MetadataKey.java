// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here):
// the key of a metadata request (3 = user metadata, named by the "user_metadata_name" argument).
package com.adobe.adobepass.accessenabler.models;

import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair;

import java.io.Serializable;
import java.util.ArrayList;

public class MetadataKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int mKey;
    private final ArrayList<SerializableNameValuePair> mArguments = new ArrayList<SerializableNameValuePair>();

    public MetadataKey(int key) {
        mKey = key;
    }

    public void addArgument(SerializableNameValuePair argument) {
        mArguments.add(argument);
    }

    public int getKey() {
        return mKey;
    }

    public String getArgument(String name) {
        for (SerializableNameValuePair argument : mArguments) {
            if (argument.getName() != null && argument.getName().equals(name)) {
                return argument.getValue();
            }
        }
        return null;
    }
}
