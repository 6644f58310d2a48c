package com.selretix.sdarcastrology.dashboard.upasana2;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class CreateErrorListener implements w {
    final AddUpasanaFragment fragment;

    CreateErrorListener(AddUpasanaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ac error) {
        Toast.makeText(fragment.getActivity(), "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
        DashboardActivity.progressDialog.cancel();
    }
}
