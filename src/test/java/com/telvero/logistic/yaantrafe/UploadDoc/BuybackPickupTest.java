/*
 * Plays a field agent through a buyback pickup under Robolectric with native graphics, from the
 * ticket list on Home to the stored order. A buyback row takes one status checkbox, and Next asks
 * for an IMEI in a dialog. A received order then moves to PcDocActivity for the signature, proof,
 * bill and device photos, and from there to PcFinalCheckActivity. The helpers act as both user and
 * system: click only taps controls that are visible and enabled, photo writes a real JPEG where
 * the camera intent asks and returns RESULT_OK, and back hands a finished screen's result to its
 * caller. Each test then checks toasts, the order record kept by the runner's backend, and the
 * uploaded bytes. start fixes a last known GPS position and resets the static AppUtils.imei before
 * every test.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import Constants.AppUtils;
import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Splash;
import launcher.AppRunner;

/**
 * Native graphics mode gives bitmaps real pixels, which the JPEG encoding and decoding and the
 * signature pixel checks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuybackPickupTest {
    private AppRunner runner;
    private Activity home;

    @Before
    public void start() throws Exception {
        runner = new AppRunner();
        // AppUtils.imei is static, so it is reset here to keep one test's value out of the next.
        AppUtils.imei = "";
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0596);
        here.setLongitude(72.8295);
        here.setTime(1000);
        LocationManager manager = (LocationManager) runner.app.getSystemService(Context.LOCATION_SERVICE);
        // The fixed position is set as the GPS last known location before any screen starts, so
        // the screens find it when they open.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void stop() {
        runner.stop();
    }

    /** Logs EMP001 in with the saved login and opens today's tickets. */
    private void openTickets() throws Exception {
        AppUtils.savePreference(runner.app, "empId", "EMP001");
        AppUtils.savePreference(runner.app, "password", "pass123");
        // The flow goes from Splash to the PC/B2C/EX menu, then through dispatched to Home, which
        // settle returns and which holds today's tickets.
        runner.launch(Splash.class).findViewById(R.id.pc_b2c_ex_btn).performClick();
        runner.settle().findViewById(R.id.dispatched).performClick();
        home = runner.settle();
    }

    private List<View> rows() {
        // The rows are children of the first child of recycler_view, not of recycler_view itself.
        ViewGroup list = (ViewGroup) ((ViewGroup) home.findViewById(R.id.frameLayout).findViewById(R.id.recycler_view)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private View ticket(String ticketId) {
        for (View row : rows()) {
            if (((TextView) row.findViewById(R.id.ticket_id)).getText().toString().equals(ticketId)) {
                return row;
            }
        }
        // A ticket that is not listed fails the test and names the missing id.
        throw new AssertionError(ticketId + " not listed");
    }

    /** Taps the view as a user can: only while it shows and is enabled. */
    private Activity click(View view, int id) throws Exception {
        // performClick alone would also fire a hidden or disabled control, so this assert makes
        // the test fail wherever a user could not tap.
        assertTrue(view.findViewById(id).isShown() && view.findViewById(id).isEnabled());
        return runner.click(view, id);
    }

    /** Opens the ticket's buyback row, after starting its journey when asked. */
    private View openBuyback(String ticketId, boolean startJourney) throws Exception {
        if (startJourney) {
            click(ticket(ticketId), R.id.start_track_img);
        }
        click(ticket(ticketId), R.id.view_detail_btn);
        // rows() is read again after View Detail, so the first row belongs to the list that
        // opened, which is the buyback row.
        return rows().get(0);
    }

    private static CheckBox box(View row, int id) {
        return row.findViewById(id);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String cash() {
        return ((EditText) home.findViewById(R.id.cash_edit)).getText().toString();
    }

    /** Taps Next and enters the IMEI in the dialog it asks with. */
    private Activity next(String imei) throws Exception {
        // An IMEI dialog still open after a refused number is reused. Otherwise Save on the
        // fragment opens a new one, so calls like the four at 402–408 can follow each other.
        Dialog dialog = AppRunner.dialog();
        if (dialog == null || dialog.findViewById(R.id.imei_text) == null) {
            click(home.findViewById(R.id.frameLayout), R.id.save);
            dialog = AppRunner.dialog();
        }
        ((EditText) dialog.findViewById(R.id.imei_text)).setText(imei);
        // Returns the screen that follows validation, such as PcDocActivity at 421.
        return click(dialog.getWindow().getDecorView(), R.id.imei_valid_btn);
    }

    private JSONObject record(String orderId) throws Exception {
        // Scans the backend's orders array for the first entry whose OrderId matches. A missing id
        // fails the test.
        for (int i = 0; i < runner.backend.orders.length(); i++) {
            if (runner.backend.orders.getJSONObject(i).optString("OrderId").equals(orderId)) {
                return runner.backend.orders.getJSONObject(i);
            }
        }
        throw new AssertionError(orderId);
    }

    @Test
    public void aBuybackRowTakesOneStatusOnTheStartedTicketAndNextChecksTheImei() throws Exception {
        openTickets();
        click(ticket("T2001"), R.id.start_track_img);
        View row = openBuyback("T2007", false);
        box(row, R.id.receivedCheckBox).performClick();
        // Only T2001's journey was started, so a status on T2007 is refused and its box stays
        // clear.
        assertEquals("Please Start Your Journey of the Ticket", toast());
        assertFalse(box(row, R.id.receivedCheckBox).isChecked());

        home.onBackPressed();
        runner.settle();
        row = openBuyback("T2001", false);
        box(row, R.id.rescheduleCheckBox).performClick();
        click(AppRunner.dialog().getWindow().getDecorView(), R.id.cancel_reschedule);
        // Cancelling the reschedule dialog unticks the box again.
        assertFalse(box(row, R.id.rescheduleCheckBox).isChecked());
        box(row, R.id.unansweredCheckBox).performClick();
        ((EditText) home.findViewById(R.id.cash_edit)).setText("0");
        next("");
        // Validation checks in turn: an empty field, an 11-digit number, and a 15-digit number
        // that differs only in its last digit from the one accepted at 408.
        assertEquals("Enter IMEI Number", toast());
        next("35987601234");
        assertEquals("Enter Valid IMEI Number", toast());
        next("359876012345671");
        assertEquals("Enter Valid IMEI Number", toast());
        next("359876012345674");
        // A valid IMEI opens a confirm dialog, and its Save sends the update.
        click(AppRunner.dialog().getWindow().getDecorView(), R.id.save);
        assertEquals("Order Updated Successfully", toast());
        JSONObject order = record("P5001");
        assertEquals("P|Unanswered|359876012345671", order.getString("State") + "|" + order.getString("Status") + "|" + order.getString("ImeiNo"));

        row = openBuyback("T2001", true);
        box(row, R.id.unansweredCheckBox).performClick();
        box(row, R.id.receivedCheckBox).performClick();
        // Ticking Received clears Unanswered, so a row holds one status at a time.
        assertFalse(box(row, R.id.unansweredCheckBox).isChecked());
        assertEquals("9000", cash());
        // For a received order the price is filled in and locked.
        assertFalse(home.findViewById(R.id.cash_edit).isEnabled());
        // Spinner position 1 is the choice that arrives as PaymentMode UPI.
        select(row.findViewById(R.id.payment_mode_spinner), 1);
        Activity docs = next("359876012345674");
        assertTrue(docs instanceof PcDocActivity);
        Intent extras = docs.getIntent();
        // The extras are joined into one string, so one assert shows every passed value at once.
        assertEquals("P5001|359876012345674|9000|UPI|Y|ReceivedbyMerchant|N", String.join("|", extras.getStringExtra("OrderNumber"),
                extras.getStringExtra("IMEI"), extras.getStringExtra("CollectionPrice"), extras.getStringExtra("PaymentMode"),
                extras.getStringExtra("PayableType"), extras.getStringExtra("OrderStatus"), extras.getStringExtra("Bill")));
        // This order's Bill extra is N, and the documents screen hides its bill section.
        assertFalse(docs.findViewById(R.id.bill_linear_layout).isShown());
    }

    /** Hands the finished screen's result back to the screen that started it, as the system does. */
    private Activity back(Activity caller, Activity finished) throws Exception {
        // The assert makes sure the screen really finished. Its result code and intent are then
        // delivered to the caller through onActivityResult.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        return runner.settle();
    }

    /** Plays the camera for the capture screen in front: a picture where it asked, then Save and back. */
    private Activity photo(Activity caller, int color) throws Exception {
        Activity capture = runner.current();
        assertTrue(capture instanceof CaptureImageFromGalleryOrCameraActivity);
        // The next started activity is the camera intent, which carries the file uri to write in
        // EXTRA_OUTPUT.
        Intent camera = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is a 1600×1200 JPEG at quality 90, written to that path so the screen reads
        // a real file.
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream file = new FileOutputStream(output.getPath())) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // The result intent is empty because the picture lies in the EXTRA_OUTPUT file, not in the
        // returned data.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent());
        runner.settle();
        click(capture.getWindow().getDecorView(), R.id.saveButton);
        return back(caller, capture);
    }

    /**
     * Draws one V-shaped stroke: down at (fromX, 40), a move to the midpoint x at y 80, and up at
     * (toX, 40). For example, stroke(pad, 20, 200) dips at (110, 80), and stroke(pad, 30, 220)
     * dips at (125, 80).
     */
    private static void stroke(View pad, float fromX, float toX) {
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 40, 0));
    }

    /** Picks the proof type row in the bottom sheet and takes its photo. */
    private Activity proof(Activity docs, int button, String type, List<String> offered) throws Exception {
        click(docs.getWindow().getDecorView(), button);
        // The sheet's rows sit in the first child of recyclerView. Names are read from each row's
        // radio button, and their order must match offered exactly.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) docs.findViewById(R.id.recyclerView)).getChildAt(0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < sheet.getChildCount(); i++) {
            names.add(((TextView) sheet.getChildAt(i).findViewById(R.id.btn_radio)).getText().toString());
        }
        assertEquals(offered, names);
        // The type must be among the offered names, otherwise indexOf gives -1 and getChildAt
        // returns null.
        View row = sheet.getChildAt(names.indexOf(type));
        click(row, R.id.btn_radio);
        click(row, R.id.btn_take_photo);
        return photo(docs, Color.GRAY);
    }

    /**
     * An upload counts as done when its button's background was created from the button_bg2
     * drawable.
     */
    private boolean done(Activity docs, int button) {
        return shadowOf(docs.findViewById(button).getBackground()).getCreatedFromResId() == R.drawable.button_bg2;
    }

    @Test
    public void documentsPhotosSignatureAndTheFinalCheckPickUpTheOrder() throws Exception {
        openTickets();
        View row = openBuyback("T2007", true);
        box(row, R.id.receivedCheckBox).performClick();
        assertEquals("1500", cash());
        // T2007's price is 1500, and no payment mode spinner is shown for it.
        assertFalse(row.findViewById(R.id.payment_mode_spinner).isShown());
        Activity docs = next("351234567890124");
        assertTrue(docs.findViewById(R.id.bill_linear_layout).isShown());
        // Next stays disabled until every document is in place.
        assertFalse(docs.findViewById(R.id.btn_next).isEnabled());

        Activity sign = click(docs.getWindow().getDecorView(), R.id.btn_sign_upload);
        View pad = sign.findViewById(R.id.signaturePad);
        // Save and Clear stay disabled until something is drawn.
        assertFalse(sign.findViewById(R.id.saveButton).isEnabled() || sign.findViewById(R.id.clearButton).isEnabled());
        stroke(pad, 20, 200);
        assertTrue(sign.findViewById(R.id.saveButton).isEnabled());
        click(sign.getWindow().getDecorView(), R.id.clearButton);
        // Clear empties the pad and disables Save again.
        assertFalse(sign.findViewById(R.id.saveButton).isEnabled());
        // This second stroke is the one saved. Its dip at (125, 80) is what the pixel check at 554
        // finds.
        stroke(pad, 30, 220);
        click(sign.getWindow().getDecorView(), R.id.saveButton);
        back(docs, sign);
        // rel_sign appears once the signature comes back.
        assertTrue(docs.findViewById(R.id.rel_sign).isShown());

        proof(docs, R.id.btn_id_proof_upload, "PAN Card", List.of("Aadhaar Card", "PAN Card", "Driving Licence", "Voter ID"));
        assertTrue(done(docs, R.id.btn_id_proof_upload));
        proof(docs, R.id.btn_address_proof_upload, "Passport", List.of("Aadhaar Card", "Passport", "Electricity Bill"));
        click(docs.getWindow().getDecorView(), R.id.btn_bill_upload);
        photo(docs, Color.WHITE);
        assertTrue(done(docs, R.id.btn_bill_upload));

        Activity images = click(docs.getWindow().getDecorView(), R.id.btn_device_img_upload);
        click(images.getWindow().getDecorView(), R.id.img_ok_btn);
        // OK before any picture names the first missing slot.
        assertEquals("Select Front Image", toast());
        int[] slots = {R.id.front_img, R.id.back_img, R.id.side_img1, R.id.side_img2, R.id.side_img3, R.id.side_img4};
        // Each of the six slots gets a different red: 0, 40, 80, 120, 160 and 200. Before the last
        // photo, OK names Side 4 as missing.
        for (int i = 0; i < 6; i++) {
            if (i == 5) {
                click(images.getWindow().getDecorView(), R.id.img_ok_btn);
                assertEquals("Select Side 4 Image", toast());
            }
            click(images.getWindow().getDecorView(), slots[i]);
            photo(images, Color.rgb(40 * i, 0, 0));
        }
        click(images.getWindow().getDecorView(), R.id.img_ok_btn);
        back(docs, images);
        // With all device pictures back, rel_pc_img6 shows and Next turns enabled.
        assertTrue(docs.findViewById(R.id.rel_pc_img6).isShown());
        assertTrue(docs.findViewById(R.id.btn_next).isEnabled());

        Activity check = click(docs.getWindow().getDecorView(), R.id.btn_next);
        assertTrue(check instanceof PcFinalCheckActivity);
        View screen = check.getWindow().getDecorView();
        // The play store lock question stays hidden until the phone lock question has been
        // answered.
        assertFalse(check.findViewById(R.id.playstore_lock_layout).isShown());
        click(screen, R.id.phone_lock_yes_btn);
        click(screen, R.id.playstore_lock_yes_btn);
        // Pickup Done needs all three answers. After the third, Reject turns disabled.
        assertFalse(check.findViewById(R.id.pickup_done_btn).isEnabled());
        click(screen, R.id.phone_format_yes_btn);
        assertTrue(check.findViewById(R.id.pickup_done_btn).isEnabled());
        assertFalse(check.findViewById(R.id.btn_reject).isEnabled());
        click(screen, R.id.pickup_done_btn);
        // Save in the confirm dialog completes the pickup and returns to Home.
        Activity after = click(AppRunner.dialog().getWindow().getDecorView(), R.id.save);
        assertTrue(after instanceof Home);
        assertEquals("Order Updated Successfully", toast());

        JSONObject order = record("P5007");
        assertEquals("C", order.getString("State"));
        assertEquals("ReceivedbyMerchant", order.getString("Status"));
        assertEquals("1500", order.getString("FinalAmount"));
        assertEquals("351234567890124", order.getString("IMEINO"));
        // The greedy replaceFirst keeps only the part after the last "/uploads/", for example
        // ".../uploads/a.jpg" becomes "a.jpg", which is how uploads are keyed.
        for (String key : new String[]{"SignaturePath", "IDProofPath", "AddressProofPath", "BillFilePath", "FrontImgPath", "BottomImgPath"}) {
            assertTrue(key, runner.backend.uploads.containsKey(order.getString(key).replaceFirst(".*/uploads/", "")));
        }
        assertEquals("PAN Card|Passport|Yes", order.getString("IDProof") + "|" + order.getString("AddressProof") + "|" + order.getString("PhoneFormated"));
        byte[] signature = runner.backend.uploads.get(order.getString("SignaturePath").replaceFirst(".*/uploads/", ""));
        Bitmap drawn = BitmapFactory.decodeByteArray(signature, 0, signature.length);
        // the second stroke's corner is drawn; the cleared first stroke's corner is not
        assertNotEquals(Color.WHITE, drawn.getPixel(125, 80));
        assertEquals(Color.WHITE, drawn.getPixel(110, 80));
        // A completed pickup removes the TicketLead preference.
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        // The isShown check is part of the loop condition, so a hidden spinner yields an empty
        // list.
        for (int i = 0; spinner.isShown() && i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    private Activity select(Spinner spinner, int position) throws Exception {
        // settle runs the spinner's selection callback before the test goes on.
        spinner.setSelection(position);
        return runner.settle();
    }

    /** Picks the reject side, then the reason (typing it for "Other"), and taps the dialog's submit. */
    private Activity reject(int side, int reason, String text) throws Exception {
        Dialog dialog = AppRunner.dialog();
        click(dialog.getWindow().getDecorView(), side);
        // The reason spinner is set after the side, because the side decides which reasons the
        // spinner lists.
        select(dialog.findViewById(R.id.reject_reason_spinner_bb), reason);
        ((EditText) dialog.findViewById(R.id.reject_reason_et)).setText(text);
        return click(dialog.getWindow().getDecorView(), R.id.submit_reason_bb);
    }

    @Test
    public void rejectedAndRescheduledOrdersAreConfirmedAndChangeTheRecord() throws Exception {
        openTickets();
        View row = openBuyback("T2001", true);
        box(row, R.id.rejectedCheckbox).performClick();
        runner.settle();
        View dialog = AppRunner.dialog().getWindow().getDecorView();
        Spinner reasons = dialog.findViewById(R.id.reject_reason_spinner_bb);
        // Submitting with no side chosen is refused with a toast.
        click(dialog, R.id.submit_reason_bb);
        assertEquals("Select Rejection Option", toast());
        click(dialog, R.id.radio_reject_telvero);
        assertEquals(List.of("Select Reason", "Device damaged", "IMEI mismatch", "Model mismatch", "Other"), items(reasons));
        click(dialog, R.id.radio_reject_customer);
        // The two side options exclude each other, and each loads its own reason list.
        assertFalse(((RadioButton) dialog.findViewById(R.id.radio_reject_telvero)).isChecked());
        assertEquals(List.of("Select Reason", "Customer changed mind", "Price not acceptable", "Customer not available", "Other"),
                items(reasons));
        click(dialog, R.id.submit_reason_bb);
        assertEquals("Select Reject Reason", toast());
        select(reasons, 4);
        // Position 4, "Other", shows the free-text field, and an empty text is refused.
        assertTrue(dialog.findViewById(R.id.reject_reason_et).isShown());
        click(dialog, R.id.submit_reason_bb);
        assertEquals("Enter Reason", toast());
        ((EditText) dialog.findViewById(R.id.reject_reason_et)).setText("Sold it elsewhere");
        click(dialog, R.id.submit_reason_bb);
        assertTrue(box(row, R.id.rejectedCheckbox).isChecked());
        next("359876012345674");
        click(AppRunner.dialog().getWindow().getDecorView(), R.id.save);
        assertEquals("Order Updated Successfully", toast());
        JSONObject order = record("P5001");
        // For "Other", Remarks holds the typed text.
        assertEquals("C|REJECTED_BY_CUSTOMER|Sold it elsewhere", order.getString("State") + "|" + order.getString("Status") + "|" + order.getString("Remarks"));
        assertFalse(AppUtils.getPrefs(runner.app).contains("TicketLead"));

        row = openBuyback("T2007", true);
        box(row, R.id.rescheduleCheckBox).performClick();
        runner.settle();
        dialog = AppRunner.dialog().getWindow().getDecorView();
        click(dialog, R.id.submit_reschedule);
        // A reschedule needs a date, then a time slot, before it is accepted.
        assertEquals("Select Date for Reschedule", toast());
        click(dialog, R.id.reschedule_date);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        DatePickerDialog picker = (DatePickerDialog) AppRunner.dialog();
        // The month is zero-based here too.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.settle();
        click(dialog, R.id.submit_reschedule);
        assertEquals("Select Time for Reschedule", toast());
        select(dialog.findViewById(R.id.reschedule_time_spinner), 2);
        click(dialog, R.id.submit_reschedule);
        click(home.findViewById(R.id.frameLayout), R.id.save);
        // Saving a rescheduled row with no price is refused, so 0 is typed next.
        assertEquals("Please Enter Price", toast());
        ((EditText) home.findViewById(R.id.cash_edit)).setText("0");
        next("351234567890124");
        click(AppRunner.dialog().getWindow().getDecorView(), R.id.save);
        order = record("P5007");
        // Tomorrow is recorded as Day 1, and time slot position 2 is stored as PickUpDate.
        assertEquals("P|Reschedule|1|12:00 PM - 02:00 PM", order.getString("State") + "|" + order.getString("Status") + "|"
                + order.getInt("Day") + "|" + order.getString("PickUpDate"));
        // The ticket list still shows rows after the reschedule.
        assertFalse(rows().isEmpty());
    }

    @Test
    public void theDocumentsScreenRejectsWithACompanyReason() throws Exception {
        openTickets();
        box(openBuyback("T2001", true), R.id.receivedCheckBox).performClick();
        Activity docs = next("359876012345674");
        click(docs.getWindow().getDecorView(), R.id.btn_reject);
        // the reasons cannot be fetched while nothing answers (nothing listens on port 1): the user is told
        runner.serverReachable(false);
        View dialog = AppRunner.dialog().getWindow().getDecorView();
        click(dialog, R.id.radio_reject_customer);
        assertEquals("Error", toast());
        // the progress shown over the reject dialog is gone
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        runner.serverReachable(true);
        click(dialog, R.id.cancel_reason_bb);
        click(docs.getWindow().getDecorView(), R.id.btn_reject);
        // Company side, reason 1 "Device damaged", no text.
        Activity after = reject(R.id.radio_reject_telvero, 1, "");
        assertTrue(after instanceof Home);
        JSONObject order = record("P5001");
        // Spaces in the reason reach the record as @, so "Device damaged" becomes Device@damaged.
        // SignaturePath is empty because nothing was signed.
        assertEquals("C|REJECTED_BY_TELVERO|Device@damaged|", order.getString("State") + "|" + order.getString("Status") + "|"
                + order.getString("Remarks") + "|" + order.getString("SignaturePath"));
    }

    @Test
    public void theFinalCheckRefusesAPickupWithoutDocumentsAndRejectsAfterANo() throws Exception {
        openTickets();
        // The journey is started first, and the final check screen is then built directly with the
        // extras the documents screen would pass.
        click(ticket("T2007"), R.id.start_track_img);
        Intent extras = new Intent(runner.app, PcFinalCheckActivity.class).putExtra("OrderNumber", "P5007")
                .putExtra("IMEI", "351234567890124").putExtra("OrderStatus", "ReceivedbyMerchant");
        Activity check = Robolectric.buildActivity(PcFinalCheckActivity.class, extras).setup().get();
        View screen = check.getWindow().getDecorView();
        for (int answer : new int[]{R.id.phone_lock_yes_btn, R.id.playstore_lock_yes_btn, R.id.phone_format_yes_btn}) {
            click(screen, answer);
        }
        click(screen, R.id.pickup_done_btn);
        click(AppRunner.dialog().getWindow().getDecorView(), R.id.save);
        assertEquals("Please upload all documents", toast());
        // Without uploaded documents the pickup is refused and the screen stays open.
        assertFalse(check.isFinishing());

        click(screen, R.id.playstore_lock_no_btn);
        assertFalse(check.findViewById(R.id.phone_format_layout).isShown());
        // A No on the play store lock hides the format question and keeps Pickup Done disabled.
        assertFalse(check.findViewById(R.id.pickup_done_btn).isEnabled());
        click(screen, R.id.btn_reject);
        Activity after = reject(R.id.radio_reject_customer, 2, "");
        assertTrue(after instanceof Home);
        JSONObject order = record("P5007");
        // The earlier Yes for the phone lock and the No for the play store lock are stored as
        // RemovedLock Yes and RemovedICloudLock No. Reason 2 reaches the record as
        // Price@not@acceptable.
        assertEquals("C|REJECTED_BY_CUSTOMER|Price@not@acceptable|Yes|No", order.getString("State") + "|" + order.getString("Status")
                + "|" + order.getString("Remarks") + "|" + order.getString("RemovedLock") + "|" + order.getString("RemovedICloudLock"));
    }

    @Test
    public void aGalleryPictureIsShownScaledAndUploadedAndACancelledCameraSavesNothing() throws Exception {
        openTickets();
        Intent gallery = new Intent(runner.app, CaptureImageFromGalleryOrCameraActivity.class).putExtra("ProofType", "BILL")
                .putExtra("WhichOpen", "GALLERY");
        // without the storage permission the screen asks for it, and goes on once it is granted
        shadowOf(runner.app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<CaptureImageFromGalleryOrCameraActivity> asking = Robolectric.buildActivity(CaptureImageFromGalleryOrCameraActivity.class, gallery).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(asking.get()).getLastRequestedPermission();
        // With the permission denied, the screen's request shows up as a started
        // ACTION_REQUEST_PERMISSIONS activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(runner.app).getNextStartedActivity().getAction());
        shadowOf(runner.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The grant is delivered by hand, as the system would, and the gallery pick then starts.
        asking.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        runner.settle();
        assertEquals(Intent.ACTION_PICK, shadowOf(runner.app).getNextStartedActivity().getAction());
        click(asking.get().getWindow().getDecorView(), R.id.cancelButton);
        // Cancel finishes the screen without a picture.
        assertTrue(asking.get().isFinishing());

        // Now that the permission is granted, a new screen opens the picker at once, and Save
        // stays disabled until a picture arrives.
        Activity capture = Robolectric.buildActivity(CaptureImageFromGalleryOrCameraActivity.class, gallery).setup().get();
        assertFalse(capture.findViewById(R.id.saveButton).isEnabled());
        Intent pick = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the encoded JPEG bytes for the picked uri.
        shadowOf(runner.app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(bytes.toByteArray()));
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        runner.settle();
        click(capture.getWindow().getDecorView(), R.id.saveButton);
        assertTrue(capture.isFinishing());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals("BILL", result.getStringExtra("PROOF_TYPE"));
        byte[] stored = runner.backend.uploads.get(result.getStringExtra("IMAGE_PATH").replaceFirst(".*/uploads/", ""));
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // Robolectric's MediaStore hands back a square stand-in picture for any uri
        assertEquals(800, uploaded.getWidth());

        Intent camera = new Intent(gallery).putExtra("WhichOpen", "CAMERA");
        capture = Robolectric.buildActivity(CaptureImageFromGalleryOrCameraActivity.class, camera).setup().get();
        // A cancelled camera result with no data leaves Save disabled.
        shadowOf(capture).receiveResult(shadowOf(runner.app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(capture.findViewById(R.id.saveButton).isEnabled());
        click(capture.getWindow().getDecorView(), R.id.cancelButton);
        assertTrue(capture.isFinishing());
        // Cancel finishes with RESULT_CANCELED, so the caller gets no picture.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
    }
}
