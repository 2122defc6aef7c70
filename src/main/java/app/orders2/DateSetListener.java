/*
 * Receives the date picked in ReportOrderListFragment's date dialog and writes it into the
 * fragment's calendar. When online, it reloads orders for that date. The stored orderType decides
 * which loader runs and which date format it gets.
 */
package app.orders2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import Constants.AppUtils;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
  final ReportOrderListFragment owner;
  final Calendar calendar;
  final View view;

  DateSetListener(ReportOrderListFragment owner, Calendar calendar, View view) {
    this.owner = owner;
    this.calendar = calendar;
    this.view = view;
  }

  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    // The picker's month is zero-based, as Calendar.MONTH expects, so it is set unchanged.
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

    if (AppUtils.requireInternet(owner.getContext())) {

      // Each of the seven listed types is matched ignoring case, and the preference is read again
      // for every test.
      if (AppUtils.getPreference(owner.getContext(), "orderType").equalsIgnoreCase("PBE") ||
          AppUtils.getPreference(owner.getContext(), "orderType").equalsIgnoreCase("Revenue") ||
          AppUtils.getPreference(owner.getContext(), "orderType").equalsIgnoreCase("Delivery") ||
          AppUtils.getPreference(owner.getContext(), "orderType").equalsIgnoreCase("Return") ||
          AppUtils.getPreference(owner.getContext(), "orderType").equalsIgnoreCase("Extended") ||
          AppUtils.getPreference(owner.getContext(), "orderType").equalsIgnoreCase("R") ||
          AppUtils.getPreference(owner.getContext(), "orderType").equalsIgnoreCase("B")) {

        // These types get MM/dd/yyyy: a month argument of 2 and a day of 9 give "03/09/" followed
        // by the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("MM" + "/" + "dd" + "/" + "yyyy", Locale.getDefault());
        String date = sdf.format(calendar.getTime());
        owner.loadOrders(date);
      } else {
        // All other types use the fragment's own dateFormat and the view handed to this listener.
        owner.fetchOrders(view, owner.dateFormat.format(calendar.getTime()));
      }
    } else {
      // When offline, the calendar has still been changed, but no load runs.
      AppUtils.showCustomToast(owner.getContext(), "Internet Not Connect !");
    }
  }
}
