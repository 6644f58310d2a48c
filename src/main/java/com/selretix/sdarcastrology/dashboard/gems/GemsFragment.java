/*
 * Shows the nine-gem screen. After inflation, onViewCreated binds the title, body and nine image
 * views, and reports a screen view to the shared tracker. It applies the bundled font to both
 * titles and fills the body from an HTML string resource. Each image is then sized from the screen
 * width, so the nine tiles scale with the device.
 */
package com.selretix.sdarcastrology.dashboard.gems;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.helpers.volley.AppController;

public class GemsFragment extends Fragment{
    private TextView titleText, titleTwoText, gemsText;
    private ImageView gem1Image, gem2Image, gem3Image, gem4Image, gem5Image, gem6Image,
            gem7Image, gem8Image, gem9Image;
    private DisplayMetrics displayMetrics;
    private Tracker tracker;

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gems,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These display metrics are in raw pixels, and widthPixels drives the image sizing below.
        displayMetrics = getActivity().getResources().getDisplayMetrics();

        titleText = (TextView) view.findViewById(R.id.tvGemsTitle);
        gemsText = (TextView) view.findViewById(R.id.tvGemsText);
        titleTwoText = (TextView) view.findViewById(R.id.tvGemsTitleTwo);
        gem1Image = (ImageView) view.findViewById(R.id.ivGemsGem1);
        gem2Image = (ImageView) view.findViewById(R.id.ivGemsGem2);
        gem3Image = (ImageView) view.findViewById(R.id.ivGemsGem3);
        gem4Image = (ImageView) view.findViewById(R.id.ivGemsGem4);
        gem5Image = (ImageView) view.findViewById(R.id.ivGemsGem5);
        gem6Image = (ImageView) view.findViewById(R.id.ivGemsGem6);
        gem7Image = (ImageView) view.findViewById(R.id.ivGemsGem7);
        gem8Image = (ImageView) view.findViewById(R.id.ivGemsGem8);
        gem9Image = (ImageView) view.findViewById(R.id.ivGemsGem9);

        tracker = AppController.getInstance().getDefaultTracker();
        tracker.setScreenName("Navratna Screen");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        Typeface mainTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                "Chantelli_Antiqua.ttf");

        titleText.setTypeface(mainTypeface);
        titleTwoText.setTypeface(mainTypeface);
        // Html.fromHtml turns the markup in the string resource into styled text, so tags in it
        // render instead of showing literally.
        gemsText.setText(Html.fromHtml(getActivity().getResources().
                getString(R.string.navratna_data)));

        // Each gem image is a third of the screen width tall
        int ivSize = displayMetrics.widthPixels/3;
        // The params are changed before the first layout pass, so the new height is used when the
        // views are first measured.
        gem1Image.getLayoutParams().height = ivSize;
        gem2Image.getLayoutParams().height = ivSize;
        gem3Image.getLayoutParams().height = ivSize;
        gem4Image.getLayoutParams().height = ivSize;
        gem5Image.getLayoutParams().height = ivSize;
        gem6Image.getLayoutParams().height = ivSize;
        gem7Image.getLayoutParams().height = ivSize;
        gem8Image.getLayoutParams().height = ivSize;
        gem9Image.getLayoutParams().height = ivSize;
    }
}
