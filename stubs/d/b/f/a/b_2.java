// Stand-in for the support library's ContextCompat (obfuscated name b_2): permission check and colour lookup.
package d.b.f.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class b_2 extends ContextCompat {
    // checkSelfPermission
    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    // getColor
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
