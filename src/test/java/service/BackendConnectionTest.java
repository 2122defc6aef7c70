package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import Constants.AppUtils;
import api.ApiUrls;
import backend.BackendServer;
import callback.ResponseCallback2;

@RunWith(RobolectricTestRunner.class)
public class BackendConnectionTest {
    /** The GetBaseURL address that Splash names for server 1; the proxy setting sends it here. */
    private static final String SERVER_1 = "http://192.168.0.201:81/api/APICustomer/GetBaseURL";

    private BackendServer backend;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are written only by the callback; a test that sends a second request clears
     * success first, so the next wait cannot return early on the old reply.
     */
    private String success, failure;
    private boolean failureOnMainThread;

    private final ResponseCallback2<String> callback = new ResponseCallback2<String>() {
        @Override
        public void onSuccess(String result) {
            success = result;
        }

        @Override
        public void onFailure(String error) {
            // Records whether the failure came on the main thread rather than on the background
            // thread that made the request.
            failureOnMainThread = Looper.myLooper() == Looper.getMainLooper();
            failure = error;
        }
    };

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.startAsProxy();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private void waitForReply() throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s; this loop stops early only when success is set,
        // so the failure cases use their own loop on failure instead.
        for (int i = 0; i < 500 && success == null; i++) {
            Thread.sleep(10);
            // Idling runs what was posted to the main looper; without it, a reply handed over
            // there would never reach the fields.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void baseUrlRequestReturnsTheAddressTheServerWasReachedAt() throws Exception {
        JsonPostClient.getInstance(app).new JsonPostRequest(SERVER_1, "{\"appType\":\"logistic\"}", callback).execute();
        waitForReply();
        assertEquals("http://192.168.0.201:81/", new JSONObject(success).getString("Description"));
        assertEquals(200, AppUtils.responseCode);
    }

    @Test
    public void accentedTextReachesTheServerIntactAndAFailureIsReportedOnceOnTheMainThread() throws Exception {
        JsonPostClient.getInstance(app).new JsonPostRequest("http://192.168.0.201:81/api/APIEmployee/RegisterDevice",
                "{\"EmpId\":\"EMP001\",\"DeviceIds\":\"Zoë's phone\"}", callback).execute();
        waitForReply();
        assertEquals("Zoë's phone", backend.devices.get("EMP001"));

        success = null;
        // Nothing listens on port 1 of localhost, so the connection fails and the failure path
        // runs.
        JsonPostClient.getInstance(app).new JsonPostRequest("http://127.0.0.1:1/api/APICustomer/GetBaseURL", "{}", callback).execute();
        for (int i = 0; i < 500 && failure == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Error", failure);
        assertTrue(failureOnMainThread);
        assertTrue(success == null);
    }

    @Test
    public void apiRequestGoesToTheSavedBaseUrlAndChecksThePassword() throws Exception {
        // ApiRequest is expected to build its address from this saved preference rather than from
        // a full URL.
        AppUtils.savePreference(app, "CommonBaseUrl", "http://192.168.0.201:81/");
        ApiClient.getInstance(app).new ApiRequest(ApiUrls.loginUrl, "{\"EmpCode\":\"EMP001\",\"Password\":\"wrong\"}", callback).execute();
        waitForReply();
        // The reply is a JSON array whose first object carries the status code for the login
        // attempt.
        assertEquals("102", new JSONArray(success).getJSONObject(0).getString("Status_code"));

        success = null;
        ApiClient.getInstance(app).new ApiRequest(ApiUrls.loginUrl, "{\"EmpCode\":\"EMP001\",\"Password\":\"pass123\"}", callback).execute();
        waitForReply();
        assertEquals("101", new JSONArray(success).getJSONObject(0).getString("Status_code"));
    }

    @Test
    public void apiRequestWithoutAReachableServerReportsFailure() throws Exception {
        AppUtils.savePreference(app, "CommonBaseUrl", "http://127.0.0.1:1/");
        ApiClient.getInstance(app).new ApiRequest(ApiUrls.loginUrl, "{}", callback).execute();
        for (int i = 0; i < 500 && failure == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Error", failure);
        assertTrue(success == null);
    }
}
