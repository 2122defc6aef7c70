package app.orders;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the selected time in rescheduleTime; later checks compare it with the placeholder "Select
 * Time".
 */
class RescheduleTimeSpinnerListener implements AdapterView.OnItemSelectedListener {


    final AssignTaskAdapter owner;

    RescheduleTimeSpinnerListener(AssignTaskAdapter assignTaskAdapter) {
        owner=assignTaskAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The time is stored unchanged with its spaces, unlike the reason spinners. The slot
        // submit later joins it to the date with '@'.
        owner.rescheduleTime = adapterView.getItemAtPosition(i).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
