// Stand-in for Play services' vision MultiProcessor: one tracker per detected item, made by a factory.
package com.google.android.gms.vision;

import android.util.SparseArray;

public class MultiProcessor<T> implements Detector.Processor<T> {
    private final Factory<T> factory;
    private final SparseArray<Tracker<T>> trackers = new SparseArray<>();

    MultiProcessor(Factory<T> factory) {
        this.factory = factory;
    }

    @Override
    public void receiveDetections(Detector.Detections<T> detections) {
        SparseArray<T> items = detections.getDetectedItems();
        for (int index = 0; index < items.size(); index++) {
            int id = items.keyAt(index);
            T item = items.valueAt(index);
            Tracker<T> tracker = trackers.get(id);
            if (tracker == null) {
                tracker = factory.create(item);
                trackers.put(id, tracker);
                tracker.onNewItem(id, item);
            }
            tracker.onUpdate(detections, item);
        }
        for (int index = 0; index < trackers.size(); index++) {
            // Missing trackers stay until release and get onMissing every frame, while the library
            // calls onDone and drops one after a few missed frames (three by default).
            if (items.indexOfKey(trackers.keyAt(index)) < 0) {
                trackers.valueAt(index).onMissing(detections);
            }
        }
    }

    @Override
    public void release() {
        for (int index = 0; index < trackers.size(); index++) {
            trackers.valueAt(index).onDone();
        }
        trackers.clear();
    }

    public interface Factory<T> {
        Tracker<T> create(T item);
    }

    public static class Builder<T> {
        private final Factory<T> factory;

        public Builder(Factory<T> factory) {
            this.factory = factory;
        }

        public MultiProcessor<T> build() {
            return new MultiProcessor<T>(factory);
        }
    }
}
