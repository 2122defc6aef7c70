package app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import Cameras.CameraSource;
import Constants.AppUtils;
import app.orders2.OrderListFragment;
import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Splash;
import launcher.AppRunner;
import service.BackgroundService;

@RunWith(RobolectricTestRunner.class)
public class CloseOutTest {
    private AppRunner runner;
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void start() throws Exception {
        runner = new AppRunner();
        runner.app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }

    @After
    public void stop() {
        CameraSource.setValue(null);
        runner.stop();
    }

    /** Logs in as EMP001 with the saved login, picks the order type tile and opens the pending list. */
    private Activity openList(int tile) throws Exception {
        AppUtils.savePreference(runner.app, "empId", "EMP001");
        AppUtils.savePreference(runner.app, "password", "pass123");
        runner.launch(Splash.class).findViewById(tile).performClick();
        runner.settle().findViewById(R.id.dispatched).performClick();
        return runner.settle();
    }

    /** Scans the delivery order of that list row, as the user does, and hands the result back. */
    private Activity scan(Activity home, int row, String orderNo) throws Exception {
        CameraSource.setValue(orderNo);
        Activity main = runner.click(rows(home).get(row), R.id.cardView);
        ShadowActivity capture = shadowOf(created.get(created.size() - 1));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                capture.getResultCode(), capture.getResultIntent());
        return runner.settle();
    }

    private static Object fragment(Activity home) {
        return ((Home) home).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static ViewGroup frame(Activity home) {
        return home.findViewById(R.id.frameLayout);
    }

    private static List<View> rows(Activity home) {
        ViewGroup list = (ViewGroup) ((ViewGroup) frame(home).findViewById(R.id.recycler_view)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps the view of the dialog in front. */
    private void inDialog(int id) throws Exception {
        runner.click(AppRunner.dialog().getWindow().getDecorView(), id);
    }

    private void select(Dialog dialog, int spinner, int position) throws Exception {
        ((Spinner) dialog.findViewById(spinner)).setSelection(position);
        runner.settle();
    }

    private static String cash(Activity home) {
        return ((TextView) frame(home).findViewById(R.id.cash_edit)).getText().toString();
    }

    private JSONObject record(String key, String value) throws Exception {
        for (int i = 0; i < runner.backend.orders.length(); i++) {
            if (runner.backend.orders.getJSONObject(i).optString(key).equals(value)) {
                return runner.backend.orders.getJSONObject(i);
            }
        }
        throw new AssertionError(value);
    }

    /** The row of the today's ticket list that shows that ticket id. */
    private static View ticket(Activity home, String ticketId) {
        for (View row : rows(home)) {
            if (((TextView) row.findViewById(R.id.ticket_id)).getText().toString().equals(ticketId)) {
                return row;
            }
        }
        return null;
    }

    private void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static String status(JSONObject order, int item) throws Exception {
        JSONObject request = order.getJSONArray("Items").getJSONObject(item);
        return request.getString("Orderstatus") + ": " + request.optString("Remarks");
    }

    @Test
    public void aScannedDeliveryOrderIsClosedOutPerItemAndCollected() throws Exception {
        Activity home = scan(openList(R.id.delivery), 0, "N1001");
        List<View> items = rows(home);
        assertEquals(2, items.size());
        assertTrue(AppRunner.texts(frame(home)).containsAll(List.of("R1001A", "Galaxy M31", "₹ 12000", "₹ 50",
                "R1001B", "C20", "₹ 6500", "₹ 40", "Not Applied", "Save")));

        runner.click(items.get(0), R.id.deliveredCheckBox);
        assertEquals("12050.0", cash(home));
        runner.click(items.get(1), R.id.returnedCheckbox);
        Dialog reasons = AppRunner.dialog();
        inDialog(R.id.submit_reason);
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        assertTrue(reasons.isShowing());
        select(reasons, R.id.main_reason_spinner, 1);
        select(reasons, R.id.seconday_reason_spinner, 1);
        ((EditText) reasons.findViewById(R.id.return_remark)).setText("glass cracked");
        inDialog(R.id.submit_reason);
        assertFalse(reasons.isShowing());

        runner.click(frame(home), R.id.check_or_cash);
        runner.click(frame(home), R.id.save);
        inDialog(R.id.save);
        assertTrue(ShadowToast.showedToast("Collection Saved Successfully"));
        assertTrue(fragment(home) instanceof OrderListFragment);
        JSONObject order = record("OrderNo", "N1001");
        assertEquals("Delivered: ", status(order, 0));
        assertEquals("Returned: Damage Phone,Screen Broken_glass cracked", status(order, 1));
        assertEquals("C", order.getString("State"));
        assertEquals("Cheque", order.getString("PaymentType"));
        assertEquals("12050.0", order.getString("CollectionAmount"));
        assertEquals(2, rows(home).size());
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(AppRunner.texts(frame(runner.click(home.getWindow().getDecorView(), R.id.report))).contains("N1001 - " + today));
    }

    @Test
    public void aNextDayItemWantsAReasonAndKeepsTheOrderOpenForTheNextDay() throws Exception {
        Activity home = runner.click(rows(openList(R.id.delivery)).get(1), R.id.view_detials);
        runner.click(rows(home).get(0), R.id.nextDayCheckBox);
        Dialog reasons = AppRunner.dialog();
        inDialog(R.id.submit_nextDay_reason);
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        select(reasons, R.id.next_day_spinner, 2);
        inDialog(R.id.submit_nextDay_reason);
        runner.click(frame(home), R.id.save);
        assertEquals("Please Select Device Status", ShadowToast.getTextOfLatestToast());
        ((EditText) frame(home).findViewById(R.id.cash_edit)).setText("0");
        runner.click(frame(home), R.id.save);
        inDialog(R.id.save);

        JSONObject order = record("OrderNo", "N1002");
        assertEquals("Dispatched: Customer Asked For Next Day_", status(order, 0));
        assertEquals("P", order.getString("State"));
        assertEquals("Cash", order.getString("PaymentType"));
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        View item = rows(runner.click(rows(home).get(1), R.id.view_detials)).get(0);
        assertTrue(((CheckBox) item.findViewById(R.id.nextDayCheckBox)).isChecked());
        assertEquals(tomorrow, ((TextView) item.findViewById(R.id.nextday_date)).getText().toString());
    }

    @Test
    public void choicesCanBeTakenBackAndNothingChosenOrNoServerSubmitsNothing() throws Exception {
        Activity home = runner.click(rows(openList(R.id.delivery)).get(0), R.id.view_detials);
        List<View> items = rows(home);
        runner.click(items.get(0), R.id.deliveredCheckBox);
        runner.click(items.get(1), R.id.returnedCheckbox);
        inDialog(R.id.cancel_return);
        assertFalse(((CheckBox) items.get(1).findViewById(R.id.returnedCheckbox)).isChecked());
        runner.click(items.get(0), R.id.deliveredCheckBox);
        assertEquals("0", cash(home));
        runner.click(frame(home), R.id.save);
        inDialog(R.id.save);
        assertEquals(" Please Select Device Status ", ShadowToast.getTextOfLatestToast());

        runner.click(items.get(0), R.id.deliveredCheckBox);
        assertEquals("12050.0", cash(home));
        runner.backend.stop();
        runner.click(frame(home), R.id.save);
        inDialog(R.id.save);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(AppRunner.dialog());
        assertEquals("Dispatched: ", status(record("OrderNo", "N1001"), 0));
    }

    @Test
    public void eachItemKeepsItsOwnStatusAndARetryAfterBeingOfflineSendsItOnce() throws Exception {
        // a request id that another request id begins with
        record("OrderNo", "N1001").getJSONArray("Items").getJSONObject(1).put("RequestId", "R1001");
        List<String> sent = new ArrayList<>();
        runner.backend.register("APIOrder/SubmitCollection", (body, exchange) -> {
            sent.add(body.getString("RequestNo"));
            return new JSONArray().put(new JSONObject().put("Status_code", "101").put("Message", "Collection Saved Successfully"));
        });
        Activity home = runner.click(rows(openList(R.id.delivery)).get(0), R.id.view_detials);
        List<View> items = rows(home);
        runner.click(items.get(0), R.id.deliveredCheckBox);
        runner.click(items.get(1), R.id.deliveredCheckBox);
        runner.click(items.get(1), R.id.deliveredCheckBox);
        runner.click(items.get(0), R.id.returnedCheckbox);
        assertEquals("0", cash(home));
        Dialog reasons = AppRunner.dialog();
        select(reasons, R.id.main_reason_spinner, 1);
        select(reasons, R.id.seconday_reason_spinner, 1);
        inDialog(R.id.submit_reason);
        runner.click(items.get(1), R.id.deliveredCheckBox);

        runner.click(frame(home), R.id.save);
        ConnectivityManager manager = (ConnectivityManager) runner.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        inDialog(R.id.save);
        assertEquals("Internet Not Connect !", ShadowToast.getTextOfLatestToast());
        shadowOf(manager).setActiveNetworkInfo(network);
        inDialog(R.id.save);
        assertEquals(List.of("N1001_R1001A_Returned_Damage@Phone,Screen@Broken_N1001_R1001_Delivered_NoReason"), sent);
    }

    @Test
    public void anExtendedPickupIsCancelledByTheCustomerAtTheJourneysEnd() throws Exception {
        locate(23.0338, 72.5850);
        Activity home = openList(R.id.pc_b2c_ex_btn);
        runner.click(ticket(home, "T2008"), R.id.start_track_img);
        locate(23.0500, 72.6000);
        runner.click(ticket(home, "T2008"), R.id.view_detail_btn);
        View row = rows(home).get(0);
        assertTrue(AppRunner.texts(row).containsAll(List.of("T2008", "3 Ashram Road, Ahmedabad, Ahmedabad, Gujarat - 380009",
                "Kiran Patel", "9825000008", "358240051111110", "Pickup Pending", "Screen broken", "EXT8008", "SN2008", "P5008")));

        runner.click(row, R.id.rejectedCheckbox);
        Dialog reasons = AppRunner.dialog();
        inDialog(R.id.submit_reason_bb);
        assertEquals("Please Select Reason", ShadowToast.getTextOfLatestToast());
        select(reasons, R.id.reject_reason_spinner_bb, 1);
        inDialog(R.id.submit_reason_bb);
        assertFalse(reasons.isShowing());
        runner.click(row, R.id.save_button);
        inDialog(R.id.save);

        assertTrue(ShadowToast.showedToast("Ticket Updated Successfully"));
        assertTrue(fragment(home) instanceof OrderListFragment);
        assertNull(ticket(home, "T2008"));
        JSONObject ticket = record("TicketId", "T2008");
        assertEquals("C", ticket.getString("State"));
        assertEquals("Cancelled by Customer: Customer Not Interested", ticket.getString("Status") + ": " + ticket.getString("Reason"));
        assertEquals(AppUtils.distanceInKm(23.0338, 72.585, 23.05, 72.6) + "KM", ticket.getString("Distance"));
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));
    }

    @Test
    public void aStatusNeedsThisTicketsJourneyAndAReceivedPickupCompletesIt() throws Exception {
        locate(17.4126, 78.4482);
        Activity home = openList(R.id.pc_b2c_ex_btn);
        runner.click(ticket(home, "T2009"), R.id.start_track_img);
        runner.click(ticket(home, "T2008"), R.id.view_detail_btn);
        View row = rows(home).get(0);
        runner.click(row, R.id.save_button);
        assertEquals("Please Select Status", ShadowToast.getTextOfLatestToast());
        runner.click(row, R.id.receivedCheckBox);
        assertEquals("Please Start Your Journey of the Ticket", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) row.findViewById(R.id.receivedCheckBox)).isChecked());

        home.onBackPressed();
        runner.click(ticket(runner.settle(), "T2008"), R.id.start_track_img);
        row = rows(runner.click(ticket(home, "T2008"), R.id.view_detail_btn)).get(0);
        runner.click(row, R.id.receivedCheckBox);
        runner.click(row, R.id.save_button);
        inDialog(R.id.save);
        JSONObject ticket = record("TicketId", "T2008");
        assertEquals("C: Received", ticket.getString("State") + ": " + ticket.getString("Status"));
    }

    @Test
    public void aRescheduleWaitsForAFixAndMeasuresTheTrackedJourney() throws Exception {
        locate(17.4126, 78.4482);
        Activity home = openList(R.id.pc_b2c_ex_btn);
        runner.click(ticket(home, "T2009"), R.id.start_track_img);
        AppUtils.savePreference(runner.app, "GeoPoints", "{17.4126=78.4482},{17.42=78.45}");
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(runner.app, BackgroundService.class);
        shadowOf((ActivityManager) runner.app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        View row = rows(runner.click(ticket(home, "T2009"), R.id.view_detail_btn)).get(0);
        runner.click(row, R.id.re_schedule_next);
        Dialog reasons = AppRunner.dialog();
        inDialog(R.id.submit_reason_bb);
        assertEquals("Please Select Reason", ShadowToast.getTextOfLatestToast());
        select(reasons, R.id.reject_reason_spinner_bb, 1);
        inDialog(R.id.submit_reason_bb);

        shadowOf((LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        runner.click(row, R.id.save_button);
        assertNull(AppRunner.dialog());
        locate(17.43, 78.46);
        runner.settle();
        inDialog(R.id.save);
        JSONObject ticket = record("TicketId", "T2009");
        assertEquals("P: Reschedule: Customer Not Available", ticket.getString("State") + ": " + ticket.getString("Status")
                + ": " + ticket.getString("Reason"));
        assertEquals(1, ticket.getInt("Day"));
        assertEquals(AppUtils.totalDistance("{17.4126=78.4482},{17.42=78.45},{17.43=78.46}") + "KM", ticket.getString("Distance"));
        assertEquals(BackgroundService.class.getName(), shadowOf(runner.app).getNextStoppedService().getComponent().getClassName());
        assertNull(ticket(home, "T2009"));
    }
}
