/*
 * Error callback for the posts request: a failure leaves the post store untouched and moves the
 * chain on to the likes step.
 */
package com.selretix.sdarcastrology.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PostErrorListener implements Response.ErrorListener {

    final DownloadIntentService service;

    PostErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        service.syncLikes();
    }
}
