package com.selretix.sdarcastrology.service;

class LikesErrorListener implements com.android.volley.Response.ErrorListener{

    final DownloadIntentService service;

    LikesErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        service.syncMyUpasana();
    }
}
