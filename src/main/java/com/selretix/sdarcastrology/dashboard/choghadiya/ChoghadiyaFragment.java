/*
 * Shows which of eight ninety-minute choghadiya slots covers a moment, and labels it auspicious or
 * inauspicious. It does this first for the current time and then for any date and time the user
 * picks. On view creation it shows the dashboard's shared progress dialog, and a task one second
 * later dismisses it and runs updateForTime with the current clock. Tapping the calendar icon
 * starts a chain through listener classes: date picker, then time picker, then
 * showSelectedDateTime. That last step builds a Calendar from the selected fields those listeners
 * filled in and feeds it back into updateForTime.
 */
package com.selretix.sdarcastrology.dashboard.choghadiya;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.constants.ChoghadiyaTables;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChoghadiyaFragment extends Fragment {

    private TextView conclusionTextView, timeTextView, titleTextView, descriptionTextView;
    private ImageView calenderImageView;
    /**
     * Holds the moment last passed to updateForTime and is rebuilt on each call.
     */
    private Calendar calendar;

    /**
     * The eight names from the weekday's day or night table chosen by selectChoghadiyaNames.
     * showHourChoghadiya indexes it from 0 to 7, so it must be set before that method runs.
     */
    private String[] choghadiyaNames;
    /**
     * Package-private so DatePickerClickListener can send its event through the same tracker.
     */
    Tracker tracker;

    /**
     * Written by DatePickerSetListener. The month is zero-based, as the picker and Calendar both
     * use it, so it goes straight into Calendar.set without conversion.
     */
    int selectedDay, selectedMonth, selectedYear;
    /**
     * Written by TimePickerSetListener from a 24-hour picker, so the hour runs from 0 to 23.
     */
    int selectedHour, selectedMinute;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choghadiya_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        conclusionTextView = (TextView) view.findViewById(R.id.tvChodhadiyaConclusion);
        timeTextView = (TextView) view.findViewById(R.id.tvChodhadiyaTime);
        titleTextView = (TextView) view.findViewById(R.id.tvChodhadiyaTitle);
        descriptionTextView = (TextView) view.findViewById(R.id.tvChodhadiyaDescription);
        calenderImageView = (ImageView) view.findViewById(R.id.ivChoghadiyaCalender);

        //  Setting up analytics for this screen
        tracker = AppController.getInstance().getDefaultTracker();
        // Set screen name.
        tracker.setScreenName("Choghadiya Screen");
        // Send a screen view.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Sent on every view creation, because the screen always opens on the choghadiya for the
        // current time.
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("All Events in App")
                .setAction("Current Choghadiya checked")
                .build());

        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");

        descriptionTextView.setTypeface(font);

        //  First lets show loader for initial default to system time
        DashboardActivity.progressDialog.show();

        //  post this task to dismiss dialog again and show the current Choghadiya
        new Handler().postDelayed(new DialogDismissTask(this), 1000);

        //  Let the user pick a date and time to check
        calenderImageView.setOnClickListener(new DatePickerClickListener(this));
    }

    /**
     * Entry point for both the startup task and the picker chain. It formats the millisecond time
     * as a 12-hour reading such as "7:45 PM" and splits it at whitespace into "7:45" and "PM". It
     * then runs three steps whose order matters: the marker and weekday pick the name table, the
     * clock reading picks the slot and writes the description, and the conclusion is read back
     * from that description.
     */
    void updateForTime(long time) {
        calendar = Calendar.getInstance();

        //  Getting time
        calendar.setTimeInMillis(time);

        //  English locale so the AM/PM marker matches the checks below
        String currentTime = new SimpleDateFormat("h:mm a", Locale.US).format(calendar.getTime());
        // Calendar numbers the weekdays from 1 for Sunday to 7 for Saturday, which is the
        // numbering selectChoghadiyaNames switches on.
        int currentDay = calendar.get(Calendar.DAY_OF_WEEK);

        // The clock part before the space, for example "7:45", which showHourChoghadiya parses.
        String hhMM = currentTime.trim().split("\\s+")[0];
        // The AM or PM marker after the space, which decides between the day and night tables.
        String amPM = currentTime.trim().split("\\s+")[1];

        System.out.println("time: " + currentTime);
        System.out.println("hhMM: "+hhMM);
        System.out.println("amPM: " + amPM);

        //  Getting the name of all 8 choghadiya for given day
        selectChoghadiyaNames(amPM, currentDay);

        //  Get current Choghadiya and time
        showHourChoghadiya(hhMM);

        //  Displaying conclusion
        updateConclusion();
    }

    /**
     * Maps a 12-hour h:mm reading to one of eight 90-minute slots counted from 12 o'clock. From
     * 12:00 to 1:29 is slot 0, 1:30 to 2:59 is slot 1, and so on up to 10:30 to 11:59, which is
     * slot 7. Each branch writes the same index into both the slot time text and the name. For
     * example, "7:45" gives hour 7 and minute 45, which fails the below-30 test and lands in slot
     * 5.
     */
    private void showHourChoghadiya(String time) {
        int hour = Integer.parseInt(time.trim().split(":")[0]);
        int mint = Integer.parseInt(time.trim().split(":")[1]);

        System.out.println("hour: " + hour);
        System.out.println("mint: " + mint);

        // With the h pattern, the first hour after noon or midnight reads as 12, so 12 starts slot
        // 0.
        if(hour == 0 || hour == 12) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[0]);
                descriptionTextView.setText(choghadiyaNames[0]);
        } else if(hour == 1 && (mint < 30)) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[0]);
                descriptionTextView.setText(choghadiyaNames[0]);
        } else if(hour == 1 && (mint >= 30)) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[1]);
                descriptionTextView.setText(choghadiyaNames[1]);
        } else if(hour == 2) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[1]);
                descriptionTextView.setText(choghadiyaNames[1]);
        } else if(hour == 3) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[2]);
                descriptionTextView.setText(choghadiyaNames[2]);
        } else if(hour == 4  && (mint < 30)) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[2]);
                descriptionTextView.setText(choghadiyaNames[2]);
        } else if(hour == 4 && (mint >= 30)) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[3]);
                descriptionTextView.setText(choghadiyaNames[3]);
        } else if(hour == 5) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[3]);
                descriptionTextView.setText(choghadiyaNames[3]);
        } else if(hour == 6) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[4]);
                descriptionTextView.setText(choghadiyaNames[4]);
        } else if(hour == 7 && (mint < 30)) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[4]);
                descriptionTextView.setText(choghadiyaNames[4]);
        } else if(hour == 7 && (mint >= 30)) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[5]);
                descriptionTextView.setText(choghadiyaNames[5]);
        } else if(hour == 8) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[5]);
                descriptionTextView.setText(choghadiyaNames[5]);
        } else if(hour == 9) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[6]);
                descriptionTextView.setText(choghadiyaNames[6]);
        } else if(hour == 10 && (mint < 30)) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[6]);
                descriptionTextView.setText(choghadiyaNames[6]);
        }
        else if(hour == 10 && (mint >= 30)) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[7]);
                descriptionTextView.setText(choghadiyaNames[7]);
        } else if(hour == 11) {
                timeTextView.setText(ChoghadiyaTables.timeSlots[7]);
                descriptionTextView.setText(choghadiyaNames[7]);
        }
    }

    /**
     * Chooses the day table for AM and the night table for PM, indexed by the weekday number from
     * 1 for Sunday to 7 for Saturday. A marker or weekday that matches no case leaves
     * choghadiyaNames as it was.
     */
    private void selectChoghadiyaNames(String amPm, int day) {
        System.out.println("day: " + day);

        // Locale.US formatting gives upper-case markers, and lower-case is accepted as well.
        if (amPm.equals("AM") || amPm.equals("am")) {
            switch (day) {
                case 1:
                    choghadiyaNames = ChoghadiyaTables.sundayDayChoghadiya;
                    break;
                case 2:
                    choghadiyaNames = ChoghadiyaTables.mondayDayChoghadiya;
                    break;
                case 3:
                    choghadiyaNames = ChoghadiyaTables.tuesdayDayChoghadiya;
                    break;
                case 4:
                    choghadiyaNames = ChoghadiyaTables.wednesdayDayChoghadiya;
                    break;
                case 5:
                    choghadiyaNames = ChoghadiyaTables.thursdayDayChoghadiya;
                    break;
                case 6:
                    choghadiyaNames = ChoghadiyaTables.fridayDayChoghadiya;
                    break;
                case 7:
                    choghadiyaNames = ChoghadiyaTables.saturdayDayChoghadiya;
                    break;
            }
        } else if (amPm.equals("PM") || amPm.equals("pm")) {
            switch (day) {
                case 1:
                    choghadiyaNames = ChoghadiyaTables.sundayNightChoghadiya;
                    break;
                case 2:
                    choghadiyaNames = ChoghadiyaTables.mondayNightChoghadiya;
                    break;
                case 3:
                    choghadiyaNames = ChoghadiyaTables.tuesdayNightChoghadiya;
                    break;
                case 4:
                    choghadiyaNames = ChoghadiyaTables.wednesdayNightChoghadiya;
                    break;
                case 5:
                    choghadiyaNames = ChoghadiyaTables.thursdayNightChoghadiya;
                    break;
                case 6:
                    choghadiyaNames = ChoghadiyaTables.fridayNightChoghadiya;
                    break;
                case 7:
                    choghadiyaNames = ChoghadiyaTables.saturdayNightChoghadiya;
                    break;
            }
        }
    }

    //  DatePicker
    final void showDatePicker() {
        // Set the Calendar with current date. It is used to show popup with current date in focus
        Calendar cal = Calendar.getInstance();

        // Opens on today's date. The chosen date goes to DatePickerSetListener, which stores it
        // and opens the time picker.
        DatePickerDialog _dateDialog = DatePickerDialog.newInstance(
                new DatePickerSetListener(this),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

        _dateDialog.setAccentColor(getResources().getColor(R.color.text_color_highlight));
        _dateDialog.setTitle("Select date for Choghadiya");
        // Cancelling ends the chain here because the cancel listener does nothing, so the screen
        // keeps the slot it already shows.
        _dateDialog.setOnCancelListener(new DatePickerCancelListener(this));
        _dateDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    //  Time Picker
    final void showTimePicker() {
        Calendar _calendar = Calendar.getInstance();

        // The last argument selects 24-hour mode, so onTimeSet receives hours from 0 to 23 and
        // showSelectedDateTime needs no AM/PM conversion.
        TimePickerDialog _timeDialog = TimePickerDialog.newInstance(
                new TimePickerSetListener(this),
                _calendar.get(Calendar.HOUR_OF_DAY),
                _calendar.get(Calendar.MINUTE),
                true
        );

        _timeDialog.setThemeDark(false);
        _timeDialog.setAccentColor(getResources().getColor(R.color.text_color_highlight));
        _timeDialog.setTitle("Select time for Choghadiya");
        _timeDialog.setOnCancelListener(new TimePickerCancelListener(this));
        _timeDialog.show(getActivity().getFragmentManager(), "Timepickerdialog");
    }

    //  Here finaly we get date and time from picker and show in title
    final void showSelectedDateTime() {

        // Starts from now, so the seconds and milliseconds not set below keep their current
        // values. The set call then overrides the year, month, day, hour and minute with the
        // picked ones.
        Calendar calendar_selected = Calendar.getInstance();
        calendar_selected.set(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);

        // Adds 1 to the month for display because the stored value is zero-based, so an index of 0
        // shows as 1.
        String selectedDateTime = String.valueOf(selectedDay) + "/" + String.valueOf(selectedMonth + 1) + "/" + String.valueOf(selectedYear)
                + ",  " + String.valueOf(selectedHour) + ":" + String.valueOf(selectedMinute);

        titleTextView.setText(selectedDateTime);

        System.out.println("selected time: " + calendar_selected.getTimeInMillis());

        // Sends the picked moment down the same path as the startup check.
        updateForTime(calendar_selected.getTimeInMillis());
    }

    /**
     * Classifies the slot by comparing the displayed name to string resources, so it must run
     * after showHourChoghadiya has written the description. It matches only when the table names
     * equal these resource strings exactly after trimming. Labh, shubh, amrut and chal count as
     * auspicious, rog, kaal and udvega as inauspicious, and any other text hides the conclusion
     * view.
     */
    private void updateConclusion() {
        if(descriptionTextView.getText().toString().trim().equals(getActivity().getResources().getString(R.string.txt_labh))
                || descriptionTextView.getText().toString().trim().equals(getActivity().getResources().getString(R.string.txt_shubh))
                || descriptionTextView.getText().toString().trim().equals(getActivity().getResources().getString(R.string.txt_amrut))
                || descriptionTextView.getText().toString().trim().equals(getActivity().getResources().getString(R.string.txt_chal)))
        {
            conclusionTextView.setText(getActivity().getResources().getString(R.string.txt_auspicious));
        } else if(descriptionTextView.getText().toString().trim().equals(getActivity().getResources().getString(R.string.txt_rog))
                || descriptionTextView.getText().toString().trim().equals(getActivity().getResources().getString(R.string.txt_kaal))
                || descriptionTextView.getText().toString().trim().equals(getActivity().getResources().getString(R.string.txt_udvega))
                ) {
            conclusionTextView.setText(getActivity().getResources().getString(R.string.txt_inauspicious));
        } else {
            conclusionTextView.setVisibility(View.GONE);
        }
    }

}
