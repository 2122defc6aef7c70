/*
 * Follows one detected barcode on the camera overlay: its graphic is shown and refreshed while the
 * barcode is seen, and removed when it goes missing or tracking ends. The first sighting reports
 * the barcode to the hosting activity through BarcodeUpdateListener.
 */
package barcode;

import Cameras.GraphicOverlay;

import android.content.Context;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeTracker extends Tracker<Barcode> {
    private GraphicOverlay<BarcodeGraphic> mOverlay;
    private BarcodeGraphic mGraphic;
    private BarcodeUpdateListener mListener;

    /**
     * The context must be the hosting activity and implement BarcodeUpdateListener; otherwise
     * construction fails with a RuntimeException.
     */
    BarcodeTracker(GraphicOverlay<BarcodeGraphic> mOverlay, BarcodeGraphic mGraphic, Context context) {
        this.mOverlay = mOverlay;
        this.mGraphic = mGraphic;
        if(context instanceof BarcodeUpdateListener){
            this.mListener=(BarcodeUpdateListener)context;
        }else{
            throw new RuntimeException("Hosting activity must implement BarcodeUpdateListener");
        }

    }

    // tracking finished: take the graphic off the overlay
    @Override
    public void onDone() {
        mOverlay.remove(mGraphic);
    }

    // new barcode found: tag the graphic and notify the host
    @Override
    public void onNewItem(int id, Barcode barcode) {
        // The tracking ID is set on the graphic before the host is told, once for each new item.
        mGraphic.setTrackId(id);
        mListener.onBarcodeDetected(barcode);
    }

    // barcode temporarily not visible
    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        mOverlay.remove(mGraphic);
    }

    // barcode still visible: show and refresh the graphic
    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode barcode) {
        mOverlay.add(mGraphic);
        mGraphic.setBarcode(barcode);
    }
    public interface BarcodeUpdateListener {
        void onBarcodeDetected(Barcode barcode);
    }

}
