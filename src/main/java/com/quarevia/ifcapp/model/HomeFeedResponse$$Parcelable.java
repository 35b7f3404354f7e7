/*
 * Converts a HomeFeedResponse to a flat Parcel stream and back. Writing walks HomeFeedResponse,
 * its ContentItems holder, each ContentItem and the nested SponsorshipData and ImageItem, and
 * reads private fields by their string names through InjectionUtil. Reading repeats that walk and
 * builds new objects. Each nullable reference is preceded by an int marker: -1 means null and 1
 * means present. Each list is preceded by its size, or by -1 for null. The read methods must
 * consume values in exactly the order the write methods emit them, and the ContentItem layout is
 * the same as in HomeFeedResponse$ContentItems$$Parcelable, so the two classes must change
 * together.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable so the Android framework can carry the feed, and ParcelWrapper so callers
 * can get the plain HomeFeedResponse back through getParcel after unparceling.
 */
public class HomeFeedResponse$$Parcelable implements Parcelable, ParcelWrapper<HomeFeedResponse> {

    /**
     * The wrapped model. Null is allowed; it is written as a single -1 marker with nothing after
     * it.
     */
    private HomeFeedResponse homeFeedResponse;

    /**
     * Rebuilds the wrapper from a Parcel positioned at data that writeToParcel wrote. It reads the
     * leading presence int first and descends into the object only when that int is not -1, so a
     * -1 leaves the model null and consumes no further data. CREATOR.createFromParcel reaches this
     * constructor.
     */
    public HomeFeedResponse$$Parcelable(Parcel homeFeedResponse) {
        this.homeFeedResponse = homeFeedResponse.readInt() == -1 ? null : readHomeFeedResponse(homeFeedResponse);
    }

    /**
     * Keeps the reference it is given without copying it, so the object's state at the time
     * writeToParcel runs is what gets written.
     */
    public HomeFeedResponse$$Parcelable(HomeFeedResponse homeFeedResponse) {
        this.homeFeedResponse = homeFeedResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This marker is the first int the Parcel constructor reads, so the two must stay paired.
        if (homeFeedResponse == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeHomeFeedResponse(homeFeedResponse, parcel, flags);
        }
    }

    /**
     * Starts from a default-constructed HomeFeedResponse, whose data already holds an empty list.
     * It then overwrites data with what the parcel holds, so a -1 marker leaves data null instead
     * of keeping that empty default.
     */
    private HomeFeedResponse readHomeFeedResponse(Parcel parcel) {
        HomeFeedResponse homeFeedResponse = new HomeFeedResponse();
        // The field is matched by its string name, so renaming data in HomeFeedResponse breaks
        // this at runtime rather than at compile time.
        InjectionUtil.setField(HomeFeedResponse.class, homeFeedResponse, "data", parcel.readInt() == -1 ? null : readContentItems(parcel));
        return homeFeedResponse;
    }

    /**
     * Reads a size int and then that many elements. A negative size gives a null list, and a size
     * of 0 gives an empty list, so null and empty stay distinct after a round trip.
     */
    private HomeFeedResponse.ContentItems readContentItems(Parcel parcel) {
        HomeFeedResponse.ContentItems contentItems = new HomeFeedResponse.ContentItems();
        int size = parcel.readInt();
        ArrayList arrayList = size < 0 ? null : new ArrayList();
        if (arrayList != null) {
            for (int i = 0; i < size; ++i) {
                // add(i, ...) acts as an append, because the list already holds exactly i elements
                // at each step.
                arrayList.add(i, parcel.readInt() == -1 ? null : readContentItem(parcel));
            }
        }
        InjectionUtil.setField(HomeFeedResponse.ContentItems.class, contentItems, "contentItems", arrayList);
        return contentItems;
    }

    /**
     * Reads one ContentItem field by field, in the fixed order writeContentItem uses. Adding,
     * dropping, reordering or retyping a step on one side shifts every later read. The five
     * ContentItem lists call back into this method, so a tree of items is rebuilt depth-first.
     */
    private ContentItem readContentItem(Parcel parcel) {
        ContentItem contentItem = new ContentItem();
        InjectionUtil.setField(ContentItem.class, contentItem, "authCategory", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "season_no", parcel.readString());
        // randomExtras uses the same layout as the top-level list: size or -1, then one marker per
        // element. clips, extras, randomMovies and items repeat it below.
        int size = parcel.readInt();
        ArrayList arrayList = size < 0 ? null : new ArrayList();
        if (arrayList != null) {
            for (int i = 0; i < size; ++i) {
                arrayList.add(i, parcel.readInt() == -1 ? null : readContentItem(parcel));
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem, "randomExtras", arrayList);
        // The left readInt consumes the presence marker and the right one the value, in that
        // order. Example: numOfExtras 5 is stored as 1, 5 and reads back as 5. Null is stored as
        // -1 alone, so the second read never runs.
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
        // Primitive ints have no marker and always take exactly one int.
        InjectionUtil.setField(ContentItem.class, contentItem, "mCurrentPosition", parcel.readInt());
        InjectionUtil.setField(ContentItem.class, contentItem, "show", parcel.readString());
        // sponsorship is marker-led. Its three strings follow only when the marker is not -1.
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
        // Booleans are stored as ints, and only a stored 1 reads back as true. writeContentItem
        // writes 1 or 0.
        InjectionUtil.setField(ContentItem.class, contentItem, "isFromSearch", parcel.readInt() == 1);
        InjectionUtil.setField(ContentItem.class, contentItem, "EpisodeNumber", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "availableUntil", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "subTitle", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "imageUrl", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "id", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "showLink", parcel.readString());
        Integer integer2 = parcel.readInt() < 0 ? null : parcel.readInt();
        InjectionUtil.setField(ContentItem.class, contentItem, "order", integer2);
        // expirationDate is a long, so it must be read with readLong to stay in step with
        // writeLong. mTimeSaved below follows the same rule.
        InjectionUtil.setField(ContentItem.class, contentItem, "expirationDate", parcel.readLong());
        InjectionUtil.setField(ContentItem.class, contentItem, "mDuration", parcel.readInt());
        InjectionUtil.setField(ContentItem.class, contentItem, "images", parcel.readInt() == -1 ? null : readImageItem(parcel));
        InjectionUtil.setField(ContentItem.class, contentItem, "colSpan", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "mPosition", parcel.readInt());
        InjectionUtil.setField(ContentItem.class, contentItem, "isVisible", parcel.readInt() == 1);
        InjectionUtil.setField(ContentItem.class, contentItem, "synopsis", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "seasonNumber", parcel.readString());
        InjectionUtil.setField(ContentItem.class, contentItem, "episodeSelected", parcel.readInt());
        // FullEpisode goes through its own Parcelable implementation, and readParcelable returns
        // null when null was written, so no separate marker is read here. This wrapper's class
        // loader is passed so that the class named in the stream can be resolved.
        InjectionUtil.setField(ContentItem.class, contentItem, "FullEpisode", (FullEpisodeData) parcel.readParcelable(com.quarevia.ifcapp.model.HomeFeedResponse$$Parcelable.class.getClassLoader()));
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
        // items is the last field in the layout. Its elements recurse, so stack depth grows with
        // how deeply items are nested.
        InjectionUtil.setField(ContentItem.class, contentItem, "items", arrayList5);
        return contentItem;
    }

    /**
     * Reads three strings in a fixed order. readString gives back null for a null passed to
     * writeString, so no markers are needed.
     */
    private SponsorshipData readSponsorshipData(Parcel parcel) {
        SponsorshipData sponsorshipData = new SponsorshipData();
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "backgroundColor", parcel.readString());
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "imageUrl", parcel.readString());
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "clickTargetUrl", parcel.readString());
        return sponsorshipData;
    }

    /**
     * Reads six image strings in the order writeImageItem writes them. Null strings round-trip
     * without markers.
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
     * Writes the presence marker for data and then the ContentItems body. The field is fetched by
     * reflection twice, once for the null test and once for the write.
     */
    private void writeHomeFeedResponse(HomeFeedResponse homeFeedResponse, Parcel parcel, int flags) {
        if (InjectionUtil.getField(HomeFeedResponse.ContentItems.class, HomeFeedResponse.class, homeFeedResponse, "data") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeContentItems(InjectionUtil.getField(HomeFeedResponse.ContentItems.class, HomeFeedResponse.class, homeFeedResponse, "data"), parcel, flags);
        }
    }

    /**
     * Writes the list size or -1, then, for each element, either 1 followed by its fields or -1
     * alone. Example: [item, null] becomes 2, 1, <item fields>, -1, which readContentItems turns
     * back into a two-element list with a null second slot.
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
     * Writes one ContentItem; each write pairs with the read at the same position in
     * readContentItem. Child items are written in full wherever they appear. An item present in
     * two lists is therefore written twice and reads back as two separate objects. An item
     * reachable from its own lists would keep this recursion going without end.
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
        // Boxed Integer fields are written as -1 for null, or as 1 followed by the value, to match
        // the two reads in readContentItem.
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
        // getField with int.class returns the primitive value, which is written with no marker.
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
        // Written as 1 or 0 so that the == 1 test in readContentItem restores it.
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
        // writeParcelable passes flags to FullEpisode's own writeToParcel. This is the only call
        // in the class where the flags have any effect.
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
     * them. writeString handles nulls itself.
     */
    private void writeSponsorshipData(SponsorshipData sponsorshipData, Parcel parcel, int flags) {
        parcel.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "backgroundColor"));
        parcel.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "imageUrl"));
        parcel.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "clickTargetUrl"));
    }

    /**
     * The order must match readImageItem, from wideHdImage first to heroImage last.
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
     * 0 declares no special contents, such as file descriptors, in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model. It is null when a -1 marker was read or when null was wrapped.
     */
    @Override
    public HomeFeedResponse getParcel() {
        return homeFeedResponse;
    }

    /**
     * Android finds the unparceling factory through a public static field named CREATOR, so the
     * name and modifiers must stay as they are.
     */
    public static final Creator$$3 CREATOR = new Creator$$3();

    /**
     * createFromParcel hands the parcel to the Parcel constructor. newArray only allocates an
     * array of null slots of the requested length.
     */
    public static final class Creator$$3 implements Parcelable.Creator<HomeFeedResponse$$Parcelable> {
        @Override
        public HomeFeedResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new HomeFeedResponse$$Parcelable(parcel);
        }

        @Override
        public HomeFeedResponse$$Parcelable[] newArray(int size) {
            return new HomeFeedResponse$$Parcelable[size];
        }
    }
}
