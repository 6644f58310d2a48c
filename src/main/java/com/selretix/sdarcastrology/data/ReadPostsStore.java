/*
 * Loads the set of known post ids from the default shared preferences and counts how many ids
 * passed to addPostId were not yet in it. On save it writes the grown set back and raises the
 * stored POST_COUNT by that number.
 */
package com.selretix.sdarcastrology.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which post ids were seen by earlier syncs. save() adds the number of ids not seen
 * before to POST_COUNT, the new-post badge of the home grid.
 */
public class ReadPostsStore {

    private SharedPreferences preferences;
    private Set<String> readPostIds;
    private int newPosts = 0;

    public ReadPostsStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The set is copied into a new HashSet because the set returned by getStringSet must not
        // be modified.
        readPostIds = new HashSet<>(preferences.getStringSet("READ_POST_IDS", new HashSet<String>()));
    }

    public void addPostId(String postId) {
        // Set.add returns false for an id already present, so an id seen before, or passed twice,
        // is not counted.
        if (readPostIds.add(postId))
            newPosts++;
    }

    public void save() {
        // Example: a stored "2" plus 3 new ids gives "5". The count is kept as a string, so a
        // non-numeric value makes parseInt throw.
        int postCount = Integer.parseInt(preferences.getString("POST_COUNT", "0")) + newPosts;
        // apply writes in the background. Both keys are set in one edit, so they are committed
        // together.
        preferences.edit()
                .putStringSet("READ_POST_IDS", readPostIds)
                .putString("POST_COUNT", String.valueOf(postCount))
                .apply();
    }
}
