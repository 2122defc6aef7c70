/*
 * Receives the date chosen in the picker that DatePickerClickListener opens. It writes the date
 * into the map fragment's calendar and shows it in the linked EditText.
 */
package app.orders2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class TrackDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener owner;

    TrackDateSetListener(DatePickerClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months run from 0 to 11, the same as Calendar.MONTH, so month is stored
        // without conversion.
        owner.owner.calendar.set(Calendar.YEAR, year);
        owner.owner.calendar.set(Calendar.MONTH, month);
        owner.owner.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The text is formatted from the updated calendar with the fragment's dateFormat, so the
        // field and the calendar always show the same date.
        owner.text.setText(owner.owner.dateFormat.format(owner.owner.calendar.getTime()));
    }
}
