/*
 * Converts a ShowFeedResponse and everything beneath it (ShowDetails, ImageItem, Seasons,
 * ContentItem, SponsorshipData, FullEpisodeData) to and from an Android Parcel. writeToParcel
 * starts a chain of private write methods, and the Parcel constructor starts the matching chain of
 * read methods. Each private write method has a read twin that must consume exactly the same
 * sequence of ints, longs and strings in the same order; one mismatch shifts every later value.
 * Nullable objects and lists are preceded by an int: -1 for null, otherwise 1 for an object or the
 * size for a list. Fields are reached through Parceler's InjectionUtil by name string, so those
 * strings must match the declared field names.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper around one ShowFeedResponse. The ParcelWrapper side exposes the wrapped model
 * through getParcel.
 */
public class ShowFeedResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.quarevia.ifcapp.model.ShowFeedResponse>
{

  /**
   * The wrapped model. It may be null; then writeToParcel writes only the -1 marker, and the
   * Parcel constructor restores null.
   */
  private com.quarevia.ifcapp.model.ShowFeedResponse showFeedResponse$$0;
  /**
   * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
   * field and its name must stay as they are.
   */
  public static final Creator$$11 CREATOR = new Creator$$11();

  /**
   * Rebuilds the wrapper from data written by writeToParcel. Reading must start at the position
   * where that write began.
   */
  public ShowFeedResponse$$Parcelable(Parcel parcel$$1)
  {
    // The leading int is the marker written by writeToParcel. -1 gives a null model; any other
    // value means a full ShowFeedResponse body follows.
    showFeedResponse$$0 = parcel$$1.readInt() == -1 ? null : readShowFeedResponse(parcel$$1);
  }

  /**
   * Wraps an existing model for writing. The reference is stored as is, so changes made to the
   * model before writeToParcel runs are included.
   */
  public ShowFeedResponse$$Parcelable(com.quarevia.ifcapp.model.ShowFeedResponse showFeedResponse$$2)
  {
    showFeedResponse$$0 = showFeedResponse$$2;
  }

  /**
   * Writes a 1 or -1 marker and then the body. flags is passed down through every write method but
   * is used only when FullEpisode goes through writeParcelable.
   */
  public void writeToParcel(android.os.Parcel parcel$$0, int flags)
  {
    if (showFeedResponse$$0 == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeShowFeedResponse(showFeedResponse$$0, parcel$$0, flags);
    }
  }

  /**
   * Mirrors writeShowFeedResponse: one marker, then the ShowDetails body when
   * it is present.
   */
  private com.quarevia.ifcapp.model.ShowFeedResponse readShowFeedResponse(android.os.Parcel parcel$$1)
  {
    // The model is built with its no-argument constructor and then filled field by field.
    // ShowFeedResponse must keep a no-argument constructor visible to this package.
    com.quarevia.ifcapp.model.ShowFeedResponse showFeedResponse$$3 = new com.quarevia.ifcapp.model.ShowFeedResponse();
    // Example: a response whose show_details is null is written as 1 then -1. The constructor
    // consumes the 1, and this line consumes the -1 and sets show_details to null, giving a
    // non-null response with no details.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowFeedResponse.class, showFeedResponse$$3, "show_details", (parcel$$1.readInt() == -1 ? null : readShowDetails(parcel$$1)));
    return showFeedResponse$$3;
  }

  /**
   * Reads ShowDetails fields in the same order writeShowDetails writes them.
   * Int values are boxed with Integer.valueOf because setField takes an Object.
   */
  private com.quarevia.ifcapp.model.ShowDetails readShowDetails(android.os.Parcel parcel$$1)
  {
    // Fields are set by name on a fresh ShowDetails, and each name string must match a field
    // declared in ShowDetails.
    com.quarevia.ifcapp.model.ShowDetails showDetails$$0 = new com.quarevia.ifcapp.model.ShowDetails();
    // The ShowDetails layout starts with the numOfExtras int, matching the first write in
    // writeShowDetails.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "numOfExtras", Integer.valueOf(parcel$$1.readInt()));
    // images uses the -1/1 marker, so a null ImageItem costs one int and a present one is followed
    // by its six strings.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "images", (parcel$$1.readInt() == -1 ? null : readImageItem(parcel$$1)));
    // List header: -1 for a null seasons list, otherwise the number of entries that follow.
    int int$$0 = parcel$$1 .readInt();
    ArrayList<com.quarevia.ifcapp.model.Seasons> list$$0;
    // Any negative header gives null. A header of 0 builds an empty ArrayList, so an empty list
    // and a null list stay distinct after the round trip.
    if (int$$0 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<com.quarevia.ifcapp.model.Seasons>();
      // Each entry carries its own marker, so null entries survive. Example: a header of 2
      // followed by 1, a Seasons body, then -1 yields [Seasons, null].
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++)
        list$$0 .add((parcel$$1.readInt() == -1 ? null : readSeasons(parcel$$1)));

    }
    // The field is set even when the list is null, so it reflects exactly what was written.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "seasons", list$$0);
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "sub_title", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "sponsorship", (parcel$$1.readInt() == -1 ? null : readSponsorshipData(parcel$$1)));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "description", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "synopsis", parcel$$1.readString());
    // Booleans travel as ints, and only an exact 1 reads as true, matching the 1/0 written by
    // writeShowDetails.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "isInSeason", (parcel$$1.readInt() == 1));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "Name", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "numOfClips", Integer.valueOf(parcel$$1.readInt()));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "numOfEpisodes", Integer.valueOf(parcel$$1.readInt()));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "IsVisible", (parcel$$1.readInt() == 1));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "showLink", parcel$$1.readString());
    // order is the last ShowDetails value; whatever comes after it in the Parcel belongs to the
    // caller of readShowDetails.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "order", Integer.valueOf(parcel$$1.readInt()));
    return showDetails$$0;
  }

  /**
   * Reads the six image strings in the order writeImageItem writes them. Each can come back null,
   * because writeString accepts null.
   */
  private com.quarevia.ifcapp.model.ImageItem readImageItem(android.os.Parcel parcel$$1)
  {
    com.quarevia.ifcapp.model.ImageItem imageItem$$0 = new com.quarevia.ifcapp.model.ImageItem();
    InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "wideHdImage", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "ultraWideMediumImage", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "ultraWideLargeImage", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "wideMediumImage", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "wideLargeImage", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem.class, imageItem$$0, "heroImage", parcel$$1.readString());
    return imageItem$$0;
  }

  /**
   * Reads extras, then seasonNumber, then episodes, mirroring writeSeasons. Both lists use the
   * count header and per-entry markers.
   */
  private com.quarevia.ifcapp.model.Seasons readSeasons(android.os.Parcel parcel$$1)
  {
    com.quarevia.ifcapp.model.Seasons seasons$$0 = new com.quarevia.ifcapp.model.Seasons();
    // extras header for this season. The episodes list comes later, after seasonNumber.
    int int$$2 = parcel$$1 .readInt();
    ArrayList<com.quarevia.ifcapp.model.ContentItem> list$$1;
    if (int$$2 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
      for (int int$$3 = 0; int$$3 < int$$2; int$$3++)
        list$$1 .add((parcel$$1.readInt() == -1 ? null : readContentItem(parcel$$1)));

    }
    InjectionUtil.setField(com.quarevia.ifcapp.model.Seasons.class, seasons$$0, "extras", list$$1);
    // seasonNumber sits between the two lists, so it must be read here, before the episodes
    // header.
    InjectionUtil.setField(com.quarevia.ifcapp.model.Seasons.class, seasons$$0, "seasonNumber", parcel$$1.readString());
    int int$$4 = parcel$$1 .readInt();
    ArrayList<com.quarevia.ifcapp.model.ContentItem> list$$2;
    if (int$$4 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++)
        list$$2 .add((parcel$$1.readInt() == -1 ? null : readContentItem(parcel$$1)));

    }
    InjectionUtil.setField(com.quarevia.ifcapp.model.Seasons.class, seasons$$0, "episodes", list$$2);
    return seasons$$0;
  }

  /**
   * Rebuilds a ContentItem and calls itself for each nested list (randomExtras, clips, extras,
   * randomMovies, items). A tree of any depth is therefore read depth-first, in the order
   * writeContentItem wrote it.
   */
  private com.quarevia.ifcapp.model.ContentItem readContentItem(android.os.Parcel parcel$$1)
  {
    com.quarevia.ifcapp.model.ContentItem contentItem$$0 = new com.quarevia.ifcapp.model.ContentItem();
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "authCategory", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "season_no", parcel$$1.readString());
    // randomExtras header: negative for null, otherwise the number of marked entries that follow.
    int int$$6 = parcel$$1 .readInt();
    ArrayList<com.quarevia.ifcapp.model.ContentItem> list$$3;
    if (int$$6 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
      for (int int$$7 = 0; int$$7 < int$$6; int$$7++)
        list$$3 .add((parcel$$1.readInt() == -1 ? null : readContentItem(parcel$$1)));

    }
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "randomExtras", list$$3);
    // A nullable Integer takes two ints when present. The marker is read first, and only a
    // non-negative marker triggers the second read. Example: 1, 7 gives 7; -1 gives null and reads
    // nothing more.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "numOfExtras", (parcel$$1.readInt() < 0 ? null : Integer.valueOf(parcel$$1.readInt())));
    int int$$8 = parcel$$1 .readInt();
    ArrayList<com.quarevia.ifcapp.model.ContentItem> list$$4;
    if (int$$8 < 0) {
      list$$4 = null;
    } else {
      list$$4 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
      for (int int$$9 = 0; int$$9 < int$$8; int$$9++)
        list$$4 .add((parcel$$1.readInt() == -1 ? null : readContentItem(parcel$$1)));

    }
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "clips", list$$4);
    // mCurrentPosition is a plain int, so unlike numOfExtras it has no marker and is always
    // exactly one int.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "mCurrentPosition", Integer.valueOf(parcel$$1.readInt()));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "show", parcel$$1.readString());
    // sponsorship uses the -1/1 marker; a present value is followed by three strings.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "sponsorship", (parcel$$1.readInt() == -1 ? null : readSponsorshipData(parcel$$1)));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "episode_no", parcel$$1.readString());
    int int$$10 = parcel$$1 .readInt();
    ArrayList<com.quarevia.ifcapp.model.ContentItem> list$$5;
    if (int$$10 < 0) {
      list$$5 = null;
    } else {
      list$$5 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
      for (int int$$11 = 0; int$$11 < int$$10; int$$11++)
        list$$5 .add((parcel$$1.readInt() == -1 ? null : readContentItem(parcel$$1)));

    }
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "extras", list$$5);
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "description", parcel$$1.readString());
    int int$$12 = parcel$$1 .readInt();
    ArrayList<com.quarevia.ifcapp.model.ContentItem> list$$6;
    if (int$$12 < 0) {
      list$$6 = null;
    } else {
      list$$6 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
      for (int int$$13 = 0; int$$13 < int$$12; int$$13++)
        list$$6 .add((parcel$$1.readInt() == -1 ? null : readContentItem(parcel$$1)));

    }
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "randomMovies", list$$6);
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "pid", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "type", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "title", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "isFromSearch", (parcel$$1.readInt() == 1));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "EpisodeNumber", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "availableUntil", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "subTitle", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "imageUrl", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "id", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "showLink", parcel$$1.readString());
    // order has the same marker-then-value layout as numOfExtras.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "order", (parcel$$1.readInt() < 0 ? null : Integer.valueOf(parcel$$1.readInt())));
    // expirationDate, and later mTimeSaved, are read as longs. Reading either with readInt would
    // misalign every value after it.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "expirationDate", Long.valueOf(parcel$$1.readLong()));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "mDuration", Integer.valueOf(parcel$$1.readInt()));
    // images uses the same marker and six-string body as in ShowDetails.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "images", (parcel$$1.readInt() == -1 ? null : readImageItem(parcel$$1)));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "colSpan", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "mPosition", Integer.valueOf(parcel$$1.readInt()));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "isVisible", (parcel$$1.readInt() == 1));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "synopsis", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "seasonNumber", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "episodeSelected", Integer.valueOf(parcel$$1.readInt()));
    // FullEpisodeData is read with readParcelable, which relies on the class name stored by
    // writeParcelable. This class's loader is supplied so that the app class can be found.
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "FullEpisode", ((com.quarevia.ifcapp.model.FullEpisodeData) parcel$$1.readParcelable(ShowFeedResponse$$Parcelable.class.getClassLoader())));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "id_for_show", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "featuredImage", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "name", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "mTimeSaved", Long.valueOf(parcel$$1.readLong()));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "timeCode", Integer.valueOf(parcel$$1.readInt()));
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "airedDate", parcel$$1.readString());
    // items is the last nested list and the last value of a ContentItem.
    int int$$14 = parcel$$1 .readInt();
    ArrayList<com.quarevia.ifcapp.model.ContentItem> list$$7;
    if (int$$14 < 0) {
      list$$7 = null;
    } else {
      list$$7 = new ArrayList<com.quarevia.ifcapp.model.ContentItem>();
      for (int int$$15 = 0; int$$15 < int$$14; int$$15++)
        list$$7 .add((parcel$$1.readInt() == -1 ? null : readContentItem(parcel$$1)));

    }
    InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem.class, contentItem$$0, "items", list$$7);
    return contentItem$$0;
  }

  /**
   * Reads three strings in the order writeSponsorshipData writes them. Both ShowDetails and
   * ContentItem use it.
   */
  private com.quarevia.ifcapp.model.SponsorshipData readSponsorshipData(android.os.Parcel parcel$$1)
  {
    com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$0 = new com.quarevia.ifcapp.model.SponsorshipData();
    InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "backgroundColor", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "imageUrl", parcel$$1.readString());
    InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$0, "clickTargetUrl", parcel$$1.readString());
    return sponsorshipData$$0;
  }

  /**
   * Writes the show_details marker and body. The marker for the response itself comes from
   * writeToParcel, so a non-null response always starts with two markers.
   */
  private void writeShowFeedResponse(com.quarevia.ifcapp.model.ShowFeedResponse showFeedResponse$$3, android.os.Parcel parcel$$2, int flags$$1)
  {
    // show_details is the only field ShowFeedResponse declares, so it is the only thing written
    // for the response.
    if (InjectionUtil.getField(com.quarevia.ifcapp.model.ShowDetails.class, com.quarevia.ifcapp.model.ShowFeedResponse.class, showFeedResponse$$3, "show_details") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(1);
      writeShowDetails(InjectionUtil.getField(com.quarevia.ifcapp.model.ShowDetails.class, com.quarevia.ifcapp.model.ShowFeedResponse.class, showFeedResponse$$3, "show_details"), parcel$$2, flags$$1);
    }
  }

  /**
   * The write order here defines the layout that readShowDetails reads back;
   * change both together.
   */
  private void writeShowDetails(com.quarevia.ifcapp.model.ShowDetails showDetails$$0, android.os.Parcel parcel$$2, int flags$$1)
  {
    // numOfExtras is taken as a primitive int field and written as a single int with no null
    // marker.
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "numOfExtras").intValue());
    if (InjectionUtil.getField(com.quarevia.ifcapp.model.ImageItem.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "images") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(1);
      writeImageItem(InjectionUtil.getField(com.quarevia.ifcapp.model.ImageItem.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "images"), parcel$$2, flags$$1);
    }
    // A null seasons list is written as -1 alone; otherwise the size header comes before the
    // entries.
    if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "seasons") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      // The size is written first, and the loop then writes one marked entry per element, so the
      // header matches the entries that readShowDetails will loop over.
      parcel$$2 .writeInt(InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "seasons").size());
      // Elements are written in list order, and readShowDetails appends them in that same order,
      // so positions are preserved.
      for (com.quarevia.ifcapp.model.Seasons seasons$$1 : ((ArrayList<com.quarevia.ifcapp.model.Seasons>) InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "seasons"))) {
        // A null element is kept as a -1 marker rather than skipped, so the header count still
        // matches the entries that follow.
        if (seasons$$1 == null) {
          parcel$$2 .writeInt(-1);
        } else {
          parcel$$2 .writeInt(1);
          writeSeasons(seasons$$1, parcel$$2, flags$$1);
        }
      }
    }
    // Strings need no separate marker, because writeString records null itself.
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "sub_title"));
    if (InjectionUtil.getField(com.quarevia.ifcapp.model.SponsorshipData.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "sponsorship") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(1);
      writeSponsorshipData(InjectionUtil.getField(com.quarevia.ifcapp.model.SponsorshipData.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "sponsorship"), parcel$$2, flags$$1);
    }
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "description"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "synopsis"));
    // true is written as 1 and false as 0; readShowDetails treats only 1 as true.
    parcel$$2 .writeInt(InjectionUtil.getField(boolean.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "isInSeason")?1:0);
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "Name"));
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "numOfClips").intValue());
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "numOfEpisodes").intValue());
    parcel$$2 .writeInt(InjectionUtil.getField(boolean.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "IsVisible")?1:0);
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "showLink"));
    // The last ShowDetails value; readShowDetails ends on the same field.
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ShowDetails.class, showDetails$$0, "order").intValue());
  }

  /**
   * Writes exactly six strings. Callers write the -1/1 marker beforehand and call this only for a
   * non-null ImageItem.
   */
  private void writeImageItem(com.quarevia.ifcapp.model.ImageItem imageItem$$1, android.os.Parcel parcel$$2, int flags$$1)
  {
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "wideHdImage"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "ultraWideMediumImage"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "ultraWideLargeImage"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "wideMediumImage"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "wideLargeImage"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem.class, imageItem$$1, "heroImage"));
  }

  /**
   * Writes the extras list, then seasonNumber, then the episodes list. Every non-null ContentItem
   * goes through writeContentItem behind its own marker.
   */
  private void writeSeasons(com.quarevia.ifcapp.model.Seasons seasons$$2, android.os.Parcel parcel$$2, int flags$$1)
  {
    if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.Seasons.class, seasons$$2, "extras") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.Seasons.class, seasons$$2, "extras").size());
      for (com.quarevia.ifcapp.model.ContentItem contentItem$$1 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.Seasons.class, seasons$$2, "extras"))) {
        if (contentItem$$1 == null) {
          parcel$$2 .writeInt(-1);
        } else {
          parcel$$2 .writeInt(1);
          writeContentItem(contentItem$$1, parcel$$2, flags$$1);
        }
      }
    }
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.Seasons.class, seasons$$2, "seasonNumber"));
    // The episodes header follows seasonNumber, which is where readSeasons expects it.
    if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.Seasons.class, seasons$$2, "episodes") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.Seasons.class, seasons$$2, "episodes").size());
      for (com.quarevia.ifcapp.model.ContentItem contentItem$$2 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.Seasons.class, seasons$$2, "episodes"))) {
        if (contentItem$$2 == null) {
          parcel$$2 .writeInt(-1);
        } else {
          parcel$$2 .writeInt(1);
          writeContentItem(contentItem$$2, parcel$$2, flags$$1);
        }
      }
    }
  }

  /**
   * This is the write side of readContentItem. Any field added here must be
   * added at the same position there.
   */
  private void writeContentItem(com.quarevia.ifcapp.model.ContentItem contentItem$$3, android.os.Parcel parcel$$2, int flags$$1)
  {
    // The two leading strings come before any list, as readContentItem expects.
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "authCategory"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "season_no"));
    // randomExtras: -1 for null, otherwise the size followed by a marker and body for each entry.
    if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "randomExtras") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "randomExtras").size());
      for (com.quarevia.ifcapp.model.ContentItem contentItem$$4 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "randomExtras"))) {
        if (contentItem$$4 == null) {
          parcel$$2 .writeInt(-1);
        } else {
          parcel$$2 .writeInt(1);
          // The recursive call writes a nested item in full before the parent's next field, so the
          // Parcel holds the tree depth-first. An item referenced twice is written twice and read
          // back as two separate objects.
          writeContentItem(contentItem$$4, parcel$$2, flags$$1);
        }
      }
    }
    // numOfExtras here is a nullable Integer, unlike the int of the same name in ShowDetails, so
    // it gets a -1 or 1 marker before its value.
    if (InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "numOfExtras") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(1);
      parcel$$2 .writeInt(InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "numOfExtras").intValue());
    }
    if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "clips") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "clips").size());
      for (com.quarevia.ifcapp.model.ContentItem contentItem$$5 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "clips"))) {
        if (contentItem$$5 == null) {
          parcel$$2 .writeInt(-1);
        } else {
          parcel$$2 .writeInt(1);
          writeContentItem(contentItem$$5, parcel$$2, flags$$1);
        }
      }
    }
    // mCurrentPosition, mDuration, mPosition, episodeSelected and timeCode are unboxed ints
    // written with no marker.
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "mCurrentPosition").intValue());
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "show"));
    if (InjectionUtil.getField(com.quarevia.ifcapp.model.SponsorshipData.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "sponsorship") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(1);
      writeSponsorshipData(InjectionUtil.getField(com.quarevia.ifcapp.model.SponsorshipData.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "sponsorship"), parcel$$2, flags$$1);
    }
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "episode_no"));
    if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "extras") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "extras").size());
      for (com.quarevia.ifcapp.model.ContentItem contentItem$$6 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "extras"))) {
        if (contentItem$$6 == null) {
          parcel$$2 .writeInt(-1);
        } else {
          parcel$$2 .writeInt(1);
          writeContentItem(contentItem$$6, parcel$$2, flags$$1);
        }
      }
    }
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "description"));
    if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "randomMovies") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "randomMovies").size());
      for (com.quarevia.ifcapp.model.ContentItem contentItem$$7 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "randomMovies"))) {
        if (contentItem$$7 == null) {
          parcel$$2 .writeInt(-1);
        } else {
          parcel$$2 .writeInt(1);
          writeContentItem(contentItem$$7, parcel$$2, flags$$1);
        }
      }
    }
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "pid"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "type"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "title"));
    parcel$$2 .writeInt(InjectionUtil.getField(boolean.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "isFromSearch")?1:0);
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "EpisodeNumber"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "availableUntil"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "subTitle"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "imageUrl"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "id"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "showLink"));
    // order uses the same nullable Integer layout: -1 alone, or 1 followed by the value.
    if (InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "order") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(1);
      parcel$$2 .writeInt(InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "order").intValue());
    }
    // expirationDate is written as a long to match the readLong in readContentItem.
    parcel$$2 .writeLong(InjectionUtil.getField(long.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "expirationDate").longValue());
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "mDuration").intValue());
    // images marker, then writeImageItem's six strings when the value is present.
    if (InjectionUtil.getField(com.quarevia.ifcapp.model.ImageItem.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "images") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      parcel$$2 .writeInt(1);
      writeImageItem(InjectionUtil.getField(com.quarevia.ifcapp.model.ImageItem.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "images"), parcel$$2, flags$$1);
    }
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "colSpan"));
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "mPosition").intValue());
    parcel$$2 .writeInt(InjectionUtil.getField(boolean.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "isVisible")?1:0);
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "synopsis"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "seasonNumber"));
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "episodeSelected").intValue());
    // FullEpisode is handed to writeParcelable with the passed flags, so FullEpisodeData must
    // itself be Parcelable. This is the only place flags are used.
    parcel$$2 .writeParcelable(InjectionUtil.getField(com.quarevia.ifcapp.model.FullEpisodeData.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "FullEpisode"), flags$$1);
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "id_for_show"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "featuredImage"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "name"));
    // mTimeSaved is the second long field of a ContentItem.
    parcel$$2 .writeLong(InjectionUtil.getField(long.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "mTimeSaved").longValue());
    parcel$$2 .writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "timeCode").intValue());
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "airedDate"));
    // items is written last, matching the last read in readContentItem.
    if (InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "items") == null) {
      parcel$$2 .writeInt(-1);
    } else {
      // The size goes first, so readContentItem knows how many marked entries to read for items.
      parcel$$2 .writeInt(InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "items").size());
      for (com.quarevia.ifcapp.model.ContentItem contentItem$$8 : ((ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(ArrayList.class, com.quarevia.ifcapp.model.ContentItem.class, contentItem$$3, "items"))) {
        if (contentItem$$8 == null) {
          parcel$$2 .writeInt(-1);
        } else {
          parcel$$2 .writeInt(1);
          writeContentItem(contentItem$$8, parcel$$2, flags$$1);
        }
      }
    }
  }

  /**
   * Writes backgroundColor, imageUrl and clickTargetUrl. Callers have already written the null
   * marker.
   */
  private void writeSponsorshipData(com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$1, android.os.Parcel parcel$$2, int flags$$1)
  {
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$1, "backgroundColor"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$1, "imageUrl"));
    parcel$$2 .writeString(InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData.class, sponsorshipData$$1, "clickTargetUrl"));
  }

  /**
   * Returns 0: no special contents such as file descriptors are declared for this Parcel.
   */
  public int describeContents()
  {
    return 0;
  }

  /**
   * Returns the wrapped model, which is null if a null model was parcelled.
   */
  public com.quarevia.ifcapp.model.ShowFeedResponse getParcel()
  {
    return showFeedResponse$$0;
  }

  /**
   * Factory that Android calls to rebuild wrappers from a Parcel or to allocate arrays of them.
   */
  public static final class Creator$$11
    implements Parcelable.Creator<ShowFeedResponse$$Parcelable>
  {


    /**
     * Delegates to the Parcel constructor, which reads from the Parcel's current position.
     */
    public ShowFeedResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3)
    {
      return new ShowFeedResponse$$Parcelable(parcel$$3);
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    public ShowFeedResponse$$Parcelable[] newArray(int size)
    {
      return new ShowFeedResponse$$Parcelable[size];
    }

  }

}
