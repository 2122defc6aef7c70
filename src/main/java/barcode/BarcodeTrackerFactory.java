package barcode;

import Cameras.GraphicOverlay;

import android.content.Context;

/**
 * Gives each new barcode its own BarcodeGraphic, while all trackers draw on the same overlay.
 */
class BarcodeTrackerFactory implements e.d.b.a.e.c_2.b_2<e.d.b.a.e.a.a_2> {
    private GraphicOverlay<BarcodeGraphic> mOverlay;
    private Context context;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> mOverlay, Context context){
        this.mOverlay=mOverlay;
        this.context=context;
    }
    @Override
    public e.d.b.a.e.d_2<e.d.b.a.e.a.a_2> a(e.d.b.a.e.a.a_2 barcode) {
        BarcodeGraphic graphic=new BarcodeGraphic(mOverlay);
        // The context must implement BarcodeTracker.BarcodeUpdateListener, or this constructor
        // throws.
        return new BarcodeTracker(mOverlay,graphic,context);
    }
}
