/*
 * Error callback for the likes request: on any Volley error it skips the likes update and starts
 * the last step, the my upasana sync.
 */
package com.selretix.sdarcastrology.service;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikesErrorListener implements Response.ErrorListener{

    final DownloadIntentService service;

    LikesErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        service.syncMyUpasana();
    }
}
