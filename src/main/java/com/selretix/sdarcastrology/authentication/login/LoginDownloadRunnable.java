/*
 * Starts DownloadIntentService from a worker thread for LoginClickListener, reaching the activity
 * through the listener's fragment; it only launches the service and returns.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.content.Intent;

import com.selretix.sdarcastrology.service.DownloadIntentService;

class LoginDownloadRunnable implements Runnable {
    final LoginClickListener loginListener;

    LoginDownloadRunnable(LoginClickListener loginlistener) {
        loginListener=loginlistener;
    }
    @Override
    public void run() {
        //Starting the download service in background
        loginListener.loginFragment.getActivity().startService(new Intent(loginListener.loginFragment.getActivity(),DownloadIntentService.class));
    }

}
