/*
 * Carries a SponsorshipData through an Android Parcel. writeToParcel writes a presence int and,
 * for a non-null object, its three private string fields, which it reads through Parceler's
 * InjectionUtil. The Parcel constructor checks that int and builds a fresh SponsorshipData from
 * the strings in the same order. getParcel hands back the wrapped object, and CREATOR is how
 * Android rebuilds the wrapper.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class SponsorshipData$$Parcelable implements Parcelable, ParcelWrapper<SponsorshipData> {

    private com.quarevia.ifcapp.model.SponsorshipData sponsorshipData;

    /**
     * Used by CREATOR. Any marker other than -1 means an object follows and is read field by
     * field.
     */
    public SponsorshipData$$Parcelable(android.os.Parcel parcel$$2) {
        com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$1;
        // -1 marks a null object
        if (parcel$$2.readInt() == -1) {
            sponsorshipData$$1 = null;
        } else {
            sponsorshipData$$1 = readSponsorshipData(parcel$$2);
        }
        sponsorshipData = sponsorshipData$$1;
    }

    /**
     * Wraps an existing object, which may be null; writeToParcel then records the null with the -1
     * marker.
     */
    public SponsorshipData$$Parcelable(com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$3) {
        sponsorshipData = sponsorshipData$$3;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
        if (sponsorshipData == null) {
            parcel$$4.writeInt(-1);
        } else {
            // The reader checks only for -1, so 1 simply signals that the three strings follow.
            parcel$$4.writeInt(1);
            writeSponsorshipData(sponsorshipData, parcel$$4, flags);
        }
    }

    /**
     * Reads backgroundColor, imageUrl and clickTargetUrl in that order, matching
     * writeSponsorshipData. The values are set by field name through InjectionUtil because
     * SponsorshipData has no setters.
     */
    private com.quarevia.ifcapp.model.SponsorshipData readSponsorshipData(android.os.Parcel parcel$$3) {
        com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$2 = new com.quarevia.ifcapp.model.SponsorshipData();
        InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$2, "backgroundColor", parcel$$3.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$2, "imageUrl", parcel$$3.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$2, "clickTargetUrl", parcel$$3.readString());
        return sponsorshipData$$2;
    }

    /**
     * The write order here must stay in step with readSponsorshipData; renaming a field in
     * SponsorshipData also means changing the name strings used here.
     */
    private void writeSponsorshipData(com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$0, android.os.Parcel parcel$$1, int flags$$0) {
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "backgroundColor"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "imageUrl"));
        parcel$$1.writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "clickTargetUrl"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.quarevia.ifcapp.model.SponsorshipData getParcel() {
        return sponsorshipData;
    }

    /**
     * Android requires a public static field named CREATOR to recreate the wrapper from a parcel.
     */
    public static final com.quarevia.ifcapp.model.SponsorshipData$$Parcelable.Creator$$12 CREATOR = new com.quarevia.ifcapp.model.SponsorshipData$$Parcelable.Creator$$12();
    public static final class Creator$$12 implements Parcelable.Creator<com.quarevia.ifcapp.model.SponsorshipData$$Parcelable> {


        @Override
        public com.quarevia.ifcapp.model.SponsorshipData$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.quarevia.ifcapp.model.SponsorshipData$$Parcelable(parcel$$2);
        }

        @Override
        public com.quarevia.ifcapp.model.SponsorshipData$$Parcelable[] newArray(int size) {
            return new com.quarevia.ifcapp.model.SponsorshipData$$Parcelable[size];
        }
    }
}
