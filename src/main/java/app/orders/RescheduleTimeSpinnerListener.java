package app.orders;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the selected spinner text in remark; later checks compare it with the placeholder "Select
 * Time".
 */
class RescheduleTimeSpinnerListener implements AdapterView.OnItemSelectedListener {


    final AssignTaskAdapter owner;

    RescheduleTimeSpinnerListener(AssignTaskAdapter assignTaskAdapter) {
        owner=assignTaskAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        owner.remark = adapterView.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
