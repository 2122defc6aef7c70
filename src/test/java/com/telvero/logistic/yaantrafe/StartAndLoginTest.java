/*
 * Tests the splash and login flow against the test backend. It covers fetching the base URL on a
 * fresh install, the login field checks and device registration, and the automatic login that
 * saved credentials give on the next start. It also covers the update dialog for a lower version
 * name, the error dialog when the base URL reply fails, and the camera permission request. signIn
 * fills and submits the form on whatever runner.current returns, so it needs Login in front.
 */
package com.telvero.logistic.yaantrafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import Constants.AppUtils;
import launcher.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    private AppRunner runner;

    @Before
    public void start() throws Exception {
        runner = new AppRunner();
    }

    @After
    public void stop() {
        runner.stop();
    }

    private Activity signIn(String empCode, String password) throws Exception {
        // Taken as the Login activity; the form ids below exist only there.
        Activity login = runner.current();
        ((EditText) login.findViewById(R.id.emp_id_edit)).setText(empCode);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        login.findViewById(R.id.sign_button).performClick();
        return runner.settle();
    }

    @Test
    public void freshInstallFetchesTheBaseUrlAndOpensLogin() throws Exception {
        Activity activity = runner.launch(Splash.class);
        assertTrue(activity instanceof Login);
        // The base URL comes from the GetBaseURL reply and is saved as a preference.
        assertEquals("http://192.168.0.201:81/", AppUtils.getPreference(runner.app, "CommonBaseUrl"));
        // A device id is generated and saved on first start.
        assertFalse(AppUtils.getPreference(runner.app, "DeviceId").isEmpty());
    }

    @Test
    public void loginChecksTheFieldsAndThePasswordThenTheNextStartLogsInByItself() throws Exception {
        runner.launch(Splash.class);
        // Empty fields are checked in order, employee id before password, and every failure keeps
        // Login in front.
        assertTrue(signIn("", "") instanceof Login);
        assertEquals("Enter your employee id", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn("EMP002", "") instanceof Login);
        assertEquals("Enter your password", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn("EMP002", "wrong") instanceof Login);
        assertEquals("Invalid Employee Id or Password", ShadowToast.getTextOfLatestToast());

        assertTrue(signIn("EMP002", "secret42") instanceof SelectOrderType);
        // A good login registers the device: the backend's devices map holds the saved DeviceId
        // under the employee code.
        assertEquals(AppUtils.getPreference(runner.app, "DeviceId"), runner.backend.devices.get("EMP002"));

        // Clearing the map first shows that the automatic login on the next start registers the
        // device again.
        runner.backend.devices.clear();
        assertTrue(runner.launch(Splash.class) instanceof SelectOrderType);
        assertEquals(AppUtils.getPreference(runner.app, "DeviceId"), runner.backend.devices.get("EMP002"));
    }

    @Test
    public void anOlderAppShowsTheUpdateDialog() throws Exception {
        // A lower versionName makes the splash show its update dialog.
        shadowOf(runner.app.getPackageManager()).getInternalMutablePackageInfo(runner.app.getPackageName()).versionName = "0.9";
        Activity splash = runner.launch(Splash.class);
        AlertDialog dialog = (AlertDialog) AppRunner.dialog();
        assertEquals("UPDATE", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.settle();
        // UPDATE opens the store page with ACTION_VIEW and finishes the splash.
        Intent store = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.telvero.logistic.yaantrafe&hl=en", store.getDataString());
        assertTrue(splash.isFinishing());
        // No device is registered for EMP001 on this path.
        assertNull(runner.backend.devices.get("EMP001"));
    }

    @Test
    public void exitOnTheUpdateDialogClosesTheApp() throws Exception {
        shadowOf(runner.app.getPackageManager()).getInternalMutablePackageInfo(runner.app.getPackageName()).versionName = "0.9";
        Activity splash = runner.launch(Splash.class);
        ((AlertDialog) AppRunner.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runner.settle();
        assertTrue(splash.isFinishing());
        // Exit finishes the splash without starting anything.
        assertNull(shadowOf(runner.app).getNextStartedActivity());
    }

    @Test
    public void aBaseUrlReplyThatIsNotJsonOrDoesNotComeShowsAnErrorThatClosesTheApp() throws Exception {
        // An HTML page instead of JSON makes the splash show "Something went wrong"; its OK button
        // finishes the splash.
        runner.backend.register("APICustomer/GetBaseURL", (body, exchange) -> "<html>Sign in to this network</html>");
        Activity splash = runner.launch(Splash.class);
        assertEquals("Something went wrong", ((TextView) AppRunner.dialog().findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) AppRunner.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.settle();
        assertTrue(splash.isFinishing());

        // With no backend at all, the same dialog appears.
        runner.backend.stop();
        runner.launch(Splash.class);
        assertEquals("Something went wrong", ((TextView) AppRunner.dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aDeviceRegistrationThatFailsLeavesTheSignInFormUsable() throws Exception {
        // With device registration throwing, both the saved-login start and a manual sign-in stay
        // on Login, and only an "Error" toast reports it.
        runner.backend.register("APIEmployee/RegisterDevice", (body, exchange) -> { throw new Exception("down"); });
        AppUtils.savePreference(runner.app, "empId", "EMP002");
        AppUtils.savePreference(runner.app, "password", "secret42");
        assertTrue(runner.launch(Splash.class) instanceof Login);
        assertTrue(signIn("EMP002", "secret42") instanceof Login);
        assertNull(AppRunner.dialog());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    /** Answers the splash's pending permission request as the system does, with the camera denied. */
    private void denyCamera(Activity splash) {
        // The permission request is recorded as an activity started for result whose intent lists
        // the permission names; it is answered here with a results array.
        ShadowActivity.IntentForResult ask = shadowOf(splash).getNextStartedActivityForResult();
        String[] names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // New int arrays hold 0, which is PERMISSION_GRANTED, so only the camera is denied; if the
        // camera was not requested, indexOf gives -1 and the index throws.
        int[] results = new int[names.length];
        results[Arrays.asList(names).indexOf("android.permission.CAMERA")] = PackageManager.PERMISSION_DENIED;
        shadowOf(splash).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void aPermissionDeniedOnceIsAskedForAgainButNotOneDeniedForGood() throws Exception {
        shadowOf(runner.app).denyPermissions("android.permission.CAMERA");
        Activity splash = runner.launch(Splash.class);
        // A rationale flag of true means a first denial, so the splash asks again and a new
        // request is pending.
        shadowOf(runner.app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        denyCamera(splash);
        assertNotNull(shadowOf(splash).peekNextStartedActivityForResult());

        // A false flag after a denial means denied for good: no new request, and a "Permission not
        // granted" toast.
        shadowOf(runner.app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", false);
        denyCamera(splash);
        assertNull(shadowOf(splash).peekNextStartedActivityForResult());
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
    }
}
