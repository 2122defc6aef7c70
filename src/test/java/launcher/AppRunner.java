package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import backend.BackendServer;

/**
 * Runs the app under Robolectric as a user would see it: the backend stand-in as the HTTP proxy,
 * the permissions a user allows granted, and the main looper, its delayed work and the background
 * tasks run until the app waits for the user, following every activity it starts.
 */
public class AppRunner {
    /**
     * Granted up front, so the app runs as a user who allowed every prompt and no permission
     * dialog stops it.
     */
    public static final String[] PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CALENDAR",
            "android.permission.CALL_PHONE", "android.permission.CAMERA",
            "android.permission.WRITE_CALENDAR", "android.permission.INTERNET"};

    public final BackendServer backend;
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final String proxyPort;

    public AppRunner() throws Exception {
        backend = BackendServer.startAsProxy();
        // Read after the backend starts as proxy, so serverReachable(true) can put back the port
        // it set.
        proxyPort = System.getProperty("http.proxyPort");
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    public void stop() {
        backend.stop();
    }

    /** Points the app's HTTP proxy at the backend stand-in, or at port 1, where nothing listens. */
    public void serverReachable(boolean reachable) {
        // Needs the port read in the constructor to be non-null; System.setProperty throws on a
        // null value.
        System.setProperty("http.proxyPort", reachable ? proxyPort : "1");
    }

    /** Starts the activity and runs the app until it waits for the user. */
    public Activity launch(Class<? extends Activity> activityClass) throws InterruptedException {
        controllers.add(Robolectric.buildActivity(activityClass).setup());
        return settle();
    }

    /**
     * Runs the main looper, advancing its clock through delayed work, and waits for background
     * tasks, until nothing is left to run; each activity the app starts is created on the way.
     */
    public Activity settle() throws InterruptedException {
        // Ends after five passes in a row with nothing to do, or after 3000 passes; busy passes
        // sleep 5 ms each, so the cap is at least 15 s of sleeping.
        int quiet = 0;
        for (int i = 0; i < 3000 && quiet < 5; i++) {
            // Read before the looper runs, so a task that ends during this pass still marks it
            // busy and one more pass delivers its result.
            boolean busy = backgroundBusy();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).peekNextStartedActivity();
            // Only explicit intents for the app's own package are built here; intents for other
            // apps are peeked but never taken.
            if (started != null && started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                startActivity(shadowOf(app).getNextStartedActivity());
                busy = true;
            } else if (!shadowOf(Looper.getMainLooper()).isIdle() || nextDelayed() != null) {
                // The clock moves 100 ms per pass, so a task posted 2 s ahead takes about 20
                // passes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                busy = true;
            }
            if (busy) {
                quiet = 0;
                // Real sleeps let background threads make progress between passes.
                Thread.sleep(5);
            } else {
                quiet++;
                Thread.sleep(20);
            }
        }
        return current();
    }

    /** The delay of the next task of the main looper, if one is due within 10 s. */
    /** Taps the view of that id inside the given one and runs the app until it waits for the user. */
    public Activity click(View view, int id) throws InterruptedException {
        // The id must exist inside the given view, or findViewById gives null and the click
        // throws.
        view.findViewById(id).performClick();
        return settle();
    }

    public Activity click(Activity activity, int id) throws InterruptedException {
        // Searching from the decor view finds the id anywhere in the activity's window.
        return click(activity.getWindow().getDecorView(), id);
    }

    /**
     * Null when nothing is scheduled (the shadow reports zero) or the next task is more than 10 s
     * away; for example, a task due at 12 000 ms with the clock at 1 000 ms gives 11 s, so null.
     */
    private Duration nextDelayed() {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        Duration delay = next.minusMillis(SystemClock.uptimeMillis());
        return next.isZero() || delay.compareTo(Duration.ofSeconds(10)) > 0 ? null : delay;
    }

    /**
     * Busy while the AsyncTask pool runs or holds a task; work on other executors is not waited
     * for.
     */
    private static boolean backgroundBusy() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        try {
            // The class is loaded by the name in the intent; an unknown name becomes an
            // IllegalStateException.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The intent is passed on so the new activity sees its extras; setup() takes it
            // through resume.
            controllers.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The newest activity that is not finishing, or null. */
    public Activity current() {
        // Newest first, skipping finishing activities, so a Splash that finished after starting
        // the next screen is not returned.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The dialog in front, if one shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked; once it is dismissed, this gives null even if an
        // earlier dialog still shows.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view that the user sees: the dialog in front, else the current activity's window. */
    public View screen() {
        Dialog dialog = dialog();
        // Throws when no dialog shows and current() is null.
        return dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView();
    }

    /** The texts (and the hints of empty fields) of the visible views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint stands in only for an empty EditText; an empty plain TextView adds nothing.
            CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the view as it shows into a PNG file. */
    public static void writePng(View view, String path) throws IOException {
        // A view that is not laid out gets a 1×1 bitmap, since createBitmap rejects a zero width
        // or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream output = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
    }
}
