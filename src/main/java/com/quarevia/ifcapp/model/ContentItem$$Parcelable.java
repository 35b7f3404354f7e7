/*
 * Copies a ContentItem tree into an Android Parcel and rebuilds it, field by field, in one fixed
 * order. writeToParcel writes a presence marker and then calls writeContentItem, which reads each
 * private field by name through Parceler's InjectionUtil and recurses into the five child lists
 * (randomExtras, clips, extras, randomMovies, items). The Parcel constructor runs the mirror path
 * through readContentItem, which creates fresh objects and sets their fields by name.
 * SponsorshipData and ImageItem have their own read/write pairs, while FullEpisode is handed to
 * the Parcel's own Parcelable support. A Parcel carries no field names, so every read must consume
 * values in exactly the order and shape the write produced them.
 */
package com.quarevia.ifcapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Holds one ContentItem, which may be null, as the Parcelable form passed through Android; callers
 * unwrap it with getParcel.
 */
public class ContentItem$$Parcelable implements Parcelable, ParcelWrapper<ContentItem> {

	/**
	 * Android looks up this static CREATOR field when unparcelling, so it must stay public, static
	 * and non-null.
	 */
	public static final Creator$$0 CREATOR = new Creator$$0();
	private ContentItem contentItem;

	/**
	 * Rebuilds the item from a parcel positioned at the marker writeToParcel wrote: -1 yields a
	 * null item, and any other int means the item's fields follow.
	 */
	public ContentItem$$Parcelable(Parcel parcel) {
		ContentItem contentItem = null;
		if (parcel.readInt() != -1) {
			contentItem = readContentItem(parcel);
		}

		this.contentItem = contentItem;
	}

	/**
	 * Wraps an existing item by reference; that same instance is later written field by field.
	 */
	public ContentItem$$Parcelable(ContentItem contentItem) {
		this.contentItem = contentItem;
	}

	/**
	 * No file descriptors are written, so there are no special contents to report.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * The 1/-1 presence marker comes first so that a null item round-trips as null; flags are
	 * passed down to the nested writeParcelable call for FullEpisode.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		if (this.contentItem == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeContentItem(this.contentItem, parcel, flags);
		}
	}

	/**
	 * Consumes one item's fields in the same order writeContentItem emits them and returns a new
	 * ContentItem. Lists and nested objects recurse, so on return the parcel cursor sits just past
	 * the whole subtree. Any change to field order, or any added field, must be made in both
	 * methods, or every later value is read from the wrong offset.
	 */
	private ContentItem readContentItem(Parcel parcel) {
		// The no-argument constructor runs here, so field defaults and the shared col-span map are
		// set up before the parcel values overwrite the fields.
		ContentItem contentItem = new ContentItem();
		InjectionUtil.setField(ContentItem.class, contentItem, "authCategory", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "season_no", parcel.readString());
		// Lists are encoded as a count, with -1 for a null list, followed by per-element markers.
		// For example, [A, null] is written as 2, 1, A's fields, -1 and is read back as a
		// two-element list with null at index 1. A count of 0 gives an empty list, not null.
		int randomExtrasCount = parcel.readInt();
		ArrayList<ContentItem> randomExtras = null;
		if (randomExtrasCount >= 0) {
			randomExtras = new ArrayList<ContentItem>();
			for (int i = 0; i < randomExtrasCount; i += 1) {
				ContentItem item = null;
				// Each element carries its own marker, so null entries keep their position through
				// the round trip.
				if (parcel.readInt() != -1) {
					item = readContentItem(parcel);
				}

				randomExtras.add(item);
			}

		}

		InjectionUtil.setField(ContentItem.class, contentItem, "randomExtras", randomExtras);
		// A nullable Integer is stored as a flag (-1 for null, 1 otherwise), followed by the value
		// only when present. A null numOfExtras therefore consumes one int, and a set one consumes
		// two.
		int numOfExtrasFlag = parcel.readInt();
		Integer numOfExtras = null;
		if (numOfExtrasFlag >= 0) {
			numOfExtras = parcel.readInt();
		}

		InjectionUtil.setField(ContentItem.class, contentItem, "numOfExtras", numOfExtras);
		// Decoded exactly like randomExtras; the reads for clips, extras, randomMovies and items
		// differ only in the field they set.
		int clipsCount = parcel.readInt();
		ArrayList<ContentItem> clips = null;
		if (clipsCount >= 0) {
			clips = new ArrayList<ContentItem>();
			for (int i = 0; i < clipsCount; i += 1) {
				ContentItem item = null;
				if (parcel.readInt() != -1) {
					item = readContentItem(parcel);
				}

				clips.add(item);
			}

		}

		InjectionUtil.setField(ContentItem.class, contentItem, "clips", clips);
		// Primitive int fields are written bare, with no marker, so each one always consumes
		// exactly one int.
		InjectionUtil.setField(ContentItem.class, contentItem, "mCurrentPosition", parcel.readInt());
		InjectionUtil.setField(ContentItem.class, contentItem, "show", parcel.readString());
		// Nested objects use the same -1 marker as the top level; the object's three strings
		// follow only when the marker is not -1.
		SponsorshipData sponsorshipData = null;
		if (parcel.readInt() != -1) {
			sponsorshipData = readSponsorshipData(parcel);
		}

		InjectionUtil.setField(ContentItem.class, contentItem, "sponsorship", sponsorshipData);
		InjectionUtil.setField(ContentItem.class, contentItem, "episode_no", parcel.readString());
		int extrasCount = parcel.readInt();
		ArrayList<ContentItem> extras = null;
		if (extrasCount >= 0) {
			extras = new ArrayList<ContentItem>();
			for (int i = 0; i < extrasCount; i += 1) {
				ContentItem item = null;
				if (parcel.readInt() != -1) {
					item = readContentItem(parcel);
				}

				extras.add(item);
			}

		}

		InjectionUtil.setField(ContentItem.class, contentItem, "extras", extras);
		InjectionUtil.setField(ContentItem.class, contentItem, "description", parcel.readString());
		int randomMoviesCount = parcel.readInt();
		ArrayList<ContentItem> randomMovies = null;
		if (randomMoviesCount >= 0) {
			randomMovies = new ArrayList<ContentItem>();
			for (int i = 0; i < randomMoviesCount; i += 1) {
				ContentItem item = null;
				if (parcel.readInt() != -1) {
					item = readContentItem(parcel);
				}

				randomMovies.add(item);
			}

		}

		InjectionUtil.setField(ContentItem.class, contentItem, "randomMovies", randomMovies);
		InjectionUtil.setField(ContentItem.class, contentItem, "pid", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "type", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "title", parcel.readString());
		// Booleans travel as an int, and only 1 reads back as true; writeContentItem emits 1 or 0.
		boolean isFromSearch = false;
		if (parcel.readInt() == 1) {
			isFromSearch = true;
		}

		InjectionUtil.setField(ContentItem.class, contentItem, "isFromSearch", isFromSearch);
		InjectionUtil.setField(ContentItem.class, contentItem, "EpisodeNumber", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "availableUntil", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "subTitle", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "imageUrl", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "id", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "showLink", parcel.readString());
		int orderFlag = parcel.readInt();
		Integer order = null;
		if (orderFlag >= 0) {
			order = parcel.readInt();
		}

		InjectionUtil.setField(ContentItem.class, contentItem, "order", order);
		// Long fields take one readLong each, and there is no null case for primitives.
		InjectionUtil.setField(ContentItem.class, contentItem, "expirationDate", parcel.readLong());
		InjectionUtil.setField(ContentItem.class, contentItem, "mDuration", parcel.readInt());
		// ImageItem follows its marker with six strings, read by readImageItem in the order
		// writeImageItem writes them.
		ImageItem imageItem = null;
		if (parcel.readInt() != -1) {
			imageItem = readImageItem(parcel);
		}

		InjectionUtil.setField(ContentItem.class, contentItem, "images", imageItem);
		InjectionUtil.setField(ContentItem.class, contentItem, "colSpan", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "mPosition", parcel.readInt());
		boolean isVisible = false;
		if (parcel.readInt() == 1) {
			isVisible = true;
		}

		InjectionUtil.setField(ContentItem.class, contentItem, "isVisible", isVisible);
		InjectionUtil.setField(ContentItem.class, contentItem, "synopsis", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "seasonNumber", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "episodeSelected", parcel.readInt());
		// FullEpisode is not expanded here. It is read back through the Parcel's own Parcelable
		// mechanism using this class's class loader and cast to FullEpisodeData, so its layout
		// belongs to that type's own parcelling.
		InjectionUtil.setField(ContentItem.class, contentItem, "FullEpisode", (FullEpisodeData)parcel.readParcelable((ContentItem$$Parcelable.class.getClassLoader())));
		InjectionUtil.setField(ContentItem.class, contentItem, "id_for_show", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "featuredImage", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "name", parcel.readString());
		InjectionUtil.setField(ContentItem.class, contentItem, "mTimeSaved", parcel.readLong());
		InjectionUtil.setField(ContentItem.class, contentItem, "timeCode", parcel.readInt());
		InjectionUtil.setField(ContentItem.class, contentItem, "airedDate", parcel.readString());
		// items is the final value of an item's record; the recursive reads for its children
		// consume their whole subtrees before the parent's read returns.
		int itemsCount = parcel.readInt();
		ArrayList<ContentItem> items = null;
		if (itemsCount >= 0) {
			items = new ArrayList<ContentItem>();
			for (int i = 0; i < itemsCount; i += 1) {
				ContentItem item = null;
				if (parcel.readInt() != -1) {
					item = readContentItem(parcel);
				}

				items.add(item);
			}

		}

		InjectionUtil.setField(ContentItem.class, contentItem, "items", items);
		return contentItem;
	}

	/**
	 * Builds a new SponsorshipData from three strings in the order writeSponsorshipData writes
	 * them; the caller has already consumed the presence marker.
	 */
	private SponsorshipData readSponsorshipData(Parcel parcel) {
		SponsorshipData sponsorshipData = new SponsorshipData();
		InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "backgroundColor", parcel.readString());
		InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "imageUrl", parcel.readString());
		InjectionUtil.setField(SponsorshipData.class, sponsorshipData, "clickTargetUrl", parcel.readString());
		return sponsorshipData;
	}

	/**
	 * Reads the six image strings in writeImageItem's order; the presence marker is handled by
	 * readContentItem.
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
	 * Walks the same field order as readContentItem, fetching each private field by name; the
	 * unchecked casts treat the raw ArrayList child lists as lists of ContentItem.
	 */
	@SuppressWarnings("unchecked")
	private void writeContentItem(ContentItem source, Parcel parcel, int flags) {
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "authCategory"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "season_no"));
		// A null list writes only -1. Otherwise the size goes first, and each element gets either
		// a 1 marker plus its recursive fields, or -1 if it is null.
		if (InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "randomExtras") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "randomExtras").size());
			// Children are written depth first, so a child's entire subtree is written before the
			// parent's next field.
			for (ContentItem child : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "randomExtras")) {
				if (child == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeContentItem(child, parcel, flags);
				}
			}

		}

		// Writes -1 for a null Integer, or else 1 and the value; readContentItem treats any flag
		// of 0 or more as present.
		if (InjectionUtil.<Integer>getField(Integer.class, ContentItem.class, source, "numOfExtras") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(InjectionUtil.<Integer>getField(Integer.class, ContentItem.class, source, "numOfExtras").intValue());
		}

		if (InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "clips") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "clips").size());
			for (ContentItem child : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "clips")) {
				if (child == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeContentItem(child, parcel, flags);
				}
			}

		}

		// Primitive fields come back from InjectionUtil boxed and are unboxed here before writing.
		parcel.writeInt((InjectionUtil.<Integer>getField(int.class, ContentItem.class, source, "mCurrentPosition")).intValue());
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "show"));
		if (InjectionUtil.<SponsorshipData>getField(SponsorshipData.class, ContentItem.class, source, "sponsorship") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeSponsorshipData(InjectionUtil.<SponsorshipData>getField(SponsorshipData.class, ContentItem.class, source, "sponsorship"), parcel, flags);
		}

		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "episode_no"));
		if (InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "extras") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "extras").size());
			for (ContentItem child : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "extras")) {
				if (child == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeContentItem(child, parcel, flags);
				}
			}

		}

		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "description"));
		if (InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "randomMovies") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "randomMovies").size());
			for (ContentItem child : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "randomMovies")) {
				if (child == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeContentItem(child, parcel, flags);
				}
			}

		}

		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "pid"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "type"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "title"));
		// Converts the boolean to 1 or 0, which readContentItem turns back into a boolean with an
		// equals-1 test.
		parcel.writeInt((InjectionUtil.<Boolean>getField(boolean.class, ContentItem.class, source, "isFromSearch")).booleanValue() ? 1 : 0);
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "EpisodeNumber"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "availableUntil"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "subTitle"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "imageUrl"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "id"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "showLink"));
		if (InjectionUtil.<Integer>getField(Integer.class, ContentItem.class, source, "order") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			parcel.writeInt(InjectionUtil.<Integer>getField(Integer.class, ContentItem.class, source, "order").intValue());
		}

		// expirationDate and mTimeSaved are longs and must be matched by readLong on the reading
		// side.
		parcel.writeLong((InjectionUtil.<Long>getField(long.class, ContentItem.class, source, "expirationDate")).longValue());
		parcel.writeInt((InjectionUtil.<Integer>getField(int.class, ContentItem.class, source, "mDuration")).intValue());
		if (InjectionUtil.<ImageItem>getField(ImageItem.class, ContentItem.class, source, "images") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeImageItem(InjectionUtil.<ImageItem>getField(ImageItem.class, ContentItem.class, source, "images"), parcel, flags);
		}

		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "colSpan"));
		parcel.writeInt((InjectionUtil.<Integer>getField(int.class, ContentItem.class, source, "mPosition")).intValue());
		parcel.writeInt((InjectionUtil.<Boolean>getField(boolean.class, ContentItem.class, source, "isVisible")).booleanValue() ? 1 : 0);
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "synopsis"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "seasonNumber"));
		parcel.writeInt((InjectionUtil.<Integer>getField(int.class, ContentItem.class, source, "episodeSelected")).intValue());
		// Delegates to Parcel.writeParcelable with the same flags; a null FullEpisode is handled
		// by that call rather than by a marker here.
		parcel.writeParcelable(InjectionUtil.<FullEpisodeData>getField(FullEpisodeData.class, ContentItem.class, source, "FullEpisode"), flags);
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "id_for_show"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "featuredImage"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "name"));
		parcel.writeLong((InjectionUtil.<Long>getField(long.class, ContentItem.class, source, "mTimeSaved")).longValue());
		parcel.writeInt((InjectionUtil.<Integer>getField(int.class, ContentItem.class, source, "timeCode")).intValue());
		parcel.writeString(InjectionUtil.<String>getField(String.class, ContentItem.class, source, "airedDate"));
		if (InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "items") == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "items").size());
			for (ContentItem child : (ArrayList<ContentItem>) InjectionUtil.getField(ArrayList.class, ContentItem.class, source, "items")) {
				if (child == null) {
					parcel.writeInt(-1);
				} else {
					parcel.writeInt(1);
					writeContentItem(child, parcel, flags);
				}
			}
		}
	}

	/**
	 * Writes the three sponsorship strings without a marker; writeContentItem emits the marker
	 * before calling this.
	 */
	private void writeSponsorshipData(SponsorshipData sponsorshipData, Parcel parcel, int flags) {
		parcel.writeString(InjectionUtil.<String>getField(String.class, SponsorshipData.class, sponsorshipData, "backgroundColor"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, SponsorshipData.class, sponsorshipData, "imageUrl"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, SponsorshipData.class, sponsorshipData, "clickTargetUrl"));
	}

	/**
	 * Writes the six image strings; the order here defines what readImageItem expects.
	 */
	private void writeImageItem(ImageItem imageItem, Parcel parcel, int flags) {
		parcel.writeString(InjectionUtil.<String>getField(String.class, ImageItem.class, imageItem, "wideHdImage"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ImageItem.class, imageItem, "ultraWideMediumImage"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ImageItem.class, imageItem, "ultraWideLargeImage"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ImageItem.class, imageItem, "wideMediumImage"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ImageItem.class, imageItem, "wideLargeImage"));
		parcel.writeString(InjectionUtil.<String>getField(String.class, ImageItem.class, imageItem, "heroImage"));
	}

	/**
	 * Returns the wrapped item, which is null when the parcel carried the -1 marker or the wrapper
	 * was built with null.
	 */
	public ContentItem getParcel() {
		return contentItem;
	}

	/**
	 * Factory that Android uses to rebuild single wrappers and wrapper arrays from parcels.
	 */
	public static final class Creator$$0 implements Parcelable.Creator<ContentItem$$Parcelable> {
		public ContentItem$$Parcelable createFromParcel(Parcel parcel) {
			return new ContentItem$$Parcelable(parcel);
		}

		public ContentItem$$Parcelable[] newArray(int size) {
			return new ContentItem$$Parcelable[size];
		}
	}
}
