/*
 * Moves a VideoData object through an Android Parcel by wrapping it in a Parcelable. writeToParcel
 * emits a presence flag and then, through writeVideoData, each listed field of the model in one
 * fixed order, reaching the private fields by name through InjectionUtil. The Parcel constructor,
 * invoked by CREATOR, reads the flag and rebuilds the model in readVideoData in that same order.
 * The single videoData field is the only state, and getParcel hands it back after unparceling.
 * Null values are marked with a leading -1 so that null survives the round trip; this covers the
 * wrapped object, the three lists and length.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Pairs the Android Parcelable contract with Parceler's ParcelWrapper, so callers can pass the
 * wrapper around and later call getParcel to recover the VideoData.
 */
public class VideoData$$Parcelable implements Parcelable, ParcelWrapper<VideoData> {
    /**
     * Null is allowed here; it is written as the single int -1 and read back as null.
     */
    private VideoData videoData;

    /**
     * Reads the presence flag first. Any value other than -1 (writeToParcel writes 1) means the
     * model follows, and readVideoData rebuilds it.
     */
    public VideoData$$Parcelable(Parcel parcel) {
        videoData = parcel.readInt() == -1 ? null : readVideoData(parcel);
    }

    public VideoData$$Parcelable(VideoData videoData) {
        this.videoData = videoData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // The flag must come before the fields because the Parcel constructor reads it first to
        // decide whether any fields follow.
        if(videoData == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeVideoData(videoData, out, flags);
        }
    }

    /**
     * Starts from the no-argument VideoData constructor and assigns each private field by name.
     * The read sequence must match writeVideoData exactly, because a Parcel carries no field
     * names. Swapping two reads would put one field's data into another and misread every later
     * value.
     */
    private VideoData readVideoData(Parcel parcel) {
        VideoData instance = new VideoData();
        InjectionUtil.setField(VideoData.class, instance, "copyright", parcel.readString());
        // Booleans travel as ints: 1 restores true, and any other value restores false.
        InjectionUtil.setField(VideoData.class, instance, "featured", parcel.readInt() == 1);
        InjectionUtil.setField(VideoData.class, instance, "videoCategory", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "keywords", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "show", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "rating", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "description", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "pid", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "episode", parcel.readString());
        // Nested Parcelables are read with this class's class loader, so that the CaptionsHref,
        // VideoRating and MediaContentItem types can be resolved.
        InjectionUtil.setField(VideoData.class, instance, "mCaptionsHref", (CaptionsHref) parcel.readParcelable(VideoData$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(VideoData.class, instance, "title", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "videoUrl", (java.net.URI) parcel.readSerializable());

        // A count below zero restores null, zero gives an empty list, and n reads n items. For
        // example, -1 keeps ratings null, while 2 reads two VideoRating entries. The same scheme
        // repeats for mediaContentItems and thumbnails.
        int ratingsItemCount = parcel.readInt();
        java.util.ArrayList<VideoRating> ratings = ratingsItemCount < 0 ? null : new java.util.ArrayList<VideoRating>();
        for (int i = 0; i < ratingsItemCount; ++i)
        {
            ratings.add((VideoRating) parcel.readParcelable(VideoData$$Parcelable.class.getClassLoader()));
        }

        InjectionUtil.setField(VideoData.class, instance, "ratings", ratings);

        int mediaContentItemsItemCount = parcel.readInt();
        java.util.ArrayList<MediaContentItem> mediaContentItems = mediaContentItemsItemCount < 0 ? null : new java.util.ArrayList<MediaContentItem>();
        for (int i = 0; i < mediaContentItemsItemCount; ++i)
        {
            mediaContentItems.add((MediaContentItem) parcel.readParcelable(VideoData$$Parcelable.class.getClassLoader()));
        }

        InjectionUtil.setField(VideoData.class, instance, "mediaContentItems", mediaContentItems);
        InjectionUtil.setField(VideoData.class, instance, "season", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "text", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "expirationDate", parcel.readLong());
        InjectionUtil.setField(VideoData.class, instance, "mImageUrl", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "author", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "videoType", parcel.readString());
        // The first int is a presence flag. A value below zero gives null; otherwise the next int
        // is the value. A length of 95 therefore arrives as 1 followed by 95.
        InjectionUtil.setField(VideoData.class, instance, "length", parcel.readInt() < 0 ? null : parcel.readInt());
        InjectionUtil.setField(VideoData.class, instance, "shortDescription", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "episodeSelected", parcel.readInt());
        InjectionUtil.setField(VideoData.class, instance, "actor", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "adId", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "publicUrl", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "guid", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "position", parcel.readLong());

        int thumbnailsItemCount = parcel.readInt();
        java.util.ArrayList<MediaContentItem> thumbnails = thumbnailsItemCount < 0 ? null : new java.util.ArrayList<MediaContentItem>();
        for (int i = 0; i < thumbnailsItemCount; ++i)
        {
            thumbnails.add((MediaContentItem) parcel.readParcelable(VideoData$$Parcelable.class.getClassLoader()));
        }

        InjectionUtil.setField(VideoData.class, instance, "thumbnails", thumbnails);
        InjectionUtil.setField(VideoData.class, instance, "mDefaultThumbnailUrl", parcel.readString());
        InjectionUtil.setField(VideoData.class, instance, "subtitleUrl", parcel.readString());

        return instance;
    }

    /**
     * Each field is fetched by name and written in the order readVideoData expects. Adding or
     * removing a field requires the same change at the same position in both methods.
     */
    private void writeVideoData(VideoData source, android.os.Parcel parcel, int flags) {
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "copyright"));
        parcel.writeInt((InjectionUtil.getField(boolean.class, VideoData.class, source, "featured")) ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "videoCategory"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "keywords"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "show"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "rating"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "description"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "pid"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "episode"));
        // Passes the caller's flags on to nested Parcelables, including the list items below.
        parcel.writeParcelable(InjectionUtil.getField(com.quarevia.ifcapp.model.CaptionsHref.class, VideoData.class, source, "mCaptionsHref"), flags);
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "title"));
        parcel.writeSerializable(InjectionUtil.getField(java.net.URI.class, VideoData.class, source, "videoUrl"));

        // A null list is written as -1 alone, with no items, so the reader can tell it apart from
        // an empty list, which is written as 0.
        if (InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "ratings") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "ratings").size());
            for (VideoRating item : (java.util.ArrayList<VideoRating>) InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "ratings")) {
                parcel.writeParcelable(item, flags);
            }
        }

        if (InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "mediaContentItems") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "mediaContentItems").size());
            for (MediaContentItem item : (java.util.ArrayList<MediaContentItem>) InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "mediaContentItems")) {
                parcel.writeParcelable(item, flags);
            }
        }

        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "season"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "text"));
        parcel.writeLong(InjectionUtil.getField(long.class, VideoData.class, source, "expirationDate"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "mImageUrl"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "author"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "videoType"));

        // A null length becomes -1 with no value after it; otherwise 1 is followed by the value,
        // so two ints are written.
        if (InjectionUtil.getField(java.lang.Integer.class, VideoData.class, source, "length") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(java.lang.Integer.class, VideoData.class, source, "length"));
        }

        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "shortDescription"));
        parcel.writeInt(InjectionUtil.getField(int.class, VideoData.class, source, "episodeSelected"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "actor"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "adId"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "publicUrl"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "guid"));
        parcel.writeLong(InjectionUtil.getField(long.class, VideoData.class, source, "position"));

        if (InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "thumbnails") == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "thumbnails").size());
            for (MediaContentItem item : (java.util.ArrayList<MediaContentItem>) InjectionUtil.getField(java.util.ArrayList.class, VideoData.class, source, "thumbnails")) {
                parcel.writeParcelable(item, flags);
            }
        }

        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "mDefaultThumbnailUrl"));
        parcel.writeString(InjectionUtil.getField(java.lang.String.class, VideoData.class, source, "subtitleUrl"));
    }

    /**
     * Returns the object passed to the constructor or rebuilt from the Parcel, which may be null.
     */
    @Override
    public VideoData getParcel() {
        return videoData;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final Creator$$13 CREATOR = new Creator$$13();

    public static final class Creator$$13 implements Parcelable.Creator<VideoData$$Parcelable> {

        @Override
        public VideoData$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoData$$Parcelable(parcel);
        }

        @Override
        public VideoData$$Parcelable[] newArray(int size) {
            return new VideoData$$Parcelable[size];
        }
    }
}
