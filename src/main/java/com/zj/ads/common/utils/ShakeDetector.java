/*
 * Owns the linear-acceleration sensor registration used for shake detection and holds the baseline
 * reading that ShakeSensorListener compares each event with. registerSensor resets the baseline,
 * reacquires the SensorManager and sensor, and attaches the single listener. unregisterSensor
 * clears the ShakeState and detaches the listener. The listener reads and writes the last* fields
 * and firstReading directly.
 */
package com.zj.ads.common.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.zj.ads.common.log.AdLog;
import com.zj.ads.core.JuTuiAdSdk;
import com.zj.ads.core.utils.ShakeState;

public final class ShakeDetector {

    public float lastX = 0.0f;
    public float lastY = 0.0f;
    public float lastZ = 0.0f;
    public long lastTime = 0;
    public boolean firstReading = true;
    public ShakeState shakeState;

    public SensorManager sensorManager;
    public Sensor sensor;
    public final ShakeSensorListener listener =  new ShakeSensorListener(this);

    public ShakeDetector() {
        initSensor();
    }

    public void initSensor(){
        // unregisterSensor nulls sensorManager, so registering again comes through here to fetch
        // it anew.
        if (sensorManager == null) {
            sensorManager = (SensorManager) JuTuiAdSdk.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        }

        if (sensorManager != null) {
            // Null on devices without this sensor; registerSensor then skips registration.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        }
    }

    public void unregisterSensor() {
        // Cleared first so events already queued for the listener are dropped by its null check.
        shakeState = null;
        if(sensorManager!= null){
            try {
                sensorManager.unregisterListener(listener);
                sensorManager = null;
                AdLog.info("unregister sensor ");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void registerSensor(ShakeState shakeState) {
        lastX = 0.0f;
        lastY = 0.0f;
        lastZ = 0.0f;
        firstReading = true;
        initSensor();
        this.shakeState = shakeState;
        if(sensorManager != null && sensor != null){
            try {
                // Requests a sampling period of 50,000 microseconds, i.e. 50 ms, the same gap the
                // listener throttles to.
                sensorManager.registerListener(listener, sensor, 50_000);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        AdLog.info("register sensor ");
    }

}
