/*
 * Turns a description response into screen text: it parses the JSON, strips list-style quoting and
 * escaped punctuation from the horoscope field, fills the fragment's description and period views,
 * and logs an analytics event for the chosen period. A JSON failure shows the same Retry/Cancel
 * alert as a network error, and the shared progress dialog opened by loadDescription is closed on
 * success and failure alike.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.google.android.gms.analytics.HitBuilders;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

class DescriptionResponseListener implements Response.Listener {
    final HoroscopeDescriptionFragment fragment;
    /**
     * Zodiac position of the request, read by RetryAfterResponseListener so a retry refetches the
     * same sign.
     */
    final int index;
    /**
     * Forecast period index from the spinner (0 daily, 1 weekly, 2 monthly, 3 yearly), which picks
     * the JSON field written into timeView.
     */
    final int type;

    DescriptionResponseListener(HoroscopeDescriptionFragment fragment, int type, int index) {
        this.fragment = fragment;
        this.type = type;
        this.index = index;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String horoscope = jsonObject.getString("horoscope")
                    .replace("[u'", "")
                    .replace("['", "")
                    .replace(", '\\n'", "")
                    .replace(", '\\n", "")
                    .replace("\\u2026", "...")
                    .replace("\\u2019", "'")
                    .replace("\\u2014", "-")
                    .replace("\\u2013", "-")
                    .replace(".'", ".");
            // The description is set before the period key is read, so a missing period key still
            // leaves the text on screen while the error alert also appears.
            fragment.descriptionView.setText(horoscope);

            // A type outside 0 to 3 leaves timeView unchanged and sends no event.
            switch (type) {
                case 0:
                    fragment.timeView.setText("Today: " + jsonObject.getString("date"));
                    fragment.tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("All Events in App")
                            .setAction("Daily Horoscope checked")
                            .build()
                    );
                    break;
                case 1:
                    fragment.timeView.setText(jsonObject.getString("week"));
                    fragment.tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("All Events in App")
                            .setAction("Weekly Horoscope checked")
                            .build()
                    );
                    break;
                case 2:
                    fragment.timeView.setText(jsonObject.getString("month"));
                    fragment.tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("All Events in App")
                            .setAction("Monthly Horoscope checked")
                            .build()
                    );
                    break;
                case 3:
                    fragment.timeView.setText("Year: " + jsonObject.getString("year"));
                    fragment.tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("All Events in App")
                            .setAction("Yearly Horoscope checked")
                            .build()
                    );
                    break;
            }
        } catch (JSONException e) {
            fragment.alertBuilder = new AlertDialog.Builder(fragment.getActivity());
            fragment.alertBuilder.setMessage("Unable to fetch horoscope data");
            fragment.alertBuilder.setPositiveButton("Retry", new RetryAfterResponseListener(this));
            fragment.alertBuilder.setNegativeButton("Cancel", new CancelAfterResponseListener(this));
            fragment.alertDialog = fragment.alertBuilder.create();
            fragment.alertDialog.show();
            e.printStackTrace();
        } finally {
            // Runs on success and on JSON failure, so the progress dialog shown by loadDescription
            // is closed either way.
            DashboardActivity.progressDialog.cancel();
        }
    }
}
