/*
 * Moves a Details object, and everything it contains, into and out of an Android Parcel so it can
 * cross process or Bundle boundaries. Writing starts at writeToParcel, goes through writeDetails
 * into writeContentItem, and from there into writeSponsorshipData, writeImageItem and recursive
 * writeContentItem calls for nested lists. Reading starts at the Parcel constructor and mirrors
 * that path through the read methods. Fields are read and set by name through Parceler's
 * InjectionUtil rather than through getters. Every read method must consume values in exactly the
 * order its write method produced them, because one added, dropped or reordered value shifts
 * everything after it.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Implements Parcelable so the platform can parcel it, and ParcelWrapper so callers can get the
 * wrapped Details back through getParcel.
 */
public class Details$$Parcelable implements Parcelable, ParcelWrapper<com.quarevia.ifcapp.model.Details> {

/**
 * The wrapped object, which may be null. Either constructor sets it and nothing reassigns it
 * afterwards.
 */
private com.quarevia.ifcapp.model.Details details$$0;

/**
 * Used on the sending side: it stores the reference as given, so writeToParcel writes whatever
 * state the object has at that moment.
 */
public Details$$Parcelable(com.quarevia.ifcapp.model.Details details$$2) {
this.details$$0 = details$$2;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
// The -1 marker tells the Parcel constructor to skip reading a body and leave the wrapped value
// null.
if (details$$0 == null) {
parcel$$0 . writeInt(-1) ;
} else {
// The 1 marker is followed by the full Details body. Any value other than -1 makes the reader go
// on to readDetails.
parcel$$0 . writeInt(1) ; writeDetails (details$$0 , parcel$$0 , flags ) ; }
}

/**
 * Creates an empty ContentItem and fills its fields one by one in the order writeContentItem wrote
 * them. Every nested list of ContentItem recurses back into this method. It always returns a new
 * object; handling the null marker is the caller's job.
 */
private ContentItem readContentItem(Parcel parcel$$1) {
com.quarevia.ifcapp.model.ContentItem contentItem$$2 ;
contentItem$$2 = new com.quarevia.ifcapp.model.ContentItem ( ) ;
// Strings are read with no marker of their own because Parcel.readString returns null for a string
// written as null.
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "authCategory" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "season_no" , parcel$$1 . readString ( ) ); java.util.ArrayList arrayList$$5 ;
// The list length prefix comes before the elements: a negative count restores a null list, and 0
// gives an empty list, so the two cases stay distinct.
int int$$0 = parcel$$1 . readInt() ;
if (int$$0 < 0) {
arrayList$$5 = null ;
} else {
arrayList$$5 = new java.util.ArrayList< com.quarevia.ifcapp.model.ContentItem >( ) ;
for (int int$$1 = 0;int$$1 < int$$0;int$$1++)
{
com.quarevia.ifcapp.model.ContentItem contentItem$$4 ;
// Each element has its own marker. For example, a list [a, null] arrives as 2, 1, the fields of a,
// then -1, and reads back as a two-element list whose second entry is null.
if (parcel$$1 . readInt() == -1) {
contentItem$$4 = null ;
} else {
contentItem$$4 = readContentItem(parcel$$1 ) ;
}
arrayList$$5 . add (contentItem$$4 ) ; }
}
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "randomExtras" , arrayList$$5 ); Integer integer$$1 ;
// A boxed Integer takes two ints when present and one when null. For example, numOfExtras = 5 is
// read as 1 then 5, while a null is read as a single -1.
int int$$2 = parcel$$1 . readInt() ;
if (int$$2 < 0) {
integer$$1 = null ;
} else {
integer$$1 = parcel$$1 . readInt( ) ;
}
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "numOfExtras" , integer$$1 ); java.util.ArrayList arrayList$$15 ;
// The clips list uses the same count-then-marked-elements layout as randomExtras.
int int$$5 = parcel$$1 . readInt() ;
if (int$$5 < 0) {
arrayList$$15 = null ;
} else {
arrayList$$15 = new java.util.ArrayList< com.quarevia.ifcapp.model.ContentItem >( ) ;
for (int int$$6 = 0;int$$6 < int$$5;int$$6++)
{
com.quarevia.ifcapp.model.ContentItem contentItem$$10 ;
if (parcel$$1 . readInt() == -1) {
contentItem$$10 = null ;
} else {
contentItem$$10 = readContentItem(parcel$$1 ) ;
}
arrayList$$15 . add (contentItem$$10 ) ; }
}
// mCurrentPosition is a primitive int, so it is read directly with no null marker.
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "clips" , arrayList$$15 ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "mCurrentPosition" , parcel$$1 . readInt())
; InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "show" , parcel$$1 . readString ( ) ); com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$1 ;
// sponsorship is a nested object: -1 means null, and anything else means its three strings follow.
if (parcel$$1 . readInt() == -1) {
sponsorshipData$$1 = null ;
} else {
sponsorshipData$$1 = readSponsorshipData(parcel$$1 ) ;
}
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "sponsorship" , sponsorshipData$$1 ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "episode_no" , parcel$$1 . readString ( ) ); java.util.ArrayList arrayList$$17 ;
// The extras list follows episode_no and uses the same count-then-marked-elements layout.
int int$$7 = parcel$$1 . readInt() ;
if (int$$7 < 0) {
arrayList$$17 = null ;
} else {
arrayList$$17 = new java.util.ArrayList< com.quarevia.ifcapp.model.ContentItem >( ) ;
for (int int$$8 = 0;int$$8 < int$$7;int$$8++)
{
com.quarevia.ifcapp.model.ContentItem contentItem$$12 ;
if (parcel$$1 . readInt() == -1) {
contentItem$$12 = null ;
} else {
contentItem$$12 = readContentItem(parcel$$1 ) ;
}
arrayList$$17 . add (contentItem$$12 ) ; }
}
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "extras" , arrayList$$17 ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "description" , parcel$$1 . readString ( ) ); java.util.ArrayList arrayList$$19 ;
// The randomMovies list follows description and uses the same layout.
int int$$9 = parcel$$1 . readInt() ;
if (int$$9 < 0) {
arrayList$$19 = null ;
} else {
arrayList$$19 = new java.util.ArrayList< com.quarevia.ifcapp.model.ContentItem >( ) ;
for (int int$$10 = 0;int$$10 < int$$9;int$$10++)
{
com.quarevia.ifcapp.model.ContentItem contentItem$$14 ;
if (parcel$$1 . readInt() == -1) {
contentItem$$14 = null ;
} else {
contentItem$$14 = readContentItem(parcel$$1 ) ;
}
arrayList$$19 . add (contentItem$$14 ) ; }
}
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "randomMovies" , arrayList$$19 ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "pid" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "type" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "title" , parcel$$1 . readString ( ) ); boolean boolean$$0 ;
// Booleans travel as ints: 1 reads as true and any other value reads as false, matching the 1/0
// the writer produces.
boolean$$0 = parcel$$1 . readInt() == 1 ;
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "isFromSearch" , boolean$$0 ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "EpisodeNumber" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "availableUntil" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "subTitle" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "imageUrl" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "id" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "showLink" , parcel$$1 . readString ( ) ); Integer integer$$2 ;
// order is a nullable Integer encoded like numOfExtras. Right after it come a long
// (expirationDate) and an int (mDuration), neither with a marker.
int int$$11 = parcel$$1 . readInt() ;
if (int$$11 < 0) {
integer$$2 = null ;
} else {
integer$$2 = parcel$$1 . readInt( ) ;
}
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "order" , integer$$2 ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "expirationDate" , parcel$$1 . readLong())
; InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "mDuration" , parcel$$1 . readInt())
; com.quarevia.ifcapp.model.ImageItem imageItem$$2 ;
// images uses a -1 marker, followed by the six strings that readImageItem expects.
if (parcel$$1 . readInt() == -1) {
imageItem$$2 = null ;
} else {
imageItem$$2 = readImageItem(parcel$$1 ) ;
}
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "images" , imageItem$$2 ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "colSpan" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "mPosition" , parcel$$1 . readInt())
; boolean boolean$$2 ;
boolean$$2 = parcel$$1 . readInt() == 1 ;
// FullEpisode is read with readParcelable, which relies on the class name written by
// writeParcelable and loads it through this class's loader. A null written there comes back as
// null.
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "isVisible" , boolean$$2 ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "synopsis" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "seasonNumber" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "episodeSelected" , parcel$$1 . readInt())
; InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "FullEpisode" , (com.quarevia.ifcapp.model.FullEpisodeData) parcel$$1 . readParcelable(Details$$Parcelable.class . getClassLoader ( )) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "id_for_show" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "featuredImage" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "name" , parcel$$1 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "mTimeSaved" , parcel$$1 . readLong())
; InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "timeCode" , parcel$$1 . readInt())
; InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "airedDate" , parcel$$1 . readString ( ) ); java.util.ArrayList arrayList$$28 ;
// items is the last value of a ContentItem. Anything a writer appends after it would have to be
// read after this list.
int int$$13 = parcel$$1 . readInt() ;
if (int$$13 < 0) {
arrayList$$28 = null ;
} else {
arrayList$$28 = new java.util.ArrayList< com.quarevia.ifcapp.model.ContentItem >( ) ;
for (int int$$14 = 0;int$$14 < int$$13;int$$14++)
{
com.quarevia.ifcapp.model.ContentItem contentItem$$25 ;
if (parcel$$1 . readInt() == -1) {
contentItem$$25 = null ;
} else {
contentItem$$25 = readContentItem(parcel$$1 ) ;
}
arrayList$$28 . add (contentItem$$25 ) ; }
}
InjectionUtil.setField(com.quarevia.ifcapp.model.ContentItem . class , contentItem$$2 , "items" , arrayList$$28 ); return contentItem$$2 ;
}

/**
 * Writes every ContentItem field in the exact sequence readContentItem reads them, each value
 * fetched by field name. It recurses into itself for each non-null element of the five ContentItem
 * lists. A field added here must be read at the same position there.
 */
private void writeContentItem(com.quarevia.ifcapp.model.ContentItem contentItem$$9, Parcel parcel$$6, int flags) {
// Strings are written with no marker because Parcel.writeString encodes null itself.
parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "authCategory")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "season_no")) ; if (InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "randomExtras") == null) {
parcel$$6 . writeInt(-1) ;
} else {
// For a non-null list, the size is written first and then each element is preceded by -1 for null
// or 1 followed by its fields. A null list is a single -1, so an empty list (0) stays distinct
// from a null one.
parcel$$6 . writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "randomExtras").size()) ; for (com.quarevia.ifcapp.model.ContentItem contentItem$$12 :(java.util.ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "randomExtras")) {
if (contentItem$$12 == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; writeContentItem (contentItem$$12 , parcel$$6 , flags ) ; }
}
}
// A nullable Integer is written as -1 when null, or as 1 followed by its value, giving the two-int
// layout that readContentItem expects.
if (InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "numOfExtras") == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; parcel$$6 . writeInt(InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "numOfExtras")) ; }
// clips uses the same list encoding as randomExtras.
if (InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "clips") == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "clips").size()) ; for (com.quarevia.ifcapp.model.ContentItem contentItem$$15 :(java.util.ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "clips")) {
if (contentItem$$15 == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; writeContentItem (contentItem$$15 , parcel$$6 , flags ) ; }
}
}
// mCurrentPosition is written as a raw int, then show as a string, then sponsorship behind a -1 or
// 1 marker.
parcel$$6 . writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "mCurrentPosition")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "show")) ; if (InjectionUtil.getField(com.quarevia.ifcapp.model.SponsorshipData.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "sponsorship") == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; writeSponsorshipData (InjectionUtil.getField(com.quarevia.ifcapp.model.SponsorshipData.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "sponsorship") , parcel$$6 , flags ) ; }
// extras, placed after episode_no, uses the same list encoding.
parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "episode_no")) ; if (InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "extras") == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "extras").size()) ; for (com.quarevia.ifcapp.model.ContentItem contentItem$$18 :(java.util.ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "extras")) {
if (contentItem$$18 == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; writeContentItem (contentItem$$18 , parcel$$6 , flags ) ; }
}
}
// randomMovies, placed after description, uses the same list encoding.
parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "description")) ; if (InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "randomMovies") == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "randomMovies").size()) ; for (com.quarevia.ifcapp.model.ContentItem contentItem$$21 :(java.util.ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "randomMovies")) {
if (contentItem$$21 == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; writeContentItem (contentItem$$21 , parcel$$6 , flags ) ; }
}
}
// pid, type and title are written as strings, then isFromSearch as 1 for true or 0 for false.
parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "pid")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "type")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "title")) ; parcel$$6 . writeInt((InjectionUtil.getField(boolean.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "isFromSearch") ? 1 : 0)) ;
// Six more strings follow, then order as a marked Integer.
parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "EpisodeNumber")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "availableUntil")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "subTitle")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "imageUrl")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "id")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "showLink")) ; if (InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "order") == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; parcel$$6 . writeInt(InjectionUtil.getField(Integer.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "order")) ; }
// expirationDate as a long and mDuration as an int go out unmarked, then images behind a marker.
parcel$$6 . writeLong(InjectionUtil.getField(long.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "expirationDate")) ; parcel$$6 . writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "mDuration")) ; if (InjectionUtil.getField(com.quarevia.ifcapp.model.ImageItem.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "images") == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; writeImageItem (InjectionUtil.getField(com.quarevia.ifcapp.model.ImageItem.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "images") , parcel$$6 , flags ) ; }
// colSpan, mPosition and isVisible, with isVisible encoded as 1 or 0.
parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "colSpan")) ; parcel$$6 . writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "mPosition")) ; parcel$$6 . writeInt((InjectionUtil.getField(boolean.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "isVisible") ? 1 : 0)) ;
// FullEpisode goes through writeParcelable, which records the object's class so that
// readParcelable can rebuild it. The remaining primitives and strings are followed last by the
// items list.
parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "synopsis")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "seasonNumber")) ; parcel$$6 . writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "episodeSelected")) ; parcel$$6 . writeParcelable(InjectionUtil.getField(com.quarevia.ifcapp.model.FullEpisodeData.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "FullEpisode"), flags); parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "id_for_show")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "featuredImage")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "name")) ; parcel$$6 . writeLong(InjectionUtil.getField(long.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "mTimeSaved")) ; parcel$$6 . writeInt(InjectionUtil.getField(int.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "timeCode")) ; parcel$$6 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "airedDate")) ; if (InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "items") == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "items").size()) ; for (com.quarevia.ifcapp.model.ContentItem contentItem$$31 :(java.util.ArrayList<com.quarevia.ifcapp.model.ContentItem>) InjectionUtil.getField(java.util.ArrayList.class, com.quarevia.ifcapp.model.ContentItem . class , contentItem$$9 , "items")) {
if (contentItem$$31 == null) {
parcel$$6 . writeInt(-1) ;
} else {
parcel$$6 . writeInt(1) ; writeContentItem (contentItem$$31 , parcel$$6 , flags ) ; }
}
}
}

/**
 * Returns a new SponsorshipData filled with three strings in the same order writeSponsorshipData
 * writes them. A null string stays null.
 */
private SponsorshipData readSponsorshipData(Parcel parcel$$8) {
com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$3 ;
sponsorshipData$$3 = new com.quarevia.ifcapp.model.SponsorshipData ( ) ;
InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData . class , sponsorshipData$$3 , "backgroundColor" , parcel$$8 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData . class , sponsorshipData$$3 , "imageUrl" , parcel$$8 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.SponsorshipData . class , sponsorshipData$$3 , "clickTargetUrl" , parcel$$8 . readString ( ) ); return sponsorshipData$$3 ;
}

/**
 * Writes backgroundColor, imageUrl and clickTargetUrl in that order. The caller has already
 * written the marker that says the object is present.
 */
private void writeSponsorshipData(com.quarevia.ifcapp.model.SponsorshipData sponsorshipData$$6, Parcel parcel$$5, int flags) {
parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData . class , sponsorshipData$$6 , "backgroundColor")) ; parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData . class , sponsorshipData$$6 , "imageUrl")) ; parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.SponsorshipData . class , sponsorshipData$$6 , "clickTargetUrl")) ; }

/**
 * Returns a new ImageItem filled with six image strings in the order writeImageItem writes them.
 */
private ImageItem readImageItem(Parcel parcel$$9) {
com.quarevia.ifcapp.model.ImageItem imageItem$$3 ;
imageItem$$3 = new com.quarevia.ifcapp.model.ImageItem ( ) ;
InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem . class , imageItem$$3 , "wideHdImage" , parcel$$9 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem . class , imageItem$$3 , "ultraWideMediumImage" , parcel$$9 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem . class , imageItem$$3 , "ultraWideLargeImage" , parcel$$9 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem . class , imageItem$$3 , "wideMediumImage" , parcel$$9 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem . class , imageItem$$3 , "wideLargeImage" , parcel$$9 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.ImageItem . class , imageItem$$3 , "heroImage" , parcel$$9 . readString ( ) ); return imageItem$$3 ;
}

/**
 * Writes the six image fields in the fixed order that readImageItem consumes them. The caller has
 * already written the presence marker.
 */
private void writeImageItem(com.quarevia.ifcapp.model.ImageItem imageItem$$6, Parcel parcel$$5, int flags) {
parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem . class , imageItem$$6 , "wideHdImage")) ; parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem . class , imageItem$$6 , "ultraWideMediumImage")) ; parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem . class , imageItem$$6 , "ultraWideLargeImage")) ; parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem . class , imageItem$$6 , "wideMediumImage")) ; parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem . class , imageItem$$6 , "wideLargeImage")) ; parcel$$5 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.ImageItem . class , imageItem$$6 , "heroImage")) ; }

/**
 * Rebuilds a Details in the order sub_title, image_url, clips, title, more_episodes, others. This
 * is not the order the fields are declared in, and it must match writeDetails rather than the
 * class layout.
 */
private com.quarevia.ifcapp.model.Details readDetails(Parcel parcel$$10) {
com.quarevia.ifcapp.model.Details details$$3 ;
details$$3 = new com.quarevia.ifcapp.model.Details ( ) ;
InjectionUtil.setField(com.quarevia.ifcapp.model.Details . class , details$$3 , "sub_title" , parcel$$10 . readString ( ) ); InjectionUtil.setField(com.quarevia.ifcapp.model.Details . class , details$$3 , "image_url" , parcel$$10 . readString ( ) ); com.quarevia.ifcapp.model.ContentItem contentItem$$30 ;
// Each of the three ContentItem fields has a -1 or 1 marker, so any of them can come back null.
if (parcel$$10 . readInt() == -1) {
contentItem$$30 = null ;
} else {
contentItem$$30 = readContentItem(parcel$$10 ) ;
}
InjectionUtil.setField(com.quarevia.ifcapp.model.Details . class , details$$3 , "clips" , contentItem$$30 ); InjectionUtil.setField(com.quarevia.ifcapp.model.Details . class , details$$3 , "title" , parcel$$10 . readString ( ) ); com.quarevia.ifcapp.model.ContentItem contentItem$$32 ;
if (parcel$$10 . readInt() == -1) {
contentItem$$32 = null ;
} else {
contentItem$$32 = readContentItem(parcel$$10 ) ;
}
InjectionUtil.setField(com.quarevia.ifcapp.model.Details . class , details$$3 , "more_episodes" , contentItem$$32 ); com.quarevia.ifcapp.model.ContentItem contentItem$$34 ;
if (parcel$$10 . readInt() == -1) {
contentItem$$34 = null ;
} else {
contentItem$$34 = readContentItem(parcel$$10 ) ;
}
InjectionUtil.setField(com.quarevia.ifcapp.model.Details . class , details$$3 , "others" , contentItem$$34 ); return details$$3 ;
}

/**
 * Writes the two leading strings, then clips, title, more_episodes and others. Each ContentItem is
 * preceded by -1 for null or 1 followed by its full recursive encoding.
 */
private void writeDetails(com.quarevia.ifcapp.model.Details details$$7, Parcel parcel$$11, int flags) {
parcel$$11 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "sub_title")) ; parcel$$11 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "image_url")) ; if (InjectionUtil.getField(com.quarevia.ifcapp.model.ContentItem.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "clips") == null) {
parcel$$11 . writeInt(-1) ;
} else {
parcel$$11 . writeInt(1) ; writeContentItem (InjectionUtil.getField(com.quarevia.ifcapp.model.ContentItem.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "clips") , parcel$$11 , flags ) ; }
parcel$$11 . writeString (InjectionUtil.getField(String.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "title")) ; if (InjectionUtil.getField(com.quarevia.ifcapp.model.ContentItem.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "more_episodes") == null) {
parcel$$11 . writeInt(-1) ;
} else {
parcel$$11 . writeInt(1) ; writeContentItem (InjectionUtil.getField(com.quarevia.ifcapp.model.ContentItem.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "more_episodes") , parcel$$11 , flags ) ; }
if (InjectionUtil.getField(com.quarevia.ifcapp.model.ContentItem.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "others") == null) {
parcel$$11 . writeInt(-1) ;
} else {
parcel$$11 . writeInt(1) ; writeContentItem (InjectionUtil.getField(com.quarevia.ifcapp.model.ContentItem.class, com.quarevia.ifcapp.model.Details . class , details$$7 , "others") , parcel$$11 , flags ) ; }
}

@Override
public int describeContents() {
// Returns 0 because nothing in the written data is declared as containing file descriptors.
return 0;
}

@Override
public com.quarevia.ifcapp.model.Details getParcel() {
// Returns the wrapped Details exactly as held. It is null when a null was wrapped or when a -1
// marker was read.
return details$$0;
}

/**
 * The platform looks up this public static field named CREATOR to rebuild instances from a Parcel.
 */
public static final Creator$$2 CREATOR = new Creator$$2();

public static final class Creator$$2 implements Parcelable.Creator<Details$$Parcelable> {


@Override
public Details$$Parcelable createFromParcel(Parcel p$$0) {
// Delegates to the Parcel constructor, which does the marker check and the full read.
return new Details$$Parcelable(p$$0);
}

@Override
public Details$$Parcelable[] newArray(int size) {
return new Details$$Parcelable[size];
}
}

/**
 * Used on the receiving side: a leading -1 leaves the wrapped value null, and any other value
 * leads to a full readDetails from the current read position.
 */
public Details$$Parcelable(Parcel parcel$$12) {
com.quarevia.ifcapp.model.Details details$$5 ;
if (parcel$$12 . readInt() == -1) {
details$$5 = null ;
} else {
details$$5 = readDetails(parcel$$12 ) ;
}
details$$0 = details$$5 ;
}

}
