// Stand-in for Play services' vision MultiProcessor: one tracker per detected item, made by a factory.
package e.d.b.a.e;

import android.util.SparseArray;

public class c_2<T> implements e.d.b.a.e.a_2.Processor<T> {
    private final b_2<T> factory;
    private final SparseArray<d_2<T>> trackers = new SparseArray<>();

    c_2(b_2<T> factory) {
        this.factory = factory;
    }

    @Override
    public void receiveDetections(e.d.b.a.e.a_2.a_3<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int index = 0; index < items.size(); index++) {
            int id = items.keyAt(index);
            T item = items.valueAt(index);
            d_2<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.a(item);
                trackers.put(id, tracker);
                tracker.a(id, item);
            }
            tracker.a(detections, item);
        }
        for (int index = 0; index < trackers.size(); index++) {
            if (items.indexOfKey(trackers.keyAt(index)) < 0) {
                trackers.valueAt(index).a(detections);
            }
        }
    }

    @Override
    public void release() {
        for (int index = 0; index < trackers.size(); index++) {
            trackers.valueAt(index).a();
        }
        trackers.clear();
    }

    /** MultiProcessor.Factory */
    public interface b_2<T> {
        d_2<T> a(T item);
    }

    /** MultiProcessor.Builder */
    public static class a_2<T> {
        private final b_2<T> factory;

        public a_2(b_2<T> factory) {
            this.factory = factory;
        }

        public c_2<T> a() {
            return new c_2<T>(factory);
        }
    }
}
