// Stand-in for Play services' vision Tracker: follows one detected item across frames.
package com.google.android.gms.vision;

public abstract class Tracker<T> {
    public Tracker() {
    }

    public void onNewItem(int id, T item) {
    }

    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    public void onMissing(Detector.Detections<T> detections) {
    }

    public void onDone() {
    }
}
