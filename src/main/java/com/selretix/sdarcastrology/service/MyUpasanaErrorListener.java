package com.selretix.sdarcastrology.service;

class MyUpasanaErrorListener implements com.a.a.w{

    final DownloadIntentService service;

    MyUpasanaErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void a(com.a.a.ac error) {
    }
}
