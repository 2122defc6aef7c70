/*
 * Writes a date chosen in a date picker into a text view as day-month-year joined by plain dashes.
 */
package app.orders;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final AssignTaskAdapter owner;

    final TextView textView;
    DateSetListener(AssignTaskAdapter owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;

    }
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The picker's month is zero-based, hence the +1, and nothing is zero-padded, so day 5
        // with month index 2 in year Y shows as "5-3-Y".
        textView.setText(dayOfMonth+"-"+(monthOfYear+1)+"-"+year);//display the selected date

    }
}
