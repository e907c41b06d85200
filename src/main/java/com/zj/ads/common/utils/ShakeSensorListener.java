/*
 * Turns linear-acceleration readings into a single shake click for the ad in the detector's
 * ShakeState. The first reading seeds the baseline. After that, readings within 50 ms of the last
 * accepted one, or identical to it, are dropped. The magnitude of each remaining reading is
 * compared with the state's threshold. The first reading at or above it disables the threshold and
 * unregisters the detector. Unless a JuTuiWebActivity is tracked, it also records the reading in
 * ShakeThresholds and calls the click listener.
 */
package com.zj.ads.common.utils;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.zj.ads.common.lifecycle.ActivityLifecycleMonitor;
import com.zj.ads.common.log.AdLog;
import com.zj.ads.core.ui.JuTuiWebActivity;
import com.zj.ads.core.utils.ShakeState;
import com.zj.ads.core.utils.ShakeThresholds;

import java.util.ArrayList;

public final class ShakeSensorListener implements SensorEventListener {

    public final ShakeDetector detector;

    public ShakeSensorListener(ShakeDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long curTime = System.currentTimeMillis();
        // A null state means the detector was unregistered, so events still delivered afterwards
        // are dropped.
        if(detector.shakeState == null) return;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Magnitude of the vector, e.g. (3, 4, 12) gives 13; gravity is excluded because the
        // detector uses TYPE_LINEAR_ACCELERATION.
        double acceleration = Math.sqrt(x * x + y * y + z * z);
        if (detector.firstReading) {
            detector.firstReading = false;
            detector.lastX = x;
            detector.lastY = y;
            detector.lastZ = z;
            detector.lastTime = curTime;
            // If the first reading after registering equals the reading that triggered the
            // previous shake, event 13 is reported for this ad; the reading still only seeds the
            // baseline.
            if(detector.shakeState.adData != null && x == ShakeThresholds.lastShakeX && y == ShakeThresholds.lastShakeY && z == ShakeThresholds.lastShakeZ){
                AdLog.info("phone unclear pre sensitive");
                NetReporter.reportNetworkEvent(detector.shakeState.adData.adId, 13);
            }
            return;
        }

        long diffTime = curTime - detector.lastTime;
        // Drops readings within 50 ms of the last accepted one; lastTime is not updated here, so
        // the gap grows until a reading passes.
        if (diffTime < 50) {
            return;
        }

        // An identical reading is dropped as well and does not move lastTime.
        if (detector.lastX == x && detector.lastY == y && detector.lastZ == z) {
            return;
        }

        detector.lastX = x;
        detector.lastY = y;
        detector.lastZ = z;
        detector.lastTime = curTime;

        // Kept locally: unregistering the detector clears its shake state.
        final ShakeState shakeState = detector.shakeState;
        if (acceleration >= shakeState.thresholds.threshold) {
            // Raising the threshold to Integer.MAX_VALUE stops any later reading from triggering
            // again, even if events arrive before unregistering takes effect.
            shakeState.thresholds.threshold = Integer.MAX_VALUE;
            if(shakeState.thresholds.detector != null){
                shakeState.thresholds.detector.unregisterSensor();
            }
            boolean inLandingPage = false;
            // A shake while any JuTuiWebActivity is tracked is used up without a click, since the
            // threshold is already raised and the sensor unregistered.
            final ArrayList<Activity> activities = (ArrayList<Activity>) ActivityLifecycleMonitor.getInstance().activities;
            for (Activity activity : activities){
                if(activity instanceof JuTuiWebActivity){
                    inLandingPage = true;
                    break;
                }
            }
            AdLog.info("shake in landing page ? " + inLandingPage);
            if (shakeState.clickListener != null && !inLandingPage) {
                AdLog.info("shake onAdvertClick");
                // Stored so the first reading of the next registration can be compared against it.
                ShakeThresholds.lastShakeX = x;
                ShakeThresholds.lastShakeY = y;
                ShakeThresholds.lastShakeZ = z;

                shakeState.clickListener.onShake(x, y, z);
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
