/*
 * Opens the adapter's date picker for the label fixed at construction, whichever view was actually
 * clicked.
 */
package app.orders;

import android.view.View;
import android.widget.TextView;

class TextViewClickListener implements View.OnClickListener {

    final TextView label;
    final AssignTaskAdapter owner;

    TextViewClickListener(AssignTaskAdapter assignTaskAdapter, TextView tv) {
        owner=assignTaskAdapter;
        label=tv;
    }

    @Override
    public void onClick(View arg0) {
        owner.showDatePicker(label);
    }
}
