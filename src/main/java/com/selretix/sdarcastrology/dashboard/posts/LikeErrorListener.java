package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class LikeErrorListener implements w {

    final PostListAdapter adapter;

    LikeErrorListener(PostListAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void a(ac volleyError) {

        Toast.makeText(adapter.activity, "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

        DashboardActivity.progressDialog.cancel();
    }
}
