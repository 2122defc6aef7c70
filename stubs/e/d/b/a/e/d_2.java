// Stand-in for Play services' vision Tracker: follows one detected item across frames.
package e.d.b.a.e;

public abstract class d_2<T> {
    public d_2() {
    }

    /** onNewItem */
    public void a(int id, T item) {
    }

    /** onUpdate */
    public void a(a_2.a_3<T> detections, T item) {
    }

    /** onMissing */
    public void a(a_2.a_3<T> detections) {
    }

    /** onDone */
    public void a() {
    }
}
