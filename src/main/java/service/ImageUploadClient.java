package service;

import android.app.Activity;

/** The upload client under the name the photo screens use. */
public class ImageUploadClient extends FileUploadClient {
    private static ImageUploadClient instance;

    public static synchronized ImageUploadClient get(Activity activity) {
        if (instance == null) {
            instance = new ImageUploadClient();
        }
        return instance;
    }
}
