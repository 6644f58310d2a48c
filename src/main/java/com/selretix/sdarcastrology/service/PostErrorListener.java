package com.selretix.sdarcastrology.service;

class PostErrorListener implements com.a.a.w {

    final DownloadIntentService service;

    PostErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void a(com.a.a.ac error) {
        service.syncLikes();
    }
}
