/*
 * Tracks the cancel-reason spinner. The chosen label, with spaces turned into underscores, is
 * stored as the fragment's remark, and the free-text reason field is shown only for the third
 * entry.
 */
package app.orders2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class CancelReasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    final RepairOrderDetailFragment fragment;
    final EditText reasonField;

    CancelReasonSpinnerListener(RepairOrderDetailFragment repairOrderDetailFragment, EditText editText) {
        this.fragment = repairOrderDetailFragment;
        this.reasonField = editText;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only positions 0 to 2 are handled; any later position leaves remark and the field's
        // visibility as they were.
        if (position == 0) {
            reasonField.setVisibility(View.GONE);
            // A label such as "Select Reason" becomes "Select_Reason", which is the form
            // ReasonConfirmClickListener compares against.
            fragment.remark = parent.getItemAtPosition(position).toString().replace(" ", "_");
        }
        if (position == 1) {
            reasonField.setVisibility(View.GONE);
            fragment.remark = parent.getItemAtPosition(position).toString().replace(" ", "_");
        }
        if (position == 2) {
            reasonField.setVisibility(View.VISIBLE);
            fragment.remark = parent.getItemAtPosition(position).toString().replace(" ", "_");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
