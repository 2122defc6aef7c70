// Stand-in for Picasso's entry point: starts a load of a path or address.
package com.squareup.picasso;

import android.content.Context;

public class Picasso {
    private final Context context;

    private Picasso(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * New instance, unlike Picasso's singleton.
     */
    public static Picasso with(Context context) {
        return new Picasso(context);
    }

    public RequestCreator load(String path) {
        return new RequestCreator(context, path);
    }
}
