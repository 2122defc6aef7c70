// Stand-in for Play services' vision BarcodeDetector: reads the value the camera stand-in sees as one barcode in the middle of the frame.
package e.d.b.a.e.a;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;

public class b_2 extends e.d.b.a.e.a_2<e.d.b.a.e.a.a_2> {
    /** Barcode.QR_CODE */
    private static final int QR_CODE = 256;

    b_2() {
    }

    @Override
    public SparseArray<e.d.b.a.e.a.a_2> detect(Frame frame) {
        SparseArray<e.d.b.a.e.a.a_2> found = new SparseArray<>();
        if (frame.value != null && !frame.value.isEmpty()) {
            int halfWidth = frame.width * 3 / 10;
            int halfHeight = frame.height / 5;
            Rect box = new Rect(frame.width / 2 - halfWidth, frame.height / 2 - halfHeight,
                    frame.width / 2 + halfWidth, frame.height / 2 + halfHeight);
            found.put(frame.value.hashCode(), new e.d.b.a.e.a.a_2(QR_CODE, frame.value, frame.value, box));
        }
        return found;
    }

    /** BarcodeDetector.Builder */
    public static class a_2 {
        public a_2(Context context) {
        }

        public b_2 a() {
            return new b_2();
        }
    }
}
