/*
 * Runnable that starts DownloadIntentService through the navigator's activity; SplashNavigator
 * runs it on a new thread, only when the network is online.
 */
package com.selretix.sdarcastrology.splash;

import android.content.Intent;

import com.selretix.sdarcastrology.service.DownloadIntentService;

class DownloadStarter implements  Runnable {

    /**
     * Only its activity is used, as the context for startService.
     */
    final SplashNavigator navigator;

    DownloadStarter(SplashNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void run() {
        navigator.activity.startService
                (new Intent(navigator.activity, DownloadIntentService.class));
    }
}
