/*
 * Error callback for the first request of the sync chain: a failure leaves the upasana store
 * unchanged and starts the posts step.
 */
package com.selretix.sdarcastrology.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpasanaErrorListener implements Response.ErrorListener{

    final DownloadIntentService service;

    UpasanaErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        service.syncPosts();
    }
}
