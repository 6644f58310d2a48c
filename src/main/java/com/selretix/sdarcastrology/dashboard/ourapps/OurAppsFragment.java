/*
 * Promotional screen that sends the user to one app's store listing. Tapping either the image or
 * the visit link calls openPlayStore. That method tries the store app's own scheme first, then the
 * web listing, and finally shows a toast. The view setup also sizes the image to half the screen
 * height and logs a screen view.
 */
package com.selretix.sdarcastrology.dashboard.ourapps;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class OurAppsFragment extends Fragment {

    private TextView titleView;
    private TextView visitLinkView;
    private ImageView imageView;


    private Tracker tracker;


    /**
     * Returns false instead of throwing when no installed activity can handle the intent, which
     * lets openPlayStore fall back one step at a time.
     */
    private boolean tryLaunch(Intent i){
        try {
            startActivity(i);
            return true;
        }catch(ActivityNotFoundException e){
            return false;
        }
    }

    /**
     * This is package-private so the two click listeners in this package can call it.
     */
    final void openPlayStore() {


        Intent intent = new Intent(Intent.ACTION_VIEW);

        // The first choice is the store app's URI scheme; on a device without the store app no
        // activity matches, and tryLaunch returns false.
        intent.setData(Uri.parse("market://details?id=" + "app.sha.dattabavani"));

        if (!tryLaunch(intent)) {

            // The same intent object is reused with web data, so a browser can open the listing
            // instead.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "app.sha.dattabavani"));

            // This is reached only when neither the store app nor any handler for web links is
            // available.
            if (!tryLaunch(intent)) {
                Toast.makeText(getActivity(), "Could not open Google Play Store, please install the app!",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_our_apps, container, false);
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){

        super.onViewCreated(v, savedInstanceState);

        titleView = (TextView)v.findViewById(R.id.tvOurAppsTitle);
        visitLinkView = (TextView)v.findViewById(R.id.tvOurAppsVisitPlaystore);
        imageView = (ImageView)v.findViewById(R.id.ivOurAppsImage);

        DisplayMetrics displaymetrics = getActivity().getResources().getDisplayMetrics();

        // The height is changed directly on the existing layout params. For example, a
        // 1920-pixel-tall display gives a 960-pixel image, and integer division drops the half
        // pixel on odd heights.
        imageView.getLayoutParams().height = displaymetrics.heightPixels / 2;

        tracker = AppController.getInstance().getDefaultTracker();

        tracker.setScreenName("Our Apps Screen");

        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Chantelli_Antiqua.ttf");

        titleView.setTypeface(tf);

        // Both listeners hold this fragment and call openPlayStore, so the image and the link
        // behave the same.
        imageView.setOnClickListener(new OurAppsImageClickListener(this));

        visitLinkView.setOnClickListener(new OurAppsTextClickListener(this));

    }
}
