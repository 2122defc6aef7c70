// Stand-in for the support library's AlertDialog (obfuscated name l, Builder a_2): a dialog with a title, a message and up to two buttons.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class l extends android.app.AlertDialog {
    protected l(Context context) {
        super(context);
    }

    public static class a_2 {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public a_2(Context context) {
            this.context = context;
        }

        // setTitle
        public a_2 b(CharSequence title) {
            this.title = title;
            return this;
        }

        // setMessage
        public a_2 a(CharSequence message) {
            this.message = message;
            return this;
        }

        // setCancelable
        public a_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // setPositiveButton
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        // setNegativeButton
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        // create
        public l a() {
            l dialog = new l(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
