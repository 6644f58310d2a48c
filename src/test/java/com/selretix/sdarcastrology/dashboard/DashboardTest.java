/*
 * Exercises DashboardActivity under Robolectric. launch writes LOGIN_STATUS and then builds the
 * activity, and tests move around through home grid tiles, side menu items found by their text,
 * toolbar and options menu clicks, and Back. They check the fragment in R.id.container, visible
 * texts through Host.texts, toasts, dialogs, started intents and the local stores. The static
 * DashboardActivity.sideMenu and progressDialog are read directly, so each test works on the
 * instances its own launch created.
 */
package com.selretix.sdarcastrology.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;
import com.selretix.sdarcastrology.authentication.registration.RegistrationFragment;
import com.selretix.sdarcastrology.dashboard.aboutus.AboutUsFragment;
import com.selretix.sdarcastrology.dashboard.home.HomeFragment;
import com.selretix.sdarcastrology.dashboard.navgraha.NavgrahaFragment;
import com.selretix.sdarcastrology.dashboard.privacypolicy.PrivacyPolicyFragment;
import com.selretix.sdarcastrology.database.LikeStore;
import com.selretix.sdarcastrology.database.UserStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.selretix.sdarcastrology.service.DownloadIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private DashboardActivity activity;

    /**
     * The preference is committed before the build so that the activity sees the intended state;
     * "1" stands for logged in and "0" for logged out, and idling afterwards lets posted start-up
     * work finish.
     */
    private void launch(String loginStatus) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LOGIN_STATUS", loginStatus).commit();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment page() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The position indexes the grid's laid-out children; these tests rely on 1 being the newsfeed,
     * 4 Choghadiya, 6 Navgraha and 7 Navratna, and 0 is passed as the item id.
     */
    private void tapTile(int position) {
        GridView grid = activity.findViewById(R.id.gvHome);
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    /**
     * The menu is opened first so that its items are laid out and shown; the first view whose text
     * matches is found and its parent is returned, since the tests click that parent; get(0)
     * throws when nothing matches.
     */
    private View menuItem(String title) {
        DashboardActivity.sideMenu.openMenu(0);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }

    private void installViewer(String scheme, String packageName) throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(scheme);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName viewer = new ComponentName(packageName, packageName + ".Viewer");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    private List<String> screenTexts() {
        return Host.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void homeGridShowsEightTilesAndTheBannerOnceItsAdLoads() {
        launch("0");
        assertTrue(page() instanceof HomeFragment);
        assertTrue(screenTexts().containsAll(Arrays.asList("Horoscope", "Northstar Newsfeed", "Daily Upasana",
                "My Upasana", "Choghadiya", "Rahu Kaal", "Navgraha", "Navratna")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewDashboardBanner).getVisibility());
    }

    @Test
    public void toolbarHomeTogglesTheSideMenuWhoseItemsOpenPages() {
        launch("0");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(DashboardActivity.sideMenu.isOpened());
        assertTrue(screenTexts().containsAll(Arrays.asList("Home", "Login", "About us", "Contact us", "Our apps", "Rate us", "Sync")));
        // Child 2 is taken as the content view, which scales to 0.6 while the menu is open and
        // back to 1 when it closes.
        View content = DashboardActivity.sideMenu.getChildAt(2);
        assertEquals(0.6f, content.getScaleX(), 0.001f);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertFalse(DashboardActivity.sideMenu.isOpened());
        assertEquals(1f, content.getScaleX(), 0.001f);

        menuItem("About us").performClick();
        assertFalse(DashboardActivity.sideMenu.isOpened());
        assertTrue(page() instanceof AboutUsFragment);
        assertTrue(screenTexts().contains("Northwind Star Institute"));
        menuItem("Home").performClick();
        assertTrue(page() instanceof HomeFragment);
        // Choosing Home leaves the back stack empty, not with an entry on top of the earlier page.
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void touchesPassThroughTheSideMenuToTheContent() {
        launch("0");
        View title = activity.findViewById(R.id.tvToolbarTitle);
        TouchRecorder recorder = new TouchRecorder();
        title.setOnTouchListener(recorder);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // The arguments are down time, event time, action, x, y and meta state.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2, 0);
        activity.dispatchTouchEvent(down);
        assertEquals(1, recorder.touches);
    }

    @Test
    public void logoutClearsTheStoresAndLoginOpensTheSignInScreen() throws Exception {
        UserStore users = new UserStore(RuntimeEnvironment.getApplication());
        users.open();
        users.addUser("1", "Demo User", "demo@example.com", "9876543210", "Pune");
        users.close();
        LikeStore likes = new LikeStore(RuntimeEnvironment.getApplication());
        likes.open();
        likes.addLike("7", "2");
        likes.close();
        launch("1");

        menuItem("Logout").performClick();
        assertEquals("You are successfully Logged out!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", activity.getPreference("LOGIN_STATUS"));
        users.open();
        assertEquals(0, users.count());
        users.close();
        likes.open();
        assertFalse(likes.hasLikeForPost("2"));
        likes.close();

        menuItem("Login").performClick();
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsfeedTileAsksForLoginWhenLoggedOut() {
        launch("0");
        tapTile(1);
        Tracker tracker = AppController.getInstance().getDefaultTracker();
        // The most recent analytics hit records why the login dialog is being shown.
        Map<String, String> hit = tracker.hits.get(tracker.hits.size() - 1);
        assertEquals("Newsfeed Clicked without Login", hit.get("action"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btLoginAlertRegister).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The register button passes OPEN_LOGIN "0", and building AuthenticationActivity with that
        // same intent must show the registration form.
        assertEquals("0", intent.getStringExtra("OPEN_LOGIN"));
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth.getFragmentManager().findFragmentById(R.id.flAuthenticationContainer) instanceof RegistrationFragment);
    }

    @Test
    public void offlineTileShowsTheLoaderThenTheConnectionToast() {
        launch("1");
        Host.goOffline(activity);
        tapTile(4);
        assertTrue(DashboardActivity.progressDialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        // idleFor moves the looper clock forward, running delayed posts that fall within that
        // time.
        Host.idle(1000);
        assertFalse(DashboardActivity.progressDialog.isShowing());
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(page() instanceof HomeFragment);
    }

    @Test
    public void backClosesTheMenuThenPopsThePageThenAsksTwiceBeforeExiting() {
        launch("0");
        tapTile(6);
        assertTrue(page() instanceof NavgrahaFragment);
        DashboardActivity.sideMenu.openMenu(0);
        activity.onBackPressed();
        assertFalse(DashboardActivity.sideMenu.isOpened());
        assertTrue(page() instanceof NavgrahaFragment);
        activity.onBackPressed();
        assertTrue(page() instanceof HomeFragment);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenTexts().contains("Please click BACK again to exit"));
        assertFalse(activity.isFinishing());
        Host.idle(2000);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // ExitTrap turns System.exit into a SecurityException so the test survives the exit;
        // finally puts the earlier manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            activity.onBackPressed();
            // Reached only if onBackPressed returned without calling System.exit.
            throw new AssertionError("the second Back did not exit");
        } catch (SecurityException exit) {
            assertTrue(activity.isFinishing());
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void rateUsTriesTheStoreThenTheWebPageThenShowsAToast() throws Exception {
        launch("0");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menuItem("Rate us").performClick();
        assertEquals("Could not open Google Play Store, please install the app!", ShadowToast.getTextOfLatestToast());

        installViewer("https", "org.example.browser");
        menuItem("Rate us").performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.selretix.sdarcastrology",
                shadowOf(activity).getNextStartedActivity().getDataString());

        installViewer("market", "org.example.store");
        menuItem("Rate us").performClick();
        assertEquals("market://details?id=com.selretix.sdarcastrology",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void optionsMenuSharesTheAppAndOpensEachPolicyPageOnce() {
        launch("0");
        shadowOf(activity).clickMenuItem(R.id.menuDashboardShareApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.selretix.sdarcastrology"));

        shadowOf(activity).clickMenuItem(R.id.menuDashboardPrivacyPolicy);
        Fragment policy = page();
        assertTrue(policy instanceof PrivacyPolicyFragment);
        assertTrue(screenTexts().contains("Privacy Policy"));
        shadowOf(activity).clickMenuItem(R.id.menuDashboardPrivacyPolicy);
        assertTrue(page() == policy);
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void syncItemStartsTheServiceOnlyWhenOnline() {
        launch("0");
        menuItem("Sync").performClick();
        assertEquals("Synchronizing data in background..!", ShadowToast.getTextOfLatestToast());
        assertEquals(DownloadIntentService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        Host.goOffline(activity);
        menuItem("Sync").performClick();
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void navgrahaAndNavratnaRenderTheirHtmlText() {
        launch("0");
        tapTile(6);
        page();
        String navgraha = ((android.widget.TextView) activity.findViewById(R.id.tvNavgrahaText)).getText().toString();
        assertTrue(navgraha.contains("Surya (Sun)"));
        assertFalse(navgraha.contains("<b>"));
        activity.onBackPressed();
        page();
        tapTile(7);
        page();
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.tvGemsText)).getText().toString().contains("Ruby (Surya)"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivGemsGem9).getVisibility());
    }

    /**
     * Counts touches on the view it is set on; returning true claims the whole gesture.
     */
    static class TouchRecorder implements View.OnTouchListener {
        int touches;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touches++;
            return true;
        }
    }

    /**
     * Lets every permission check pass except exit, which throws with the status code.
     */
    static class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }
}
