package com.selretix.sdarcastrology.dashboard.upasana;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.database.UpasanaStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*** Adapter Class to load {@link com.selretix.sdarcastrology.dashboard.upasana.UpasanaViewHolder list items on the Upasana RecyclerView}
 */
public class UpasanaAdapter extends RecyclerView.Adapter<UpasanaViewHolder> {

    Activity activity;//Current Activity object from {@link UpasanaPagerAdapter}
    /**
     * Raw list; each element is cast to String here and in ItemClickListener, so it must hold only
     * Strings. Its size is the row count.
     */
    ArrayList upasanaIds;//List of strings containing upasanaIds of upasanas to be shown in the corresponding UpasanaPagerAdapter
    private UpasanaStore database;  //Object for accessing Upasana SQLite Database

    //Constructor to initialize activity, upasanaIds and database
    public UpasanaAdapter(Activity activity, ArrayList upasanaIds) {
        this.activity = activity;
        this.upasanaIds = upasanaIds;
        // One store per adapter, opened and closed around every single lookup in onBindViewHolder.
        database = new UpasanaStore(activity);
    }


    @Override
    public UpasanaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { //Called when a new View(of the recycler items is created)
        //View object for recycler list items
        View v = LayoutInflater.from(activity)
                .inflate(R.layout.adapter_upasana, parent, false);
        //return a UpasanaViewHolder object for the item recycler list item view
        return new UpasanaViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(UpasanaViewHolder holder, int position) {  //Shows items on the RecyclerView
        // Opened and closed on each bind, so every row drawn costs one open, query and close, and
        // the store is never left open between binds.
        database.open();                            //opening SQLite Database
        JSONObject upasana = database.getUpasana((String) upasanaIds.get(position));//getting the Upasana to show
        database.close();                            //closing SQLite Database
        try {
            holder.titleView.setText(upasana.getString("UPASANA_NAME"));    //Setting Upasana Name in its TextView
            holder.titleView.bringToFront();            //Bring TextView to Front because of the gradient background applied over it
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() { //Takes the total number of items to be shown on the RecyclerView from its Adapter class
        return upasanaIds.size();
    }
}
