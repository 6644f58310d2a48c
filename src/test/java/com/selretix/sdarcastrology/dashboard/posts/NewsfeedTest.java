/*
 * Exercises the newsfeed opened from the second home tile: the stored post list, liking and
 * unliking from the list and from a post page, and likes that fail. setUp marks user 1 as logged
 * in through UserSession and the LOGIN_STATUS preference and calls Host.sync before the activity
 * is built, so the list already holds the stored posts. It also keeps PostStore and LikeStore
 * handles so the tests can compare the screen with what is stored. The helpers open and close a
 * store around every query, and every server outage sits in try/finally so the backend is started
 * again.
 */
package com.selretix.sdarcastrology.dashboard.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.database.LikeStore;
import com.selretix.sdarcastrology.database.PostStore;
import com.selretix.sdarcastrology.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsfeedTest {

    private DashboardActivity activity;
    private PostStore posts;
    private LikeStore likes;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        UserSession.getInstance().setUserId("1");
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LOGIN_STATUS", "1").commit();
        Host.sync();
        posts = new PostStore(RuntimeEnvironment.getApplication());
        likes = new LikeStore(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gvHome);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.rvPosts);
        // Scrolls and idles first, because findViewByPosition returns null for a row the layout
        // manager has not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private int icon(View parent, int id) {
        // Compares the resource id the drawable was created from, so like state reads as
        // ic_like_empty or ic_like_filled.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String storedLikes(String postId) {
        posts.open();
        String total = posts.getTotalLikes(postId);
        posts.close();
        return total;
    }

    private boolean liked(String postId) {
        likes.open();
        boolean liked = likes.hasLikeForPost(postId);
        likes.close();
        return liked;
    }

    @Test
    public void listShowsStoredPostsNewestFirst() {
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof PostsFragment);
        View newest = row(0);
        assertEquals("Why Rahu Kaal matters", text(newest, R.id.tvAdapterPostTitle));
        // Row 0 is post 3, the post the like tests act on.
        assertEquals("2026-12-10", text(newest, R.id.tvAdapterPostDate));
        assertEquals("12 Likes", text(newest, R.id.tvAdapterPostTotalLikes));
        // The preview is cut to 203 characters including the trailing "...", while the shorter
        // post in row 2 is shown whole.
        assertEquals(203, text(newest, R.id.tvAdapterPostText).length());
        assertTrue(text(newest, R.id.tvAdapterPostText).endsWith("..."));
        // Row 0 has no image and its image view is GONE; row 1 has one and shows it.
        assertEquals(View.GONE, newest.findViewById(R.id.ivAdapterPostImage).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ivAdapterPostImage).getVisibility());
        assertEquals("Welcome to the newsfeed", text(row(2), R.id.tvAdapterPostTitle));
        assertFalse(text(row(2), R.id.tvAdapterPostText).endsWith("..."));
        assertEquals(R.drawable.ic_like_empty, icon(newest, R.id.ivAdapterPostLike));
    }

    @Test
    public void likeThenUnlikeFromTheList() {
        // The first click likes post 3, so the toast, icon, count, stored total and LikeStore row
        // must all move together; the second click must reverse each of them.
        row(0).findViewById(R.id.ivAdapterPostLike).performClick();
        Host.awaitRequests(1);
        assertEquals("Post Liked!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_like_filled, icon(row(0), R.id.ivAdapterPostLike));
        assertEquals("13 Likes", text(row(0), R.id.tvAdapterPostTotalLikes));
        assertEquals("13", storedLikes("3"));
        assertTrue(liked("3"));

        row(0).findViewById(R.id.ivAdapterPostLike).performClick();
        Host.awaitRequests(1);
        assertEquals("Post Unliked!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_like_empty, icon(row(0), R.id.ivAdapterPostLike));
        assertEquals("12 Likes", text(row(0), R.id.tvAdapterPostTotalLikes));
        assertEquals("12", storedLikes("3"));
        assertFalse(liked("3"));
        assertFalse(DashboardActivity.progressDialog.isShowing());
    }

    @Test
    public void postPageFetchesAndKeepsTheFullTextAndLikes() throws Exception {
        // Opening the post fetches its full 447-character text, and the same text must then be in
        // PostStore under POST_TEXT.
        row(0).performClick();
        Host.awaitRequests(1);
        String full = ((TextView) activity.findViewById(R.id.tvPostDescriptionText)).getText().toString();
        assertEquals(447, full.length());
        posts.open();
        assertEquals(full, posts.getPost("3").getString("POST_TEXT"));
        posts.close();

        activity.findViewById(R.id.ivPostDescriptionLike).performClick();
        Host.awaitRequests(1);
        assertEquals("Post Liked!", ShadowToast.getTextOfLatestToast());
        assertEquals("13 Likes", ((TextView) activity.findViewById(R.id.tvPostDescriptionLikes)).getText().toString());
        // The page's like icon is found from the decor view, because the helper needs a parent
        // view.
        assertEquals(R.drawable.ic_like_filled, icon(activity.getWindow().getDecorView(), R.id.ivPostDescriptionLike));
        activity.findViewById(R.id.ivPostDescriptionLike).performClick();
        Host.awaitRequests(1);
        assertEquals("Post Unliked!", ShadowToast.getTextOfLatestToast());
        assertEquals("12", storedLikes("3"));

        // With the server down, reopening the post must show the same full text with no loader, so
        // this open has to be served from the store.
        BackendServer.stop();
        try {
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            row(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(DashboardActivity.progressDialog.isShowing());
            assertEquals(full, ((TextView) activity.findViewById(R.id.tvPostDescriptionText)).getText().toString());
        } finally {
            BackendServer.start();
        }
    }

    @Test
    public void failedLikesStoreNothing() throws Exception {
        posts.open();
        // Post 50 exists only locally; its later date puts it at row 0 and pushes post 3 to row 1.
        posts.addPost("50", "2026-12-15", "0", "Local only", "Not on the server", "", "0");
        posts.close();
        // Leaving and reopening the posts tile rebuilds the list so the added post is shown.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gvHome);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        row(0).findViewById(R.id.ivAdapterPostLike).performClick();
        Host.awaitRequests(1);
        // The server rejects the like, so neither LikeStore nor the stored total may change.
        assertEquals("Some Error Occurred..!\nPlease Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(liked("50"));
        assertEquals("0", storedLikes("50"));

        ShadowToast.reset();
        // Liking post 3 with the server stopped must fail the same way and leave it unliked.
        BackendServer.stop();
        try {
            row(1).findViewById(R.id.ivAdapterPostLike).performClick();
            Host.awaitRequests(1);
        } finally {
            BackendServer.start();
        }
        assertEquals("Some Error Occurred..!\nPlease Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(liked("3"));
        assertFalse(DashboardActivity.progressDialog.isShowing());

        ShadowToast.reset();
        // Offline, the toast is asserted straight after the click, without awaiting any request.
        Host.goOffline(activity);
        row(1).findViewById(R.id.ivAdapterPostLike).performClick();
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(DashboardActivity.progressDialog.isShowing());
    }
}
