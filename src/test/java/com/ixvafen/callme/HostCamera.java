package com.ixvafen.callme;

import android.hardware.Camera;

import com.ixvafen.callme.server.Png;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * The host's part of a phone's camera: a shot taken with {@code Camera.takePicture(shutter, raw,
 * postview, jpeg)} (the form Robolectric leaves to the native camera) comes back to the picture
 * callbacks as a small plain picture, as a camera would hand its frame. Registered in
 * robolectric.properties.
 */
@Implements(Camera.class)
public class HostCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(Png.solid(64, 48, "#d8b090"), camera);
        }
    }
}
