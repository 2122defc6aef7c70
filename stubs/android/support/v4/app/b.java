// Stand-in for the support library's ActivityCompat (obfuscated name b): finishAffinity, permission rationale and requests.
package android.support.v4.app;

import android.app.Activity;

public class b extends ActivityCompat {
    // finishAffinity
    public static void a(Activity activity) {
        activity.finishAffinity();
    }

    // shouldShowRequestPermissionRationale
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    // requestPermissions
    public static void a(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
