/*
 * Drives the app under Robolectric as employee EMP003 and exercises the detail screen of six
 * tickets against the runner's backend. Each test starts a ticket's journey from the list with a
 * faked GPS fix, then ticks the detail's checkboxes to open reason or invoice dialogs, fills and
 * submits them. It then checks the order record the backend holds, the latest toast and which
 * fragment fills the frame. The helpers share the runner and home activity built in setup. Rows
 * are located by the position of their ticket id in the list as currently shown.
 */
package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import Constants.AppUtils;
import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Splash;
import launcher.AppRunner;

/** The ticket detail of EMP003's two Revenue, two Delivery and two Return tickets, and what each choice submits. */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailTest {
    /**
     * Rebuilt for each test in start and stopped in stop; holds the application, the backend whose
     * orders are read back, and the dialog lookup.
     */
    private AppRunner runner;
    /**
     * The activity reached after the dispatched click; all screen lookups and back presses go
     * through it, and fragment casts it to Home.
     */
    private Activity home;

    /**
     * The id and password are saved as preferences before Splash is launched, then two clicks with
     * a settle after each lead to the ticket list the tests start from.
     */
    @Before
    public void start() throws Exception {
        runner = new AppRunner();
        AppUtils.savePreference(runner.app, "empId", "EMP003");
        AppUtils.savePreference(runner.app, "password", "field789");
        runner.launch(Splash.class).findViewById(R.id.pc_b2c_ex_btn).performClick();
        runner.settle().findViewById(R.id.dispatched).performClick();
        home = runner.settle();
    }

    @After
    public void stop() {
        // Runs after every test, passing or failing.
        runner.stop();
    }

    /**
     * Tests check this with instanceof to tell the ticket list (OrderListFragment) from the detail
     * (RepairOrderDetailFragment).
     */
    private Object fragment() {
        return ((Home) home).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private List<String> tickets() {
        // The rows are the children of the recycler view's first child, so only rows currently
        // laid out are seen.
        ViewGroup list = (ViewGroup) ((ViewGroup) home.findViewById(R.id.recycler_view)).getChildAt(0);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Ids are collected in child order, so an id's index here is the child index that tap
            // clicks.
            ids.add(((TextView) list.getChildAt(i).findViewById(R.id.ticket_id)).getText().toString());
        }
        return ids;
    }

    private void tap(String ticketId, int button) throws Exception {
        ViewGroup list = (ViewGroup) ((ViewGroup) home.findViewById(R.id.recycler_view)).getChildAt(0);
        // A ticket not in the list gives indexOf -1, getChildAt returns null for that, and the
        // click fails with a NullPointerException.
        list.getChildAt(tickets().indexOf(ticketId)).findViewById(button).performClick();
        // Settling lets the click's effects, such as a fragment swap, finish before the next
        // lookup.
        runner.settle();
    }

    /** Puts the phone at that place, as the GPS last saw it. */
    private void at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        // The shadow hands this location to the next last-known-location read for the GPS
        // provider, so the fix in place at a given step is the one the app records then.
        shadowOf((LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Starts the ticket's journey from its track icon at the start point, then opens its detail. */
    private RepairOrderDetailFragment journeyAndDetail(String ticketId) throws Exception {
        // This start point is the SourceLoc a later submission records, e.g. "12.9716,77.5946" in
        // the returned test.
        at(12.9716, 77.5946);
        // The journey starts before the detail opens; the first test shows that, without it, a
        // choice is refused with a toast.
        tap(ticketId, R.id.start_track_img);
        tap(ticketId, R.id.view_detail_btn);
        return (RepairOrderDetailFragment) fragment();
    }

    private void tick(int box) throws Exception {
        // Only ids on the current screen are reached, in practice the detail's checkboxes.
        home.findViewById(box).performClick();
        runner.settle();
    }

    /** The view of that id in an activity, a dialog or a view. */
    private static View find(Object root, int id) {
        // Any root that is neither an Activity nor a Dialog is cast to View, so any other type
        // throws ClassCastException.
        return root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
    }

    /**
     * Selects by position. The tests show a submission made before any selection is refused with
     * "Please select reason".
     */
    private static void select(Object root, int spinner, int position) {
        ((AdapterView<?>) find(root, spinner)).setSelection(position);
    }

    /** Clicks the dialog's button and runs the app on. */
    private void press(Dialog dialog, int button) throws Exception {
        // The first settle lets pending work, such as a spinner listener after a selection, finish
        // before the button is clicked.
        runner.settle();
        dialog.findViewById(button).performClick();
        runner.settle();
    }

    /**
     * Scans the backend's orders by TicketId and returns the stored object itself, so put on it
     * changes what the backend holds, as the last test relies on. An unknown id fails with an
     * AssertionError naming it.
     */
    private JSONObject record(String ticketId) throws Exception {
        for (int i = 0; i < runner.backend.orders.length(); i++) {
            if (runner.backend.orders.getJSONObject(i).optString("TicketId").equals(ticketId)) {
                return runner.backend.orders.getJSONObject(i);
            }
        }
        throw new AssertionError(ticketId);
    }

    /**
     * Also reads a checkbox's label, since CheckBox is a TextView.
     */
    private static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /**
     * Covers ticket 51001's fields, the call intent, a choice refused before a journey, and the
     * labels of ticket types. The last three texts of the detail are its choice labels in screen
     * order. The call prefixes a 0 to the shown number: 9845012345 becomes tel:09845012345.
     */
    @Test
    public void aPendingTicketShowsItsServerFieldsCallsTheCustomerAndLabelsTheBoxByItsType() throws Exception {
        assertEquals(List.of("51001", "51002", "51003", "51004", "51005", "51006"), tickets());
        tap("51001", R.id.view_detail_btn);
        List<String> texts = AppRunner.texts(home.findViewById(R.id.frameLayout));
        assertTrue(texts.toString(), texts.containsAll(List.of("51001", "Kavya Nair", "11 Brigade Road, Bengaluru", "61001", "9845012345",
                "kavya@example.com", "Screen flickers", "Doorstep Repair", "Display", "Bengaluru Hub", "1500", "Paid", "2 Days")));
        assertEquals(List.of("Pickup", "Cancel", "Next Day"), texts.subList(texts.size() - 3, texts.size()));
        home.findViewById(R.id.call_btn).performClick();
        Intent call = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09845012345", call.getData().toString());

        // a choice needs this ticket's journey
        tick(R.id.next_day_checkBox);
        // The refused tick is undone and no dialog opens.
        assertFalse(((CheckBox) home.findViewById(R.id.next_day_checkBox)).isChecked());
        assertEquals("Please Start Your Journey of the Ticket", ShadowToast.getTextOfLatestToast());
        assertNull(AppRunner.dialog());

        // Going back returns to the list so another row's detail can open.
        home.onBackPressed();
        runner.settle();
        tap("51004", R.id.view_detail_btn);
        // For 51004 the first box reads "Delivered" and the cancel box is hidden; for 51006 it
        // reads "Returned".
        assertEquals("Delivered", text(home, R.id.pickUpCheckBox));
        assertFalse(home.findViewById(R.id.cancelCheckbox).isShown());
        assertEquals("no@email.com", text(home, R.id.mail_id_rb));
        home.onBackPressed();
        runner.settle();
        tap("51006", R.id.view_detail_btn);
        assertEquals("Returned", text(home, R.id.pickUpCheckBox));
        assertFalse(home.findViewById(R.id.cancelCheckbox).isShown());
        assertEquals("Sneha Pillai", text(home, R.id.name_rb));
    }

    /**
     * Covers the return reasons dialog, the data it submits and the move of the closed ticket into
     * the report.
     */
    @Test
    public void returnedSendsBothReasonsWithTheJourneyDistanceAndTheTicketMovesToTheReport() throws Exception {
        journeyAndDetail("51005");
        // Moving the fix after the journey started makes this the DestinationLoc, with the
        // distance computed between the two points.
        at(12.9352, 77.6245);
        tick(R.id.pickUpCheckBox);
        Dialog reasons = AppRunner.dialog();
        press(reasons, R.id.submit_reason);
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        select(reasons, R.id.main_reason_spinner, 2);
        // Settling between the two spinners lets the main reason's selection take effect before
        // the secondary one is set.
        runner.settle();
        select(reasons, R.id.seconday_reason_spinner, 1);
        ((EditText) reasons.findViewById(R.id.return_remark)).setText("paid by card only");
        press(reasons, R.id.submit_reason);

        JSONObject ticket = record("51005");
        assertEquals("C", ticket.getString("State"));
        assertEquals("Returned", ticket.getString("Status"));
        // The remark joins main reason, secondary reason and note with "~", keeping the note's
        // spaces as typed.
        assertEquals("Payment_Issue~No_Cash~paid by card only", ticket.getString("Remark"));
        assertEquals("12.9716,77.5946", ticket.getString("SourceLoc"));
        assertEquals("12.9352,77.6245", ticket.getString("DestinationLoc"));
        assertEquals(AppUtils.distanceInKm(12.9716, 77.5946, 12.9352, 77.6245) + "KM", ticket.getString("Distance"));
        assertEquals("Ticket Returned Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment() instanceof OrderListFragment);
        assertEquals(List.of("51001", "51002", "51003", "51004", "51006"), tickets());
        // A successful return clears the saved journey.
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));

        // the completed ticket opens read-only from the report
        home.findViewById(R.id.report).performClick();
        runner.settle();
        ViewGroup rows = (ViewGroup) ((ViewGroup) home.findViewById(R.id.recycler_view)).getChildAt(0);
        // The report lists only the ticket just returned.
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).findViewById(R.id.view_detail_btn).performClick();
        runner.settle();
        assertEquals("Completed Order Detail", text(home, R.id.page_title));
        assertEquals("Anil Gupta", text(home, R.id.name_rb));
        // From the report the detail has no pending choices.
        assertFalse(home.findViewById(R.id.pending_order_layout).isShown());
    }

    /**
     * Covers the cancel confirmation and the reason dialog's free-text rule.
     */
    @Test
    public void cancellingARevenueTicketTakesAReasonAndFreeTextForOther() throws Exception {
        journeyAndDetail("51001");
        tick(R.id.cancelCheckbox);
        // Backing out of the first dialog unticks the box and leaves the ticket open.
        press(AppRunner.dialog(), R.id.cancel_reason_bb);
        assertFalse(((CheckBox) home.findViewById(R.id.cancelCheckbox)).isChecked());
        assertEquals("P", record("51001").getString("State"));

        tick(R.id.cancelCheckbox);
        Dialog reasons = AppRunner.dialog();
        // For a revenue ticket the reject-customer option is hidden.
        assertFalse(reasons.findViewById(R.id.radio_reject_customer).isShown());
        press(reasons, R.id.submit_reason_bb);
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        select(reasons, R.id.reject_reason_spinner_bb, 2);
        press(reasons, R.id.submit_reason_bb);
        // The reason at position 2 demands free text and shows the text field.
        assertEquals("Please enter reason", ShadowToast.getTextOfLatestToast());
        assertTrue(reasons.findViewById(R.id.reject_reason_et).isShown());
        ((EditText) reasons.findViewById(R.id.reject_reason_et)).setText("moved to another city");
        press(reasons, R.id.submit_reason_bb);

        JSONObject ticket = record("51001");
        assertEquals("C", ticket.getString("State"));
        assertEquals("Cancel", ticket.getString("Status"));
        // Here the free text's spaces become underscores: "moved to another city" gives
        // "Other~moved_to_another_city".
        assertEquals("Other~moved_to_another_city", ticket.getString("Remark"));
        assertEquals("kavya@example.com", ticket.getString("EmailId"));
        assertFalse(tickets().contains("51001"));
    }

    /**
     * Covers next day for a delivery ticket, then for a revenue ticket carrying its device.
     */
    @Test
    public void nextDayTakesAReasonAndANoteOnThePathOfTheTicketsType() throws Exception {
        journeyAndDetail("51004");
        tick(R.id.next_day_checkBox);
        Dialog reasons = AppRunner.dialog();
        AdapterView<?> spinner = reasons.findViewById(R.id.next_day_spinner);
        // For a delivery ticket "Delivery Failed" is the last reason offered.
        assertEquals("Delivery Failed", spinner.getItemAtPosition(spinner.getCount() - 1));
        press(reasons, R.id.submit_nextDay_reason);
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        select(reasons, R.id.next_day_spinner, spinner.getCount() - 1);
        ((EditText) reasons.findViewById(R.id.next_day_remark)).setText("shop closed");
        press(reasons, R.id.submit_nextDay_reason);
        JSONObject delivery = record("51004");
        // Next day keeps the ticket open (State P) with Day 1, yet drops it from the list.
        assertEquals("P", delivery.getString("State"));
        assertEquals(1, delivery.getInt("Day"));
        assertEquals("Delivery_Failed~shop_closed", delivery.getString("Remark"));
        assertTrue(delivery.has("InvoiceType"));
        assertEquals(List.of("51001", "51002", "51003", "51005", "51006"), tickets());

        // a revenue ticket, whose journey key ends in its IMEI, goes on the revenue path with the ticket's device
        journeyAndDetail("51002");
        tick(R.id.next_day_checkBox);
        reasons = AppRunner.dialog();
        select(reasons, R.id.next_day_spinner, 2);
        press(reasons, R.id.submit_nextDay_reason);
        JSONObject revenue = record("51002");
        assertEquals(1, revenue.getInt("Day"));
        // With no note the remark still ends in the separator.
        assertEquals("Customer_Asked_To_Reschedule~", revenue.getString("Remark"));
        assertEquals("356789012345675", revenue.getString("IMEI"));
        assertEquals("Galaxy M31", revenue.getString("Model"));
        assertEquals(List.of("51001", "51003", "51005", "51006"), tickets());
    }

    /**
     * Covers the invoice form's cancel, its validation order, the amount confirmation and a failed
     * send.
     */
    @Test
    public void deliveredOpensTheInvoiceFormWhoseCancelUnchecksAndWhoseAmountTypesAskToConfirm() throws Exception {
        journeyAndDetail("51003");
        tick(R.id.pickUpCheckBox);
        Dialog form = AppRunner.dialog();
        // The form is filled from the ticket: id 51003 and its amount 1200.
        assertEquals("Ticket Id : 51003", text(form, R.id.dd_ticket_id));
        assertEquals("Amount : 1200", text(form, R.id.dd_amount));
        select(form, R.id.dd_invoice_spinner, 2);
        runner.settle();
        assertEquals("farah@example.com", text(form, R.id.dd_email_text));
        press(form, R.id.form_cancel_btn);
        // Cancel unticks the box and closes the form.
        assertFalse(((CheckBox) home.findViewById(R.id.pickUpCheckBox)).isChecked());
        assertNull(AppRunner.dialog());

        tick(R.id.pickUpCheckBox);
        form = AppRunner.dialog();
        // Submit checks invoice type, then payment mode, then payment option, one toast at a time.
        press(form, R.id.form_submit_btn);
        assertEquals("Select Invoice Type", ShadowToast.getTextOfLatestToast());
        select(form, R.id.dd_invoice_spinner, 2);
        runner.settle();
        ((EditText) form.findViewById(R.id.dd_email_text)).setText("farah.k@example.com");
        ((EditText) form.findViewById(R.id.dd_amount_text)).setText("1000");
        press(form, R.id.form_submit_btn);
        assertEquals("Select Payment Mode", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.dd_pm_online).performClick();
        runner.settle();
        press(form, R.id.form_submit_btn);
        assertEquals("Select Payment Option", ShadowToast.getTextOfLatestToast());
        select(form, R.id.payment_option, 2);
        ((EditText) form.findViewById(R.id.payment_transaction_no)).setText("TXN42");
        press(form, R.id.form_submit_btn);

        android.app.AlertDialog confirm = (android.app.AlertDialog) AppRunner.dialog();
        // The confirmation quotes the typed amount, 1000, not the ticket's 1200.
        assertEquals("Are You Sure to Continue Create invoice with ₹1000 Amount ?",
                text(confirm.getWindow().getDecorView(), android.R.id.message));
        // Nothing is sent until the positive button is pressed.
        assertEquals("P", record("51003").getString("State"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.settle();
        JSONObject ticket = record("51003");
        assertEquals("C", ticket.getString("State"));
        assertEquals("Delivered", ticket.getString("Status"));
        assertEquals("Repair_Invoice", ticket.getString("InvoiceType"));
        // The typed amount goes as DealAmount while Amount keeps the ticket's 1200.
        assertEquals("1000", ticket.getString("DealAmount"));
        assertEquals("1200", ticket.getString("Amount"));
        assertEquals("Online", ticket.getString("PaymentMode"));
        assertEquals("HDFC", ticket.getString("PaymentOption"));
        assertEquals("TXN42", ticket.getString("PaymentTransaction"));
        assertEquals("farah.k@example.com", ticket.getString("EmailId"));
        assertFalse(tickets().contains("51003"));

        // the other delivery's invoice cannot reach the server (nothing listens on port 1): the user is told
        journeyAndDetail("51004");
        tick(R.id.pickUpCheckBox);
        form = AppRunner.dialog();
        select(form, R.id.dd_invoice_spinner, 1);
        // From here requests cannot reach the server, so the submission fails.
        runner.serverReachable(false);
        press(form, R.id.form_submit_btn);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // The failure closes the form and the ticket stays open.
        assertNull(AppRunner.dialog());
        assertEquals("P", record("51004").getString("State"));
    }

    /**
     * With the backend stopped, a return submission shows "Error" and the detail stays on screen.
     */
    @Test
    public void aStatusTheServerDoesNotTakeSaysSoAndLeavesTheTicketOpen() throws Exception {
        journeyAndDetail("51005");
        runner.backend.stop();
        tick(R.id.pickUpCheckBox);
        select(AppRunner.dialog(), R.id.main_reason_spinner, 3);
        press(AppRunner.dialog(), R.id.submit_reason);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(AppRunner.dialog());
        assertTrue(fragment() instanceof RepairOrderDetailFragment);
    }

    /**
     * Covers two refusals: the server's reply for a ticket it holds as closed, and the local check
     * that the saved journey matches the ticket.
     */
    @Test
    public void aSubmissionWhileTheJourneyIsAnotherTicketsWarnsAndOkGoesBackToTheList() throws Exception {
        journeyAndDetail("51006");
        // a ticket closed elsewhere meanwhile: the server's answer shows and the screen stays
        record("51006").put("State", "C");
        tick(R.id.pickUpCheckBox);
        select(AppRunner.dialog(), R.id.main_reason_spinner, 3);
        press(AppRunner.dialog(), R.id.submit_reason);
        assertEquals("Invalid Ticket", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment() instanceof RepairOrderDetailFragment);
        // Reopened so the second submission can reach the journey check.
        record("51006").put("State", "P");

        tick(R.id.pickUpCheckBox);
        // The box is ticked twice so that the second tick is the one whose reasons dialog is taken
        // below.
        tick(R.id.pickUpCheckBox);
        Dialog reasons = AppRunner.dialog();
        select(reasons, R.id.main_reason_spinner, 3);
        runner.settle();
        // meanwhile the journey moved to another ticket
        AppUtils.savePreference(runner.app, "TicketLead", "51005@61005@");
        press(reasons, R.id.submit_reason);
        android.app.AlertDialog warning = (android.app.AlertDialog) AppRunner.dialog();
        assertEquals("Please Start Your Journey of this Ticket Before Submit...",
                text(warning.getWindow().getDecorView(), android.R.id.message));
        // Showing the warning already clears TicketLead and StartTime.
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead") || AppUtils.getPrefs(runner.app).contains("StartTime"));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.settle();
        assertTrue(fragment() instanceof OrderListFragment);
        // OK only returns to the list; the ticket stays open and listed.
        assertEquals("P", record("51006").getString("State"));
        assertTrue(tickets().contains("51006"));
    }
}
