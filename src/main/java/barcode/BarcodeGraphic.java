package barcode;

import Cameras.GraphicOverlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Graphic instance for rendering barcode position, size, and value within an associated graphic
 * overlay view.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private static final int[] COLORS = new int[]{
            Color.BLUE,
            Color.CYAN,
            Color.GREEN};

    /**
     * Static and shared by all graphics, so each new graphic takes the next color in turn. With
     * three colors the indices run 1, 2, 0, 1.
     */
    private static int colorIndex = 0;

    private Paint outlinePaint;
    private Paint textPaint;
    /**
     * volatile so draw sees the latest value written by setBarcode from another thread.
     */
    private volatile Barcode barcode;
    private int trackId;

    BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);
        colorIndex = (colorIndex + 1) % COLORS.length;
        int color = COLORS[colorIndex];
        outlinePaint = new Paint();
        outlinePaint.setColor(color);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(4.0f);
        textPaint = new Paint();
        textPaint.setColor(color);
        textPaint.setTextSize(36.0f);
    }

    public void setTrackId(int id) {
        this.trackId = id;
    }

    /**
     * Draws the barcode block annotations for position, size, and value on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        // Read once into a local so the null check and the drawing use the same object even if
        // setBarcode runs meanwhile.
        Barcode barcode = this.barcode;
        if ( barcode == null ) return;

        // draw the bounding box around the detection.
        RectF bounds = new RectF(barcode.getBoundingBox());
        // Each edge is converted from preview frame coordinates to overlay view coordinates before
        // drawing.
        bounds.left = translateX(bounds.left);
        bounds.top = translateY(bounds.top);
        bounds.right = translateX(bounds.right);
        bounds.bottom = translateY(bounds.bottom);

        // draw the bounding box around the found box.
        canvas.drawRect(bounds, outlinePaint);

        // draw the bounding text which the barcode value.
        canvas.drawText( barcode.rawValue, bounds.left, bounds.bottom, textPaint);
    }

    /**
     * Updates the barcode instance from the detection of the most recent frame.  Invalidates the
     * relevant portions of the overlay to trigger a redraw.
     */
    void setBarcode(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    public Barcode getBarcode() {
        return barcode;
    }
}
