/*
 * Opens the description screen for a tapped upasana name. When online, it passes the upasana id
 * through the activity's intent extras and swaps in the description fragment with a back-stack
 * entry. When offline, it shows the progress dialog for one second, then hands off to
 * OfflineToastRunnable to close it and explain why.
 */
package com.selretix.sdarcastrology.dashboard.upasana2;

import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.dashboard.upasana.UpasanaDescriptionFragment;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

class ItemClickListener implements View.OnClickListener {
    final UpasanaAdapter adapter;
    final String upasanaId;

    ItemClickListener(UpasanaAdapter adapter, String upasanaId) {
        this.adapter = adapter;
        this.upasanaId = upasanaId;
    }

    @Override
    public void onClick(View v) {
        if (new ConnectivityChecker().isOnline((ConnectivityManager) adapter.activity.getSystemService(Context.CONNECTIVITY_SERVICE))) {
            // The id is stored on the host activity's intent rather than in fragment arguments. It
            // stays there until the next tap overwrites it.
            adapter.activity.getIntent().putExtra("UPASANA_ID", upasanaId);

            FragmentTransaction transaction = adapter.activity.getFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new UpasanaDescriptionFragment())
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .addToBackStack(null)
                    .commit();
        }
        else {
            DashboardActivity.progressDialog.show();
            // The Handler is created on the thread running the click, the main thread, so the
            // runnable runs there after 1000 ms.
            new Handler().postDelayed(new OfflineToastRunnable(ItemClickListener.this), 1000);
        }
    }
}
