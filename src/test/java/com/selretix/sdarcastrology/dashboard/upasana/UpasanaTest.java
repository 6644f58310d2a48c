/*
 * Covers the upasana screens: the tabbed catalogue from the third home tile with its descriptions,
 * and the profile list from the fourth tile, where entries are added and deleted. setUp starts the
 * backend, stores user 1 in UserStore, sets the login preference and syncs before the activity is
 * built, so the profile page can show the user's name. Descriptions are fetched once and then read
 * from UpasanaStore, and profile entries live in MyUpasanaStore. The tests compare the screen with
 * both stores and restart the backend in a finally after each outage.
 */
package com.selretix.sdarcastrology.dashboard.upasana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.dashboard.upasana2.AddUpasanaFragment;
import com.selretix.sdarcastrology.dashboard.upasana2.UserUpasanaFragment;
import com.selretix.sdarcastrology.database.MyUpasanaStore;
import com.selretix.sdarcastrology.database.UpasanaStore;
import com.selretix.sdarcastrology.database.UserStore;
import com.selretix.sdarcastrology.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpasanaTest {

    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        UserSession.getInstance().setUserId("1");
        UserStore users = new UserStore(RuntimeEnvironment.getApplication());
        users.open();
        users.addUser("1", "Demo User", "demo@example.com", "9876543210", "Pune");
        users.close();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("LOGIN_STATUS", "1").commit();
        Host.sync();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapTile(int position) {
        GridView grid = activity.findViewById(R.id.gvHome);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment page() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Idles first so text from a pending fragment or pager change is included.
     */
    private List<String> texts() {
        shadowOf(Looper.getMainLooper()).idle();
        return Host.texts(activity.getWindow().getDecorView());
    }

    private View rowWithText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches text that contains the string, ignoring case; get(0) throws if
        // nothing matched, which fails the test at the tap.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private String description() {
        return ((TextView) activity.findViewById(R.id.tvUpasanaDescriptionDescription)).getText().toString();
    }

    @Test
    public void tabsListEachTypeAndADescriptionIsFetchedOnceThenReadFromTheStore() throws Exception {
        tapTile(2);
        TabLayout tabs = activity.findViewById(R.id.tlTabLayout);
        // There are five type tabs; the first lists aartis only, so a stotra must not appear until
        // the pager moves to tab 2.
        assertEquals(5, tabs.getTabCount());
        assertEquals("Stotra", tabs.getTabAt(2).getText().toString());
        assertTrue(texts().containsAll(Arrays.asList("Ganesh Aarati", "Shiv Aarati", "Gayatri Mantra")));
        assertFalse(texts().contains("Hanuman Chalisa"));
        ViewPager pager = activity.findViewById(R.id.vpTabsViewPager);
        pager.setCurrentItem(2);
        assertTrue(texts().containsAll(Arrays.asList("Shiv Tandav Stotra", "Ram Raksha Stotra")));

        rowWithText(pager, "Shiv Tandav Stotra").performClick();
        // The first open of Shiv Tandav Stotra goes to the server, and its description must then
        // be stored in UpasanaStore under id 5.
        Host.awaitRequests(1);
        assertTrue(page() instanceof UpasanaDescriptionFragment);
        assertTrue(texts().contains("Shiv Tandav Stotra"));
        assertTrue(description().startsWith("Jatatavigalajjala"));
        // The window flag is tested by bit mask because other flags may also be set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        UpasanaStore store = new UpasanaStore(activity);
        store.open();
        assertEquals(description(), store.getUpasana("5").getString("UPASANA_DESCRIPTION"));
        store.close();

        activity.onBackPressed();
        page();
        // With the server stopped, the second open must come from the store and show no loader.
        BackendServer.stop();
        try {
            rowWithText(activity.findViewById(R.id.vpTabsViewPager), "Shiv Tandav Stotra").performClick();
            assertTrue(page() instanceof UpasanaDescriptionFragment);
            assertTrue(description().startsWith("Jatatavigalajjala"));
            assertFalse(DashboardActivity.progressDialog.isShowing());
        } finally {
            BackendServer.start();
        }
    }

    @Test
    public void offlineTapShowsTheLoaderThenTheConnectionToast() {
        tapTile(2);
        // Going offline only after the tabs load means just the description tap meets the missing
        // connection; the loader still shows until the toast.
        Host.goOffline(activity);
        rowWithText(activity.findViewById(R.id.vpTabsViewPager), "Ganesh Aarati").performClick();
        assertTrue(DashboardActivity.progressDialog.isShowing());
        Host.idle(1000);
        assertFalse(DashboardActivity.progressDialog.isShowing());
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(page() instanceof UpasanaFragment);
    }

    @Test
    public void addThenDeleteAnUpasanaOfTheProfile() {
        tapTile(3);
        assertTrue(page() instanceof UserUpasanaFragment);
        // A new profile shows the user's name and a count of 0.
        assertTrue(texts().containsAll(Arrays.asList("Demo User", "0")));
        activity.findViewById(R.id.llUserUpasanaAddUpasana).performClick();
        assertTrue(page() instanceof AddUpasanaFragment);

        Spinner names = activity.findViewById(R.id.spAddUpasanaUpasanaName);
        assertEquals(10, names.getCount());
        // The position of Gayatri Mantra is looked up instead of assumed; the loop has no bound,
        // so it relies on the name being in the spinner.
        int gayatri = 0;
        while (!names.getItemAtPosition(gayatri).equals("Gayatri Mantra"))
            gayatri++;
        names.setSelection(gayatri);
        ((Spinner) activity.findViewById(R.id.spAddUpasanaTime)).setSelection(2);
        ((EditText) activity.findViewById(R.id.etAddUpasanaCount)).setText("108");
        activity.findViewById(R.id.btAddUpasanaSave).performClick();
        Host.awaitRequests(1);
        assertEquals("Upasana added to profile!", ShadowToast.getTextOfLatestToast());
        assertTrue(page() instanceof UserUpasanaFragment);
        // After saving, the page returns to the profile, which shows a count of 1 and the saved
        // entry, and MyUpasanaStore holds one row.
        assertTrue(texts().containsAll(Arrays.asList("1", "Gayatri Mantra", "Morning", "108")));
        MyUpasanaStore store = new MyUpasanaStore(activity);
        store.open();
        assertEquals(1, store.count());
        store.close();

        // Tapping the saved name opens its description, which needs one request.
        activity.findViewById(R.id.tvAdapterUserUpasanaName).performClick();
        Host.awaitRequests(1);
        assertTrue(page() instanceof UpasanaDescriptionFragment);
        assertTrue(description().startsWith("Om Bhur Bhuvah Swah"));
        activity.onBackPressed();
        page();

        activity.findViewById(R.id.ivAdapterUserUpasanaDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Upasana", shadowOf(dialog).getTitle().toString());
        // The negative button keeps the entry; only the positive button sends the delete, after
        // which the list and the store are empty.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(texts().contains("Gayatri Mantra"));
        activity.findViewById(R.id.ivAdapterUserUpasanaDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.awaitRequests(1);
        assertEquals("Upasana deleted from profile!", ShadowToast.getTextOfLatestToast());
        assertFalse(texts().contains("Gayatri Mantra"));
        store.open();
        assertEquals(0, store.count());
        store.close();
    }

    @Test
    public void badFormsAndFailedRequestsAddNothing() throws Exception {
        UpasanaStore catalogue = new UpasanaStore(activity);
        catalogue.open();
        // A catalogue entry that exists only locally; it shows last in the name spinner, and the
        // server rejects saving it.
        catalogue.addUpasana("77", "Local only", "0", "Pothi");
        catalogue.close();
        tapTile(3);
        activity.findViewById(R.id.llUserUpasanaAddUpasana).performClick();
        page();
        EditText count = activity.findViewById(R.id.etAddUpasanaCount);
        // The checks run in order: blank count first, then the time spinner still at its initial
        // position. Neither case is awaited or shows the loader.
        count.setText("");
        activity.findViewById(R.id.btAddUpasanaSave).performClick();
        assertEquals("Count Cannot be Blank..!", ShadowToast.getTextOfLatestToast());
        count.setText("11");
        activity.findViewById(R.id.btAddUpasanaSave).performClick();
        assertEquals("Please select a Time!", ShadowToast.getTextOfLatestToast());
        assertFalse(DashboardActivity.progressDialog.isShowing());

        Spinner names = activity.findViewById(R.id.spAddUpasanaUpasanaName);
        names.setSelection(names.getCount() - 1);
        assertEquals("Local only", names.getSelectedItem());
        ((Spinner) activity.findViewById(R.id.spAddUpasanaTime)).setSelection(1);
        activity.findViewById(R.id.btAddUpasanaSave).performClick();
        Host.awaitRequests(1);
        assertEquals("Some Error Occurred..!\nPlease Try again", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Back to the first name, so this failure comes from the stopped server.
        names.setSelection(0);
        BackendServer.stop();
        try {
            activity.findViewById(R.id.btAddUpasanaSave).performClick();
            Host.awaitRequests(1);
        } finally {
            BackendServer.start();
        }
        assertEquals("Some Error Occurred..!\nPlease Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(DashboardActivity.progressDialog.isShowing());
        // A failed save stays on the form and adds nothing to MyUpasanaStore.
        assertTrue(page() instanceof AddUpasanaFragment);
        MyUpasanaStore store = new MyUpasanaStore(activity);
        store.open();
        assertEquals(0, store.count());
        store.close();
    }
}
