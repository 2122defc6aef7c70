package app.orders2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

/**
 * Opens a date picker that starts from the calendar's current date. The result is handled by
 * TrackDateSetListener, which updates the same calendar and EditText.
 */
class DatePickerClickListener implements View.OnClickListener {
    final EditText text;
    final TrackMapFragment owner;


    DatePickerClickListener(TrackMapFragment trackMapFragment, EditText startDateText) {
        owner = trackMapFragment;
        text = startDateText;
    }

    @Override
    public void onClick(View view) {
        TrackDateSetListener setListener = new TrackDateSetListener(this);

        DatePickerDialog dpDialog = new DatePickerDialog(owner.getActivity(), setListener, owner.calendar.get(Calendar.YEAR),
                owner.calendar.get(Calendar.MONTH), owner.calendar.get(Calendar.DAY_OF_MONTH));
        dpDialog.show();
    }
}
