// Stand-in for an image library's entry point (Picasso, obfuscated): starts a load of a path or address.
package e.e.a;

import android.content.Context;

public class C {
    private final Context context;

    private C(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static C a(Context context) {
        return new C(context);
    }

    public J a(String path) {
        return new J(context, path);
    }
}
