/*
 * Detects a shake in accelerometer samples as a burst of movement followed by a calm sample, and
 * calls the listener at that point. motionState moves from 0 (no baseline) to 1 (calm) to 2
 * (moving), and a return to calm from 2 fires onShake. Events within 1000 ms of the last recorded
 * motion time are ignored.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public class ShakeDetector implements SensorEventListener {

    public interface OnShakeListener{
        void onShake();
    }

    private SensorManager sensorManager;
    private Sensor accelerometer;

    private long lastMotionTime = 0;

    private int lastX;
    private int lastY;
    private int lastZ;
    private int motionState = 0;
    private int minIntervalMs = 1000;

    private OnShakeListener listener;

    /**
     * While true, each sample outside the 1000 ms window resets the state, so detection restarts
     * from a fresh baseline afterwards.
     */
    boolean ignoreEvents = false;


    public ShakeDetector(Context context){
        sensorManager =(SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public void setListener(OnShakeListener listener){
        this.listener=listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event){
        if(event.sensor==null){
            return;
        }
        long now =SystemClock.elapsedRealtime();

        if(now-lastMotionTime<minIntervalMs){
            return;
        }

        if(ignoreEvents){
            // Reset state, so we don't detect motion coming out of the ignore state
            resetState();
            return;
        }

        if(event.sensor.getType()==Sensor.TYPE_ACCELEROMETER){
            // Values are truncated to whole numbers before comparing, so the 1.4 threshold works
            // on integer deltas: one axis changing by 1 is calm, while two axes each changing by 1
            // give about 1.41 and count as movement.
            int x=(int)event.values[0];
            int y=(int)event.values[1];
            int z=(int)event.values[2];

            if(motionState!=0){
                int diffX=Math.abs(lastX-x);
                int diffY=Math.abs(lastY-y);
                int diffZ=Math.abs(lastZ-z);

                double diff=Math.sqrt(diffX*diffX+diffY*diffY+diffZ*diffZ);
                if(diff>=1.4){
                    motionState = 2;
                } else {
                    if(motionState == 2){
                        // Stamping the time here holds off another shake for the next 1000 ms.
                        lastMotionTime = now;
                        if(!ignoreEvents && listener !=null){
                            listener.onShake();
                        }
                    }
                    motionState=1;
                }
            } else{
                // The first sample only sets the baseline and starts the 1000 ms window, so no
                // shake can fire within a second of that sample.
                lastMotionTime=now;
                motionState=1;
            }
            lastX=x;
            lastY=y;
            lastZ=z;
        }
    }

    public void start(){
        resetState();
        if(accelerometer !=null){
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop(){
        if(accelerometer !=null){
            sensorManager.unregisterListener(this,accelerometer);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy){

    }

    private void resetState(){
        motionState=0;
        lastX=0;
        lastY=0;
        lastZ=0;
    }
}
