package com.selretix.sdarcastrology.dashboard.upasana;

import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

/*** ClickListener class for RecyclerView Item Rows
 */
class ItemClickListener implements View.OnClickListener {
    final UpasanaViewHolder holder;  //UpasanaViewHolder for the item view being clicked
    final UpasanaAdapter adapter;    //UpasanaAdapter object for adapter_upasana RecyclerView

    //Constructor to initialize holder and set adapter object
    ItemClickListener(UpasanaViewHolder viewHolder, final UpasanaAdapter adapter) {
        this.holder = viewHolder;
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {  //When an item is clicked on the upasana_recyclerview RecyclerView
        //Connectivity Checker
        ConnectivityChecker checker = new ConnectivityChecker();
        // Connectivity is checked again on every click, so the same row can open on one tap and
        // fail on the next.
        ConnectivityManager connectivityManager = (ConnectivityManager) holder.adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (checker.isOnline(connectivityManager)) {    //Internet is available

            //Pass on UPASANA_ID to DashboardActivity Intent object
            holder.adapter.activity.getIntent().putExtra("UPASANA_ID", (String) holder.adapter.upasanaIds.get(holder.getAdapterPosition()));

            //Transaction Manager for Replacing Fragments on DashboardActivity FrameLayout
            FragmentTransaction transaction = holder.adapter.activity.getFragmentManager().beginTransaction();
            // The ID is placed on the activity Intent before the fragment is created, because
            // UpasanaDescriptionFragment reads "UPASANA_ID" from that same Intent; both keys must
            // match. addToBackStack lets Back return to the list.
            transaction.replace(R.id.container, new UpasanaDescriptionFragment()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
        } else {//Internet is unavailable
            //displaying progress dialog until requested action is completed
            DashboardActivity.progressDialog.show();
            // Created on the click thread, so the task runs on that thread's looper; the dialog
            // stays up for 1000 ms before the task cancels it.
            Handler h = new Handler();
            //After one second, hides the progress dialog and shows a connectivity message
            h.postDelayed(new ConnectionRetryTask(this), 1000);
        }
    }
}
