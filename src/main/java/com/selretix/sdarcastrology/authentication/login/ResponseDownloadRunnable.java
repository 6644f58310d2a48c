/*
 * Starts DownloadIntentService from a worker thread after a successful login, reaching the
 * activity through the response listener's fragment. It does the same work as
 * LoginDownloadRunnable, which serves the skip path.
 */
package com.selretix.sdarcastrology.authentication.login;

import android.content.Intent;

import com.selretix.sdarcastrology.service.DownloadIntentService;

class ResponseDownloadRunnable implements Runnable{
    final LoginResponseListener responseListener;

    ResponseDownloadRunnable(LoginResponseListener responselistener)
    {
        responseListener=responselistener;
    }
    @Override
    public void run() {
        //Starting the download service in background
        responseListener.loginFragment.getActivity().startService(new Intent(responseListener.loginFragment.getActivity(),DownloadIntentService.class));
    }
}
