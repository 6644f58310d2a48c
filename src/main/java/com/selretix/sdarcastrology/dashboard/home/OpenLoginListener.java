/*
 * Dismisses the home login dialog and opens AuthenticationActivity with OPEN_LOGIN set to "1".
 */
package com.selretix.sdarcastrology.dashboard.home;

import android.content.Intent;
import android.view.View;

import com.selretix.sdarcastrology.authentication.AuthenticationActivity;

class OpenLoginListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    OpenLoginListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        // The dialog must already exist, which holds because this listener is set only inside
        // showLoginDialog.
        homeFragment.loginDialog.dismiss();
        Intent intent = new Intent(homeFragment.getActivity(), AuthenticationActivity.class);
        intent.putExtra("OPEN_LOGIN", "1");
        homeFragment.startActivity(intent);
    }
}
