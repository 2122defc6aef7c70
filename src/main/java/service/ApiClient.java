package service;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import Constants.AppUtils;
import callback.ResponseCallback2;

/**
 * Posts JSON to the server's endpoints: the path from api.ApiUrls goes behind the common base URL
 * that Splash saved as "CommonBaseUrl".
 */
public class ApiClient {

    private static ApiClient instance;
    private Context context;

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Sends the body to the endpoint; the status code is kept in AppUtils.responseCode and the
     * reply goes to onSuccess on the main thread, or onFailure("Error") when there is none.
     */
    public class ApiRequest extends AsyncTask<String, Void, String> {
        private final String url;
        private final String body;
        private final ResponseCallback2<String> callback;

        public ApiRequest(String url, String body, ResponseCallback2<String> callback) {
            this.url = AppUtils.getPreference(context, "CommonBaseUrl") + url;
            this.body = body;
            this.callback = callback;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                AppUtils.logError("URL : " + url);
                AppUtils.logError("Params : " + body);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream output = connection.getOutputStream()) {
                    output.write(body.getBytes(StandardCharsets.UTF_8));
                }
                AppUtils.responseCode = connection.getResponseCode();
                try (InputStream input = connection.getInputStream()) {
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = input.read(buffer)) > 0; ) {
                        reply.write(buffer, 0, n);
                    }
                    return reply.toString("UTF-8");
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            AppUtils.logError("Response = " + result);
            if (result == null) {
                callback.onFailure("Error");
            } else {
                callback.onSuccess(result);
            }
        }
    }
}
