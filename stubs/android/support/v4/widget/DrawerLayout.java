// Stand-in for the support library's DrawerLayout: a FrameLayout whose children with a start or end layout_gravity are drawers that open over a dimmed content and close again.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    private static final int SCRIM = 0x99000000;
    private final ArrayList<View> open = new ArrayList<>();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any other mode is ignored here; the support library also handles unlocking and
     * LOCK_MODE_LOCKED_OPEN.
     */
    public void setDrawerLockMode(int lockMode) {
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            for (View drawer : new ArrayList<>(open)) {
                closeDrawer(drawer);
            }
        }
    }

    public boolean isDrawerOpen(View drawer) {
        return open.contains(drawer);
    }

    public void closeDrawer(View drawer) {
        open.remove(drawer);
        drawer.setVisibility(INVISIBLE);
        invalidate();
    }

    /**
     * Opening and closing switch visibility at once with no slide animation, and no edge swipe
     * opens a drawer, unlike the support library.
     */
    public void openDrawer(View drawer) {
        if (!open.contains(drawer)) {
            open.add(drawer);
        }
        drawer.setVisibility(VISIBLE);
        invalidate();
    }

    private boolean isDrawer(View child) {
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
        return (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
                || (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (!open.isEmpty() && !isDrawer(child)) {
            canvas.save();
            canvas.clipRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            canvas.drawColor(SCRIM);
            canvas.restore();
        }
        return result;
    }

    // a touch on the dimmed content closes the open drawers
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !open.isEmpty()) {
            Rect bounds = new Rect();
            for (View drawer : open) {
                drawer.getHitRect(bounds);
                if (bounds.contains((int) ev.getX(), (int) ev.getY())) {
                    return super.onInterceptTouchEvent(ev);
                }
            }
            for (View drawer : new ArrayList<>(open)) {
                closeDrawer(drawer);
            }
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
