package com.selretix.sdarcastrology.service;

class UpasanaErrorListener implements com.a.a.w{

    final DownloadIntentService service;

    UpasanaErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void a(com.a.a.ac error) {
        service.syncPosts();
    }
}
