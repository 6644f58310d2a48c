/*
 * Shows the Rahukaal time for a day of the week, starting with today and letting the user pick
 * another date. onViewCreated binds the views, logs analytics and shows the dashboard's progress
 * dialog. It also posts DelayedRahukaalTask, which a second later hides the dialog and calls
 * showWeekday with the current time. The calendar icon opens a date picker whose
 * DatePickedListener fills selectedDay, selectedMonth and selectedYear, then calls updateDateText,
 * which feeds the same showWeekday. An interstitial is loaded at setup and shown from onDestroy
 * only if RahukaalAdListener has set adLoaded.
 */
package com.selretix.sdarcastrology.dashboard.rahukaal;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.constants.MenuConstants;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.volley.AppController;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class RahukaalFragment extends Fragment {

    private TextView dateLabel;
    private TextView dayTimeView;
    private ImageView calendarIcon;

    private Calendar selectedDate;

    private InterstitialAd interstitialAd;

    /**
     * DatePickedListener fills these before updateDateText runs. selectedMonth is zero-based, as
     * Calendar uses it.
     */
    int selectedDay;
    int selectedMonth;
    int selectedYear;

    /**
     * Package-private so CalendarClickListener can send events. It is null until onViewCreated
     * runs.
     */
    Tracker tracker;

    boolean adLoaded = false;

    /**
     * Opens the picker preset to today's date. The chosen date comes back through
     * DatePickedListener; cancelling changes nothing.
     */
    final void showDatePicker(){
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = DatePickerDialog.newInstance(
                new DatePickedListener(this),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.setAccentColor(getResources().getColor(R.color.text_color_highlight));
        dialog.setTitle("Select date for Rahukaal");
        dialog.setOnCancelListener(new DatePickerCancelListener(this));
        dialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Maps the weekday of the given instant to an index into MenuConstants.sessionTimes, from
     * Sunday as 0 through Saturday as 6. The selectedDate field is replaced on each call.
     */
    final void showWeekday(long currentTimeInMillis){
        selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(currentTimeInMillis);
        // DAY_OF_WEEK is taken in the device's default time zone. A time falling on a Wednesday
        // gives Calendar.WEDNESDAY and shows sessionTimes[3].
        switch (selectedDate.get(Calendar.DAY_OF_WEEK)){
            case Calendar.SUNDAY:
                dayTimeView.setText(MenuConstants.sessionTimes[0]);
                break;
            case Calendar.MONDAY:
                dayTimeView.setText(MenuConstants.sessionTimes[1]);
                break;
            case Calendar.TUESDAY:
                dayTimeView.setText(MenuConstants.sessionTimes[2]);
                break;
            case Calendar.WEDNESDAY:
                dayTimeView.setText(MenuConstants.sessionTimes[3]);
                break;
            case Calendar.THURSDAY:
                dayTimeView.setText(MenuConstants.sessionTimes[4]);
                break;
            case Calendar.FRIDAY:
                dayTimeView.setText(MenuConstants.sessionTimes[5]);
                break;
            case Calendar.SATURDAY:
                dayTimeView.setText(MenuConstants.sessionTimes[6]);
                break;
        }
    }

    /**
     * The local Calendar hides the field of the same name. It keeps the current time of day and
     * replaces only the year, month and day before being passed to showWeekday.
     */
    final void updateDateText(){
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedYear, selectedMonth, selectedDay);
        // The month is shown one-based, so selectedDay 5 with selectedMonth 2 displays "5/3/"
        // followed by the year.
        String monthOfYear = String.valueOf(selectedDay+"/"+(selectedMonth+1)+"/"+selectedYear);
        dateLabel.setText("Rahukaal on "+monthOfYear);
        System.out.println("selected date: "+ selectedDate.getTimeInMillis());
        showWeekday(selectedDate.getTimeInMillis());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rahukaal_new, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shows the interstitial as the screen goes away, and only after the listener has reported
        // a load.
        if (adLoaded)
            interstitialAd.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateLabel = (TextView) view.findViewById(R.id.tvRahukaalTitle);
        dayTimeView = (TextView) view.findViewById(R.id.tvRahukaalTime);
        calendarIcon = (ImageView) view.findViewById(R.id.ivRahukaalCalender);

        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Rahukaal Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        tracker.send(new HitBuilders.EventBuilder().setCategory("All Events in App").setAction("Current Rahukaal checked").build());

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");
        dayTimeView.setTypeface(typeface);

        // Shown here and cancelled by DelayedRahukaalTask once the one-second delay has passed.
        DashboardActivity.progressDialog.show();

        Handler handler = new Handler();
        // The Handler posts to the looper of the thread running onViewCreated, so the task later
        // touches the views on that same thread.
        handler.postDelayed(new DelayedRahukaalTask(this), 1000);

        calendarIcon.setOnClickListener(new CalendarClickListener(this));

        interstitialAd = new InterstitialAd(getActivity());
        // Uses the same ad unit string resource as the posts screen.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstetial_posts));

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.admob_test_device_id))
                .build();

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new RahukaalAdListener(this));
    }
}
