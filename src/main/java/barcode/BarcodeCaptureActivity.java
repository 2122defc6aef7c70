package barcode;

import Cameras.CameraSource;
import Cameras.CameraSourcePreview;
import Cameras.GraphicOverlay;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import com.telvero.logistic.yaantrafe.Home;
import com.telvero.logistic.yaantrafe.R;

import java.io.IOException;

/**
 * Activity that detects barcodes with the camera and returns the chosen one.
 */
public final class BarcodeCaptureActivity extends AppCompatActivity implements BarcodeTracker.BarcodeUpdateListener {
    private CameraSource cameraSource;
    private CameraSourcePreview preview;
    private GraphicOverlay<BarcodeGraphic> graphicOverlay;

    // helper objects for detecting taps and pinches.
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    @SuppressLint("InlinedApi")
    private void startCameraSource(boolean autoFocus, boolean useFlash) {
        // A barcode detector is created to track barcodes. An associated multi-processor instance
        // is set to receive the barcode detection results, track the barcodes, and maintain
        // graphics for each barcode on screen. The factory is used by the multi-processor to
        // create a separate tracker instance for each barcode.
        Context context = getApplicationContext();
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).build();
        // Passing this activity registers it as the listener, so onBarcodeDetected receives what
        // the trackers report.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(graphicOverlay, this);
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());

        // The camera is still built below when this check fails. This branch only logs and, on low
        // storage, warns the user.
        if (!barcodeDetector.isOperational()) {
            Constants.AppUtils.logInfo("Barcode-readerDetector dependencies are not yet available." );

            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver returns the current sticky low-storage broadcast, if
            // any, so non-null means storage is low right now.
            boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;

            if ( hasLowStorage ) {
                Constants.AppUtils.showToast(this, getString(R.string.low_storage_error));
                Constants.AppUtils.logError( this.getString(R.string.low_storage_error) );
            }
        }

        // Creates and starts the camera.  Note that this uses a higher resolution in comparison
        // to other detection examples to enable the barcode detector to detect small barcodes
        // at long distances.
        CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), barcodeDetector);
        builder.setFacing(CameraSource.CAMERA_FACING_BACK);
        builder.setRequestedPreviewSize(1600, 1024);
        builder.setRequestedFps(15.0f);

        // make sure that auto focus is an available option
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
            builder.setFocusMode(
                    autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null);
        }

        // Torch mode keeps the light on for the whole preview. false passes null instead of a
        // mode.
        builder.setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null);
        // Built only here. Until then cameraSource is null and resumeCameraSource skips starting
        // the preview.
        cameraSource = builder.build();
    }


    /**
     * Restarts the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate, so the preview is started here
        // rather than in onCreate.
        resumeCameraSource();
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The preview is stopped on pause and released only in onDestroy, so a later onResume can
        // start it again.
        if (preview != null) preview.stop();
    }

    /**
     * Releases the resources associated with the camera source, the associated detector, and the
     * rest of the processing pipeline.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (preview != null) preview.release();
    }

    /**
     * Initializes the UI and creates the detector pipeline.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.barcode_capture);

        preview = (CameraSourcePreview) findViewById(R.id.preview);
        graphicOverlay = (GraphicOverlay<BarcodeGraphic>) findViewById(R.id.graphicOverlay);

        // read parameters from the intent used to launch the activity.
        boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // Without permission, the camera source is built later in onRequestPermissionsResult from
        // the same intent extras.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            startCameraSource( autoFocus, useFlash );
        } else {
            requestCameraPermission();
        }

        // onTouchEvent uses both detectors, so they are created here in onCreate whether or not
        // permission was granted.
        gestureDetector = new GestureDetector(this, new BarcodeCaptureActivity.TapListener());
        scaleDetector = new ScaleGestureDetector(this, new BarcodeCaptureActivity.ScaleListener());

        Snackbar.make(graphicOverlay, "Tap to capture. Pinch/Stretch to zoom",
                Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * Handles the requesting of the camera permission.  If a rationale should be
     * shown, a "Snackbar" explains why the permission is needed and the request
     * is sent on tap; otherwise the request is sent right away.
     */
    private void requestCameraPermission() {
        Constants.AppUtils.logInfo( "Barcode-readerCamera permission is not granted. Requesting permission" );

        final String[] permissions = new String[]{Manifest.permission.CAMERA};

        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // Request code 2 must match the check in onRequestPermissionsResult and the code used
            // in PermissionRequestListener.
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }

        final Activity thisActivity = this;

        final PermissionRequestListener listener = new PermissionRequestListener(this, thisActivity, permissions);

        // The same listener is set on the whole top layout and on the snackbar action, so either
        // tap sends the request.
        findViewById(R.id.topLayout).setOnClickListener(listener);
        Snackbar snackbar = Snackbar.make(graphicOverlay, R.string.permission_camera_rationale,
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.ok, listener);
        snackbar.show();
    }

    /*
    * Finds the barcode under the tap, or the nearest one, and returns it as the result.
    *
    * */

    private boolean findBarcodeAt(float rawX, float rawY) {
        // Find tap point in preview frame coordinates.
        int[] location = new int[2];
        graphicOverlay.getLocationOnScreen(location);
        // Maps screen pixels to preview frame coordinates. For example, a raw x of 500 on an
        // overlay at screen x 100 with scale 2 gives x 200.
        float x = (rawX - location[0]) / graphicOverlay.getWidthScaleFactor();
        float y = (rawY - location[1]) / graphicOverlay.getHeightScaleFactor();

        // Find the barcode whose center is closest to the tapped point.
        Barcode best = null;
        float bestDistance = Float.MAX_VALUE;
        for (BarcodeGraphic graphic : graphicOverlay.getGraphics()) {
            Barcode barcode = graphic.getBarcode();
            // If the bounding box contains the tap point, that barcode is taken at once.
            // Otherwise the closest center is kept.
            if (barcode.getBoundingBox().contains((int)x, (int)y) ) {
                best = barcode;
                break;
            }
            float pos_x = x - barcode.getBoundingBox().centerX();
            float pos_y = y - barcode.getBoundingBox().centerY();
            // Squared distance is enough for comparing, so no square root is taken. For example,
            // offsets of 3 and 4 give 25.
            float barcodeDistance = (pos_x * pos_x) + (pos_y * pos_y);
            if (barcodeDistance < bestDistance) {
                best = barcode;
                bestDistance = barcodeDistance;
            }
        }

        // Whenever at least one graphic is on screen, a barcode is chosen even if it is far from
        // the tap. false means none was shown.
        if (best != null) {
            Intent data = new Intent();
            data.putExtra("barcode", best);
            // Result code 0 is the value BarCodeMainActivity treats as success.
            setResult(0, data);
            finish();
            return true;
        }
        return false;
    }

    /**
     * Passes touch events to the scale and tap detectors.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean scaled = scaleDetector.onTouchEvent(e);
        boolean tapped = gestureDetector.onTouchEvent(e);
        // Both detectors are called before the OR, so neither call is skipped by short-circuiting.
        return scaled || tapped || super.onTouchEvent(e);
    }

    /**
     * onBarcodeDetected is called by the multi-processor to returned barcodes.
     *
     * @param barcode - the barcode detected.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onBarcodeDetected(Barcode barcode) {
        // The first reported barcode ends the activity, so tap selection only matters before any
        // detection arrives.
        returnBarcode(barcode);

    } // End of onBarcodeDetected.

    /*
    * Method to handle result bundles.
    *
    * */
    private void returnBarcode ( Barcode barcode ) {
        // A null barcode is ignored and leaves the activity open.
        if ( barcode != null ) {
            Intent data = new Intent();
            data.putExtra("barcode", barcode);
            setResult(0, data);
            finish();
        }
    }// End of returnBarcode.

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back sets no result, so the caller gets RESULT_CANCELED, which is also 0, with null
        // data, while Home is opened as well.
        startActivity(new Intent(this, Home.class));
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled. This can be useful if an application, for example,
         * only wants to update scaling factors if the change is
         * greater than 0.01.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning false lets the detector keep accumulating the factor across the gesture,
            // so onScaleEnd sees the total change.
            return false;
        }

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         * this gesture. For example, if a gesture is beginning
         * with a focal point outside of a region where it makes
         * sense, onScaleBegin() may return false to ignore the
         * rest of the gesture.
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        /**
         * Responds to the end of a scale gesture. Reported by existing
         * pointers going up.
         * <p>
         * Once a scale has ended, {@link ScaleGestureDetector#getFocusX()}
         * and {@link ScaleGestureDetector#getFocusY()} will return focal point
         * of the pointers remaining on the screen.
         *
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Zoom is applied once, when the pinch ends, using the factor gathered over the whole
            // gesture; there is nothing to zoom while no camera source is built.
            if (cameraSource != null) cameraSource.zoom(detector.getScaleFactor());
        }
    }

    /**
     * Responsible for handling touch events that occur on the screen.
     * The methods are invoked on the main (UI) thread.
     */
    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * onSingleTapConfirmed determines if the tap occurred on a barcode, and
         * if so return the barcode object.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Falls back to default handling only when no barcode graphic is on screen.
            return findBarcodeAt( e.getRawX(), e.getRawY() ) || super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Checks that Play Services are available, then starts or restarts the camera
     * source, if it exists.
     */
    private void resumeCameraSource() {
        // A non-zero code shows a dialog, but the camera start below is still attempted.
        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable( getApplicationContext() );

        if ( code != ConnectionResult.SUCCESS ) {
            Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9001);
            dlg.show();
        }

        if (cameraSource != null) {
            try {
                preview.start(cameraSource, graphicOverlay);
            } catch ( IOException e ) {
                Constants.AppUtils.logError( "Unable to start Barcode.camera source." + e.getMessage() ) ;
                // After a failed start the source is released and nulled, so later resumes skip it
                // until it is built again.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 2 is the request code sent by requestCameraPermission and PermissionRequestListener.
        if ( requestCode != 2 ) {
            Constants.AppUtils.logInfo( "Got unexpected permission result: " + requestCode );
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grantResults array means the request was interrupted, and it is handled here as
        // a denial.
        if ( grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Constants.AppUtils.logInfo( "Camera permission granted - initialize the Barcode.camera source" );
            // we have permission, so create the camerasource
            boolean autoFocus = getIntent().getBooleanExtra("AutoFocus",false);
            boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);
            startCameraSource(autoFocus, useFlash);
            return;
        }

        Constants.AppUtils.logError( "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));


        // Tapping OK finishes the activity without setting a result, so the caller receives code 0
        // with null data.
        DialogInterface.OnClickListener listener = new FinishOnClickListener( this ) ;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Multitracker sample")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }


}
