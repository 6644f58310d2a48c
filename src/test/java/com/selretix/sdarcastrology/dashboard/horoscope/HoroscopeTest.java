/*
 * Drives the dashboard's horoscope screens under Robolectric against the local backend: each of
 * the three description sources, plus the error paths for an unknown source, a failing server and
 * an offline device. setUp starts the backend, builds the activity and taps the first home tile,
 * so every test begins on the sign grid. The helpers share one activity and settle the main looper
 * before reading views, because fragment changes and click results are posted rather than applied
 * at once. Each test chooses its source through BackendServer.setWebsiteId before tapping a sign,
 * so the choice is in place when the description fragment is picked.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.dashboard.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    /**
     * Expected description for Leo, grid position 4; sources one and two must both show exactly
     * this text.
     */
    private static final String LEO = "Your efforts are noticed by seniors. Avoid lending money today.";

    private DashboardActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Idles before reading the grid so its children exist; without it getChildAt(0) could
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gvHome);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Lets the fragment change from the tile click commit before any test looks up the sign
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapSign(int position) {
        RecyclerView signs = activity.findViewById(R.id.rvHoroscope);
        // Scrolls and idles first, since findViewHolderForAdapterPosition returns null for a row
        // not yet laid out; with twelve signs, position 11 may be off screen.
        signs.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        signs.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Fragment page() {
        // Idles before the lookup so a pending replacement of the container fragment has been
        // applied.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void select(int period) {
        ((Spinner) activity.findViewById(R.id.spHoroscopeDescriptionInstance)).setSelection(period);
        // Waits after changing the period so the selection listener has run before the caller
        // awaits the request it triggers.
        Host.idle(50);
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private String day(int offset, String pattern) {
        // Builds the expected label from the device clock with Locale.US patterns; offset -1 gives
        // yesterday and 1 gives tomorrow.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(day.getTime());
    }

    @Test
    public void gridShowsTwelveSignsAndLeavingItShowsTheLoadedInterstitial() {
        RecyclerView signs = activity.findViewById(R.id.rvHoroscope);
        assertEquals(12, signs.getAdapter().getItemCount());
        assertTrue(Host.texts(signs).contains("Aries"));
        // shownCount is static and survives across tests, so it is read first and only an increase
        // of exactly one is asserted.
        int shown = InterstitialAd.shownCount;
        activity.onBackPressed();
        assertTrue(page() instanceof HomeFragment);
        assertEquals(shown + 1, InterstitialAd.shownCount);
    }

    @Test
    public void sourceOneReadsEachPeriodCleaned() {
        // Position 4 is Leo. Opening a sign is awaited with a count of 2, while each later period
        // change waits for 1.
        tapSign(4);
        Host.awaitRequests(2);
        assertTrue(page() instanceof HoroscopeDescriptionFragment);
        assertEquals("Leo", text(R.id.tvHoroscopeDescriptionTitle));
        assertEquals(LEO, text(R.id.tvHoroscopeDescriptionDescription));
        // Period position 0 is the default and is labelled with today's full date.
        assertEquals("Today: " + day(0, "d MMM yyyy"), text(R.id.tvHoroscopeDescriptionTime));

        // Position 3 gives the year label; position 2 gives the month name and year with no
        // prefix.
        select(3);
        Host.awaitRequests(1);
        assertEquals("Year: " + day(0, "yyyy"), text(R.id.tvHoroscopeDescriptionTime));
        select(2);
        Host.awaitRequests(1);
        assertEquals(day(0, "MMMM yyyy"), text(R.id.tvHoroscopeDescriptionTime));
        assertFalse(DashboardActivity.progressDialog.isShowing());

        activity.onBackPressed();
        assertTrue(page() instanceof HoroscopeFragment);
    }

    @Test
    public void sourceOneOffersRetryOnBadJsonAndOnAFailedRequest() throws Exception {
        // With maintenance on, the first read fails: the fragment's alertDialog must carry the
        // fetch error and the loader must be hidden.
        BackendServer.setMaintenance(true);
        tapSign(4);
        Host.awaitRequests(2);
        AlertDialog dialog = ((HoroscopeDescriptionFragment) page()).alertDialog;
        assertEquals("Unable to fetch horoscope data", message(dialog));
        assertFalse(DashboardActivity.progressDialog.isShowing());
        BackendServer.setMaintenance(false);
        // Maintenance is turned off before Retry, so the positive button re-runs the read and now
        // shows Leo's text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.awaitRequests(1);
        assertEquals(LEO, text(R.id.tvHoroscopeDescriptionDescription));

        BackendServer.stop();
        // The finally restarts the server even if the wait throws, so later steps and tests still
        // have a backend.
        try {
            select(1);
            Host.awaitRequests(1);
        } finally {
            BackendServer.start();
        }
        dialog = ((HoroscopeDescriptionFragment) page()).alertDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Unable to fetch horoscope data", message(dialog));
        // The negative button only closes the dialog; the text from the last good read stays on
        // screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(LEO, text(R.id.tvHoroscopeDescriptionDescription));
    }

    @Test
    public void sourceTwoReadsTheChosenDay() throws Exception {
        // Website id 2 picks HoroscopeDescriptionTwoFragment, whose periods are days: position 0
        // is today, 2 tomorrow, 1 yesterday.
        BackendServer.setWebsiteId("2");
        tapSign(4);
        Host.awaitRequests(2);
        assertTrue(page() instanceof HoroscopeDescriptionTwoFragment);
        assertEquals("Date : " + day(0, "yyyy-MM-dd"), text(R.id.tvHoroscopeDescriptionTime));
        assertEquals(LEO, text(R.id.tvHoroscopeDescriptionDescription));
        select(2);
        Host.awaitRequests(1);
        assertEquals("Date : " + day(1, "yyyy-MM-dd"), text(R.id.tvHoroscopeDescriptionTime));

        // Makes the yesterday read fail; a retry after maintenance ends must show yesterday's
        // date.
        BackendServer.setMaintenance(true);
        select(1);
        Host.awaitRequests(1);
        AlertDialog dialog = ((HoroscopeDescriptionTwoFragment) page()).alertDialog;
        assertEquals("Unable to fetch horoscope data", message(dialog));
        BackendServer.setMaintenance(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.awaitRequests(1);
        assertEquals("Date : " + day(-1, "yyyy-MM-dd"), text(R.id.tvHoroscopeDescriptionTime));
    }

    @Test
    public void sourceThreeReadsTheDailyFeed() {
        // Source three is awaited with a single request on opening and labels the page with a
        // fixed caption instead of a date.
        BackendServer.setWebsiteId("3");
        tapSign(11);
        Host.awaitRequests(1);
        assertTrue(page() instanceof HoroscopeDescriptionThreeFragment);
        assertEquals("Pisces", text(R.id.tvHoroscopeDescriptionTitle));
        assertEquals("Today's Horoscope", text(R.id.tvHoroscopeDescriptionTime));
        assertEquals("A calm and creative day. Spend time in prayer or meditation.", text(R.id.tvHoroscopeDescriptionDescription));
        assertFalse(DashboardActivity.progressDialog.isShowing());
    }

    @Test
    public void sourceQuestionFailuresShowAToastAndOfflineSendsNothing() throws Exception {
        // A null website id keeps the page on the sign grid and shows the generic error toast.
        BackendServer.setWebsiteId(null);
        tapSign(0);
        Host.awaitRequests(1);
        assertEquals("Some Error Occurred..!\nPlease Try again", ShadowToast.getTextOfLatestToast());
        assertTrue(page() instanceof HoroscopeFragment);

        // Reset so the next assertion sees a toast from this tap, not the earlier one.
        ShadowToast.reset();
        BackendServer.stop();
        try {
            tapSign(0);
            Host.awaitRequests(1);
        } finally {
            BackendServer.start();
        }
        assertEquals("Some Error Occurred..!\nPlease Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(DashboardActivity.progressDialog.isShowing());

        // Offline, no request is awaited: the connection toast must already be up right after the
        // tap, with no loader.
        Host.goOffline(activity);
        tapSign(0);
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(DashboardActivity.progressDialog.isShowing());
    }
}
