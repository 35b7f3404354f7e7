// Stand-in for the Adobe Pass AccessEnabler Android SDK (not served by any registry here):
// a TV provider. Gson fills the fields from the MVPD service's "mvpd" object, so they keep
// these exact names; serialize/deserialze carry it as Base64 text of Java serialization.
package com.adobe.adobepass.accessenabler.models;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Mvpd implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String displayName;
    private String spUrl;
    private String logoUrl;

    public Mvpd(String id, String displayName, String spUrl, String logoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.spUrl = spUrl;
        this.logoUrl = logoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSpUrl() {
        return spUrl;
    }

    public String serialize() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            throw new IllegalStateException("Mvpd could not be serialized", e);
        }
    }

    /** The spelling is the one the app calls. */
    public static Mvpd deserialze(String data) throws IOException, ClassNotFoundException {
        byte[] bytes;
        try {
            bytes = Base64.decode(data, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IOException("Not Base64 text", e);
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return (Mvpd) in.readObject();
        } finally {
            in.close();
        }
    }
}
