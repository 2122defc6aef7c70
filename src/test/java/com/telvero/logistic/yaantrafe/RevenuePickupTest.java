/*
 * Drives the revenue pickup form, B2CRevenuePickupActivity, for EMP003's tickets against the test
 * backend. It covers the form's prefill from the ticket, brand and model suggestions fetched as
 * the user types, the order in which submit names missing fields, and the record the backend holds
 * after a good submit. start() logs in and opens Home's dispatched list; pickupForm then starts
 * the ticket's journey at one location, opens its detail and ticks Pickup, which starts the form
 * for a result from Home. The other helpers stand in for the user and the system: type feeds keys
 * one at a time, photo answers the capture screen, at sets the last known GPS fix, and record
 * reads the stored order.
 */
package com.telvero.logistic.yaantrafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import Constants.AppUtils;
import app.orders2.OrderListFragment;
import launcher.AppRunner;

/** The revenue pickup form that EMP003's Revenue tickets open from their Pickup box. */
@RunWith(RobolectricTestRunner.class)
public class RevenuePickupTest {
    private AppRunner runner;
    private Activity home;

    @Before
    public void start() throws Exception {
        runner = new AppRunner();
        AppUtils.savePreference(runner.app, "empId", "EMP003");
        AppUtils.savePreference(runner.app, "password", "field789");
        // The pickup tests all use the same path: splash with saved login, then the PC/B2C/EX
        // tile, then dispatched, which opens the order list on Home.
        runner.launch(Splash.class).findViewById(R.id.pc_b2c_ex_btn).performClick();
        runner.settle().findViewById(R.id.dispatched).performClick();
        home = runner.settle();
    }

    @After
    public void stop() {
        runner.stop();
    }

    /**
     * The view passed in is read as a wrapper whose first child holds the rows; isShown is false
     * when it or any ancestor is hidden, so a hidden suggestion list reads as empty.
     */
    private static List<View> rows(View recycler) {
        ViewGroup list = (ViewGroup) ((ViewGroup) recycler).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; recycler.isShown() && i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> texts(View recycler, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(recycler)) {
            // Reads the given id's text on each row, such as ticket_id on the order list or
            // brand_text on the suggestion lists.
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Sets the GPS fix that the shadow LocationManager reports as last known, stamped with the
     * current time; the distance saved on submit is measured between two such fixes.
     */
    private void at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Starts the ticket's journey from the today list, opens its detail and ticks Pickup: the form opens. */
    private Activity pickupForm(String ticketId) throws Exception {
        // The journey starts at this fix; the test moves to another before submitting, so a
        // non-zero Distance is stored.
        at(12.9716, 77.5946);
        // Start tracking first, then open the detail; the row index is looked up again before each
        // tap rather than reusing positions from before the first tap.
        for (int button : new int[]{R.id.start_track_img, R.id.view_detail_btn}) {
            // indexOf gives -1 for a ticket not on the list, which makes the get below throw.
            int at = texts(home.findViewById(R.id.recycler_view), R.id.ticket_id).indexOf(ticketId);
            rows(home.findViewById(R.id.recycler_view)).get(at).findViewById(button).performClick();
            runner.settle();
        }
        // Ticking Pickup starts the form, and settle hands it back.
        home.findViewById(R.id.pickUpCheckBox).performClick();
        return runner.settle();
    }

    /** Types the text key by key, as the watchers see a user type it. */
    private void type(EditText field, String text) throws Exception {
        // append per character fires the text watchers once per key, so suggestions are fetched as
        // they would be for a typing user; a single setText would fire one change with the full
        // text.
        for (char key : text.toCharArray()) {
            field.append(String.valueOf(key));
        }
        runner.settle();
    }

    private void select(Activity form, int spinner, int position) throws Exception {
        ((AdapterView<?>) form.findViewById(spinner)).setSelection(position);
        runner.settle();
    }

    /** Taps the photo and answers as the capture screen does once the photo is uploaded. */
    private void photo(Activity form, int image, int n) throws Exception {
        // The tap starts the capture screen with ProofType "PHONEIMG" plus the number, for example
        // "PHONEIMG3" for the third image.
        form.findViewById(image).performClick();
        assertEquals("PHONEIMG" + n, shadowOf(runner.app).getNextStartedActivity().getStringExtra("ProofType"));
        // The form's request for result is taken so the capture screen's answer can be delivered
        // by hand.
        ShadowActivity.IntentForResult capture = shadowOf(form).getNextStartedActivityForResult();
        // The answer carries result "1" and a path under the saved base URL's uploads folder; that
        // path is what ends up in PhoneImagePath6 for the sixth image.
        shadowOf(form).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("result", "1")
                .putExtra("IMAGE_PATH", AppUtils.getPreference(runner.app, "CommonBaseUrl") + "uploads/" + n + "_phone.jpg"));
        runner.settle();
    }

    private void submit(Activity form, String message) throws Exception {
        // Each submit is judged by the latest toast, which names the first field the form still
        // rejects.
        form.findViewById(R.id.form_submit_btn).performClick();
        runner.settle();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Linear scan of the backend's orders by TicketId; a missing ticket fails with its id as the
     * message.
     */
    private JSONObject record(String ticketId) throws Exception {
        for (int i = 0; i < runner.backend.orders.length(); i++) {
            if (runner.backend.orders.getJSONObject(i).optString("TicketId").equals(ticketId)) {
                return runner.backend.orders.getJSONObject(i);
            }
        }
        throw new AssertionError(ticketId);
    }

    @Test
    public void theFormSuggestsFromTheServerAsksEachMissingFieldInOrderAndSubmitsBackToHome() throws Exception {
        Activity form = pickupForm("51002");
        assertTrue(form instanceof B2CRevenuePickupActivity);
        assertEquals("Ticket Id : 51002", ((TextView) form.findViewById(R.id.d_ticket_id)).getText().toString());
        assertEquals("Samsung", ((TextView) form.findViewById(R.id.d_brand_et)).getText().toString());
        assertEquals("900", ((TextView) form.findViewById(R.id.d_amount_text)).getText().toString());
        // This ticket has no problem text, so the problem row stays hidden; ticket 51001 fills it
        // instead.
        assertFalse(form.findViewById(R.id.problem_layout).isShown());
        assertEquals(5, ((AdapterView<?>) form.findViewById(R.id.d_color_spinner)).getCount());
        assertEquals(5, ((AdapterView<?>) form.findViewById(R.id.d_state_supply_spinner)).getCount());

        // another brand, then its model, picked from what the server suggests
        EditText brand = form.findViewById(R.id.d_brand_et);
        // The field is cleared first so the suggestions come from "mi" alone.
        brand.setText("");
        type(brand, "mi");
        assertEquals(List.of("Xiaomi"), texts(form.findViewById(R.id.brand_recycler), R.id.brand_text));
        // Picking a brand hides its list and empties the model field, so a model must be chosen
        // again for the new brand.
        rows(form.findViewById(R.id.brand_recycler)).get(0).performClick();
        runner.settle();
        assertFalse(form.findViewById(R.id.brand_recycler).isShown());
        assertEquals("", ((TextView) form.findViewById(R.id.d_model_et)).getText().toString());
        type(form.findViewById(R.id.d_model_et), "red");
        assertEquals(List.of("Redmi 9", "Redmi Note 12"), texts(form.findViewById(R.id.model_recycler), R.id.brand_text));
        ((EditText) form.findViewById(R.id.d_model_et)).getText().delete(2, 3);
        runner.settle();
        assertFalse(form.findViewById(R.id.model_recycler).isShown());
        type(form.findViewById(R.id.d_model_et), "d");
        rows(form.findViewById(R.id.model_recycler)).get(1).performClick();
        runner.settle();
        assertEquals("Redmi Note 12", ((TextView) form.findViewById(R.id.d_model_et)).getText().toString());

        // Submit names one missing field at a time, in a fixed order: color, IMEI, camera,
        // condition, images, state of supply, payment mode, payment option, email; each step fills
        // exactly the field just named.
        submit(form, "Select Color");
        select(form, R.id.d_color_spinner, 3);
        submit(form, "Enter Valid IMEI");
        ((EditText) form.findViewById(R.id.d_imei_text)).setText("356789012345675");
        submit(form, "Select Camera");
        form.findViewById(R.id.d_cam_radio1).performClick();
        submit(form, "Select Phone Condition");
        select(form, R.id.d_phone_condition, 1);
        submit(form, "Get Phone Image 1 ");
        // Images 1, 2, 4, 5 and 6 are uploaded and 3 is skipped, so the next submit must name
        // image 3, showing each image is checked on its own.
        for (int n = 1; n <= 6; n++) {
            if (n != 3) {
                photo(form, new int[]{R.id.phone_img1, R.id.phone_img2, R.id.phone_img3, R.id.phone_img4, R.id.phone_img5, R.id.phone_img6}[n - 1], n);
            }
        }
        submit(form, "Get Phone Image 3 ");
        photo(form, R.id.phone_img3, 3);
        submit(form, "Select State of Supply");
        select(form, R.id.d_state_supply_spinner, 1);
        ((EditText) form.findViewById(R.id.d_amount_text)).setText("899.50");
        submit(form, "Select Payment Mode");
        ((EditText) form.findViewById(R.id.d_amount_text)).setText("900");
        // Online payment needs a payment option as well; switching to cash hides the option row.
        form.findViewById(R.id.d_pm_online).performClick();
        submit(form, "Select Payment Option");
        form.findViewById(R.id.d_pm_cash).performClick();
        assertFalse(form.findViewById(R.id.payment_option_layout).isShown());
        ((EditText) form.findViewById(R.id.d_mail_id)).setText("rahul@");
        submit(form, "Enter Valid Email Id");
        ((EditText) form.findViewById(R.id.d_mail_id)).setText("rahul@example.com");
        at(12.9352, 77.6245);
        // With the server unreachable, submit shows "Error" and leaves no dialog up; the same form
        // then submits once the server is back.
        runner.serverReachable(false);
        submit(form, "Error");
        assertNull(AppRunner.dialog());
        runner.serverReachable(true);
        form.findViewById(R.id.form_submit_btn).performClick();
        Activity back = runner.settle();

        JSONObject ticket = record("51002");
        assertEquals("C", ticket.getString("State"));
        assertEquals("Pickup", ticket.getString("Status"));
        assertEquals("Xiaomi", ticket.getString("Brand"));
        // The stored ids are the ones the suggestions came with: brand 3, model 32.
        assertEquals("3", ticket.getString("BrandId"));
        // Names are stored with underscores in place of spaces.
        assertEquals("Redmi_Note_12", ticket.getString("Model"));
        assertEquals("32", ticket.getString("ModelId"));
        assertEquals("Midnight_Green", ticket.getString("Color"));
        assertEquals("3", ticket.getString("ColorId"));
        assertEquals("yes", ticket.getString("Camera"));
        assertEquals("Good", ticket.getString("PhoneCondition"));
        // Spinner position 1 is stored as the state id "29".
        assertEquals("29", ticket.getString("StateofSupply"));
        assertEquals("Cash", ticket.getString("PaymentMode"));
        assertEquals("900", ticket.getString("DealAmount"));
        assertTrue(ticket.getString("PhoneImagePath6").endsWith("uploads/6_phone.jpg"));
        // Distance is AppUtils.distanceInKm between the journey-start fix and the fix at submit,
        // with "KM" appended.
        assertEquals(AppUtils.distanceInKm(12.9716, 77.5946, 12.9352, 77.6245) + "KM", ticket.getString("Distance"));
        // Submit finishes the form and opens a new Home, not the one that started the form.
        assertTrue(back instanceof Home && back != home && form.isFinishing());
        assertTrue(((Home) back).getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof OrderListFragment);
        // The completed ticket drops off today's list, and the TicketLead preference is removed.
        assertFalse(texts(back.findViewById(R.id.recycler_view), R.id.ticket_id).contains("51002"));
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));
    }

    @Test
    public void cancelOrBackComesBackWithPickupUnchecked() throws Exception {
        Activity form = pickupForm("51001");
        assertEquals("Screen flickers", ((TextView) form.findViewById(R.id.d_problem_text)).getText().toString());
        assertEquals("kavya@example.com", ((TextView) form.findViewById(R.id.d_mail_id)).getText().toString());
        // The request Home made when the form opened; the form's result is later handed back to
        // Home with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        form.findViewById(R.id.form_cancel_btn).performClick();
        assertTrue(form.isFinishing());
        // The form's own result code and intent are passed back, so Home reacts as it would to a
        // real return.
        shadowOf(home).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        runner.settle();
        assertFalse(((CheckBox) home.findViewById(R.id.pickUpCheckBox)).isChecked());

        // The second round leaves by the back button instead of cancel.
        home.findViewById(R.id.pickUpCheckBox).performClick();
        form = runner.settle();
        request = shadowOf(home).getNextStartedActivityForResult();
        form.onBackPressed();
        shadowOf(home).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        runner.settle();
        assertFalse(((CheckBox) home.findViewById(R.id.pickUpCheckBox)).isChecked());
        // Neither cancel nor back completes the ticket; it stays in state "P".
        assertEquals("P", record("51001").getString("State"));
    }

    @Test
    public void aStateListThatCannotBeFetchedIsToldAndLeavesNoSpinnerUp() throws Exception {
        // The GetStates handler throws, so fetching the state list fails; the form still opens,
        // and only a toast reports it.
        runner.backend.register("APIProduct/GetStates", (body, exchange) -> { throw new Exception("down"); });
        Activity form = pickupForm("51001");
        assertTrue(form instanceof B2CRevenuePickupActivity);
        assertNull(AppRunner.dialog());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }
}
