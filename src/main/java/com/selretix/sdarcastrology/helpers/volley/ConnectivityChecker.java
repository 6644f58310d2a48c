/*
 * Reports whether any network known to the given ConnectivityManager is in the CONNECTED state,
 * and falls back to a single typed query when none is. The result is also kept in a field that is
 * reset at the start of each call; a null manager or any exception gives false.
 */
package com.selretix.sdarcastrology.helpers.volley;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * ConnectivityChecker class to check network connectivity.
 */

public final class ConnectivityChecker {

    private NetworkInfo[] networkInfos;

    private NetworkInfo mobileInfo;

    private static ConnectivityChecker instance = null;

    private boolean connected = false;

    public boolean isOnline(ConnectivityManager connectivityManager) {
        connected = false;
        try {
            if (connectivityManager != null) {
                networkInfos = connectivityManager.getAllNetworkInfo();

                if (networkInfos != null) {
                    for (int i = 0; i < networkInfos.length; i++) {
                        // One connected entry is enough; the loop keeps going but never sets the
                        // flag back to false.
                        if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            connected = true;
                        }
                    }
                }

                if (!connected) {
                    mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
                    if (mobileInfo != null && mobileInfo.isConnected()) {
                        connected = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }
}
