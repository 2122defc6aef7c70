package Constants;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * Handler for uncaught exceptions: logs the crash, opens the given screen again in a new task and
 * ends the crashed process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;
    private final Class<?> restartClass;

    public CrashHandler(Activity activity, Class<?> restartClass) {
        this.activity = activity;
        this.restartClass = restartClass;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        AppUtils.logError("Crash: " + Log.getStackTraceString(throwable));
        Intent intent = new Intent(activity, restartClass);
        // Starts the screen in a fresh task with the old back stack dropped.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        // Ends the crashed process after the restart is queued, so the new screen starts in a new
        // process.
        Process.killProcess(Process.myPid());
    }
}
