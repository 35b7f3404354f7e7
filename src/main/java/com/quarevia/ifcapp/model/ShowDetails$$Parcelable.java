/*
 * Converts a ShowDetails object tree to and from an Android Parcel so it can be passed between
 * components. Writing starts at writeToParcel, which writes a null-or-present flag and hands off
 * to writeShowDetails. That calls writeImageItem, writeSeasons and writeSponsorshipData, and
 * writeSeasons and writeContentItem descend into nested ContentItem lists recursively. Reading
 * mirrors this through the Parcel constructor and the read helpers, so each read helper must
 * consume values in the same order and of the same types as its writer produced them. Model fields
 * are read and set by name through Parceler's InjectionUtil, and Creator$$10 is the entry point
 * Android uses to rebuild the wrapper.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Wraps a single ShowDetails, which may be null, and implements both Parcelable for Android and
 * ParcelWrapper so callers can take the rebuilt object back out with getParcel.
 */
public class ShowDetails$$Parcelable
    implements Parcelable, ParcelWrapper<ShowDetails>
{

    /**
     * The wrapped object; null is allowed and is encoded in the parcel as a lone -1 marker with no
     * body after it.
     */
    private ShowDetails showDetails$$0;
    /**
     * Android looks up this exact public static field named CREATOR when unparcelling, so its name
     * and modifiers must stay as they are.
     */
    public final static ShowDetails$$Parcelable.Creator$$10 CREATOR = new ShowDetails$$Parcelable.Creator$$10();

    /**
     * Rebuilds the wrapper from a Parcel written by writeToParcel. The first int is a presence
     * flag: -1 means the wrapped object was null, and any other value means a full ShowDetails
     * body follows.
     */
    public ShowDetails$$Parcelable(Parcel parcel$$18) {
        ShowDetails show$$2;
        if (parcel$$18 .readInt() == -1) {
            show$$2 = null;
        } else {
            show$$2 = readShowDetails(parcel$$18);
        }
        showDetails$$0 = show$$2;
    }

    /**
     * Wraps an existing object for writing; the reference itself is held, so changes made to the
     * object before writeToParcel runs appear in the parcel.
     */
    public ShowDetails$$Parcelable(ShowDetails showDetails$$2) {
        showDetails$$0 = showDetails$$2;
    }

    /**
     * Writes a presence flag of -1 or 1 before the body so the reading constructor can restore a
     * null wrapper. The flags argument is passed down through every write helper but only reaches
     * Parcel.writeParcelable for the FullEpisode field.
     */
    public void writeToParcel(Parcel parcel$$19, int flags) {
        if (showDetails$$0 == null) {
            parcel$$19 .writeInt(-1);
        } else {
            parcel$$19 .writeInt(1);
            writeShowDetails(showDetails$$0, parcel$$19, flags);
        }
    }

    /**
     * Reads ShowDetails fields in exactly the order writeShowDetails writes them. Reading one
     * value out of order shifts every later read onto the wrong bytes, so a field added to or
     * removed from the model must be changed in both methods together.
     */
    private ShowDetails readShowDetails(Parcel parcel$$20) {
        // Starts from a blank object made by the no-argument constructor, then sets each field
        // from the parcel below.
        ShowDetails showDetails$$1 = new ShowDetails();
        // setField assigns the private field of that name by reflection, so the string must match
        // the model's Java field name, not its JSON key; a renamed field fails only at runtime.
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "numOfExtras", parcel$$20 .readInt());
        ImageItem imageItem$$2;
        if (parcel$$20 .readInt() == -1) {
            imageItem$$2 = null;
        } else {
            imageItem$$2 = readImageItem(parcel$$20);
        }
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "images", imageItem$$2);
        ArrayList<Seasons> arrayList$$6;
        // Lists are a count followed by that many elements, each behind its own presence flag, and
        // a negative count stands for a null list. Example: a list holding one season and then
        // null is read as 2, then 1 followed by the season's body, then -1, giving a two-element
        // list whose second entry is null.
        int int$$1 = parcel$$20 .readInt();
        if (int$$1 < 0) {
            arrayList$$6 = null;
        } else {
            arrayList$$6 = new ArrayList<Seasons>();
            for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
                Seasons seasons$$2;
                if (parcel$$20 .readInt() == -1) {
                    seasons$$2 = null;
                } else {
                    seasons$$2 = readSeasons(parcel$$20);
                }
                // Null elements are added too, so positions in the rebuilt list line up with
                // positions in the written list.
                arrayList$$6 .add(seasons$$2);
            }
        }
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "seasons", arrayList$$6);
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "sub_title", parcel$$20 .readString());
        SponsorshipData sponsorshipData$$2;
        if (parcel$$20 .readInt() == -1) {
            sponsorshipData$$2 = null;
        } else {
            sponsorshipData$$2 = readSponsorshipData(parcel$$20);
        }
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "sponsorship", sponsorshipData$$2);
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "description", parcel$$20 .readString());
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "synopsis", parcel$$20 .readString());
        // Booleans travel as ints; only 1 reads as true, so any other value gives false.
        boolean boolean$$1 = parcel$$20 .readInt() == 1;
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "isInSeason", boolean$$1);
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "Name", parcel$$20 .readString());
        // numOfClips is read before numOfEpisodes, matching writeShowDetails even though the model
        // declares these two fields the other way round.
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "numOfClips", parcel$$20 .readInt());
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "numOfEpisodes", parcel$$20 .readInt());
        boolean boolean$$3 = parcel$$20 .readInt() == 1;
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "IsVisible", boolean$$3);
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "showLink", parcel$$20 .readString());
        InjectionUtil.setField(ShowDetails.class, showDetails$$1, "order", parcel$$20 .readInt());
        return showDetails$$1;
    }

    /**
     * Reads the six image URL strings in writeImageItem's order; null strings survive because
     * Parcel.writeString and readString carry null themselves.
     */
    private ImageItem readImageItem(Parcel parcel$$21) {
        ImageItem imageItem$$3 = new ImageItem();
        InjectionUtil.setField(ImageItem.class, imageItem$$3, "wideHdImage", parcel$$21 .readString());
        InjectionUtil.setField(ImageItem.class, imageItem$$3, "ultraWideMediumImage", parcel$$21 .readString());
        InjectionUtil.setField(ImageItem.class, imageItem$$3, "ultraWideLargeImage", parcel$$21 .readString());
        InjectionUtil.setField(ImageItem.class, imageItem$$3, "wideMediumImage", parcel$$21 .readString());
        InjectionUtil.setField(ImageItem.class, imageItem$$3, "wideLargeImage", parcel$$21 .readString());
        InjectionUtil.setField(ImageItem.class, imageItem$$3, "heroImage", parcel$$21 .readString());
        return imageItem$$3;
    }

    /**
     * Reads a season as two ContentItem lists around its season number: extras first, then
     * seasonNumber, then episodes, the same order writeSeasons uses.
     */
    private Seasons readSeasons(Parcel parcel$$22) {
        ArrayList<ContentItem> arrayList$$8;
        Seasons seasons$$6 = new Seasons();
        int int$$3 = parcel$$22 .readInt();
        if (int$$3 < 0) {
            arrayList$$8 = null;
        } else {
            arrayList$$8 = new ArrayList<ContentItem>();
            for (int int$$2 = 0; int$$2 < int$$3; int$$2++) {
                ContentItem contentItem$$8;
                if (parcel$$22 .readInt() == -1) {
                    contentItem$$8 = null;
                } else {
                    contentItem$$8 = readContentItem(parcel$$22);
                }
                arrayList$$8 .add(contentItem$$8);
            }
        }
        InjectionUtil.setField(Seasons.class, seasons$$6, "extras", arrayList$$8);
        InjectionUtil.setField(Seasons.class, seasons$$6, "seasonNumber", parcel$$22 .readString());
        ArrayList<ContentItem> arrayList$$11;
        int int$$5 = parcel$$22 .readInt();
        if (int$$5 < 0) {
            arrayList$$11 = null;
        } else {
            arrayList$$11 = new ArrayList<ContentItem>();
            for (int int$$4 = 0; int$$4 < int$$5; int$$4++) {
                ContentItem contentItem$$10;
                if (parcel$$22 .readInt() == -1) {
                    contentItem$$10 = null;
                } else {
                    contentItem$$10 = readContentItem(parcel$$22);
                }
                arrayList$$11 .add(contentItem$$10);
            }
        }
        InjectionUtil.setField(Seasons.class, seasons$$6, "episodes", arrayList$$11);
        return seasons$$6;
    }

    /**
     * Reads one ContentItem, calling itself for each element of its five nested ContentItem lists
     * (randomExtras, clips, extras, randomMovies and items), so the read goes as deep as the
     * written tree did.
     */
    private ContentItem readContentItem(Parcel parcel$$23) {
        ContentItem contentItem$$12 = new ContentItem();
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "authCategory", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "season_no", parcel$$23 .readString());
        ArrayList<ContentItem> arrayList$$16;
        int int$$7 = parcel$$23 .readInt();
        if (int$$7 < 0) {
            arrayList$$16 = null;
        } else {
            arrayList$$16 = new ArrayList<ContentItem>();
            for (int int$$6 = 0; int$$6 < int$$7; int$$6++) {
                ContentItem contentItem$$15;
                if (parcel$$23 .readInt() == -1) {
                    contentItem$$15 = null;
                } else {
                    contentItem$$15 = readContentItem(parcel$$23);
                }
                arrayList$$16 .add(contentItem$$15);
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "randomExtras", arrayList$$16);
        Integer integer$$2;
        // Nullable Integer fields use a flag and then the value: -1 alone means null, while 1 is
        // followed by the number. Example: an order of 5 is written as 1, 5 and read back as 5.
        // The reader treats any negative flag as null.
        if (parcel$$23 .readInt() < 0) {
            integer$$2 = null;
        } else {
            integer$$2 = parcel$$23 .readInt();
        }
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "numOfExtras", integer$$2);
        ArrayList<ContentItem> arrayList$$19;
        int int$$9 = parcel$$23 .readInt();
        if (int$$9 < 0) {
            arrayList$$19 = null;
        } else {
            arrayList$$19 = new ArrayList<ContentItem>();
            for (int int$$8 = 0; int$$8 < int$$9; int$$8++) {
                ContentItem contentItem$$18;
                if (parcel$$23 .readInt() == -1) {
                    contentItem$$18 = null;
                } else {
                    contentItem$$18 = readContentItem(parcel$$23);
                }
                arrayList$$19 .add(contentItem$$18);
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "clips", arrayList$$19);
        // Primitive int fields have no flag and are read directly, so they never come back as
        // null.
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "mCurrentPosition", parcel$$23 .readInt());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "show", parcel$$23 .readString());
        SponsorshipData sponsorshipData$$5;
        if (parcel$$23 .readInt() == -1) {
            sponsorshipData$$5 = null;
        } else {
            sponsorshipData$$5 = readSponsorshipData(parcel$$23);
        }
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "sponsorship", sponsorshipData$$5);
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "episode_no", parcel$$23 .readString());
        ArrayList<ContentItem> arrayList$$22;
        int int$$10 = parcel$$23 .readInt();
        if (int$$10 < 0) {
            arrayList$$22 = null;
        } else {
            arrayList$$22 = new ArrayList<ContentItem>();
            for (int int$$11 = 0; int$$11 < int$$10; int$$11++) {
                ContentItem contentItem$$21;
                if (parcel$$23 .readInt() == -1) {
                    contentItem$$21 = null;
                } else {
                    contentItem$$21 = readContentItem(parcel$$23);
                }
                arrayList$$22 .add(contentItem$$21);
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "extras", arrayList$$22);
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "description", parcel$$23 .readString());
        ArrayList<ContentItem> arrayList$$25;
        int int$$12 = parcel$$23 .readInt();
        if (int$$12 < 0) {
            arrayList$$25 = null;
        } else {
            arrayList$$25 = new ArrayList<ContentItem>();
            for (int int$$13 = 0; int$$13 < int$$12; int$$13++) {
                ContentItem contentItem$$24;
                if (parcel$$23 .readInt() == -1) {
                    contentItem$$24 = null;
                } else {
                    contentItem$$24 = readContentItem(parcel$$23);
                }
                arrayList$$25 .add(contentItem$$24);
            }
        }
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "randomMovies", arrayList$$25);
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "pid", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "type", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "title", parcel$$23 .readString());
        boolean boolean$$2 = parcel$$23 .readInt() == 1;
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "isFromSearch", boolean$$2);
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "EpisodeNumber", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "availableUntil", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "subTitle", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "imageUrl", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "id", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "showLink", parcel$$23 .readString());
        Integer integer$$4;
        if (parcel$$23 .readInt() < 0) {
            integer$$4 = null;
        } else {
            integer$$4 = parcel$$23 .readInt();
        }
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "order", integer$$4);
        // expirationDate is a long, so it must be read with readLong to consume exactly what
        // writeLong produced; reading it as an int would misalign every later field.
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "expirationDate", parcel$$23 .readLong());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "mDuration", parcel$$23 .readInt());
        ImageItem imageItem$$4;
        // images uses the same -1 or 1 presence flag as the ShowDetails images field and shares
        // readImageItem with it.
        if (parcel$$23 .readInt() == -1) {
            imageItem$$4 = null;
        } else {
            imageItem$$4 = readImageItem(parcel$$23);
        }
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "images", imageItem$$4);
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "colSpan", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "mPosition", parcel$$23 .readInt());
        boolean boolean$$4 = parcel$$23 .readInt() == 1;
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "isVisible", boolean$$4);
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "synopsis", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "seasonNumber", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "episodeSelected", parcel$$23 .readInt());
        // FullEpisode is stored as a nested Parcelable. readParcelable needs a class loader that
        // can find its class, here the one that loaded this wrapper, and it returns null when null
        // was written.
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "FullEpisode", parcel$$23 .readParcelable(ShowDetails$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "id_for_show", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "featuredImage", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "name", parcel$$23 .readString());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "mTimeSaved", parcel$$23 .readLong());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "timeCode", parcel$$23 .readInt());
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "airedDate", parcel$$23 .readString());
        ArrayList<ContentItem> arrayList$$28;
        int int$$14 = parcel$$23 .readInt();
        if (int$$14 < 0) {
            arrayList$$28 = null;
        } else {
            arrayList$$28 = new ArrayList<ContentItem>();
            for (int int$$15 = 0; int$$15 < int$$14; int$$15++) {
                ContentItem contentItem$$27;
                if (parcel$$23 .readInt() == -1) {
                    contentItem$$27 = null;
                } else {
                    contentItem$$27 = readContentItem(parcel$$23);
                }
                arrayList$$28 .add(contentItem$$27);
            }
        }
        // items is the last field read, matching its place at the end of writeContentItem.
        InjectionUtil.setField(ContentItem.class, contentItem$$12, "items", arrayList$$28);
        return contentItem$$12;
    }

    /**
     * Reads backgroundColor, imageUrl and clickTargetUrl in writeSponsorshipData's order.
     */
    private SponsorshipData readSponsorshipData(Parcel parcel$$24) {
        SponsorshipData sponsorshipData$$7 = new SponsorshipData();
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData$$7, "backgroundColor", parcel$$24 .readString());
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData$$7, "imageUrl", parcel$$24 .readString());
        InjectionUtil.setField(SponsorshipData.class, sponsorshipData$$7, "clickTargetUrl", parcel$$24 .readString());
        return sponsorshipData$$7;
    }

    /**
     * Writes ShowDetails fields in the fixed order readShowDetails expects. getField returns boxed
     * values, which are cast and unboxed before writing.
     */
    private void writeShowDetails(ShowDetails showDetails$$3, Parcel parcel$$25, int int$$16) {
        // For a primitive field getField returns a wrapper such as Integer, so intValue unboxes it
        // for writeInt.
        parcel$$25 .writeInt(((Integer) InjectionUtil.getField(int.class, ShowDetails.class, showDetails$$3, "numOfExtras")).intValue());
        // Nested objects get a presence flag, -1 for null or 1 followed by their fields, so
        // readShowDetails can tell whether to call readImageItem.
        if (InjectionUtil.getField(ImageItem.class, ShowDetails.class, showDetails$$3, "images") == null) {
            parcel$$25 .writeInt(-1);
        } else {
            parcel$$25 .writeInt(1);
            writeImageItem(((ImageItem) InjectionUtil.getField(ImageItem.class, ShowDetails.class, showDetails$$3, "images")), parcel$$25, int$$16);
        }
        ArrayList<Seasons> arrayList$$9 = ((ArrayList<Seasons> ) InjectionUtil.getField(ArrayList.class, ShowDetails.class, showDetails$$3, "seasons"));
        // A null list is written as -1. Otherwise its size is written and then each element behind
        // its own flag. An empty list writes just 0, which reads back as an empty list rather than
        // null.
        if (arrayList$$9 == null) {
            parcel$$25 .writeInt(-1);
        } else {
            // The size goes first so the reader knows how many flags and bodies to consume.
            parcel$$25 .writeInt(arrayList$$9 .size());
            for (Seasons seasons$$9 : arrayList$$9) {
                if (seasons$$9 == null) {
                    parcel$$25 .writeInt(-1);
                } else {
                    parcel$$25 .writeInt(1);
                    // Each season goes through writeSeasons, which in turn writes its ContentItems
                    // recursively.
                    writeSeasons(seasons$$9 , parcel$$25, int$$16);
                }
            }
        }
        parcel$$25 .writeString(((String) InjectionUtil.getField(String.class, ShowDetails.class, showDetails$$3, "sub_title")));
        if (InjectionUtil.getField(SponsorshipData.class, ShowDetails.class, showDetails$$3, "sponsorship") == null) {
            parcel$$25 .writeInt(-1);
        } else {
            parcel$$25 .writeInt(1);
            writeSponsorshipData(((SponsorshipData) InjectionUtil.getField(SponsorshipData.class, ShowDetails.class, showDetails$$3, "sponsorship")), parcel$$25, int$$16);
        }
        parcel$$25 .writeString(((String) InjectionUtil.getField(String.class, ShowDetails.class, showDetails$$3, "description")));
        parcel$$25 .writeString(((String) InjectionUtil.getField(String.class, ShowDetails.class, showDetails$$3, "synopsis")));
        // isInSeason is written as 1 or 0, and the read side sets it from a comparison with 1.
        parcel$$25 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, ShowDetails.class, showDetails$$3, "isInSeason")).booleanValue() ? 1 : 0));
        parcel$$25 .writeString(((String) InjectionUtil.getField(String.class, ShowDetails.class, showDetails$$3, "Name")));
        parcel$$25 .writeInt(((Integer) InjectionUtil.getField(int.class, ShowDetails.class, showDetails$$3, "numOfClips")).intValue());
        parcel$$25 .writeInt(((Integer) InjectionUtil.getField(int.class, ShowDetails.class, showDetails$$3, "numOfEpisodes")).intValue());
        parcel$$25 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, ShowDetails.class, showDetails$$3, "IsVisible")).booleanValue() ? 1 : 0));
        parcel$$25 .writeString(((String) InjectionUtil.getField(String.class, ShowDetails.class, showDetails$$3, "showLink")));
        parcel$$25 .writeInt(((Integer) InjectionUtil.getField(int.class, ShowDetails.class, showDetails$$3, "order")).intValue());
    }

    /**
     * Writes the image URLs in the order readImageItem reads them; the flags argument is passed in
     * but not used here.
     */
    private void writeImageItem(ImageItem imageItem$$5, Parcel parcel$$26, int int$$17) {
        parcel$$26 .writeString(((String) InjectionUtil.getField(String.class, ImageItem.class, imageItem$$5, "wideHdImage")));
        parcel$$26 .writeString(((String) InjectionUtil.getField(String.class, ImageItem.class, imageItem$$5, "ultraWideMediumImage")));
        parcel$$26 .writeString(((String) InjectionUtil.getField(String.class, ImageItem.class, imageItem$$5, "ultraWideLargeImage")));
        parcel$$26 .writeString(((String) InjectionUtil.getField(String.class, ImageItem.class, imageItem$$5, "wideMediumImage")));
        parcel$$26 .writeString(((String) InjectionUtil.getField(String.class, ImageItem.class, imageItem$$5, "wideLargeImage")));
        parcel$$26 .writeString(((String) InjectionUtil.getField(String.class, ImageItem.class, imageItem$$5, "heroImage")));
    }

    /**
     * Writes extras, seasonNumber and episodes in that order, sending each ContentItem through
     * writeContentItem with its own presence flag.
     */
    private void writeSeasons(Seasons seasons$$10, Parcel parcel$$27, int int$$18) {
        ArrayList<ContentItem> arrayList$$9 = ((ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, Seasons.class, seasons$$10, "extras"));
        if (arrayList$$9 == null) {
            parcel$$27 .writeInt(-1);
        } else {
            parcel$$27 .writeInt(arrayList$$9 .size());
            for (ContentItem contentItem$$30 : arrayList$$9) {
                if (contentItem$$30 == null) {
                    parcel$$27 .writeInt(-1);
                } else {
                    parcel$$27 .writeInt(1);
                    writeContentItem(contentItem$$30 , parcel$$27, int$$18);
                }
            }
        }
        parcel$$27 .writeString(((String) InjectionUtil.getField(String.class, Seasons.class, seasons$$10, "seasonNumber")));
        ArrayList<ContentItem> arrayList$$10 = ((ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, Seasons.class, seasons$$10, "episodes"));
        if (arrayList$$10 == null) {
            parcel$$27 .writeInt(-1);
        } else {
            parcel$$27 .writeInt(arrayList$$10 .size());
            for (ContentItem contentItem$$31 : arrayList$$10) {
                if (contentItem$$31 == null) {
                    parcel$$27 .writeInt(-1);
                } else {
                    parcel$$27 .writeInt(1);
                    writeContentItem(contentItem$$31 , parcel$$27, int$$18);
                }
            }
        }
    }

    /**
     * Writes every ContentItem field and recurses into the nested lists. Each item is written in
     * full wherever it appears, so an item held in two lists comes back as two separate objects.
     * The item graph must contain no cycle, because a cycle would keep the recursion going without
     * end.
     */
    private void writeContentItem(ContentItem contentItem$$33, Parcel parcel$$28, int int$$20) {
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "authCategory")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "season_no")));
        ArrayList<ContentItem> arrayList$$13 = ((ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem$$33, "randomExtras"));
        if (arrayList$$13 == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(arrayList$$13 .size());
            for (ContentItem contentItem$$34 : arrayList$$13) {
                if (contentItem$$34 == null) {
                    parcel$$28 .writeInt(-1);
                } else {
                    parcel$$28 .writeInt(1);
                    writeContentItem(contentItem$$34 , parcel$$28, int$$20);
                }
            }
        }
        // numOfExtras here is a nullable Integer, unlike the int of the same name in ShowDetails,
        // so a flag goes ahead of its value.
        Integer integer$$6 = ((Integer) InjectionUtil.getField(Integer.class, ContentItem.class, contentItem$$33, "numOfExtras"));
        if (integer$$6 == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(1);
            // Unboxes the Integer; the 1 written just before tells the reader that a value
            // follows.
            parcel$$28 .writeInt(integer$$6);
        }
        ArrayList<ContentItem> arrayList$$14 = ((ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem$$33, "clips"));
        if (arrayList$$14 == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(arrayList$$14 .size());
            for (ContentItem contentItem$$35 : arrayList$$14) {
                if (contentItem$$35 == null) {
                    parcel$$28 .writeInt(-1);
                } else {
                    parcel$$28 .writeInt(1);
                    writeContentItem(contentItem$$35 , parcel$$28, int$$20);
                }
            }
        }
        // Primitive fields such as mCurrentPosition are written with no flag, because getField on
        // a primitive field always yields a boxed value.
        parcel$$28 .writeInt(((Integer) InjectionUtil.getField(int.class, ContentItem.class, contentItem$$33, "mCurrentPosition")).intValue());
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "show")));
        if (InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem$$33, "sponsorship") == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(1);
            writeSponsorshipData(((SponsorshipData) InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem$$33, "sponsorship")), parcel$$28, int$$20);
        }
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "episode_no")));
        ArrayList<ContentItem> arrayList$$15 = ((ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem$$33, "extras"));
        if (arrayList$$15 == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(arrayList$$15 .size());
            for (ContentItem contentItem$$36 : arrayList$$15) {
                if (contentItem$$36 == null) {
                    parcel$$28 .writeInt(-1);
                } else {
                    parcel$$28 .writeInt(1);
                    writeContentItem(contentItem$$36 , parcel$$28, int$$20);
                }
            }
        }
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "description")));
        ArrayList<ContentItem> arrayList$$16 = ((ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem$$33, "randomMovies"));
        if (arrayList$$16 == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(arrayList$$16 .size());
            for (ContentItem contentItem$$37 : arrayList$$16) {
                if (contentItem$$37 == null) {
                    parcel$$28 .writeInt(-1);
                } else {
                    parcel$$28 .writeInt(1);
                    writeContentItem(contentItem$$37 , parcel$$28, int$$20);
                }
            }
        }
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "pid")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "type")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "title")));
        // true is written as 1 and false as 0, matching the reader's test for 1.
        parcel$$28 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, ContentItem.class, contentItem$$33, "isFromSearch")).booleanValue() ? 1 : 0));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "EpisodeNumber")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "availableUntil")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "subTitle")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "imageUrl")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "id")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "showLink")));
        Integer integer$$8 = ((Integer) InjectionUtil.getField(Integer.class, ContentItem.class, contentItem$$33, "order"));
        if (integer$$8 == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(1);
            parcel$$28 .writeInt(integer$$8);
        }
        // Long fields go through writeLong, matching readLong on the other side.
        parcel$$28 .writeLong(((Long) InjectionUtil.getField(long.class, ContentItem.class, contentItem$$33, "expirationDate")).longValue());
        parcel$$28 .writeInt(((Integer) InjectionUtil.getField(int.class, ContentItem.class, contentItem$$33, "mDuration")).intValue());
        if (InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem$$33, "images") == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(1);
            writeImageItem(((ImageItem) InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem$$33, "images")), parcel$$28, int$$20);
        }
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "colSpan")));
        parcel$$28 .writeInt(((Integer) InjectionUtil.getField(int.class, ContentItem.class, contentItem$$33, "mPosition")).intValue());
        parcel$$28 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, ContentItem.class, contentItem$$33, "isVisible")).booleanValue() ? 1 : 0));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "synopsis")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "seasonNumber")));
        parcel$$28 .writeInt(((Integer) InjectionUtil.getField(int.class, ContentItem.class, contentItem$$33, "episodeSelected")).intValue());
        // The field value is cast to Parcelable, so whatever is stored in FullEpisode must
        // implement it. writeParcelable records the class so readParcelable can rebuild it, and
        // the flags are passed on here.
        parcel$$28 .writeParcelable(((Parcelable) InjectionUtil.getField(FullEpisodeData.class, ContentItem.class, contentItem$$33, "FullEpisode")), int$$20);
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "id_for_show")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "featuredImage")));
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "name")));
        parcel$$28 .writeLong(((Long) InjectionUtil.getField(long.class, ContentItem.class, contentItem$$33, "mTimeSaved")).longValue());
        parcel$$28 .writeInt(((Integer) InjectionUtil.getField(int.class, ContentItem.class, contentItem$$33, "timeCode")).intValue());
        parcel$$28 .writeString(((String) InjectionUtil.getField(String.class, ContentItem.class, contentItem$$33, "airedDate")));
        // items is the last field written, matching its place at the end of readContentItem.
        ArrayList<ContentItem> arrayList$$17 = ((ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem$$33, "items"));
        if (arrayList$$17 == null) {
            parcel$$28 .writeInt(-1);
        } else {
            parcel$$28 .writeInt(arrayList$$17 .size());
            for (ContentItem contentItem$$38 : arrayList$$17) {
                if (contentItem$$38 == null) {
                    parcel$$28 .writeInt(-1);
                } else {
                    parcel$$28 .writeInt(1);
                    writeContentItem(contentItem$$38 , parcel$$28, int$$20);
                }
            }
        }
    }

    /**
     * Writes backgroundColor, imageUrl and clickTargetUrl in the order readSponsorshipData
     * expects.
     */
    private void writeSponsorshipData(SponsorshipData sponsorshipData$$9, Parcel parcel$$29, int int$$21) {
        parcel$$29 .writeString(((String) InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData$$9, "backgroundColor")));
        parcel$$29 .writeString(((String) InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData$$9, "imageUrl")));
        parcel$$29 .writeString(((String) InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData$$9, "clickTargetUrl")));
    }

    /**
     * Returns 0 because nothing written by this class is a file descriptor.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped object, which is null if null was wrapped or unparcelled.
     */
    public ShowDetails getParcel() {
        return showDetails$$0;
    }

    /**
     * The factory Android calls through CREATOR to rebuild wrappers from Parcels or to allocate
     * arrays of them.
     */
    public static final class Creator$$10
        implements Parcelable.Creator<ShowDetails$$Parcelable>
    {


        /**
         * Delegates to the Parcel constructor, which reads from the Parcel's current position.
         */
        public ShowDetails$$Parcelable createFromParcel(Parcel parcel$$30) {
            return new ShowDetails$$Parcelable(parcel$$30);
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        public ShowDetails$$Parcelable[] newArray(int size) {
            return new ShowDetails$$Parcelable[size] ;
        }

    }

}
