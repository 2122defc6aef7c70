/*
 * Static helpers shared across screens: string values in one private SharedPreferences file,
 * toasts, a single progress dialog and alert dialogs, logging switched by debugEnabled,
 * connectivity and running-service checks, JSON array parsing into string maps, path and
 * great-circle distances, email and Luhn checks, and keyboard control. The public static fields
 * carry state that one screen sets and another reads, so it lasts only as long as the process.
 * hideKeyboard casts its context to Activity.
 */
package Constants;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callback.ResponseCallback;
import callback.ResultCallback;

/**
 * Shared helpers of the whole app: preferences, toasts and dialogs, logging, network checks,
 * JSON lists and journey distances, plus the state that screens hand to each other.
 */
public class AppUtils {
    private static final String TAG = "Logistic";
    private static final String PREFS = "LogisticPrefs";
    /**
     * Matches one "lat=lng" pair, the form LinkedHashMap.toString() writes inside braces. The
     * character class also takes minus signs and exponents, so "1.2E-5" is read as one number.
     */
    private static final Pattern POINT = Pattern.compile("(-?[0-9.Ee-]+)=(-?[0-9.Ee-]+)");

    /**
     * Logging is on by default; setting this to false silences logError, logInfo and logPrint
     * alike.
     */
    public static boolean debugEnabled = true;
    public static boolean repairExtendedShown;
    /** The "CallFor" value of the list requests ("", "P" or "D"). */
    public static String callFor = "";
    public static String repairOrderType = "";
    /** The last IMEI that passed the check. */
    public static String imei = "";
    /** Which screen's proof sheet is open: "Laptop" or "Phonecash". */
    public static String proofSheetScreen = "";
    /** HTTP status of the last request. */
    public static int responseCode;

    /**
     * The one progress dialog now held, so dismissProgress can close it from any screen.
     */
    private static ProgressDialog progressDialog;

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved value, or "" when the key is not saved. */
    public static String getPreference(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void savePreference(Context context, String key, String value) {
        // apply() writes to disk in the background, but a getPreference call made right after
        // already sees the new value.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void removePreference(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static void showCustomToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Context context, String message) {
        // Closing any earlier dialog first keeps at most one on screen and ensures no shown dialog
        // loses its only reference.
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Not cancelable, so the back key does not close it; only dismissProgress does.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Reset even when the dialog was not showing, so a later call never acts on a stale
        // dialog.
        progressDialog = null;
    }

    public static void showMessageDialog(Context context, String message, boolean cancelable) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("OK", null).show();
    }

    /** OK dismisses the dialog and hands "ok" to the callback. */
    public static void showDialogWithCallback(Context context, String message, boolean cancelable, final ResultCallback<String> callback) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton("OK", (dialog, which) -> callback.onResult("ok")).show();
    }

    public static boolean requireInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkInternetConnection(Context context) {
        return requireInternet(context);
    }

    /** Play services are not used for the location: the framework's LocationManager gives it. */
    public static boolean checkPlayServices(Context context) {
        return true;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Services are matched by the full class name of the given class.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Hands the callback a new token for this start of the app. */
    public static void requestToken(Context context, ResponseCallback<String> callback) {
        // The token is a random UUID made on the device and handed over at once on the calling
        // thread; no request is made.
        callback.onValueReceived(UUID.randomUUID().toString());
    }

    public static void logError(String message) {
        if (debugEnabled) {
            // String.valueOf turns a null message into "null", so Log never receives null.
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void logInfo(String message) {
        if (debugEnabled) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void logPrint(String message) {
        if (debugEnabled) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    /** Each object of the JSON array becomes a map of its keys to their values as text. */
    public static ArrayList<HashMap<String, String>> parseJsonList(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON array or an element is not an object.
        // optString stores each value as text, so 5 becomes "5".
        JSONArray array = new JSONArray(json);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            HashMap<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            list.add(map);
        }
        return list;
    }

    /** Length in km of the path "{lat=lng},{lat=lng},..." taken point after point. */
    public static double totalDistance(String points) {
        // Example: "{12.9=77.5},{13.0=77.6}" yields two points and one leg. Text between the pairs
        // is skipped, and with fewer than two points the result is 0.
        Matcher matcher = POINT.matcher(points);
        double total = 0;
        double[] last = null;
        while (matcher.find()) {
            double[] point = {Double.parseDouble(matcher.group(1)), Double.parseDouble(matcher.group(2))};
            // The first point only sets the start; each later point adds the leg from the point
            // before it.
            if (last != null) {
                total += distanceInKm(last[0], last[1], point[0], point[1]);
            }
            last = point;
        }
        return total;
    }

    /** Great-circle distance in km. */
    public static double distanceInKm(double lat1, double lng1, double lat2, double lng2) {
        // Haversine form: a is the squared half-chord between the points, and atan2 turns it into
        // the central angle.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // 6371 is the Earth's mean radius in km. Example: from 0,0 to 0,1 the angle is 0.017453
        // rad, giving about 111.19 km.
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidLuhn(String number) {
        // Only digit strings pass; an empty string fails this match, and a null number throws.
        if (!number.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            // Counting from the rightmost digit, every second digit is doubled and 9 is taken off
            // when the result is above 9, so 8 becomes 16 and then 7. Example: 79927398713 sums to
            // 70 and passes.
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public static void hideKeyboard(Context context) {
        // With no focused view, the keyboard is left as it is.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is shown
        // can hide it.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
