package com.selretix.sdarcastrology.dashboard.upasana2;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;

class DeleteErrorListener implements w {
    final UpasanaAdapter adapter;

    DeleteErrorListener(UpasanaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(ac error) {
        Toast.makeText(adapter.activity, "Some Error Occurred..!\nPlease Try again", Toast.LENGTH_SHORT).show();
        DashboardActivity.progressDialog.cancel();
    }
}
