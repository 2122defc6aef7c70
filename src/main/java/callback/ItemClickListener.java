package callback;

import android.view.View;

/** A click on a row of a list, with the row's position. */
public interface ItemClickListener {
    /**
     * The clicked view comes with its position, so one listener can serve every row.
     */
    void onItemClick(View view, int position);
}
