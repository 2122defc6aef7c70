/*
 * Drives the laptop pickup inspection end to end inside a Robolectric-run app. Setup logs in
 * through saved preferences, picks the tile, opens the pending list and keeps that activity as
 * home; each test then opens an order's inspection from its row. Helpers read the inspection's
 * fields, tap only what a user could tap, read the front toast or dialog, and look up the fake
 * backend's order records so outcomes are also checked on the server side. Photo, proof and
 * signature helpers play the camera, gallery and result delivery so the document screen can be
 * completed and submitted.
 */
package app.orders2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import Constants.AppUtils;
import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Splash;
import com.telvero.logistic.yaantrafe.UploadDoc.LaptopDocumentActivity;
import launcher.AppRunner;

/** EMP001's two laptop orders: T2004 (Dell, with its bill) and T2010 (Lenovo, no age known, no bill). */
@RunWith(RobolectricTestRunner.class)
public class LaptopOrderTest {
    /**
     * Holds the app, its fake backend and activity launching; a new one is made before each test
     * and stopped after it.
     */
    private AppRunner runner;
    /**
     * The list activity left in front by setup; the inspection opens inside its frame, so the
     * field readers below look it up here.
     */
    private Activity home;

    @Before
    public void start() throws Exception {
        runner = new AppRunner();
        // A last known GPS fix lets starting a journey read a position at once; without one the
        // journey waits for a fix, as the journey test in OrderListsTest shows.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        here.setTime(1000);
        LocationManager manager = (LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The splash reads this saved login, so the tiles appear without typing; EMP001 owns both
        // laptop orders these tests open.
        AppUtils.savePreference(runner.app, "empId", "EMP001");
        AppUtils.savePreference(runner.app, "password", "pass123");
        // The tile picks the order kind, then dispatched opens the pending list, which settle
        // leaves in front as home.
        runner.launch(Splash.class).findViewById(R.id.pc_b2c_ex_btn).performClick();
        runner.settle().findViewById(R.id.dispatched).performClick();
        home = runner.settle();
    }

    @After
    public void stop() {
        // Stopping the runner ends its backend and app so nothing carries into the next test.
        runner.stop();
    }

    /**
     * The view with id recycler_view wraps the list; its first child holds the rows, and only rows
     * laid out as children are returned.
     */
    private List<View> rows() {
        ViewGroup list = (ViewGroup) ((ViewGroup) home.findViewById(R.id.recycler_view)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Matches the ticket_id text exactly; with no match it throws an AssertionError naming the
     * ticket, so a missing order fails the test clearly.
     */
    private View row(String ticketId) {
        for (View row : rows()) {
            if (((TextView) row.findViewById(R.id.ticket_id)).getText().toString().equals(ticketId)) {
                return row;
            }
        }
        throw new AssertionError(ticketId + " not listed");
    }

    /** Taps the view as a user can: only while it shows and is enabled. */
    private Activity click(View view, int id) throws Exception {
        assertTrue(view.findViewById(id).isShown() && view.findViewById(id).isEnabled());
        // runner.click returns the activity in front after the tap, which lets callers follow a
        // move to the document or signature screen.
        return runner.click(view, id);
    }

    private Activity tap(int id) throws Exception {
        // Inspection controls live inside the fragment container frameLayout, so taps are scoped
        // to it.
        return click(home.findViewById(R.id.frameLayout), id);
    }

    /** Opens the order's inspection from its row, after starting its journey when asked. */
    private void inspect(String ticketId, boolean startJourney) throws Exception {
        // Starting the journey first matters: the received and rejected boxes refuse to check
        // until the ticket's journey is running.
        if (startJourney) {
            click(row(ticketId), R.id.start_track_img);
        }
        click(row(ticketId), R.id.view_detail_btn);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((CompoundButton) home.findViewById(id)).isChecked();
    }

    private String selected(int spinner) {
        return ((Spinner) home.findViewById(spinner)).getSelectedItem().toString();
    }

    /**
     * Settling after setSelection lets whatever the selection triggers finish before the next tap.
     */
    private void select(View view, int spinner, int position) throws Exception {
        ((Spinner) view.findViewById(spinner)).setSelection(position);
        runner.settle();
    }

    /**
     * Returns the newest toast of the whole test, so an older toast can still match when a step
     * shows none.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static View dialog() {
        // Throws if no dialog is in front, since AppRunner.dialog() gives null then, as the tests
        // assert elsewhere.
        return AppRunner.dialog().getWindow().getDecorView();
    }

    /** The message of the alert in front, which is then closed with OK. */
    private String message() throws Exception {
        AlertDialog alert = (AlertDialog) AppRunner.dialog();
        // Joins every text under the alert with |, so callers check the message with contains;
        // pressing the positive button then closes it and settle brings back the screen.
        String shown = String.join("|", AppRunner.texts(alert.getWindow().getDecorView()));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.settle();
        return shown;
    }

    /**
     * Linear scan of the backend's orders by OrderId; orders use their own ids (P5010 for ticket
     * T2010), not ticket ids.
     */
    private JSONObject record(String orderId) throws Exception {
        for (int i = 0; i < runner.backend.orders.length(); i++) {
            if (runner.backend.orders.getJSONObject(i).optString("OrderId").equals(orderId)) {
                return runner.backend.orders.getJSONObject(i);
            }
        }
        throw new AssertionError(orderId);
    }

    @Test
    public void theInspectionShowsTheOrderAndPricesTheChoicesAgainAfterAChange() throws Exception {
        // The journey is started here because the save steps later need the received box to check.
        inspect("T2010", true);
        assertEquals("P5010|Pema Bhutia|9832000010|Lenovo|IdeaPad 3|AMD Ryzen 5|15000", String.join("|", text(R.id.laptop_order_id),
                text(R.id.name), text(R.id.mobile), text(R.id.laptop_brand), text(R.id.laptop_series), text(R.id.laptop_processor),
                text(R.id.laptop_price)));
        // Off toggles are deducted from the price: this order starts with keyboard and bill off,
        // the other three on.
        assertFalse(checked(R.id.keyboard_toggle) || checked(R.id.bill_toggle));
        assertTrue(checked(R.id.screen_toggle) && checked(R.id.breake_toggle) && checked(R.id.charger_toggle));
        // Age still on its prompt, so the first price request below is refused with a toast and
        // payable stays 0.
        assertEquals("Select Age|No", selected(R.id.age_spinner) + "|" + selected(R.id.scratch_spinner));

        tap(R.id.get_price_btn);
        assertEquals("Select Laptop Age", toast());
        assertEquals("0", text(R.id.laptop_payable_price));
        // Position 1 is the first real age band after the Select Age prompt.
        select(home.findViewById(R.id.frameLayout), R.id.age_spinner, 1);
        tap(R.id.get_price_btn);
        // 80% of 21000 for 6 - 24 months, less the keyboard (1200) and the missing bill (500)
        assertEquals("15100", text(R.id.laptop_payable_price));

        // Changing the scratch choice after a price was fetched makes the save show the re-check
        // alert and clears the received box, so the old price cannot be used.
        select(home.findViewById(R.id.frameLayout), R.id.scratch_spinner, 1);
        tap(R.id.received_check_box);
        tap(R.id.laptop_save_btn);
        assertTrue(message().contains("Get Re-Check Price"));
        assertFalse(checked(R.id.received_check_box));
        tap(R.id.get_price_btn);
        // The new scratch level takes 1500 off: 15100 less 1500 gives 13600.
        assertEquals("13600", text(R.id.laptop_payable_price));
        tap(R.id.received_check_box);
        tap(R.id.laptop_save_btn);
        // With a fresh price the save asks for confirmation quoting that same amount.
        assertEquals("Are You Sure to Continue with \u20b913600 Amount ?", ((TextView) dialog().findViewById(R.id.text_dialog)).getText().toString());
    }

    @Test
    public void aBreakageLowersThePriceAndAPriceTheServerFailsToGiveSaysSo() throws Exception {
        // No journey is started: fetching a price does not need one.
        inspect("T2010", false);
        select(home.findViewById(R.id.frameLayout), R.id.age_spinner, 1);
        // The breakage toggle starts on, so one tap turns it off and counts as a breakage.
        tap(R.id.breake_toggle);
        tap(R.id.get_price_btn);
        // the price above less the breakage (3000)
        assertEquals("12100", text(R.id.laptop_payable_price));

        // With the backend stopped the price request fails, which shows Error and leaves no
        // progress dialog open.
        runner.backend.stop();
        tap(R.id.get_price_btn);
        assertEquals("Error", toast());
        assertNull(AppRunner.dialog());
    }

    /** Hands the finished screen's result back to the screen that started it, as the system does. */
    private Activity back(Activity caller, Activity finished) throws Exception {
        // Checks the screen really finished, then feeds its result code and intent to the caller's
        // result handler, using the finished screen's starting intent as the request.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return runner.settle();
    }

    /** Plays the camera (or the gallery of a chooser) for the capture screen in front, then Save and back. */
    private Activity photo(Activity caller) throws Exception {
        // The capture screen is in front, and the next started activity is the intent it sent out
        // for a picture.
        Activity capture = runner.current();
        Intent asked = shadowOf(runner.app).getNextStartedActivity();
        // A 1600 by 1200 gray bitmap serves as the picture for both paths.
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        Intent result = new Intent();
        // Chooser path: JPEG bytes are served from a content URI through the shadow content
        // resolver, and that URI goes back as the result data.
        if (asked.getAction().equals(Intent.ACTION_CHOOSER)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            Uri picked = Uri.parse("content://media/external/images/media/9");
            shadowOf(runner.app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes.toByteArray()));
            result.setData(picked);
        } else {
            // Camera path: the JPEG is written to the file path the app passed as EXTRA_OUTPUT,
            // and the result carries no data.
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            try (FileOutputStream file = new FileOutputStream(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, file);
            }
        }
        // RESULT_OK reaches the capture screen; after settling, its Save finishes it and back
        // returns its result to the caller.
        shadowOf(capture).receiveResult(asked, Activity.RESULT_OK, result);
        runner.settle();
        click(capture.getWindow().getDecorView(), R.id.saveButton);
        return back(caller, capture);
    }

    /** Picks the proof type row in the bottom sheet and takes its photo. */
    private void proof(Activity docs, int button, String type, List<String> offered) throws Exception {
        // Opens the bottom sheet of proof types and lists its radio labels in order; comparing
        // with offered checks both the types and their order.
        click(docs.getWindow().getDecorView(), button);
        ViewGroup sheet = (ViewGroup) ((ViewGroup) docs.findViewById(R.id.recyclerView)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sheet.getChildCount(); i++) {
            names.add(((TextView) sheet.getChildAt(i).findViewById(R.id.btn_radio)).getText().toString());
        }
        assertEquals(offered, names);
        // A type absent from offered has already failed the equality above, so indexOf finds a
        // real row here.
        View row = sheet.getChildAt(names.indexOf(type));
        click(row, R.id.btn_radio);
        click(row, R.id.btn_take_photo);
        photo(docs);
    }

    private boolean uploaded(JSONObject order, String key) throws Exception {
        // The backend keys uploads by what follows /uploads/; the greedy pattern strips up to the
        // last one, so a path ending /uploads/sig.jpg gives sig.jpg.
        return runner.backend.uploads.containsKey(order.getString(key).replaceFirst(".*/uploads/", ""));
    }

    @Test
    public void aReceivedOrderIsConfirmedThenItsDocumentsSubmitItWithTheFetchedPrice() throws Exception {
        inspect("T2004", true);
        // This order loads with age and scratch already set from its record, so the price can be
        // fetched at once.
        assertEquals("6 - 24 Months|Small", selected(R.id.age_spinner) + "|" + selected(R.id.scratch_spinner));
        tap(R.id.get_price_btn);
        tap(R.id.received_check_box);
        tap(R.id.laptop_save_btn);
        // 80% of 24000, less the battery (1500) and small scratches (400)
        assertEquals("Are You Sure to Continue with \u20b917300 Amount ?", ((TextView) dialog().findViewById(R.id.text_dialog)).getText().toString());
        // Continue moves to the document screen, whose bill section shows for this order and whose
        // Next stays hidden until every document is in.
        Activity docs = click(dialog(), R.id.continue_btn_dialog);
        assertTrue(docs instanceof LaptopDocumentActivity);
        assertTrue(docs.findViewById(R.id.bill_linear_layout).isShown());
        assertFalse(docs.findViewById(R.id.btn_next).isShown());

        // Two touch events draw one stroke on the pad before Save; once returned, the sign button
        // is disabled so the signature cannot be taken again.
        Activity sign = click(docs.getWindow().getDecorView(), R.id.btn_sign_upload);
        View pad = sign.findViewById(R.id.signaturePad);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, 90, 0));
        click(sign.getWindow().getDecorView(), R.id.saveButton);
        back(docs, sign);
        assertFalse(docs.findViewById(R.id.btn_sign_upload).isEnabled());
        // while the server cannot be reached (nothing listens on port 1) the proof list and the submit say so
        runner.serverReachable(false);
        click(docs.getWindow().getDecorView(), R.id.btn_id_proof_upload);
        assertEquals("Error", toast());
        assertNull(AppRunner.dialog());
        runner.serverReachable(true);
        // Both proof lists come from the server, which is why the unreachable server above gave
        // Error instead of a sheet.
        proof(docs, R.id.btn_id_proof_upload, "PAN Card", List.of("Aadhaar Card", "PAN Card", "Driving Licence", "Voter ID"));
        proof(docs, R.id.btn_address_proof_upload, "Passport", List.of("Aadhaar Card", "Passport", "Electricity Bill"));
        // Next is still hidden because the bill photo is outstanding.
        assertFalse(docs.findViewById(R.id.btn_next).isShown());
        click(docs.getWindow().getDecorView(), R.id.btn_bill_upload);
        photo(docs);
        // A failing submit shows Error and leaves the document screen in place, ready for the
        // retry below.
        runner.serverReachable(false);
        click(docs.getWindow().getDecorView(), R.id.btn_next);
        assertEquals("Error", toast());
        assertNull(AppRunner.dialog());
        runner.serverReachable(true);

        Activity after = click(docs.getWindow().getDecorView(), R.id.btn_next);
        assertTrue(after instanceof Home);
        assertEquals("Order Received Successfully", toast());
        JSONObject order = record("P5004");
        // The record is closed (C) and Received at the fetched 17300, with the chosen proofs and
        // the inspection flags the app sent.
        assertEquals("C|Received|17300|PAN Card|Passport|Y|N", order.getString("State") + "|" + order.getString("Status") + "|"
                + order.getInt("FinalLaptopPrice") + "|" + order.getString("IDProof") + "|" + order.getString("AddressProof") + "|"
                + order.getJSONObject("Inspection").getString("BatteryIssue") + "|" + order.getJSONObject("Inspection").getString("NoBill"));
        for (String key : new String[]{"SignaturePath", "IDProofPath", "AddressProofPath", "BillPath"}) {
            assertTrue(key, uploaded(order, key));
        }
        // The journey ends with the submit, so its TicketLead preference is gone.
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        // The isShown test ends the loop at once for a hidden spinner, so an empty list means not
        // shown.
        for (int i = 0; spinner.isShown() && i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    @Test
    public void aRejectionWithNoPriceTakesTheReasonOfEitherSideAndTheCustomerCanRefuseTheQuote() throws Exception {
        inspect("T2010", true);
        // With no price fetched, the rejected box leads straight to the reason dialog on save.
        tap(R.id.rejected_check_box);
        tap(R.id.laptop_save_btn);
        View dialog = dialog();
        Spinner reasons = dialog.findViewById(R.id.reject_reason_spinner_bb);
        // The reason spinner stays hidden until a side is chosen, and each side swaps in its own
        // reasons.
        assertFalse(reasons.isShown());
        click(dialog, R.id.radio_reject_telvero);
        assertEquals(List.of("Select Reason", "Device damaged", "IMEI mismatch", "Model mismatch", "Other"), items(reasons));
        click(dialog, R.id.radio_reject_customer);
        assertEquals(List.of("Select Reason", "Customer changed mind", "Price not acceptable", "Customer not available", "Other"),
                items(reasons));
        // Position 3 is the third reason after the prompt; the saved remark has its spaces turned
        // into underscores.
        select(dialog, R.id.reject_reason_spinner_bb, 3);
        click(dialog, R.id.submit_reason_bb);
        assertNull(AppRunner.dialog());
        JSONObject order = record("P5010");
        assertEquals("C|Rejected|Customer_not_available", order.getString("State") + "|" + order.getString("Status") + "|" + order.getString("Remarks"));
        // Rejecting also ends the ticket's journey.
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));

        inspect("T2004", true);
        // Once a price is fetched, refusing goes through the confirmation dialog's reject button
        // instead of the rejected box.
        tap(R.id.get_price_btn);
        tap(R.id.received_check_box);
        tap(R.id.laptop_save_btn);
        click(dialog(), R.id.reject_btn_dialog);
        dialog = dialog();
        click(dialog, R.id.radio_reject_customer);
        select(dialog, R.id.reject_reason_spinner_bb, 2);
        click(dialog, R.id.submit_reason_bb);
        assertEquals("Order Updated Successfully", toast());
        order = record("P5004");
        // A refused quote closes the order as Price Refused, keeps the fetched price and stores
        // the reason as CancelReason.
        assertEquals("C|Price Refused|Price_not_acceptable|17300", order.getString("State") + "|" + order.getString("Status") + "|"
                + order.getString("CancelReason") + "|" + order.getInt("FinalLaptopPrice"));
        // Closed orders leave the pending list.
        assertFalse(AppRunner.texts(home.findViewById(R.id.recycler_view)).contains("T2004"));
    }

    @Test
    public void theBoxesKeepToThisOrdersJourneyAndTheRejectDialogToAReason() throws Exception {
        inspect("T2004", false);
        // Saving with neither box checked shows the Please Select Status alert.
        tap(R.id.laptop_save_btn);
        assertTrue(message().contains("Please Select Status"));
        // Without a journey the received box refuses to check; its toast wording differs slightly
        // from the rejected box's.
        tap(R.id.received_check_box);
        assertEquals("Please Start Your Journey of the Ticket", toast());
        assertFalse(checked(R.id.received_check_box));
        home.onBackPressed();
        runner.settle();
        // A journey started on T2010 does not count for T2004, which is still refused below.
        inspect("T2010", true);
        home.onBackPressed();
        runner.settle();
        inspect("T2004", false);
        tap(R.id.rejected_check_box);
        assertEquals("Please Start Your Journey of this Ticket", toast());
        assertFalse(checked(R.id.rejected_check_box));

        home.onBackPressed();
        runner.settle();
        inspect("T2004", true);
        tap(R.id.rejected_check_box);
        tap(R.id.laptop_save_btn);
        View dialog = dialog();
        // Submitting with no reason picked is refused with a toast and the dialog stays open.
        click(dialog, R.id.submit_reason_bb);
        assertEquals("Select Reject Reason", toast());
        click(dialog, R.id.radio_reject_telvero);
        // Position 4 is Other, which needs a remark; with the remark left empty the submit is
        // refused.
        select(dialog, R.id.reject_reason_spinner_bb, 4);
        click(dialog, R.id.submit_reason_bb);
        assertEquals("Enter Remark", toast());
        // Cancel closes the dialog and clears both boxes, leaving the order untouched.
        click(dialog, R.id.cancel_reason_bb);
        assertNull(AppRunner.dialog());
        assertFalse(checked(R.id.rejected_check_box) || checked(R.id.received_check_box));

        // After a price is fetched, rejecting from the box is refused with an alert; the box
        // clears and the record stays pending (P).
        tap(R.id.get_price_btn);
        tap(R.id.rejected_check_box);
        tap(R.id.laptop_save_btn);
        assertTrue(message().contains("Not Able To Reject From Here"));
        assertFalse(checked(R.id.rejected_check_box));
        assertEquals("P", record("P5004").getString("State"));
    }
}
