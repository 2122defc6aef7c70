// Stand-in for Play services' vision Detector: turns a camera frame into detections and hands them to its processor.
package e.d.b.a.e;

import android.util.SparseArray;

public abstract class a_2<T> {
    private Processor<T> processor;

    public void a(Processor<T> processor) {
        this.processor = processor;
    }

    public boolean a() {
        return true;
    }

    public abstract SparseArray<T> detect(Frame frame);

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        if (processor != null) {
            processor.receiveDetections(new a_3<T>(items));
        }
    }

    public void release() {
        if (processor != null) {
            processor.release();
            processor = null;
        }
    }

    /** What the camera stand-in sees: the value in front of it and the preview size. */
    public static final class Frame {
        public final String value;
        public final int width;
        public final int height;

        public Frame(String value, int width, int height) {
            this.value = value;
            this.width = width;
            this.height = height;
        }
    }

    /** Detector.Detections: the items found in one frame, by id. */
    public static class a_3<T> {
        private final SparseArray<T> items;

        public a_3(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }

    /** Detector.Processor: receives each frame's detections. */
    public interface Processor<T> {
        void receiveDetections(a_3<T> detections);

        void release();
    }
}
