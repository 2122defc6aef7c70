// Stand-in for the support library's RecyclerView: a scrolling list that shows its adapter's items through its LayoutManager and rebinds them after notify calls.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.TreeSet;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ScrollView {
    final LinearLayout items;
    private Adapter adapter;
    private LayoutManager layout;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final TreeSet<Integer> changed = new TreeSet<>();
    private boolean changedAll;
    private boolean updatePosted;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            updatePosted = false;
            fill();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        // Items always stack in one vertical column whatever the LayoutManager, unlike the support
        // library, where the manager lays them out.
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // only an optimisation hint: every item is always laid out
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        changed(-1);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.views.remove(this);
        }
        items.removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.views.add(this);
        }
        changed(-1);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        for (ViewHolder holder : holders) {
            addOffsets(decoration, holder.itemView);
        }
        requestLayout();
        invalidate();
    }

    // a new adapter or layout manager and the adapter's notify calls take effect on the next pass of
    // the main loop, as with a layout pass
    void changed(int position) {
        if (position < 0) {
            changedAll = true;
        } else {
            changed.add(position);
        }
        if (!updatePosted) {
            updatePosted = true;
            post(update);
        }
    }

    private void fill() {
        int count = adapter == null || layout == null ? 0 : adapter.getItemCount();
        for (int pos = 0; pos < count; pos++) {
            int type = adapter.getItemViewType(pos);
            ViewHolder holder = pos < holders.size() ? holders.get(pos) : null;
            if (holder == null || holder.viewType != type) {
                if (holder != null) {
                    items.removeViewAt(pos);
                }
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (pos < holders.size()) {
                    holders.set(pos, holder);
                } else {
                    holders.add(holder);
                }
                items.addView(holder.itemView, pos);
                for (ItemDecoration decoration : decorations) {
                    addOffsets(decoration, holder.itemView);
                }
            } else if (!changedAll && !changed.contains(pos)) {
                continue;
            }
            holder.position = pos;
            adapter.onBindViewHolder(holder, pos);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1).position = -1;
            items.removeViewAt(holders.size());
        }
        changedAll = false;
        changed.clear();
    }

    // Offsets are fetched once per item view, when it is created or the decoration is added, and
    // kept as margins, whereas the support library asks every decoration again on each layout.
    private void addOffsets(ItemDecoration decoration, View item) {
        Rect offsets = new Rect();
        decoration.getItemOffsets(offsets, item, this);
        MarginLayoutParams lp = (MarginLayoutParams) item.getLayoutParams();
        lp.setMargins(lp.leftMargin + offsets.left, lp.topMargin + offsets.top,
                lp.rightMargin + offsets.right, lp.bottomMargin + offsets.bottom);
        item.setLayoutParams(lp);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Decorations' onDraw runs after the items are drawn, so it paints over them, unlike the
        // support library, which calls it beneath the items.
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return layout != null && layout.canScrollVertically() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return layout != null && layout.canScrollVertically() && super.onTouchEvent(ev);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : views) {
                view.changed(-1);
            }
        }

        public final void notifyItemChanged(int position) {
            if (position < 0) {
                return;
            }
            for (RecyclerView view : views) {
                view.changed(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /**
         * Gives the last bound position even while updates are pending, where the support library
         * can return NO_POSITION.
         */
        public int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        public boolean canScrollVertically() {
            return false;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.setEmpty();
        }

        public void onDraw(Canvas c, RecyclerView parent) {
        }
    }
}
