/*
 * Lets the user take or pick one image, shows it, and offers it for upload. onCreate checks read
 * permission and then, based on the WhichOpen extra, launches the gallery, the camera or a
 * combined chooser. onActivityResult turns the returned image into a bitmap, shows it and enables
 * the save button. The camera path depends on the device maker: Google devices return the image
 * through the result intent, while other devices have the camera write to a file at cameraUri,
 * which is read afterwards. The buttons are handled by CaptureSubmitListener and
 * CaptureCloseListener, and uploadImage posts a file path with an AppType header.
 */
package com.telvero.logistic.yaantrafe.UploadDoc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import com.telvero.logistic.yaantrafe.R;
import com.telvero.logistic.yaantrafe.Splash;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CaptureImageFromGalleryOrCameraActivity extends AppCompatActivity {

    Button saveButton, cancelButton;
    ImageView imageView;
    Bitmap bitmap;
    /**
     * The folder name under the external storage root; it is static, so every instance uses the
     * same path.
     */
    static String photoFolder = "myPhoneCashImageFolder";
    /**
     * Set only on the camera path for non-Google devices; the camera app writes the photo into
     * this file.
     */
    File photoFile = null;
    /**
     * The file uri of photoFile, read back by onActivityResult for request code 123 on non-Google
     * devices.
     */
    Uri cameraUri;
    Uri pickedUri;
    File cameraFile;
    /**
     * Matched in onRequestPermissionsResult so the activity restarts after read permission is
     * granted.
     */
    int permissionRequestCode = 1;


    /**
     * Reads orientation from the image the uri opens, so gallery (content) and camera (file) uris
     * both work.
     */
    private Bitmap rotateByExif(Bitmap bitmap, Uri uri) throws IOException {

        // The orientation defaults to ORIENTATION_NORMAL when the image has no such tag, and in
        // that case the bitmap is returned unchanged.
        ExifInterface ei = new ExifInterface(getContentResolver().openInputStream(uri));
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        // Only the three plain rotations are handled. Mirrored orientations fall to the default
        // branch and stay unrotated.
        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateBitmap(bitmap, 90);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateBitmap(bitmap, 180);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateBitmap(bitmap, 270);

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return bitmap;
        }
    }
    private Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Rotating a 400 by 300 bitmap by 90 degrees gives a 300 by 400 bitmap; filtering is
        // turned on to smooth the result.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source bitmap is recycled, so callers must use only the returned bitmap afterwards,
        // as onActivityResult does by reassigning its field.
        bitmap.recycle();
        return rotatedBitmap;
    }


    private Uri createProfileUri() {


        Uri uri = null;
        // capture file in the external cache directory
        File cacheFile = getExternalCacheDir();
        if (cacheFile != null) {
            // The name is always profile.png in the external cache directory, and the method
            // returns null when that directory is unavailable.
            uri = Uri.fromFile(new File(cacheFile.getPath(), "profile.png"));
        }
        return uri;
    }

    public Bitmap scaleBitmap(Bitmap bitmap1, int wantedWidth) {
        // The ratio is width over height. For a 400 by 200 bitmap with wantedWidth 100, it is 2.0,
        // which gives width 100 and height 50.
        float aspRatio = (float) bitmap1.getWidth() / bitmap1.getHeight();
        float husk = 0;
        int width = wantedWidth;
        int height;

        // For positive dimensions the ratio is above zero, so this branch runs and the height is
        // derived from the ratio.
        if (aspRatio > husk) {
            width = wantedWidth;
            height = (int) ((width) / aspRatio);
        } else {
            height = wantedWidth;
            width = (int) ((height) * aspRatio);
        }
        return Bitmap.createScaledBitmap(bitmap1, width, height, true);
    }

    String createFolder(String carpeta) {
        // The path is built and returned even if the folder could not be made. mkdir creates only
        // the last level of the path.
        String fpath = Environment.getExternalStorageDirectory() + "/" + carpeta;
        try {
            File f = new File(fpath);
            if (!f.exists()) {
                f.mkdir();
            }
        } catch (Exception e) {
            Log.e("Carpetas", "Error al crear Carpeta a tarjeta SD");
        }
        return fpath;
    }


    public void uploadImage(Activity activity, String imageId, String imagePath) {
        // The progress indicator is shown on the activity that was passed in, which may differ
        // from this one.
        Constants.AppUtils.showProgress(activity, "Uploading...");
        String url = Splash.uploadFileUrl;

        Map<String, String> headerParam = new HashMap<>();
        // The upload carries the header AppType with value logistic, and its result goes to
        // CaptureUploadCallback along with this activity and the passed one.
        headerParam.put("AppType", "logistic");
        // No task arguments are passed; everything the upload needs goes into the UploadTask
        // constructor.
        service.ImageUploadClient.get(activity).new UploadTask(url, headerParam, imageId, imagePath, new CaptureUploadCallback(this, activity)).execute(new String[0]);
    }


    /**
     * A null intent, or one whose action is ACTION_IMAGE_CAPTURE, is treated as a camera result
     * and mapped to the cache file from createProfileUri. Otherwise the intent's data uri is
     * returned, and that uri can itself be null.
     */
    public Uri getPickedUri(Intent data) {
        final boolean isCamera;
        if (data == null) {
            isCamera = true;
        } else {
            final String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        if (isCamera) {
            return createProfileUri();
        } else {
            return data.getData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, which leaves the save button disabled.
        if (resultCode == Activity.RESULT_OK) {
            // 123 is the camera request code set in onCreate; the only other code onCreate uses is
            // 234, for the gallery and chooser intents.
            if (requestCode == 123) {
                Constants.AppUtils.logError("requestCode>> " + requestCode);
                try {
                    // This uses the same maker test as onCreate. Google devices launched the
                    // camera without EXTRA_OUTPUT, so the image comes from the result intent;
                    // other devices read the file at cameraUri.
                    if (Build.MANUFACTURER.toLowerCase().contains("google")) {
                        bitmap = GalleryHelper.getBitmapFromResult(this, resultCode, data);
                    } else {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), cameraUri);
                    }

                    imageView.setImageBitmap(bitmap);
                    saveButton.setEnabled(true);
                    saveButton.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                } catch (Exception e) {
                    Constants.AppUtils.logError("Exception e>> " + e.getMessage());
                    e.printStackTrace();
                }
            } else {
                Constants.AppUtils.logError("requestCode>> " + requestCode);
                // getPickedUri is recomputed on each call, and for a camera-type result it returns
                // the cache uri from createProfileUri.
                Constants.AppUtils.logError("getPickImageResultUri>> " + getPickedUri(data));
                if (getPickedUri(data) != null) {
                    pickedUri = getPickedUri(data);
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), pickedUri);
                        // Picked images are rotated upright according to their EXIF orientation
                        // before they are shown.
                        bitmap = rotateByExif(bitmap, pickedUri);
                        imageView.setImageBitmap(bitmap);
                        saveButton.setEnabled(true);
                        saveButton.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // When no uri can be found, the image is decoded from cameraFile's path
                    // instead.
                    try {
                        Constants.AppUtils.logError("getAbsolutePath>> " + cameraFile.getAbsolutePath());
                        bitmap = BitmapFactory.decodeFile(cameraFile.getAbsolutePath());
                        Constants.AppUtils.logError("bitmap>> " + bitmap);
                        imageView.setImageBitmap(bitmap);
                        saveButton.setEnabled(true);
                        saveButton.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                    } catch (Exception e) {
                        Constants.AppUtils.logError("Exception>> " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_image_from_gallery_or_camera);

        try {
            // Without read permission the activity stops setting up and returns before the views
            // are found; onRequestPermissionsResult starts it again once the permission is granted.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
                return;
            }
        } catch (NoSuchMethodError noSuchMethodError) {
            // On platforms without Activity.checkSelfPermission, the check is skipped and setup
            // continues.
            noSuchMethodError.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Installs a process-wide handler for uncaught exceptions, built with this activity
            // and its class.
            Thread.setDefaultUncaughtExceptionHandler(new Constants.CrashHandler(this, CaptureImageFromGalleryOrCameraActivity.class));

            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // Replaces the VM policy with one that detects nothing. This also drops the platform's
            // default check on file uris shared with other apps, so the Uri.fromFile output given
            // to the camera below is not rejected.
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing WhichOpen extra makes getStringExtra return null, so equals throws and the
            // outer catch finishes the activity. An unrecognised value launches nothing.
            if (getIntent().getStringExtra("WhichOpen").equals("GALLERY")) {
                try {
                    Intent intent = GalleryHelper.createGalleryIntent(this);
                    startActivityForResult(intent, 234);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getIntent().getStringExtra("WhichOpen").equals("CAMERA")) {
                Intent cameraIntent = null;
                try {

                    String manufacturerName = Build.MANUFACTURER;

                    Constants.AppUtils.logError("manufacturer>> " + manufacturerName);
                    if (manufacturerName.toLowerCase().contains("google")) {
                        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    } else {
                        // Makes photoFolder at the storage root. The photo name then carries a
                        // timestamp of year, month and day, an underscore, then hours, minutes and
                        // seconds, so captures in different seconds get different files.
                        createFolder(photoFolder);

                        // Create an image file name
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

                        // The "a" subfolder under photoFolder is not one createFolder makes, so it
                        // is made here for the camera app to write this file into.
                        photoFile = new File(Environment.getExternalStorageDirectory(), "/" +photoFolder + "/a/photo_" + timeStamp + ".png");
                        photoFile.getParentFile().mkdirs();

                        cameraUri=Uri.fromFile(photoFile);

                        cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);

                    }
                    // The result of this launch arrives in onActivityResult with code 123.
                    startActivityForResult(cameraIntent, 123);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getIntent().getStringExtra("WhichOpen").equals("BOTH")) {
                try {
                    Intent intent = GalleryHelper.createBothIntent(this);
                    startActivityForResult(intent, 234);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            // finish only schedules closing, so the view setup below still runs.
            finish();
        }

        saveButton = findViewById(R.id.saveButton);
        cancelButton = findViewById(R.id.cancelButton);
        imageView = findViewById(R.id.imageView);

        // Save stays disabled, with the background_color fill, until onActivityResult has shown an
        // image.
        saveButton.setEnabled(false);
        saveButton.setBackgroundColor(getResources().getColor(R.color.background_color));

        saveButton.setOnClickListener(new CaptureSubmitListener(this));
        cancelButton.setOnClickListener(new CaptureCloseListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // recreate reruns onCreate, which now passes the permission check. A denied request
            // leaves the activity without its buttons wired.
            recreate();
        }
    }
}
