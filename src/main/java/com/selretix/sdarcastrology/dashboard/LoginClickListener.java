/*
 * Toggles the login state from the side menu item. When logged in, it logs out at once: the flag,
 * the menu item and the LOGIN_STATUS preference return to logged out, and three local stores are
 * emptied. Otherwise it opens the authentication screen.
 */
package com.selretix.sdarcastrology.dashboard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.AuthenticationActivity;
import com.selretix.sdarcastrology.authentication.login.LoginFragment;

class LoginClickListener implements View.OnClickListener {

    final DashboardActivity activity;

    LoginClickListener(DashboardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DashboardActivity.sideMenu.closeMenu();

        if(DashboardActivity.loggedIn) {
            DashboardActivity.loggedIn = false;
            activity.loginItem.setTitle(activity.getResources().getString(R.string.menu_login));
            activity.loginItem.setIcon(R.drawable.ic_menu_login);
            activity.setPreference("LOGIN_STATUS", "0");
            Toast.makeText(activity, "You are successfully Logged out!", Toast.LENGTH_SHORT).show();
            // Each store is opened, cleared and closed in turn, so none is left open after logout.
            activity.userStore.open();
            activity.userStore.clear();
            activity.userStore.close();
            activity.likeStore.open();
            activity.likeStore.clear();
            activity.likeStore.close();
            activity.myUpasanaStore.open();
            activity.myUpasanaStore.clear();
            activity.myUpasanaStore.close();
        }
        else{
            // The static flag is reset before the authentication activity starts.
            LoginFragment.loginInProgress = false;
            activity.startActivity(new Intent(activity, AuthenticationActivity.class));
        }
    }
}
