package com.telvero.logistic.yaantrafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        assertEquals("http://192.168.0.201:81/", AppUtils.getPreference(runner.app, "CommonBaseUrl"));
        assertFalse(AppUtils.getPreference(runner.app, "DeviceId").isEmpty());
    }

    @Test
    public void loginChecksTheFieldsAndThePasswordThenTheNextStartLogsInByItself() throws Exception {
        runner.launch(Splash.class);
        assertTrue(signIn("", "") instanceof Login);
        assertEquals("Enter your employee id", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn("EMP002", "") instanceof Login);
        assertEquals("Enter your password", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn("EMP002", "wrong") instanceof Login);
        assertEquals("Invalid Employee Id or Password", ShadowToast.getTextOfLatestToast());

        assertTrue(signIn("EMP002", "secret42") instanceof SelectOrderType);
        assertEquals(AppUtils.getPreference(runner.app, "DeviceId"), runner.backend.devices.get("EMP002"));

        runner.backend.devices.clear();
        assertTrue(runner.launch(Splash.class) instanceof SelectOrderType);
        assertEquals(AppUtils.getPreference(runner.app, "DeviceId"), runner.backend.devices.get("EMP002"));
    }

    @Test
    public void anOlderAppShowsTheUpdateDialog() throws Exception {
        shadowOf(runner.app.getPackageManager()).getInternalMutablePackageInfo(runner.app.getPackageName()).versionName = "0.9";
        Activity splash = runner.launch(Splash.class);
        AlertDialog dialog = (AlertDialog) AppRunner.dialog();
        assertEquals("UPDATE", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.settle();
        Intent store = shadowOf(runner.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.telvero.logistic.yaantrafe&hl=en", store.getDataString());
        assertTrue(splash.isFinishing());
        assertNull(runner.backend.devices.get("EMP001"));
    }

    @Test
    public void exitOnTheUpdateDialogClosesTheApp() throws Exception {
        shadowOf(runner.app.getPackageManager()).getInternalMutablePackageInfo(runner.app.getPackageName()).versionName = "0.9";
        Activity splash = runner.launch(Splash.class);
        ((AlertDialog) AppRunner.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runner.settle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(runner.app).getNextStartedActivity());
    }
}
