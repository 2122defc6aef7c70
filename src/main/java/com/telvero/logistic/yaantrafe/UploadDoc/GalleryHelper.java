package com.telvero.logistic.yaantrafe.UploadDoc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Intents for picking a picture from the gallery or the camera, and the picture a camera hands
 * back in its result.
 */
class GalleryHelper {

    /**
     * ACTION_PICK on the external images URI lets the user choose an existing picture; its content
     * URI comes back through getData().
     */
    static Intent createGalleryIntent(Context context) {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /** A chooser between the gallery and the camera. */
    static Intent createBothIntent(Context context) {
        Intent chooser = Intent.createChooser(createGalleryIntent(context), "Select Image");
        // EXTRA_INITIAL_INTENTS lists the camera capture as one more choice beside the gallery
        // apps.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        return chooser;
    }

    /** The thumbnail that a camera returns in its result's "data" extra, or null. */
    static Bitmap getBitmapFromResult(Activity activity, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            return null;
        }
        // Only a camera result carries a thumbnail under "data". A gallery pick has no such extra,
        // so this returns null for it.
        return (Bitmap) data.getExtras().get("data");
    }
}
