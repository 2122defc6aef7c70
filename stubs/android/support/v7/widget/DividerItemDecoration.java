// Stand-in for the support library's DividerItemDecoration: the theme's list divider between a RecyclerView's items.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        // Takes any orientation and treats every value but VERTICAL as horizontal, unlike the
        // support library, which throws IllegalArgumentException for values other than HORIZONTAL
        // or VERTICAL.
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (divider == null) {
            outRect.setEmpty();
        } else if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, Math.max(0, divider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        LinearLayout items = parent.items;
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayout.VERTICAL) {
                int bottom = items.getTop() + child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(items.getLeft(), bottom - Math.max(0, divider.getIntrinsicHeight()), items.getRight(), bottom);
            } else {
                int right = items.getLeft() + child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(right - Math.max(0, divider.getIntrinsicWidth()), items.getTop() + child.getTop(),
                        right, items.getTop() + child.getBottom());
            }
            divider.draw(c);
        }
    }
}
