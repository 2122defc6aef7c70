package app.orders2;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the remark from the chosen next-day reason. Spaces become underscores, so the placeholder
 * "Select Reasons" is stored as Select_Reasons.
 */
class NextDaySpinnerListener implements AdapterView.OnItemSelectedListener {
    final RepairOrderDetailFragment fragment;

    NextDaySpinnerListener(RepairOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // remark is written through the class, so it is one static field shared by every
        // RepairOrderDetailFragment.
        RepairOrderDetailFragment.remark = parent.getItemAtPosition(position).toString().replace(" ", "_");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
