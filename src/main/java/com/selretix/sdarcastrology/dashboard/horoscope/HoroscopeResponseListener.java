/*
 * Acts on the server's reply to a grid tap: when RESPONSE_STATUS is 1 it stores the tapped
 * position in the activity intent as HOROSCOPE_ID and replaces the container with the description
 * screen that WEBSITE_ID names, and on status 0 or a JSON failure it shows a try-again toast. The
 * progress dialog opened by loadHoroscope is closed in the finally block.
 */
package com.selretix.sdarcastrology.dashboard.horoscope;

import android.app.FragmentTransaction;
import android.widget.Toast;

import com.android.volley.Response;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

class HoroscopeResponseListener implements Response.Listener {
    final HoroscopeAdapter adapter;
    /**
     * Grid position of the tapped sign, handed to the next screen as a string.
     */
    final int position;

    HoroscopeResponseListener(HoroscopeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response.trim());
            // Status 1 means open a screen and 0 means show the error toast; any other status does
            // nothing beyond closing the dialog.
            switch (jsonObject.getInt("RESPONSE_STATUS")) {
                case 1:
                    // WEBSITE_ID arrives as a string and is parsed in each branch; ids outside 1
                    // to 3 open no screen, and a non-numeric id throws NumberFormatException,
                    // which the JSONException handler does not catch, though the finally block
                    // still runs.
                    if (Integer.parseInt(jsonObject.getString("WEBSITE_ID")) == 1) {
                        // The intent is how the new fragment learns the sign: for position 4 it
                        // reads HOROSCOPE_ID as 4 in onViewCreated.
                        adapter.activity.getIntent().putExtra("HOROSCOPE_ID", String.valueOf(position));
                        // addToBackStack lets Back return to the grid instead of leaving the
                        // activity.
                        adapter.activity.getFragmentManager().beginTransaction()
                                .replace(R.id.container, new HoroscopeDescriptionFragment())
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                .addToBackStack(null)
                                .commit();
                    } else if (Integer.parseInt(jsonObject.getString("WEBSITE_ID")) == 2) {
                        adapter.activity.getIntent().putExtra("HOROSCOPE_ID", String.valueOf(position));
                        adapter.activity.getFragmentManager().beginTransaction()
                                .replace(R.id.container, new HoroscopeDescriptionTwoFragment())
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                .addToBackStack(null)
                                .commit();
                    } else if (Integer.parseInt(jsonObject.getString("WEBSITE_ID")) == 3) {
                        adapter.activity.getIntent().putExtra("HOROSCOPE_ID", String.valueOf(position));
                        adapter.activity.getFragmentManager().beginTransaction()
                                .replace(R.id.container, new HoroscopeDescriptionThreeFragment())
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                .addToBackStack(null)
                                .commit();
                    }

                    break;
                case 0:
                    Toast.makeText(
                            adapter.activity,
                            "Some Error Occurred..!\nPlease Try again",
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(
                    adapter.activity,
                    "Some Error Occurred..!\nPlease Try again",
                    Toast.LENGTH_SHORT
            ).show();
        } finally {
            // Runs after success, an error status or a JSON failure alike.
            DashboardActivity.progressDialog.cancel();
        }
    }
}
