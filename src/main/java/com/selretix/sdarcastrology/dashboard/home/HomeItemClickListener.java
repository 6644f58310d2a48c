/*
 * Routes home grid taps by position. Positions 0, 2, 6 and 7 open their screens directly, and 4
 * and 5 first require a network connection. Positions 1 and 3 require both a login and a
 * connection; without a login they log an analytics event and show the login dialog. When offline,
 * the shared progress dialog is shown and NoInternetToast is run one second later. Any other
 * position does nothing.
 */
package com.selretix.sdarcastrology.dashboard.home;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.analytics.HitBuilders;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.dashboard.horoscope.HoroscopeFragment;
import com.selretix.sdarcastrology.dashboard.posts.PostsFragment;
import com.selretix.sdarcastrology.dashboard.upasana.UpasanaFragment;
import com.selretix.sdarcastrology.dashboard.upasana2.UserUpasanaFragment;
import com.selretix.sdarcastrology.dashboard.choghadiya.ChoghadiyaFragment;
import com.selretix.sdarcastrology.dashboard.rahukaal.RahukaalFragment;
import com.selretix.sdarcastrology.dashboard.navgraha.NavgrahaFragment;
import com.selretix.sdarcastrology.dashboard.gems.GemsFragment;
import com.selretix.sdarcastrology.helpers.volley.ConnectivityChecker;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment homeFragment;

    HomeItemClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 1 here matches the tile HomeAdapter badges with the post count.
        switch (i){
            case 0 :
                homeFragment.openFragment(new HoroscopeFragment());
                break;

            case 1 :
                // The static login flag is read on each tap, so a login finished elsewhere takes
                // effect on the next click.
                if(DashboardActivity.loggedIn){
                    ConnectivityChecker checker = new ConnectivityChecker();
                    if(checker.isOnline((ConnectivityManager)
                            homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)))
                        homeFragment.openFragment(new PostsFragment());
                    else{
                        DashboardActivity.progressDialog.show();
                        Handler handler = new Handler();
                        // The Handler is bound to the calling thread's looper, which is the UI
                        // thread for click callbacks, so NoInternetToast runs there after 1000 ms.
                        handler.postDelayed(new NoInternetToast(this),1000);
                    }
                }
                else {
                    // Logs the tap that needed a login before asking the user to sign in.
                    homeFragment.tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("All Events in App")
                            .setAction("Newsfeed Clicked without Login")
                            .build());
                    homeFragment.showLoginDialog();
                }
                break;

            case 2 :
                homeFragment.openFragment(new UpasanaFragment());
                break;

            case 3 :
                if(DashboardActivity.loggedIn){
                    ConnectivityChecker checker = new ConnectivityChecker();
                    if(checker.isOnline((ConnectivityManager)
                            homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)))
                        homeFragment.openFragment(new UserUpasanaFragment());
                    else{
                        DashboardActivity.progressDialog.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new NoInternetToast(this),1000);
                    }
                }
                else {
                    homeFragment.tracker.send(new HitBuilders.EventBuilder()
                            .setCategory("All Events in App")
                            .setAction("My Upasana Clicked without Login")
                            .build());
                    homeFragment.showLoginDialog();
                }
                break;

            case 4 :
                // This case needs only connectivity, not a login.
                ConnectivityChecker checker = new ConnectivityChecker();
                if(checker.isOnline((ConnectivityManager)
                        homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)))
                    homeFragment.openFragment(new ChoghadiyaFragment());
                else{
                    DashboardActivity.progressDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new NoInternetToast(this),1000);
                }
                break;

            case 5 :
                // The new name is needed because switch cases share one scope, and checker from
                // case 4 is still declared here.
                ConnectivityChecker checker1 = new ConnectivityChecker();
                if(checker1.isOnline((ConnectivityManager)
                        homeFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)))
                    homeFragment.openFragment(new RahukaalFragment());
                else{
                    DashboardActivity.progressDialog.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new NoInternetToast(this),1000);
                }
                break;

            case 6 :
                homeFragment.openFragment(new NavgrahaFragment());
                break;

            case 7 :
                homeFragment.openFragment(new GemsFragment());
                break;
        }
    }
}
