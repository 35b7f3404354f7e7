/*
 * Converts a SearchResults object, including each of its VideoData entries, to and from an Android
 * Parcel, reaching private fields by name through InjectionUtil. writeToParcel writes a presence
 * marker and then calls writeSearchResults, which writes each VideoData through writeVideoData.
 * The Parcel constructor reverses this through readSearchResults and readVideoData, and Android
 * reaches that constructor through CREATOR. A Parcel holds only values, with no field names, so
 * every read must take the same type, count and order as the matching write. getParcel hands back
 * the wrapped object after either kind of construction.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class SearchResults$$Parcelable
    implements Parcelable, ParcelWrapper<com.quarevia.ifcapp.model.SearchResults>
{

    /**
     * Android looks up a public static field with exactly this name to rebuild the wrapper from a
     * Parcel, so it must keep this name and modifiers.
     */
    public static final Creator$$8 CREATOR = new Creator$$8();
    /**
     * The wrapped object; it may be null, which writeToParcel stores as a lone -1.
     */
    private com.quarevia.ifcapp.model.SearchResults searchResults$$0;

    /**
     * Reads the leading marker that writeToParcel writes. -1 means the wrapped object was null and
     * nothing else follows; any other value means a full SearchResults body follows.
     */
    public SearchResults$$Parcelable(Parcel parcel$$52)
    {
        com.quarevia.ifcapp.model.SearchResults searchResults$$1;
        if(parcel$$52.readInt() == -1)
            searchResults$$1 = null;
        else
            searchResults$$1 = readSearchResults(parcel$$52);
        searchResults$$0 = searchResults$$1;
    }

    /**
     * Stores the given reference as is, so changes made to that object before writeToParcel runs
     * are what get written.
     */
    public SearchResults$$Parcelable(com.quarevia.ifcapp.model.SearchResults searchResults$$2)
    {
        searchResults$$0 = searchResults$$2;
    }

    /**
     * Builds an empty SearchResults with its no-argument constructor, then sets each field by its
     * name string. Renaming a field in SearchResults breaks this only at run time. For example,
     * startIndex 5, null entries, null entryCount, itemsPerPage 20, totalCount 100 and title "x"
     * arrive as 1, 5, -1, -1, 1, 20, 1, 100, "x".
     */
    private com.quarevia.ifcapp.model.SearchResults readSearchResults(Parcel parcel$$0)
    {
        com.quarevia.ifcapp.model.SearchResults searchResults$$3 = new com.quarevia.ifcapp.model.SearchResults();
        Integer integer$$0;
        Integer integer$$1;
        Integer integer$$2;
        Integer integer$$3;
        ArrayList<VideoData> arraylist$$0;
        // This first int is the startIndex marker: a negative value means null, and otherwise the
        // value is in the next int.
        int i$$3 = parcel$$0.readInt();
        VideoData videodata$$0;
        int i$$2;
        if(i$$3 < 0)
            integer$$0 = null;
        else
            integer$$0 = Integer.valueOf(parcel$$0.readInt());
        InjectionUtil.setField(com.quarevia.ifcapp.model.SearchResults.class, searchResults$$3, "startIndex", integer$$0);
        // Either the entry count or -1. A -1 leaves the field null, while 0 gives an empty list,
        // so null and empty survive the round trip as different values.
        i$$2 = parcel$$0.readInt();
        if(i$$2 < 0)
            arraylist$$0 = null;
        else
        {
            arraylist$$0 = new ArrayList<>();
            for(int i$$0 = 0; i$$0 < i$$2; i$$0++)
            {
                // Each entry has its own marker: -1 gives a null element in the list, and any
                // other value means a full VideoData body follows.
                if(parcel$$0.readInt() == -1)
                    videodata$$0 = null;
                else
                    videodata$$0 = readVideoData(parcel$$0);
                arraylist$$0.add(videodata$$0);
            }
        }

        // The field is replaced outright, so the empty list that SearchResults starts with is
        // dropped even when the parcel held null.
        InjectionUtil.setField(com.quarevia.ifcapp.model.SearchResults.class, searchResults$$3, "entries", arraylist$$0);
        // After entries the order must stay entryCount, itemsPerPage, totalCount, title, matching
        // writeSearchResults.
        if(parcel$$0.readInt() < 0)
            integer$$1 = null;
        else
            integer$$1 = Integer.valueOf(parcel$$0.readInt());
        InjectionUtil.setField(com.quarevia.ifcapp.model.SearchResults.class, searchResults$$3, "entryCount", integer$$1);
        if(parcel$$0.readInt() < 0)
            integer$$2 = null;
        else
            integer$$2 = Integer.valueOf(parcel$$0.readInt());
        InjectionUtil.setField(com.quarevia.ifcapp.model.SearchResults.class, searchResults$$3, "itemsPerPage", integer$$2);
        if(parcel$$0.readInt() < 0)
            integer$$3 = null;
        else
            integer$$3 = Integer.valueOf(parcel$$0.readInt());
        InjectionUtil.setField(com.quarevia.ifcapp.model.SearchResults.class, searchResults$$3, "totalCount", integer$$3);
        // The title has no marker, because readString itself returns null when a null string was
        // written.
        InjectionUtil.setField(com.quarevia.ifcapp.model.SearchResults.class, searchResults$$3, "title", parcel$$0.readString());
        return searchResults$$3;
    }

    /**
     * Reads a VideoData in exactly the field order of writeVideoData. One
     * misplaced read shifts every field after it.
     */
    private com.quarevia.ifcapp.model.VideoData readVideoData(Parcel parcel$$1)
    {
        com.quarevia.ifcapp.model.VideoData videodata$$1 = new com.quarevia.ifcapp.model.VideoData();
        Integer integer$$7;
        boolean flag$$0;
        ArrayList<VideoRating> arraylist$$4;
        ArrayList<MediaContentItem> arraylist$$5;
        ArrayList<MediaContentItem> arraylist$$6;
        int i$$9;
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "copyright", parcel$$1.readString());
        // Only 1 reads as true, so any other stored int becomes false.
        if(parcel$$1.readInt() == 1)
            flag$$0 = true;
        else
            flag$$0 = false;
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "featured", Boolean.valueOf(flag$$0));
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "videoCategory", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "keywords", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "show", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "rating", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "description", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "pid", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "episode", parcel$$1.readString());
        // The nested parcelable is resolved with this wrapper's class loader, so CaptionsHref must
        // be loadable from it.
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "mCaptionsHref", (com.quarevia.ifcapp.model.CaptionsHref)parcel$$1.readParcelable(SearchResults$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "title", parcel$$1.readString());
        // videoUrl travels through Java serialization rather than as a string, so it comes back as
        // a URI object or null.
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "videoUrl", (URI)parcel$$1.readSerializable());
        // Holds the ratings count or -1. Unlike entries, the elements have no per-item marker,
        // because readParcelable reads the class name that writeParcelable stored and handles a
        // null element itself.
        i$$9 = parcel$$1.readInt();
        if(i$$9 < 0)
            arraylist$$4 = null;
        else
        {
            arraylist$$4 = new ArrayList<>();
            for(int i$$5 = 0; i$$5 < i$$9; i$$5++)
                arraylist$$4.add((com.quarevia.ifcapp.model.VideoRating)parcel$$1.readParcelable(SearchResults$$Parcelable.class.getClassLoader()));
        }

        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "ratings", arraylist$$4);
        // The same count variable is reused for mediaContentItems; its list is read the same way
        // as ratings.
        i$$9 = parcel$$1.readInt();
        if(i$$9 < 0)
            arraylist$$5 = null;
        else
        {
            arraylist$$5 = new ArrayList<>();
            for(int i$$8 = 0; i$$8 < i$$9; i$$8++)
                arraylist$$5.add((com.quarevia.ifcapp.model.MediaContentItem)parcel$$1.readParcelable(SearchResults$$Parcelable.class.getClassLoader()));
        }

        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "mediaContentItems", arraylist$$5);
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "season", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "text", parcel$$1.readString());
        // expirationDate is a plain long with no null marker, so it always comes back as a boxed
        // value.
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "expirationDate", Long.valueOf(parcel$$1.readLong()));
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "mImageUrl", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "author", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "videoType", parcel$$1.readString());
        // length is the only nullable Integer in VideoData, so it alone uses a marker followed by
        // the value.
        if(parcel$$1.readInt() < 0)
            integer$$7 = null;
        else
            integer$$7 = Integer.valueOf(parcel$$1.readInt());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "length", integer$$7);
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "shortDescription", parcel$$1.readString());
        // episodeSelected is a bare int with no marker, unlike length just above.
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "episodeSelected", Integer.valueOf(parcel$$1.readInt()));
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "actor", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "adId", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "publicUrl", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "guid", parcel$$1.readString());
        // position is a plain long, read the same way as expirationDate.
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "position", Long.valueOf(parcel$$1.readLong()));
        // The count variable is reused a third time, now for the thumbnails list.
        i$$9 = parcel$$1.readInt();
        if(i$$9 < 0)
            arraylist$$6 = null;
        else
        {
            arraylist$$6 = new ArrayList<>();
            for(int i$$3 = 0; i$$3 < i$$9; i$$3++)
                arraylist$$6.add((com.quarevia.ifcapp.model.MediaContentItem)parcel$$1.readParcelable(SearchResults$$Parcelable.class.getClassLoader()));
        }

        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "thumbnails", arraylist$$6);
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "mDefaultThumbnailUrl", parcel$$1.readString());
        InjectionUtil.setField(com.quarevia.ifcapp.model.VideoData.class, videodata$$1, "subtitleUrl", parcel$$1.readString());
        return videodata$$1;
    }

    /**
     * Writes in the order that readSearchResults reads. Private fields are
     * reached by name through InjectionUtil.
     */
    private void writeSearchResults(com.quarevia.ifcapp.model.SearchResults searchResults, Parcel parcel$$2, int flags)
    {
        // A null startIndex writes only -1. A value writes 1 and then the int, so the reader can
        // tell null from 0.
        if(InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "startIndex") == null)
            parcel$$2.writeInt(-1);
        else
        {
            parcel$$2.writeInt(1);
            parcel$$2.writeInt(((Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "startIndex")).intValue());
        }
        Integer entryCount;
        Integer itemsPerPage;
        Integer totalCount;
        // A null list writes -1. Otherwise its size is written first, so the reader knows how many
        // markers and bodies follow.
        if(InjectionUtil.getField(List.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "entries") == null)
            parcel$$2.writeInt(-1);
        else
        {
            parcel$$2.writeInt(InjectionUtil.getField(List.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "entries").size());
            Iterator entriesIterator = InjectionUtil.getField(List.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "entries").iterator();
            while(entriesIterator.hasNext())
            {
                VideoData entry = (VideoData)entriesIterator.next();
                // The per-element marker lets a null entry be stored without passing it to
                // writeVideoData.
                if(entry == null)
                    parcel$$2.writeInt(-1);
                else
                {
                    parcel$$2.writeInt(1);
                    writeVideoData(entry, parcel$$2, flags);
                }
            }
        }
        // entryCount, itemsPerPage and totalCount each get the same null-marker pattern as
        // startIndex, one after another.
        entryCount = (Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "entryCount");
        if(entryCount == null)
            parcel$$2.writeInt(-1);
        else
        {
            parcel$$2.writeInt(1);
            parcel$$2.writeInt(((Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "entryCount")).intValue());
        }
        itemsPerPage = (Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "itemsPerPage");
        if(itemsPerPage == null)
            parcel$$2.writeInt(-1);
        else
        {
            parcel$$2.writeInt(1);
            parcel$$2.writeInt(((Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "itemsPerPage")).intValue());
        }
        totalCount = (Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "totalCount");
        if(totalCount == null)
            parcel$$2.writeInt(-1);
        else
        {
            parcel$$2.writeInt(1);
            parcel$$2.writeInt(((Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "totalCount")).intValue());
        }
        // The title goes through writeString, which accepts null, so it needs no marker.
        parcel$$2.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SearchResults.class, searchResults, "title"));
    }

    /**
     * Mirror of readVideoData. Any field added or removed must change both
     * methods at the same position.
     */
    private void writeVideoData(VideoData videoData, Parcel parcel$$3, int flags)
    {
        java.util.ArrayList arraylist$$0;
        java.util.ArrayList arraylist$$1;
        Integer integer$$0;
        int featured;
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "copyright"));
        // featured is read as a primitive boolean and stored as 1 or 0 to match the reader's check
        // for 1.
        if(((Boolean)InjectionUtil.getField(Boolean.TYPE, com.quarevia.ifcapp.model.VideoData.class, videoData, "featured")).booleanValue())
            featured = 1;
        else
            featured = 0;
        parcel$$3.writeInt(featured);
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "videoCategory"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "keywords"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "show"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "rating"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "description"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "pid"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "episode"));
        // The flags from writeToParcel are passed on to every nested parcelable.
        parcel$$3.writeParcelable((CaptionsHref)InjectionUtil.getField(CaptionsHref.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "mCaptionsHref"), flags);
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "title"));
        parcel$$3.writeSerializable((URI)InjectionUtil.getField(URI.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "videoUrl"));
        // The ratings list is written as a size or -1, followed by one writeParcelable per
        // element.
        arraylist$$1 = (java.util.ArrayList)InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "ratings");
        if(arraylist$$1 == null)
            parcel$$3.writeInt(-1);
        else
        {
            parcel$$3.writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "ratings").size());
            Iterator iterator$$0 = InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "ratings").iterator();
            while(iterator$$0.hasNext())
                parcel$$3.writeParcelable((VideoRating)iterator$$0.next(), flags);
        }
        arraylist$$0 = (java.util.ArrayList)InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "mediaContentItems");
        if(arraylist$$0 == null)
            parcel$$3.writeInt(-1);
        else
        {
            parcel$$3.writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "mediaContentItems").size());
            Iterator iterator$$1 = InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "mediaContentItems").iterator();
            while(iterator$$1.hasNext())
                parcel$$3.writeParcelable((MediaContentItem)iterator$$1.next(), flags);
        }
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "season"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "text"));
        // The long is unboxed before writing, so expirationDate needs a value here; the reader has
        // no null case for it.
        parcel$$3.writeLong(((Long)InjectionUtil.getField(Long.TYPE, com.quarevia.ifcapp.model.VideoData.class, videoData, "expirationDate")).longValue());
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "mImageUrl"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "author"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "videoType"));
        // The -1 or 1 marker is written before the value so readVideoData can return a null
        // length.
        integer$$0 = (Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "length");
        if(integer$$0 == null)
            parcel$$3.writeInt(-1);
        else
        {
            parcel$$3.writeInt(1);
            parcel$$3.writeInt(((Integer)InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "length")).intValue());
        }
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "shortDescription"));
        // episodeSelected is written as a bare int, matching the unmarked read in readVideoData.
        parcel$$3.writeInt(((Integer)InjectionUtil.getField(Integer.TYPE, com.quarevia.ifcapp.model.VideoData.class, videoData, "episodeSelected")).intValue());
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "actor"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "adId"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "publicUrl"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "guid"));
        parcel$$3.writeLong(((Long)InjectionUtil.getField(Long.TYPE, com.quarevia.ifcapp.model.VideoData.class, videoData, "position")).longValue());
        // The local first used for ratings is reused here for thumbnails, which is written like
        // the other lists.
        arraylist$$1 = (java.util.ArrayList)InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "thumbnails");
        if(arraylist$$1 == null)
            parcel$$3.writeInt(-1);
        else
        {
            parcel$$3.writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "thumbnails").size());
            Iterator iterator$$2 = InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "thumbnails").iterator();
            while(iterator$$2.hasNext())
                parcel$$3.writeParcelable((MediaContentItem)iterator$$2.next(), flags);
        }
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "mDefaultThumbnailUrl"));
        parcel$$3.writeString((String)InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.VideoData.class, videoData, "subtitleUrl"));
    }

    @Override
    public int describeContents()
    {
        // 0 says the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public com.quarevia.ifcapp.model.SearchResults getParcel()
    {
        // Returns the SearchResults stored by either constructor, which may be null.
        return searchResults$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags)
    {
        // The -1 or 1 written here is the first value the Parcel constructor reads.
        if(searchResults$$0 == null)
            parcel$$4.writeInt(-1);
        else
        {
            parcel$$4.writeInt(1);
            writeSearchResults(searchResults$$0, parcel$$4, flags);
        }
    }

    /**
     * Android calls this Creator: createFromParcel hands the whole stream to the Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final class Creator$$8
        implements Parcelable.Creator<SearchResults$$Parcelable>
    {

        @Override
        public SearchResults$$Parcelable createFromParcel(Parcel parcel$$6)
        {
            return new SearchResults$$Parcelable(parcel$$6);
        }

        @Override
        public SearchResults$$Parcelable[] newArray(int size)
        {
            return new SearchResults$$Parcelable[size];
        }
    }
}
