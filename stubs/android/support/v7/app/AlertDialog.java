// Stand-in for the support library's AlertDialog under its real name; the dialog and its Builder are those of its obfuscated twin l.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends l {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends l.a_2 {
        public Builder(Context context) {
            super(context);
        }
    }
}
