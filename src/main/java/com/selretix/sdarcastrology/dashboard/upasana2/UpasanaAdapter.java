/*
 * RecyclerView adapter for the user's profile upasanas. It holds only a list of my-upasana ids,
 * and for each bound row it looks up the full record as JSON in the local store. A row's delete
 * icon opens a confirmation dialog that ends in deleteUpasana, whose response listener edits this
 * adapter's list and store. Tapping the name opens the description screen.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.DefaultRetryPolicy;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.database.MyUpasanaStore;
import com.selretix.sdarcastrology.helpers.volley.AppController;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpasanaAdapter extends RecyclerView.Adapter<UpasanaViewHolder> {
    public UpasanaAdapter(
            Activity activity,
            ArrayList upasanaJsonList
    ) {
        this.activity = activity;
        this.upasanaJsonList = upasanaJsonList;
        upasanaDatabase = new MyUpasanaStore(activity);
    }

    @Override
    public int getItemCount() {
        // The row count is the length of the id list, so it drops as soon as
        // DeleteResponseListener removes an entry.
        return upasanaJsonList.size();
    }

    /**
     * Shows the shared progress dialog, then queues a POST (method 1). The response and error
     * listeners each cancel the dialog, and only a status-1 reply changes the list.
     */
    void deleteUpasana(final int position, final String upasanaId) {
        DashboardActivity.progressDialog.show();

        // Creating String request (POST)
        StringRequest createRequest = new DeleteRequest(
                UpasanaAdapter.this, 1,
                "http://server.example/api/updated/delete_my_upasana.php",
                new DeleteResponseListener(UpasanaAdapter.this, upasanaId),
                new DeleteErrorListener(UpasanaAdapter.this),
                upasanaId
        );

        // timeout in ms, no retries, backoff multiplier
        createRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1f));

        // Adding String request to request queue
        AppController.getInstance().addToRequestQueue(createRequest, "Horoscope and Kundali Guidance by Sample Studio");
    }

    @Override
    public UpasanaViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_user_upasana,parent, false);

        return new UpasanaViewHolder(UpasanaAdapter.this, v);
    }

    @Override
    public void onBindViewHolder(UpasanaViewHolder viewHolder, final int i) {
        // Opens the store for each bind and closes it right after the single lookup, which is
        // keyed by the list entry at position i.
        upasanaDatabase.open();
        JSONObject json = upasanaDatabase.getMyUpasana((String) upasanaJsonList.get(i));
        upasanaDatabase.close();

        // Keeps this initial value when the JSON read fails, and the name click listener below is
        // still attached with it.
        String upasanaId = "";

        try {
            upasanaId = json.getString("UPASANA_ID");
            viewHolder.nameView.setText(json.getString("UPASANA_NAME"));
            viewHolder.timeView.setText(json.getString("MY_UPASANA_TIME"));
            viewHolder.countView.setText(json.getString("MY_UPASANA_COUNT"));
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // A new listener is made on every bind and replaces the previous one, so a recycled view
        // always acts on its current position and id.
        viewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(UpasanaAdapter.this, i));

        viewHolder.nameView.setOnClickListener(new ItemClickListener(UpasanaAdapter.this, upasanaId));
    }

    Activity activity;
    /**
     * The raw list of id strings passed in from MyUpasanaStore.getAllIds. Each entry is a store
     * key, and DeleteResponseListener removes entries from it directly.
     */
    ArrayList upasanaJsonList;
    MyUpasanaStore upasanaDatabase;
}
