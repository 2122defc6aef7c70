// Stand-in for the camera: hands its detector the value put in front of it by setValue() or -Dcamera.value, one frame per start or change.
package Cameras;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class CameraSource {
    public static final int CAMERA_FACING_BACK = 0;
    public static final int CAMERA_FACING_FRONT = 1;

    private static String value;
    private static CameraSource running;

    private final Context context;
    private final Detector<?> detector;
    private final int facing;
    private final Size previewSize;
    private float zoom = 1f;

    private CameraSource(Builder builder) {
        context = builder.context;
        detector = builder.detector;
        facing = builder.facing;
        previewSize = new Size(builder.width, builder.height);
    }

    /** What the camera sees from now on; null for nothing. A running camera sees it at once. */
    public static void setValue(String newValue) {
        value = newValue;
        if (running != null) {
            running.postFrame();
        }
    }

    private static String currentValue() {
        return value != null ? value : System.getProperty("camera.value");
    }

    public CameraSource start() {
        running = this;
        postFrame();
        return this;
    }

    public void stop() {
        if (running == this) {
            running = null;
        }
    }

    public void release() {
        stop();
        detector.release();
    }

    public void zoom(float scale) {
        zoom = Math.max(1f, Math.min(4f, zoom * scale));
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    private void postFrame() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String seen = currentValue();
                if (running != CameraSource.this || seen == null) {
                    return;
                }
                // Frames reach the detector upright, as the device holds them.
                boolean portrait = context.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT;
                int shortSide = Math.min(previewSize.getWidth(), previewSize.getHeight());
                int longSide = Math.max(previewSize.getWidth(), previewSize.getHeight());
                int width = portrait ? shortSide : longSide;
                int height = portrait ? longSide : shortSide;
                detector.receiveFrame(new Frame(seen, width, height));
            }
        });
    }

    public static class Builder {
        private final Context context;
        private final Detector<?> detector;
        private int facing = CAMERA_FACING_BACK;
        private int width = 1024;
        private int height = 768;

        public Builder(Context context, Detector<?> detector) {
            this.context = context;
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        /**
         * The requested size is kept as it is and returned by getPreviewSize; a real camera source
         * picks the nearest size the camera supports when it starts.
         */
        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The fps is ignored here, as are the focus and flash modes below; a real camera source
         * applies them to the camera's parameters.
         */
        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setFocusMode(String mode) {
            return this;
        }

        public Builder setFlashMode(String mode) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }
}
