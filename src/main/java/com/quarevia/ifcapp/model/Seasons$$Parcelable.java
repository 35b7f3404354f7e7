/*
 * Converts a Seasons object, with its nested ContentItem lists and their SponsorshipData and
 * ImageItem values, to and from an Android Parcel. writeToParcel writes a presence marker and then
 * calls writeSeasons, which walks the fields in a fixed order and recurses through
 * writeContentItem for every nested item list. The Parcel constructor reverses this with
 * readSeasons and readContentItem. The readers and writers share no state beyond the wrapped
 * seasons field, but each read method must consume values in exactly the sequence its write method
 * produced them. Private fields are read and set by name through Parceler's InjectionUtil, so the
 * model classes need no accessors for this.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Wraps a single Seasons instance so it can be written to and read from a Parcel, while
 * ParcelWrapper exposes the unwrapped object through getParcel.
 */
public class Seasons$$Parcelable implements Parcelable, ParcelWrapper<Seasons> {

    /**
     * Android finds the creator through this public static field named CREATOR when unmarshalling,
     * so reading this wrapper back from a Parcel depends on it.
     */
    public static final Creator$$9 CREATOR = new Creator$$9();

    /**
     * The wrapped object; null is allowed and is encoded as a lone -1 by writeToParcel.
     */
    private Seasons seasons;

    /**
     * Rebuilds the wrapper from a Parcel positioned where writeToParcel started. The first int is
     * the presence marker: -1 means the wrapped Seasons was null and nothing more is read, and any
     * other value means a full Seasons record follows.
     */
    public Seasons$$Parcelable(Parcel parcel) {
        seasons = parcel.readInt() == -1 ? null : readSeasons(parcel);
    }

    /**
     * Stores the given instance itself rather than a copy, so later changes to it show up in what
     * is written.
     */
    public Seasons$$Parcelable(Seasons instance) {
        seasons = instance;
    }

    /**
     * Writes a 1 or -1 presence marker, then the Seasons body. The Parcel constructor checks this
     * marker first, so both sides must agree on it; for example, a null seasons produces just the
     * single int -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (seasons == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeSeasons(seasons, dest, flags);
        }
    }

    /**
     * Reads the Seasons fields in the order writeSeasons wrote them: extras, seasonNumber, then
     * episodes. Changing the order on one side only would shift every later read onto the wrong
     * value.
     */
    private Seasons readSeasons(Parcel parcel) {
        Seasons seasons = new Seasons();

        ArrayList<ContentItem> extras = null;
        // The list size doubles as a null marker. A negative size means the list was null and 0
        // means an empty list, so null and empty survive the round trip as different values.
        int extras_size = parcel.readInt();
        if (extras_size < 0) {
            extras = null;
        } else {
            extras = new ArrayList<>();

            for (int extras_i = 0; extras_i < extras_size; extras_i++) {
                ContentItem extras_item;

                // Each element carries its own marker: -1 for a null element, or 1 followed by a
                // full ContentItem record. For example, the list [a, null] is read as size 2, then
                // 1 plus the fields of a, then -1.
                if (parcel.readInt() == -1) {
                    extras_item = null;
                } else {
                    extras_item = readContentItem(parcel);
                }

                extras.add(extras_item);
            }

        }

        // Field names are looked up as strings at run time, so they must match the declared fields
        // of Seasons exactly; renaming a field without updating the string is not caught by the
        // compiler.
        InjectionUtil.setField(Seasons.class, seasons, "extras", extras);
        String seasonNumber = null;
        // readString yields null when the writer stored a null String, so strings need no separate
        // marker.
        seasonNumber = parcel.readString();

        InjectionUtil.setField(Seasons.class, seasons, "seasonNumber", seasonNumber);
        ArrayList<ContentItem> episodes = null;
        int episodes_size = parcel.readInt();
        if (episodes_size < 0) {
            episodes = null;
        } else {
            episodes = new ArrayList<>();

            for (int episodes_i = 0; episodes_i < episodes_size; episodes_i++) {
                ContentItem episodes_item;

                if (parcel.readInt() == -1) {
                    episodes_item = null;
                } else {
                    episodes_item = readContentItem(parcel);
                }

                episodes.add(episodes_item);
            }

        }

        InjectionUtil.setField(Seasons.class, seasons, "episodes", episodes);
        return seasons;
    }

    /**
     * Rebuilds one ContentItem, consuming exactly the sequence writeContentItem produces. Nested
     * lists call back into this method, so a tree of items is read depth first, with each child
     * complete before its next sibling.
     */
    private ContentItem readContentItem(Parcel parcel) {
        ContentItem contentItem = new ContentItem();

        String authCategory = null;
        authCategory = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "authCategory", authCategory);

        String season_no = null;
        season_no = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "season_no", season_no);

        // Uses the same size-then-elements layout as the Seasons lists; each non-null element
        // recurses into readContentItem before the loop moves on.
        ArrayList<ContentItem> randomExtras = null;
        int randomExtras_size = parcel.readInt();
        if (randomExtras_size < 0) {
            randomExtras = null;
        } else {
            randomExtras = new ArrayList<>();

            for (int randomExtras_i = 0; randomExtras_i < randomExtras_size; randomExtras_i++) {
                ContentItem randomExtras_item;

                if (parcel.readInt() == -1) {
                    randomExtras_item = null;
                } else {
                    randomExtras_item = readContentItem(parcel);
                }

                randomExtras.add(randomExtras_item);
            }

        }

        InjectionUtil.setField(ContentItem.class, contentItem, "randomExtras", randomExtras);
        Integer numOfExtras = null;
        // A nullable Integer takes one marker int, then the value only when the marker is
        // non-negative. For example, 5 is stored as 1, 5 and null as a single -1; reading a value
        // after a -1 would consume the next field's data.
        if (parcel.readInt() < 0) {
            numOfExtras = null;
        } else {
            numOfExtras = parcel.readInt();
        }

        InjectionUtil.setField(ContentItem.class, contentItem, "numOfExtras", numOfExtras);
        ArrayList<ContentItem> clips = null;
        int clips_size = parcel.readInt();
        if (clips_size < 0) {
            clips = null;
        } else {
            clips = new ArrayList<>();

            for (int clips_i = 0; clips_i < clips_size; clips_i++) {
                ContentItem clips_item;

                if (parcel.readInt() == -1) {
                    clips_item = null;
                } else {
                    clips_item = readContentItem(parcel);
                }

                clips.add(clips_item);
            }

        }

        InjectionUtil.setField(ContentItem.class, contentItem, "clips", clips);
        // Primitive ints are read without a marker because they cannot be null on the writing
        // side.
        int mCurrentPosition = 0;
        mCurrentPosition = parcel.readInt();

        InjectionUtil.setField(ContentItem.class, contentItem, "mCurrentPosition", mCurrentPosition);

        String show = null;
        show = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "show", show);

        SponsorshipData sponsorship = null;
        // The sponsorship object is present only when its marker is not -1; its three strings then
        // follow in readSponsorshipData's order.
        sponsorship = parcel.readInt() == -1 ? null : readSponsorshipData(parcel);

        InjectionUtil.setField(ContentItem.class, contentItem, "sponsorship", sponsorship);

        String episode_no = null;
        episode_no = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "episode_no", episode_no);

        ArrayList<ContentItem> extras = null;
        int extras_size = parcel.readInt();
        if (extras_size < 0) {
            extras = null;
        } else {
            extras = new ArrayList<>();

            for (int extras_i = 0; extras_i < extras_size; extras_i++) {
                ContentItem extras_item;

                if (parcel.readInt() == -1) {
                    extras_item = null;
                } else {
                    extras_item = readContentItem(parcel);
                }

                extras.add(extras_item);
            }

        }

        InjectionUtil.setField(ContentItem.class, contentItem, "extras", extras);

        String description = null;
        description = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "description", description);

        ArrayList<ContentItem> randomMovies = null;
        int randomMovies_size = parcel.readInt();
        if (randomMovies_size < 0) {
            randomMovies = null;
        } else {
            randomMovies = new ArrayList<>();

            for (int randomMovies_i = 0; randomMovies_i < randomMovies_size; randomMovies_i++) {
                ContentItem randomMovies_item;

                if (parcel.readInt() == -1) {
                    randomMovies_item = null;
                } else {
                    randomMovies_item = readContentItem(parcel);
                }

                randomMovies.add(randomMovies_item);
            }

        }

        InjectionUtil.setField(ContentItem.class, contentItem, "randomMovies", randomMovies);

        String pid = null;
        pid = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "pid", pid);

        String type = null;
        type = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "type", type);

        String title = null;
        title = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "title", title);

        boolean isFromSearch = false;
        // Booleans travel as ints, and only 1 reads back as true, matching the writer's 1 for true
        // and 0 for false.
        isFromSearch = parcel.readInt() == 1;

        InjectionUtil.setField(ContentItem.class, contentItem, "isFromSearch", isFromSearch);

        String EpisodeNumber = null;
        EpisodeNumber = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "EpisodeNumber", EpisodeNumber);

        String availableUntil = null;
        availableUntil = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "availableUntil", availableUntil);

        String subTitle = null;
        subTitle = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "subTitle", subTitle);

        String imageUrl = null;
        imageUrl = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "imageUrl", imageUrl);

        String id = null;
        id = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "id", id);

        String showLink = null;
        showLink = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "showLink", showLink);

        Integer order = null;
        if (parcel.readInt() < 0) {
            order = null;
        } else {
            order = parcel.readInt();
        }

        InjectionUtil.setField(ContentItem.class, contentItem, "order", order);

        // Longs are read with readLong to match writeLong; reading them with any other width would
        // misalign every field after this one.
        long expirationDate = 0;
        expirationDate = parcel.readLong();

        InjectionUtil.setField(ContentItem.class, contentItem, "expirationDate", expirationDate);

        int mDuration = 0;
        mDuration = parcel.readInt();

        InjectionUtil.setField(ContentItem.class, contentItem, "mDuration", mDuration);

        ImageItem images = null;
        // Same marker scheme as sponsorship: -1 means no images object, anything else means its
        // six strings follow.
        images = parcel.readInt() == -1 ? null : readImageItem(parcel);

        InjectionUtil.setField(ContentItem.class, contentItem, "images", images);

        String colSpan = null;
        colSpan = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "colSpan", colSpan);

        int mPosition = 0;
        mPosition = parcel.readInt();

        InjectionUtil.setField(ContentItem.class, contentItem, "mPosition", mPosition);

        boolean isVisible = false;
        isVisible = parcel.readInt() == 1;

        InjectionUtil.setField(ContentItem.class, contentItem, "isVisible", isVisible);

        String synopsis = null;
        synopsis = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "synopsis", synopsis);

        String seasonNumber = null;
        seasonNumber = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "seasonNumber", seasonNumber);

        int episodeSelected = 0;
        episodeSelected = parcel.readInt();

        InjectionUtil.setField(ContentItem.class, contentItem, "episodeSelected", episodeSelected);

        FullEpisodeData FullEpisode = null;
        // The nested FullEpisodeData goes through writeParcelable, which stores its class name, so
        // the reader needs a class loader to resolve it; this uses the loader that loaded this
        // wrapper class.
        FullEpisode = parcel.readParcelable(Seasons$$Parcelable.class.getClassLoader());

        InjectionUtil.setField(ContentItem.class, contentItem, "FullEpisode", FullEpisode);

        String id_for_show = null;
        id_for_show = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "id_for_show", id_for_show);

        String featuredImage = null;
        featuredImage = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "featuredImage", featuredImage);

        String name = null;
        name = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "name", name);

        long mTimeSaved = 0;
        mTimeSaved = parcel.readLong();

        InjectionUtil.setField(ContentItem.class, contentItem, "mTimeSaved", mTimeSaved);

        int timeCode = 0;
        timeCode = parcel.readInt();

        InjectionUtil.setField(ContentItem.class, contentItem, "timeCode", timeCode);

        String airedDate = null;
        airedDate = parcel.readString();

        InjectionUtil.setField(ContentItem.class, contentItem, "airedDate", airedDate);

        // The items list is the last part of a ContentItem record, so once it is read the parcel
        // sits where the enclosing reader expects its next value, such as the next element marker
        // of a parent list.
        ArrayList<ContentItem> items = null;
        int items_size = parcel.readInt();
        if (items_size < 0) {
            items = null;
        } else {
            items = new ArrayList<>();

            for (int items_i = 0; items_i < items_size; items_i++) {
                ContentItem items_item;

                if (parcel.readInt() == -1) {
                    items_item = null;
                } else {
                    items_item = readContentItem(parcel);
                }

                items.add(items_item);
            }

        }

        InjectionUtil.setField(ContentItem.class, contentItem, "items", items);
        return contentItem;
    }

    /**
     * Reads the three sponsorship strings in the order writeSponsorshipData writes them. There is
     * no marker here because readContentItem has already checked presence.
     */
    private SponsorshipData readSponsorshipData(Parcel parcel) {
        SponsorshipData sponsorshipData = new SponsorshipData();

        String backgroundColor = null;
        backgroundColor = parcel.readString();

        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "backgroundColor", backgroundColor);

        String imageUrl = null;
        imageUrl = parcel.readString();

        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "imageUrl", imageUrl);

        String clickTargetUrl = null;
        clickTargetUrl = parcel.readString();

        InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "clickTargetUrl", clickTargetUrl);
        return sponsorshipData;
    }

    /**
     * Reads the six image strings in writeImageItem's order; as with sponsorship, presence is
     * decided by the caller's marker.
     */
    private ImageItem readImageItem(Parcel parcel) {
        ImageItem imageItem = new ImageItem();

        String wideHdImage = null;
        wideHdImage = parcel.readString();

        InjectionUtil.setField(ImageItem.class, imageItem, "wideHdImage", wideHdImage);

        String ultraWideMediumImage = null;
        ultraWideMediumImage = parcel.readString();

        InjectionUtil.setField(ImageItem.class, imageItem, "ultraWideMediumImage", ultraWideMediumImage);

        String ultraWideLargeImage = null;
        ultraWideLargeImage = parcel.readString();

        InjectionUtil.setField(ImageItem.class, imageItem, "ultraWideLargeImage", ultraWideLargeImage);

        String wideMediumImage = null;
        wideMediumImage = parcel.readString();

        InjectionUtil.setField(ImageItem.class, imageItem, "wideMediumImage", wideMediumImage);

        String wideLargeImage = null;
        wideLargeImage = parcel.readString();

        InjectionUtil.setField(ImageItem.class, imageItem, "wideLargeImage", wideLargeImage);

        String heroImage = null;
        heroImage = parcel.readString();

        InjectionUtil.setField(ImageItem.class, imageItem, "heroImage", heroImage);
        return imageItem;
    }

    /**
     * Reads the fields directly rather than through the getters. Episodes therefore keep their
     * stored order, and a null list stays null and is written as -1, instead of being sorted or
     * replaced with an empty list as getEpisodes and getExtras would do.
     */
    private void writeSeasons(Seasons seasons, Parcel dest, int flags) {
        if (InjectionUtil.getField(ArrayList.class, Seasons.class, seasons, "extras") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(InjectionUtil.getField(ArrayList.class, Seasons.class, seasons, "extras").size());

            // Each non-null element is prefixed with 1 and each null one becomes a lone -1, the
            // layout the reader's loop expects.
            for (ContentItem extras_item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, Seasons.class, seasons, "extras")) {
                if (extras_item == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeContentItem(extras_item, dest, flags);
                }
            }

        }

        // writeString accepts null, so seasonNumber needs no marker of its own.
        dest.writeString(InjectionUtil.getField(String.class, Seasons.class, seasons, "seasonNumber"));

        if (InjectionUtil.getField(ArrayList.class, Seasons.class, seasons, "episodes") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(InjectionUtil.getField(ArrayList.class, Seasons.class, seasons, "episodes").size());

            for (ContentItem episodes_item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, Seasons.class, seasons, "episodes")) {
                if (episodes_item == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeContentItem(episodes_item, dest, flags);
                }
            }

        }

    }

    /**
     * Writes every ContentItem field in one fixed order that readContentItem mirrors. Nested item
     * lists recurse depth first, so the items must form a tree; an item reachable from its own
     * lists would never finish writing. A new field must be added at the same position in both
     * methods.
     */
    private void writeContentItem(ContentItem contentItem, Parcel dest, int flags) {
        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "authCategory"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "season_no"));

        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras").size());

            for (ContentItem randomExtras_item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras")) {
                if (randomExtras_item == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeContentItem(randomExtras_item, dest, flags);
                }
            }

        }

        // The Integer is unboxed only in the else branch, after the null check, so a null
        // numOfExtras writes just -1 and never reaches writeInt.
        if (InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "numOfExtras") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            dest.writeInt(InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "numOfExtras"));
        }

        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips").size());

            for (ContentItem clips_item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips")) {
                if (clips_item == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeContentItem(clips_item, dest, flags);
                }
            }

        }

        // int fields are fetched with int.class and written directly; they have no null state to
        // mark.
        dest.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mCurrentPosition"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "show"));

        // Marker then body, as in writeToParcel: a lone -1 for no sponsorship, or 1 followed by
        // its three strings.
        if (InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem, "sponsorship") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeSponsorshipData(InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem, "sponsorship"), dest, flags);
        }

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "episode_no"));

        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras").size());

            for (ContentItem extras_item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras")) {
                if (extras_item == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeContentItem(extras_item, dest, flags);
                }
            }

        }

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "description"));

        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies").size());

            for (ContentItem randomMovies_item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies")) {
                if (randomMovies_item == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeContentItem(randomMovies_item, dest, flags);
                }
            }

        }

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "pid"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "type"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "title"));

        // The boolean is written as 1 or 0, which matches the reader's check for exactly 1.
        dest.writeInt(InjectionUtil.getField(boolean.class, ContentItem.class, contentItem, "isFromSearch") ? 1 : 0);

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "EpisodeNumber"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "availableUntil"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "subTitle"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "imageUrl"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "id"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "showLink"));

        // Same marker-then-value layout as numOfExtras: 1 and then the value, or a lone -1 for
        // null.
        if (InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "order") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            dest.writeInt(InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "order"));
        }

        // The long fields, expirationDate here and mTimeSaved below, each take a long slot that
        // the reader must consume with readLong.
        dest.writeLong(InjectionUtil.getField(long.class, ContentItem.class, contentItem, "expirationDate"));

        dest.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mDuration"));

        if (InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem, "images") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeImageItem(InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem, "images"), dest, flags);
        }

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "colSpan"));

        dest.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mPosition"));

        dest.writeInt(InjectionUtil.getField(boolean.class, ContentItem.class, contentItem, "isVisible") ? 1 : 0);

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "synopsis"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "seasonNumber"));

        dest.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "episodeSelected"));

        // writeParcelable handles a null value itself, so no explicit marker is written here; the
        // flags are passed on to the nested object.
        dest.writeParcelable(InjectionUtil.getField(FullEpisodeData.class, ContentItem.class, contentItem, "FullEpisode"), flags);

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "id_for_show"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "featuredImage"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "name"));

        dest.writeLong(InjectionUtil.getField(long.class, ContentItem.class, contentItem, "mTimeSaved"));

        dest.writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "timeCode"));

        dest.writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "airedDate"));

        // items is written last, matching its position at the end of readContentItem.
        if (InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items") == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items").size());

            for (ContentItem items_item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items")) {
                if (items_item == null) {
                    dest.writeInt(-1);
                } else {
                    dest.writeInt(1);
                    writeContentItem(items_item, dest, flags);
                }
            }

        }

    }

    /**
     * Writes the three sponsorship strings without a presence marker; writeContentItem writes that
     * marker before calling here.
     */
    private void writeSponsorshipData(SponsorshipData sponsorshipData, Parcel dest, int flags) {
        dest.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "backgroundColor"));

        dest.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "imageUrl"));

        dest.writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "clickTargetUrl"));

    }

    /**
     * Writes the six image strings in the order readImageItem reads them; the presence marker
     * comes from writeContentItem.
     */
    private void writeImageItem(ImageItem imageItem, Parcel dest, int flags) {
        dest.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideHdImage"));

        dest.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "ultraWideMediumImage"));

        dest.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "ultraWideLargeImage"));

        dest.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideMediumImage"));

        dest.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideLargeImage"));

        dest.writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "heroImage"));

    }

    /**
     * Returns 0, so this Parcelable declares no special content such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, which is null when the wrapper was built from a null instance or
     * read from a -1 marker.
     */
    @Override
    public Seasons getParcel() {
        return seasons;
    }

    /**
     * Android reaches this creator through CREATOR when it reads the wrapper back from a Parcel.
     */
    public static final class Creator$$9 implements Parcelable.Creator<Seasons$$Parcelable> {

        /**
         * Delegates to the Parcel constructor, so the presence marker is consumed before any
         * Seasons field.
         */
        @Override
        public Seasons$$Parcelable createFromParcel(Parcel source) {
            return new Seasons$$Parcelable(source);
        }

        /**
         * Allocates an array of the requested size with every slot null; Android uses it when
         * reading arrays of this Parcelable.
         */
        @Override
        public Seasons$$Parcelable[] newArray(int size) {
            return new Seasons$$Parcelable[size];
        }
    }
}
