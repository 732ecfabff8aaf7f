// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves stored files (uploads and the placeholder pictures) back under {@code uploads/...}, and
 * takes pictures uploaded on their own.
 */
final class FilesApi {

    private final Store store;

    FilesApi(Store store) {
        this.store = store;
    }

    void register(BackendServer server) {
        server.routePrefix("uploads/", this::file);
        server.route("api/User/UploadImgByFile", this::uploadImage);
    }

    /**
     * UploadImgByFile (type; the picture as the body's one file part): stores it and answers a
     * UserBean whose {@code avatar} is the picture's URL.
     */
    private Reply uploadImage(Request request) {
        if (request.files().isEmpty()) {
            throw new ApiError("请选择图片");
        }
        Request.Part part = request.files().values().iterator().next();
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("avatar", Store.publicUrl(store.saveUpload(part.filename, part.contentType, part.bytes)));
        return Reply.ok("上传成功", bean);
    }

    private Reply file(Request request) {
        Store.Upload upload = store.upload(request.path);
        if (upload == null) {
            return Reply.envelope(404, 404, "no such file: " + request.path, null);
        }
        return Reply.bytes(upload.contentType, upload.bytes);
    }
}
