/*
 * Flattens a ListDetailsResponse, with its ContentItems, SponsorshipData, nested ContentItem trees
 * and ImageItem, into an Android Parcel and rebuilds it, reading and writing private fields by
 * name through Parceler's InjectionUtil. writeToParcel walks the object graph through the write
 * methods. The Parcel constructor, reached through CREATOR, replays the same sequence through the
 * matching read methods. A Parcel carries no field names or tags, so each reader must consume
 * values in exactly the order and types its writer produced, and one mismatch shifts every later
 * value. Nullable objects and lists carry a leading int, and ContentItem recursion follows the
 * nesting of its item lists.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Holds one ListDetailsResponse reference; as a ParcelWrapper it hands the rebuilt object back
 * through getParcel after unparceling.
 */
public class ListDetailsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ListDetailsResponse>
{

  /**
   * Android looks up a field named exactly CREATOR when reading a Parcelable back; this one builds
   * the wrapper by calling the Parcel constructor.
   */
  public static final Creator$$6 CREATOR = new Creator$$6();

  /**
   * The wrapped response, possibly null; it is the only state, set by either constructor and read
   * by writeToParcel and getParcel.
   */
  private ListDetailsResponse listDetailsResponse$$0;

  public ListDetailsResponse$$Parcelable(Parcel parcel$$0) {
    // Consumes the leading marker from writeToParcel: -1 means null was wrapped and nothing else
    // follows for it, any other value means a full response follows.
    listDetailsResponse$$0 = parcel$$0 .readInt() == -1 ? null : readListDetailsResponse(parcel$$0);
  }

  /**
   * Stores the caller's reference as is, so changes made to that object before writeToParcel runs
   * are what get written.
   */
  public ListDetailsResponse$$Parcelable(ListDetailsResponse listDetailsResponse) {
    listDetailsResponse$$0 = listDetailsResponse;
  }

  /**
   * Rebuilds a response in the order writeListDetailsResponse wrote it: the data marker and
   * contents, success as an int, then the status marker and value.
   */
  private ListDetailsResponse readListDetailsResponse(Parcel parcel$$0) {
    ListDetailsResponse listDetailsResponse;
    boolean success$$1;
    Integer integer;
    // The no-arg constructor fills data with an empty item list, but the next line replaces data
    // with whatever was parceled, including null.
    listDetailsResponse = new ListDetailsResponse();
    InjectionUtil.setField(ListDetailsResponse.class, listDetailsResponse, "data", parcel$$0 .readInt() == -1 ? null : readContentItems(parcel$$0));
    // success was written as 1 or 0; only 1 reads back as true.
    success$$1 = parcel$$0 .readInt() == 1;
    InjectionUtil.setField(ListDetailsResponse.class, listDetailsResponse, "success", success$$1);
    // Nullable Integer layout: -1 alone for null, otherwise 1 followed by the value. For status
    // 404 the ints are 1, 404; the check consumes the 1 and the else branch reads 404. The value
    // is read only on the non-null branch, which keeps the following fields aligned.
    if(parcel$$0 .readInt() < 0)
        integer = null;
    else
        integer = Integer.valueOf(parcel$$0 .readInt());
    InjectionUtil.setField(ListDetailsResponse.class, listDetailsResponse, "status", integer);
    return listDetailsResponse;
  }

  /**
   * Reads sponsorship and then items, matching writeContentItems; each list element is preceded by
   * its own null marker.
   */
  private ListDetailsResponse.ContentItems readContentItems(Parcel parcel$$0) {
    ListDetailsResponse.ContentItems contentItems = new ListDetailsResponse.ContentItems();
    InjectionUtil.setField(ListDetailsResponse.ContentItems.class, contentItems, "sponsorship", parcel$$0 .readInt() == -1 ? null : readSponsorshipData(parcel$$0));
    ArrayList<ContentItem> arrayList$$3;
    int n$$1;
    // Element count: -1 means items was null, 0 gives an empty but non-null list. A written list
    // [a, null] appears as 2, then 1 and a's fields, then -1.
    n$$1 = parcel$$0 .readInt();
    if(n$$1 < 0) {
        arrayList$$3 = null;
    } else {
        arrayList$$3 = new ArrayList<>();
        int i$$4;
        i$$4 = 0;
        while(i$$4 < n$$1) {
            ContentItem e$$6;
            // A -1 marker yields a null element that keeps its slot, so the rebuilt list has the
            // written size and positions; any other value recurses into readContentItem.
            e$$6 = parcel$$0 .readInt() == -1 ? null : readContentItem(parcel$$0);
            arrayList$$3 .add(e$$6);
            i$$4 ++ ;
        }
    }
    InjectionUtil.setField(ListDetailsResponse.ContentItems.class, contentItems, "items", arrayList$$3);
    return contentItems;
  }

  /**
   * Three strings in write order; readString gives back null for a string written as null, so no
   * separate marker is needed here.
   */
  private SponsorshipData readSponsorshipData(Parcel parcel$$0) {
    SponsorshipData sponsorshipData;
    sponsorshipData = new SponsorshipData();
    InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "backgroundColor", parcel$$0 .readString());
    InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "imageUrl", parcel$$0 .readString());
    InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "clickTargetUrl", parcel$$0 .readString());
    return sponsorshipData;
  }

  // A leading -1 marks a null object, a negative count a null list.
  private ContentItem readContentItem(Parcel parcel$$0) {
    // Each of the five lists has its own count-and-loop block; arrayList3$$0 ends up as extras and
    // arrayList2$$0 as items, so the numbering does not follow read order.
    ContentItem contentItem;
    ArrayList<ContentItem> arrayList$$0, arrayList1$$0, arrayList2$$0, arrayList3$$0, arrayList4$$0;
    int n$$1, n$$2, n$$3, n$$4, n$$5;
// Every read below mirrors one write in writeContentItem, in the same sequence; adding, removing
// or moving a field in one method without the other corrupts every value after it.
contentItem = new ContentItem();
InjectionUtil.setField(ContentItem.class, contentItem, "authCategory", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "season_no", parcel$$0 .readString());
// Count for randomExtras; the loop recurses once per non-null element, so stack depth grows with
// how deeply ContentItem lists nest inside each other.
n$$1 = parcel$$0 .readInt();
if(n$$1 < 0) {
    arrayList$$0 = null;
} else {
    arrayList$$0 = new ArrayList<>();
    int i$$1;
    i$$1 = 0;
    while(i$$1 < n$$1) {
        ContentItem e$$1;
        e$$1 = parcel$$0 .readInt() == -1 ? null : readContentItem(parcel$$0);
        arrayList$$0 .add(e$$1);
        i$$1 ++ ;
    }
}
InjectionUtil.setField(ContentItem.class, contentItem, "randomExtras", arrayList$$0);
// numOfExtras uses the nullable Integer layout; the condition is evaluated first, so the value int
// is read only when the marker is not negative.
InjectionUtil.setField(ContentItem.class, contentItem, "numOfExtras", parcel$$0 .readInt() < 0 ? null : Integer.valueOf(parcel$$0 .readInt()));
n$$2 = parcel$$0 .readInt();
if(n$$2 < 0) {
    arrayList1$$0 = null;
} else {
    arrayList1$$0 = new ArrayList<>();
    int i$$2;
    i$$2 = 0;
    while(i$$2 < n$$2) {
        ContentItem e$$3;
        e$$3 = parcel$$0 .readInt() == -1 ? null : readContentItem(parcel$$0);
        arrayList1$$0 .add(e$$3);
        i$$2 ++ ;
    }
}
InjectionUtil.setField(ContentItem.class, contentItem, "clips", arrayList1$$0);
// Primitive ints are written bare, with no marker, because they cannot be null.
InjectionUtil.setField(ContentItem.class, contentItem, "mCurrentPosition", parcel$$0 .readInt());
InjectionUtil.setField(ContentItem.class, contentItem, "show", parcel$$0 .readString());
// Object marker for sponsorship: -1 for null, otherwise the three SponsorshipData strings follow.
InjectionUtil.setField(ContentItem.class, contentItem, "sponsorship", parcel$$0 .readInt() == -1 ? null : readSponsorshipData(parcel$$0));
InjectionUtil.setField(ContentItem.class, contentItem, "episode_no", parcel$$0 .readString());
n$$3 = parcel$$0 .readInt();
if(n$$3 < 0) {
    arrayList3$$0 = null;
} else {
    arrayList3$$0 = new ArrayList<>();
    int i$$3;
    i$$3 = 0;
    while(i$$3 < n$$3) {
        ContentItem e$$4;
        e$$4 = parcel$$0 .readInt() == -1 ? null : readContentItem(parcel$$0);
        arrayList3$$0 .add(e$$4);
        i$$3 ++ ;
    }
}
InjectionUtil.setField(ContentItem.class, contentItem, "extras", arrayList3$$0);
InjectionUtil.setField(ContentItem.class, contentItem, "description", parcel$$0 .readString());
n$$4 = parcel$$0 .readInt();
if(n$$4 < 0) {
    arrayList4$$0 = null;
} else {
    arrayList4$$0 = new ArrayList<>();
    int i$$4;
    i$$4 = 0;
    while(i$$4 < n$$4) {
        ContentItem e$$5;
        e$$5 = parcel$$0 .readInt() == -1 ? null : readContentItem(parcel$$0);
        arrayList4$$0 .add(e$$5);
        i$$4 ++ ;
    }
}
InjectionUtil.setField(ContentItem.class, contentItem, "randomMovies", arrayList4$$0);
InjectionUtil.setField(ContentItem.class, contentItem, "pid", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "type", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "title", parcel$$0 .readString());
// Booleans travel as 1 or 0 and come back true only for 1.
InjectionUtil.setField(ContentItem.class, contentItem, "isFromSearch", parcel$$0 .readInt() == 1);
InjectionUtil.setField(ContentItem.class, contentItem, "EpisodeNumber", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "availableUntil", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "subTitle", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "imageUrl", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "id", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "showLink", parcel$$0 .readString());
// A null order is written as a lone -1 and comes back as null rather than 0.
InjectionUtil.setField(ContentItem.class, contentItem, "order", parcel$$0 .readInt() < 0 ? null : Integer.valueOf(parcel$$0 .readInt()));
// expirationDate was written with writeLong, so readLong must consume it at exactly this point.
InjectionUtil.setField(ContentItem.class, contentItem, "expirationDate", parcel$$0 .readLong());
InjectionUtil.setField(ContentItem.class, contentItem, "mDuration", parcel$$0 .readInt());
// images marker: -1 for null, otherwise the six ImageItem strings follow.
InjectionUtil.setField(ContentItem.class, contentItem, "images", parcel$$0 .readInt() == -1 ? null : readImageItem(parcel$$0));
InjectionUtil.setField(ContentItem.class, contentItem, "colSpan", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "mPosition", parcel$$0 .readInt());
InjectionUtil.setField(ContentItem.class, contentItem, "isVisible", parcel$$0 .readInt() == 1);
InjectionUtil.setField(ContentItem.class, contentItem, "synopsis", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "seasonNumber", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "episodeSelected", parcel$$0 .readInt());
// writeParcelable stored FullEpisode's class name ahead of its data; readParcelable resolves that
// name through this wrapper's class loader to find the class's CREATOR.
InjectionUtil.setField(ContentItem.class, contentItem, "FullEpisode", (FullEpisodeData) parcel$$0 .readParcelable(ListDetailsResponse$$Parcelable.class .getClassLoader()));
InjectionUtil.setField(ContentItem.class, contentItem, "id_for_show", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "featuredImage", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "name", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "mTimeSaved", parcel$$0 .readLong());
InjectionUtil.setField(ContentItem.class, contentItem, "timeCode", parcel$$0 .readInt());
InjectionUtil.setField(ContentItem.class, contentItem, "airedDate", parcel$$0 .readString());
// items is read last because writeContentItem writes it last.
n$$5 = parcel$$0 .readInt();
if(n$$5 < 0) {
    arrayList2$$0 = null;
} else {
    arrayList2$$0 = new ArrayList<>();
    int i$$5;
    i$$5 = 0;
    while(i$$5 < n$$5) {
        ContentItem e$$8;
        e$$8 = parcel$$0 .readInt() == -1 ? null : readContentItem(parcel$$0);
        arrayList2$$0 .add(e$$8);
        i$$5 ++ ;
    }
}
InjectionUtil.setField(ContentItem.class, contentItem, "items", arrayList2$$0);
return contentItem;
  }

  /**
   * Six strings in the order writeImageItem writes them; the marker for images was already
   * consumed by the caller.
   */
  private ImageItem readImageItem(Parcel parcel$$0) {
    ImageItem imageItem;
    imageItem = new ImageItem();
    InjectionUtil.setField(ImageItem.class, imageItem, "wideHdImage", parcel$$0 .readString());
    InjectionUtil.setField(ImageItem.class, imageItem, "ultraWideMediumImage", parcel$$0 .readString());
    InjectionUtil.setField(ImageItem.class, imageItem, "ultraWideLargeImage", parcel$$0 .readString());
    InjectionUtil.setField(ImageItem.class, imageItem, "wideMediumImage", parcel$$0 .readString());
    InjectionUtil.setField(ImageItem.class, imageItem, "wideLargeImage", parcel$$0 .readString());
    InjectionUtil.setField(ImageItem.class, imageItem, "heroImage", parcel$$0 .readString());
    return imageItem;
  }

  /**
   * Called by Android to flatten the wrapper: writes 1 and then the whole graph, or -1 alone when
   * nothing is wrapped. flags is passed down only to reach writeParcelable for FullEpisode.
   */
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if(listDetailsResponse$$0 == null) {
        parcel$$0 .writeInt(-1);
    } else {
        parcel$$0 .writeInt(1);
        writeListDetailsResponse(listDetailsResponse$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes data, success and status in the order readListDetailsResponse expects. getField takes
   * the expected type, the declaring class, the instance and the field name.
   */
  private void writeListDetailsResponse(ListDetailsResponse listDetailsResponse, Parcel parcel$$0, int flags$$1) {
    // A null data writes only -1, so the reader sets data to null and moves straight on to
    // success.
    if(InjectionUtil.getField(ListDetailsResponse.ContentItems.class, ListDetailsResponse.class, listDetailsResponse, "data") == null) {
        parcel$$0 .writeInt(-1);
    } else {
        parcel$$0 .writeInt(1);
        writeContentItems(InjectionUtil.getField(ListDetailsResponse.ContentItems.class, ListDetailsResponse.class, listDetailsResponse, "data"), parcel$$0, flags$$1);
    }
    // success is written as 1 or 0.
    parcel$$0 .writeInt(InjectionUtil.getField(boolean.class, ListDetailsResponse.class, listDetailsResponse, "success") ? 1 : 0);
    // Null status writes -1 alone; otherwise 1 then the value, for example 1, 200.
    if(InjectionUtil.getField(Integer.class, ListDetailsResponse.class, listDetailsResponse, "status") == null) {
        parcel$$0 .writeInt(-1);
    } else {
        parcel$$0 .writeInt(1);
        parcel$$0 .writeInt(InjectionUtil.getField(Integer.class, ListDetailsResponse.class, listDetailsResponse, "status").intValue());
    }
  }

  /**
   * Writes the sponsorship marker and fields, then the items count and elements, mirroring
   * readContentItems.
   */
  private void writeContentItems(ListDetailsResponse.ContentItems contentItems, Parcel parcel$$0, int flags$$1) {
    if(InjectionUtil.getField(SponsorshipData.class, ListDetailsResponse.ContentItems.class, contentItems, "sponsorship") == null) {
        parcel$$0 .writeInt(-1);
    } else {
        parcel$$0 .writeInt(1);
        writeSponsorshipData(InjectionUtil.getField(SponsorshipData.class, ListDetailsResponse.ContentItems.class, contentItems, "sponsorship"), parcel$$0, flags$$1);
    }
    if(InjectionUtil.getField(ArrayList.class, ListDetailsResponse.ContentItems.class, contentItems, "items") == null) {
        parcel$$0 .writeInt(-1);
    } else {
        // The size goes first so the reader knows how many elements follow; an empty list writes 0
        // and no elements, which the reader turns into an empty ArrayList rather than null.
        parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ListDetailsResponse.ContentItems.class, contentItems, "items").size());
        for(ContentItem item$$1 : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ListDetailsResponse.ContentItems.class, contentItems, "items")) {
            // Null elements are written as a lone -1 so they keep their slot; the size already
            // counts them.
            if(item$$1 == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                writeContentItem(item$$1, parcel$$0, flags$$1);
            }
        }
    }
  }

  /**
   * No markers for the strings themselves because writeString encodes null; callers write the
   * object marker before calling this.
   */
  private void writeSponsorshipData(SponsorshipData sponsorshipData, Parcel parcel$$0, int flags$$1) {
    parcel$$0 .writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "backgroundColor"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "imageUrl"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "clickTargetUrl"));
  }

  /**
   * Writes every ContentItem field in a fixed sequence that readContentItem repeats; nested lists
   * recurse through this method, one call per non-null element.
   */
  private void writeContentItem(ContentItem contentItem, Parcel parcel$$0, int flags$$2) {
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "authCategory"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "season_no"));
    // Lists use a count in place of the 1/-1 marker: -1 for null, otherwise the size followed by a
    // marker and fields for each element.
    if(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras").size());
      for(ContentItem item$$2 : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras")) {
        if(item$$2 == null) {
          parcel$$0 .writeInt(-1);
        } else {
          parcel$$0 .writeInt(1);
          writeContentItem(item$$2, parcel$$0, flags$$2);
        }
      }
    }
    // numOfExtras is a nullable Integer: -1 alone, or 1 and the value.
    if(InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "numOfExtras") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      parcel$$0 .writeInt(InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "numOfExtras").intValue());
    }
    if(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips").size());
      for(ContentItem item$$3 : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "clips")) {
        if(item$$3 == null) {
          parcel$$0 .writeInt(-1);
        } else {
          parcel$$0 .writeInt(1);
          writeContentItem(item$$3, parcel$$0, flags$$2);
        }
      }
    }
    // mCurrentPosition is a primitive int and is written without a marker.
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mCurrentPosition"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "show"));
    if(InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem, "sponsorship") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeSponsorshipData(InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem, "sponsorship"), parcel$$0, flags$$2);
    }
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "episode_no"));
    if(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras").size());
      for(ContentItem item$$4 : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "extras")) {
        if(item$$4 == null) {
          parcel$$0 .writeInt(-1);
        } else {
          parcel$$0 .writeInt(1);
          writeContentItem(item$$4, parcel$$0, flags$$2);
        }
      }
    }
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "description"));
    if(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies").size());
      for(ContentItem item$$5 : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomMovies")) {
        if(item$$5 == null) {
          parcel$$0 .writeInt(-1);
        } else {
          parcel$$0 .writeInt(1);
          writeContentItem(item$$5, parcel$$0, flags$$2);
        }
      }
    }
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "pid"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "type"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "title"));
    // isFromSearch is written as 1 or 0; the reader compares with 1.
    parcel$$0 .writeInt(InjectionUtil.getField(boolean.class, ContentItem.class, contentItem, "isFromSearch") ? 1 : 0);
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "EpisodeNumber"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "availableUntil"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "subTitle"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "imageUrl"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "id"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "showLink"));
    if(InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "order") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      parcel$$0 .writeInt(InjectionUtil.getField(Integer.class, ContentItem.class, contentItem, "order").intValue());
    }
    // Long fields use writeLong and must be read with readLong at the same spot.
    parcel$$0 .writeLong(InjectionUtil.getField(long.class, ContentItem.class, contentItem, "expirationDate"));
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mDuration"));
    if(InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem, "images") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeImageItem(InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem, "images"), parcel$$0, flags$$2);
    }
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "colSpan"));
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mPosition"));
    parcel$$0 .writeInt(InjectionUtil.getField(boolean.class, ContentItem.class, contentItem, "isVisible") ? 1 : 0);
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "synopsis"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "seasonNumber"));
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "episodeSelected"));
    // writeParcelable delegates to FullEpisodeData's own Parcelable code and prefixes its class
    // name, which readParcelable needs to find the CREATOR.
    parcel$$0 .writeParcelable(InjectionUtil.getField(FullEpisodeData.class, ContentItem.class, contentItem, "FullEpisode"), flags$$2);
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "id_for_show"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "featuredImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "name"));
    parcel$$0 .writeLong(InjectionUtil.getField(long.class, ContentItem.class, contentItem, "mTimeSaved"));
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "timeCode"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "airedDate"));
    // items is the last value written for a ContentItem; anything appended after it must also be
    // read after the items loop.
    if(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items").size());
      for(ContentItem item$$8 : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items")) {
        if(item$$8 == null) {
          parcel$$0 .writeInt(-1);
        } else {
          parcel$$0 .writeInt(1);
          writeContentItem(item$$8, parcel$$0, flags$$2);
        }
      }
    }
  }

  /**
   * Six strings, no markers; writeContentItem writes the images marker before calling this.
   */
  private void writeImageItem(ImageItem imageItem, Parcel parcel$$0, int flags$$2) {
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideHdImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "ultraWideMediumImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "ultraWideLargeImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideMediumImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideLargeImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "heroImage"));
  }

  /**
   * 0 declares that the parceled data holds no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped response, or null when null was wrapped or a -1 marker was read.
   */
  @Override
  public ListDetailsResponse getParcel() {
    return listDetailsResponse$$0;
  }

  /**
   * Android calls createFromParcel to rebuild one wrapper and newArray when it needs a typed array
   * of them.
   */
  public static final class Creator$$6 implements Parcelable.Creator<ListDetailsResponse$$Parcelable> {

    @Override
    public ListDetailsResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new ListDetailsResponse$$Parcelable(parcel$$0);
    }

    @Override
    public ListDetailsResponse$$Parcelable[] newArray(int size) {
      // Returns a new array of the requested size with every slot null.
      return new ListDetailsResponse$$Parcelable[size];
    }
  }
}
