// Stand-in for Play services' vision BarcodeDetector: reads the value the camera stand-in sees as one barcode in the middle of the frame.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public class BarcodeDetector extends Detector<Barcode> {
    BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> found = new SparseArray<>();
        if (frame.value != null && !frame.value.isEmpty()) {
            int halfWidth = frame.width * 3 / 10;
            int halfHeight = frame.height / 5;
            Rect box = new Rect(frame.width / 2 - halfWidth, frame.height / 2 - halfHeight,
                    frame.width / 2 + halfWidth, frame.height / 2 + halfHeight);
            found.put(frame.value.hashCode(), new Barcode(Barcode.QR_CODE, frame.value, frame.value, box));
        }
        return found;
    }

    public static class Builder {
        /**
         * The context is ignored; no formats can be set, unlike Play services.
         */
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
