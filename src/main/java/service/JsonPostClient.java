/*
 * Sends a JSON body to a URL by HTTP POST on a background thread and hands the response text back
 * through a callback. One shared JsonPostClient, created on the first getInstance call, holds a
 * Context. JsonPostRequest is an inner AsyncTask, so it must be created from a client instance.
 * Its doInBackground makes the network call, and its onPostExecute chooses success or failure by
 * whether a string came back.
 */
package service;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import callback.ResponseCallback2;

/**
 * @implNote
 * This class is a http client service to fetch the data from
 * the server by post method
 * */
public class JsonPostClient {

    /**
     * Set once by getInstance, so the Context from the first call is kept and the Context passed
     * in any later call is ignored.
     */
    private static JsonPostClient instance;
    public final Context context;

    public JsonPostClient(Context context) {
        this.context = context;
    }

    /**
     * The method is synchronized so two threads calling at once cannot both see null and each
     * build an instance.
     */
    public static synchronized JsonPostClient getInstance(Context context) {
        if (instance == null) {
            instance = new JsonPostClient(context);
        }
        return instance;
    }

    /**
     * The URL and body come from the constructor; the strings passed to execute are not read.
     */
    public class JsonPostRequest extends AsyncTask<String, Void, String> {

        public ResponseCallback2<String> callback;
        public String url = "";
        public String body = "";

        public JsonPostRequest(String url, String body, ResponseCallback2<String> callback) {
            this.callback = callback;
            this.url = url;
            this.body = body;
        }

        @Override
        protected String doInBackground(String... message) {
            try {
                Constants.AppUtils.logError("URL : " + url);
                Constants.AppUtils.logError("Params : " + body);
                URL u = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) u.openConnection();
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestMethod("POST");
                // getOutputStream needs doOutput set to true first, or it throws.
                connection.setDoOutput(true);
                DataOutputStream output = new DataOutputStream(connection.getOutputStream());
                output.write(body.getBytes("UTF-8"));
                output.flush();
                output.close();
                // getResponseCode sends the request and waits for the status; the code is kept in
                // Constants.AppUtils.responseCode for later reads.
                Constants.AppUtils.responseCode = connection.getResponseCode();
                Constants.AppUtils.logError("StatusCode>> " + Constants.AppUtils.responseCode);
                StringBuilder sb = new StringBuilder("Request URL " + u);
                // For status 400 and above, getInputStream throws IOException, so error responses
                // end in the catch and yield null.
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuilder response = new StringBuilder();
                String line;
                // Lines are joined without separators, so a body of "a\nb" arrives as "ab".
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
                br.close();

                sb.append(System.getProperty("line.separator") + "Response " + System.getProperty("line.separator") + System.getProperty("line.separator") + response.toString());

                return response.toString();

            } catch (MalformedURLException e) {

                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This is reached only after an exception, which has already been printed.
            return null;
        }

        @Override
        protected void onPostExecute(String resultJsonString) {
            super.onPostExecute(resultJsonString);
            Constants.AppUtils.logError("Response = " + resultJsonString);
            // A null result means the request failed: the callback gets onFailure("Error").
            if(resultJsonString == null){
                callback.onFailure("Error");
            }else {
                callback.onSuccess(resultJsonString);
            }
        }
    }
}
