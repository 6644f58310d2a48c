/*
 * Checks the Rahukaal screen opened from the sixth home tile: today's window after the loader, the
 * windows for picked dates, and the interstitial on leaving. No backend is started; the expected
 * window comes from MenuConstants.sessionTimes indexed by weekday. The date listener is called
 * directly instead of through the picker's buttons.
 */
package com.selretix.sdarcastrology.dashboard.rahukaal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.constants.MenuConstants;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RahukaalTest {

    @Test
    public void showsTodaysWindowThenAPickedDatesAndTheInterstitialOnLeaving() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gvHome);
        grid.performItemClick(grid.getChildAt(5), 5, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RahukaalFragment fragment = (RahukaalFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        TextView window = activity.findViewById(R.id.tvRahukaalTime);
        // The loader is up right after opening and must be gone after Host.idle(1000).
        assertTrue(DashboardActivity.progressDialog.isShowing());
        Host.idle(1000);
        assertFalse(DashboardActivity.progressDialog.isShowing());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so today - 1 indexes sessionTimes
        // from 0; a Monday reads index 1.
        assertEquals(MenuConstants.sessionTimes[today - 1], window.getText().toString());

        activity.findViewById(R.id.ivRahukaalCalender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertTrue(picker.isVisible());
        // Months are zero-based, so DECEMBER (11) must appear as 12 in the title. The 16th is a
        // Wednesday and the 14th a Monday, so the two calls check two different weekday entries.
        new DatePickedListener(fragment).onDateSet(picker, 2026, Calendar.DECEMBER, 16);
        assertEquals("Rahukaal on 16/12/2026", ((TextView) activity.findViewById(R.id.tvRahukaalTitle)).getText().toString());
        assertEquals("Afternoon 12.00 to 1.30", window.getText().toString());
        new DatePickedListener(fragment).onDateSet(picker, 2026, Calendar.DECEMBER, 14);
        assertEquals("Morning 7.30 to 9.00", window.getText().toString());

        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // shownCount is static, so only an increase of one on leaving is asserted.
        int shown = InterstitialAd.shownCount;
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, InterstitialAd.shownCount);
    }
}
