/*
 * Lets an ImageItem, which is not itself Parcelable, travel in a Parcel by wrapping it. The
 * constructor taking an ImageItem stores it, and writeToParcel records a null marker followed by
 * the item's six string fields. The Parcel constructor, reached through CREATOR, reverses this and
 * exposes the result through getParcel. Private fields are read and set by name through Parceler's
 * InjectionUtil, so renaming a field in ImageItem makes these lookups fail at run time.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class ImageItem$$Parcelable
    implements Parcelable, ParcelWrapper<com.quarevia.ifcapp.model.ImageItem>
{

    public static final ImageItem$$Parcelable.Creator$$5 CREATOR = new ImageItem$$Parcelable.Creator$$5();
    private com.quarevia.ifcapp.model.ImageItem imageItem$$0;

    public ImageItem$$Parcelable(android.os.Parcel parcel$$0)
    {
        com.quarevia.ifcapp.model.ImageItem imageItem$$1;
        // -1 marks a null item; any other value means the six strings follow.
        if (parcel$$0 .readInt() == -1) {
            imageItem$$1 = null;
        } else {
            imageItem$$1 = readImageItem(parcel$$0);
        }
        imageItem$$0 = imageItem$$1;
    }

    public ImageItem$$Parcelable(com.quarevia.ifcapp.model.ImageItem imageItem$$2)
    {
        imageItem$$0 = imageItem$$2;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags)
    {
        // The marker comes first so the reader knows whether any field data follows.
        if (imageItem$$0 == null) {
            parcel$$1 .writeInt(-1);
        } else {
            parcel$$1 .writeInt(1);
            writeImageItem(imageItem$$0, parcel$$1, flags);
        }
    }

    /**
     * Builds an empty ImageItem and fills each private field in turn. The six reads must follow
     * the order in writeImageItem exactly, or each URL lands in the wrong field.
     */
    private com.quarevia.ifcapp.model.ImageItem readImageItem(android.os.Parcel parcel$$2)
    {
        com.quarevia.ifcapp.model.ImageItem imageItem$$3 = new com.quarevia.ifcapp.model.ImageItem();
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$3, "wideHdImage", parcel$$2 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$3, "ultraWideMediumImage", parcel$$2 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$3, "ultraWideLargeImage", parcel$$2 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$3, "wideMediumImage", parcel$$2 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$3, "wideLargeImage", parcel$$2 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$3, "heroImage", parcel$$2 .readString());
        return imageItem$$3;
    }

    /**
     * Writes the six fields in the order readImageItem expects; writeString carries null strings
     * as nulls.
     */
    private void writeImageItem(com.quarevia.ifcapp.model.ImageItem imageItem$$4, android.os.Parcel parcel$$3, int flags$$0)
    {
        parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$4, "wideHdImage"));
        parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$4, "ultraWideMediumImage"));
        parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$4, "ultraWideLargeImage"));
        parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$4, "wideMediumImage"));
        parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$4, "wideLargeImage"));
        parcel$$3 .writeString(InjectionUtil.getField(java.lang.String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$4, "heroImage"));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped item, or null when a null item was wrapped or read.
     */
    public com.quarevia.ifcapp.model.ImageItem getParcel()
    {
        return imageItem$$0;
    }

    /**
     * Creator that Android uses to rebuild wrappers from a parcel and to allocate arrays of them.
     */
    public final static class Creator$$5
        implements Creator<ImageItem$$Parcelable>
    {


        public ImageItem$$Parcelable createFromParcel(android.os.Parcel parcel$$4)
        {
            return new ImageItem$$Parcelable(parcel$$4);
        }

        public ImageItem$$Parcelable[] newArray(int size)
        {
            return new ImageItem$$Parcelable[size];
        }

    }

}
