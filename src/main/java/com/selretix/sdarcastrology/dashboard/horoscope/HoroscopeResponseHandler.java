/*
 * Volley success callback for a horoscope request. It parses the body as JSON and writes its date
 * and horoscope text into the fragment's views. Bad JSON gets the same Retry/Cancel dialog as a
 * network error, wired to the Json listeners, and the progress dialog is closed either way.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

class HoroscopeResponseHandler implements Response.Listener<String> {

    final HoroscopeDescriptionTwoFragment fragment;
    final int signIndex;

    HoroscopeResponseHandler(HoroscopeDescriptionTwoFragment fragment,int signIndex) {
        this.fragment = fragment;
        this.signIndex = signIndex;
    }

    @Override
    public void onResponse(String response){

        try {
            // A body that is not a JSON object, or that lacks either key, throws JSONException and
            // goes to the dialog below.
            JSONObject json = new JSONObject(response);

            fragment.timeView.setText("Date : "+json.getString("date"));

            // If "date" is present but "horoscope" is missing, the date has already been shown
            // when the exception fires.
            fragment.descriptionView.setText(json.getString("horoscope"));

        } catch (JSONException e) {
            fragment.alertBuilder = new AlertDialog.Builder(fragment.getActivity());
            fragment.alertBuilder.setMessage("Unable to fetch horoscope data");
            fragment.alertBuilder.setPositiveButton("Retry", new JsonRetryClickListener(this));
            fragment.alertBuilder.setNegativeButton("Cancel", new JsonCancelClickListener(this));
            fragment.alertDialog = fragment.alertBuilder.create();
            fragment.alertDialog.show();
            e.printStackTrace();
        }finally {
            // This is in finally so the shared progress dialog closes after both a successful and
            // a failed parse.
            DashboardActivity.progressDialog.cancel();
        }
    }

}
