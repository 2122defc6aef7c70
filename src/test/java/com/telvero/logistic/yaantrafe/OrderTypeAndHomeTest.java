/*
 * Tests the order type screen, the per-type menu it opens, and Home's toolbar, drawer, back
 * handling and logout. startAs saves login preferences and launches the splash, which then goes
 * straight to SelectOrderType; runner.click taps a view and the returned activity is used as the
 * next screen. text reports "hidden" for any view that is not VISIBLE, so counts that are hidden
 * compare like texts. Logout is checked from both the order type screen and Home, each ending on
 * Login with the saved empId removed.
 */
package com.telvero.logistic.yaantrafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import Constants.AppUtils;
import app.orders2.OrderListFragment;
import app.orders2.ReportOrderListFragment;
import app.orders2.TrackMapFragment;
import launcher.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderTypeAndHomeTest {
    private AppRunner runner;

    @Before
    public void start() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void stop() {
        runner.stop();
    }

    /** Starts the app with the employee's saved login, which opens SelectOrderType. */
    private Activity startAs(String empCode, String password) throws Exception {
        AppUtils.savePreference(runner.app, "empId", empCode);
        AppUtils.savePreference(runner.app, "password", password);
        return runner.launch(Splash.class);
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Both INVISIBLE and GONE map to "hidden".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "hidden";
    }

    private static Object fragment(Activity home) {
        return ((Home) home).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void orderTypeShowsTheEmployeesCountsOfTheDay() throws Exception {
        Activity select = startAs("EMP001", "pass123");
        // EMP001's counts of the day: 2 on the B2R tile, 6 on the PC/B2C/EX tile.
        assertEquals("2", text(select, R.id.b2r_count));
        assertEquals("6", text(select, R.id.pc_b2c_ex_count));

        select = runner.click(select, R.id.log_out);
        // Logout asks for confirmation; the dialog's own logout view confirms.
        AppRunner.dialog().findViewById(R.id.logout).performClick();
        assertTrue(runner.settle() instanceof Login);
        // Logout removes the saved empId, so the next launch needs the credentials saved again, as
        // startAs does.
        assertFalse(AppUtils.getPrefs(runner.app).contains("empId"));

        select = startAs("EMP002", "secret42");
        // EMP002's B2R count view is not visible, while its other tile shows 1.
        assertEquals("hidden", text(select, R.id.b2r_count));
        assertEquals("1", text(select, R.id.pc_b2c_ex_count));
    }

    @Test
    public void deliveryTileOpensTheB2rMenuAndItsOrderList() throws Exception {
        Activity menu = runner.click(startAs("EMP001", "pass123"), R.id.delivery);
        // The tile saves the order type key: "N" for delivery here, "PBE" for the other tile.
        assertEquals("N", AppUtils.getPreference(runner.app, "orderType"));
        assertEquals("B2R", text(menu, R.id.order_type_heading));
        // The B2R menu keeps its pending count out of view.
        assertEquals("hidden", text(menu, R.id.pending_count));

        Activity home = runner.click(menu, R.id.dispatched);
        assertTrue(fragment(home) instanceof OrderListFragment);
        assertEquals("Order List", text(home, R.id.page_title));
        // Back from Home's first list leaves Home for the menu.
        home.onBackPressed();
        assertTrue(runner.settle() instanceof MainDecideMenu);
    }

    @Test
    public void pcB2cExMenuCountsPendingAndCompletedAndOpensTheCompletedList() throws Exception {
        Activity menu = runner.click(startAs("EMP001", "pass123"), R.id.pc_b2c_ex_btn);
        assertEquals("PBE", AppUtils.getPreference(runner.app, "orderType"));
        assertEquals("PC | B2C | EX", text(menu, R.id.order_type_heading));
        assertEquals("6", text(menu, R.id.pending_count));
        assertEquals("4", text(menu, R.id.complete_count));

        Activity home = runner.click(menu, R.id.delivered);
        assertTrue(fragment(home) instanceof ReportOrderListFragment);
        assertEquals("Completed Order list", text(home, R.id.page_title));
    }

    @Test
    public void homeToolbarDrawerAndBack() throws Exception {
        Activity home = runner.click(runner.click(startAs("EMP001", "pass123"), R.id.pc_b2c_ex_btn), R.id.dispatched);
        // Toolbar buttons swap the fragment: report shows completed orders, refresh the order
        // list, track the map.
        runner.click(home, R.id.report);
        assertTrue(fragment(home) instanceof ReportOrderListFragment);
        runner.click(home, R.id.refresh);
        assertTrue(fragment(home) instanceof OrderListFragment);
        runner.click(home, R.id.track);
        assertTrue(fragment(home) instanceof TrackMapFragment);
        // Visibility is turned into a word so a failure says which state the track button was in;
        // it hides on the map.
        assertEquals("hidden", home.findViewById(R.id.track).getVisibility() == View.VISIBLE ? "shown" : "hidden");

        DrawerLayout layout = home.findViewById(R.id.navigation_drawer);
        // The drawer list is the DrawerLayout's second child; the first holds the main content.
        RecyclerView drawer = (RecyclerView) layout.getChildAt(1);
        runner.click(home, R.id.drawer_icon);
        assertTrue(layout.isDrawerOpen(drawer));
        ViewGroup rows = (ViewGroup) drawer.getChildAt(0);
        // The first drawer row is a header carrying the user name.
        assertEquals("User", ((TextView) rows.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
        // Tapping the second row shows a "Case 1" toast and closes the drawer.
        rows.getChildAt(1).performClick();
        runner.settle();
        assertTrue(ShadowToast.showedToast("Case 1"));
        assertFalse(layout.isDrawerOpen(drawer));

        // The first back pops the map to the order list; the second leaves Home.
        home.onBackPressed();
        runner.settle();
        assertTrue(fragment(home) instanceof OrderListFragment);
        home.onBackPressed();
        assertTrue(runner.settle() instanceof MainDecideMenu);

        // The login is still saved, so relaunching the splash lands on SelectOrderType again.
        Activity again = runner.click(runner.click(startAs("EMP001", "pass123"), R.id.pc_b2c_ex_btn), R.id.dispatched);
        assertTrue(runner.click(again, R.id.home_page) instanceof SelectOrderType);
        again = runner.click(runner.click(runner.current(), R.id.pc_b2c_ex_btn), R.id.dispatched);
        // Home's toolbar logout goes through the same confirmation dialog.
        runner.click(again, R.id.logout);
        AppRunner.dialog().findViewById(R.id.logout).performClick();
        assertTrue(runner.settle() instanceof Login);
        assertFalse(AppUtils.getPrefs(runner.app).contains("empId"));
    }
}
