/*
 * A one-method callback, successUpload, that hands a view a cover URL string.
 */
package com.ixvafen.callme.dache.view;

public interface UploadVideoView {
    void successUpload(String coverUrl);
}
