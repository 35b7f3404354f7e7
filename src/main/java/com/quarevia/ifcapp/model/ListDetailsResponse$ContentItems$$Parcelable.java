/*
 * Parcels a ListDetailsResponse.ContentItems on its own, without the enclosing response, so after
 * the leading marker the stream starts at sponsorship rather than at data, success and status. Its
 * read and write methods lay out sponsorship, items and each nested ContentItem, SponsorshipData
 * and ImageItem the same way ListDetailsResponse$$Parcelable does, reaching private fields by name
 * through InjectionUtil. writeToParcel and the Parcel constructor frame the graph with one leading
 * null marker, and CREATOR routes Android's unparceling into that constructor. Because the Parcel
 * has no tags, each read method must stay in step with its write method, value for value.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Holds one ContentItems reference and returns it through getParcel after unparceling.
 */
public class ListDetailsResponse$ContentItems$$Parcelable
    implements Parcelable, ParcelWrapper<ListDetailsResponse.ContentItems>
{

  /**
   * Must keep the exact name CREATOR for Android to find it when reading this Parcelable back.
   */
  public static final Creator$$7 CREATOR = new Creator$$7();

  /**
   * The wrapped ContentItems, possibly null; set by either constructor and read by writeToParcel
   * and getParcel.
   */
  private ListDetailsResponse.ContentItems contentItems$$0;

  public ListDetailsResponse$ContentItems$$Parcelable(Parcel parcel$$0) {
    // -1 means null was wrapped and nothing more follows; any other value means sponsorship and
    // items follow.
    contentItems$$0 = parcel$$0 .readInt() == -1 ? null : readContentItems(parcel$$0);
  }

  /**
   * Keeps the caller's reference without copying, so the object's state at writeToParcel time is
   * what gets written.
   */
  public ListDetailsResponse$ContentItems$$Parcelable(ListDetailsResponse.ContentItems contentItems) {
    contentItems$$0 = contentItems;
  }

  /**
   * Sponsorship first, then items, matching writeContentItems.
   */
  private ListDetailsResponse.ContentItems readContentItems(Parcel parcel$$0) {
    ListDetailsResponse.ContentItems contentItems = new ListDetailsResponse.ContentItems();
    // Marker -1 leaves sponsorship null; otherwise its three strings follow.
    InjectionUtil.setField(ListDetailsResponse.ContentItems.class, contentItems, "sponsorship", parcel$$0 .readInt() == -1 ? null : readSponsorshipData(parcel$$0));
    ArrayList<ContentItem> arrayList$$3;
    int n$$1;
    // Element count: -1 gives a null list, 0 an empty one. Two elements, the first null, appear as
    // 2, -1, 1 and then the second element's fields.
    n$$1 = parcel$$0 .readInt();
    if(n$$1 < 0) {
        arrayList$$3 = null;
    } else {
        arrayList$$3 = new ArrayList<>();
        int i$$4;
        i$$4 = 0;
        while(i$$4 < n$$1) {
            ContentItem e$$6;
            // Each element carries its own marker, so null elements are restored in place and the
            // list keeps the written size.
            e$$6 = parcel$$0 .readInt() == -1 ? null : readContentItem(parcel$$0);
            arrayList$$3 .add(e$$6);
            i$$4 ++ ;
        }
    }
    InjectionUtil.setField(ListDetailsResponse.ContentItems.class, contentItems, "items", arrayList$$3);
    return contentItems;
  }

  /**
   * Three strings in write order; null strings survive because writeString and readString encode
   * null themselves.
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
    ContentItem contentItem;
    // Five list locals, one per list field; arrayList3$$0 becomes extras and arrayList2$$0 becomes
    // items, so the numbering does not follow read order.
    ArrayList<ContentItem> arrayList$$0, arrayList1$$0, arrayList2$$0, arrayList3$$0, arrayList4$$0;
    int n$$1, n$$2, n$$3, n$$4, n$$5;
// Reads fields in exactly the sequence writeContentItem writes them; changing the order, type or
// count in one method without the other misaligns every later value.
contentItem = new ContentItem();
InjectionUtil.setField(ContentItem.class, contentItem, "authCategory", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "season_no", parcel$$0 .readString());
// randomExtras count; each non-null element recurses into this method, so recursion depth follows
// how deeply item lists nest.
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
// Nullable Integer: a negative marker means null and no value int follows; otherwise the second
// readInt supplies the value, for example 1, 7 gives 7.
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
// Primitive ints carry no marker and are read directly.
InjectionUtil.setField(ContentItem.class, contentItem, "mCurrentPosition", parcel$$0 .readInt());
InjectionUtil.setField(ContentItem.class, contentItem, "show", parcel$$0 .readString());
// Object marker for the item's own sponsorship, separate from the list-level one read in
// readContentItems.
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
// Written as 1 or 0; any value other than 1 reads as false.
InjectionUtil.setField(ContentItem.class, contentItem, "isFromSearch", parcel$$0 .readInt() == 1);
InjectionUtil.setField(ContentItem.class, contentItem, "EpisodeNumber", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "availableUntil", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "subTitle", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "imageUrl", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "id", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "showLink", parcel$$0 .readString());
// order uses the same nullable Integer layout, so a null order stays null.
InjectionUtil.setField(ContentItem.class, contentItem, "order", parcel$$0 .readInt() < 0 ? null : Integer.valueOf(parcel$$0 .readInt()));
// Longs must be read with readLong where writeLong put them, or the following values shift.
InjectionUtil.setField(ContentItem.class, contentItem, "expirationDate", parcel$$0 .readLong());
InjectionUtil.setField(ContentItem.class, contentItem, "mDuration", parcel$$0 .readInt());
// images marker: -1 for null, otherwise six ImageItem strings.
InjectionUtil.setField(ContentItem.class, contentItem, "images", parcel$$0 .readInt() == -1 ? null : readImageItem(parcel$$0));
InjectionUtil.setField(ContentItem.class, contentItem, "colSpan", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "mPosition", parcel$$0 .readInt());
InjectionUtil.setField(ContentItem.class, contentItem, "isVisible", parcel$$0 .readInt() == 1);
InjectionUtil.setField(ContentItem.class, contentItem, "synopsis", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "seasonNumber", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "episodeSelected", parcel$$0 .readInt());
// readParcelable reads the class name stored by writeParcelable and uses this wrapper's class
// loader to locate that class's CREATOR.
InjectionUtil.setField(ContentItem.class, contentItem, "FullEpisode", (FullEpisodeData) parcel$$0 .readParcelable(ListDetailsResponse$ContentItems$$Parcelable.class .getClassLoader()));
InjectionUtil.setField(ContentItem.class, contentItem, "id_for_show", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "featuredImage", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "name", parcel$$0 .readString());
InjectionUtil.setField(ContentItem.class, contentItem, "mTimeSaved", parcel$$0 .readLong());
InjectionUtil.setField(ContentItem.class, contentItem, "timeCode", parcel$$0 .readInt());
InjectionUtil.setField(ContentItem.class, contentItem, "airedDate", parcel$$0 .readString());
// items comes last, matching the final block of writeContentItem.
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
   * Six strings in writeImageItem's order; the caller has already consumed the images marker.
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
   * Entry point called by Android: writes 1 and the ContentItems graph, or -1 alone when nothing
   * is wrapped, which the Parcel constructor checks first.
   */
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if(contentItems$$0 == null) {
        parcel$$0 .writeInt(-1);
    } else {
        parcel$$0 .writeInt(1);
        writeContentItems(contentItems$$0, parcel$$0, flags);
    }
  }

  /**
   * Writes sponsorship and then items; readContentItems reads them back in the same order.
   */
  private void writeContentItems(ListDetailsResponse.ContentItems contentItems, Parcel parcel$$0, int flags$$0) {
    if(InjectionUtil.getField(SponsorshipData.class, ListDetailsResponse.ContentItems.class, contentItems, "sponsorship") == null) {
        parcel$$0 .writeInt(-1);
    } else {
        parcel$$0 .writeInt(1);
        writeSponsorshipData(InjectionUtil.getField(SponsorshipData.class, ListDetailsResponse.ContentItems.class, contentItems, "sponsorship"), parcel$$0, flags$$0);
    }
    // A null items list writes only -1, which the reader turns back into null.
    if(InjectionUtil.getField(ArrayList.class, ListDetailsResponse.ContentItems.class, contentItems, "items") == null) {
        parcel$$0 .writeInt(-1);
    } else {
        // Size first so the reader knows how many elements follow; an empty list writes 0 and
        // comes back empty, not null.
        parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ListDetailsResponse.ContentItems.class, contentItems, "items").size());
        for(ContentItem item : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ListDetailsResponse.ContentItems.class, contentItems, "items")) {
            // Null elements become a lone -1; others get 1 and their fields, so every slot is
            // written.
            if(item == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(1);
                writeContentItem(item, parcel$$0, flags$$0);
            }
        }
    }
  }

  /**
   * Writes three strings with no markers; the caller writes the object marker first.
   */
  private void writeSponsorshipData(SponsorshipData sponsorshipData, Parcel parcel$$0, int flags$$0) {
    parcel$$0 .writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "backgroundColor"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "imageUrl"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, SponsorshipData.class, sponsorshipData, "clickTargetUrl"));
  }

  /**
   * Writes every ContentItem field in the order readContentItem reads them, recursing into this
   * method for each non-null element of the nested lists.
   */
  private void writeContentItem(ContentItem contentItem, Parcel parcel$$0, int flags$$1) {
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "authCategory"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "season_no"));
    // Lists write -1 for null, otherwise their size and then a marker plus fields for each
    // element.
    if(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras").size());
      for(ContentItem item$$2 : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "randomExtras")) {
        if(item$$2 == null) {
          parcel$$0 .writeInt(-1);
        } else {
          parcel$$0 .writeInt(1);
          writeContentItem(item$$2, parcel$$0, flags$$1);
        }
      }
    }
    // numOfExtras is written as -1 alone, or 1 and the value.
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
          writeContentItem(item$$3, parcel$$0, flags$$1);
        }
      }
    }
    // Primitive int, written without a marker.
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mCurrentPosition"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "show"));
    // Marker for the item's sponsorship: -1 for null, 1 followed by three strings otherwise.
    if(InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem, "sponsorship") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeSponsorshipData(InjectionUtil.getField(SponsorshipData.class, ContentItem.class, contentItem, "sponsorship"), parcel$$0, flags$$1);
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
          writeContentItem(item$$4, parcel$$0, flags$$1);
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
          writeContentItem(item$$5, parcel$$0, flags$$1);
        }
      }
    }
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "pid"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "type"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "title"));
    // Booleans are written as 1 or 0.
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
    // Long fields use writeLong; readContentItem reads them with readLong at the same point.
    parcel$$0 .writeLong(InjectionUtil.getField(long.class, ContentItem.class, contentItem, "expirationDate"));
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mDuration"));
    if(InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem, "images") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(1);
      writeImageItem(InjectionUtil.getField(ImageItem.class, ContentItem.class, contentItem, "images"), parcel$$0, flags$$1);
    }
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "colSpan"));
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "mPosition"));
    parcel$$0 .writeInt(InjectionUtil.getField(boolean.class, ContentItem.class, contentItem, "isVisible") ? 1 : 0);
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "synopsis"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "seasonNumber"));
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "episodeSelected"));
    // Delegates to FullEpisodeData's own Parcelable code; the class name written ahead of it lets
    // readParcelable find the matching CREATOR.
    parcel$$0 .writeParcelable(InjectionUtil.getField(FullEpisodeData.class, ContentItem.class, contentItem, "FullEpisode"), flags$$1);
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "id_for_show"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "featuredImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "name"));
    parcel$$0 .writeLong(InjectionUtil.getField(long.class, ContentItem.class, contentItem, "mTimeSaved"));
    parcel$$0 .writeInt(InjectionUtil.getField(int.class, ContentItem.class, contentItem, "timeCode"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ContentItem.class, contentItem, "airedDate"));
    // items is the last value written for a ContentItem; anything added after it must also be read
    // after the items loop.
    if(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items") == null) {
      parcel$$0 .writeInt(-1);
    } else {
      parcel$$0 .writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items").size());
      for(ContentItem item$$8 : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, contentItem, "items")) {
        if(item$$8 == null) {
          parcel$$0 .writeInt(-1);
        } else {
          parcel$$0 .writeInt(1);
          writeContentItem(item$$8, parcel$$0, flags$$1);
        }
      }
    }
  }

  /**
   * Six strings with no markers; writeContentItem writes the images marker before calling this.
   */
  private void writeImageItem(ImageItem imageItem, Parcel parcel$$0, int flags$$1) {
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideHdImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "ultraWideMediumImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "ultraWideLargeImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideMediumImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "wideLargeImage"));
    parcel$$0 .writeString(InjectionUtil.getField(String.class, ImageItem.class, imageItem, "heroImage"));
  }

  /**
   * 0 declares no special contents such as file descriptors in the parceled data.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the wrapped ContentItems, or null when null was wrapped or a -1 marker was read.
   */
  @Override
  public ListDetailsResponse.ContentItems getParcel() {
    return contentItems$$0;
  }

  /**
   * Android uses createFromParcel to rebuild one wrapper and newArray when it needs a typed array
   * of them.
   */
  public static final class Creator$$7 implements Parcelable.Creator<ListDetailsResponse$ContentItems$$Parcelable> {

    @Override
    public ListDetailsResponse$ContentItems$$Parcelable createFromParcel(Parcel parcel$$0) {
      // Hands the whole Parcel to the constructor, which starts by reading the leading null
      // marker.
      return new ListDetailsResponse$ContentItems$$Parcelable(parcel$$0);
    }

    @Override
    public ListDetailsResponse$ContentItems$$Parcelable[] newArray(int size) {
      // Returns a new array of the requested size with every slot null.
      return new ListDetailsResponse$ContentItems$$Parcelable[size];
    }
  }
}
