/*
 * Runs one fake incoming call from the title, imagePath and videoPath extras. onCreate fills the
 * ringing screen. Accepting swaps it for the answer screen, starts the video and a once-a-second
 * duration counter, and shows the front camera in the preview surface, but only when camera
 * permission is already granted. The counter runnable and the camera field are shared with
 * onDestroy, which removes the pending tick and releases the camera, so both end however the
 * activity finishes. Declining and the video's completion both go through endCall, which sets
 * result code 12 before finishing.
 */
package com.LORDENEX.santacall145.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.LORDENEX.santacall145.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The fake video call: it rings with the character's name and picture; accepting plays its video
 * beside the front camera's preview; declining or the video's end returns result 12.
 */
public class VideoCallActivity extends AppCompatActivity {
    private static final String TAG = "VideoCallActivity";

    /**
     * Bound to the main looper, so each tick touches tvDuration on the UI thread; onDestroy clears
     * its pending tick.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoView videoView;
    private TextView tvDuration;
    private Camera camera;
    /**
     * Whole seconds since the call was accepted; it starts at 0 and only durationTick increases
     * it.
     */
    private int seconds;

    private final Runnable durationTick = new Runnable() {
        @Override
        public void run() {
            // The count is shown before it is increased, so the first tick reads 00:00; at 75
            // seconds it shows 01:15, and minutes are not capped, so 6000 seconds show as 100:00.
            tvDuration.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            seconds++;
            // Reposts itself every second until onDestroy removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        videoView = findViewById(R.id.videoView);
        tvDuration = findViewById(R.id.tvDuration);

        TextView title = findViewById(R.id.tvTitle);
        title.setText(getIntent().getStringExtra("title"));
        ImageView image = findViewById(R.id.imgProfile);
        // The picture is read from assets/images using the imagePath extra; a missing file is only
        // logged, leaving the image view as the layout set it.
        try (InputStream inputStream = getAssets().open("images/" + getIntent().getStringExtra("imagePath"))) {
            image.setImageBitmap(BitmapFactory.decodeStream(inputStream));
        } catch (IOException e) {
            Log.e(TAG, "No picture", e);
        }

        findViewById(R.id.llayoutAccept).setOnClickListener(view -> acceptCall());
        findViewById(R.id.llayoutDecline).setOnClickListener(view -> endCall());
    }

    private void acceptCall() {
        findViewById(R.id.consCall).setVisibility(View.GONE);
        findViewById(R.id.consAnswer).setVisibility(View.VISIBLE);
        // videoPath must be a full URI string, such as the android.resource paths
        // VideoListActivity builds.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoPath")));
        videoView.setOnCompletionListener(mediaPlayer -> endCall());
        videoView.start();
        handler.post(durationTick);
        // Without camera permission the call still plays; the preview surface gets no callback and
        // stays empty.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            SurfaceView preview = findViewById(R.id.SurfaceViewPreview);
            // The camera opens when the surface is created and is released when it is destroyed,
            // so the preview follows the surface's lifetime.
            preview.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    startPreview(holder);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    releaseCamera();
                }
            });
        }
    }

    private void startPreview(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first front-facing camera and stops searching after it, whether opening worked
        // or not; a device with no front camera gets no preview.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(id);
                    camera.setDisplayOrientation(90);
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "No camera preview", e);
                }
                return;
            }
        }
    }

    private void releaseCamera() {
        // The null check lets both surfaceDestroyed and onDestroy call this, and clearing the
        // field keeps the second call from releasing again.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    // The duration and the camera stop in onDestroy, which finishing brings.
    private void endCall() {
        videoView.stopPlayback();
        // Result code 12 goes back to the caller; VideoListActivity reacts by request code, not by
        // this value.
        setResult(12);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the tick stops the handler from writing to tvDuration after the screen is gone.
        handler.removeCallbacks(durationTick);
        releaseCamera();
        super.onDestroy();
    }
}
