/*
 * Robolectric tests that drive the app from the splash screen to the completed-orders list and
 * check what it shows. They cover the rows for each picked day, the empty-day message, the error
 * toast when the backend is down, and the detail screen each kind of row opens. Each test calls
 * openCompleted, which logs in through saved preferences, taps an order type tile and then the
 * delivered entry, and stores the Home activity that every helper reads from. The rows, open,
 * text, back and pickDay helpers look only inside the frameLayout container, so they see just the
 * fragment now placed there.
 */
package com.telvero.logistic.yaantrafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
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
import app.orders2.AssignedOrderFragment;
import app.orders2.ReportOrderDetailFragment;
import app.orders2.RepairOrderDetailFragment;
import app.orders2.ReportOrderListFragment;
import launcher.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class CompletedReportsTest {
    /**
     * Today's date in the day/month/year form that the delivery rows and the booking date field
     * show; it is used to build expected texts.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    private AppRunner runner;
    /**
     * Set by openCompleted, and again after the last test walks back through the menus; the
     * helpers dereference it, so they need openCompleted to run first.
     */
    private Activity home;

    @Before
    public void start() throws Exception {
        // A new runner for each test, stopped in stop(), so backend edits such as the order states
        // changed in the last test do not carry over.
        runner = new AppRunner();
    }

    @After
    public void stop() {
        runner.stop();
    }

    /** Logs EMP001 in, picks the order type tile and opens its completed orders from the menu. */
    private void openCompleted(int typeTile) throws Exception {
        // With an employee id and password already saved, the splash logs in by itself and opens
        // the order type screen instead of Login; that screen's tile is clicked next.
        AppUtils.savePreference(runner.app, "empId", "EMP001");
        AppUtils.savePreference(runner.app, "password", "pass123");
        runner.launch(Splash.class).findViewById(typeTile).performClick();
        // settle hands back the menu activity the tile opened, and its delivered entry opens the
        // completed list on Home.
        runner.settle().findViewById(R.id.delivered).performClick();
        home = runner.settle();
    }

    private Object fragment() {
        // Returns whichever fragment frameLayout holds now, so callers can check which screen a
        // tap or a back press left in place.
        return ((Home) home).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private View shown(int id) {
        // Lookups are scoped to frameLayout, so ids such as recycler_view resolve to the shown
        // fragment's views only.
        return ((ViewGroup) home.findViewById(R.id.frameLayout)).findViewById(id);
    }

    /** The list's rows, each as its visible texts joined by "|". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // The view carrying the recycler_view id is read as a wrapper whose first child holds one
        // child view per row.
        ViewGroup items = (ViewGroup) ((ViewGroup) shown(R.id.recycler_view)).getChildAt(0);
        // The visibility check sits in the loop condition, so a hidden list yields an empty result
        // even if old row views remain; a day with no orders therefore gives List.of().
        for (int i = 0; shown(R.id.recycler_view).getVisibility() == View.VISIBLE && i < items.getChildCount(); i++) {
            // Each row becomes its texts joined by "|", for example
            // "T4001|PhoneCash|<address>|View Details".
            rows.add(String.join("|", AppRunner.texts(items.getChildAt(i))));
        }
        return rows;
    }

    /** Taps the button of the row showing the text. */
    private void open(String rowText, int button) throws Exception {
        ViewGroup items = (ViewGroup) ((ViewGroup) shown(R.id.recycler_view)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            // List.contains compares whole texts, so "T4001" matches only a row with a text
            // exactly equal to it, not a substring; the first such row is tapped.
            if (AppRunner.texts(items.getChildAt(i)).contains(rowText)) {
                items.getChildAt(i).findViewById(button).performClick();
                // Lets the fragment change and any backend reply finish before the caller asserts.
                runner.settle();
                return;
            }
        }
        // The failure lists the rows that were shown, to make a missing row easy to spot.
        throw new AssertionError(rowText + " not in " + rows());
    }

    private String text(int id) {
        // Assumes the id names a TextView inside the shown fragment.
        return ((TextView) shown(id)).getText().toString();
    }

    private void back() throws Exception {
        // Back either pops Home's fragment stack or, from the first list, leaves Home for the
        // menu, as the tests check.
        home.onBackPressed();
        runner.settle();
    }

    /**
     * offset counts days from today: -1 is yesterday, -2 the day before.
     */
    private void pickDay(int offset) throws Exception {
        // Tapping the filter row opens the date picker that AppRunner.dialog() then returns.
        shown(R.id.filter_linear).performClick();
        LocalDate day = LocalDate.now().plusDays(offset);
        DatePickerDialog picker = (DatePickerDialog) AppRunner.dialog();
        // DatePicker months start at 0, so getMonthValue() - 1 is passed; March (3) goes in as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // Confirming the date reloads the list for that day from the backend.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.settle();
    }

    @Test
    public void completedListShowsTheDayPickedAndADayWithNoneSaysSo() throws Exception {
        openCompleted(R.id.pc_b2c_ex_btn);
        assertEquals("Completed Order list", Home.pageTitle.getText().toString());
        // containsAll rather than equals because the day's list holds further rows, such as the
        // return order checked next by prefix only.
        assertTrue(rows().containsAll(List.of("T4001|PhoneCash|22 MG Road, Pune|View Details",
                "T4002|Extended|5 Park Street, Kolkata|View Details", "4003|B2C(Revenue)|9 Residency Road, Bengaluru|View Details")));
        assertTrue(rows().stream().anyMatch(row -> row.startsWith("2005|B2C(Return)")));

        pickDay(-1);
        assertTrue(rows().contains("4004|B2C(Delivery)|31 Civil Lines, Jaipur|View Details"));
        assertFalse(rows().contains("T4001|PhoneCash|22 MG Road, Pune|View Details"));
        // Two days back has no completed orders, so the list is hidden and the no-record text
        // appears inside the fragment.
        pickDay(-2);
        assertEquals(List.of(), rows());
        assertEquals("No Record Found", text(R.id.no_record_msg));

        // With the backend stopped the reload fails: no dialog is left showing and an "Error"
        // toast appears.
        runner.backend.stop();
        pickDay(-1);
        assertNull(AppRunner.dialog());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCompletedRowOpensItsRecordCardOrTheTicketReadOnly() throws Exception {
        openCompleted(R.id.pc_b2c_ex_btn);
        // The PhoneCash row opens AssignedOrderFragment, filling the _b fields with order id,
        // rupee price and IMEI.
        open("T4001", R.id.view_detail_btn);
        assertTrue(fragment() instanceof AssignedOrderFragment);
        assertEquals("Completed Order Detail", Home.pageTitle.getText().toString());
        assertEquals("PC4001", text(R.id.order_id_b));
        assertEquals("₹ 20500", text(R.id.collection_price_b));
        assertEquals("356938035643809", text(R.id.imei_b));

        back();
        assertTrue(fragment() instanceof ReportOrderListFragment);
        // The extended-warranty row fills the _r fields instead: order id, serial number and
        // issue.
        open("T4002", R.id.view_detail_btn);
        assertEquals("EX4002", text(R.id.order_id_r));
        assertEquals("SN88120", text(R.id.serial_no_r));
        assertEquals("Display broken", text(R.id.issue_name_r));

        back();
        open("4003", R.id.view_detail_btn);
        assertTrue(fragment() instanceof RepairOrderDetailFragment);
        // The revenue row opens RepairOrderDetailFragment with the pending-order controls gone.
        assertEquals(View.GONE, shown(R.id.pending_order_layout).getVisibility());
        // Back restores the list with the same day's rows, not an empty or refetched-empty list.
        back();
        assertTrue(fragment() instanceof ReportOrderListFragment);
        assertTrue(rows().contains("4003|B2C(Revenue)|9 Residency Road, Bengaluru|View Details"));
    }

    @Test
    public void deliveryOrderOpensItsRequestIdsAndARequestItsCardAndBackWalksBack() throws Exception {
        openCompleted(R.id.delivery);
        // The B2R list groups by order number and today's date, one row per order, with an "Order
        // No : " label text.
        assertEquals(List.of("Order No : |N2001 - " + TODAY + "|View Details"), rows());

        open("N2001 - " + TODAY, R.id.view_detials);
        assertTrue(fragment() instanceof ReportOrderDetailFragment);
        assertEquals("Completed Request ID", Home.pageTitle.getText().toString());
        // The request rows appear in this order, each with its id and SKU.
        assertEquals(List.of("Request Id : |R5001|SKU : SKU-A52-BLK|View Details", "Request Id : |R5002|SKU : SKU-CHG-25W|View Details"), rows());

        open("R5002", R.id.view_detials);
        assertTrue(fragment() instanceof AssignedOrderFragment);
        assertEquals("R5002", text(R.id.request_id));
        assertEquals("Returned", text(R.id.order_status));
        assertEquals("₹ 1598", text(R.id.amount));
        assertEquals(TODAY, text(R.id.booking_date));

        // Each back steps up one level: request card, request list, order list, then the menu
        // activity.
        back();
        assertTrue(fragment() instanceof ReportOrderDetailFragment);
        assertEquals(2, rows().size());
        back();
        assertTrue(fragment() instanceof ReportOrderListFragment);
        pickDay(-1);
        assertTrue(rows().get(0).contains("N2002"));
        pickDay(-2);
        assertEquals(List.of(), rows());
        // On this list an empty day is reported by a toast rather than the no-record text the
        // first test reads.
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
        back();
        assertTrue(runner.current() instanceof MainDecideMenu);
    }

    @Test
    public void anOrderCompletedLaterShowsInItsDayWithTheKeysItCarries() throws Exception {
        // Edits the backend's in-memory orders before the app starts, marking T2001 and order
        // N1001 completed with State "C", so the lists must reflect the backend's state.
        for (int i = 0; i < runner.backend.orders.length(); i++) {
            JSONObject order = runner.backend.orders.getJSONObject(i);
            if (order.optString("TicketId").equals("T2001") || order.optString("OrderNo").equals("N1001")) {
                order.put("State", "C");
            }
        }
        openCompleted(R.id.pc_b2c_ex_btn);
        open("T2001", R.id.view_detail_btn);
        // Only non-emptiness is checked: the field is filled from whatever keys this order
        // carries.
        assertFalse(text(R.id.order_id_b).isEmpty());

        // home_page goes back to the order type screen; the delivery tile and delivered entry then
        // open the B2R completed list.
        home.findViewById(R.id.home_page).performClick();
        runner.settle().findViewById(R.id.delivery).performClick();
        runner.settle().findViewById(R.id.delivered).performClick();
        // Reassigned so the helpers read the activity now in front.
        home = runner.settle();
        open("N1001 - " + TODAY, R.id.view_detials);
        // The label text "Request Id : " matches the first request row of that order.
        open("Request Id : ", R.id.view_detials);
        assertEquals("N1001", text(R.id.order_id));
    }
}
