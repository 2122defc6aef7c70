/*
 * Creates one tracker for each barcode found by a multi-processor, each with its own new graphic
 * on the shared overlay and the same context, which must implement BarcodeUpdateListener or create
 * throws.
 */
package barcode;

import Cameras.GraphicOverlay;

import android.content.Context;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private GraphicOverlay<BarcodeGraphic> mOverlay;
    private Context context;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> mOverlay, Context context){
        this.mOverlay=mOverlay;
        this.context=context;
    }
    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        BarcodeGraphic graphic=new BarcodeGraphic(mOverlay);
        return new BarcodeTracker(mOverlay,graphic,context);
    }
}
