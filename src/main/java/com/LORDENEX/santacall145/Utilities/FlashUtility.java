/*
 * Finds the first camera id that reports a flash unit and schedules four torch changes on the main
 * looper, 150 ms apart: on at 0, off at 150, on at 300 and off at 450. The KEY_FLASH setting is
 * checked once per call, before any camera lookup. Each torch change catches its own access error,
 * so one failure does not cancel the later steps.
 */
package com.LORDENEX.santacall145.Utilities;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Blinks the camera torch twice for an answer, when KEY_FLASH is on and the device has a flash
 * unit.
 */
public class FlashUtility {
    private static final String TAG = "FlashUtility";
    private static final long STEP_MILLIS = 150;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FlashUtility(Context context) {
        this.context = context;
    }

    public void flashTwice() {
        if (!DBPreferences.getSettingsData(context, "KEY_FLASH")) return;
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing characteristic the same as no flash.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    // on, off, on, off
                    for (int step = 0; step < 4; step++) {
                        boolean on = step % 2 == 0;
                        // on is declared inside the loop, so each posted lambda keeps its own
                        // value; step times STEP_MILLIS gives delays of 0, 150, 300 and 450 ms.
                        handler.postDelayed(() -> setTorch(cameraManager, cameraId, on), step * STEP_MILLIS);
                    }
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "No camera for the flash", e);
        }
    }

    private void setTorch(CameraManager cameraManager, String cameraId, boolean on) {
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Torch unavailable", e);
        }
    }
}
