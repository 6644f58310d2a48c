/*
 * Dismisses the home login dialog and opens AuthenticationActivity with OPEN_LOGIN set to "0".
 */
package com.selretix.sdarcastrology.dashboard.home;

import android.content.Intent;
import android.view.View;

import com.selretix.sdarcastrology.authentication.AuthenticationActivity;

class OpenRegisterListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    OpenRegisterListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        // This is safe to call because the listener is attached only after showLoginDialog creates
        // loginDialog.
        homeFragment.loginDialog.dismiss();
        Intent intent = new Intent(homeFragment.getActivity(), AuthenticationActivity.class);
        intent.putExtra("OPEN_LOGIN", "0");
        homeFragment.startActivity(intent);
    }
}
