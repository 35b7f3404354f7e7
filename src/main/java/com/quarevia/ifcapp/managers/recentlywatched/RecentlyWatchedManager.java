/*
 * Keeps two lists of recently watched items, video episodes and generic content items, and
 * persists both as one JSON file in app-private storage. The single shared instance comes from
 * getInstance, which builds it once from the file through load. Add methods put the newest item at
 * the front, drop any earlier entry with the same id, and cap each list at 20. The save methods
 * then rewrite the whole file with Gson. Gson skips the transient context, so load sets it again
 * after reading.
 */
package com.quarevia.ifcapp.managers.recentlywatched;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarevia.ifcapp.model.ContentItem;
import com.quarevia.ifcapp.model.VideoData;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

public class RecentlyWatchedManager {

    /**
     * Created lazily by getInstance. Every later call returns this object, whatever context it is
     * given.
     */
    private static RecentlyWatchedManager _instance;
    private static final String RECENTLY_WATCHED_FILE_NAME = "recently_watched.json";
    private transient Context mContext;

    /**
     * Newest first, at most 20 entries, with each guid at most once.
     */
    private ArrayList<VideoData> mEpisodes;

    // Generic recently watched content items
    private ArrayList<ContentItem> mContentItem;

    public RecentlyWatchedManager(Context context) {
        mEpisodes = new ArrayList<>();
        mContentItem = new ArrayList<>();
        mContext = context;
    }

    /**
     * The first call reads the file; later calls reuse the same object and ignore their context
     * argument.
     */
    public static RecentlyWatchedManager getInstance(Context context) {
        if (_instance == null) {
            _instance = load(context);
        }

        return _instance;
    }

    public ArrayList<VideoData> getEpisodes() {
        return mEpisodes;
    }

    public ArrayList<ContentItem> getContentItem() {
        return mContentItem;
    }

    /**
     * Returns the index of the first episode whose guid equals id, or -1 when either argument is
     * null or nothing matches.
     */
    public static int getItemIndexWithId(String id, ArrayList<VideoData> episodeArray) {
        int removeIndex = -1;
        int i;

        if (episodeArray != null && id != null) {
            for (i = 0; i < episodeArray.size(); i++) {
                if (episodeArray.get(i).getGuid() != null && episodeArray.get(i).getGuid().equals(id)) {
                    removeIndex = i;
                    break;
                }
            }
        }

        return removeIndex;
    }

    // Adds a generic recently watched item at the front, replacing any item with the same PID
    public void addEpisode(ContentItem contentItem) {

        // Duplicates are found by PID; a null or empty PID finds nothing, so such items are never
        // replaced.
        ContentItem existingItem = findContentItemByPid(contentItem.getPid());
        if (existingItem != null) {
            mContentItem.remove(existingItem);
        }
        // The timestamp sets the order used by getContentItems and removeLastItemIfNeeded, so the
        // new item sorts as newest.
        contentItem.setTimeSaved(new Date().getTime());
        mContentItem.add(0, contentItem);
    }

    public void saveContentItem(ContentItem contentItem) {
        addContentItem(contentItem);
        save();
    }

    public void addContentItem(ContentItem contentItem) {
        // Trimming must run after the insert: 20 stored items plus one new one gives 21, and the
        // oldest is then dropped.
        addEpisode(contentItem);
        removeLastItemIfNeeded();
    }

    // Drops the oldest content item once more than 20 are stored
    public void removeLastItemIfNeeded() {
        // The oldest item is the last one in the sorted copy. For example, with 21 items, index 20
        // is removed from the real list, leaving 20.
        final ArrayList<ContentItem> sortedItems = getContentItems();

        if (sortedItems.size() > 20) {
            mContentItem.remove(sortedItems.get(sortedItems.size() - 1));
        }
    }

    public ContentItem findContentItemByPid(String pid) {
        if (!TextUtils.isEmpty(pid)) {
            // Searches the newest-first copy, so if several items share a PID, the most recent one
            // is returned.
            for (ContentItem item : getContentItems()) {
                if (pid.equals(item.getPid())) {
                    return item;
                }
            }
        }
        return null;
    }

    // Returns a copy of the content items, newest first
    public ArrayList<ContentItem> getContentItems() {
        ArrayList<ContentItem> contentItems = new ArrayList<>();

        contentItems.addAll(mContentItem);

        Collections.sort(contentItems, new Comparator<ContentItem>() {
            @Override
            public int compare(ContentItem lhs, ContentItem rhs) {
                // The arguments are swapped to sort in descending order, so the largest timeSaved
                // comes first.
                return Long.compare(rhs.getTimeSaved(), lhs.getTimeSaved());
            }
        });

        return contentItems;
    }


    public void addEpisode(VideoData episode) {

        // Removes any earlier entry with this guid before the insert, so the episode moves to the
        // front rather than appearing twice.
        int existingEpisodeRemoveIndex = getItemIndexWithId(episode.getGuid(), mEpisodes);
        if (existingEpisodeRemoveIndex > -1) {
            mEpisodes.remove(existingEpisodeRemoveIndex);
        }

        mEpisodes.add(0, episode);

        // Only one item is added per call, so removing a single tail entry keeps the list at 20.
        if (mEpisodes.size() > 20) {
            mEpisodes.remove(mEpisodes.size() - 1);
        }
    }

    public void saveVideoData(VideoData episode) {
        // The show field is overwritten with the title before the episode is stored.
        episode.setShow(episode.getTitle());
        addEpisode(episode);
        save();
    }

    public void save() {
        Gson gson = new Gson();
        // Serialises both lists from this object. The static fields and the transient context are
        // not written.
        String json = gson.toJson(this);

        // save to the file
        FileOutputStream outputStream;
        try {
            // MODE_PRIVATE replaces the whole file each time. Errors are only printed, so callers
            // get no signal that the save failed.
            outputStream = mContext.openFileOutput(RECENTLY_WATCHED_FILE_NAME,
                    Context.MODE_PRIVATE);
            outputStream.write(json.getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RecentlyWatchedManager load(Context context) {
        RecentlyWatchedManager recentlyWatchedManager = new RecentlyWatchedManager(context);

        // read from file
        FileInputStream fis;
        try {
            fis = context.openFileInput(RECENTLY_WATCHED_FILE_NAME);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // When no file exists yet, the result is an empty manager that already holds the
            // context.
            return recentlyWatchedManager;
        }

        InputStreamReader isr = new InputStreamReader(fis);
        BufferedReader bufferedReader = new BufferedReader(isr);
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators. JSON treats line breaks as whitespace, so
                // the text still parses.
                sb.append(line);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return recentlyWatchedManager;
        }

        String json = sb.toString();

        Gson gson = new Gson();
        // Gson builds the object without the context, and returns null for empty input.
        RecentlyWatchedManager deserialisedManager = gson.fromJson(json, RecentlyWatchedManager.class);

        if (deserialisedManager != null) {
            // The context must be set again here, or a later save would have no context to open
            // the file with.
            deserialisedManager.mContext = context;
        } else {
            deserialisedManager = recentlyWatchedManager;
        }

        // Older files may lack the content list, so it is replaced with an empty one before any
        // add runs.
        if (deserialisedManager.mContentItem == null) {
            deserialisedManager.mContentItem = new ArrayList<>();
        }

        recentlyWatchedManager = deserialisedManager;
        return recentlyWatchedManager;
    }
}
