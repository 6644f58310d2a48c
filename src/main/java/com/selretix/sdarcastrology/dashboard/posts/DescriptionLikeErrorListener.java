package com.selretix.sdarcastrology.dashboard.posts;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class DescriptionLikeErrorListener implements w {

    final PostDescriptionFragment fragment;

    DescriptionLikeErrorListener(PostDescriptionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void a(ac volleyError) {

        Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();

        DashboardActivity.progressDialog.cancel();
    }
}
