/*
 * Click handler that, when a view is tapped, asks the system for the stored permissions on behalf
 * of the host activity.
 */
package barcode;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PermissionRequestListener implements View.OnClickListener {
    final BarcodeCaptureActivity captureActivity ;

    final Activity hostActivity ;

    final String[] permissions;

    PermissionRequestListener(BarcodeCaptureActivity captureActivity, Activity hostActivity, String[] permissions) {
        this.captureActivity = captureActivity ;
        this.hostActivity = hostActivity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View v) {
        // Request code 2 is the only code that the capture activity's permission-result callback
        // handles; any other code is logged and passed on.
        ActivityCompat.requestPermissions(hostActivity, permissions, 2);
    }
}
