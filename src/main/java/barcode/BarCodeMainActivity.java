package barcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;

import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;

/**
 * Main activity demonstrating how to pass extra parameters to an activity that
 * reads barcodes.
 */
public class BarCodeMainActivity extends Activity implements View.OnClickListener {

    // use a compound button so either checkbox or switch widgets work.
    private CompoundButton autoFocus;
    private CompoundButton useFlash;
    private TextView statusMessage;
    private TextView barcodeValue;

    /**
     * Matched in onActivityResult to tell scanner results apart from other activity results.
     */
    private static final int RC_BARCODE_CAPTURE = 9001;

    /*
    * Method to launch scanner.
    *
    * */
    public void launchScanner() {
        // Unlike onClick, this launch always asks for auto focus and flash and ignores the
        // checkboxes.
        Intent intent = new Intent(this, BarcodeCaptureActivity.class);
        intent.putExtra("AutoFocus", true);
        intent.putExtra("UseFlash", true);
        startActivityForResult(intent, RC_BARCODE_CAPTURE);
    }// End of launchScanner.

    /*
    * Method override for onActivityResults.
    *
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_BARCODE_CAPTURE) {
            // the capture activity reports a found barcode with result code 0
            if (resultCode == 0) {
                // Code 0 is also RESULT_CANCELED, so a back press or a permission denial in the
                // scanner arrives here with null data.
                if (data != null) {
                    // The "barcode" key must match the extra that BarcodeCaptureActivity puts into
                    // its result intent.
                    Barcode barcode = data.getParcelableExtra("barcode");
                    statusMessage.setText(R.string.barcode_success);
                    barcodeValue.setText(barcode.displayValue);
                    Constants.AppUtils.logInfo( "Barcode read: " + barcode.displayValue );

                    // The scanned value must equal the saved orderID preference, ignoring case,
                    // before it is saved as OrderDir, which makes Home open the order.
                    if (Constants.AppUtils.getPreference(this, "orderID").equalsIgnoreCase(barcode.displayValue)) {
                        Constants.AppUtils.savePreference(this, "OrderDir", barcode.displayValue);
                        Intent homeIntent = new Intent(this, Home.class);
                        startActivity(homeIntent);
                    } else {
                        Constants.AppUtils.showCustomToast(this, "Order Id not match");
                    }
                } else {
                    statusMessage.setText(R.string.barcode_failure);
                    Constants.AppUtils.logInfo( "No barcode captured, intent data is null" );
                }
                // Finishes after any code 0 result, whether the barcode matched, failed to match
                // or was missing.
                finish();
            } else {
                // Other result codes only update the status text and leave this activity open.
                statusMessage.setText(
                        String.format(getString(R.string.barcode_error),
                                CommonStatusCodes.getStatusCodeString(resultCode)));
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }// End of onActivityResults.


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Initializes the UI and launches the scanner.
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.activity_main);

        statusMessage = (TextView) findViewById(R.id.status_message);
        barcodeValue = (TextView) findViewById(R.id.barcode_value);

        autoFocus = (CompoundButton) findViewById(R.id.auto_focus);
        useFlash = (CompoundButton) findViewById(R.id.use_flash);

        findViewById(R.id.read_barcode).setOnClickListener(this);

        // The scanner opens as soon as this activity is created. The read_barcode button only
        // relaunches it with the checkbox settings.
        launchScanner();
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.read_barcode) {
            // launch barcode activity.
            Intent intent = new Intent(this, BarcodeCaptureActivity.class);
            intent.putExtra("AutoFocus", autoFocus.isChecked());
            intent.putExtra("UseFlash", useFlash.isChecked());

            startActivityForResult(intent, RC_BARCODE_CAPTURE);
        }
    }


}
