/*
 * Converts a bare HomeFeedResponse.ContentItems to a Parcel stream and back, without the
 * HomeFeedResponse around it. The stream starts with a -1 or 1 presence int, then the list size or
 * -1, then each ContentItem behind its own marker. Nested SponsorshipData, ImageItem and
 * ContentItem lists are walked recursively, and private fields are reached by name through
 * InjectionUtil. Everything from the list size down has the same layout that
 * HomeFeedResponse$$Parcelable writes after its data marker. A field change must therefore be made
 * in both classes, in both the read and the write method of each.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable for the framework and ParcelWrapper so that getParcel returns the
 * ContentItems after unparceling.
 */
public class HomeFeedResponse$ContentItems$$Parcelable implements Parcelable, ParcelWrapper<HomeFeedResponse.ContentItems> {

    /**
     * The wrapped value. It may be null, which is written as a lone -1.
     */
    private HomeFeedResponse.ContentItems contentItems;

    /**
     * CREATOR calls this constructor. It reads the outer presence int and, unless it is -1, the
     * whole ContentItems body that writeToParcel emitted.
     */
    public HomeFeedResponse$ContentItems$$Parcelable(Parcel contentItems) {
        this.contentItems = contentItems.readInt() == -1 ? null : readContentItems(contentItems);
    }

    /**
     * Stores the given reference without copying it, so whatever state the object has when
     * writeToParcel runs is what goes into the parcel.
     */
    public HomeFeedResponse$ContentItems$$Parcelable(HomeFeedResponse.ContentItems contentItems) {
        this.contentItems = contentItems;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The outer envelope is -1 for null and 1 for present. The Parcel constructor reads it
        // back before anything else.
        if (contentItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeContentItems(contentItems, parcel, flags);
        }
    }

    /**
     * A new ContentItems has no list until setField assigns one. A negative stored size therefore
     * leaves contentItems null, while a size of 0 gives an empty list.
     */
    private HomeFeedResponse.ContentItems readContentItems(Parcel parcel) {
        HomeFeedResponse.ContentItems contentItems = new HomeFeedResponse.ContentItems();
        int size = parcel.readInt();
        ArrayList arrayList = size < 0 ? null : new ArrayList();
        if (arrayList != null) {
            for (int i = 0; i < size; ++i) {
                // Each slot starts with its own marker: -1 stores null at index i, and any other
                // value reads a full ContentItem. Because i equals the current size, add(i, ...)
                // is an append.
                arrayList.add(i, parcel.readInt() == -1 ? null : readContentItem(parcel));
            }
        }
        InjectionUtil.setField(HomeFeedResponse.ContentItems.class, contentItems, "contentItems", arrayList);
        return contentItems;
    }

    /**
     * Consumes one ContentItem in the exact sequence writeContentItem produces. That sequence
     * mixes strings, marker-led lists, marker-led boxed Integers, raw ints and longs, 1/0 booleans
     * and one nested Parcelable. Inserting, dropping or reordering a step on either side misaligns
     * every value after it. The five ContentItem lists call back into this method.
     */
    private ContentItem readContentItem(Parcel parcel) {
        ContentItem contentItem = new ContentItem();
        InjectionUtil.setField(ContentItem.class, contentItem, "authCategory", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "season_no", parcel.readString());
        int size = parcel.readInt();
        ArrayList arrayList = size < 0 ? null : new ArrayList();
        if (arrayList != null) {
            for (int i = 0; i < size; ++i) {
                arrayList.add(i, parcel.readInt() == -1 ? null : readContentItem(parcel));
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem, "randomExtras", arrayList);
        // Two reads run left to right: first the marker, then the value only if the marker is not
        // negative. Example: numOfExtras 3 is stored as 1, 3 and comes back as 3. Null is stored
        // as -1 and consumes one int.
        Integer integer = parcel.readInt() < 0 ? null : parcel.readInt();
        InjectionUtil.setField(ContentItem.class, contentItem, "numOfExtras", integer);
        int size2 = parcel.readInt();
        ArrayList arrayList2 = size2 < 0 ? null : new ArrayList();
        if (arrayList2 != null) {
            for (int i = 0; i < size2; ++i) {
                arrayList2.add(i, parcel.readInt() == -1 ? null : readContentItem(parcel));
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem, "clips", arrayList2);
        InjectionUtil.setField(ContentItem.class, contentItem, "mCurrentPosition", parcel.readInt());
        InjectionUtil.setField(ContentItem.class, contentItem, "show", parcel.readString());
        // A -1 marker means no SponsorshipData. Any other value is followed by its three strings.
        InjectionUtil.setField(ContentItem.class, contentItem, "sponsorship", parcel.readInt() == -1 ? null : readSponsorshipData(parcel));
        InjectionUtil.setField(ContentItem.class, contentItem, "episode_no", parcel.readString());
        int size3 = parcel.readInt();
        ArrayList arrayList3 = size3 < 0 ? null : new ArrayList();
        if (arrayList3 != null) {
            for (int i = 0; i < size3; ++i) {
                arrayList3.add(i, parcel.readInt() == -1 ? null : readContentItem(parcel));
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem, "extras", arrayList3);
        InjectionUtil.setField(ContentItem.class, contentItem, "description", parcel.readString());
        int size4 = parcel.readInt();
        ArrayList arrayList4 = size4 < 0 ? null : new ArrayList();
        if (arrayList4 != null) {
            for (int i = 0; i < size4; ++i) {
                arrayList4.add(i, parcel.readInt() == -1 ? null : readContentItem(parcel));
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem, "randomMovies", arrayList4);
        InjectionUtil.setField(ContentItem.class, contentItem, "pid", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "type", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "title", parcel.readString());
        // Only a stored 1 becomes true. A 0, as written for false, or any other int becomes false.
        InjectionUtil.setField(ContentItem.class, contentItem, "isFromSearch", parcel.readInt() == 1);
        InjectionUtil.setField(ContentItem.class, contentItem, "EpisodeNumber", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "availableUntil", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "subTitle", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "imageUrl", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "id", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "showLink", parcel.readString());
        Integer integer2 = parcel.readInt() < 0 ? null : parcel.readInt();
        InjectionUtil.setField(ContentItem.class, contentItem, "order", integer2);
        // expirationDate and mTimeSaved are longs and must be read with readLong to stay in step
        // with writeLong. A readInt here would shift every later field.
        InjectionUtil.setField(ContentItem.class, contentItem, "expirationDate", parcel.readLong());
        InjectionUtil.setField(ContentItem.class, contentItem, "mDuration", parcel.readInt());
        // images is marker-led like sponsorship, and its six strings follow when it is present.
        InjectionUtil.setField(ContentItem.class, contentItem, "images", parcel.readInt() == -1 ? null : readImageItem(parcel));
        InjectionUtil.setField(ContentItem.class, contentItem, "colSpan", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "mPosition", parcel.readInt());
        InjectionUtil.setField(ContentItem.class, contentItem, "isVisible", parcel.readInt() == 1);
        InjectionUtil.setField(ContentItem.class, contentItem, "synopsis", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "seasonNumber", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "episodeSelected", parcel.readInt());
        // readParcelable reads the class name and body that writeParcelable stored, resolving the
        // class with this wrapper's class loader. It returns null when null was written, so
        // FullEpisode has no separate marker.
        InjectionUtil.setField(ContentItem.class, contentItem, "FullEpisode", (FullEpisodeData) parcel.readParcelable(com.quarevia.ifcapp.model.HomeFeedResponse$ContentItems$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(ContentItem.class, contentItem, "id_for_show", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "featuredImage", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "name", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "mTimeSaved", parcel.readLong());
        InjectionUtil.setField(ContentItem.class, contentItem, "timeCode", parcel.readInt());
        InjectionUtil.setField(ContentItem.class, contentItem, "airedDate", parcel.readString());
        int size5 = parcel.readInt();
        ArrayList arrayList5 = size5 < 0 ? null : new ArrayList();
        if (arrayList5 != null) {
            for (int i = 0; i < size5; ++i) {
                arrayList5.add(i, parcel.readInt() == -1 ? null : readContentItem(parcel));
            }
        }
        // items ends the ContentItem layout. Nested items are rebuilt depth-first through the
        // recursion.
        InjectionUtil.setField(ContentItem.class, contentItem, "items", arrayList5);
        return contentItem;
    }

    /**
     * Reads three nullable strings with no markers, because readString already restores a null
     * passed to writeString.
     */
    private SponsorshipData readSponsorshipData(Parcel parcel) {
        SponsorshipData sponsorshipData = new SponsorshipData();
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "backgroundColor", parcel.readString());
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "imageUrl", parcel.readString());
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "clickTargetUrl", parcel.readString());
        return sponsorshipData;
    }

    /**
     * Reads the six image strings in the order writeImageItem writes them.
     */
    private ImageItem readImageItem(Parcel parcel) {
        ImageItem imageItem = new ImageItem();
        InjectionUtil.setField(ImageItem.class, imageItem, "wideHdImage", parcel.readString());
        InjectionUtil.setField(ImageItem.class, imageItem, "ultraWideMediumImage", parcel.readString());
        InjectionUtil.setField(ImageItem.class, imageItem, "ultraWideLargeImage", parcel.readString());
        InjectionUtil.setField(ImageItem.class, imageItem, "wideMediumImage", parcel.readString());
        InjectionUtil.setField(ImageItem.class, imageItem, "wideLargeImage", parcel.readString());
        InjectionUtil.setField(ImageItem.class, imageItem, "heroImage", parcel.readString());
        return imageItem;
    }

    /**
     * Writes the list size or -1 for null, then, for each element, either 1 plus its fields or -1
     * alone. Example: [a, null, b] becomes 3, 1, <a>, -1, 1, <b>.
     */
    private void writeContentItems(HomeFeedResponse.ContentItems contentItems, Parcel parcel, int flags) {
        if (InjectionUtil.getField(ArrayList.class, HomeFeedResponse.ContentItems.class, contentItems, "contentItems") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(ArrayList.class, HomeFeedResponse.ContentItems.class, contentItems, "contentItems").size());
            for (ContentItem contentItem : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, HomeFeedResponse.ContentItems.class, contentItems, "contentItems")) {
                if (contentItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeContentItem(contentItem, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes one ContentItem; each step pairs with the read at the same position in
     * readContentItem. Children are written in full where they appear. An item shared by two lists
     * is therefore written twice and unparcels as two distinct objects. An item reachable from its
     * own lists would keep this method recursing without end.
     */
    private void writeContentItem(ContentItem contentItem, Parcel parcel, int flags) {
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "authCategory"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "season_no"));
        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras").size());
            for (ContentItem randomExtea : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras")) {
                if (randomExtea == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeContentItem(randomExtea, parcel, flags);
                }
            }
        }
        // Boxed Integers such as numOfExtras and order are written as -1, or as 1 followed by the
        // value.
        if (InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "numOfExtras") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "numOfExtras"));
        }
        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips").size());
            for (ContentItem clip : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips")) {
                if (clip == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeContentItem(clip, parcel, flags);
                }
            }
        }
        // Primitive ints and longs are written without markers, so each uses exactly one slot of
        // its type.
        parcel.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mCurrentPosition"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "show"));
        if (InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem, "sponsorship") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSponsorshipData(InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem, "sponsorship"), parcel, flags);
        }
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "episode_no"));
        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras").size());
            for (ContentItem extra : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras")) {
                if (extra == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeContentItem(extra, parcel, flags);
                }
            }
        }
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "description"));
        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies").size());
            for (ContentItem randomMovie : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies")) {
                if (randomMovie == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeContentItem(randomMovie, parcel, flags);
                }
            }
        }
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "pid"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "type"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "title"));
        // Stored as 1 or 0 for the == 1 check on the read side.
        parcel.writeInt(InjectionUtil.getField(boolean.class, ContentItem.class, contentItem, "isFromSearch") ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "EpisodeNumber"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "availableUntil"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "subTitle"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "imageUrl"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "id"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "showLink"));
        if (InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "order") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "order"));
        }
        parcel.writeLong(InjectionUtil.getField(long.class, ContentItem.class, contentItem, "expirationDate"));
        parcel.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mDuration"));
        if (InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem, "images") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeImageItem(InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem, "images"), parcel, flags);
        }
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "colSpan"));
        parcel.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mPosition"));
        parcel.writeInt(InjectionUtil.getField(boolean.class, ContentItem.class, contentItem, "isVisible") ? 1 : 0);
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "synopsis"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "seasonNumber"));
        parcel.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "episodeSelected"));
        // The flags reach FullEpisode's writeToParcel through writeParcelable. No other write in
        // this class depends on them.
        parcel.writeParcelable(InjectionUtil.getField(FullEpisodeData.class, ContentItem.class, contentItem, "FullEpisode"), flags);
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "id_for_show"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "featuredImage"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "name"));
        parcel.writeLong(InjectionUtil.getField(long.class, ContentItem.class, contentItem, "mTimeSaved"));
        parcel.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "timeCode"));
        parcel.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "airedDate"));
        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items").size());
            for (ContentItem item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items")) {
                if (item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeContentItem(item, parcel, flags);
                }
            }
        }
    }

    /**
     * Writes backgroundColor, imageUrl and clickTargetUrl in the order readSponsorshipData reads
     * them.
     */
    private void writeSponsorshipData(SponsorshipData sponsorshipData, Parcel parcel, int flags) {
        parcel.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "backgroundColor"));
        parcel.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "imageUrl"));
        parcel.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "clickTargetUrl"));
    }

    /**
     * Uses the same order as readImageItem, from wideHdImage to heroImage.
     */
    private void writeImageItem(ImageItem imageItem, Parcel parcel, int flags) {
        parcel.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideHdImage"));
        parcel.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "ultraWideMediumImage"));
        parcel.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "ultraWideLargeImage"));
        parcel.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideMediumImage"));
        parcel.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideLargeImage"));
        parcel.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "heroImage"));
    }

    /**
     * 0 declares no special contents, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if a -1 envelope was read or if null was wrapped.
     */
    @Override
    public HomeFeedResponse.ContentItems getParcel() {
        return contentItems;
    }

    /**
     * The framework finds the factory through this public static CREATOR field, so renaming it or
     * reducing its visibility stops unparceling.
     */
    public static final Creator$$4 CREATOR = new Creator$$4();

    /**
     * createFromParcel runs the Parcel constructor. newArray returns an array of nulls of the
     * given length.
     */
    public static final class Creator$$4 implements Parcelable.Creator<HomeFeedResponse$ContentItems$$Parcelable> {
        @Override
        public HomeFeedResponse$ContentItems$$Parcelable createFromParcel(Parcel parcel) {
            return new HomeFeedResponse$ContentItems$$Parcelable(parcel);
        }

        @Override
        public HomeFeedResponse$ContentItems$$Parcelable[] newArray(int size) {
            return new HomeFeedResponse$ContentItems$$Parcelable[size];
        }
    }
}
