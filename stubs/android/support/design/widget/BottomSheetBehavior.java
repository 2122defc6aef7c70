// Stand-in for the design library's BottomSheetBehavior: moves a sheet view to the bottom of its parent, fully shown when expanded and out of sight when collapsed, and tells its callback.
package android.support.design.widget;

import android.view.View;

import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    private static final WeakHashMap<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();
    private final V sheet;
    private int state = STATE_COLLAPSED;
    private BottomSheetCallback callback;

    private BottomSheetBehavior(V sheet) {
        this.sheet = sheet;
        View.OnLayoutChangeListener relayout = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                place();
            }
        };
        sheet.addOnLayoutChangeListener(relayout);
        if (sheet.getParent() instanceof View) {
            ((View) sheet.getParent()).addOnLayoutChangeListener(relayout);
        }
        place();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    /**
     * The sheet jumps at once and the callback hears only the final state; the design library
     * animates and reports STATE_SETTLING first.
     */
    public void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        place();
        if (callback != null) {
            callback.onSlide(sheet, state == STATE_EXPANDED ? 1f : 0f);
            callback.onStateChanged(sheet, state);
        }
    }

    private void place() {
        if (!(sheet.getParent() instanceof View)) {
            return;
        }
        int parentHeight = ((View) sheet.getParent()).getHeight();
        int top = state == STATE_EXPANDED ? Math.max(0, parentHeight - sheet.getHeight()) : parentHeight;
        sheet.setTranslationY(top - sheet.getTop());
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
