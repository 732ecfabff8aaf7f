/*
 * Between registerSensorListener and unRegisterSensorListener, it takes orientation readings and
 * brings the azimuth into [0, 360). Readings that come within 100 ms of the last accepted one, or
 * differ by less than 3 degrees, are skipped. An accepted reading is stored for getAngle and turns
 * the marker given to setCurrentMarker.
 */
package com.ixvafen.callme.dache.gaode;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.amap.api.maps.model.Marker;

/**
 * Follows the phone's compass heading: keeps the latest angle (0-360, clockwise from north) and
 * turns the current location marker with it.
 */
public class SensorEventHelper implements SensorEventListener {
    /**
     * Fewer updates than the sensor gives: at most one every 100 ms.
     */
    private static final int TIME_SENSOR = 100;

    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    /**
     * Uptime of the last accepted reading. It only moves when an angle is applied, so skipped
     * small changes don't restart the 100 ms wait.
     */
    private long lastTime = 0;
    private float mAngle;
    private Marker mMarker;

    public SensorEventHelper(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // This is null when there is no sensor service or no such sensor, and then registering and
        // unregistering do nothing.
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        if (mSensor != null) {
            mSensorManager.unregisterListener(this, mSensor);
        }
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    public float getAngle() {
        return mAngle;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (SystemClock.uptimeMillis() - lastTime < TIME_SENSOR) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // A negative remainder is moved up, for example -10 becomes 350; the marker then turns
            // by 360 - 350 = 10.
            float x = event.values[0] % 360.0f;
            if (x < 0) {
                x += 360.0f;
            }
            // A turn of under 3 degrees is ignored: with 350 stored, a reading of 352 changes
            // nothing. Because every comparison with NaN is false, a NaN reading passes here and
            // is stored as 0.
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }
            mAngle = Float.isNaN(x) ? 0 : x;
            if (mMarker != null) {
                // AMap turns markers anticlockwise, the compass runs clockwise.
                mMarker.setRotateAngle(360 - mAngle);
            }
            lastTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
