// Stand-in for Picasso's RequestCreator: shows the placeholder, decodes a file, content/file URI or http(s) address in the background, then shows it or the error image.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

public class RequestCreator {
    private final Context context;
    private final String path;
    private int errorId;
    private int placeholderId;

    RequestCreator(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /**
     * Zero is accepted here, meaning none; Picasso throws on a zero resource ID.
     */
    public RequestCreator error(int resId) {
        errorId = resId;
        return this;
    }

    public RequestCreator placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public void into(final ImageView view) {
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        // Decodes afresh each call, with no cache, unlike Picasso.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return decode();
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (errorId != 0) {
                    view.setImageResource(errorId);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private Bitmap decode() {
        // A blank path falls to the error image here; Picasso throws on it.
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                try (InputStream in = new URL(path).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if (path.startsWith("content:") || path.startsWith("file:")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            // A stream rather than decodeFile, which Robolectric on Java 17 cannot close without --add-opens.
            try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception ex) {
            return null;
        }
    }
}
