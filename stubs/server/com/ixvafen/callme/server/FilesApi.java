// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

/**
 * Serves stored files (uploads and the placeholder pictures) back under {@code uploads/...}.
 */
final class FilesApi {

    private final Store store;

    FilesApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.routePrefix("uploads/", this::file);
    }

    private Reply file(Request request) {
        Store.Upload upload = store.upload(request.path);
        if (upload == null) {
            return Reply.envelope(404, 404, "no such file: " + request.path, null);
        }
        return Reply.bytes(upload.contentType, upload.bytes);
    }
}
