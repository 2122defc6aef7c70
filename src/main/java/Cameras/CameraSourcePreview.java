/*
 * Shows the camera preview on a black background and sizes its child views to the camera frame's
 * aspect ratio. start() starts the given CameraSource and passes the overlay the preview size,
 * with its sides ordered to match the screen orientation. It then clears the overlay and asks for
 * a new layout. onLayout reads the same preview size to fit every child. stop() and release() act
 * on the held source; release() also drops it, so later layouts fill the whole view.
 */
package Cameras;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the camera preview and the overlay laid over it. start() starts the camera and tells the
 * overlay the frame size; the children (the overlay) are fitted to the frame's aspect ratio.
 */
public class CameraSourcePreview extends ViewGroup {
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * A null source stops the one held before and then replaces it with null, so later layouts use
     * the full view size instead of a frame ratio.
     */
    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            cameraSource.start();
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                // Taking min and max makes the result independent of which side the preview size
                // lists first: a 1280x720 frame gives the overlay 720 by 1280 in portrait and 1280
                // by 720 in landscape.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortraitMode()) {
                    overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                } else {
                    overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                }
                // Clearing drops any graphics placed against the earlier frame size.
                overlay.clear();
            }
            // onLayout reads the preview size only when it lays out, so a new layout is needed for
            // the children to be refitted to the started camera.
            requestLayout();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private boolean isPortraitMode() {
        return getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        int childWidth = layoutWidth;
        int childHeight = layoutHeight;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            float frameWidth = isPortraitMode() ? Math.min(size.getWidth(), size.getHeight())
                    : Math.max(size.getWidth(), size.getHeight());
            float frameHeight = isPortraitMode() ? Math.max(size.getWidth(), size.getHeight())
                    : Math.min(size.getWidth(), size.getHeight());
            // Fit the frame's width, or its height when the fitted frame would be too tall.
            childHeight = (int) (layoutWidth / frameWidth * frameHeight);
            // Example: a 1080x1700 portrait view with a 720x1280 frame gives a height of 1080 /
            // 720 * 1280 = 1920, which is too tall. The height is then set to 1700 and the width
            // to 1700 / 1280 * 720 = 956.
            if (childHeight > layoutHeight) {
                childHeight = layoutHeight;
                childWidth = (int) (layoutHeight / frameHeight * frameWidth);
            }
        }
        // Each child is placed at the top-left corner at the fitted size; any space left over
        // shows the black background.
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            child.layout(0, 0, childWidth, childHeight);
        }
    }
}
