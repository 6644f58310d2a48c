/*
 * Opens the Choghadiya page by tapping home tile 4 in setUp, then checks the slot, the name and
 * the verdict that ChoghadiyaFragment.updateForTime shows for chosen local times. It also covers
 * the one-second loader and the date-then-time picker flow. Labels use a 12-hour clock, and each
 * slot lasts 90 minutes.
 */
package com.selretix.sdarcastrology.dashboard.choghadiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChoghadiyaTest {

    private DashboardActivity activity;
    private ChoghadiyaFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gvHome);
        grid.performItemClick(grid.getChildAt(4), 4, 0);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ChoghadiyaFragment) activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The moment is built in the default time zone with seconds set to zero; the millisecond field
     * keeps whatever the current time had, which stays within the same minute.
     */
    private long at(int day, int hour, int minute) {
        Calendar moment = Calendar.getInstance();
        moment.set(2026, Calendar.DECEMBER, day, hour, minute, 0);
        return moment.getTimeInMillis();
    }

    /**
     * Compares the three text views that describe the slot.
     */
    private void assertShows(String slot, String name, String verdict) {
        assertEquals(slot, text(R.id.tvChodhadiyaTime));
        assertEquals(name, text(R.id.tvChodhadiyaDescription));
        assertEquals(verdict, text(R.id.tvChodhadiyaConclusion));
    }

    @Test
    public void showsTheCurrentChoghadiyaAfterTheLoader() {
        assertTrue(DashboardActivity.progressDialog.isShowing());
        assertEquals("", text(R.id.tvChodhadiyaTime));
        Host.idle(1000);
        assertFalse(DashboardActivity.progressDialog.isShowing());
        assertTrue(text(R.id.tvChodhadiyaTime).startsWith("From "));
        assertTrue(text(R.id.tvChodhadiyaConclusion).endsWith("uspicious"));
    }

    @Test
    public void dayAndNightTablesOfTheWeekdayGiveNameAndVerdict() {
        Host.idle(1000);
        fragment.updateForTime(at(13, 8, 15));
        assertShows("From 7.30 to 9.00", "Chal (\u091a\u0932)", "Auspicious");
        fragment.updateForTime(at(16, 19, 45));
        assertShows("From 7.30 to 9.00", "Udvega (\u0909\u0926\u094d\u0935\u0947\u0917)", "Inauspicious");
    }

    @Test
    public void slotEdgesAtTwelveAndHalfPast() {
        Host.idle(1000);
        fragment.updateForTime(at(13, 12, 10));
        assertShows("From 12.00 to 1.30", "Kaal (\u0915\u093e\u0932)", "Inauspicious");
        fragment.updateForTime(at(13, 0, 5));
        assertShows("From 12.00 to 1.30", "Kaal (\u0915\u093e\u0932)", "Inauspicious");
        fragment.updateForTime(at(13, 1, 29));
        assertShows("From 12.00 to 1.30", "Kaal (\u0915\u093e\u0932)", "Inauspicious");
        fragment.updateForTime(at(13, 1, 30));
        assertShows("From 1.30 to 3.00", "Labh (\u0932\u093e\u092d)", "Auspicious");
        fragment.updateForTime(at(13, 10, 29));
        assertShows("From 9.00 to 10.30", "Labh (\u0932\u093e\u092d)", "Auspicious");
        fragment.updateForTime(at(13, 10, 30));
        assertShows("From 10.30 to 12.00", "Amrut (\u0905\u092e\u0943\u0924)", "Auspicious");
    }

    @Test
    public void pickedDateThenTimeShowsThatMoment() {
        Host.idle(1000);
        activity.findViewById(R.id.ivChoghadiyaCalender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog datePicker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertTrue(datePicker.isVisible());
        String before = text(R.id.tvChodhadiyaTime);
        // The listeners are built directly around the fragment, and a cancel must leave the shown
        // slot unchanged.
        new DatePickerCancelListener(fragment).onCancel(datePicker.getDialog());
        assertEquals(before, text(R.id.tvChodhadiyaTime));

        new DatePickerSetListener(fragment).onDateSet(datePicker, 2026, Calendar.DECEMBER, 16);
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog timePicker = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("Timepickerdialog");
        assertTrue(timePicker.isVisible());
        // A null view is passed; 19:05 appears in the title with its minute unpadded, as "19:5",
        // and falls in the 6.00 to 7.30 night slot.
        new TimePickerSetListener(fragment).onTimeSet(null, 19, 5, 0);
        assertEquals("16/12/2026,  19:5", text(R.id.tvChodhadiyaTitle));
        assertShows("From 6.00 to 7.30", "Rog (\u0930\u094b\u0917)", "Inauspicious");
    }
}
