package com.selretix.sdarcastrology.service;

class MyUpasanaErrorListener implements com.android.volley.Response.ErrorListener{

    final DownloadIntentService service;

    MyUpasanaErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
