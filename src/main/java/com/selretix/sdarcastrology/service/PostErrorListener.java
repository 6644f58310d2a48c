package com.selretix.sdarcastrology.service;

class PostErrorListener implements com.android.volley.Response.ErrorListener {

    final DownloadIntentService service;

    PostErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        service.syncLikes();
    }
}
