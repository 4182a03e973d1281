/*
 * Process-wide singleton that follows the device sensor and, in mode 2, requests a matching screen
 * orientation on a weakly held activity. enable stores the activity and starts an
 * OrientationEventListener, which passes each reading to handleOrientation. That method reports
 * the raw angle to the callback, maps it to one of four 90-degree sectors and requests that
 * orientation when it differs from currentOrientation. reset disables the listener and restores
 * portrait and mode 0, in which readings are still reported but nothing rotates.
 */
package com.android.ttcjpaysdk.util2;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class OrientationManager {
    private static OrientationManager instance = new OrientationManager();

    public static OrientationManager getInstance() {
        return instance;
    }

    private int outerMode;
    private int currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    private OrientationEventListener orientationListener;
    /**
     * Held weakly so the singleton does not keep a finished activity alive; each use checks get()
     * for null.
     */
    private WeakReference<Activity> activityRef;
    private OrientationCallback callback;

    public void setMode(int orientationMode) {
        outerMode = orientationMode;
    }

    public void enable(Activity activity) {
        activityRef = new WeakReference<>(activity);
        // The listener is only built when none exists, and it is bound to the activity given at
        // that time; later enable calls reuse it even if a different activity is passed.
        if (orientationListener == null) {
            createListener();
        }
        orientationListener.enable();
    }

    public void reset() {
        if (orientationListener != null) {
            // Disabling before the reference is dropped stops sensor callbacks; the next enable
            // then builds a fresh listener.
            orientationListener.disable();
            orientationListener = null;
        }
        activityRef = null;
        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        outerMode = 0;
        callback = null;
    }

    private void createListener() {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        orientationListener = new OrientationEventListener(activityRef.get()) {
            @Override
            public void onOrientationChanged(int orientation) {
                handleOrientation(orientation);
            }
        };
    }

    public int getCurrentOrientation() {
        return currentOrientation;
    }

    private void handleOrientation(int angle) {
        if (callback != null) {
            callback.onSensorAngleChanged(angle);
        }
        // Only mode 2 acts on the angle; in any other mode the reading is just forwarded to the
        // callback above.
        switch (outerMode) {
            // mode 2: rotate the activity along with the device
            case 2:
                // Sectors on integer angles: 0–45 and 316–359 give portrait, 46–135 reverse
                // landscape, 136–225 reverse portrait and 226–315 landscape. For example, 100
                // gives reverse landscape and 300 gives landscape, and a reading in the current
                // sector does nothing.
                if (angle >= 0 && angle <= 45 || (angle > 315)) {
                    //portrait
                    if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().setRequestedOrientation(currentOrientation);
                            if (callback != null) {
                                callback.onOrientationApplied(currentOrientation);
                            }
                        }
                    }
                } else if (angle > 45 && angle <= 135) {
                    //reverse landscape
                    if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().setRequestedOrientation(currentOrientation);
                            if (callback != null) {
                                callback.onOrientationApplied(currentOrientation);
                            }
                        }
                    }
                } else if (angle > 135 && angle <= 225) {
                    //reverse portrait
                    if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().setRequestedOrientation(currentOrientation);
                            if (callback != null) {
                                callback.onOrientationApplied(currentOrientation);
                            }
                        }
                    }
                } else if (angle > 225 && angle <= 315) {
                    //landscape
                    if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().setRequestedOrientation(currentOrientation);
                            if (callback != null) {
                                callback.onOrientationApplied(currentOrientation);
                            }
                        }
                    }
                } else if (angle == -1) {
                    if (activityRef != null && activityRef.get() != null) {
                        int width = CJPayUtils.getScreenWidth(activityRef.get());
                        int height = CJPayUtils.getScreenHeight(activityRef.get());
                        if (width >= height) {
                            //landscape
                            if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                                activityRef.get().setRequestedOrientation(currentOrientation);
                                if (callback != null) {
                                    callback.onOrientationApplied(currentOrientation);
                                }
                            }
                        } else {
                            //portrait
                            currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                            activityRef.get().setRequestedOrientation(currentOrientation);
                            if (callback != null) {
                                callback.onOrientationApplied(currentOrientation);
                            }
                        }
                    }
                } else if (currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    {
                        currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        if (activityRef != null && activityRef.get() != null) {
                            activityRef.get().setRequestedOrientation(currentOrientation);
                            if (callback != null) {
                                callback.onOrientationApplied(currentOrientation);
                            }
                        }
                        break;
                    }
                }
                break;
            default:
                break;

        }
    }

    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    /**
     * onSensorAngleChanged receives every raw reading in any mode, -1 included;
     * onOrientationApplied follows each setRequestedOrientation made in mode 2.
     */
    public interface OrientationCallback {
        void onSensorAngleChanged(int angle);

        void onOrientationApplied(int appliedOrientation);
    }
}
