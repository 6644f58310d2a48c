/*
 * Error callback for the last request in the sync chain; it does nothing, so a failed my upasana
 * request ends the chain without the completion toast.
 */
package com.selretix.sdarcastrology.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MyUpasanaErrorListener implements Response.ErrorListener{

    final DownloadIntentService service;

    MyUpasanaErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
