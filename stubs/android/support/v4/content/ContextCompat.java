// Stand-in for the support library's ContextCompat: permission check and colour lookup on a context.
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int getColor(Context context, int colorRes) {
        // API 23 only, unlike the library, which also serves older levels.
        return context.getColor(colorRes);
    }
}
