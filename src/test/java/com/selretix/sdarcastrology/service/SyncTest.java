package com.selretix.sdarcastrology.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.database.LikeStore;
import com.selretix.sdarcastrology.database.MyUpasanaStore;
import com.selretix.sdarcastrology.database.PostStore;
import com.selretix.sdarcastrology.database.UpasanaStore;
import com.selretix.sdarcastrology.session.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private Context context;
    private UpasanaStore upasanas;
    private PostStore posts;
    private LikeStore likes;
    private MyUpasanaStore myUpasanas;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        context = RuntimeEnvironment.getApplication();
        upasanas = new UpasanaStore(context);
        posts = new PostStore(context);
        likes = new LikeStore(context);
        myUpasanas = new MyUpasanaStore(context);
    }

    private String postCount() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("POST_COUNT", null);
    }

    @Test
    public void syncStoresEveryStepOfTheChainAndCountsNewPosts() throws Exception {
        String like = new JSONObject(Host.post("http://feed.example/app/add_like.php", "USER_ID=1&POST_ID=2")).getString("LIKE_ID");
        Host.post("http://server.example/api/updated/create_my_upasana.php", "USER_ID=1&UPASANA_ID=3"
                + "&UPASANA_NAME=Gayatri+Mantra&MY_UPASANA_TIME=Dawn&MY_UPASANA_COUNT=108&MY_UPASANA_REMINDER=0");
        upasanas.open();
        upasanas.addUpasana("99", "Withdrawn", "0", "Aarati");
        upasanas.close();
        posts.open();
        posts.addPost("99", "2020-01-01", "0", "Old", "Gone", "", "0");
        posts.close();
        UserSession.getInstance().setUserId("1");
        BackendServer.requests.clear();

        Host.sync();

        assertEquals("Data Synchronization Complete!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("https://api.example/app/updated/upasana_data.php", "https://api.example/app/updated/post_data.php",
                "https://api.example/app/likes_data.php", "https://api.example/app/updated/get_my_upasana_data.php"),
                new ArrayList<>(BackendServer.requests));
        upasanas.open();
        assertEquals(10, upasanas.getAllIds().length);
        assertFalse(upasanas.hasUpasana("99"));
        assertEquals("0", upasanas.getUpasana("3").getString("UPASANA_DESCRIPTION"));
        assertEquals(2, upasanas.getIdsByType("Strotra").size());
        upasanas.close();
        posts.open();
        assertEquals(3, posts.getAllPostIds().size());
        assertFalse(posts.hasPost("99"));
        assertEquals("8", posts.getTotalLikes("2"));
        assertEquals(250, posts.getPost("3").getString("POST_TEXT").length());
        assertEquals("http://feed.example/media/2.png", posts.getPost("2").getString("POST_MEDIA"));
        posts.close();
        likes.open();
        assertEquals(like, likes.getLikeId("2"));
        likes.close();
        myUpasanas.open();
        assertEquals(1, myUpasanas.count());
        assertEquals("108", myUpasanas.getMyUpasana((String) myUpasanas.getAllIds().get(0)).getString("MY_UPASANA_COUNT"));
        myUpasanas.close();
        assertEquals("3", postCount());

        Host.sync();
        assertEquals("3", postCount());
    }

    @Test
    public void catalogueQueriesCloseTheirCursors() {
        upasanas.open();
        upasanas.addUpasana("3", "Gayatri Mantra", "0", "Mantra");
        int open = ShadowCloseGuard.getErrors().size();
        assertTrue(upasanas.hasUpasana("3"));
        assertEquals(1, upasanas.getAllIds().length);
        assertEquals(1, upasanas.getIdsByType("Mantra").size());
        assertEquals(1, upasanas.getAllNames().length);
        assertEquals("Mantra", upasanas.getUpasana("3").optString("UPASANA_TYPE"));
        assertEquals(open, ShadowCloseGuard.getErrors().size());
        upasanas.close();
    }

    @Test
    public void aFailingStepHandsOnToTheNext() throws Exception {
        BackendServer.stop();
        try {
            Host.sync();
        } finally {
            BackendServer.start();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        posts.open();
        assertEquals(0, posts.getAllPostIds().size());
        posts.close();
        assertNull(postCount());
    }

    @Test
    public void statusOtherThanOneLeavesTheStoresAsTheyWere() {
        likes.open();
        likes.addLike("5", "1");
        likes.close();
        myUpasanas.open();
        myUpasanas.addMyUpasana("6", "1", "Ganesh Aarati", "Dawn", "11", "0");
        myUpasanas.close();
        UserSession.getInstance().setUserId("");

        Host.sync();

        likes.open();
        assertTrue(likes.hasLikeForPost("1"));
        likes.close();
        myUpasanas.open();
        assertEquals(1, myUpasanas.count());
        myUpasanas.close();
        assertEquals("Data Synchronization Complete!", ShadowToast.getTextOfLatestToast());
    }
}
