package com.selretix.sdarcastrology.service;

class UpasanaErrorListener implements com.android.volley.Response.ErrorListener{

    final DownloadIntentService service;

    UpasanaErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        service.syncPosts();
    }
}
