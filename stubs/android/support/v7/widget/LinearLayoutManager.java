// Stand-in for the support library's LinearLayoutManager: lays a RecyclerView's items out in one vertical, scrolling column.
package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public int getOrientation() {
        // Always vertical; the library's can be horizontal.
        return LinearLayout.VERTICAL;
    }

    @Override
    public boolean canScrollVertically() {
        return getOrientation() == LinearLayout.VERTICAL;
    }
}
