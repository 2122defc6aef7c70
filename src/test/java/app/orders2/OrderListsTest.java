/*
 * Exercises the pending order lists and the screens their rows open. Each test logs in through
 * saved preferences with openList, then works on rows found by ticket or position: filtering by
 * search, opening details per order type, delivery rows that pass through the barcode scanner,
 * journeys tracked by a background service, and address navigation. A lifecycle callback records
 * every created activity, so a scanner that has already finished can still hand its result back
 * through returnScan. CameraSource.setValue fixes what the scanner reads and is cleared after each
 * test along with the runner.
 */
package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import Cameras.CameraSource;
import Constants.AppUtils;
import barcode.BarCodeMainActivity;
import barcode.BarcodeCaptureActivity;
import broadcast.SensorRestarterBroadcastReceiver;
import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Splash;
import launcher.AppRunner;
import service.BackgroundService;

@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {
    private AppRunner runner;
    /**
     * Every activity created during the test, in creation order; the newest scanner activity is
     * read from its end.
     */
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void start() throws Exception {
        runner = new AppRunner();
        // every activity the app creates, to read the scanner's result after it has finished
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
        // The scan value is static, so it is cleared to keep one test's barcode from reaching the
        // next.
        CameraSource.setValue(null);
        runner.stop();
    }

    /** Logs in with the saved login, picks the order type tile and opens the pending list. */
    private Activity openList(String empCode, String password, int tile) throws Exception {
        // Splash reads these saved credentials, so the login screen is skipped and the tile can be
        // tapped at once.
        AppUtils.savePreference(runner.app, "empId", empCode);
        AppUtils.savePreference(runner.app, "password", password);
        runner.launch(Splash.class).findViewById(tile).performClick();
        runner.settle().findViewById(R.id.dispatched).performClick();
        return runner.settle();
    }

    private static Object fragment(Activity home) {
        // Tests check this fragment's type to see which detail screen a tap opened.
        return ((Home) home).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The rows the fragment's list shows. */
    private static List<View> rows(Activity home) {
        ViewGroup frame = home.findViewById(R.id.frameLayout);
        ViewGroup list = (ViewGroup) ((ViewGroup) frame.findViewById(R.id.recycler_view)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View view, int id) {
        TextView text = view.findViewById(id);
        // Gives "hidden" for a view not shown, so one string checks both visibility and content.
        return text.isShown() ? text.getText().toString() : "hidden";
    }

    /** The ticket ids the today's list shows. */
    private static List<String> tickets(Activity home) {
        List<String> ids = new ArrayList<>();
        for (View row : rows(home)) {
            ids.add(text(row, R.id.ticket_id));
        }
        return ids;
    }

    private static View ticket(Activity home, String ticketId) {
        for (View row : rows(home)) {
            if (text(row, R.id.ticket_id).equals(ticketId)) {
                return row;
            }
        }
        throw new AssertionError(ticketId + " not listed");
    }

    private Activity search(Activity home, String key) throws Exception {
        // If the filter is collapsed into its label, tapping the label first opens the search
        // field.
        if (home.findViewById(R.id.pincode_filter_tv).isShown()) {
            home.findViewById(R.id.pincode_filter_tv).performClick();
        }
        ((EditText) home.findViewById(R.id.pincode_text)).setText(key);
        home.findViewById(R.id.pincode_search_btn).performClick();
        return runner.settle();
    }

    private static String dialogMessage() {
        // Reads the standard message view of the alert in front.
        return ((TextView) AppRunner.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Hands the scanner's result back to the activity that started it, as the system does. */
    private Activity returnScan(Activity main) throws Exception {
        // Takes the newest created activity as the scanner and passes its result to main, with
        // main's next started-for-result intent as the request.
        ShadowActivity capture = shadowOf(created.get(created.size() - 1));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                capture.getResultCode(), capture.getResultIntent());
        return runner.settle();
    }

    private static Location location(double latitude, double longitude, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        // Elapsed realtime is set in nanoseconds from the same milliseconds, 1000 ms giving
        // 1000000000 ns, so each fix's age stays consistent.
        location.setElapsedRealtimeNanos(time * 1000000L);
        return location;
    }

    private LocationManager locationManager() {
        return (LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE);
    }

    private static int icon(View row) {
        // The resource the start icon was created from tells a running journey's icon from an idle
        // one.
        return shadowOf(((ImageView) row.findViewById(R.id.start_track_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void todaysTicketsShowTypeAddressAndSlotAndTheFilterNarrowsThem() throws Exception {
        Activity home = openList("EMP001", "pass123", R.id.pc_b2c_ex_btn);
        List<String> ids = tickets(home);
        // Ticket ids come with and without the T prefix.
        assertTrue(ids.containsAll(List.of("T2001", "2002", "2003", "T2004", "T2007", "T2008", "T2009", "T2010")));
        // completed (2005), other days (T2006), delivery orders and other employees' tickets stay out
        assertFalse(ids.contains("2005") || ids.contains("T2006") || ids.contains("T3001") || ids.contains("hidden"));
        View revenue = ticket(home, "2002");
        assertEquals("B2C(Revenue)", text(revenue, R.id.ot_type));
        assertEquals("5 Anna Salai, Chennai", text(revenue, R.id.ot_address));
        assertEquals("Time Slot : 02:00 PM - 04:00 PM", text(revenue, R.id.time_slot_text));
        assertEquals("PhoneCash", text(ticket(home, "T2001"), R.id.ot_type));
        // A ticket with no slot hides the time slot line.
        assertEquals("hidden", text(ticket(home, "T2008"), R.id.time_slot_text));

        // Search matches a pincode, a lead number (l2007 reaches T2007) or a ticket id, ignoring
        // case.
        assertEquals(List.of("T2009"), tickets(search(home, "500034")));
        assertEquals(List.of("T2007"), tickets(search(home, "l2007")));
        assertEquals(List.of("T2004"), tickets(search(home, "t2004")));
        // A search with no match shows No Data Found and keeps the previous filtered list.
        search(home, "999999");
        assertEquals("No Data Found", dialogMessage());
        assertEquals(List.of("T2004"), tickets(home));
        AppRunner.dialog().dismiss();
        search(home, "");
        // An empty key is refused as invalid.
        assertEquals("Invalid Pincode/Ticket Id", dialogMessage());
    }

    @Test
    public void anEmployeeSeesOnlyTheirTicketsAndNoneShowsTheMessage() throws Exception {
        Activity home = openList("EMP002", "secret42", R.id.pc_b2c_ex_btn);
        assertEquals(List.of("T3001"), tickets(home));
        // Removing from the end keeps earlier indices valid while entries are dropped.
        for (int i = runner.backend.orders.length() - 1; i >= 0; i--) {
            if (runner.backend.orders.getJSONObject(i).getString("EmpCode").equals("EMP002")) {
                runner.backend.orders.remove(i);
            }
        }
        // Refresh reloads from the backend; an empty list shows the no-record message and hides
        // the filter.
        home.findViewById(R.id.refresh).performClick();
        runner.settle();
        ViewGroup frame = home.findViewById(R.id.frameLayout);
        assertEquals("No Record Found !", text(frame, R.id.no_record_msg));
        assertFalse(frame.findViewById(R.id.pincode_layout).isShown());
    }

    @Test
    public void deliveryOrdersMarkFutureDatesAndOpenTheScannerOrTheOrder() throws Exception {
        Activity home = openList("EMP001", "pass123", R.id.delivery);
        List<View> rows = rows(home);
        // Three delivery orders are listed for this employee.
        assertEquals(3, rows.size());
        assertTrue(text(rows.get(0), R.id.order_no).startsWith("N1001 - "));
        // Only the third row's order strip is colored, with dare_brown, while the second has no
        // background.
        assertNull(rows.get(1).findViewById(R.id.order_no_relative).getBackground());
        assertEquals(home.getColor(R.color.dare_brown),
                ((ColorDrawable) rows.get(2).findViewById(R.id.order_no_relative).getBackground()).getColor());
        assertTrue(rows.get(0).findViewById(R.id.scan).isShown());

        // The card tap starts the barcode main screen, which opens the capture screen, so capture
        // is front and main is second to last; the row's order id is saved first.
        Activity capture = runner.click(rows.get(1), R.id.cardView);
        assertTrue(capture instanceof BarcodeCaptureActivity);
        assertTrue(created.get(created.size() - 2) instanceof BarCodeMainActivity);
        assertEquals("N1002", AppUtils.getPreference(runner.app, "orderID"));
        // Finishing both scanner screens returns to the list.
        capture.finish();
        created.get(created.size() - 2).finish();
        runner.settle();

        // View detail opens the order's items in the home frame.
        home = runner.click(rows.get(0), R.id.view_detials);
        assertTrue(fragment(home) instanceof AssignedItemFragment);
        List<String> texts = AppRunner.texts(home.findViewById(R.id.frameLayout));
        assertTrue(texts.containsAll(List.of("R1001A", "R1001B", "Suresh Rao", "Galaxy M31", "₹ 50", "Save")));

        home.onBackPressed();
        home = runner.settle();
        assertTrue(fragment(home) instanceof OrderListFragment);
        // Once opened, the row hides its scan button and its card opens the items without the
        // scanner; each open appends a comma and the id, hence two N1001 entries.
        assertFalse(rows(home).get(0).findViewById(R.id.scan).isShown());
        runner.click(rows(home).get(0), R.id.cardView);
        assertTrue(fragment(home) instanceof AssignedItemFragment);
        assertEquals(",N1001,N1001", AppUtils.getPreference(runner.app, "scannedList"));
    }

    @Test
    public void aScannedBarcodeMatchingTheOrderOpensItInHomeAndAnotherIsRefused() throws Exception {
        Activity home = openList("EMP001", "pass123", R.id.delivery);
        // Backing out of the scanner with no value returns main's result to the list and leaves
        // scannedList empty.
        runner.click(rows(home).get(1), R.id.cardView).onBackPressed();
        Activity back = returnScan(created.get(created.size() - 2));
        assertTrue(back instanceof Home && fragment(back) instanceof OrderListFragment);
        assertEquals("", AppUtils.getPreference(runner.app, "scannedList"));

        // A scan of another order makes main finish with a toast instead of opening the order.
        CameraSource.setValue("N9999");
        Activity main = runner.click(rows(home).get(1), R.id.cardView);
        assertTrue(created.get(created.size() - 1) instanceof BarcodeCaptureActivity);
        assertTrue(returnScan(main) != main && main.isFinishing());
        assertEquals("Order Id not match", ShadowToast.getTextOfLatestToast());

        // The match ignores case, so n1002 opens N1002 in a new Home showing its items.
        CameraSource.setValue("n1002");
        main = runner.click(rows(home).get(1), R.id.cardView);
        Activity next = returnScan(main);
        assertTrue(next instanceof Home && next != home);
        assertTrue(fragment(next) instanceof AssignedItemFragment);
        assertTrue(AppRunner.texts(next.findViewById(R.id.frameLayout)).contains("R1002A"));
        assertEquals("noData", AppUtils.getPreference(runner.app, "OrderDir"));
        assertEquals(",N1002", AppUtils.getPreference(runner.app, "scannedList"));
    }

    /** A touch at y 400 with one finger at each x. */
    private static MotionEvent touch(int action, float... xs) {
        // One pointer per x value, ids 0 upward, all fingers at y 400.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 400;
        }
        // Meta and button state 0, precision 1, device 0, edge flags 0, touchscreen source, flags
        // 0.
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void aPinchOnTheScannerWithoutTheCameraLeavesItOpen() throws Exception {
        Activity home = openList("EMP001", "pass123", R.id.delivery);
        // The camera is denied, its permission result delivered with request code 2, and the
        // dialog that follows cancelled, so no camera runs behind the pinch.
        shadowOf(runner.app).denyPermissions("android.permission.CAMERA");
        Activity capture = runner.click(rows(home).get(1), R.id.cardView);
        capture.onRequestPermissionsResult(2, new String[]{"android.permission.CAMERA"}, new int[]{PackageManager.PERMISSION_DENIED});
        AppRunner.dialog().cancel();
        runner.settle();
        // Puts pointer index 1 into the action bits so the second finger's down and up are
        // addressed.
        int pointer = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The fingers move from 200 apart (300, 500) to 600 apart (100, 700), an outward pinch.
        capture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 300));
        capture.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | pointer, 300, 500));
        capture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 700));
        capture.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | pointer, 100, 700));
        capture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100));
        runner.settle();
        assertFalse(capture.isFinishing());
    }

    @Test
    public void theTrackIconStartsAJourneyThatTheServiceRecordsAndStopsIt() throws Exception {
        // The fix is set before login so the tap can take the position at once.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(19.0596, 72.8295, 1000));
        Activity home = openList("EMP001", "pass123", R.id.pc_b2c_ex_btn);
        // Clearing earlier services makes the next started service the one this tap starts.
        shadowOf(runner.app).clearStartedServices();
        runner.click(ticket(home, "T2001"), R.id.start_track_img);
        assertEquals("Start Your Journey", ShadowToast.getTextOfLatestToast());
        assertEquals("19.0596,72.8295", AppUtils.getPreference(runner.app, "LATLNG"));
        // TicketLead joins the ticket, its lead and a third value with @.
        assertEquals("T2001@L2001@359876012345671", AppUtils.getPreference(runner.app, "TicketLead"));
        assertTrue(AppUtils.getPreference(runner.app, "StartTime").matches("\\d\\d-\\d\\d-\\d{4}_\\d\\d:\\d\\d:\\d\\d_(AM|PM)"));
        // Only the journeying ticket shows the started icon.
        assertEquals(R.drawable.ic_start_track2, icon(ticket(home, "T2001")));
        assertEquals(R.drawable.ic_start_track, icon(ticket(home, "2002")));
        Intent started = shadowOf(runner.app).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), started.getComponent().getClassName());

        // Robolectric does not run started services, so the service is built and started by hand
        // with the intent the app sent.
        Robolectric.buildService(BackgroundService.class, started).create().startCommand(0, 1);
        // Two fixes six seconds apart are both recorded as {lat=lng} pairs, joined by commas and
        // printed as doubles, 19.0700 becoming 19.07.
        shadowOf(locationManager()).simulateLocation(location(19.0700, 72.8400, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        shadowOf(locationManager()).simulateLocation(location(19.0800, 72.8500, 20000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{19.07=72.84},{19.08=72.85}", AppUtils.getPreference(runner.app, "GeoPoints"));

        // A faked running service list lets the app see the service running, so the second tap
        // stops the journey.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(runner.app, BackgroundService.class);
        shadowOf((ActivityManager) runner.app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        runner.click(ticket(home, "T2001"), R.id.start_track_img);
        assertEquals("Stop Your Journey", ShadowToast.getTextOfLatestToast());
        for (String key : new String[]{"LATLNG", "TicketLead", "StartTime", "GeoPoints"}) {
            assertFalse(key, AppUtils.getPrefs(runner.app).contains(key));
        }
        assertEquals(R.drawable.ic_start_track, icon(ticket(home, "T2001")));
        assertEquals(BackgroundService.class.getName(), shadowOf(runner.app).getNextStoppedService().getComponent().getClassName());

        // The restarter broadcast starts the service again.
        runner.app.sendBroadcast(new Intent(runner.app, SensorRestarterBroadcastReceiver.class));
        runner.settle();
        assertEquals(BackgroundService.class.getName(), shadowOf(runner.app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aJourneyWaitsForThePermissionAndForAFix() throws Exception {
        Activity home = openList("EMP001", "pass123", R.id.pc_b2c_ex_btn);
        // With location denied the tap asks for it with code 12345 and starts nothing.
        shadowOf(runner.app).denyPermissions("android.permission.ACCESS_FINE_LOCATION");
        runner.click(ticket(home, "T2008"), R.id.start_track_img);
        assertEquals(12345, shadowOf(home).getLastRequestedPermission().requestCode);
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));

        // Granted but with no known fix, the journey waits; the first simulated fix then records
        // LATLNG, 72.5850 printed as 72.585, and TicketLead.
        shadowOf(runner.app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        runner.click(ticket(home, "T2008"), R.id.start_track_img);
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));
        shadowOf(locationManager()).simulateLocation(location(23.0338, 72.5850, 1000));
        runner.settle();
        assertEquals("23.0338,72.585", AppUtils.getPreference(runner.app, "LATLNG"));
        assertEquals("T2008@L2008@358240051111110", AppUtils.getPreference(runner.app, "TicketLead"));

        // another ticket's icon moves the journey to that ticket
        runner.click(ticket(home, "T2009"), R.id.start_track_img);
        assertEquals("T2009@L2009@490154203237518", AppUtils.getPreference(runner.app, "TicketLead"));
        assertEquals(R.drawable.ic_start_track, icon(ticket(home, "T2008")));
    }

    @Test
    public void tappingTheAddressAsksForNavigationToIt() throws Exception {
        Activity home = openList("EMP001", "pass123", R.id.pc_b2c_ex_btn);
        // Tapping the address starts a navigation view intent with the URL-encoded address as its
        // query.
        runner.click(ticket(home, "2003"), R.id.ot_address);
        Intent navigate = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("google.navigation:q=9%20Civil%20Lines%2C%20Jaipur", navigate.getData().toString());
    }

    @Test
    public void aDetailTheServerFailsToGiveSaysSoAndLeavesNoSpinner() throws Exception {
        Activity home = openList("EMP001", "pass123", R.id.pc_b2c_ex_btn);
        // All three detail endpoints fail; each ticket below reaches one of them.
        for (String path : List.of("APIOrder/GetScannedOrder", "APIOrder/GetLaptopOrderDetail", "APIOrder/GetTicketDetail")) {
            runner.backend.register(path, (body, exchange) -> { throw new IllegalStateException("down"); });
        }
        for (String ticketId : List.of("T2007", "T2010", "2002")) {
            // Reset each round so an earlier Error cannot satisfy this ticket's check.
            ShadowToast.reset();
            runner.click(ticket(home, ticketId), R.id.view_detail_btn);
            assertEquals(ticketId, "Error", ShadowToast.getTextOfLatestToast());
            assertNull(ticketId, AppRunner.dialog());
            home.onBackPressed();
            runner.settle();
        }
    }

    @Test
    public void viewDetailOpensTheScreenItsTypeNames() throws Exception {
        Activity home = openList("EMP001", "pass123", R.id.pc_b2c_ex_btn);
        // T2007 opens the item screen and records order type B.
        runner.click(ticket(home, "T2007"), R.id.view_detail_btn);
        assertTrue(fragment(home) instanceof AssignedItemFragment);
        assertEquals("B", AppUtils.getPreference(runner.app, "orderType"));
        List<String> texts = AppRunner.texts(home.findViewById(R.id.frameLayout));
        assertTrue(texts.toString(), texts.containsAll(List.of("P5007", "Harpreet Singh", "Next")));

        home.onBackPressed();
        runner.settle();
        runner.click(ticket(home, "T2009"), R.id.view_detail_btn);
        assertTrue(fragment(home) instanceof AssignedItemFragment);
        assertEquals("R", AppUtils.getPreference(runner.app, "orderType"));
        texts = AppRunner.texts(home.findViewById(R.id.frameLayout));
        assertTrue(texts.toString(), texts.contains("T2009"));

        home.onBackPressed();
        runner.settle();
        // The laptop order opens LaptopFragment and saves its order id P5010.
        runner.click(ticket(home, "T2010"), R.id.view_detail_btn);
        assertTrue(fragment(home) instanceof LaptopFragment);
        assertEquals("P5010", AppUtils.getPreference(runner.app, "orderID"));

        home.onBackPressed();
        runner.settle();
        // Ticket 2002 opens the repair detail with its ticket, lead and type passed as JSON in
        // Data, order type Revenue, and the title set to Order Detail.
        runner.click(ticket(home, "2002"), R.id.view_detail_btn);
        assertTrue(fragment(home) instanceof RepairOrderDetailFragment);
        assertEquals("{\"TicketId\":\"2002\",\"LeadNo\":\"7002\",\"Type\":\"PickUp\"}",
                ((RepairOrderDetailFragment) fragment(home)).getArguments().getString("Data"));
        assertEquals("Revenue", AppUtils.getPreference(runner.app, "orderType"));
        assertEquals("Order Detail", text(home.findViewById(R.id.app_bar), R.id.page_title));
    }
}
