package Cameras;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view laid over the camera preview that draws a set of graphics. Graphics give positions in
 * preview frame coordinates; translateX/translateY scale them to this view (and mirror them for the
 * front camera).
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guards the graphics list and the preview info. Each change ends in postInvalidate, which may
     * be called from any thread.
     */
    private final Object lock = new Object();
    private final List<T> graphics = new ArrayList<>();
    private int previewWidth;
    private int previewHeight;
    private int facing = CameraSource.CAMERA_FACING_BACK;

    /**
     * One item drawn on the overlay. Subclasses draw in draw(Canvas), converting frame coordinates
     * with translateX/translateY.
     */
    public static abstract class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.getWidthScaleFactor();
        }

        public float scaleY(float vertical) {
            return vertical * overlay.getHeightScaleFactor();
        }

        public float translateX(float x) {
            if (overlay.facing == CameraSource.CAMERA_FACING_FRONT) {
                // Mirrors the front camera image. With scale 1.5 and width 1080, x = 100 is drawn
                // at 1080 - 150 = 930.
                return overlay.getWidth() - scaleX(x);
            }
            return scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            // The same graphic is kept once, using equals, however often it is added.
            if (!graphics.contains(graphic)) {
                graphics.add(graphic);
            }
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    /** A copy of the graphics now shown. */
    public List<T> getGraphics() {
        synchronized (lock) {
            return new ArrayList<>(graphics);
        }
    }

    public float getWidthScaleFactor() {
        // Before setCameraInfo or the first layout, either size is 0, and the scale is 1 instead
        // of a division by zero. A 1080-wide view over a 720-wide frame gives 1.5.
        return previewWidth == 0 || getWidth() == 0 ? 1f : (float) getWidth() / previewWidth;
    }

    public float getHeightScaleFactor() {
        return previewHeight == 0 || getHeight() == 0 ? 1f : (float) getHeight() / previewHeight;
    }

    /** Size of the preview frames (as shown, upright) and which camera they come from. */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws from a copy, so the lock is not held while drawing and changes made meanwhile do
        // not disturb the loop.
        for (T graphic : getGraphics()) {
            graphic.draw(canvas);
        }
    }
}
