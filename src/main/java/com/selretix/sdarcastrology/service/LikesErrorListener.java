package com.selretix.sdarcastrology.service;

class LikesErrorListener implements com.a.a.w{

    final DownloadIntentService service;

    LikesErrorListener(DownloadIntentService downloadIntentService) {
        this.service = downloadIntentService;
    }

    @Override
    public void a(com.a.a.ac error) {
        service.syncMyUpasana();
    }
}
