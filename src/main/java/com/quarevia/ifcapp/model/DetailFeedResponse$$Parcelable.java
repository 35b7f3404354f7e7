/*
 * Turns a DetailFeedResponse, with the ContentItem, SponsorshipData and ImageItem objects it
 * holds, into Parcel values and rebuilds it from them. Writing starts at writeToParcel, which
 * writes a presence marker and then walks the object through writeDetailFeedResponse and the other
 * write helpers. Reading starts at CREATOR, whose createFromParcel calls the Parcel constructor,
 * and that constructor walks the same structure through the read helpers. Every field is read or
 * set by its name through InjectionUtil, and each read helper must take values in exactly the
 * order its write helper puts them, because the Parcel holds no field names. ContentItem lists
 * call readContentItem and writeContentItem again for each element, so nested items are handled at
 * any depth.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Wraps one DetailFeedResponse so it can travel as a Parcelable. As a ParcelWrapper it gives that
 * response back through getParcel.
 */
public class DetailFeedResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.quarevia.ifcapp.model.DetailFeedResponse>
{

    /**
     * The wrapped response. It may be null, and writeToParcel then writes only the -1 marker.
     */
    private com.quarevia.ifcapp.model.DetailFeedResponse detailFeedResponse$$0;
    /**
     * Android rebuilds a Parcelable through its public static CREATOR field. This one sends each
     * Parcel to the Parcel constructor.
     */
    public final static DetailFeedResponse$$Parcelable.Creator$$1 CREATOR = new DetailFeedResponse$$Parcelable.Creator$$1();

    /**
     * The first int is the presence marker. Only -1 means null, so any other value, not just 1,
     * leads on to reading the body.
     */
    public DetailFeedResponse$$Parcelable(Parcel parcel$$1) {
        detailFeedResponse$$0 = ((parcel$$1 .readInt() == -1)?null:readDetailFeedResponse(parcel$$1));
    }

    /**
     * Keeps the given reference as it is, without copying it. Changes made to that object before
     * writeToParcel runs are therefore what gets written.
     */
    public DetailFeedResponse$$Parcelable(com.quarevia.ifcapp.model.DetailFeedResponse detailFeedResponse$$1) {
        detailFeedResponse$$0 = detailFeedResponse$$1;
    }

    /**
     * Writes 1 and the body, or just -1 for null, to match the check in the Parcel constructor.
     * flags is passed down through the write helpers, but the only call that uses it is
     * writeParcelable for FullEpisode.
     */
    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        if (detailFeedResponse$$0 == null) {
            parcel$$2 .writeInt(-1);
        } else {
            parcel$$2 .writeInt(1);
            writeDetailFeedResponse(detailFeedResponse$$0, parcel$$2, flags);
        }
    }

    /**
     * Creates an empty response and then fills data, success and status in the same order
     * writeDetailFeedResponse wrote them. The initializer for data builds a ContentItem, but when
     * the data marker is -1 the setField on data replaces it with null.
     */
    private com.quarevia.ifcapp.model.DetailFeedResponse readDetailFeedResponse(Parcel parcel$$3) {
        com.quarevia.ifcapp.model.DetailFeedResponse detailFeedResponse$$2 = new com.quarevia.ifcapp.model.DetailFeedResponse();
        InjectionUtil.setField(com.quarevia.ifcapp.model.DetailFeedResponse.class, detailFeedResponse$$2, "data", ((parcel$$3 .readInt() == -1)?null:readContentItem(parcel$$3)));
        // A boolean is stored as an int: 1 reads back as true and anything else as false.
        InjectionUtil.setField(com.quarevia.ifcapp.model.DetailFeedResponse.class, detailFeedResponse$$2, "success", (parcel$$3 .readInt() == 1));
        // A nullable Integer takes up one or two ints. For example, the pair 1, 200 is read as a
        // non-negative marker followed by 200, giving status 200. A lone -1 fails the sign check,
        // so the second readInt never runs and status becomes null.
        InjectionUtil.setField(com.quarevia.ifcapp.model.DetailFeedResponse.class, detailFeedResponse$$2, "status", ((parcel$$3 .readInt() < 0)?null:parcel$$3 .readInt()));
        return detailFeedResponse$$2;
    }

    /**
     * Rebuilds one ContentItem from authCategory through items. The order must match
     * writeContentItem field for field, because one missing or extra read shifts every value after
     * it. Each list element that has its own marker is read by calling this method again.
     */
    private com.quarevia.ifcapp.model.ContentItem readContentItem(Parcel parcel$$4) {
        com.quarevia.ifcapp.model.ContentItem contentItem$$0 = new com.quarevia.ifcapp.model.ContentItem();
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "authCategory", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "season_no", parcel$$4 .readString());
        // The list header is a count. A negative count makes the list null, and zero gives an
        // empty ArrayList that is not null.
        int int$$0 = parcel$$4 .readInt();
        ArrayList<com.quarevia.ifcapp.model.ContentItem> arrayList$$1;
        if (int$$0 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
            // Each element has its own marker, so a null entry comes back as null in the same
            // place and the list keeps its length.
            for (int int$$1 = 0; int$$1 < int$$0; int$$1 ++) {
                com.quarevia.ifcapp.model.ContentItem contentItem$$1 = ((parcel$$4 .readInt() == -1)?null:readContentItem(parcel$$4));
                arrayList$$1 .add(contentItem$$1);
            }
        }
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "randomExtras", arrayList$$1);
        // numOfExtras uses the same one-or-two-int nullable Integer encoding as status.
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "numOfExtras", ((parcel$$4 .readInt() < 0)?null:parcel$$4 .readInt()));
        int int$$2 = parcel$$4 .readInt();
        ArrayList<com.quarevia.ifcapp.model.ContentItem> arrayList$$3;
        if (int$$2 < 0) {
            arrayList$$3 = null;
        } else {
            arrayList$$3 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
            for (int int$$3 = 0; int$$3 < int$$2; int$$3 ++) {
                com.quarevia.ifcapp.model.ContentItem contentItem$$3 = ((parcel$$4 .readInt() == -1)?null:readContentItem(parcel$$4));
                arrayList$$3 .add(contentItem$$3);
            }
        }
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "clips", arrayList$$3);
        // Primitive int fields are stored as a bare int with no marker, so their read is a single
        // readInt.
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "mCurrentPosition", parcel$$4 .readInt());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "show", parcel$$4 .readString());
        // sponsorship is present only when its marker is not -1. Otherwise readSponsorshipData is
        // skipped and none of its three strings are read.
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "sponsorship", ((parcel$$4 .readInt() == -1)?null:readSponsorshipData(parcel$$4)));
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "episode_no", parcel$$4 .readString());
        int int$$4 = parcel$$4 .readInt();
        ArrayList<com.quarevia.ifcapp.model.ContentItem> arrayList$$5;
        if (int$$4 < 0) {
            arrayList$$5 = null;
        } else {
            arrayList$$5 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
            for (int int$$5 = 0; int$$5 < int$$4; int$$5 ++) {
                com.quarevia.ifcapp.model.ContentItem contentItem$$5 = ((parcel$$4 .readInt() == -1)?null:readContentItem(parcel$$4));
                arrayList$$5 .add(contentItem$$5);
            }
        }
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "extras", arrayList$$5);
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "description", parcel$$4 .readString());
        int int$$6 = parcel$$4 .readInt();
        ArrayList<com.quarevia.ifcapp.model.ContentItem> arrayList$$7;
        if (int$$6 < 0) {
            arrayList$$7 = null;
        } else {
            arrayList$$7 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
            for (int int$$7 = 0; int$$7 < int$$6; int$$7 ++) {
                com.quarevia.ifcapp.model.ContentItem contentItem$$7 = ((parcel$$4 .readInt() == -1)?null:readContentItem(parcel$$4));
                arrayList$$7 .add(contentItem$$7);
            }
        }
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "randomMovies", arrayList$$7);
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "pid", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "type", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "title", parcel$$4 .readString());
        // isFromSearch is true only when the int is exactly 1.
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "isFromSearch", (parcel$$4 .readInt() == 1));
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "EpisodeNumber", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "availableUntil", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "subTitle", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "imageUrl", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "id", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "showLink", parcel$$4 .readString());
        // order is a nullable Integer. A negative marker means null and no value follows it.
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "order", ((parcel$$4 .readInt() < 0)?null:parcel$$4 .readInt()));
        // expirationDate and mTimeSaved are stored as longs, so they take up a long slot and not
        // an int slot.
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "expirationDate", parcel$$4 .readLong());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "mDuration", parcel$$4 .readInt());
        // images follows the same marker rule as sponsorship, with six strings behind a
        // non-negative marker.
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "images", ((parcel$$4 .readInt() == -1)?null:readImageItem(parcel$$4)));
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "colSpan", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "mPosition", parcel$$4 .readInt());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "isVisible", (parcel$$4 .readInt() == 1));
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "synopsis", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "seasonNumber", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "episodeSelected", parcel$$4 .readInt());
        // FullEpisode is read by Android's own Parcelable reading, using this class's class loader
        // to find the stored class. readParcelable deals with null itself, so no separate marker
        // comes before it. FullEpisodeData must be a Parcelable that has a CREATOR.
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "FullEpisode", ((FullEpisodeData) parcel$$4 .readParcelable(DetailFeedResponse$$Parcelable.class.getClassLoader())));
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "id_for_show", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "featuredImage", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "name", parcel$$4 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "mTimeSaved", parcel$$4 .readLong());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "timeCode", parcel$$4 .readInt());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "airedDate", parcel$$4 .readString());
        // items is the last value in a ContentItem. Once this loop ends, the parcel position is at
        // whatever the caller wrote next, such as the next list element or the success int of the
        // response.
        int int$$8 = parcel$$4 .readInt();
        ArrayList<com.quarevia.ifcapp.model.ContentItem> arrayList$$9;
        if (int$$8 < 0) {
            arrayList$$9 = null;
        } else {
            arrayList$$9 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
            for (int int$$9 = 0; int$$9 < int$$8; int$$9 ++) {
                com.quarevia.ifcapp.model.ContentItem contentItem$$9 = ((parcel$$4 .readInt() == -1)?null:readContentItem(parcel$$4));
                arrayList$$9 .add(contentItem$$9);
            }
        }
        InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "items", arrayList$$9);
        return contentItem$$0;
    }

    /**
     * Reads the three sponsorship strings in write order. readString returns null for a string
     * that was written as null, so these fields need no markers.
     */
    private com.quarevia.ifcapp.model.SponsorshipData readSponsorshipData(Parcel parcel$$5) {
        com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$0 = new com.quarevia.ifcapp.model.SponsorshipData();
        InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "backgroundColor", parcel$$5 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "imageUrl", parcel$$5 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "clickTargetUrl", parcel$$5 .readString());
        return sponsorshipData$$0;
    }

    /**
     * Reads the six image strings in the same order writeImageItem uses. Swapping two lines would
     * quietly swap two image fields.
     */
    private com.quarevia.ifcapp.model.ImageItem readImageItem(Parcel parcel$$6) {
        com.quarevia.ifcapp.model.ImageItem imageItem$$0 = new com.quarevia.ifcapp.model.ImageItem();
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "wideHdImage", parcel$$6 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "ultraWideMediumImage", parcel$$6 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "ultraWideLargeImage", parcel$$6 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "wideMediumImage", parcel$$6 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "wideLargeImage", parcel$$6 .readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "heroImage", parcel$$6 .readString());
        return imageItem$$0;
    }

    /**
     * Writes the response with the same layout readDetailFeedResponse expects. For example, data
     * null, success true and status 200 are written as the ints -1, 1, 1, 200.
     */
    private void writeDetailFeedResponse(com.quarevia.ifcapp.model.DetailFeedResponse detailFeedResponse$$3, Parcel parcel$$7, int flags) {
        if (InjectionUtil.getField(com.quarevia.ifcapp.model.ContentItem.class, com.quarevia.ifcapp.model.DetailFeedResponse.class, detailFeedResponse$$3, "data") == null) {
            parcel$$7 .writeInt(-1);
        } else {
            parcel$$7 .writeInt(1);
            writeContentItem(((com.quarevia.ifcapp.model.ContentItem)InjectionUtil.getField(com.quarevia.ifcapp.model.ContentItem.class, com.quarevia.ifcapp.model.DetailFeedResponse.class, detailFeedResponse$$3, "data")), parcel$$7, flags);
        }
        // The value from getField is cast to boolean, and true is written as 1 and false as 0.
        parcel$$7 .writeInt((((boolean)InjectionUtil.getField(Boolean.TYPE, com.quarevia.ifcapp.model.DetailFeedResponse.class, detailFeedResponse$$3, "success"))?1:0));
        // A null status writes only -1, with no value slot after it. This is why the reader checks
        // the marker before it calls readInt a second time.
        if (InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.DetailFeedResponse.class, detailFeedResponse$$3, "status") == null) {
            parcel$$7 .writeInt(-1);
        } else {
            parcel$$7 .writeInt(1);
            parcel$$7 .writeInt(((int)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.DetailFeedResponse.class, detailFeedResponse$$3, "status")));
        }
    }

    /**
     * Writes every ContentItem field in a fixed order that readContentItem must mirror exactly. A
     * new field has to be added at the same position in both methods, and its name string must
     * match the model field, because InjectionUtil finds fields by name.
     */
    private void writeContentItem(com.quarevia.ifcapp.model.ContentItem contentItem$$2, Parcel parcel$$8, int flags) {
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "authCategory")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "season_no")));
        // A list is written as -1 when null, or else as its size followed by each element. For
        // example, clips holding an item and a null is written as 2, then 1 with that item's
        // fields, then -1.
        if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "randomExtras") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            // The field is fetched once for the size and again for the loop. Both calls must see
            // the same list, or the count would not match the number of elements written.
            parcel$$8 .writeInt((((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "randomExtras")).size()));
            for (com.quarevia.ifcapp.model.ContentItem contentItem$$3 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "randomExtras"))) {
                // A null element is kept in the output as -1 so that the reader puts null back in
                // the same position.
                if (contentItem$$3 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeContentItem(contentItem$$3, parcel$$8, flags);
                }
            }
        }
        // A null numOfExtras writes only -1. Otherwise it writes 1 and then the int value.
        if (InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "numOfExtras") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            parcel$$8 .writeInt(((int)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "numOfExtras")));
        }
        if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "clips") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt((((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "clips")).size()));
            for (com.quarevia.ifcapp.model.ContentItem contentItem$$4 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "clips"))) {
                if (contentItem$$4 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeContentItem(contentItem$$4, parcel$$8, flags);
                }
            }
        }
        // mCurrentPosition is a primitive int, so it is cast from the getField result and written
        // with no marker.
        parcel$$8 .writeInt(((int)InjectionUtil.getField(Integer.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "mCurrentPosition")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "show")));
        // A null sponsorship writes -1 and nothing else. A present one writes 1 and then its three
        // strings.
        if (InjectionUtil.getField(SponsorshipData.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "sponsorship") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            writeSponsorshipData(((SponsorshipData)InjectionUtil.getField(SponsorshipData.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "sponsorship")), parcel$$8, flags);
        }
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "episode_no")));
        if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "extras") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt((((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "extras")).size()));
            for (com.quarevia.ifcapp.model.ContentItem contentItem$$5 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "extras"))) {
                if (contentItem$$5 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeContentItem(contentItem$$5, parcel$$8, flags);
                }
            }
        }
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "description")));
        if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "randomMovies") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt((((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "randomMovies")).size()));
            for (com.quarevia.ifcapp.model.ContentItem contentItem$$6 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "randomMovies"))) {
                if (contentItem$$6 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeContentItem(contentItem$$6, parcel$$8, flags);
                }
            }
        }
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "pid")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "type")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "title")));
        // isFromSearch is written as 1 or 0, and the reader turns only 1 back into true.
        parcel$$8 .writeInt((((boolean)InjectionUtil.getField(Boolean.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "isFromSearch"))?1:0));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "EpisodeNumber")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "availableUntil")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "subTitle")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "imageUrl")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "id")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "showLink")));
        // order uses the nullable Integer form: -1 alone, or 1 followed by the value.
        if (InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "order") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            parcel$$8 .writeInt(((int)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "order")));
        }
        // expirationDate is written as a long, and this has to match the readLong on the reading
        // side.
        parcel$$8 .writeLong(((long)InjectionUtil.getField(Long.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "expirationDate")));
        parcel$$8 .writeInt(((int)InjectionUtil.getField(Integer.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "mDuration")));
        // A null images writes -1. Otherwise it writes 1 and then the six strings from
        // writeImageItem.
        if (InjectionUtil.getField(ImageItem.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "images") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt(1);
            writeImageItem(((ImageItem)InjectionUtil.getField(ImageItem.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "images")), parcel$$8, flags);
        }
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "colSpan")));
        parcel$$8 .writeInt(((int)InjectionUtil.getField(Integer.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "mPosition")));
        parcel$$8 .writeInt((((boolean)InjectionUtil.getField(Boolean.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "isVisible"))?1:0));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "synopsis")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "seasonNumber")));
        parcel$$8 .writeInt(((int)InjectionUtil.getField(Integer.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "episodeSelected")));
        // FullEpisode is handed to Android's writeParcelable with flags. That call records the
        // object's class, so readParcelable can later find its CREATOR.
        parcel$$8 .writeParcelable(((FullEpisodeData)InjectionUtil.getField(FullEpisodeData.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "FullEpisode")), flags);
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "id_for_show")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "featuredImage")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "name")));
        parcel$$8 .writeLong(((long)InjectionUtil.getField(Long.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "mTimeSaved")));
        parcel$$8 .writeInt(((int)InjectionUtil.getField(Integer.TYPE, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "timeCode")));
        parcel$$8 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "airedDate")));
        // items is written last, to match its position at the end of readContentItem.
        if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "items") == null) {
            parcel$$8 .writeInt(-1);
        } else {
            parcel$$8 .writeInt((((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "items")).size()));
            for (com.quarevia.ifcapp.model.ContentItem contentItem$$7 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>)InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$2, "items"))) {
                if (contentItem$$7 == null) {
                    parcel$$8 .writeInt(-1);
                } else {
                    parcel$$8 .writeInt(1);
                    writeContentItem(contentItem$$7, parcel$$8, flags);
                }
            }
        }
    }

    /**
     * Writes the three strings in the order readSponsorshipData reads them. writeString accepts
     * null, so no markers are needed.
     */
    private void writeSponsorshipData(com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$1, Parcel parcel$$9, int flags) {
        parcel$$9 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$1, "backgroundColor")));
        parcel$$9 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$1, "imageUrl")));
        parcel$$9 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$1, "clickTargetUrl")));
    }

    /**
     * Writes the six image strings in the order readImageItem expects them.
     */
    private void writeImageItem(com.quarevia.ifcapp.model.ImageItem imageItem$$1, Parcel parcel$$10, int flags) {
        parcel$$10 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "wideHdImage")));
        parcel$$10 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "ultraWideMediumImage")));
        parcel$$10 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "ultraWideLargeImage")));
        parcel$$10 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "wideMediumImage")));
        parcel$$10 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "wideLargeImage")));
        parcel$$10 .writeString(((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "heroImage")));
    }

    /**
     * Returns 0 because the parcel carries no special objects, such as file descriptors, that
     * would need to be flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives back the wrapped response. On an instance built from a Parcel, this is the newly
     * rebuilt object, or null if the marker was -1.
     */
    @Override
    public com.quarevia.ifcapp.model.DetailFeedResponse getParcel() {
        return detailFeedResponse$$0;
    }

    /**
     * The creator that Android calls through CREATOR when it unmarshals this wrapper.
     */
    public static final class Creator$$1
        implements Creator<DetailFeedResponse$$Parcelable>
    {

        @Override
        public DetailFeedResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new DetailFeedResponse$$Parcelable(parcel$$0);
        }

        @Override
        public DetailFeedResponse$$Parcelable[] newArray(int size) {
            return new DetailFeedResponse$$Parcelable[size] ;
        }

    }

}
