/*
 * Drives the app under Robolectric through an AppRunner to test the track map screen and the
 * repair screens. Each flow saves an employee id and password as preferences, launches Splash and
 * clicks through the menus, with each runner.click handing back the screen that follows. The track
 * tests feed GPS fixes through the shadow LocationManager, take the GoogleMap from the map
 * fragment, and submit the track dialog to check markers, the route polyline, the report list and
 * toasts. The repair tests walk the fragments shown in RepairB2CActivity with back presses and its
 * toolbar buttons. A new runner is built before each test and stopped after it.
 */
package com.telvero.logistic.yaantrafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import Constants.AppUtils;
import app.orders2.RepairHomeFragment;
import app.orders2.RepairOptionFragment;
import app.orders2.RepairOrderListFragment;
import app.orders2.TrackMapFragment;
import com.telvero.logistic.yaantrafe.Repair.RepairB2CActivity;
import launcher.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackAndRepairTest {
    private AppRunner runner;

    @Before
    public void start() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void stop() {
        runner.stop();
    }

    /**
     * Presses back and returns what settle returns, so calls can nest: back(back(repair)) pops two
     * screens.
     */
    private Activity back(Activity activity) throws Exception {
        activity.onBackPressed();
        return runner.settle();
    }

    private LocationManager locations() {
        return (LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Builds a GPS-provider fix from degrees, stamped with the current time.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Logs in as EMP001 and opens the track screen from Home's toolbar. */
    private Activity openTrack() throws Exception {
        AppUtils.savePreference(runner.app, "empId", "EMP001");
        AppUtils.savePreference(runner.app, "password", "pass123");
        // The preferences are saved before Splash starts, so the flow runs as EMP001 without
        // typing a login. The clicks run from the splash screen to the PC/B2C/EX menu, then to
        // Home through its dispatched button.
        Activity home = runner.click(runner.click(runner.launch(Splash.class), R.id.pc_b2c_ex_btn), R.id.dispatched);
        runner.click(home, R.id.track);
        return home;
    }

    private static GoogleMap map(Activity home) {
        TrackMapFragment track = (TrackMapFragment) ((Home) home).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // A one-slot array holds the map because the callback lambda cannot assign a local
        // variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) track.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(googleMap -> map[0] = googleMap);
        // getMapAsync delivers the map through a posted callback, so the main looper is idled
        // first; without this the method would return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * Titles come back in the order getMarkers gives them.
     */
    private static List<String> titles(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** Opens the track dialog, types the employee, picks the date and submits. */
    private void track(Activity home, String empCode, LocalDate date) throws Exception {
        runner.click(home, R.id.trackBtn);
        Dialog dialog = AppRunner.dialog();
        ((EditText) dialog.findViewById(R.id.userID)).setText(empCode);
        dialog.findViewById(R.id.datePicker).performClick();
        DatePickerDialog picker = (DatePickerDialog) AppRunner.dialog();
        // DatePicker months count from zero, so a LocalDate month of 3 (March) is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The picked date is settled into the dialog before Submit, so the request uses it.
        runner.settle();
        dialog.findViewById(R.id.submitBtn).performClick();
        runner.settle();
    }

    @Test
    public void trackShowsMyPositionThenADaysRouteAndItsReport() throws Exception {
        // The last known fix is set before the screen opens, so the screen finds a position at
        // once and centres on it.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(28.60, 77.20));
        Activity home = openTrack();
        GoogleMap map = map(home);
        assertEquals(List.of("My Location"), titles(map));
        assertEquals(new LatLng(28.60, 77.20).toString(), map.getCameraPosition().target.toString());

        // The marker titles carry the date in dd-MM-yyyy form, so the expected strings are built
        // from that pattern.
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        track(home, "EMP001", LocalDate.now().minusDays(1));
        assertEquals(List.of("Ravi Kumar - " + yesterday + "_09:12:00_AM", "Ravi Kumar - " + yesterday + "_10:30:15_AM",
                "Ravi Kumar - " + yesterday + "_12:05:40_PM"), titles(map));
        runner.click(home, R.id.reportBtn);
        List<String> texts = AppRunner.texts(home.findViewById(R.id.recycler_view));
        // Only the first three texts are checked: the first entry's name, place and time.
        assertEquals(List.of("Ravi Kumar", "Karol Bagh, New Delhi", yesterday + " 09:12:00 AM"), texts.subList(0, 3));
        assertEquals(9, texts.size());

        // The same map object is reused. Tracking today replaces yesterday's markers with six,
        // joined by one polyline of six points.
        track(home, "EMP001", LocalDate.now());
        assertEquals(6, map.getMarkers().size());
        assertEquals(6, map.getPolylines().get(0).getPoints().size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_Frag).getVisibility());

        // This employee has no records for that day, so the toast appears, the markers are cleared
        // and the report button is hidden.
        track(home, "EMP002", LocalDate.now().minusDays(3));
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        assertTrue(map.getMarkers().isEmpty());
        assertEquals(View.GONE, home.findViewById(R.id.reportBtn).getVisibility());
    }

    @Test
    public void aPositionFoundLaterIsShownAndAFailedOrBlankRequestLeavesNoRoute() throws Exception {
        // No last known fix is set here, so opening the screen shows the "No Location Found..."
        // toast and no marker.
        Activity home = openTrack();
        GoogleMap map = map(home);
        assertEquals("No Location Found...", ShadowToast.getTextOfLatestToast());
        assertTrue(map.getMarkers().isEmpty());
        // A later update from the shadow LocationManager is only handled once settle runs the
        // looper.
        shadowOf(locations()).simulateLocation(fix(28.55, 77.10));
        runner.settle();
        assertEquals(List.of("My Location"), titles(map));

        // A blank employee code leaves the map empty, and the dialog is gone afterwards.
        track(home, "", LocalDate.now());
        assertTrue(map.getMarkers().isEmpty());
        assertNull(AppRunner.dialog());

        // With the backend stopped, the request fails, so the toast reads "Error" and the dialog
        // is still dismissed.
        runner.backend.stop();
        track(home, "EMP001", LocalDate.now());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(AppRunner.dialog());
    }

    /**
     * Returns the fragment now held in frame_layout, which tells which repair screen is in front.
     */
    private static Object shown(Activity repair) {
        return ((RepairB2CActivity) repair).getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in as EMP001, goes to the PC | B2C | EX menu and opens the repair screens by their intent. */
    private Activity openRepair() throws Exception {
        AppUtils.savePreference(runner.app, "empId", "EMP001");
        AppUtils.savePreference(runner.app, "password", "pass123");
        Activity menu = runner.click(runner.launch(Splash.class), R.id.pc_b2c_ex_btn);
        // The repair activity is started straight from the menu, and the menu is finished, so
        // settle hands back the repair screen.
        menu.startActivity(new Intent(menu, RepairB2CActivity.class));
        menu.finish();
        return runner.settle();
    }

    @Test
    public void repairCategoriesOpenPendingAndCompletedListsAndBackWalksToTheMenu() throws Exception {
        Activity repair = openRepair();
        assertTrue(shown(repair) instanceof RepairHomeFragment);
        assertEquals(List.of("Revenue", "Delivery", "Return"), AppRunner.texts(repair.getWindow().getDecorView()));

        runner.click(repair, R.id.return_btn);
        assertEquals("Return", text(repair, R.id.order_type_heading));
        back(repair);
        runner.click(repair, R.id.delivery_btn);
        assertTrue(shown(repair) instanceof RepairOptionFragment);
        assertEquals("Delivery", text(repair, R.id.order_type_heading));
        runner.click(repair, R.id.pending);
        assertTrue(shown(repair) instanceof RepairOrderListFragment);
        // Choosing Pending stores the chosen category as the orderType preference before the list
        // opens.
        assertEquals("Delivery", AppUtils.getPreference(repair, "orderType"));
        assertEquals(List.of("Order List", "No Record Found !"), AppRunner.texts(repair.getWindow().getDecorView()));

        // Two backs pass the option screen and return to the category home.
        back(back(repair));
        runner.click(repair, R.id.revenue_btn);
        runner.click(repair, R.id.completed);
        // Completed is stored as orderStatus and changes the page title.
        assertEquals("Completed", AppUtils.getPreference(repair, "orderStatus"));
        assertEquals("Complete Order List", text(repair, R.id.page_title));
        runner.click(repair, R.id.refresh);
        assertTrue(shown(repair) instanceof RepairOrderListFragment);

        back(repair);
        assertEquals("Revenue", text(repair, R.id.order_type_heading));
        // The app bar is hidden again on the option screen.
        assertEquals(View.GONE, repair.findViewById(R.id.app_bar).getVisibility());
        back(repair);
        assertTrue(shown(repair) instanceof RepairHomeFragment);
        // Back from the category home leaves the repair activity and lands on MainDecideMenu.
        assertTrue(back(repair) instanceof MainDecideMenu);
    }

    @Test
    public void repairToolbarGoesHomeAndLogsOut() throws Exception {
        Activity repair = openRepair();
        runner.click(runner.click(repair, R.id.delivery_btn), R.id.pending);
        // The toolbar home button returns the SelectOrderType screen.
        assertTrue(runner.click(repair, R.id.home_page) instanceof SelectOrderType);

        // A fresh start is needed because the home button left the repair activity.
        repair = openRepair();
        runner.click(runner.click(repair, R.id.delivery_btn), R.id.pending);
        runner.click(repair, R.id.logout);
        // The confirmation dialog has its own view with the id logout, and only that one logs out.
        AppRunner.dialog().findViewById(R.id.logout).performClick();
        assertTrue(runner.settle() instanceof Login);
        // Logging out removes the saved empId and ends on the Login screen.
        assertFalse(AppUtils.getPrefs(runner.app).contains("empId"));
    }
}
